package com.weltetor.loc.transfer.adapter;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.util.Map;

/**
 * 模块接口，管理任务状态
 */
@ServiceInterface
public interface TransferService {

    /**
     * 任务开始
     */
    void start();

    /**
     * 业务分发事件
     */
    void dispatchEvent(int eventType, Map<String, String> params);

    /**
     * 通知事件
     */
    void notifyEvent(int eventType, Map<String, String> params);

    /**
     * 任务停止
     */
    void stop();

    /**
     * 改变交通状态，通知监听
     *
     * @param stage STATE_IDLE，STATE_READY，STATE_BUSY，STATE_STARTED，STATE_RUNNING，STATE_PAUSED，STATE_STOPPED，STATE_ERROR，STATE_RELEASED
     */
    void changeState(int stage);

    /**
     * 添加事件回调
     *
     * @param callback 回调
     */
    void addEventCallback(EventCallback callback);

    /**
     * 移除事件回调
     *
     * @param callback 回调
     */
    void removeEventCallback(EventCallback callback);

    /**
     * 添加状态监听
     *
     * @param listener 监听
     */
    void addListener(TransferListener listener);

    /**
     * 移除状态监听
     *
     * @param listener 监听
     */
    void removeListener(TransferListener listener);

    /**
     * 设置结果回调
     *
     * @param callback 回调
     */
    void setResultCallback(ResultCallback callback);

}
