/*
 * Tests OrderdetailFragment, the order detail shown after an order is placed or picked from a
 * list. Tests open it directly with open, or reach it by placing a store order through
 * StoreClientInfoFragment, the mall and confirmation. They check the total, payment lines,
 * valuation, tag binding, dialing and signing. Records from order() are the server's own, so a
 * test can edit them before open and see the change on screen.
 */
package com.bramerix.steward.ui.valetRunners.waitingOrder;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.ui.valetRunners.createOrder.CreateOrderFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.EasyOrederFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.shoppingMallFragment;
import com.bramerix.steward.ui.valetRunners.storeCreatOrder.OrderSubmitFragment;
import com.bramerix.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderdetailFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    private void open(String orderId, boolean isValuation, boolean isEndledSign) {
        // isValuation and isEndledSign are passed as the builder flags; the valuation and signing
        // tests pass true to reach those actions.
        app.start(OrderdetailFragment.createBuilder().orderId(orderId).isValuation(isValuation).isEndledSign(isEndledSign).build());
    }

    private JsonObject order(String id) {
        return app.server.find("orders", id, "");
    }

    @Test
    public void submittedStoreOrderShowsDetailAndCollects() {
        // Starts from the first server member, so the store order is placed for that member.
        app.start(StoreClientInfoFragment.newInstance(new Gson().fromJson(app.server.state.getAsJsonArray("members").get(0), SearchUserBean.class), ""));
        app.click("开单");
        assertTrue(app.top() instanceof OrderSubmitFragment);
        app.click("下单");
        TestApp.clickInRow(app.activity.getWindow().getDecorView(), "衬衫", R.id.add_btn);
        app.click("提交");
        app.click(app.view(R.id.commit_btn));
        assertTrue(app.top() instanceof OrderdetailFragment);
        String shown = app.screenText();
        assertTrue(shown, shown.contains("衬衫 ×1") && shown.contains("洗衣") && shown.contains("未付款"));
        // One shirt at its discounted 12.00 makes the total; the order is still unpaid.
        assertEquals("￥12.00", app.text(R.id.total_amount));

        app.click("收款");
        assertTrue(app.top() instanceof PayOrderFragment);
        // This member has no coupon for the order, so the coupon row shows 无可用 and the balance
        // covers the 12.00.
        assertEquals("无可用", app.text(R.id.couponAmt));
        app.click(app.view(R.id.storge_go_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.settle();
        assertTrue(app.top() instanceof OrderdetailFragment);
        // After payment the detail hides the collect buttons, shows 已付款 and lists the balance
        // payment of ￥12.00.
        assertEquals(View.GONE, app.view(R.id.gather_btn_layout).getVisibility());
        assertEquals("已付款", app.text(R.id.pay_state));
        assertEquals("￥12.00", app.text(R.id.total_amount));
        assertTrue(app.screenText().contains("余额支付\n￥12.00"));
    }

    @Test
    public void totalFollowsPriority() {
        // o is the stored record, so each edit shows at the next open. The total stays ￥24.00
        // while only orderPrice is raised, shows 99.00 once modifyPrice is set, then 50.00 when
        // orderPrice is 0, and 77.00 once valuationPrice is set, which wins over both.
        JsonObject o = order("o7-2");
        o.addProperty("orderPrice", 9900);
        open("o7-2", false, false);
        assertEquals("￥24.00", app.text(R.id.total_amount));
        o.addProperty("modifyPrice", 5000);
        open("o7-2", false, false);
        assertEquals("￥99.00", app.text(R.id.total_amount));
        o.addProperty("orderPrice", 0);
        open("o7-2", false, false);
        assertEquals("￥50.00", app.text(R.id.total_amount));
        o.addProperty("valuationPrice", 7700);
        open("o7-2", false, false);
        assertEquals("￥77.00", app.text(R.id.total_amount));
    }

    @Test
    public void valuationRecordedAndDetailReloaded() {
        open("o7-1", true, false);
        app.click("精准计价");
        assertTrue(app.top() instanceof EasyOrederFragment);
        app.click("确定");
        // A quick valuation needs both count and amount; a blank form is refused with a toast.
        assertEquals("请输入件数和金额", TestApp.lastToast());
        ((EditText) app.view(R.id.create_cnt)).setText("3");
        ((EditText) app.view(R.id.valuation_price)).setText("45");
        app.click("确定");
        assertTrue(app.top() instanceof OrderdetailFragment);
        assertEquals("￥45.00", app.text(R.id.total_amount));
        assertEquals("3", app.text(R.id.compute_count));
        // The count 3 and the 45.00 amount are stored as 4500 fen; compute_pice shows 10.00 above
        // the amount, ￥55.00.
        assertEquals("￥55.00", app.text(R.id.compute_pice));
        assertEquals(4500, order("o7-1").get("valuationPrice").getAsInt());

        open("o7-2", true, false);
        app.click("精准计价");
        // o7-2 opens the mall for valuation instead of the quick form. Its two shirts at 24.00
        // plus a 20.00 pair of trousers give ￥44.00, three pieces on two item lines.
        assertTrue(app.top() instanceof shoppingMallFragment);
        app.click("裤子");
        TestApp.clickInRow(app.activity.getWindow().getDecorView(), "西裤", R.id.add_btn);
        app.click("提交");
        assertTrue(app.top() instanceof CreateOrderFragment);
        app.click("确定");
        assertEquals("计价成功", TestApp.lastToast());
        // The valuation page stays after its success toast; back_btn returns to the reloaded
        // detail.
        app.click(app.view(R.id.back_btn));
        assertTrue(app.top() instanceof OrderdetailFragment);
        assertEquals("￥44.00", app.text(R.id.total_amount));
        assertEquals(3, order("o7-2").get("createCnt").getAsInt());
        assertEquals(2, order("o7-2").getAsJsonArray("items").size());
    }

    @Test
    public void paidOrderBindsTagCodeAndSignsOnce() {
        open("o7-3", false, true);
        String shown = app.screenText();
        // The coupon line is listed before the balance line.
        assertTrue(shown, shown.indexOf("优惠券抵扣") < shown.indexOf("余额支付") && shown.contains("￥27.00"));
        // bing_btn in the coat row opens a dialog; the typed code is stored on that item and shown
        // on the detail.
        TestApp.clickInRow(app.activity.getWindow().getDecorView(), "羽绒服", R.id.bing_btn);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit)).setText("T100");
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertEquals("T100", order("o7-3").getAsJsonArray("proList").get(0).getAsJsonObject().get("bindCode").getAsString());
        assertTrue(app.screenText().contains("T100"));

        // Calling opens the dialer with the contact's tel: number and does not place the call.
        app.click(app.view(R.id.call_phone_layout));
        Intent dial = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());

        app.click("签收");
        assertEquals("签收成功", TestApp.lastToast());
        assertEquals(View.GONE, app.view(R.id.signin_btn).getVisibility());
        // After a successful sign the sign button is gone. Reopening still offers it, but the
        // server refuses a second sign with 订单已签收.
        open("o7-3", false, true);
        app.click("签收");
        assertEquals("订单已签收", TestApp.lastToast());
    }
}
