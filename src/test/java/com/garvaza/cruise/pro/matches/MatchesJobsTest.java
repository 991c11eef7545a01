/*
 * Robolectric tests that drive the sailing-group screens against the data served by the
 * TestBackend rule. They tap list rows, follow each started intent into the next screen, and check
 * the chat that opens after joining. Every test uses the same helpers. tapRow lays a list out and
 * clicks a row. waitForStart polls until a screen has started an activity. next then takes that
 * intent and builds the started activity from it. sendInChat checks the chat title and sends one
 * message. waitForStart only peeks at the intent, so next must come after it to consume it.
 */
package com.garvaza.cruise.pro.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import cn.jpush.im.android.api.JMessageClient;
import io.jchat.android.chatting.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class MatchesJobsTest {

    /**
     * The backend rule is a public field, as JUnit requires of a Rule.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Lays the list out until a row holds this text (or, for null, a picked day cell), then taps that row. */
    static void tapRow(final RecyclerView list, final String text) throws Exception {
        // A one-element array lets the anonymous Callable store the row it found, because captured
        // locals must be effectively final.
        final View[] row = new View[1];
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The list is measured and laid out on every poll, at a fixed 720 by 4000 pixels.
                // This makes it bind child views for adapter data that may only arrive after the
                // first poll.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    ArrayList<View> found = new ArrayList<View>();
                    if (text != null) {
                        child.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                    }
                    // With null text the row must be a CalendarViewHolder whose day cell is
                    // selected, so the null form only fits calendar lists. The loop does not
                    // break, so the last matching child is the one clicked.
                    if (text != null ? !found.isEmpty() : ((CalendarViewHolder) list.getChildViewHolder(child)).dayText.isSelected()) {
                        row[0] = child;
                    }
                }
                return row[0] != null;
            }
        });
        // Reached once the poll has returned true, which happens only when row[0] has been set.
        row[0].performClick();
    }

    /** The activity the screen started, built from the intent it passed. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity consumes the intent, so a second call returns the following start
        // or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started component is checked before anything is built, so a wrong screen fails here
        // rather than inside setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned activity is already showing.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The chat opened on joining shows the sailing's group, and what is sent there shows in it. */
    static void sendInChat(final ChatActivity chat, String title) throws Exception {
        // The chat views are looked up by name because their ids come from the chat library's
        // resources, not this app's R class.
        final TextView titleView = chat.findViewById(chat.getResources().getIdentifier("jmui_title", "id", chat.getPackageName()));
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The title only counts as filled once it has text. Until then, the comparison
                // below could see an empty view.
                return titleView.getText().length() > 0;
            }
        });
        assertEquals(title, titleView.getText().toString());
        ((EditText) chat.findViewById(chat.getResources().getIdentifier("jmui_chat_input", "id", chat.getPackageName()))).setText("同行的朋友好");
        chat.findViewById(chat.getResources().getIdentifier("jmui_send_button", "id", chat.getPackageName())).performClick();
        ListView messages = chat.findViewById(chat.getResources().getIdentifier("jmui_chat_list", "id", chat.getPackageName()));
        // Exactly one row is expected, so the group's chat has to start out empty.
        assertEquals(1, messages.getCount());
    }

    private static MatchesFragment openTab(MainActivity main) {
        main.findViewById(R.id.tab_fine).performClick();
        // Idling the main looper runs the pending fragment transaction, so the tab's fragment is
        // attached and visible before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchesFragment && fragment.isVisible()) {
                return (MatchesFragment) fragment;
            }
        }
        throw new AssertionError("no sailing groups tab");
    }

    private static void waitForStart(final Activity activity) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Peeking leaves the intent in place for next() to consume.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
    }

    @Test
    public void sailingGroupsTabJoinsASailingAndOpensItsChat() throws Exception {
        // user 2 was signed in to the app and IM, and signed out
        BaseApplication.getInstance().login("2");
        // User 2 also signs in to IM before signing out. The last assertion then shows that
        // joining signs IM in again as user 1.
        JMessageClient.login("uid_2", "JMESSAGE_PASSWORD", null);
        BaseApplication.getInstance().logout();
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchesFragment tab = openTab(main);

        // the sailing of topic 1, which user 1 has not joined
        tapRow(tab.recyclerView, "蔚蓝星辰号");
        // Tapping a sailing the user has not joined shows a dialog while the join request runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The back key closes that dialog and leaves MainActivity running, as the next two checks
        // show.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        waitForStart(main);
        ChatActivity chat = next(main, ChatActivity.class);
        // The chat is opened for topic 1, passed as the string extra ident_topics.
        assertEquals("1", chat.getIntent().getStringExtra("ident_topics"));
        // The expected title is the ship name followed by the sailing date written in year, month
        // and day form.
        sendInChat(chat, "蔚蓝星辰号 2027年03月15日");
        assertEquals("uid_1", JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void findASailingByBrandShipAndCalendarDayThenJoin() throws Exception {
        BaseApplication.getInstance().login("1");
        ShipSelectorActivity brands = Robolectric.buildActivity(ShipSelectorActivity.class).setup().get();
        tapRow((RecyclerView) brands.findViewById(R.id.recycler_list), "北辰邮轮");
        ShipSelector2Activity ships = next(brands, ShipSelector2Activity.class);
        tapRow((RecyclerView) ships.findViewById(R.id.recycler_list), "北辰远航号");
        MatchesSearchActivity search = next(ships, MatchesSearchActivity.class);

        search.findViewById(R.id.button_date).performClick();
        final MatchesCalendarActivity calendar = next(search, MatchesCalendarActivity.class);
        // on to the month of the ship's sailing, each month once its days are shown
        while (calendar.year * 100 + calendar.month < 202705) {
            TestBackend.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // More than 14 items means the month's day cells have loaded, beyond the heads
                    // and the first week.
                    return calendar.calendarAdapter.getItemCount() > 14;
                }
            });
            // Clearing before moving on makes the next wait see the new month's items rather than
            // the old ones.
            calendar.calendarAdapter.clear();
            calendar.findViewById(R.id.button_next).performClick();
        }
        tapRow(calendar.recyclerView, null);
        // Choosing a day finishes the calendar.
        assertTrue(calendar.isFinishing());
        // under the heads, the week of Saturday 1 May, then the sailing day 2 drawn unlike day 3
        assertEquals("1", calendar.calendarAdapter.items.get(13).getRouteDays());
        CalendarViewHolder sailing = (CalendarViewHolder) calendar.recyclerView.findViewHolderForAdapterPosition(14);
        CalendarViewHolder plain = (CalendarViewHolder) calendar.recyclerView.findViewHolderForAdapterPosition(15);
        assertEquals("2 3", sailing.dayText.getText() + " " + plain.dayText.getText());
        assertNotEquals(sailing.dayText.getCurrentTextColor(), plain.dayText.getCurrentTextColor());
        assertNotEquals(((ColorDrawable) sailing.container.getBackground().getCurrent()).getColor(),
                ((ColorDrawable) plain.container.getBackground().getCurrent()).getColor());
        // Robolectric does not deliver results between these separately built activities, so the
        // calendar's result intent is handed to the search screen by hand.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // The date button then shows the chosen month in year and month form.
        assertEquals("2027年5月", ((TextView) search.findViewById(R.id.button_date)).getText().toString());

        tapRow(search.recyclerView, "北辰远航号");
        waitForStart(search);
        sendInChat(next(search, ChatActivity.class), "北辰远航号 2027年05月02日");
    }

    /** Sailing group 2 takes two members (user 1 is one): user 2 gets in, user 3 is told it is full and no chat opens. */
    @Test
    public void aFullSailingGroupOpensNoChat() throws Exception {
        BaseApplication.getInstance().login("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(openTab(main).recyclerView, "北辰远航号");
        waitForStart(main);
        // The chat intent from user 2's join is consumed here. The null check at the end can then
        // only see a start caused by user 3.
        shadowOf(main).getNextStartedActivity();

        BaseApplication.getInstance().login("3");
        tapRow(openTab(main).recyclerView, "北辰远航号");
        // The wait ends once the join dialog has closed, which means the refused join has come
        // back.
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals("人数已满", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
