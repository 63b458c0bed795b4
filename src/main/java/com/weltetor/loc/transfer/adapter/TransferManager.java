/*
 * Process-wide facade that forwards start, stop, state changes, events and callback registration
 * to one TransferService found through the SPI ServiceLoader. The lookup runs once, when the
 * lazily created singleton is built, and its result never changes afterwards. Every public method
 * reads that service and returns silently if it is null, so callers need no null checks.
 * Listeners, callbacks and state are held by the service implementation, not here.
 */
package com.weltetor.loc.transfer.adapter;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

/**
 * 转发到 {@link TransferService} 实现，未加载到实现时不做任何处理
 */
public class TransferManager {

    /**
     * Nested holder idiom: INSTANCE is created only when getInstance first touches InstanceHolder,
     * and JVM class initialization guarantees it is built once even with concurrent callers.
     */
    private static class InstanceHolder {
        static final TransferManager INSTANCE = new TransferManager();
    }

    public static TransferManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * State codes passed as ints to changeState and passed on unchecked, so any range checking is
     * left to the service implementation.
     */
    public static final int STATE_IDLE = 0; //空闲
    public static final int STATE_READY = 1;//就绪态, 可进行相应操作
    public static final int STATE_BUSY = 2; //正在处理
    public static final int STATE_STARTED = 1; //正在启动
    public static final int STATE_RUNNING = 2; //正在运行
    public static final int STATE_PAUSED = 3; //正在暂停
    public static final int STATE_STOPPED = 4; //已停止
    public static final int STATE_ERROR = 5; //错误
    public static final int STATE_RELEASED = 6; //已销毁

    private static volatile TransferManager instance;

    private TransferService service = null;

    /**
     * The only place the service is looked up. If the loader yields null here, every method below
     * stays a no-op for the whole process, because the field is never reassigned.
     */
    private TransferManager() {
        service = ServiceLoader.load(TransferService.class).get();
    }

    /**
     * 分发事件
     *
     * @param eventType 定义好的事件
     * @param params    参数详情
     */
    public void notifyEvent(int eventType, Map<String, String> params) {
        // Each forwarding method follows the same guard: copy the service into a local, return if
        // null, otherwise delegate with the arguments unchanged.
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.notifyEvent(eventType, params);
    }

    /**
     * 分发事件
     *
     * @param eventType 定义好的事件
     * @param params    参数详情
     */
    public void dispatchEvent(int eventType, Map<String, String> params) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.dispatchEvent(eventType, params);
    }

    /**
     * 添加事件监听
     *
     * @param callback 监听回调
     */
    public void addEventCallback(EventCallback callback) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.addEventCallback(callback);
    }

    /**
     * 移除事件监听
     *
     * @param callback 监听回调
     */
    public void removeEventCallback(EventCallback callback) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.removeEventCallback(callback);
    }

    /**
     * 添加状态监听
     *
     * @param listener 监听事件
     */
    public void addListener(TransferListener listener) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.addListener(listener);
    }

    /**
     * 移除状态监听
     *
     * @param listener 监听事件
     */
    public void removeListener(TransferListener listener) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.removeListener(listener);
    }

    /**
     * On stopped.
     * 任务停止
     */
    public void stop() {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.stop();
    }

    /**
     * On started.
     * 任务开始
     */
    public void start() {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.start();
    }

    /**
     * 改变状态
     * 分发给监听者
     *
     * @param state 目标状态
     */
    public void changeState(int state) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.changeState(state);
    }

    /**
     * 设置结果回调
     * @param callback 回调
     */
    public void setResultCallback(ResultCallback callback) {
        TransferService service = getService();
        if (service == null) {
            return;
        }

        service.setResultCallback(callback);
    }

    /**
     * Every forwarding method gets the service through this accessor, so a change to how the
     * service is obtained needs to be made only here.
     */
    private TransferService getService() {
        return service;
    }
}
