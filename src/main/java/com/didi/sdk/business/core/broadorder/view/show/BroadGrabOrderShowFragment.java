/*
 * Shows one broadcast order offer as a page with a map route, an order card, a grab button and a
 * refuse button, and closes itself once the offer is settled. Creating the view first checks the
 * order cache, then takes the activity's view model and observes its live data. A new order resets
 * per-order state and redraws the page; success, cancel, end and failure results each stop
 * waiting, stop the countdown and close the page. The striveHandled flag links these paths: after
 * a success, later cancel or failure results are not forwarded to the event manager.
 */
package com.didi.sdk.business.core.broadorder.view.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.BroadOrderManager;
import com.didi.sdk.business.api.FeatureConfig;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.MapServiceFactory;
import com.didi.sdk.business.api.UserSession;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.BroadOrderViewModelFactory;
import com.didi.sdk.business.core.broadorder.feature.BroadOrderFeature;
import com.didi.sdk.business.core.broadorder.tracker.BroadOrderTracker;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel;
import com.didi.sdk.business.core.broadorder.view.helper.ClickGuard;
import com.didi.sdk.business.core.broadorder.view.helper.BroadOrderEventManager;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton;
import com.didi.sdk.business.core.broadorder.view.view.OrderCardInfoView;
import com.didi.sdk.foundation.tools.ScreenUtil;
import com.didi.sdk.tools.utils.ClickUtil;

/**
 * 抢单界面.
 */
