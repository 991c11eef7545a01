package com.garvaza.cruise.util;

import java.util.List;

/**
 * 权限请求结果回调
 */
public interface PermissionCallback {
    /**
     * 全部权限已授予
     */
    void onComplete();

    /**
     * 有权限被拒绝
     *
     * @param granted 已授予的权限
     * @param denied  被拒绝的权限
     */
    void onResult(List<String> granted, List<String> denied);
}
