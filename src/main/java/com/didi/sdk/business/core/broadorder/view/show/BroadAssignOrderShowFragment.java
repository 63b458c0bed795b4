/*
 * Shows an assigned broad order with a route map, an order card and grab and refuse buttons, and
 * turns the driver's choice into view model calls. onCreateView returns no view when the order
 * cache is illegal; otherwise it binds an activity-scoped BroadOrderViewModel, registers observers
 * and inflates the layout. Each non-null order from the order live data clears striveHandled and
 * the click guard, fills the page and registers this fragment for countdown callbacks. Taps and
 * the countdown's end pass the click guard and isProcessing before a button spinner starts and the
 * view model is called. Result live data then stops the spinners and countdown, hides loading and
 * hands the outcome to BroadOrderEventManager or postResult.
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
import com.didi.sdk.business.api.MapServiceFactory;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;
import com.didi.sdk.business.api.FeatureConfig;
import com.didi.sdk.business.api.ToastUtil;
import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.BroadOrderViewModelFactory;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.tracker.BroadOrderTracker;
import com.didi.sdk.business.core.broadorder.feature.BroadOrderFeature;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.model.GrabOrderParam;
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel;
import com.didi.sdk.business.core.broadorder.view.helper.BroadOrderEventManager;
import com.didi.sdk.business.core.broadorder.view.helper.ClickGuard;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton;
import com.didi.sdk.business.core.broadorder.view.view.OrderCardInfoView;
import com.didi.sdk.foundation.tools.ScreenUtil;
import com.didi.sdk.tools.utils.ClickUtil;

/**
 * Handles its own buttons' clicks and, once an order is shown, the view model's grab countdown
 * ticks and finish.
 */
public class BroadAssignOrderShowFragment extends BaseBroadOrderFragment implements View.OnClickListener, BroadOrderViewModel.BroadOrderShowListener {
    /**
     * Prefix for log messages; some calls concatenate it, others pass it as a separate first
     * argument.
     */
    private static final String TAG = "BroadAssignOrderShowFragment -> ";

    /**
     * Holds the map view when the map service supplies one and stays empty otherwise.
     */
    private FrameLayout mapContainer;
    /**
     * May be null when the factory returns no service, so each use is null-checked.
     */
    private MapServiceProvider.MapService mapService;
    private OrderCardInfoView orderCard;
    private BroadOrderButton grabButton;
    private BroadOrderButton refuseButton;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with anything else in the same
     * activity that asks for this class.
     */
    private BroadOrderViewModel viewModel;

    /**
     * Keys passed to clickGuard to say which button is asking for the lock.
     */
    private static final int ACTION_REFUSE = 0;
    private static final int ACTION_GRAB = 1;

    // 接单、拒单按钮互斥
    private final ClickGuard clickGuard = new ClickGuard();
    /**
     * Order last handed to showOrder; null until the first order arrives, and read only for click
     * tracking.
     */
    private BroadOrder broadOrder;

    // 标记已处理，避免同一订单重复上报
    private boolean striveHandled = false;

