/*
 * Receives progress updates and the final summary from PhotoUploader.
 */
package com.garvaza.cruise.pro.evaluate.write;

public interface UploadCallback {
    public void onProgress(final String message, final int total, final int current);

    public void showMessage(String message);
}
