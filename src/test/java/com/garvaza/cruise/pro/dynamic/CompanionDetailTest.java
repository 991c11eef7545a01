package com.garvaza.cruise.pro.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanionDetailTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    static CompanionDetail open(int ident) throws Exception {
        final CompanionDetail detail = Robolectric.buildActivity(CompanionDetail.class,
                new Intent().putExtra("ident", ident).putExtra("pos", 0)).setup().get();
        TestBackend.waitFor(() -> detail.comments != null && detail.supporters != null);
        return detail;
    }

    static String text(CompanionDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void postDetailTakesACommentAndAnUnlike() throws Exception {
        BaseApplication.getInstance().login("1");
        final CompanionDetail detail = open(1);
        assertEquals("三月的日韩航线，有人同行吗？", text(detail, R.id.tv_remark));
        assertEquals("1", text(detail, R.id.tv_support_count));
        assertEquals("1", text(detail, R.id.tv_comment_count));

        detail.commentInput.setText("我也想去");
        detail.sendButton.performClick();
        TestBackend.waitFor(() -> detail.commentList.getCount() == 2);
        assertEquals("2", text(detail, R.id.tv_comment_count));
        detail.findViewById(R.id.btn_join).performClick();
        TestBackend.waitFor(() -> "0".equals(text(detail, R.id.tv_support_count)));
        assertEquals(View.VISIBLE, detail.rootLayout.getVisibility());

        detail.findViewById(R.id.tv_title).performClick();
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(21, shadowOf(detail).getResultCode());
        assertEquals(0, result.getIntExtra("supportCount", -1));
        assertEquals("2", result.getStringExtra("commentCount"));
        assertFalse(result.getBooleanExtra("beBupport", true));
    }
}
