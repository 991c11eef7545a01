package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.DeliveryAddressListActivityCode15;
import com.garvaza.cruise.activity.OrderFormActivity;
import com.garvaza.cruise.activity.OrderPreActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.model.user.AddressModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.user.info.AddressAddActivity;
import com.garvaza.cruise.pro.user.info.city.CityItem;
import com.garvaza.cruise.pro.user.order.UserTradeDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /** Signs in, opens goods 3's detail, picks its sailing date at lotPosition and taps order. */
    static Intent orderIntent(int lotPosition) throws Exception {
        BaseApplication.getInstance().login("1");
        final RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class,
                new Intent().putExtra("TAG_IDENT_GOODS", 3)).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.routename_text)).length() > 0;
            }
        });
        detail.findViewById(R.id.date_text).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lot_list)).performItemClick(null, lotPosition, 0);
        detail.findViewById(R.id.goods_order).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    static OrderFormActivity openForm(Intent intent) throws Exception {
        final OrderFormActivity form = Robolectric.buildActivity(OrderFormActivity.class, intent).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((GridView) form.findViewById(R.id.order_grid_specs)).getAdapter() != null
                        && ((TextView) form.findViewById(R.id.order_text_link_man)).length() > 0;
            }
        });
        return form;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bookBalconyCabinStoresOrderAndShowsSummary() throws Exception {
        final OrderFormActivity form = openForm(orderIntent(0));
        form.findViewById(R.id.order_radio_button_balcony).performClick();
        GridView cabins = (GridView) form.findViewById(R.id.order_grid_specs);
        assertEquals(1, cabins.getAdapter().getCount());
        form.findViewById(R.id.order_button_increase).performClick();
        assertEquals("海风", text(form, R.id.order_text_link_man));

        form.findViewById(R.id.order_button_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_ok_button).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(form).peekNextStartedActivity() != null;
            }
        });
        Intent summary = shadowOf(form).getNextStartedActivity();
        assertEquals("25998.00", summary.getStringExtra("price"));

        OrderPreActivity pre = Robolectric.buildActivity(OrderPreActivity.class, summary).setup().get();
        assertEquals("阳台房·双人", text(pre, R.id.order_pre_text_room));
        assertEquals("2间", text(pre, R.id.order_pre_text_people));
        pre.findViewById(R.id.order_pre_button_confirm).performClick();
        Intent trade = shadowOf(pre).getNextStartedActivity();
        assertEquals(UserTradeDetailActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals(summary.getStringExtra("ident trade"), trade.getStringExtra("ident_trade"));
    }

    /** A sold-out cabin greys the submit button and cannot be ordered; another cabin type of the same sailing can. */
    @Test
    public void soldOutCabinCannotBeOrdered() throws Exception {
        OrderFormActivity form = openForm(orderIntent(1));
        form.findViewById(R.id.order_radio_button_balcony).performClick();
        assertEquals("该舱位库存已售罄", ShadowToast.getTextOfLatestToast());
        int gray = form.getResources().getColor(R.color.gray);
        assertEquals(gray, ((ColorDrawable) form.findViewById(R.id.order_button_submit).getBackground()).getColor());
        ShadowToast.reset();
        ShadowDialog.reset();
        form.findViewById(R.id.order_button_submit).performClick();
        assertEquals("该舱位库存已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        form.findViewById(R.id.order_radio_button_suite).performClick();
        assertEquals(form.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) form.findViewById(R.id.order_button_submit).getBackground()).getColor());
    }

    private static String picked(Activity activity, int spinner) {
        return ((CityItem) ((Spinner) activity.findViewById(spinner)).getSelectedItem()).getName();
    }

    private static RecyclerView contactList(final Activity host) throws Exception {
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.recycler_view);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The form's contact comes from the saved contacts: add one (its name is required), pick it, the form shows it. */
    @Test
    public void contactIsAddedPickedAndShownOnTheForm() throws Exception {
        OrderFormActivity form = openForm(orderIntent(0));
        form.findViewById(R.id.order_layout_delivery_address).performClick();
        Intent listIntent = shadowOf(form).getNextStartedActivity();
        DeliveryAddressListActivityCode15 contacts = Robolectric.buildActivity(DeliveryAddressListActivityCode15.class, listIntent).setup().get();
        assertEquals(1, contactList(contacts).getAdapter().getItemCount());

        contacts.findViewById(R.id.btn_address).performClick();
        Intent addIntent = shadowOf(contacts).getNextStartedActivity();
        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, addIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_address_location)).setText("中山路9号");
        add.findViewById(R.id.btn_titlebar_action).performClick();
        assertEquals("收件人未填写", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_address_linkman)).setText("李四");
        add.findViewById(R.id.btn_titlebar_action).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        final AtomicReference<AddressModel> saved = new AtomicReference<>();
        new RequestTask<>(AddressModel.class, SoapApi.buildTradeDeliveryListRequest(1, 1, 99), saved::set).start();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return saved.get() != null;
            }
        });
        AddressModel.DataBean stored = saved.get().getData().get(1);
        assertEquals(picked(add, R.id.province_spinner), stored.getDelivery_loc1());
        assertEquals(picked(add, R.id.city_spinner), stored.getDelivery_loc2());
        assertEquals(picked(add, R.id.district_spinner), stored.getDelivery_loc3());

        shadowOf(contacts).receiveResult(addIntent, Activity.RESULT_OK, null);
        final RecyclerView rows = (RecyclerView) contacts.findViewById(R.id.recycler_view);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals(1, rows.getItemDecorationCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).findViewById(R.id.btn_select).performClick();

        shadowOf(form).receiveResult(listIntent, Activity.RESULT_OK, null);
        final OrderFormActivity shown = form;
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(shown, R.id.order_text_link_man).equals("李四");
            }
        });
        assertEquals("13900000009", text(form, R.id.order_text_link_phone));
    }
}
