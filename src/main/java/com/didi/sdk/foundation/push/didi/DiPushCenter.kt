package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.dmc.CommonDiPushListener
import com.didi.sdk.business.api.dmc.DmcDiPushListener
import com.didi.sdk.business.api.dmc.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushEnvironment
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.ReceiverUtils
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet

object DiPushCenter : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val TAG = "PushCenter -> "

    @ServiceProviderInterface
    interface PushHandler {
        fun resolve(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
        fun remove(listener: AbsPushRcvDataListener)
    }

    private var connectionListener: PushConnStateListener? = null
    private val commonPushListener by lazy {
        CommonDiPushListenerInner()
    }
    private val commonPushListenerHh by lazy {
        HhCommonDiPushListenerInner()
    }
    private val dmcPushListener by lazy {
        DmcDiPushListenerInner()
    }
    private val dmcPushListenerHh by lazy {
        HhDmcDiPushListenerInner()
    }
    private val onStartPushListeners: CopyOnWriteArraySet<OnStartPushListener> = CopyOnWriteArraySet()
    private val PUSH_HANDLER: PushHandler? = ServiceLoader(PushHandler::class.java, null)
            .get()

    fun init(context: Context) {
        // The application context is stored because this object outlives any single component.
        // One connection listener serves the process, as one instance of each loaded listener does.
        connectionListener = connectionListener ?: PushConnStateListener(context.applicationContext)
        PushEnvironment.register(this)
        PushLog.setLevel(if (PushEnvironment.isDebug()) 3 else 8)
        registerAllListeners()
    }

    fun release() {
        PushEnvironment.unregister(this)
        // Listeners are detached before the connection stops.
        unregisterAllListeners()
        stop()
    }

    fun start() {
        this.start(false)
    }

    fun start(isOffline: Boolean) {
        // Push is started only for a logged-in user. Login later restarts it through
        // onLoginStateChanged.
        if (!PushEnvironment.isLogin()) {
            PushEnvironment.logDebug(TAG, " startPush cancelled. (logout)")
            return
        }
        val isConnected: Boolean = isConnected()
        PushEnvironment.logDebug(TAG, " startPush. connected = $isConnected")
        // An existing connection is left as it is, so repeated calls are harmless.
        if (!isConnected) {
            try {
                PushConnService.start(isOffline)
            } catch (th: Throwable) {
                // 首次启动失败时以在线模式重试，重试失败则忽略
                try {
                    PushConnService.start(false)
                } catch (retryError: Throwable) {
                }
            }
        }
    }

    fun stop() {
        PushConnService.stop()
    }

    fun registerPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            DiLog.getInstance().info(TAG, "添加DiPush监听（动态注册）：${it.javaClass.name}")
        }
        registerInternalPushListener(listener)
    }

    fun unregisterPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            DiLog.getInstance().info(TAG, "移除DiPush监听（动态注册）：${it.javaClass.name}")
        }
        unregisterInternalPushListener(listener)
    }

    private fun registerInternalPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            // When a PushHandler is loaded, the listener it returns is registered in place of the
            // given one.
            DPushManager.getInstance().registerListener(PUSH_HANDLER?.resolve(it) ?: it)
        }
    }

    private fun unregisterInternalPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            // The listener passed here is removed as given, not the result of PushHandler.resolve.
            DPushManager.getInstance().unregisterListener(it)
        }
    }

    fun registerCommonPushListener(listener: CommonDiPushListener?) {
        listener?.let {
            // Each listener is added to both inner dispatchers, so it hears from either one.
            commonPushListener.register(it)
            commonPushListenerHh.register(it)
        }
    }

    fun unregisterCommonPushListener(listener: CommonDiPushListener?) {
        listener?.let {
            commonPushListener.unregister(it)
            commonPushListenerHh.unregister(it)
        }
    }

    fun registerDmcPushListener(listener: DmcDiPushListener<*>?) {
        listener?.let {
            dmcPushListener.register(it)
            dmcPushListenerHh.register(it)
        }
    }

    fun unregisterDmcPushListener(listener: DmcDiPushListener<*>?) {
        listener?.let {
            dmcPushListener.unregister(it)
            dmcPushListenerHh.unregister(it)
        }
    }

    fun registerConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushManager.getInstance().registerConnRspListener(it)
        }
    }

    fun unregisterConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushManager.getInstance().unregisterConnRspListener(it)
        }
    }

    /**
     * Returns the Boolean from the set when a listener is given, or Unit for null. The set ignores
     * duplicates.
     */
    fun registerOnStartPushListener(listener: OnStartPushListener?): Any =
            listener?.let(onStartPushListeners::add) ?: Unit

    fun unregisterOnStartPushListener(listener: OnStartPushListener?): Any =
            listener?.let(onStartPushListeners::remove) ?: Unit

    fun notifyOnStartDiPush(isOffline: Boolean) {
        // CopyOnWriteArraySet iterates over a snapshot, so a listener may unregister itself during
        // this loop.
        for (listener in onStartPushListeners) {
            listener.onStartPush(isOffline)
        }
    }

    private fun registerAllListeners() {
        registerInternalPushListener(commonPushListener)
        registerInternalPushListener(commonPushListenerHh)
        registerInternalPushListener(dmcPushListener)
        registerInternalPushListener(dmcPushListenerHh)
        ServiceLoader.load(DiPushListener::class.java).forEach {
            // A DiPushListener that is not also an AbsPushRcvDataListener cannot receive data, so
            // it is skipped.
            if (it is AbsPushRcvDataListener) {
                DiLog.getInstance().info(TAG, "添加DiPush监听（静态注册）：${it.javaClass.name}")
                registerInternalPushListener(it)
            }
        }

        ServiceLoader.load(AbsPushRcvDataListener::class.java)
                .forEach {
                    registerInternalPushListener(it)
                }
        // This is null until init runs, and a null listener is ignored.
        registerConnectStateListener(connectionListener)
        ServiceLoader.load(OnStartPushListener::class.java)
                .forEach {
                    registerOnStartPushListener(it)
                }
    }

    private fun unregisterAllListeners() {
        unregisterInternalPushListener(commonPushListener)
        unregisterInternalPushListener(commonPushListenerHh)
        unregisterInternalPushListener(dmcPushListener)
        unregisterInternalPushListener(dmcPushListenerHh)
        ServiceLoader.load(DiPushListener::class.java)
                .forEach {
                    if (it is AbsPushRcvDataListener) {
                        DiLog.getInstance().info(TAG, "移除DiPush监听（静态注册）：${it.javaClass.name}")
                        unregisterInternalPushListener(it)
                    }
                }
        ServiceLoader.load(AbsPushRcvDataListener::class.java)
                .forEach {
                    unregisterInternalPushListener(it)
                }

        unregisterConnectStateListener(connectionListener)
        ServiceLoader.load(OnStartPushListener::class.java)
                .forEach {
                    unregisterOnStartPushListener(it)
                }
    }

    fun isConnected(): Boolean = TPushManager.getInstance().isConnected

    fun showPushConnectingNotification() {
        PushConnService.showConnectingNotification()
    }

    fun showPushConnectedNotification() {
        PushConnService.showConnectedNotification()
    }

    fun clearAllPushNotification() {
        PushConnService.clearAllNotifications()
    }

    fun registerPushOnlineReceiver(receiver: BroadcastReceiver?): Unit? {
        // Returns null when no receiver is given.
        return receiver?.let {
            ReceiverUtils.registerReceiver(it, "action_link_state_online")
        }
    }

    fun registerPushOfflineReceiver(receiver: BroadcastReceiver?): Unit? {
        return receiver?.let {
            ReceiverUtils.registerReceiver(it, "action_link_state_offline")
        }
    }

    /**
     * 发送推送消息至服务器。
     * @param type  消息类型
     * @param msg 消息内容，必须是Protobuf对象
     */
    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessage(type.value, msg)
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        return when (msg) {
            is BinaryMsg -> sendMessage(type, msg)
            else -> {
                val id = ByteArray(8)
                TPushManager.getInstance().sendMessage(type, msg.toByteArray(), id)
                // The sign argument 1 reads the reversed 8-byte id as unsigned, so all 0xFF bytes
                // give 18446744073709551615 rather than -1.
                BigInteger(1, PushEnvironment.reverseBytes(id))
            }
        }
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: BinaryMsg): BigInteger {
        val bytes = ByteArray(8)
        // The current city is filled in only when the message has no city of its own. If cityId is
        // negative, the message is sent unchanged.
        if (msg.city_id == null || BinaryMsg.DEFAULT_CITY_ID == msg.city_id) {
            val cityId: Int = PushEnvironment.cityId()
            if (cityId >= 0) {
                val newMessage = BinaryMsg.Builder(msg)
                        .city_id(cityId.toLong())
                        .location_country(PushEnvironment.locationCountry())
                        .location_cityid(cityId.toString())
                        .build()
                TPushManager.getInstance().sendMessage(type, newMessage.toByteArray(), bytes)
                return BigInteger(1, PushEnvironment.reverseBytes(bytes))
            }
        }
        TPushManager.getInstance().sendMessage(type, msg.toByteArray(), bytes)
        return BigInteger(1, PushEnvironment.reverseBytes(bytes))
    }

    @JvmStatic
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        val cityId: Int = PushEnvironment.cityId()
        var dataBuffer = bytes
        if (cityId >= 0) {
            //城市id有效时，重新构造数据包
            val binaryMsg: BinaryMsg? = try {
                // Bytes that do not parse as BinaryMsg are sent exactly as given.
                Wire().parseFrom(dataBuffer, BinaryMsg::class.java)
            } catch (e: Exception) {
                null
            }
            // The rebuilt packet keeps only type and payload from the parsed message. Any other
            // field is dropped, and an existing city_id is overwritten, unlike the BinaryMsg
            // overload.
            binaryMsg?.let {
                dataBuffer = BinaryMsg.Builder()
                        .type(binaryMsg.type)
                        .payload(binaryMsg.payload)
                        .city_id(cityId.toLong())
                        .location_country(PushEnvironment.locationCountry())
                        .location_cityid(cityId.toString())
                        .build()
                        .toByteArray()
            }
        }
        // The send call fills this buffer with the message id.
        val id = ByteArray(8)
        TPushManager.getInstance().sendMessage(msgType, dataBuffer, id)
        return BigInteger(1, PushEnvironment.reverseBytes(id))
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            start()
        } else {
            // On logout the connection is stopped and its notifications are removed so none stay
            // visible.
            stop()
            clearAllPushNotification()
        }
    }

}
