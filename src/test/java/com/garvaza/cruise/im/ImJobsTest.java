/*
 * Robolectric tests of the chat side of the app: a sailing group's chat, its info screen with
 * ship, route, member grid and a day/hour/minute countdown, leaving the group, and a custom
 * message that shows in the receiver's conversation list. Most tests walk screens in order: sign
 * in to the app and the chat client, build an activity from an intent, wait on a view's text,
 * click, then follow the started intent into the next activity with next. The countdown tests skip
 * real time by setting the info screen's day, hour and minute fields directly and calling onFinish
 * on a fresh timer.
 */
package com.garvaza.cruise.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.user.notif.NotifActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.jpush.im.android.api.JMessageClient;
import io.jchat.android.chatting.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    /**
     * As a JUnit rule, a fresh TestBackend wraps each test method, and the tests lean on its data,
     * such as user 1 being group 2's only member.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Fails fast if the last click started a different screen, then builds that screen from the
     * very intent that was started, so its extras carry over; setup() brings it to resumed and
     * visible.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reading the intent also removes it from the queue, so a later call sees the next started
        // screen instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The match is exact on the whole string, so extra spacing or a suffix never counts; the
     * view's text is read afresh each time the condition is called.
     */
    private static void waitForText(final TextView view, final String text) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.getText().toString().equals(text);
            }
        });
    }

    /** User 1, signed in to the app and to IM, in the chat of sailing group 2 (topic code 301), opens its info. */
    private static ChatMemberActivity openGroupInfo(ChatActivity[] chatOut) throws Exception {
        // Both sign-ins are needed: the app login for the app's own requests, the JMessageClient
        // login for the chat library, whose user name here is uid_ plus the app user id.
        BaseApplication.getInstance().login("1");
        JMessageClient.login("uid_1", "JMESSAGE_PASSWORD", null);
        // ident_topics 2 picks the group; the leave test later looks up the same group's
        // conversation as 301.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("ident_topics", "2")).setup().get();
        // The title comes from the chat library's layout, so its id is looked up by name at run
        // time instead of through R.
        TextView title = chat.findViewById(chat.getResources().getIdentifier("jmui_title", "id", chat.getPackageName()));
        // Once the title shows ship and date, the group's data has loaded and tapping it has
        // something to open.
        waitForText(title, "北辰远航号 2027年05月02日");
        title.performClick();
        // The chat is passed back through the one-element array because the return value is
        // already the info screen; the leave test needs the chat to receive the result.
        chatOut[0] = chat;
        return next(chat, ChatMemberActivity.class);
    }

    /** Drawn with real text widths, so a clipped member name shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupInfoShowsShipRouteCountdownMembersAndReviews() throws Exception {
        // The chat slot is thrown away here; only the info screen is checked.
        ChatMemberActivity info = openGroupInfo(new ChatActivity[1]);
        waitForText(info.shipNameView, "北辰远航号");
        waitForText(info.memberCountView, "讨论组成员（1）");
        assertEquals("2027年05月02日 巴塞罗那-罗马-巴塞罗那 8天7晚", info.cruiseNameView.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.chat_member_countdown).getVisibility());
        assertEquals(1, info.memberGrid.getAdapter().getCount());
        // Idling the main looper lets the grid lay out its cells, so getChildAt(0) exists and has
        // a real width.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = info.memberGrid.getChildAt(0).findViewById(R.id.name);
        assertEquals("海风", name.getText().toString());
        // With native graphics the measured text width is real, so a name cell narrower than its
        // text fails here.
        assertTrue(name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
        // The day view must hold a whole number above zero; any non-numeric text throws
        // NumberFormatException.
        assertTrue(Long.parseLong(info.dayView.getText().toString()) > 0);

        // The review screen is not built; only the started intent and its ship extra are checked.
        info.findViewById(R.id.chat_member_ship).performClick();
        Intent reviews = shadowOf(info).getNextStartedActivity();
        assertEquals(DisplayForReviewActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("北辰远航号", reviews.getStringExtra("ship"));
    }

    @Test
    public void leavingTheGroupRemovesItsConversationAndMembershipAndClosesTheChat() throws Exception {
        ChatActivity[] chat = new ChatActivity[1];
        final ChatMemberActivity info = openGroupInfo(chat);
        // The group's conversation must exist locally before leaving, so the null check below
        // proves the leave removed it.
        assertNotNull(JMessageClient.getGroupConversation(301L));
        waitForText(info.shipNameView, "北辰远航号");

        info.findViewById(R.id.chat_member_exit).performClick();
        // The exit button only opens a confirmation dialog; nothing is left until its OK button is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_review_button_ok).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return info.isFinishing();
            }
        });
        // Result code 30 is what the chat screen reads as the group having been left.
        assertEquals(30, shadowOf(info).getResultCode());
        assertNull(JMessageClient.getGroupConversation(301L));
        // Robolectric does not pass results between activities by itself, so the info screen's
        // result is handed to the chat by hand, with the intent the chat started for a result.
        shadowOf(chat[0]).receiveResult(shadowOf(chat[0]).getNextStartedActivityForResult().intent, 30, null);
        // Receiving code 30 makes the chat close itself too.
        assertTrue(chat[0].isFinishing());

        // the backend no longer has user 1 (its only member) in the group
        Robolectric.buildActivity(ChatMemberActivity.class, info.getIntent()).setup();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The latest toast is reread on each check, so an earlier toast does not satisfy
                // the wait.
                return "暂无数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Minutes wrap into hours and hours into days; each field shows its new value. */
    @Test
    public void countdownCarriesMinutesIntoHoursAndHoursIntoDays() throws Exception {
        // No sign-in here; the countdown fields are set by hand below, so only the timer's
        // arithmetic is tested.
        ChatMemberActivity info = Robolectric.buildActivity(ChatMemberActivity.class, new Intent().putExtra("ident_topics", "2")).setup().get();
        info.days = 2;
        info.hours = 5;
        info.minutes = 0;
        // A timer of 0 ms with a 1 s tick, finished directly, takes one step with no waiting: 2 d
        // 5 h 0 m becomes 2 d 4 h 59 m, the minute borrowing one hour and days untouched.
        new MemberCountdownTimer(info, 0, 1000).onFinish();
        assertEquals("59", info.minuteView.getText().toString());
        assertEquals("4", info.hourView.getText().toString());
        assertEquals(2, info.days);

        // With hours also at zero the borrow reaches days: 2 d 0 h 0 m becomes 1 d 23 h 59 m, and
        // the day view now reads 1.
        info.hours = 0;
        info.minutes = 0;
        new MemberCountdownTimer(info, 0, 1000).onFinish();
        assertEquals("59", info.minuteView.getText().toString());
        assertEquals("23", info.hourView.getText().toString());
        assertEquals("1", info.dayView.getText().toString());
        // Cancels the timer the screen holds, so its ticks do not run on past the test.
        info.countdownTimer.cancel();
    }

    /** At zero days, hours and minutes the countdown ends there, not wrapping to 23:59. */
    @Test
    public void countdownEndsAtZero() throws Exception {
        ChatMemberActivity info = Robolectric.buildActivity(ChatMemberActivity.class, new Intent().putExtra("ident_topics", "2")).setup().get();
        info.days = 0;
        info.hours = 0;
        info.minutes = 0;
        // With all three fields at zero there is nothing to borrow from; only the fields are
        // checked here, not the views.
        new MemberCountdownTimer(info, 0, 1000).onFinish();
        assertEquals(0, info.minutes);
        assertEquals(0, info.hours);
    }

    /** A custom message user 2 sends to user 1 shows in user 1's conversations, opened from the drawer. */
    @Test
    public void conversationsFromTheDrawerListAMessageReceived() throws Exception {
        // User 2 signs in to both the app and the chat client to send; the receiver is named by
        // its chat user name, uid_1.
        BaseApplication.getInstance().login("2");
        JMessageClient.login("uid_2", "JMESSAGE_PASSWORD", null);
        CreateSigCustomMsgActivity custom = Robolectric.buildActivity(CreateSigCustomMsgActivity.class).setup().get();
        custom.userNameInput.setText("uid_1");
        custom.msgKeyInput.setText("cabin");
        custom.msgValueInput.setText("8101");
        // The confirm button sends the message; idling the main looper runs the posted reply, so
        // its toast exists when checked.
        custom.findViewById(R.id.create_convid_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // The same test then switches to user 1, again signing in to both the app and the chat
        // client.
        BaseApplication.getInstance().login("1");
        JMessageClient.login("uid_1", "JMESSAGE_PASSWORD", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The conversation button is reached through the user-centre tab, then next builds the
        // conversation list it starts.
        main.findViewById(R.id.usercenter).performClick();
        main.findViewById(R.id.btn_conversation).performClick();
        ConversationActivity conversations = next(main, ConversationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = conversations.findViewById(conversations.getResources().getIdentifier("jmui_conversation_list", "id", conversations.getPackageName()));
        // Row 0's view is asked from the adapter directly, without layout; its title is the
        // sender's chat user name.
        TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(
                conversations.getResources().getIdentifier("jmui_conversation_title", "id", conversations.getPackageName()));
        assertEquals("uid_2", first.getText().toString());

        // The right-hand header text opens the notifications screen, and tapping the header title
        // closes the list.
        conversations.findViewById(R.id.right_txt).performClick();
        assertEquals(NotifActivity.class.getName(), shadowOf(conversations).getNextStartedActivity().getComponent().getClassName());
        conversations.findViewById(R.id.header_main_title).performClick();
        assertTrue(conversations.isFinishing());
    }
}
