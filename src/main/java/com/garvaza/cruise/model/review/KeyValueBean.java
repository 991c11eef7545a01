/*
 * One key and value pair, both strings; each breakdown bean subclass reuses it unchanged.
 */
package com.garvaza.cruise.model.review;

/**
 * 统计项: 一个名称及其数值 (星级、同行者、舱房等分布)
 */
public class KeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
