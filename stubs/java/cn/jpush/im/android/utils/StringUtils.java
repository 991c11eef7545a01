/* Stand-in for the IM SDK (not served here): string tests its HTTP client makes. */
package cn.jpush.im.android.utils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isHttpsUrl(String url) {
        return url != null && url.trim().toLowerCase(Locale.ROOT).startsWith("https://");
    }
}