    /**
     * An illegal cache ends the page before anything is set up: loading is hidden and null is
     * returned, so no layout, map or observers are created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (BroadOrderCache.getInstance().getCacheState().isIllegal()) {
            BusinessLogger.getInstance().info(TAG + "Cancel show broad order. (order cache is illegal)");
            hideLoading();
            return null;
        }

        // reset click guard
        clickGuard.reset();

        // init view model
        viewModel = new ViewModelProvider(getActivity()).get(BroadOrderViewModel.class);
        // init runs on every view creation, even when the activity-scoped model already exists.
        viewModel.init(new BroadOrderViewModelFactory());
        // Observers are tied to the view lifecycle owner, so LiveData drops them when this view is
        // destroyed.
        observeViewModel(viewModel);

        return createContentView(inflater, container);
    }

    private View createContentView(LayoutInflater inflater, ViewGroup container) {
        View broadOrderContentView = inflater.inflate(R.layout.hh_broadorder_fragment_broad_assign_order, container, false);

        mapContainer = broadOrderContentView.findViewById(R.id.broad_order_show_order_map);
        // The null and 0 arguments are passed as they stand; a null result leaves the map area
        // empty.
        mapService = MapServiceFactory.getInstance()
                .createMapService(broadOrderContentView.getContext(), null, 0);
        if (mapService != null) {
            mapService.bindLifecycle(getViewLifecycleOwner());
            if (mapService.getView() != null) {
                // The map view fills the container in both directions.
                mapContainer.addView(mapService.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
        orderCard = broadOrderContentView.findViewById(R.id.view_broad_order_card);

        grabButton = broadOrderContentView.findViewById(R.id.btn_continue);
        grabButton.setOnClickListener(this);

        refuseButton = broadOrderContentView.findViewById(R.id.btn_refuse);
        refuseButton.setOnClickListener(this);

        // Margins change only when the card layout feature is on; otherwise the layout's own
        // values stand.
        if (FeatureConfig.getInstance().isCardLayoutEnabled()) {
            adjustButtonLayout();
        }

        return broadOrderContentView;
    }

    /**
     * Casts each button's layout params to ConstraintLayout.LayoutParams, so both buttons must sit
     * directly in a ConstraintLayout. The grab button gets the 10dp left and 15dp right
     * dimensions, the refuse button the 15dp left one, all converted to pixels, and
     * setLayoutParams is called again so the new margins are applied.
     */
    private void adjustButtonLayout() {
        ConstraintLayout.LayoutParams grabBtnLp = (ConstraintLayout.LayoutParams) grabButton.getLayoutParams();
        grabBtnLp.leftMargin = ScreenUtil.dimenToPx(R.dimen._10_dp);
        grabBtnLp.rightMargin = ScreenUtil.dimenToPx(R.dimen._15_dp);

        grabButton.setLayoutParams(grabBtnLp);

        ConstraintLayout.LayoutParams refuseBtnLp = (ConstraintLayout.LayoutParams) refuseButton.getLayoutParams();
        refuseBtnLp.leftMargin = ScreenUtil.dimenToPx(R.dimen._15_dp);
        refuseButton.setLayoutParams(refuseBtnLp);
    }

