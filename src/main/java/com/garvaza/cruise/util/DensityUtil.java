package com.garvaza.cruise.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 尺寸与时间换算工具
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入
     *
     * @param context
     * @param dpValue dp值
     * @return 像素值
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕尺寸（像素）
     *
     * @param activity
     * @return x为宽，y为高
     */
    public static Point getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 计算截止时间
     *
     * @param pattern  时间格式
     * @param time     起始时间
     * @param duration 时长（毫秒）
     * @return 截止时间（毫秒），时间无法解析时返回0
     */
    public static long calcDeadline(String pattern, String time, long duration) {
        try {
            Date start = new SimpleDateFormat(pattern).parse(time);
            return start.getTime() + duration;
        } catch (ParseException e) {
            return 0;
        }
    }
}
