/*
 * Base64 helpers that use the URL-safe alphabet with no line breaks; encodeString first turns text
 * into bytes with the charset restored by decode.
 */
package com.zalneren.android.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * base64 编码类
 */
public final class Base64Codec {
    private static final String charset = decode("");

    /**
     * 按位异或还原类中使用的字符串
     */
    private static String decode(String encoded) {
        // Same XOR scheme as the other classes but with keys 53, 93, 92, 101 and 73.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * 返回一个 {@link String} 的编码结果
     * @param src 原始的 {@link String} 内容
     * @return 编码后的结果
     */
    public static String encodeString(String src) {
        String result = null;
        try {
            // If the charset is not supported, the stack trace is printed and null is returned.
            result = encode(src.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回一个字节数组的编码结果
     * @param input 原始的内容
     * @return 编码后的结果
     */
    public static String encode(byte[] input) {
        // URL_SAFE puts - and _ in place of + and /, and NO_WRAP leaves out line breaks; = padding
        // is kept.
        return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP);
    }

}
