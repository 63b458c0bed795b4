/*
 * Handles the response to a rule-check request started by a CheckResultFragment, using the views,
 * loading dialog and report map that the fragment captured when it sent the request. Both outcomes
 * add status keys to the shared params map, send it through ReportHelper.report and dismiss the
 * dialog before changing the UI. On success the fragment either advances at once or waits for a
 * confirm tap to upload. On failure the error number decides whether the not-completed page is
 * restyled and shown, a fragment error state is shown, or only a toast appears.
 */
package com.didi.safety.god2020.ui;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ReportHelper;
import com.didi.safety.god.http.SafetyCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.log.SafetyLog;
import com.didi.safety.god.manager.SafetyManager;
import com.didi.sdk.util.ToastHelper;
import com.didi.sdk.view.dialog.LoadingDialog;

import java.util.Map;

class RuleCheckCallback extends SafetyCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {
    final LoadingDialog dialog;
    /**
     * The caller's map, changed in place: each handler adds or overwrites keys, so anything the
     * caller put in earlier is reported along with them.
     */
    final Map params;
    final View rootView;
    /**
     * When true, success does not move on by itself and leaves the next step to the confirm
     * button.
     */
    final boolean skipToNext;
    final Button confirmButton;
    final TextView titleView;
    final CheckResultFragment outer;

    RuleCheckCallback(CheckResultFragment outer, Map params, LoadingDialog dialog2, boolean skipToNext2, Button confirmButton2, View rootView2, TextView titleView2) {
        this.outer = outer;
        this.params = params;
        this.dialog = dialog2;
        this.skipToNext = skipToNext2;
        this.confirmButton = confirmButton2;
        this.rootView = rootView2;
        this.titleView = titleView2;
    }