public class BroadGrabOrderShowFragment extends BaseBroadOrderFragment implements View.OnClickListener,
        BroadOrderViewModel.BroadOrderShowListener {
    private static final String TAG = "BroadGrabOrderShowFragment -> ";

    /**
     * Keys passed to clickGuard for the refuse and grab buttons, so each button is locked and
     * checked under its own type.
     */
    private static final int REFUSE_TYPE = 0;

    private static final int GRAB_TYPE = 1;

    /**
     * Reset whenever a view is created and whenever a new order arrives, so locks from an earlier
     * order do not carry over.
     */
    private final ClickGuard clickGuard = new ClickGuard();

    /**
     * Taken from the activity's ViewModelProvider, so it is the instance scoped to the hosting
     * activity rather than to this fragment.
     */
    private BroadOrderViewModel viewModel;

    /**
     * May be null when the factory returns none, so every use is null-checked.
     */
    private MapServiceProvider.MapService mapService;

    /**
     * The order last drawn by refreshPage; the click handlers and onStriveSucceed read it.
     */
    private BroadOrder broadOrder;

    private BroadOrderButton grabButton;

    private BroadOrderButton refuseButton;

    private View rootView;

    private OrderCardInfoView cardInfoView;

    private FrameLayout mapContainer;

    /**
     * Set to true on success and cleared when a new order is shown; the cancel and failure
     * handlers notify the event manager only while it is false.
     */
    private boolean striveHandled = false; // 是否已处理过抢单结果

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Returning null here skips inflation, view model setup and all observers, so none of this
        // fragment's views or callbacks exist for an illegal cache.
        if (BroadOrderCache.getInstance().getCacheState().isIllegal()) {
            // 非法订单, 则终止本次的展示流程
            BusinessLogger.getInstance().info(TAG + "Cancel show broad order. (order cache is illegal)");
            dismissSelf();
            return null;
        }

        clickGuard.reset();
        viewModel = new ViewModelProvider(getActivity()).get(BroadOrderViewModel.class);
        viewModel.init(new BroadOrderViewModelFactory());

        // Views are looked up before observers are attached because the order observer writes
        // straight into the card and buttons.
        View view = inflateView(inflater, container);
        observeViewModel(viewModel);
        return view;
    }

    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.hh_broadorder_fragment_broad_grab_order, container, false);

        mapContainer = rootView.findViewById(R.id.broad_order_show_order_map);
        mapService = MapServiceFactory.getInstance().createMapService(rootView.getContext(), null, 0);
        // The map view is added only when both the service and its view exist; the service is tied
        // to the view lifecycle so it follows this page's view.
        if (mapService != null) {
            mapService.bindLifecycle(getViewLifecycleOwner());
            if (mapService.getView() != null) {
                mapContainer.addView(mapService.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        cardInfoView = rootView.findViewById(R.id.view_broad_order_card);
        grabButton = rootView.findViewById(R.id.btn_grab);
        grabButton.setOnClickListener(this);
        refuseButton = rootView.findViewById(R.id.btn_refuse);
        refuseButton.setOnClickListener(this);

        BroadOrderManager.getInstance().register(this);

        // 开关开启时调整按钮边距
        if (FeatureConfig.getInstance().isCardLayoutEnabled()) {
            adjustButtonMargins();
        }
        return rootView;
    }

    /**
     * 调整按钮间距
     */
    private void adjustButtonMargins() {
        // The cast requires both buttons to sit directly in a ConstraintLayout. With the switch
        // on, grab gets 10dp left and 15dp right margins and refuse gets a 15dp left margin.
        final ConstraintLayout.LayoutParams grabParams = (ConstraintLayout.LayoutParams) grabButton.getLayoutParams();
        grabParams.leftMargin = ScreenUtil.dimenToPx(R.dimen._10_dp);
        grabParams.rightMargin = ScreenUtil.dimenToPx(R.dimen._15_dp);
        // Setting the params back is what applies the changed margins to the button.
        grabButton.setLayoutParams(grabParams);

        final ConstraintLayout.LayoutParams refuseParams = (ConstraintLayout.LayoutParams) refuseButton.getLayoutParams();
        refuseParams.leftMargin = ScreenUtil.dimenToPx(R.dimen._15_dp);
        refuseButton.setLayoutParams(refuseParams);
    }

    private void observeViewModel(BroadOrderViewModel viewModel) {
        // Every observer below passes values through a helper that ignores null, so a null posted
        // to any of these live data does nothing.
        viewModel.getOrderLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrder>() {
            @Override
            public void onChanged(BroadOrder broadOrder) {
                handleOrder(broadOrder);
            }

            void handleOrder(BroadOrder order) {
                if (order != null) {
                    // A new order clears the success flag and the click guard, so the new offer
                    // starts with both buttons usable and its results are forwarded again.
                    striveHandled = false;
                    clickGuard.reset();
                    refreshPage(order);
                }
            }
        });

        viewModel.getStriveSucceedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handleStrive(result);
            }

            void handleStrive(BroadOrderStriveResult result) {
                if (result != null) {
                    // Set before the success handler runs, so any cancel or failure result that
                    // arrives later for the same order only closes the page.
                    striveHandled = true;
                    onStriveSucceed(result);
                }
            }
        });

        viewModel.getOrderCanceledLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult striveResult) {
                handleCanceled(striveResult);
            }

            void handleCanceled(BroadOrderStriveResult result) {
                if (result != null) {
                    onOrderCanceled(result);
                }
            }
        });

        // This cancellation type is converted to a strive result so it shares the same
        // close-and-notify path as the other cancel source.
        viewModel.getCancelledLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderResultCancelled>() {
            @Override
            public void onChanged(BroadOrderResultCancelled cancelled) {
                handleResultCancelled(cancelled);
            }

            void handleResultCancelled(BroadOrderResultCancelled cancelled) {
                if (cancelled != null) {
                    onOrderCanceled(BroadOrderResultCancelled.toStriveResult(cancelled));
                }
            }
        });

        // Strive-ended and strive-failed results are both routed to onOrderStrived.
        viewModel.getStriveEndedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handleOrderStrived(result);
            }

            void handleOrderStrived(BroadOrderStriveResult result) {
                if (result != null) {
                    onOrderStrived(result);
                }
            }
        });

        viewModel.getStriveFailedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handleOrderStrived(result);
            }

            void handleOrderStrived(BroadOrderStriveResult result) {
                if (result != null) {
                    onOrderStrived(result);
                }
            }
        });
    }

    private void refreshPage(BroadOrder order) {
        BusinessLogger.getInstance().info(TAG, "refreshPage " + order);
        // Stored before anything else so the click handlers and onStriveSucceed see this order.
        this.broadOrder = order;

        // 界面埋点
        BroadOrderTracker.trackShow(order.getOrderId(), order.getOrderType(), order.transParams);

        if (null != mapService) {
            mapService.setMapRouteInfo(order.getMapRouteInfo());
        }

        cardInfoView.bind(order);

        grabButton.setState(1);
        grabButton.setText(R.string.grab_order);
        // Both buttons are tagged with the order id of the order being shown.
        grabButton.setTag(order.mOid);

        refuseButton.setState(0);
        refuseButton.setText(R.string.hh_broadorder_not_grab);
        refuseButton.setMsg(order.mTWaitDesc);
        refuseButton.setTag(order.mOid);

        startGrabCountDown();
        // Registering this fragment as the view model's listener is what sends onGrabCountDown and
        // onGrabWaitFinish here.
        viewModel.setListener(this);
    }

    /**
     * 抢单成功
     */
    private void onStriveSucceed(BroadOrderStriveResult result) {
        // Unlike the cancel and failure paths, a success posts its result directly and does not go
        // through the event manager.
        BusinessLogger.getInstance().info(TAG, "performStriveSucceed");
        // 结束等待
        stopWaiting();
        // This falls back to an empty string when there is no order or its mFrom is null, so
        // postResult never receives null.
        String from = broadOrder != null ? broadOrder.mFrom : "";
        if (null == from) {
            from = "";
        }
        postResult(result.getOrderID(), result, from, false, 3);

        // The countdown is stopped before the page closes.
        viewModel.stopGrabCountDown();
        dismissSelf();
    }

    /**
     * 订单取消
     */
    private void onOrderCanceled(BroadOrderStriveResult result) {
        BusinessLogger.getInstance().info(TAG, "performOrderCanceled");
        // 结束等待
        stopWaiting();

        // The page closes first; the event manager is told afterwards, and only if no success was
        // handled. For example, success then cancel for one order gives one postResult and no
        // cancel notification.
        viewModel.stopGrabCountDown();
        dismissSelf();
        if (!striveHandled) {
            BroadOrderEventManager.getInstance()
                    .onStriveResult(UserSession.getInstance().getUserId(), result);
        }
    }

    /**
     * 抢单失败
     */
    private void onOrderStrived(BroadOrderStriveResult result) {
        // Same sequence as onOrderCanceled, used for both ended and failed strive results.
        BusinessLogger.getInstance().info(TAG, "performOrderStrived");
        // 结束等待
        stopWaiting();

        viewModel.stopGrabCountDown();
        dismissSelf();

        if (!striveHandled) {
            BroadOrderEventManager.getInstance()
                    .onStriveResult(UserSession.getInstance().getUserId(), result);
        }
    }

    @Override
    protected void resetButtons() {
        // The grab button's loading state is cleared before the base class resets the rest.
        grabButton.stopLoading();
        super.resetButtons();
    }

    /**
     * 结束等待
     */
    @Override
    protected void stopWaiting() {
        // grabButton stays null if onCreateView returned before inflating, so it is checked here.
        if (grabButton != null) {
            grabButton.stopLoading();
        }
        super.stopWaiting();
    }

    @Override
    public boolean isProcessing() {
        // This is busy while the grab button is loading or the base class is busy. Grab clicks
        // and countdown text are skipped while busy.
        return grabButton.isLoading() || super.isProcessing();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_grab) {
            // The guard is recorded before the fast-click, cache and busy checks. A click dropped
            // by those checks still keeps the other button out until reset() runs on a new view or
            // a new order.
            if (clickGuard.isLocked(GRAB_TYPE)) {
                BusinessLogger.getInstance().info(TAG, "因存在按钮互斥，抢单按钮点击未生效");
                return;
            }
            clickGuard.lock(GRAB_TYPE);

            if (ClickUtil.isFastClick()) {
                return;
            }

            // 收到点击事件时如果立即判定 order cache 非法，直接作为一种特殊的抢单回调处理： onOrderCanceled()
            if (BroadOrderFeature.isEnabled()) {
                if (BroadOrderCache.getInstance().getCacheState().isIllegal()) {
                    BusinessLogger.getInstance().info(TAG, "grab order, cache is illegal, post canceled");
                    // A null result marks the illegal-cache case. It still stops waiting, stops
                    // the countdown and closes the page, and the null is passed on to the event
                    // manager unless a success was already handled.
                    onOrderCanceled(null);
                    return;
                }
            }

            if (isProcessing()) {
                return;
            }

            // This reset has to come before startLoading: resetButtons stops the grab loading, so
            // calling it afterwards would cancel the loading just started.
            resetButtons();
            // 显示抢单loading
            grabButton.startLoading();
            showLoading();
            // The outcome comes back through the success, ended, failed or cancel live data
            // observed above, not through a return value.
            viewModel.grabOrder(null);
            BroadOrderTracker.trackGrabClick(broadOrder.mOid, broadOrder.productCategory, broadOrder.transParams);

        } else if (v.getId() == R.id.btn_refuse) {
            // Refuse path: guard check, fast-click check, then lock, after which it marks the view
            // model as waiting and closes the page.
            if (clickGuard.isLocked(REFUSE_TYPE)) {
                BusinessLogger.getInstance().info(TAG, "因存在按钮互斥，不抢按钮点击未生效");
                return;
            }
            // Locked after the fast-click check, so a dropped tap leaves the grab button free.
            if (ClickUtil.isFastClick()) {
                return;
            }
            clickGuard.lock(REFUSE_TYPE);

            // Set before closing; onGrabWaitFinish sets it back to false.
            viewModel.setGrabWaiting(true);
            BroadOrderTracker.trackRefuseClick(broadOrder.mOid, broadOrder.productCategory, broadOrder.transParams);
            dismissSelf();
        }
    }

    @Override
    public void onGrabCountDown(long countDown, final String title) {
        // Skipped once the fragment is detached or while a grab is loading, so the refuse text
        // stops counting while a request is pending.
        if (!isAdded() || isProcessing()) {
            return;
        }

        refuseButton.setSubMsg(getString(R.string.hh_broadorder_txt_broad_order_count_down_template,
                countDown));
    }

    @Override
    public void onGrabWaitFinish() {
        BusinessLogger.getInstance().info(TAG, "grabWaitFinish");
        // Cleared before the isAdded check, so the waiting flag is reset even when the fragment is
        // already detached.
        viewModel.setGrabWaiting(false);
        if (!isAdded()) {
            BusinessLogger.getInstance().warn(TAG, "grabWaitFinish with nothing.");
            return;
        }
        // Both buttons are disabled before closing, so a tap during dismissal cannot start a grab
        // or refuse.
        grabButton.setClickable(false);
        refuseButton.setClickable(false);

        dismissSelf();
    }

}
