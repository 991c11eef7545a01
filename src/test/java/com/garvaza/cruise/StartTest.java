/*
 * Drives the app's launch path under Robolectric, with native graphics on a fixed 360x640dp xhdpi
 * screen, against the backend that TestBackend runs. It launches the activity named by the
 * package's launch intent and follows each activity's next started intent. Along the way it pages
 * through the guide, clicks each main tab until its expected text appears, and opens the drawer.
 * It then checks that a second launch skips the guide. The helpers share one pattern, idling the
 * main looper and polling with TestBackend.waitFor, because results arrive from other threads.
 */
package com.garvaza.cruise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.pro.general.guide.GuideActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The program's start as its host runs it: the manifest's launcher, Splash, the guide on a version's
 * first run, MainActivity with its tabs and drawer; each screen is drawn to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void launcherShowsGuideOnFirstRunThenMainWithItsTabs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launcher);
        // The splash's version label must equal the installed package's versionName.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                ((TextView) splash.findViewById(R.id.version_tv)).getText().toString());
        shoot(splash, "splash");

        // On this first run, the splash must hand over to the guide.
        Intent next = next(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = launch(next);
        final ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        View start = null;
        // Each page is shown without animation. The test then waits until that page's image is
        // loaded before drawing it. start ends up holding the last page's start view, which must
        // be visible.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            final View shown = shownPage(pager);
            TestBackend.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((ImageView) shown.findViewById(R.id.image)).getDrawable() != null;
                }
            });
            shoot(guide, "guide" + page);
            start = shown.findViewById(R.id.start);
        }
        assertEquals(View.VISIBLE, start.getVisibility());
        // Clicking start makes the guide start its next activity, which next(guide) then picks up.
        start.performClick();

        Activity main = launch(next(guide));
        assertTrue(main instanceof MainActivity);
        ViewGroup host = (ViewGroup) main.findViewById(R.id.host);
        // Tabs in MainActivity's order: home, reviews, feed, matches, me; what each shows from the backend.
        int[] tabs = {R.id.tab_discover, R.id.tab_ota, R.id.tab_find, R.id.tab_fine, R.id.tab_order};
        // shows[i] is text that tab i's page must display once its backend data has loaded.
        String[] shows = {"蔚蓝星辰号", "第一次坐邮轮", "三月的日韩航线", "上海-福冈-济州-上海", "登录"};
        shoot(main, "main");
        for (int tab = 0; tab < tabs.length; tab++) {
            main.findViewById(tabs[tab]).performClick();
            // Relies on host's children being in tab order, so child i is the page for tab i.
            final View page = host.getChildAt(tab);
            final String text = shows[tab];
            TestBackend.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits until the page is on screen and some visible TextView under it
                    // contains the text.
                    return page.isShown() && shows(page, text);
                }
            });
            shoot(main, "main_tab" + tab);
        }
        // Goes back to the first tab before opening the user-centre drawer.
        main.findViewById(R.id.tab_discover).performClick();
        main.findViewById(R.id.usercenter).performClick();
        final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        final Activity shown = main;
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Each poll advances the looper clock by 100 ms so the drawer's slide moves
                // forward; idling alone would not advance its time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                shoot(shown, "main_drawer"); // the drawer slides in as the screen is drawn
                return drawer.isDrawerOpen(GravityCompat.START);
            }
        });
        // Draws again once the drawer is fully open, replacing the mid-slide images saved during
        // polling.
        shoot(main, "main_drawer");

        // The next run of the same version goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), next(launch(launcher)).getComponent().getClassName());
    }

    /**
     * Loads the class the intent names and runs it through setup with that intent, so its extras
     * reach the activity.
     */
    private static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that from starts next (Splash starts it from its own thread after its wait). */
    private static Intent next(final Activity from) throws Exception {
        // A one-element array lets the anonymous Callable hand the intent back out.
        final Intent[] next = new Intent[1];
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is seen once.
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** The page the pager shows, once the main looper has run. */
    public static View shownPage(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the scroll offset. For example,
            // in a 720px-wide pager with no margins, page 2 sits at left 1440 when scrollX is
            // 1440.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    private static boolean shows(View view, String text) {
        // Depth-first search in which only a shown TextView containing the text matches. A view
        // that is neither a TextView nor a ViewGroup never matches.
        if (view instanceof TextView) return view.isShown() && ((TextView) view).getText().toString().contains(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void shoot(Activity activity, String name) throws Exception {
        // Idles the looper first so pending layout and posted work finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