    private void observeViewModel(BroadOrderViewModel viewModel) {
        viewModel.getOrderLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrder>() {
            @Override
            public void onChanged(BroadOrder order) {
                handle(order);
            }

            // A non-null order starts a fresh round: striveHandled and the guard are cleared
            // before the page is filled, so the previous order's lock and report flag do not carry
            // over.
            public void handle(BroadOrder order) {
                if (order != null) {
                    striveHandled = false;
                    clickGuard.reset();
                    showOrder(order);
                }
            }
        });
        // 抢单结果，抢成功
        viewModel.getStriveSucceedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handle(result);
            }

            public void handle(BroadOrderStriveResult result) {
                if (result != null) {
                    // 标记已处理
                    striveHandled = true;
                    // Set before onStriveSucceed, so any failed or ended result for the same order
                    // afterwards skips the BroadOrderEventManager report.
                    onStriveSucceed(result);
                }
            }
        });
        // 抢单结果，抢失败
        viewModel.getStriveFailedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handle(result);
            }

            public void handle(BroadOrderStriveResult result) {
                if (result != null) {
                    onStriveFailed(result);
                }
            }
        });
        // 订单取消，按抢单失败处理
        viewModel.getCancelledLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderResultCancelled>() {
            @Override
            public void onChanged(BroadOrderResultCancelled cancelled) {
                handle(cancelled);
            }

            public void handle(BroadOrderResultCancelled result) {
                if (result != null) {
                    // A cancellation is turned into a strive result and handled exactly like a
                    // failed grab, including the striveHandled check.
                    onStriveFailed(BroadOrderResultCancelled.toStriveResult(result));
                }
            }
        });
        // 抢单结束
        viewModel.getStriveSucceedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handle(result);
            }

            public void handle(BroadOrderStriveResult result) {
                if (result != null) {
                    onStriveEnded(result);
                }
            }
        });
        // 抢单结束
        viewModel.getStriveEndedLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderStriveResult>() {
            @Override
            public void onChanged(BroadOrderStriveResult result) {
                handle(result);
            }

            public void handle(BroadOrderStriveResult result) {
                if (result != null) {
                    onStriveEnded(result);
                }
            }
        });
        // 拒单结果
        viewModel.getRefuseLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderRefuseResponse>() {
            @Override
            public void onChanged(BroadOrderRefuseResponse result) {
                handle(result);
            }

            public void handle(BroadOrderRefuseResponse response) {
                if (response != null) {
                    onRefuseResult(response);
                }
            }
        });

        // 拒单错误
        viewModel.getRefuseErrorLiveData().observe(getViewLifecycleOwner(), new Observer<BroadOrderRefuseResponse>() {
            @Override
            public void onChanged(BroadOrderRefuseResponse response) {
                handle(response);
            }

            public void handle(BroadOrderRefuseResponse response) {
                if (response != null) {
                    // A refuse error only stops the spinners and shows the response's errmsg; the
                    // countdown and page loading are not touched here.
                    resetButtons();
                    ToastUtil.getInstance().show(response.errmsg);
                }
            }
        });
    }

    /**
     * Records the order, reports the show, sends the route to the map if there is one and binds
     * the card before setting up both buttons; registering this fragment as the view model's
     * listener comes last.
     */
    private void showOrder(BroadOrder order) {
        BusinessLogger.getInstance().info(TAG, "refreshPage " + order);
        this.broadOrder = order;

        // 上报弹/更新抢单详情页UT
        BroadOrderTracker.trackShow(order.getOrderId(), order.getOrderType(), order.transParams);

        if (mapService != null) {
            mapService.setMapRouteInfo(order.getMapRouteInfo());
        }

        orderCard.bind(order);

        // 设置接单按钮
        grabButton.setState(1);
        grabButton.setText(R.string.accept_order);
        // Both buttons carry the order's mOid as their tag.
        grabButton.setTag(order.mOid);

        // 设置拒单按钮
        refuseButton.setState(0);
        refuseButton.setText(R.string.refuse);
        // The refuse hint is the template filled with mLeftRefuseCount; with 3 refusals left, the
        // template is formatted with 3.
        refuseButton.setMsg(String.format(context.getString(R.string.hh_broadorder_txt_broad_assign_order_refuse_count_template), order.mLeftRefuseCount));
        refuseButton.setTag(order.mOid);

        onOrderRefreshed();

        // 设置抢单倒计时监听
        viewModel.setListener(this);
    }

    /**
     * The source comes from the order the view model currently holds, or "" when it holds none;
     * postResult receives the result's own order id, the result, that source, true and -99. Unlike
     * the failure paths it does not call BroadOrderEventManager.
     */
    private void onStriveSucceed(BroadOrderStriveResult result) {
        BusinessLogger.getInstance().info(TAG, "assign performStriveSucceed");
        resetButtons();

        BroadOrder order = viewModel.getOrderLiveData().getValue();
        String from = "";
        if (order != null) {
            from = order.mFrom;
        }

        postResult(result.getOrderID(), result, from, true, -99);
        viewModel.stopGrabCountDown();
        hideLoading();
    }

    /**
     * Cleans up first, then reports with OrderApi's current order id rather than one from the
     * result, unless striveHandled is set. result is null when grabOrder stops on an illegal
     * cache, and that null is passed on.
     */
    private void onStriveFailed(BroadOrderStriveResult result) {
        resetButtons();
        viewModel.stopGrabCountDown();
        hideLoading();

        // 避免同一订单重复上报
        if (!striveHandled) {
            // 触发事件
            BroadOrderEventManager.getInstance().onStriveResult(OrderApi.getInstance().getOrderId(), result);
        }
    }

    /**
     * Same cleanup and striveHandled-gated report as onStriveFailed, reached from the ended live
     * data and the second success observer.
     */
    private void onStriveEnded(BroadOrderStriveResult result) {
        resetButtons();
        viewModel.stopGrabCountDown();
        hideLoading();

        // 避免同一订单重复上报
        if (!striveHandled) {
            // 触发事件
            BroadOrderEventManager.getInstance().onStriveResult(OrderApi.getInstance().getOrderId(), result);
        }
    }

    /**
     * Refuse results are reported with no striveHandled check; response is null when a refuse tap
     * meets an illegal cache, and that null goes to the event manager.
     */
    private void onRefuseResult(BroadOrderRefuseResponse response) {
        resetButtons();
        viewModel.stopGrabCountDown();
        hideLoading();

        // 触发事件
        BroadOrderEventManager.getInstance().onRefuseResult(OrderApi.getInstance().getOrderId(), response);
    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_refuse) {
            // 按钮互斥检查
            if (clickGuard.isLocked(ACTION_REFUSE)) {
                BusinessLogger.getInstance().info(TAG, "因存在按钮互斥，拒单按钮点击未生效");
                return;
            }
            // 防止快速点击
            if (ClickUtil.isFastClick()) {
                return;
            }

            // The lock is taken only where the tap goes on to refuse, so a tap dropped by the
            // fast-click or processing check leaves the grab button free.
            // 功能开启且缓存订单非法时，直接按取消处理
            if (BroadOrderFeature.isEnabled() && BroadOrderCache.getInstance().getCacheState().isIllegal()) {
                clickGuard.lock(ACTION_REFUSE);
                BusinessLogger.getInstance().info(TAG, "click refuse btn, cache is illegal, post canceled");
                // The illegal-cache refuse path skips isProcessing and the view model and goes
                // straight to onRefuseResult with null.
                onRefuseResult(null);
                return;
            }

            if (isProcessing()) {
                return;
            }
            clickGuard.lock(ACTION_REFUSE);

            // 显示拒单loading
            refuseButton.startLoading();
            showLoading();
            viewModel.refuseOrder();
            // Refuse tracking is sent after the view model call, and only once an order has been
            // shown.
            if (broadOrder != null) {
                // 拒单按钮点击上报UT
                BroadOrderTracker.trackRefuseClick(broadOrder.mOid, broadOrder.productCategory,
                        broadOrder.transParams);
            }
        } else if (viewId == R.id.btn_continue) {
            // 防止快速点击
            if (ClickUtil.isFastClick()) {
                return;
            }

            // The guard, cache and processing checks for grabbing live in grabOrder, shared with
            // onGrabWaitFinish; tracking below runs whatever grabOrder decided.
            grabOrder(null);

            if (broadOrder != null) {
                // 抢单按钮点击上报UT
                BroadOrderTracker.trackGrabClick(broadOrder.mOid, broadOrder.productCategory,
                        broadOrder.transParams);
            }
        }
    }

    /**
     * 抢单操作
     */
    private void grabOrder(GrabOrderParam dynamicParam) {
        // 按钮互斥检查
        if (clickGuard.isLocked(ACTION_GRAB)) {
            BusinessLogger.getInstance().info(TAG, "因存在按钮互斥，接单按钮点击未生效");
            return;
        }
        // The grab lock is taken before the cache and processing checks, so it stays held after
        // those early returns until clickGuard.reset runs for the next order.
        clickGuard.lock(ACTION_GRAB);

        // 功能开启且缓存订单非法时，直接按取消处理
        if (BroadOrderFeature.isEnabled() && BroadOrderCache.getInstance().getCacheState().isIllegal()) {
            BusinessLogger.getInstance().info(TAG, "grab order, cache is illegal, post canceled");
            // With the feature on and an illegal cache, the grab counts as a failure with a null
            // result and goes through onStriveFailed.
            onStriveFailed(null);
            return;
        }

        if (isProcessing()) {
            return;
        }

        // 显示接单loading
        grabButton.startLoading();
        showLoading();
        // dynamicParam goes straight to the view model; both callers here pass null.
        viewModel.grabOrder(dynamicParam);
    }

    @Override
    public void onGrabCountDown(long countDown, String msg) {
        // Ticks are shown only while the fragment is attached and no request is in progress; the
        // long is narrowed to int for display.
        if (this.isAdded() && !isProcessing()) {
            setGrabCountDownMsg((int) countDown, msg);
        }
    }

    @Override
    public void onGrabWaitFinish() {
        BusinessLogger.getInstance().info(TAG + "grabWaitFinish");
        // Grabs automatically through the same path as a tap, so the guard and processing checks
        // apply to it too.
        grabOrder(null);
    }

    /**
     * Only the number reaches the screen, as the template filled with countDown (for 5, the
     * template formatted with 5); msg is only logged.
     */
    private void setGrabCountDownMsg(int countDown, String msg) {
        BusinessLogger.getInstance().info(TAG + "setGrabBtnCountDownMsg " + countDown + ", " + msg);
        if (grabButton != null) {
            String text = getString(R.string.hh_broadorder_txt_broad_order_count_down_template, countDown);
            grabButton.setSubMsg(text);
        }
    }

    /**
     * Stops both spinners before the base class's own reset; the null checks cover calls made
     * before the layout exists.
     */
    @Override
    protected void resetButtons() {
        if (grabButton != null) {
            grabButton.stopLoading();
        }
        if (refuseButton != null) {
            refuseButton.stopLoading();
        }
        super.resetButtons();
    }

    /**
     * True while either button shows its spinner or the base class reports work; spinners start in
     * grabOrder and on a refuse tap and stop in resetButtons. Assumes the layout has been
     * inflated, as the buttons are used without null checks.
     */
    @Override
    public boolean isProcessing() {
        return grabButton.isLoading() || refuseButton.isLoading() || super.isProcessing();
    }
}
