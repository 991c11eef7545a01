/* Stand-in for cn.jpush.android.api.JPushInterface (not served here): there is no push service
 * here, so init has nothing to set up; setAliasAndTags stores the alias and tags in the preferences
 * "jpush_standin" and reports success to the callback on the main thread. The EXTRA_* keys are the
 * extras a notification intent carries; openNotification is the push service's side of a tapped
 * notification: it opens the app's screen for ACTION_NOTIFICATION_OPENED with those extras.
 * Written from the app's calls (init from BaseApplication's set-up). */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences.Editor editor = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit();
        editor.putString("alias", alias);
        editor.putStringSet("tags", tags == null ? new HashSet<String>() : tags);
        editor.apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    /** A notification the user tapped: the app's screen for it is opened with its title, alert and extras. */
    public static void openNotification(Context context, String title, String alert, String extras) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