    @Override
    public void onSuccess(X1RuleCheckResp2 data) {
        // The success report always carries apiCode 100000 and code 1, whatever the caller stored
        // under those keys.
        this.params.put("apiCode", 100000);
        this.params.put("code", 1);
        ReportHelper.report(this.params);
        this.dialog.dismiss();
        // With skipToNext the upload runs only after the user taps confirm. Otherwise goNext runs
        // straight away, and confirmButton is left alone.
        if (this.skipToNext) {
            this.confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RuleCheckCallback.this.outer.uploadCheckResult();
                }
            });
        } else {
            this.outer.goNext();
        }
    }

    @Override
    public void onFailed(int errno, String errmsg) {
        SafetyLog.log("x1RuleCheck onFailed, code===" + errno + ", msg=" + errmsg);
        // In the fatal case apiCode is not set, so the report keeps any apiCode the caller
        // supplied. Other failures record errno as apiCode and use code 2.
        if (isFatalCode(errno)) {
            this.params.put("code", 3);
        } else {
            this.params.put("apiCode", errno);
            this.params.put("code", 2);
        }
        this.params.put("errMsg", errmsg);
        ReportHelper.report(this.params);
        this.dialog.dismiss();
        // Empty defaults keep setText and Html.fromHtml from getting null when no result was
        // stored.
        String title = "";
        String str = "";
        if (this.result != null) {
            title = ((X1RuleCheckResp2) this.result).title;
            str = ((X1RuleCheckResp2) this.result).body;
        }
        SafetyLog.log("x1RuleCheck, title===" + title + ", body=" + str);
        // Both buttons and the message view are looked up inside this container, so the layout
        // must place skip_btn, recapture_btn and result_not_completed_tv there.
        ViewGroup pageContainer = (ViewGroup) this.rootView.findViewById(R.id.result_not_completed_container);
        Button button = (Button) pageContainer.findViewById(R.id.skip_btn);
        // Only style types 1 and 4 get themed colours and backgrounds, and only on API 16 or
        // later, because View.setBackground needs API 16. Other cases keep the layout's defaults.
        if (SafetyManager.getInstance().getConfig().styleType == 1) {
            if (Build.VERSION.SDK_INT >= 16) {
                button.setTextColor(this.outer.context.getResources().getColor(R.color.safety_god_theme_color_kf));
                button.setBackground(this.outer.context.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_kf));
            }
        } else if (SafetyManager.getInstance().getConfig().styleType == 4 && Build.VERSION.SDK_INT >= 16) {
            button.setTextColor(this.outer.context.getResources().getColor(R.color.safety_god_theme_color_hh));
            button.setBackground(this.outer.context.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_hh));
        }
        Button recapture = (Button) pageContainer.findViewById(R.id.recapture_btn);
        if (SafetyManager.getInstance().getConfig().styleType == 1) {
            if (Build.VERSION.SDK_INT >= 16) {
                recapture.setBackground(this.outer.context.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_kf));
            }
        } else if (SafetyManager.getInstance().getConfig().styleType == 4 && Build.VERSION.SDK_INT >= 16) {
            recapture.setBackground(this.outer.context.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_hh));
        }
        TextView tv = (TextView) pageContainer.findViewById(R.id.result_not_completed_tv);
        // The errno 100009, 100010 and 100011 branches change the page the same way: the server
        // title and HTML body are shown, result_normal_container is hidden (8 is GONE), and
        // tv_vin_error and the not-completed container are shown (0 is VISIBLE). Only the button
        // labels and actions differ.
        if (errno == 100009) {
            this.titleView.setText(title);
            tv.setText(Html.fromHtml(str));
            // The skip button here only shows a long info toast and never leaves the page.
            button.setText("换车绑定");
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastHelper.showLongInfo(RuleCheckCallback.this.outer.context, "更换车辆绑定请退出红点认证后前往「我的」页面-「身份信息」模块-「车辆管理」功能。");
                }
            });
            // In this branch recapture ends the flow through finishOK.
            recapture.setText(R.string.safety_god_redetect_btn_text);
            recapture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RuleCheckCallback.this.outer.finishOK();
                }
            });
            this.rootView.findViewById(R.id.result_normal_container).setVisibility(8);
            this.rootView.findViewById(R.id.tv_vin_error).setVisibility(0);
            pageContainer.setVisibility(0);
        } else if (errno == 100010) {
            this.titleView.setText(title);
            tv.setText(Html.fromHtml(str));
            button.setText(R.string.safety_god_redetect_btn_text);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RuleCheckCallback.this.outer.finishOK();
                }
            });
            // For errno 100010 recapture lets the user go ahead and upload the check result
            // anyway.
            recapture.setText("继续提交");
            recapture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RuleCheckCallback.this.outer.uploadCheckResult();
                }
            });
            this.rootView.findViewById(R.id.result_normal_container).setVisibility(8);
            this.rootView.findViewById(R.id.tv_vin_error).setVisibility(0);
            pageContainer.setVisibility(0);
        } else if (errno == 100011) {
            this.titleView.setText(title);
            tv.setText(Html.fromHtml(str));
            button.setText(R.string.safety_god_redetect_btn_text);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RuleCheckCallback.this.outer.finishOK();
                }
            });
            // For errno 100011 recapture only shows a short info toast.
            recapture.setText("租车/购车加盟");
            recapture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastHelper.showShortInfo(RuleCheckCallback.this.outer.context, "请前往租车平台(www.rental.example)进行租车.加盟业务办理");
                }
            });
            this.rootView.findViewById(R.id.result_normal_container).setVisibility(8);
            this.rootView.findViewById(R.id.tv_vin_error).setVisibility(0);
            pageContainer.setVisibility(0);
        } else if (errno == 100008) {
            // Errno 100008 hands the same title and body to the fragment's static showErrorState
            // and skips the page setup below. The button styling above has already been done.
            CheckResultFragment.showErrorState(this.outer, title, str);
        } else {
            // Any other errno shows the server's errmsg as a toast and leaves the views as they
            // were.
            ToastHelper.showToast(this.outer.context, errmsg);
        }
    }
}
