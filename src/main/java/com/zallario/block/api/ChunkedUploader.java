/*
 * Uploads a file to the server in 524288-byte pieces through three steps that share this object's
 * fields. upload first posts the caller's policy and signature as a form and reads back an upload
 * id, a signing key and an array whose zero entries mark the pieces the server still lacks.
 * uploadChunks then sends those pieces in ascending order, each with its own signed policy
 * carrying the piece index, an expiry one minute ahead and the value o.a gives for the piece
 * bytes. Finally a signed completion form is posted, a 302 answer is followed with a GET, and the
 * outcome goes to resultCallback. Every POST passes through postEntity, which turns the HTTP reply
 * into JSON holding the status code; upload sets the file, listeners, chunk count, id and key, so
 * one instance carries one upload at a time.
 */
package com.zallario.block.api;

import cn.jpush.im.android.e.o;

import com.zallario.block.api.http.ProgressBody;
import com.zallario.block.api.listener.ProgressListener;
import com.zallario.block.api.listener.ResultCallback;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用分块上传方式的类
 */
public class ChunkedUploader {
    /**
     * Content type given to the multipart body of every piece.
     */
    public static final String mimeType = decode("");
    /**
     * Table of form field names, JSON keys and header names used by the requests; entry 16 is the
     * prefix that buildUrl puts before the server URL.
     */
    private static final String[] strings = new String[]{decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")};

    /**
     * One client shared by all instances; each constructor call rewrites its settings, and only
     * its underlying HttpClient is used, synchronously.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    private String uploadId;

    private String uploadKey;

    private String serverUrl;

    private String baseUrl = strings[16];

    private long expireTime; // 有效期为 1 分钟，从每次签名时算起

    /**
     * Number of pieces, computed in upload with the same 524288 size as the read buffer; used to
     * spot the last piece and to count pieces already on the server.
     */
    private int chunkCount;

    private File file;

    private ProgressListener progressListener = null;

    private ResultCallback resultCallback = null;

    /**
     * 按位异或还原类中使用的字符串
     */
    private static String decode(String encoded) {
        // Each character is XORed with one of five keys picked by its index modulo 5, so index 7
        // gives 7 % 5 = 2 and uses key 47; the result is interned.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public ChunkedUploader(String serverUrl) {
        this.serverUrl = serverUrl;
        // Redirects are turned off so that a 302 reaches postEntity and complete can follow it
        // itself.
        httpClient.setConnectTimeout(10 * 1000);
        httpClient.setResponseTimeout(30 * 1000);
        httpClient.setEnableRedirects(false);
    }

    /**
     * 构造 URL
     */
    private String buildUrl(String ele) {
        return baseUrl + ele + "";
    }


    /**
     * Opens the upload: policy and signature go as URL-encoded fields under the same two names
     * that the piece and completion requests use.
     */
    private JSONObject postForm(String policy, String signature) throws IOException, JSONException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        NameValuePair policyParam = new BasicNameValuePair(strings[3], policy);
        NameValuePair signatureParam = new BasicNameValuePair(strings[2], signature);
        params.add(policyParam);
        params.add(signatureParam);
        final HttpEntity entityForm = new UrlEncodedFormEntity(params);
        return postEntity(entityForm, buildUrl(serverUrl));
    }

    /**
     * 对单个分片进行网络请求
     */
    private JSONObject postChunk(HashMap<String, Object> map, byte[] chunk, long uploadedBytes, long fileSize) throws IOException, JSONException {
        // Policy and signature are rebuilt from the map for every piece and signed with the key
        // from the first reply, so the map must already hold this piece's index and expiry.
        String policy = UploadUtils.getPolicy(map);
        String signature = UploadUtils.getSignature(map, uploadKey);
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        entity.addPart(strings[5], new org.apache.http.entity.mime.content.ByteArrayBody(chunk, mimeType, strings[4]));
        entity.addPart(strings[3], new StringBody(policy));
        entity.addPart(strings[2], new StringBody(signature));
        // With a listener, the body is wrapped so progress covers the whole file: the third piece
        // after two finished ones starts at 1048576 of file.length().
        return progressListener != null ? postEntity(new ProgressBody(entity, progressListener, uploadedBytes, fileSize), buildUrl(serverUrl)) : postEntity(entity, buildUrl(serverUrl));
    }

