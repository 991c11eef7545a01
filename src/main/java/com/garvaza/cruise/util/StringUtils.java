package com.garvaza.cruise.util;

import android.util.Base64;

public class StringUtils {

    /**
     * base64解码并解析html文档
     * @param text
     * @return
     */
    public static String decodeBase64(String text){
        // Invalid Base64 input makes Base64.decode throw IllegalArgumentException.
        byte[] decoded = Base64.decode(text, Base64.DEFAULT);
        // Bytes are decoded with the platform default charset.
        String decodedText = new String(decoded);
        return htmlToText(decodedText);
    }

    /**
     * 解析html文档
     * @param text
     * @return
     */
    public static String htmlToText(String text){
        if(StringUtils.isEmpty(text))
            return "";
        // Only self-closing breaks such as "<br/>" or "<BR />" become newlines; a plain "<br>" or
        // mixed-case "<Br/>" is left as is. "a<br />b&nbsp;c" gives "a\nb c".
        return text.replaceAll("<br[^/>]*/>|<BR[^/>]*/>", "\n").replaceAll("&nbsp;", " ");
    }

    /**
     * 判断字符串是否为空
     * @param text
     * @return
     */
    public static boolean isEmpty(String text) {
        return (text == null || text.isEmpty());
    }

    /**
     * 判断字符串是否表示true
     * @param text
     * @return
     */
    public static boolean isTrue(String text) {
        // Only "true", "True" and "TRUE" count; "tRue" and null give false.
        return (text == null ? false : (text.equals("true") || text.equals("True") || text.equals("TRUE")) ? true : false);
    }

    /**
     * 判断email合法性
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        // Any string containing '@' passes, even "@" alone.
        return (email == null ? false : email.contains("@"));
    }

    /**
     * 字符串转Float
     * @param value
     * @return
     */
    public static Float parseFloat(String value) {
        // The fallback when parsing fails: "abc" gives 0.0.
        Float i = 0.0f;
        try {
            i = Float.valueOf(value);
        } catch (NumberFormatException | NullPointerException e) {
            ToastUtils.logDebug("NumberFormatException", e.toString());
        }

        return i;
    }

    /**
     * 字符串转整型
     * @param value
     * @return i
     */
    public static Integer parseInt(String value) {
        // Null, empty, decimal or out-of-range input returns 0; "1.5" and "3000000000" both give
        // 0.
        int i = 0;
        try {
            i = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            ToastUtils.logDebug("NumberFormatException", e.toString());
        }
        return i;

    }
}
