/*
 * Robolectric tests of user 1's orders and checkout, with each screen built from the intent the
 * screen before it started (as returned by startedForResult): main screen, orders list, order
 * detail, PayActivity, then PayDemoActivity. PayDemoActivity's static paid flag decides whether
 * its payment succeeds. Robolectric does not open a started screen or return its result, so each
 * test builds the next screen itself and hands results back with receiveResult. Screens that load
 * data are read only after waitFor sees their adapter or count change.
 */
package com.garvaza.pay.alipay;

import static com.garvaza.cruise.TestBackend.waitFor;
import static com.garvaza.cruise.jobs.Screens.click;
import static com.garvaza.cruise.jobs.Screens.startedForResult;
import static com.garvaza.cruise.jobs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.PayActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.user.order.UserTradeDetailActivity;
import com.garvaza.cruise.pro.user.order.UserTradeListActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My orders and paying; in the payment stand-in's package, whose paid switch only a test sets. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndPayingTest {

    /**
     * The rule's backend holds the orders that the screens load, such as user 1's order 2 with its
     * 2999 total.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void unpaid() {
        // The paid flag is static, so without this reset a test that sets it would make payments
        // succeed in every later test.
        PayDemoActivity.paid = false;
    }

    /** The "me" tab's pending-orders entry opens the list on the pending tab (user 1's order 2). */
    private static ListView pendingOrders(UserTradeListActivity[] screen) throws Exception {
        // The one-element array hands the list screen back to the caller next to the returned
        // ListView; callers need that screen to take results and switch tabs.
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.user_layout_trades_pending);
        screen[0] = Robolectric.buildActivity(UserTradeListActivity.class, startedForResult(main)).setup().get();
        ListView orders = (ListView) screen[0].findViewById(R.id.user_trade_list_lv);
        // The adapter is set only once the orders have loaded, so reading it sooner would give
        // null.
        waitFor(() -> orders.getAdapter() != null);
        return orders;
    }

    private static View row(ListView list) {
        // With no view to reuse, the adapter builds row 0 afresh, so each call shows the first
        // order's current state and its buttons act on that order.
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * The tab is the radio button's child index in the group, for example 2 in
     * paidCheckoutShowsTheOrderPaid.
     */
    private static void showTab(Activity list, int tab) {
        ((RadioButton) ((RadioGroup) list.findViewById(R.id.user_trade_tab_rg)).getChildAt(tab)).setChecked(true);
    }

    /** Opens the order's detail, checks out, pays in the payment screen; returns {detail, PayActivity, payment screen} and their intents. */
    private static Activity[] pay(Intent[] intents) throws Exception {
        UserTradeListActivity[] list = new UserTradeListActivity[1];
        ListView orders = pendingOrders(list);
        // Clicking row 0 is what makes the list screen start the detail screen that the next line
        // builds.
        orders.performItemClick(row(orders), 0, 0);
        UserTradeDetailActivity detail = Robolectric.buildActivity(UserTradeDetailActivity.class, startedForResult(list[0])).setup().get();
        waitFor(() -> ((ListView) detail.findViewById(R.id.trade_goods)).getAdapter() != null);
        assertEquals("总计：￥2999", text(detail, R.id.trade_total));
        row((ListView) detail.findViewById(R.id.trade_goods)).findViewById(R.id.tradePayButton).performClick();
        // The pay button starts PayActivity only after it has run its handler, so this waits until
        // the detail screen has started something.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // intents[0] keeps the intent the detail screen started, so a test can later hand
        // PayActivity's result back to that screen.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intents[0] = startedForResult(detail)).setup().get();
        assertEquals("￥2999.00", text(pay, R.id.pay_price_money1));
        click(pay, R.id.main_pay);
        PayDemoActivity demo = Robolectric.buildActivity(PayDemoActivity.class, intents[1] = startedForResult(pay)).setup().get();
        // The payment screen receives the order's trade number, here that of order 2.
        assertEquals("T00000002", intents[1].getStringExtra("outTradeNo"));
        ((ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The payment screen finishes itself after its button is clicked; its result code depends
        // on the paid flag.
        waitFor(demo::isFinishing);
        // PayActivity gets the payment screen's result code with no data, as it would on return.
        shadowOf(pay).receiveResult(intents[1], shadowOf(demo).getResultCode(), null);
        // The third element is the orders list screen, on which paidCheckoutShowsTheOrderPaid
        // switches tabs.
        return new Activity[] {detail, pay, list[0]};
    }

    private static String payButton(Activity detail) {
        // The label of the first goods row's pay button: "立即付款" while unpaid, "退款" once paid.
        return ((Button) row((ListView) detail.findViewById(R.id.trade_goods)).findViewById(R.id.tradePayButton)).getText().toString();
    }

    @Test
    public void pendingOrderCheckoutStaysUnpaid() throws Exception {
        Activity[] screens = pay(new Intent[2]);
        // With paid false, PayActivity stays open and the detail still offers payment.
        assertFalse(screens[1].isFinishing());
        assertEquals("立即付款", payButton(screens[0]));
    }

    @Test
    public void paidCheckoutShowsTheOrderPaid() throws Exception {
        PayDemoActivity.paid = true;
        Intent[] intents = new Intent[2];
        Activity[] screens = pay(intents);
        assertTrue(screens[1].isFinishing());
        // PayActivity's own result code goes back to the detail screen through the intent that the
        // detail screen started.
        shadowOf(screens[0]).receiveResult(intents[0], shadowOf(screens[1]).getResultCode(), null);
        // The detail screen reloads asynchronously, so the button's label changes only after a
        // while.
        waitFor(() -> payButton(screens[0]).equals("退款"));
        showTab(screens[2], 2);
        ListView orders = (ListView) screens[2].findViewById(R.id.user_trade_list_lv);
        // Tab 2 is expected to list two orders once the payment has gone through.
        waitFor(() -> orders.getAdapter().getCount() == 2);
    }

    /** A total with cents is shown and handed to the payment screen whole, not cut to whole yuan. */
    @Test
    public void totalWithCentsIsPaidWhole() throws Exception {
        // PayActivity is built on its own, from just a "total price" extra, with no list or detail
        // screen.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("total price", "1999.50")).setup().get();
        assertEquals("￥1999.50", text(pay, R.id.pay_price_money1));
        click(pay, R.id.main_pay);
        // The intent PayActivity started for the payment screen carries the same string,
        // "1999.50".
        assertEquals("1999.50", startedForResult(pay).getStringExtra("total price"));
    }

    /** Paid from the list's pending tab, the order leaves that tab when the list reloads. */
    @Test
    public void paidFromPendingTabReloadsThatTab() throws Exception {
        PayDemoActivity.paid = true;
        UserTradeListActivity[] list = new UserTradeListActivity[1];
        ListView orders = pendingOrders(list);
        // The list row's own pay button starts the payment screen directly, skipping the detail
        // screen and PayActivity.
        row(orders).findViewById(R.id.tradePayButton).performClick();
        waitFor(() -> shadowOf(list[0]).peekNextStartedActivityForResult() != null);
        Intent pay = startedForResult(list[0]);
        PayDemoActivity demo = Robolectric.buildActivity(PayDemoActivity.class, pay).setup().get();
        ((ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        waitFor(demo::isFinishing);
        // The list is given RESULT_OK directly rather than the payment screen's code.
        shadowOf(list[0]).receiveResult(pay, Activity.RESULT_OK, null);
        // The pending tab reloads after the result, and the paid order leaves it.
        waitFor(() -> orders.getAdapter().getCount() == 0);
    }

    /** The row's other button deletes (cancels) an unpaid order, in the list and in the backend. */
    @Test
    public void pendingOrderIsDeleted() throws Exception {
        UserTradeListActivity[] list = new UserTradeListActivity[1];
        ListView orders = pendingOrders(list);
        // On an unpaid row this button asks for confirmation in a dialog, and its OK button
        // carries out the deletion.
        row(orders).findViewById(R.id.tradeRefundButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_ok_button).performClick();
        waitFor(() -> orders.getAdapter().getCount() == 0);
        // Tab 0 still lists one order after the deletion.
        showTab(list[0], 0);
        waitFor(() -> orders.getAdapter().getCount() == 1);
    }
}
