/*
 * Builds the values a chunked upload needs from a parameter map. The policy is the map's JSON,
 * encoded as Base64 without line breaks. The signature is taken over the key-sorted parameters
 * followed by a secret. The chunk count is a ceiling division of the file's length.
 */
package com.zallario.block.api;

import android.util.Base64;

import cn.jpush.im.android.e.o;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 分块上传所需的 policy、签名与分块数
 */
public class UploadUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 参数的 JSON 经 Base64 编码即为 policy
     */
    public static String getPolicy(HashMap<String, Object> map) {
        String json = new JSONObject(map).toString();
        return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * 参数按键名排序后依次拼接键与值，末尾接上密钥，取其 MD5 即为签名
     */
    public static String getSignature(HashMap<String, Object> map, String secret) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy orders entries by key, so the signature does not depend on HashMap
        // iteration order. A null key makes this copy throw NullPointerException, and a null value
        // is appended as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(map).entrySet()) {
            builder.append(entry.getKey()).append(entry.getValue());
        }
        builder.append(secret);
        return o.a(builder.toString().getBytes(UTF_8)).toLowerCase();
    }

    /**
     * 按分块大小计算文件的分块数，最后一块可不满
     */
    public static int getChunkCount(File file, int chunkSize) {
        // Rounds up. A 10-byte file with chunkSize 4 gives (10+3)/4 = 3 chunks, and an empty file
        // gives 0. A chunkSize of 0 throws ArithmeticException.
        return (int) ((file.length() + chunkSize - 1) / chunkSize);
    }

}
