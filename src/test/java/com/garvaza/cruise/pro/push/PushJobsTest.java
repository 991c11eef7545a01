/*
 * Checks that the push alias follows the signed-in user. It also checks that opening a
 * notification routes to JPushNotificationActivity, which shows the notification's title, content
 * and extras. alias() reads the alias back from the private preferences file that the push client
 * writes.
 */
package com.garvaza.cruise.pro.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Returns null when no alias has ever been stored.
     */
    private static String alias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null);
    }

    @Test
    public void signInSetsTheAliasAndAnOpenedNotificationShowsItsContent() {
        BaseApplication.getInstance().login("1");
        // Signing in as user 1 sets the alias to that user's id.
        assertEquals("1", alias());

        Application app = RuntimeEnvironment.getApplication();
        // The arguments are the title, the content and a JSON extras string naming topic 1.
        JPushInterface.openNotification(app, "航期提醒", "您的航期即将启航", "{\"ident_topics\":\"1\"}");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving the intent through the package manager checks that the manifest maps it to the
        // notification screen.
        ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(JPushNotificationActivity.class.getName(), screen.activityInfo.name);
        JPushNotificationActivity activity = Robolectric.buildActivity(JPushNotificationActivity.class, intent).setup().get();
        // Each part is shown on its own line after its label, and the extras appear as the raw
        // JSON string.
        assertEquals("通知标题：航期提醒\n通知内容：您的航期即将启航\n附加信息：{\"ident_topics\":\"1\"}",
                ((TextView) activity.findViewById(R.id.content_txt)).getText().toString());
    }

    /** Sign-out sets the signed-out user's alias "0"; an alias the rule refuses is never set. */
    @Test
    public void aliasFollowsTheUserAndOnlyAValidOneIsSet() {
        BaseApplication.getInstance().login("2");
        BaseApplication.getInstance().logout();
        assertEquals("0", alias());

        JPushAliasManager manager = new JPushAliasManager();
        // An alias with a space is refused, as is the empty string set next, so the stored alias
        // stays "0".
        manager.setAlias("uid 2");
        manager.updateAlias(RuntimeEnvironment.getApplication());
        manager.setAlias("");
        manager.updateAlias(RuntimeEnvironment.getApplication());
        assertEquals("0", alias());
        // Letters, digits, an underscore and an @ are accepted, so this alias replaces "0".
        manager.setAlias("海风_2@cruise");
        // updateAlias applies the alias last given to setAlias.
        manager.updateAlias(RuntimeEnvironment.getApplication());
        assertEquals("海风_2@cruise", alias());
    }
}
