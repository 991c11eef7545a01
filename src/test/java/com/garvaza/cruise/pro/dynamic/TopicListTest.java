package com.garvaza.cruise.pro.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
    }

    @Test
    public void aTopicOpensItsPostsAndADeleteResultDropsThatRow() throws Exception {
        BaseApplication.getInstance().login("1");
        final TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        TestBackend.waitFor(() -> topics.adapter.getItemCount() == 2);
        layout(topics.topicList);
        topics.topicList.getChildAt(1).performClick();
        Intent open = shadowOf(topics).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("ident"));

        final DynamicTopicListActivity posts = Robolectric.buildActivity(DynamicTopicListActivity.class, open).setup().get();
        TestBackend.waitFor(() -> posts.topicAdapter.getItemCount() == 2);
        layout(posts.topicList);
        posts.topicList.getChildAt(1).performClick();
        Intent detail = shadowOf(posts).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("ident", 0));
        shadowOf(posts).receiveResult(detail, 21, new Intent().putExtra("pos", 0).putExtra("delete", true));
        assertEquals(1, posts.topicAdapter.getItemCount());
        assertEquals(1, posts.topicAdapter.dataList.get(0).getIdent());
    }
}
