/*
 * Walks the topic screens under Robolectric. A row click in TopicListActivity starts
 * DynamicTopicListActivity with that topic's ident, its rows start CompanionDetail, and results
 * travel back by feeding an intent to receiveResult. Lists fill in the background from
 * TestBackend, so each test waits on an adapter count before it touches rows, and layout must run
 * before getChildAt can return a row. Posting goes from the posts screen's menu popup to
 * CompanionPost, and that screen's result code is handed back so the posts list reloads.
 */
package com.garvaza.cruise.pro.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.home.DynamicFragmentTest;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.net.SoapRequester;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * measure(0, 0) passes UNSPECIFIED specs of size 0. The fixed 1080 x 5000 layout then gives
     * the RecyclerView room to create the rows the tests click by child index.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
    }

    /** Lays the screen out at 1080 x 1920: the list it fills takes the height below the title (with the layout's other list shown it had half). */
    static void fillsScreen(Activity screen, View list) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(list.getHeight() > ((View) list.getParent()).getHeight() / 2);
    }

    @Test
    public void aTopicOpensItsPostsAndADeleteResultDropsThatRow() throws Exception {
        BaseApplication.getInstance().login("1");
        final TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        TestBackend.waitFor(() -> topics.adapter.getItemCount() == 2);
        fillsScreen(topics, topics.topicList);
        layout(topics.topicList);
        topics.topicList.getChildAt(1).performClick();
        Intent open = shadowOf(topics).getNextStartedActivity();
        // The topic screen passes ident as a String, while the detail screen below receives an int
        // ident, so each side must read it with the matching getter.
        assertEquals("1", open.getStringExtra("ident"));

        final DynamicTopicListActivity posts = Robolectric.buildActivity(DynamicTopicListActivity.class, open).setup().get();
        TestBackend.waitFor(() -> posts.topicAdapter.getItemCount() == 2);
        fillsScreen(posts, posts.topicList);
        layout(posts.topicList);
        // Child 1 carries data position 0 here: the delete result for pos 0 later leaves only
        // ident 1, so the clicked row was ident 2.
        posts.topicList.getChildAt(1).performClick();
        Intent detail = shadowOf(posts).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("ident", 0));
        // Result code 21 with pos 0 and delete true removes the row at data position 0, so two
        // items become one.
        shadowOf(posts).receiveResult(detail, 21, new Intent().putExtra("pos", 0).putExtra("delete", true));
        assertEquals(1, posts.topicAdapter.getItemCount());
        assertEquals(1, posts.topicAdapter.dataList.get(0).getIdent());
    }

    @Test
    public void aTopicPostCarriesItsClassAndTopicInItsJson() throws Exception {
        BaseApplication.getInstance().login("1");
        // The ident extra is the String "2", and the stored post later reports ident_topics as the
        // int 2.
        final DynamicTopicListActivity posts = Robolectric.buildActivity(DynamicTopicListActivity.class,
                new Intent().putExtra("ident", "2").putExtra("ship", "#蔚蓝星辰号#")).setup().get();
        // The right toolbar button opens a popup, which is found as the latest popup the
        // application shadow recorded.
        posts.findViewById(R.id.bt_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_menu_post_topic).performClick();
        Intent open = shadowOf(posts).getNextStartedActivity();
        final CompanionPost post = Robolectric.buildActivity(CompanionPost.class, open).setup().get();
        // Feeds request code 1 with one picked image, the way the picker's answer arrives; the
        // stored photo count of 1 comes from this.
        post.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("select_result", DynamicFragmentTest.pickedImages(1)));
        ((EditText) post.findViewById(R.id.et_content)).setText("古城漫步谁同行");
        post.findViewById(R.id.btn_toolbar_post).performClick();
        TestBackend.waitFor(() -> post.isFinishing());
        // The post's own result code is passed back with null data, and that alone makes the posts
        // screen reload to one item.
        shadowOf(posts).receiveResult(open, shadowOf(post).getResultCode(), null);
        TestBackend.waitFor(() -> posts.topicAdapter.getItemCount() == 1);
        DynamicModel.DataBean stored = posts.topicAdapter.dataList.get(0);
        assertEquals("古城漫步谁同行", stored.getActive_remark());
        assertEquals("话题动态", stored.getActive_classes());
        assertEquals(2, stored.getIdent_topics());
        assertEquals(1, stored.getPhotoCount());
    }

    /** A post whose photos never came (text only) is listed; back before its detail has loaded closes it, and the loaded detail stays open. */
    @Test
    public void aTextOnlyPostIsListedAndItsDetailOpens() throws Exception {
        BaseApplication.getInstance().login("1");
        // Pushes a post straight through SOAP with only a remark and ident_topics and no photos,
        // so the list must cope with a post that has none.
        assertTrue(new SoapRequester(SoapApi.buildPushActiveRequest(1, "[{\"active_remark\":\"只有文字\",\"ident_topics\":\"2\"}]"))
                .requestData(new SampleModel()).isSuccess());
        final DynamicTopicListActivity posts = Robolectric.buildActivity(DynamicTopicListActivity.class,
                new Intent().putExtra("ident", "2")).setup().get();
        TestBackend.waitFor(() -> posts.topicAdapter.getItemCount() == 1);
        layout(posts.topicList);
        posts.topicList.getChildAt(1).performClick();
        Intent open = shadowOf(posts).getNextStartedActivity();
        CompanionDetail early = Robolectric.buildActivity(CompanionDetail.class, open).setup().get();
        early.findViewById(R.id.tv_title).performClick();
        assertTrue(early.isFinishing());
        // A second screen is built from the same intent, so the first screen that closed has no
        // bearing on it.
        final CompanionDetail detail = Robolectric.buildActivity(CompanionDetail.class, open).setup().get();
        TestBackend.waitFor(() -> "只有文字".equals(((TextView) detail.findViewById(R.id.tv_remark)).getText().toString()));
        assertFalse(detail.isFinishing());
    }
}
