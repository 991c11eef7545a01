/*
 * Accepts a non-empty alias made only of CJK ideographs U+4E00 to U+9FA5, ASCII letters, digits
 * and _!@#$&*+=.|.
 */
package com.garvaza.cruise.pro.push;

import java.util.regex.Pattern;

/** Description: 极光推送别名校验: 字母、数字、下划线、汉字及 @!#$&*+=.| */
public class AliasValidator {
    private static final Pattern ALIAS_PATTERN = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValid(String alias) {
        return ALIAS_PATTERN.matcher(alias).matches();
    }
}
