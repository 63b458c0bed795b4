/*
 * Shows or hides a loading animation on the assistant's voice view parent as the view reports
 * changes. Loading start shows it, while loading end and any height change hide it. A null view is
 * ignored, and showing the view does nothing.
 */
package com.didi.nav.sdk.common.assistant;

import com.didi.map.sdk.assistant.ui.AssistantView;
import com.didi.map.sdk.assistant.ui.AssistantViewController;
import com.didi.map.sdk.assistant.ui.loading.LoadingHelper;

/**
 * 根据小助手视图状态显示或隐藏加载动画
 */
public class AssistantViewListener implements AssistantViewController.ViewListener {

    @Override
    public void onShow(AssistantView view) {
    }

    @Override
    public void onHeightChanged(AssistantView view, int height) {
        // Hiding on any height change removes the loader even if loading has not ended.
        if (view != null) {
            LoadingHelper.hide(view.getVoiceViewParent());
        }
    }

    @Override
    public void onLoadingStart(AssistantView view) {
        if (view != null) {
            LoadingHelper.show(view.getVoiceViewParent());
        }
    }

    @Override
    public void onLoadingEnd(AssistantView view) {
        if (view != null) {
            LoadingHelper.hide(view.getVoiceViewParent());
        }
    }
}
