/*
 * Drives the CompanionDetail screen through Robolectric against the data the TestBackend rule
 * serves, and checks what the user sees and what the screen hands back when it closes. Each test
 * first logs a user in through BaseApplication, and that id decides whether post 1 counts as the
 * viewer's own. open builds the screen and blocks until both count labels are filled, so every
 * assertion after it reads loaded data. Changes are then seen through label text, the activity's
 * result intent, a fresh open of the same post, or a direct SOAP request.
 */
package com.garvaza.cruise.pro.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.net.SoapRequester;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanionDetailTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Passes pos 0 alongside the ident; setup() takes the activity through create, start and
     * resume before the wait begins.
     */
    static CompanionDetail open(int ident) throws Exception {
        final CompanionDetail detail = Robolectric.buildActivity(CompanionDetail.class,
                new Intent().putExtra("ident", ident).putExtra("pos", 0)).setup().get();
        // the lists arrive in the background, their counts are shown after
        TestBackend.waitFor(() -> !text(detail, R.id.tv_comment_count).isEmpty() && !text(detail, R.id.tv_support_count).isEmpty());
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

        // Sending takes the comment list from one row to two. The wait is on the list, and the
        // count label is checked only after it.
        detail.commentInput.setText("我也想去");
        detail.sendButton.performClick();
        TestBackend.waitFor(() -> detail.commentList.getCount() == 2);
        assertEquals("2", text(detail, R.id.tv_comment_count));
        // User 1 already counts in the single like, so this click removes it and 1 becomes 0.
        detail.findViewById(R.id.btn_join).performClick();
        TestBackend.waitFor(() -> "0".equals(text(detail, R.id.tv_support_count)));
        assertEquals(View.VISIBLE, detail.rootLayout.getVisibility());

        // Clicking the title ends the screen with result code 21. The extras differ in type:
        // supportCount is an int and commentCount a String, so each must be read with the matching
        // getter.
        detail.findViewById(R.id.tv_title).performClick();
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(21, shadowOf(detail).getResultCode());
        assertEquals(0, result.getIntExtra("supportCount", -1));
        assertEquals("2", result.getStringExtra("commentCount"));
        assertFalse(result.getBooleanExtra("beBupport", true));
    }

    @Test
    public void likeAndUnlikeCountOnTheServer() throws Exception {
        BaseApplication.getInstance().login("1");
        final CompanionDetail detail = open(2);
        assertEquals("0", text(detail, R.id.tv_support_count));
        detail.findViewById(R.id.btn_join).performClick();
        TestBackend.waitFor(() -> "1".equals(text(detail, R.id.tv_support_count)));
        // A second screen opened fresh also reads 1, so the like was stored by the backend and not
        // only drawn on the first screen.
        assertEquals("1", text(open(2), R.id.tv_support_count));
        detail.findViewById(R.id.btn_join).performClick();
        TestBackend.waitFor(() -> "0".equals(text(detail, R.id.tv_support_count)));
        assertEquals("0", text(open(2), R.id.tv_support_count));
    }

    /**
     * performClick fires the listener even while moreButton is GONE, which is how the non-owner's
     * menu below is still reached.
     */
    static ListView menu(CompanionDetail detail) {
        detail.moreButton.performClick();
        return (ListView) detail.popupMenu.getContentView().findViewById(R.id.item_menu_itemList);
    }

    @Test
    public void onlyTheOwnerDeletesThePost() throws Exception {
        BaseApplication.getInstance().login("1");
        CompanionDetail other = open(1);
        assertEquals(View.GONE, other.moreButton.getVisibility());
        ListView others = menu(other);
        // A non-owner's menu has two entries, and choosing the first leaves the screen open.
        assertEquals(2, others.getCount());
        others.performItemClick(null, 0, 0);
        assertFalse(other.isFinishing());

        BaseApplication.getInstance().login("2");
        final CompanionDetail own = open(1);
        assertEquals(View.VISIBLE, own.moreButton.getVisibility());
        ListView owners = menu(own);
        assertEquals("删除", owners.getAdapter().getItem(0));
        owners.performItemClick(null, 0, 0);
        TestBackend.waitFor(() -> own.isFinishing());
        assertEquals(21, shadowOf(own).getResultCode());
        assertTrue(shadowOf(own).getResultIntent().getBooleanExtra("delete", false));
        // A direct detail request now fails, so the delete reached the backend and did not only
        // close the screen.
        assertFalse(new SoapRequester(SoapApi.buildActiveDetailsRequest(2, 1)).requestData(new DynamicModel()).isSuccess());
    }
}
