/*
 * Converts dash-separated dates to and from their 年月日 form, shifts a date by days into a month-day
 * string, and reads today's date from the default Calendar.
 */
package com.garvaza.cruise.util;

import java.util.Calendar;

public class DateUtils {
    public static String toChineseDate(String date) {
        if (date != null) {
            String[] p = date.split("-");
            // Only strings with exactly three dash parts are converted; other strings, and null,
            // are returned unchanged. Parts are neither padded nor validated.
            if (p.length == 3) {
                date = p[0] + "年" + p[1] + "月" + p[2] + "日";
            }
        }
        return date;
    }

    public static String fromChineseDate(String date) {
        if (date != null) {
            // The first two markers become dashes and 日 is removed, reversing toChineseDate.
            return date
                    .replace("年", "-").replace("月", "-").replace("日", "");
        }
        return date;
    }

    public static String addDaysToMonthDay(String date, int days) {
        String result = date;
        String[] p = date.split("-");
        if (p.length == 3) {
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, hence the minus one. The date must not be null, and
            // a non-numeric part throws NumberFormatException.
            c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            // add rolls over into the next month or year, so January 31 plus 1 gives "02-01". The
            // year is not part of the output.
            c.add(Calendar.DAY_OF_MONTH, days);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);

            result = (month < 10 ? "0" + month : String.valueOf(month)) + "-"
                    + (day < 10 ? "0" + day : String.valueOf(day));
        }

        return result;
    }

    public static int[] getTodayYmd() {
        Calendar c = Calendar.getInstance();

        // The month here is zero-based, unlike the padded one-based month that addDaysToMonthDay
        // returns.
        return new int[] {
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        };
    }
}
