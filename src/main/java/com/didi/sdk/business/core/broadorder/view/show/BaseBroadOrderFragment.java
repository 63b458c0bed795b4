package com.didi.sdk.business.core.broadorder.view.show;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel;
import com.didi.sdk.business.core.broadorder.view.helper.BroadOrderEventManager;

/** What both broad-order screens share: the page's loading state, its results and its closing. */
public abstract class BaseBroadOrderFragment extends Fragment {
    private static final String TAG = "BaseBroadOrderFragment -> ";

    protected Context context;
    private boolean loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void showLoading() {
        loading = true;
    }

    protected void hideLoading() {
        loading = false;
    }

    /** True while a grab or refusal waits for its answer. */
    public boolean isProcessing() {
        return loading;
    }

    protected void resetButtons() {
        hideLoading();
    }

    /** Stops waiting for the strive result. */
    protected void stopWaiting() {
        hideLoading();
    }

    /** A new order is shown: nothing is pending for it yet. */
    protected void onOrderRefreshed() {
        hideLoading();
    }

    protected void startGrabCountDown() {
        if (getActivity() != null) {
            new ViewModelProvider(getActivity()).get(BroadOrderViewModel.class).startGrabCountDown();
        }
    }

    /** Hands a successful strive to the result listeners, and closes the screen when asked. */
    protected void postResult(String oid, BroadOrderStriveResult result, String from, boolean close, int scene) {
        BusinessLogger.getInstance().info(TAG, "strive succeed " + oid + " from " + from + " scene " + scene);
        BroadOrderEventManager.getInstance().onStriveResult(oid, result);
        if (close) {
            dismissSelf();
        }
    }

    /** Closes the screen. */
    protected void dismissSelf() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
