/*
 * Robolectric tests of booking a cruise cabin: from the route detail screen's order button through
 * the order form to the summary and trade detail screens, with a sold-out cabin, cabin stock that
 * never arrived and adding a contact on the way. openForm signs in user 1, opens goods 3 on a
 * given sailing date and waits until the form has both its cabin grid and a contact; each test
 * then clicks on and builds the next screen from the intent the last one started. Screens supplies
 * the text, click and laidOut helpers, and one test stops the stub Backend to leave the form
 * without data.
 */
package com.garvaza.cruise.jobs;

import static com.garvaza.cruise.TestBackend.waitFor;
import static com.garvaza.cruise.jobs.Screens.click;
import static com.garvaza.cruise.jobs.Screens.laidOut;
import static com.garvaza.cruise.jobs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.DeliveryAddressListActivityCode15;
import com.garvaza.cruise.activity.OrderFormActivity;
import com.garvaza.cruise.activity.OrderPreActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.user.AddressModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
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

import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.Backend;

/** Booking, from route detail's order button to the order's summary. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * As a JUnit rule, a fresh TestBackend wraps each test method.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Signs in, opens goods 3's detail on the sailing date passed in (as the compare screen passes it), taps order and opens the form. */
    private static OrderFormActivity openForm(String date) throws Exception {
        BaseApplication.getInstance().login("1");
        // The sailing date goes in as a yyyy-MM-dd string under tagIndexDate, with goods 3 under
        // TAG_IDENT_GOODS.
        RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class, new Intent().putExtra("TAG_IDENT_GOODS", 3).putExtra("tagIndexDate", date)).setup().get();
        // A non-empty route name means the detail has loaded, so the order button has a sailing to
        // pass on.
        waitFor(() -> text(detail, R.id.routename_text).length() > 0);
        click(detail, R.id.goods_order);
        OrderFormActivity form = Robolectric.buildActivity(OrderFormActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The form is ready only once both are in: a grid adapter for the cabin specs and a
        // contact name.
        waitFor(() -> ((GridView) form.findViewById(R.id.order_grid_specs)).getAdapter() != null && text(form, R.id.order_text_link_man).length() > 0);
        return form;
    }

    /**
     * The background must be a ColorDrawable, or the cast throws ClassCastException.
     */
    private static int submitColour(Activity form) {
        return ((ColorDrawable) form.findViewById(R.id.order_button_submit).getBackground()).getColor();
    }

    @Test
    public void bookBalconyCabinStoresOrderAndShowsSummary() throws Exception {
        OrderFormActivity form = openForm("2027-05-02");
        click(form, R.id.order_radio_button_balcony);
        assertEquals(1, ((GridView) form.findViewById(R.id.order_grid_specs)).getAdapter().getCount());
        // One tap raises the room count to 2, which the summary shows as 2间.
        click(form, R.id.order_button_increase);
        assertEquals("海风", text(form, R.id.order_text_link_man));
        click(form, R.id.order_button_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.two_ok_button).performClick();
        // peek does not take the intent off the queue, so the get below still finds it once the
        // order has been placed.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent summary = shadowOf(form).getNextStartedActivity();
        // The price arrives as a string with two decimals, not a number.
        assertEquals("25998.00", summary.getStringExtra("price"));

        OrderPreActivity pre = Robolectric.buildActivity(OrderPreActivity.class, summary).setup().get();
        assertEquals("阳台房·双人 2间", text(pre, R.id.order_pre_text_room) + " " + text(pre, R.id.order_pre_text_people));
        click(pre, R.id.order_pre_button_confirm);
        Intent trade = shadowOf(pre).getNextStartedActivity();
        assertEquals(UserTradeDetailActivity.class.getName(), trade.getComponent().getClassName());
        // The trade number travels as "ident trade" on the summary intent and as "ident_trade" on
        // the trade screen's intent; the values must match.
        assertEquals(summary.getStringExtra("ident trade"), trade.getStringExtra("ident_trade"));
    }

    /** On the later sailing (its lot, not the first), a sold-out cabin greys the submit button and cannot be ordered; another cabin type of the same sailing can. */
    @Test
    public void soldOutCabinCannotBeOrdered() throws Exception {
        OrderFormActivity form = openForm("2027-06-10");
        click(form, R.id.order_radio_button_balcony);
        // The sold-out toast appears when the cabin type is picked, before any submit.
        assertEquals("该舱位库存已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals(form.getResources().getColor(R.color.gray), submitColour(form));
        // Clearing old toasts and dialogs means the checks below see only what the submit tap
        // produces.
        ShadowToast.reset();
        ShadowDialog.reset();
        click(form, R.id.order_button_submit);
        assertEquals("该舱位库存已售罄", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog opens, so a sold-out cabin never reaches ordering.
        assertNull(ShadowDialog.getLatestDialog());
        click(form, R.id.order_radio_button_suite);
        // Switching to a cabin type with stock turns the submit button back to the primary colour.
        assertEquals(form.getResources().getColor(R.color.colorPrimary), submitColour(form));
    }

    /** With the cabin stock missing (its request failed, offline), picking a cabin type leaves the form open and empty. */
    @Test
    public void cabinTypePickedWithoutStockKeepsTheForm() throws Exception {
        BaseApplication.getInstance().login("1");
        RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class, new Intent().putExtra("TAG_IDENT_GOODS", 3).putExtra("tagIndexDate", "2027-05-02")).setup().get();
        waitFor(() -> text(detail, R.id.routename_text).length() > 0);
        click(detail, R.id.goods_order);
        // The backend stops after the detail has loaded but before the form is built, so only the
        // form's own requests fail.
        Backend.stop();
        OrderFormActivity form = Robolectric.buildActivity(OrderFormActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        click(form, R.id.order_radio_button_balcony);
        // The grid stays without an adapter, and the pick does not throw.
        assertNull(((GridView) form.findViewById(R.id.order_grid_specs)).getAdapter());
    }

    /**
     * Assumes the spinner holds CityItem values; reads the picked region's name.
     */
    private static String picked(Activity screen, int spinner) {
        return ((CityItem) ((Spinner) screen.findViewById(spinner)).getSelectedItem()).getName();
    }

    /** The form's contact comes from the saved contacts: add one (its name is required; the picked region is stored), pick it, the form shows it. */
    @Test
    public void contactIsAddedPickedAndShownOnTheForm() throws Exception {
        OrderFormActivity form = openForm("2027-05-02");
        // The list intent is kept so the list's result can be handed back to the form later.
        click(form, R.id.order_layout_delivery_address);
        Intent listIntent = shadowOf(form).getNextStartedActivity();
        DeliveryAddressListActivityCode15 contacts = Robolectric.buildActivity(DeliveryAddressListActivityCode15.class, listIntent).setup().get();
        RecyclerView rows = (RecyclerView) contacts.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        // One saved contact exists before any is added.
        assertEquals(1, rows.getAdapter().getItemCount());

        click(contacts, R.id.btn_address);
        Intent addIntent = shadowOf(contacts).getNextStartedActivity();
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, addIntent).setup().get();
        // Idling lets the region spinners fill before saving reads them.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_address_location)).setText("中山路9号");
        // With no name filled in, saving shows a toast and the screen stays open.
        click(add, R.id.btn_titlebar_action);
        assertEquals("收件人未填写", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_address_linkman)).setText("李四");
        click(add, R.id.btn_titlebar_action);
        waitFor(add::isFinishing);
        AtomicReference<AddressModel> saved = new AtomicReference<>();
        // Reads the saved contacts straight from the backend, outside any screen; the parsed model
        // arrives through the callback.
        new RequestTask<>(AddressModel.class, SoapApi.buildTradeDeliveryListRequest(1, 1, 99), saved::set).start();
        waitFor(() -> saved.get() != null);
        // Index 1 is taken as the contact just added, after the one already saved at 0.
        AddressModel.DataBean stored = saved.get().getData().get(1);
        // The province, city and district names picked on the spinners must match the three stored
        // region parts, joined in the same order.
        assertEquals(picked(add, R.id.province_spinner) + picked(add, R.id.city_spinner) + picked(add, R.id.district_spinner),
                stored.getDelivery_loc1() + stored.getDelivery_loc2() + stored.getDelivery_loc3());

        // Handing the list an OK result makes it reload, after which it shows two rows.
        shadowOf(contacts).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Still exactly one item decoration after the reload.
        assertEquals(1, rows.getItemDecorationCount());
        // laidOut gives a laid-out list, so row 1 exists and its select button can be tapped.
        laidOut(contacts, R.id.recycler_view).getChildAt(1).findViewById(R.id.btn_select).performClick();
        // The list's selection goes back to the form by hand, with the intent the form started,
        // and the form then shows the new contact's name and phone.
        shadowOf(form).receiveResult(listIntent, Activity.RESULT_OK, null);
        waitFor(() -> text(form, R.id.order_text_link_man).equals("李四"));
        assertEquals("13900000009", text(form, R.id.order_text_link_phone));
    }
}
