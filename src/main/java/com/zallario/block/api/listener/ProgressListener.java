package com.zallario.block.api.listener;

/**
 * 上传进度的回调
 */
public interface ProgressListener {

    /**
     * @param transferredBytes 已上传的字节数
     * @param totalBytes       文件的总字节数
     */
    void transferred(long transferredBytes, long totalBytes);

}
