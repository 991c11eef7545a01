package com.garvaza.pay.alipay;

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
import android.widget.TextView;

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

import java.util.concurrent.Callable;

/** My orders and paying (issue 6, job 7); in the payment stand-in's package, whose paid switch only a test sets. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndPayingTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void unpaid() {
        PayDemoActivity.paid = false;
    }

    /** The "me" tab's pending-orders entry opens the list on the pending tab. */
    private static UserTradeListActivity pendingOrders() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.user_layout_trades_pending).performClick();
        final UserTradeListActivity list = Robolectric.buildActivity(UserTradeListActivity.class,
                startedForResult(main)).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) list.findViewById(R.id.user_trade_list_lv)).getAdapter() != null;
            }
        });
        return list;
    }

    /** The screen the app started for a result last (Robolectric keeps one record of it in each of its two lists). */
    private static Intent startedForResult(Activity from) {
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    private static View row(ListView listView, int position) {
        return listView.getAdapter().getView(position, null, listView);
    }

    /** Opens the order at position 0 of the list and waits for its detail. */
    private static UserTradeDetailActivity openDetail(UserTradeListActivity list) throws Exception {
        ListView orders = (ListView) list.findViewById(R.id.user_trade_list_lv);
        orders.performItemClick(row(orders, 0), 0, 0);
        final UserTradeDetailActivity detail = Robolectric.buildActivity(UserTradeDetailActivity.class,
                startedForResult(list)).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) detail.findViewById(R.id.trade_goods)).getAdapter() != null;
            }
        });
        return detail;
    }

    private static String payButtonText(Activity screen, int listId) {
        ListView listView = (ListView) screen.findViewById(listId);
        return ((Button) row(listView, 0).findViewById(R.id.tradePayButton)).getText().toString();
    }

    /** Checkout from the order's detail: PayActivity shows the amount and opens the payment screen, which answers. */
    /** payScreen gets PayActivity, intents the intents that started it and the payment screen. */
    private static PayDemoActivity checkout(final UserTradeDetailActivity detail, PayActivity[] payScreen, Intent[] intents) throws Exception {
        ListView goods = (ListView) detail.findViewById(R.id.trade_goods);
        row(goods, 0).findViewById(R.id.tradePayButton).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivityForResult() != null;
            }
        });
        Intent payIntent = intents[0] = startedForResult(detail);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        assertEquals("￥2999", ((TextView) pay.findViewById(R.id.pay_price_money1)).getText().toString());
        pay.findViewById(R.id.main_pay).performClick();
        intents[1] = startedForResult(pay);
        assertEquals("T00000002", intents[1].getStringExtra("outTradeNo"));
        PayDemoActivity demo = Robolectric.buildActivity(PayDemoActivity.class, intents[1]).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        payScreen[0] = pay;
        return demo;
    }

    @Test
    public void pendingOrderCheckoutStaysUnpaid() throws Exception {
        UserTradeListActivity list = pendingOrders();
        assertEquals(1, ((ListView) list.findViewById(R.id.user_trade_list_lv)).getAdapter().getCount());
        UserTradeDetailActivity detail = openDetail(list);
        assertEquals("总计：￥2999", ((TextView) detail.findViewById(R.id.trade_total)).getText().toString());

        PayActivity[] pay = new PayActivity[1];
        Intent[] payment = new Intent[2];
        PayDemoActivity demo = checkout(detail, pay, payment);
        assertTrue(demo.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(demo).getResultCode());
        shadowOf(pay[0]).receiveResult(payment[1], Activity.RESULT_CANCELED, null);
        assertFalse(pay[0].isFinishing());
        assertEquals("立即付款", payButtonText(detail, R.id.trade_goods));
    }

    @Test
    public void paidCheckoutShowsTheOrderPaid() throws Exception {
        final UserTradeListActivity list = pendingOrders();
        final UserTradeDetailActivity detail = openDetail(list);
        PayDemoActivity.paid = true;
        PayActivity[] pay = new PayActivity[1];
        Intent[] payment = new Intent[2];
        final PayDemoActivity demo = checkout(detail, pay, payment);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return demo.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(demo).getResultCode());
        shadowOf(pay[0]).receiveResult(payment[1], Activity.RESULT_OK, null);
        assertTrue(pay[0].isFinishing());
        shadowOf(detail).receiveResult(payment[0], shadowOf(pay[0]).getResultCode(), null);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return payButtonText(detail, R.id.trade_goods).equals("退款");
            }
        });

        final ListView orders = (ListView) list.findViewById(R.id.user_trade_list_lv);
        ((RadioButton) ((RadioGroup) list.findViewById(R.id.user_trade_tab_rg)).getChildAt(2)).setChecked(true);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return orders.getAdapter().getCount() == 2;
            }
        });
    }

    /** The row's other button deletes (cancels) an unpaid order, in the list and in the backend. */
    @Test
    public void pendingOrderIsDeleted() throws Exception {
        final UserTradeListActivity list = pendingOrders();
        final ListView orders = (ListView) list.findViewById(R.id.user_trade_list_lv);
        row(orders, 0).findViewById(R.id.tradeRefundButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_ok_button).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return orders.getAdapter().getCount() == 0;
            }
        });
        ((RadioButton) ((RadioGroup) list.findViewById(R.id.user_trade_tab_rg)).getChildAt(0)).setChecked(true);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return orders.getAdapter().getCount() == 1;
            }
        });
    }
}
