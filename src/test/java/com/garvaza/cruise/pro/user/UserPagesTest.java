package com.garvaza.cruise.pro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.WebActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.user.notif.NotifActivity;
import com.garvaza.cruise.pro.user.notif.NotifDetailActivity;
import com.garvaza.cruise.pro.user.sharecode.ShareCodeActivity;
import com.garvaza.cruise.pro.user.info.InfoActivity;
import com.garvaza.cruise.pro.user.trace.TraceActivity;
import com.garvaza.cruise.pro.user.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Pages the me tab opens: notices, browsing history, invite code, wallet, info and the points mall. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MainActivity meTab() throws Exception {
        BaseApplication.getInstance().login("1");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order).performClick();
        TestBackend.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_username).equals("海风"));
        return main;
    }

    /** Taps a view and starts the screen it asked for. */
    private static <T extends Activity> T open(View tapped, Activity from, Class<T> screen) {
        tapped.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row of a list whose view textId shows text, once the list has it. */
    private static View waitForRow(final Activity activity, final int listId, final int textId, final String text) throws Exception {
        final View[] found = new View[1];
        TestBackend.waitFor(() -> {
            RecyclerView list = (RecyclerView) activity.findViewById(listId);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View label = list.getChildAt(i).findViewById(textId);
                if (label != null && ((TextView) label).getText().toString().equals(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void noticeListOpensItsDetail() throws Exception {
        MainActivity main = meTab();
        NotifActivity notices = open(main.findViewById(R.id.rl_layout_notif), main, NotifActivity.class);
        View row = waitForRow(notices, R.id.notif_list, R.id.notif_theme, "春节航期开放预订");
        final NotifDetailActivity detail = open(row, notices, NotifDetailActivity.class);
        final WebView body = (WebView) detail.findViewById(R.id.notif_body);
        TestBackend.waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>春节航期已开放预订。</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void browsingHistoryOpensTheRouteAndInviteCodeIsShared() throws Exception {
        new RequestTask<>(ServiceResult.class, SoapApi.buildStoreGoodsMasterRequest(2, 1), null).start().get(20, TimeUnit.SECONDS);
        MainActivity main = meTab();
        TraceActivity trace = open(main.findViewById(R.id.rl_layout_trace), main, TraceActivity.class);
        View row = waitForRow(trace, R.id.recycler_view, R.id.view_name, "北辰之光号 东南亚4天");
        row.performClick();
        Intent route = shadowOf(trace).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(2, route.getIntExtra("TAG_IDENT_GOODS", 0));

        ShareCodeActivity share = open(main.findViewById(R.id.rl_layout_share_code), main, ShareCodeActivity.class);
        assertEquals("P001", text(share.getWindow().getDecorView(), R.id.share_code_code_tv));
        assertTrue(new File(share.getCacheDir(), "shareCode").length() > 0);
        share.findViewById(R.id.share_code_btn).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String sharedText = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sharedText, sharedText.contains("P001") && sharedText.endsWith("/fileManager/share/1.png"));
    }

    @Test
    public void walletInfoAndPointsMall() throws Exception {
        MainActivity main = meTab();
        WalletActivity wallet = open(main.findViewById(R.id.ll_layout_exchange), main, WalletActivity.class);
        View exchange = waitForRow(wallet, R.id.ui_recycler_list, R.id.exchange_theme, "蔚蓝星辰号 日韩5天");
        assertEquals("¥200", text(exchange, R.id.exchange_amount));
        InfoActivity info = open(main.findViewById(R.id.ll_layout_personal), main, InfoActivity.class);
        waitForRow(info, R.id.recycler_view, R.id.name, "海风");

        main.findViewById(R.id.rl_layout_duiba).performClick();
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<WebActivity> mall = Robolectric.buildActivity(WebActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        WebView page = (WebView) mall.get().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/fileManager/credit/1.png"));
        Bundle saved = new Bundle();
        mall.saveInstanceState(saved);
        assertTrue(saved.containsKey("android:viewHierarchyState"));
    }
}
