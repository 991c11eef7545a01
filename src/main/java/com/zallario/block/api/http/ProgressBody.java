/*
 * Wraps an HTTP entity so that writing it out reports a running byte count to a listener. The
 * count starts from the bytes already sent before this request. That way a chunk of a larger
 * upload reports progress against the whole file's total rather than against the chunk alone.
 */
package com.zallario.block.api.http;

import com.zallario.block.api.listener.ProgressListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 包装请求体，写出时回报上传进度
 */
public class ProgressBody extends HttpEntityWrapper {

    private final ProgressListener progressListener;

    // 本次请求之前已上传的字节数
    private final long uploadedBytes;

    private final long totalBytes;

    public ProgressBody(HttpEntity entity, ProgressListener progressListener, long uploadedBytes, long totalBytes) {
        super(entity);
        this.progressListener = progressListener;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        // A fresh counting stream is made on each writeTo call, so a repeated write starts
        // counting again from uploadedBytes.
        wrappedEntity.writeTo(new FilterOutputStream(outStream) {
            private long transferredBytes = uploadedBytes;

            // Overridden so a bulk write reaches the wrapped stream as one call.
            // FilterOutputStream's own version loops through write(int) and would call the
            // listener once per byte.
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // The count rises only after the underlying write returns, so a write that throws
                // is not reported. The listener runs synchronously on whichever thread calls
                // writeTo.
                out.write(b, off, len);
                transferredBytes += len;
                progressListener.transferred(transferredBytes, totalBytes);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                transferredBytes++;
                progressListener.transferred(transferredBytes, totalBytes);
            }
        });
    }

}
