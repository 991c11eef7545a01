package com.zallario.block.api.listener;

/**
 * 上传结束时的回调
 */
public interface ResultCallback {

    /**
     * @param isComplete 是否上传成功
     * @param statusCode HTTP 状态码
     * @param result     服务端返回的内容
     */
    void result(boolean isComplete, int statusCode, String result);

}
