package com.garvaza.cruise.pro.album.comments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumCommentsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void aPostedPhotoCommentIsStoredAndListed() throws Exception {
        BaseApplication.getInstance().login("1");
        final AlbumCommentsActivity list = Robolectric.buildActivity(AlbumCommentsActivity.class,
                new Intent().putExtra("ident_sources", "1")).setup().get();
        TestBackend.waitFor(() -> list.adapter.getItemCount() == 1);
        list.findViewById(R.id.comment_button).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        final AlbumCommentsAddActivity editor = Robolectric.buildActivity(AlbumCommentsAddActivity.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.comment_editor)).setText("船上的日落");
        editor.findViewById(R.id.send_button).performClick();
        TestBackend.waitFor(() -> editor.isFinishing());
        shadowOf(list).receiveResult(open, shadowOf(editor).getResultCode(), null);
        TestBackend.waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals("船上的日落", list.adapter.getComments().get(1).getTalk_remark());
        assertEquals("海风", list.adapter.getComments().get(1).getOwner_name());
    }
}
