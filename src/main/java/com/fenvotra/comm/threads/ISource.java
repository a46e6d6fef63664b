/*
 * Contract for one server request: CallSource performs it, getResult and sendMessage expose its
 * reply, and getRequestID gives its ID.
 */
package com.fenvotra.comm.threads;

import com.fenvotra.model.http.BaseRspModel;

public interface ISource {

    /**
     * 调用业务类消息方法
     */
    void CallSource();

    /**
     * 获取处理结果
     * 
     * @return
     */
    public <T extends BaseRspModel> T getResult();

    /**
     * 发送消息
     */
    public void sendMessage();

    /**
     * 获取Handler返回的消息号
     * 
     * @return
     */
    public int getRequestID();
}
