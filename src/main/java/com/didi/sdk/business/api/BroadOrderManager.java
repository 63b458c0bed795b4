/*
 * Each push handler runs its body on the main thread through runOnMain, so the cache update and
 * the hand-off to the screen's model happen in push order there. The attached view model is the
 * one piece of shared state: while it is set, new orders go to it, otherwise the order screen is
 * started. The result and cancel handlers always end the cached order first, then tell the model
 * only when its shown order has the same id.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.appinfo.AppInfoHolder;
import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.filter.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.filter.api.OrderFilteringPolicy;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel;
import com.didi.sdk.business.core.broadorder.view.show.BaseBroadOrderFragment;
import com.didi.sdk.business.core.broadorder.view.show.BroadOrderActivity;
import com.peltelin.driver.app.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * Takes the broad-order pushes: a new order is cached and shown (the screen opens, or the open
 * screen's model gets it), unless the top screen discards orders; results and cancels go to the
 * open screen's model when they name the order it shows.
 */
public final class BroadOrderManager {
    private static final String TAG = "BroadOrderManager -> ";
    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The open order screen's model; while null, a new order starts the screen and shows() answers
     * false.
     */
    private BroadOrderViewModel viewModel;
    /**
     * Held weakly so a gone fragment can still be collected; detach clears it.
     */
    private WeakReference<BaseBroadOrderFragment> page = new WeakReference<>(null);

    private BroadOrderManager() {
    }

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    /** The page now showing an order. */
    public void register(BaseBroadOrderFragment fragment) {
        page = new WeakReference<>(fragment);
    }

    public void attach(BroadOrderViewModel model) {
        viewModel = model;
    }

    public void detach(BroadOrderViewModel model) {
        // Only the model now attached can clear the slot, so an old screen detaching after a new
        // one attached keeps the new model in place.
        if (viewModel == model) {
            viewModel = null;
            page.clear();
        }
    }

    public void onNewOrder(final BroadOrder order) {
        runOnMain(() -> {
            BusinessLogger.getInstance().info(TAG, "new order " + order);
            Activity top = AppInfoHolder.getInstance().getTopActivity();
            // The annotation is read from the top activity's class at run time; with no top
            // activity there is no filter and the order goes on.
            OrderFilter filter = top == null ? null : top.getClass().getAnnotation(OrderFilter.class);
            if (filter != null && filter.policy() == OrderFilteringPolicy.DISCARD) {
                BusinessLogger.getInstance().info(TAG, "order discarded on " + top);
                return;
            }
            // Cached before delivery, so the order is there even while the screen is still
            // starting and has no model yet.
            BroadOrderCache.getInstance().put(order);
            if (viewModel != null) {
                viewModel.onNewOrder(order);
                return;
            }
            Context context = BaseApplication.getAppContext();
            // NEW_TASK is needed because the app context, not an activity, starts the screen.
            context.startActivity(new Intent(context, BroadOrderActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }

    public void onStriveSucceed(final BroadOrderStriveResult result) {
        runOnMain(() -> {
            // The cache is ended whether or not a screen shows the order; end does nothing when
            // the id is not the cached order's.
            BroadOrderCache.getInstance().end(result.oid);
            if (shows(result.oid)) {
                viewModel.onStriveSucceed(result);
            }
        });
    }

    public void onStriveFailed(final BroadOrderStriveResult result) {
        runOnMain(() -> {
            BroadOrderCache.getInstance().end(result.oid);
            if (shows(result.oid)) {
                viewModel.onStriveFailed(result);
            }
        });
    }

    /** The order was taken by another driver. */
    public void onStrived(final BroadOrderStriveResult result) {
        runOnMain(() -> {
            BroadOrderCache.getInstance().end(result.oid);
            if (shows(result.oid)) {
                viewModel.onStrived(result);
            }
        });
    }

    public void onCancelled(final BroadOrderResultCancelled cancelled) {
        runOnMain(() -> {
            BroadOrderCache.getInstance().end(cancelled.oid);
            if (shows(cancelled.oid)) {
                viewModel.onCancelled(cancelled);
            }
        });
    }

    /** Whether the open screen shows the order with this id. */
    private boolean shows(String oid) {
        // A null model, null live-data value or null id all count as not shown; e.g. shown id "A"
        // and result id "B" give false.
        BroadOrder shown = viewModel == null ? null : viewModel.getOrderLiveData().getValue();
        return shown != null && shown.mOid != null && shown.mOid.equals(oid);
    }

    private void runOnMain(Runnable runnable) {
        // Already on the main thread the body runs at once, before this call returns; otherwise it
        // is posted to the main looper's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
