/*
 * Five push listeners, one per broad-order push type: a new order, a grab success, a grab failure,
 * an order taken by another driver, and a cancellation. Each one turns the decoded protobuf
 * request into a model object and hands it to the BroadOrderManager singleton. The model object is
 * built on the thread that delivers the push. No state is kept here.
 */
package com.didi.sdk.business.core.broadorder.push

import com.didi.sdk.business.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.broadorder.BroadOrderDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderCancelledDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveFailDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveSucceedDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStrivenDiPushListener

// The broad-order pushes, loaded by the push center (META-INF/services), handed to BroadOrderManager.

/** A new order: shown on the broad-order screen. */
class NewOrderPushListener : BroadOrderDiPushListener() {
    override fun onReceive(msg: DriverNewOrderComingReq) {
        BroadOrderManager.getInstance().onNewOrder(BroadOrder().apply {
            mOid = msg.oid
            // Missing optional fields fall back. A push without order_type is treated as an assign
            // order, and absent numbers become 0. With mWaitTime 0, the countdown in
            // BroadOrderViewModel ends at its first tick.
            mOrderType = msg.order_type ?: BroadOrder.TYPE_ASSIGN
            mFrom = msg.from
            productCategory = msg.product_category ?: 0
            mLeftRefuseCount = msg.left_refuse_count ?: 0
            mWaitTime = msg.wait_time ?: 0
            mTWaitDesc = msg.t_wait_desc
            transParams = msg.trans_params
            mOrderDesc = msg.order_desc
            mStartName = msg.start_name
            // Absent coordinates become 0.0, so getMapRouteInfo then yields 0.0 values for that
            // end of the route.
            mStartLat = msg.start_lat ?: 0.0
            mStartLng = msg.start_lng ?: 0.0
            mDestName = msg.dest_name
            mDestLat = msg.dest_lat ?: 0.0
            mDestLng = msg.dest_lng ?: 0.0
        })
    }
}

class StriveSucceedPushListener : OrderStriveSucceedDiPushListener() {
    override fun onReceive(msg: OspreyOrderStriveSuccReq) {
        // Success and striven results carry code 0; only a failure forwards the server's code.
        BroadOrderManager.getInstance().onStriveSucceed(
                BroadOrderStriveResult(msg.oid, BroadOrderStriveResult.SUCCEED, 0, msg.msg))
    }
}

class StriveFailPushListener : OrderStriveFailDiPushListener() {
    override fun onReceive(msg: OspreyOrderStriveFailReq) {
        // An absent msg.code gives code 0, the same code a success has. The result field, FAILED,
        // is what tells the two apart.
        BroadOrderManager.getInstance().onStriveFailed(
                BroadOrderStriveResult(msg.oid, BroadOrderStriveResult.FAILED, msg.code ?: 0, msg.msg))
    }
}

/** Another driver took the order. */
class StrivenPushListener : OrderStrivenDiPushListener() {
    override fun onReceive(msg: OspreyOrderStrivedReq) {
        BroadOrderManager.getInstance().onStrived(
                BroadOrderStriveResult(msg.oid, BroadOrderStriveResult.STRIVED, 0, msg.msg))
    }
}

class OrderCancelledPushListener : OrderCancelledDiPushListener() {
    override fun onReceive(msg: DriverOrderCancelledReq) {
        // Handed on in its cancelled form. BroadOrderResultCancelled.toStriveResult can turn it
        // into a CANCELLED strive result.
        BroadOrderManager.getInstance().onCancelled(BroadOrderResultCancelled(msg.oid, msg.msg))
    }
}
