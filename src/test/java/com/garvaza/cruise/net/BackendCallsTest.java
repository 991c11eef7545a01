package com.garvaza.cruise.net;

import com.garvaza.cruise.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.garvaza.cruise.model.DeliveryAddressGroupModel;
import com.garvaza.cruise.model.DeliveryAddressModel;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.modelo.HostService;
import com.garvaza.cruise.task.DeliveryAddressTask;
import com.garvaza.cruise.task.ServiceResultTask;
import com.garvaza.cruise.task.SimpleLoadTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;


/** Each family of backend calls, through SoapApi, HostService, RequestTask and the tasks as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /** Waits for the task's background call, then lets the main looper deliver its result. */
    private static void finish(AsyncTask<?, ?, ?> task) throws Exception {
        task.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <R extends ServiceResult> R request(Class<R> clazz, RequestParams params) throws Exception {
        AtomicReference<R> result = new AtomicReference<>();
        finish(new RequestTask<R>(clazz, params, result::set).start());
        return result.get();
    }

    private static DeliveryAddressGroupModel contacts(int userId) throws Exception {
        AtomicReference<DeliveryAddressGroupModel> result = new AtomicReference<>();
        finish(new DeliveryAddressTask(userId, 1, Integer.MAX_VALUE, result::set).start());
        return result.get();
    }

    @Test
    public void signInChecksThePassword() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("strPhoneNo", "13800000001");
        properties.put("strSigninPwd", "123456");
        CommonModel right = HostService.CommonMethod(properties, "customers_SigninByPhoneNo", "ident");
        assertTrue(right.Success());
        assertEquals("1", right.getRet());

        properties.put("strSigninPwd", "654321");
        CommonModel wrong = HostService.CommonMethod(properties, "customers_SigninByPhoneNo", "ident");
        assertFalse(wrong.Success());
        assertEquals("", wrong.getRet());
    }

    @Test
    public void routeGoodsAreFilteredAndPaged() throws Exception {
        RouteGroupModel first = request(RouteGroupModel.class, SoapApi.buildStoreGoodsByRouteRequest(
                "", "", "", "北辰邮轮", "", "", 0, 0, 0, 0, 0, 1, 1));
        RouteGroupModel second = request(RouteGroupModel.class, SoapApi.buildStoreGoodsByRouteRequest(
                "", "", "", "北辰邮轮", "", "", 0, 0, 0, 0, 0, 2, 1));
        assertTrue(first.getError(), first.isSuccess());
        assertEquals(2, first.getTotalCount());
        assertEquals(1, first.getData().size());
        assertEquals("北辰邮轮", first.getData().get(0).getGoods_route_cruises());
        assertEquals("北辰邮轮", second.getData().get(0).getGoods_route_cruises());
        assertNotEquals(first.getData().get(0).getIdent(), second.getData().get(0).getIdent());
    }

    @Test
    public void aSavedContactIsListedAndADeletedOneIsGone() throws Exception {
        DeliveryAddressModel contact = new DeliveryAddressModel();
        contact.setDelivery_linkman("江帆");
        contact.setDelivery_linkphone("13900000009");
        AtomicReference<ServiceResult> saved = new AtomicReference<>();
        finish(new SimpleLoadTask(2, "[" + contact.getStrPostJsons() + "]", saved::set).start());
        assertTrue(saved.get().getError(), saved.get().isSuccess());

        DeliveryAddressGroupModel list = contacts(2);
        assertTrue(list.getError(), list.isSuccess());
        DeliveryAddressModel listed = list.getAddressModels().get(0);
        assertEquals("江帆", listed.getDelivery_linkman());
        assertEquals("13900000009", listed.getDelivery_linkphone());

        AtomicReference<ServiceResult> removed = new AtomicReference<>();
        finish(new ServiceResultTask(2, listed.getIdent(), removed::set).start());
        assertTrue(removed.get().getError(), removed.get().isSuccess());
        for (DeliveryAddressModel left : contacts(2).getAddressModels()) {
            assertNotEquals(listed.getIdent(), left.getIdent());
        }
    }
}
