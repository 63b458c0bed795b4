/*
 * Holds the broad-order screen's state for as long as the activity-scoped ViewModel lives. init
 * attaches the model to the order manager, which then calls onNewOrder and the result methods.
 * Each of these posts to its own LiveData for the screens to observe. A new order restarts a
 * once-a-second countdown on the main looper, which reports each second and the end to the set
 * listener. Grab and refusal are sent through OrderApi, and a send that fails becomes a failure
 * result at once. onCleared stops the countdown and detaches the model.
 */
package com.didi.sdk.business.core.broadorder.view;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.didi.sdk.business.api.BroadOrderManager;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.OrderApi;
import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.BroadOrderViewModelFactory;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.model.GrabOrderParam;
import com.peltelin.driver.app.BaseApplication;

/**
 * The broad-order screen's state: the offered order, the results pushed for it, the answers to
 * a refusal, and the countdown of the time left to decide.
 */
public class BroadOrderViewModel extends ViewModel {
    private static final String TAG = "BroadOrderViewModel -> ";

    /** Told of each countdown second and of its end. */
    public interface BroadOrderShowListener {
        void onGrabCountDown(long countDown, String msg);

        void onGrabWaitFinish();
    }

    private final MutableLiveData<BroadOrder> order = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderStriveResult> striveSucceed = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderStriveResult> striveFailed = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderStriveResult> striveEnded = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderStriveResult> orderCanceled = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderResultCancelled> cancelled = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderRefuseResponse> refuse = new MutableLiveData<>();
    private final MutableLiveData<BroadOrderRefuseResponse> refuseError = new MutableLiveData<>();

    /**
     * Runs tick on the main thread. LiveData.setValue also needs that thread, so counting and
     * countDown are only touched from one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks in stopGrabCountDown can find and drop
     * the pending post.
     */
    private final Runnable tick = this::tick;
    private BroadOrderManager manager;
    private BroadOrderShowListener listener;
    /**
     * Prevents two tick chains. startGrabCountDown refuses while it is set, and tick stops
     * reposting once it is cleared.
     */
    private boolean counting;
    private long countDown;
    private boolean grabWaiting;

    /** Joins this model to the order source and shows the cached order, if any. */
    public void init(BroadOrderViewModelFactory factory) {
        manager = factory.getOrderSource();
        manager.attach(this);
        BroadOrderCache.CacheState state = BroadOrderCache.getInstance().getCacheState();
        // Takes the cached order only when none is shown yet and the cache state is not illegal. A
        // second init on a model that already holds an order keeps that order and its running
        // count.
        if (order.getValue() == null && !state.isIllegal()) {
            onNewOrder(state.getOrder());
        }
    }

    public LiveData<BroadOrder> getOrderLiveData() {
        return order;
    }

    /** Strive succeeded. */
    public LiveData<BroadOrderStriveResult> getStriveSucceedLiveData() {
        return striveSucceed;
    }

    public LiveData<BroadOrderStriveResult> getStriveFailedLiveData() {
        return striveFailed;
    }

    /** The order was taken by another driver. */
    public LiveData<BroadOrderStriveResult> getStriveEndedLiveData() {
        return striveEnded;
    }

    /** A cancellation in the form of a strive result; no push or request posts one here. */
    public LiveData<BroadOrderStriveResult> getOrderCanceledLiveData() {
        return orderCanceled;
    }

    public LiveData<BroadOrderResultCancelled> getCancelledLiveData() {
        return cancelled;
    }

    public LiveData<BroadOrderRefuseResponse> getRefuseLiveData() {
        return refuse;
    }

    public LiveData<BroadOrderRefuseResponse> getRefuseErrorLiveData() {
        return refuseError;
    }

    public void setListener(BroadOrderShowListener listener) {
        this.listener = listener;
    }

    public void setGrabWaiting(boolean waiting) {
        BusinessLogger.getInstance().info(TAG, "grab waiting " + waiting);
        grabWaiting = waiting;
    }

    public void onNewOrder(BroadOrder newOrder) {
        // Stopping first is what lets the count restart. startGrabCountDown returns early while
        // counting is set, so without this step a second order would keep the first order's
        // remaining seconds. setValue here requires the caller to be on the main thread.
        stopGrabCountDown();
        order.setValue(newOrder);
        startGrabCountDown();
    }

    public void onStriveSucceed(BroadOrderStriveResult result) {
        striveSucceed.setValue(result);
    }

    public void onStriveFailed(BroadOrderStriveResult result) {
        striveFailed.setValue(result);
    }

    public void onStrived(BroadOrderStriveResult result) {
        striveEnded.setValue(result);
    }

    public void onCancelled(BroadOrderResultCancelled result) {
        cancelled.setValue(result);
    }

    /** Counts the order's wait time down once a second; does nothing while it already runs. */
    public void startGrabCountDown() {
        BroadOrder current = order.getValue();
        // A null order, for example from onNewOrder(null), starts no count.
        if (counting || current == null) {
            return;
        }
        counting = true;
        // Example: mWaitTime 3 gives ticks reporting 3, 2 and 1, one second apart.
        // onGrabWaitFinish then follows one second after the 1.
        countDown = current.mWaitTime;
        // The first tick runs as soon as the main looper reaches it, not after a second.
        handler.post(tick);
    }

    public void stopGrabCountDown() {
        counting = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        // A tick already taken off the queue when stop was called sees counting false and ends the
        // chain.
        if (!counting) {
            return;
        }
        if (countDown <= 0) {
            counting = false;
            if (listener != null) {
                listener.onGrabWaitFinish();
            }
            return;
        }
        // Without a listener the count still runs down, so a listener set later picks up only the
        // remaining seconds.
        if (listener != null) {
            BroadOrder current = order.getValue();
            listener.onGrabCountDown(countDown, current == null ? null : current.mTWaitDesc);
        }
        countDown--;
        handler.postDelayed(tick, 1000);
    }

    /** Sends the grab; with the push link down it fails at once. */
    public void grabOrder(GrabOrderParam param) {
        // The order id comes from OrderApi, not from the order LiveData.
        String oid = OrderApi.getInstance().getOrderId();
        // Only a send that fails posts here, with code -1 and the link-down message. A sent grab
        // gets its answer later from a push, through onStriveSucceed, onStriveFailed or onStrived.
        if (!OrderApi.getInstance().striveOrder(oid)) {
            striveFailed.setValue(new BroadOrderStriveResult(oid, BroadOrderStriveResult.FAILED, -1, linkDownMsg()));
        }
    }

    /** Sends the refusal; the answer is a refuse response, or a refuse error with its message. */
    public void refuseOrder() {
        String oid = OrderApi.getInstance().getOrderId();
        // A refusal counts as done once it is sent. No server answer is awaited: the cache entry
        // for the order is ended first, then errno 0 is posted.
        if (OrderApi.getInstance().refuseOrder(oid)) {
            BroadOrderCache.getInstance().end(oid);
            refuse.setValue(new BroadOrderRefuseResponse(oid, 0, ""));
        } else {
            // A failed send goes to a separate LiveData with errno -1, so the screen can tell it
            // from success without checking errno.
            refuseError.setValue(new BroadOrderRefuseResponse(oid, -1, linkDownMsg()));
        }
    }

    private static String linkDownMsg() {
        return BaseApplication.getAppContext().getString(R.string.hh_broadorder_push_link_down);
    }

    @Override
    protected void onCleared() {
        stopGrabCountDown();
        listener = null;
        // manager is null if init never ran.
        if (manager != null) {
            manager.detach(this);
        }
    }
}
