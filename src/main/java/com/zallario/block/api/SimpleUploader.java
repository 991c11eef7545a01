/*
 * Sends a whole file in one multipart POST to a URL built from strings[9] and the bucket name.
 * upload checks its four string arguments, builds the body from h.a(file) plus the key id and
 * signature fields, and wraps it for progress when a listener is given. The request runs on the
 * calling thread through a shared static client. A 200 reply yields the file id from the JSON body
 * after a success callback; any other status gives a failure callback and a thrown exception
 * carrying the server's reason.
 */
package com.zallario.block.api;

import cn.jpush.im.android.e.h;

import com.zallario.block.api.http.ProgressBody;
import com.zallario.block.api.listener.ProgressListener;
import com.zallario.block.api.listener.ResultCallback;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONObject;

/**
 * 以 multipart 表单直接上传文件的类
 */
public class SimpleUploader {

    /**
     * Table of field names, messages, the charset, the URL prefix and JSON keys used by upload.
     */
    private static final String[] strings = new String[]{decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode("")};

    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * 按位异或还原类中使用的字符串
     */
    private static String decode(String encoded) {
        // Same XOR scheme as the other classes but with keys 28, 101, 53, 20 and 33, so index 3
        // uses key 20.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * Sets the shared client's timeouts; with redirects off, a 3xx reply is not followed and falls
     * into the non-200 failure branch.
     */
    public SimpleUploader() {
        httpClient.setConnectTimeout(10 * 1000);
        httpClient.setResponseTimeout(30 * 1000);
        httpClient.setEnableRedirects(false);
    }

    public String upload(String accessKeyId, String signature, String bucketName, String file,
                         ProgressListener progressListener, ResultCallback resultCallback) throws Exception {
        String newUri;
        // Checks run in the order bucket, file, key id, signature; the first empty one throws
        // before any request, and the callback is not called.
        if (bucketName == null || bucketName.equals("")) {
            throw new Exception(strings[11]);
        }
        if (file == null || file.equals("")) {
            throw new Exception(strings[10]);
        }
        if (accessKeyId == null || accessKeyId.equals("")) {
            throw new Exception(strings[2]);
        }
        if (signature == null || signature.equals("")) {
            throw new Exception(strings[6]);
        }
        newUri = strings[9] + bucketName + "";
        HttpPost httpPost = new HttpPost(newUri); // 新建请求
        // 构建 multipart 请求
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        // 和其他可能的字段拼装成一个 entity 对象
        reqEntity.addPart(strings[8], new org.apache.http.entity.mime.content.ByteArrayBody(h.a(file), strings[0], strings[8]));
        reqEntity.addPart(strings[5], new StringBody(accessKeyId));
        reqEntity.addPart(strings[3], new StringBody(signature));
        // 设置进去
        if (progressListener != null) {
            // Progress starts at 0 and its total is the file's length on disk.
            httpPost.setEntity(new ProgressBody(reqEntity, progressListener, 0, new File(file).length()));
        } else {
            httpPost.setEntity(reqEntity);
        }
        HttpResponse resp = httpClient.getHttpClient().execute(httpPost);
        int statusCode = resp.getStatusLine().getStatusCode();
        String ret = EntityUtils.toString(resp.getEntity());
        // Every status other than 200, including 201, is a failure, and the body must then be JSON
        // holding strings[4].
        if (statusCode != 200) {
            String errReason = new JSONObject(ret).getString(strings[4]);
            // Turns the reason into bytes and back with the same charset strings[1].
            errReason = new String(errReason.getBytes(strings[1]), strings[1]);
            Exception ex = new Exception(errReason);
            // 返回失败
            resultCallback.result(false, statusCode, "");
            throw ex;
        }
        // A 200 body must be JSON holding the file id under strings[7].
        String fileId = new JSONObject(ret).getString(strings[7]);
        // 返回成功
        resultCallback.result(true, statusCode, "");
        return fileId;
    }

}