    /**
     * Turns any reply into JSON with the status code under strings[1]. A 302 keeps only the
     * strings[0] header; 200 and 201 return the server's JSON; other codes keep the error code
     * strings[8] when present, the strings[7] header and the message strings[6]. Callers treat the
     * strings[8] key or a status of 400 or more as failure.
     */
    private JSONObject postEntity(HttpEntity entity, String uploadUrl) throws IOException, JSONException {
        JSONObject resp = new JSONObject();
        HttpClient httpClient = ChunkedUploader.httpClient.getHttpClient();
        HttpPost post = new HttpPost(uploadUrl);
        post.setEntity(entity);
        HttpResponse response = httpClient.execute(post);
        int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode == 302) {
            resp.put(strings[1], statusCode);
            resp.put(strings[0], response.getHeaders(strings[0])[0].getValue());
        } else {
            // Bodies of non-302 replies are parsed as JSON, so a body that is not JSON raises
            // JSONException to the caller.
            String result = EntityUtils.toString(response.getEntity());
            JSONObject respJson = new JSONObject(result);

            if (statusCode == 200 || statusCode == 201) {
                respJson.put(strings[1], statusCode);
                resp = respJson;
            } else {
                if (respJson.has(strings[8])) {
                    resp.put(strings[8], respJson.getInt(strings[8]));
                }
                resp.put(strings[1], statusCode);
                // Expects this header on error replies; without it the [0] index throws.
                resp.put(strings[7], response.getHeaders(strings[7])[0].getValue());
                resp.put(strings[6], respJson.getString(strings[6]));
            }
        }
        return resp;
    }

    /**
     * 遍历所有分片，对未上传成功的进行上传；某片被拒绝时回调失败并返回 false
     */
    private boolean uploadChunks(TreeSet<Integer> chunkList) throws IOException, JSONException {
        // 临时缓存区
        byte[] buffer = new byte[524288];
        RandomAccessFile raf = null;
        JSONObject ret;
        try {
            raf = new RandomAccessFile(file, "");
            // Index of the piece at which the file pointer now sits.
            int next = 0;
            HashMap<String, Object> map = new HashMap<String, Object>();
            // 分片上传参数
            map.put(strings[11], uploadId);
            // Pieces the server already holds, used as the progress starting point: 5 pieces with
            // {1, 3} missing gives 3.
            int uploadedChunkCount = chunkCount - chunkList.size();
            // 遍历未上传的分片列表
            for (Integer chunkIndex : chunkList) {
                // Moves the file pointer forward by reading and discarding whole pieces between
                // the last one sent and this one; with next 2 and chunkIndex 3 that is one read.
                // This needs the TreeSet's ascending order.
                for (int i = 0; i < chunkIndex - next; i++) {
                    raf.read(buffer, 0, 524288);
                }
                int rc = raf.read(buffer, 0, 524288);
                // End of file means the server asked for a piece past the end of the file.
                if (rc == -1) {
                    throw new IndexOutOfBoundsException(strings[13]);
                }
                next = chunkIndex + 1;
                map.put(strings[15], chunkIndex);
                // Each piece is a separately signed request, so its expiry is renewed right before
                // signing.
                expireTime = Calendar.getInstance().getTimeInMillis() + 60 * 1000;
                map.put(strings[10], expireTime);
                // The last piece can be shorter than the buffer, so it is copied to an array of
                // exactly rc bytes; this keeps bytes left over from the previous read out of both
                // its digest and its body.
                if (chunkIndex == chunkCount - 1) {
                    byte[] lastChunk = new byte[rc];
                    System.arraycopy(buffer, 0, lastChunk, 0, rc);
                    map.put(strings[14], o.a(lastChunk).toLowerCase());
                    ret = postChunk(map, lastChunk, 524288L * uploadedChunkCount, file.length());
                } else {
                    map.put(strings[14], o.a(buffer).toLowerCase());
                    ret = postChunk(map, buffer, 524288L * uploadedChunkCount, file.length());
                }
                int statusCode = ret.getInt(strings[1]);
                // Any status below 400 counts as sent. On failure the callback gets the reply JSON
                // and the remaining pieces are not sent.
                if (statusCode < 400) {
                    uploadedChunkCount++;
                } else {
                    resultCallback.result(false, statusCode, ret.toString());
                    return false;
                }
            }
        } finally {
            // The file is closed on every exit, including thrown exceptions.
            if (raf != null) {
                raf.close();
            }
        }
        return true;
    }

    /**
     * Follows a redirect target with a GET; the body must be JSON, and the status and the URL are
     * added under the keys postEntity uses for a redirect.
     */
    private JSONObject getJson(String url) throws IOException, JSONException {
        HttpResponse response = null;
        HttpGet get = new HttpGet(url);
        response = httpClient.getHttpClient().execute(get);
        int statusCode = response.getStatusLine().getStatusCode();
        String result = EntityUtils.toString(response.getEntity());
        JSONObject json = new JSONObject(result);
        json.put(strings[1], statusCode);
        json.put(strings[0], url);
        return json;
    }

    /**
     * Posts the completion form. It succeeds after a 302 only if the follow-up GET returns 200;
     * without a 302, the reply counts as failed only when it carries the error key strings[8].
     */
    private void complete(String policy, String signature) throws IOException, JSONException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        NameValuePair policyParam = new BasicNameValuePair(strings[3], policy);
        NameValuePair signatureParam = new BasicNameValuePair(strings[2], signature);
        params.add(policyParam);
        params.add(signatureParam);
        final HttpEntity entityForm = new UrlEncodedFormEntity(params);
        JSONObject result = postEntity(entityForm, buildUrl(serverUrl));
        // 处理 302 跳转
        int statusCode = result.getInt(strings[1]);
        if (statusCode == 302) {
            result = getJson(result.getString(strings[0]));
            statusCode = result.getInt(strings[1]);
            if (statusCode != 200) {
                resultCallback.result(false, statusCode, result.toString());
                return;
            }
        } else if (result.has(strings[8])) {
            resultCallback.result(false, statusCode, result.toString());
            return;
        }
        resultCallback.result(true, statusCode, result.toString());
    }

    /**
     * Runs on the calling thread and blocks until the upload ends; I/O and JSON errors are thrown
     * rather than passed to resultCallback.
     */
    public void upload(String policy, String signature, File file, ProgressListener progressListener, ResultCallback resultCallback) throws Exception {
        this.file = file;
        this.progressListener = progressListener;
        this.resultCallback = resultCallback;
        this.chunkCount = UploadUtils.getChunkCount(file, 524288);
        JSONObject ret = postForm(policy, signature);
        // An error key in the first reply means the upload was refused before any piece was sent.
        if (ret.has(strings[8])) {
            resultCallback.result(false, ret.getInt(strings[1]), ret.toString());
            return;
        } else {
            uploadId = ret.optString(strings[11]);
            uploadKey = ret.optString(strings[9]);
            // Position i of this array is zero when piece i must be sent, so [1,0,1,0] gives the
            // set {1, 3}.
            JSONArray chunkArray = ret.getJSONArray(strings[12]);
            TreeSet<Integer> chunkList = new TreeSet<Integer>();
            for (int i = 0; i < chunkArray.length(); i++) {
                if (chunkArray.getInt(i) == 0) {
                    chunkList.add(i);
                }
            }

            // An empty set means the server has every piece, so the upload goes straight to
            // completion.
            if (chunkList.size() != 0 && !uploadChunks(chunkList)) {
                return;
            }

            HashMap<String, Object> map = new HashMap<String, Object>();
            // 完成分片上传请求参数
            expireTime = Calendar.getInstance().getTimeInMillis() + 60 * 1000;
            map.put(strings[10], expireTime);
            map.put(strings[11], uploadId);
            // 构建表单请求
            String confirmPolicy = UploadUtils.getPolicy(map);
            String confirmSignature = UploadUtils.getSignature(map, uploadKey);
            // 发起完成分片上传的请求
            complete(confirmPolicy, confirmSignature);
        }
    }

}
