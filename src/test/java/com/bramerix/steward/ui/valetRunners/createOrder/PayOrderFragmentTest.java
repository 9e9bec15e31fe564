/*
 * Tests PayOrderFragment's choice of payment sources: balance, coupon and the pay card with its
 * ratio and cap. pay() walks from the hub through the mall and order confirmation to the payment
 * page. The tests then read the shown amounts, press the pay button and check the server's order,
 * member and coupon records. Several tests edit the server's records before pay() so the page
 * loads those values. bean() reads the fragment's private order state for choices the screen does
 * not show.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.bean.OrderInfoBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayOrderFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    /** From the hub: the member orders shirts, submits, and 收款 opens the payment page. */
    private void pay(String phone, int shirts) {
        ((EditText) app.activity.findViewById(R.id.member_phone)).setText(phone);
        // The first 下单 picks the member by phone and the second opens the mall; each shirt is one
        // add click, 提交 opens confirmation, commit_btn sends the order and gathering_btn opens
        // payment.
        app.click("下单");
        app.click("下单");
        for (int i = 0; i < shirts; i++) {
            TestApp.clickInRow(app.activity.getWindow().getDecorView(), "衬衫", R.id.add_btn);
        }
        app.click("提交");
        app.click(app.top().getView().findViewById(R.id.commit_btn));
        app.click(app.top().getView().findViewById(R.id.gathering_btn));
        assertTrue(app.top() instanceof PayOrderFragment);
    }

    /** The order this test submitted: the last one. */
    @Test
    public void orderPaidFromBalanceWithCoupon() {
        pay("13800138000", 2);
        JsonObject order = app.lastOrder();
        int payable = order.get("paymentPrice").getAsInt();
        // u1's balance covers what the 5.00 coupon leaves, so nothing remains to collect.
        assertEquals("￥0.00", app.text(R.id.should_price));
        assertFalse(app.screenText(), app.screenText().contains("订单状态\n"));
        assertEquals("-5.00", app.text(R.id.couponAmt));
        // The balance line shows what is taken from the balance, payable minus the 500 fen coupon;
        // e.g. a payable of 3400 shows -29.00.
        assertEquals("-" + yuan(payable - 500), app.text(R.id.balance));

        app.click(app.view(R.id.storge_go_btn));
        // Payment finishes through work posted with a delay, so the main looper is advanced a
        // second and settled before top() is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.settle();

        assertTrue(app.top() instanceof CreateOrderFragment);
        String shown = app.screenText();
        assertTrue(shown, shown.contains("已付款") && shown.contains("余额支付\n￥" + yuan(payable - 500)));
        assertEquals(1, order.get("payStatus").getAsInt());
        // The balance drops by payable - 500, e.g. 10000 - 3400 + 500 = 7100 for a 3400 fen order.
        assertEquals(10000 - payable + 500, app.server.find("members", "u1", "").get("balance").getAsInt());
        assertTrue(app.server.find("coupons", "c6-1", "").get("used").getAsBoolean());
    }

    /** No balance: balance options disabled; the card pays half, capped by its 10.00, never with a coupon. */
    @Test
    public void cardPaysCappedShareAndRestIsCollected() {
        // u6 has no balance, so the balance controls are disabled and the card is used by default.
        pay("13900139006", 2);
        JsonObject order = app.lastOrder();
        int payable = order.get("paymentPrice").getAsInt();
        assertFalse(app.view(R.id.checkBox).isEnabled());
        assertFalse(app.view(R.id.balance_usable_layout).isEnabled());
        assertEquals(View.VISIBLE, app.view(R.id.pay_image_two).getVisibility());
        assertEquals("(支付比例 50%)", app.text(R.id.payRatio));
        // The card pays 50 percent capped at its 1000 fen. With two shirts half the payable is
        // above the cap, so it pays 10.00; e.g. a 3400 payable leaves 2400 to collect.
        assertEquals("抵扣10.00", app.text(R.id.balance_two));
        assertEquals("不能与优付卡同时使用", app.text(R.id.couponAmt));
        // While the card is on, the coupon row is disabled and shows that it cannot be combined
        // with the card.
        assertFalse(app.view(R.id.coupons_layout).isEnabled());
        assertEquals("￥" + yuan(payable - 1000), app.text(R.id.should_price));

        // Turning the card off brings the coupon back (payable - 500), and turning it on again
        // restores the card's 1000 and drops the coupon.
        app.click(app.view(R.id.upay_layout));
        assertEquals("-5.00", app.text(R.id.couponAmt));
        assertEquals("￥" + yuan(payable - 500), app.text(R.id.should_price));
        app.click(app.view(R.id.upay_layout));
        assertEquals("不能与优付卡同时使用", app.text(R.id.couponAmt));
        assertEquals("￥" + yuan(payable - 1000), app.text(R.id.should_price));

        app.click(app.view(R.id.storge_go_btn));
        // Once the card and coupon are applied, the pay button leads to a cash step showing the
        // remainder to collect, and 确认收款 completes it.
        assertTrue(app.screenText().contains("还需收款 ￥" + yuan(payable - 1000)));
        app.click("确认收款");
        assertTrue(app.top() instanceof CreateOrderFragment);
        assertTrue(app.screenText().contains("已付款"));
        assertEquals(1, order.get("payStatus").getAsInt());
        assertEquals(0, app.server.find("members", "u6", "").getAsJsonObject("uPayCard").get("balance").getAsInt());
        // The order records the card and the cash amounts as separate payments, in that order, and
        // together they make the payable.
        assertEquals("[{\"name\":\"优付卡支付\",\"amount\":1000},{\"name\":\"现金收款\",\"amount\":" + (payable - 1000) + "}]",
                order.get("payments").toString());
        // The coupon stays unused because the card and coupon never combine here.
        assertFalse(app.server.find("coupons", "c6-3", "").get("used").getAsBoolean());
    }

    /** Below its cap the card pays its ratio; a payment the server refuses is told and nothing is paid. */
    @Test
    public void cardRatioAndRefusedPayment() {
        pay("13900139006", 1);
        int payable = app.lastOrder().get("paymentPrice").getAsInt();
        // With one shirt, half the payable is under the cap, so the card pays payable / 2 (integer
        // halving) and the rest is collected.
        assertEquals("抵扣" + yuan(payable / 2), app.text(R.id.balance_two));
        assertEquals("￥" + yuan(payable - payable / 2), app.text(R.id.should_price));

        app.click(app.view(R.id.storge_go_btn));
        // The card is emptied on the server after the page has loaded, so the payment sent no
        // longer matches the server's amount. It is refused with a toast, the order stays unpaid
        // and the collect step stays on screen.
        app.server.find("members", "u6", "").getAsJsonObject("uPayCard").addProperty("balance", 0);
        app.click("确认收款");
        assertEquals("支付金额与应付金额不符", TestApp.lastToast());
        assertEquals(0, app.lastOrder().get("payStatus").getAsInt());
        assertTrue(app.screenText().contains("确认收款"));
    }

    /**
     * Reads the private mOrderInfoBean by reflection; top() must be a PayOrderFragment or
     * Field.get throws.
     */
    private OrderInfoBean bean() throws Exception {
        java.lang.reflect.Field f = PayOrderFragment.class.getDeclaredField("mOrderInfoBean");
        f.setAccessible(true);
        return (OrderInfoBean) f.get(app.top());
    }

    /** Balance preselected, then the card: the payment sent uses no balance. */
    @Test
    public void switchingToTheCardDropsTheBalance() throws Exception {
        // Giving u6 a balance makes the page preselect it, shown by pay_image.
        app.server.find("members", "u6", "").addProperty("balance", 10000);
        pay("13900139006", 2);
        assertEquals(View.VISIBLE, app.view(R.id.pay_image).getVisibility());
        assertTrue(bean().getUseBalance() > 0);
        app.click(app.view(R.id.upay_layout));
        assertEquals(0, bean().getUseBalance());
    }

    /** A coupon above the payable leaves nothing to collect, with or without balance. */
    @Test
    public void couponCoveringTheOrderPaysItWithoutCollecting() throws Exception {
        app.server.find("coupons", "c6-1", "").addProperty("amount", 100000);
        pay("13800138000", 2);
        // A coupon larger than the payable leaves nothing for the balance, so useBalance starts at
        // 0.
        assertEquals(0, bean().getUseBalance());
        // Toggling the balance on still takes nothing: the order is paid and u1's 10000 stays
        // whole.
        app.click(app.view(R.id.check_balance_layout));
        app.click(app.view(R.id.storge_go_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.settle();
        assertEquals(1, app.lastOrder().get("payStatus").getAsInt());
        assertEquals(10000, app.server.find("members", "u1", "").get("balance").getAsInt());
    }

    @Test
    public void couponCoveringTheOrderUnderTheCardPaysIt() {
        // useCoupon lets this card combine with a coupon. With a coupon above the payable nothing
        // is owed and the card's 1000 is left untouched.
        app.server.find("members", "u6", "").getAsJsonObject("uPayCard").addProperty("useCoupon", true);
        app.server.find("coupons", "c6-3", "").addProperty("amount", 100000);
        pay("13900139006", 1);
        assertEquals("￥0.00", app.text(R.id.should_price));
        app.click(app.view(R.id.storge_go_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.settle();
        assertEquals(1, app.lastOrder().get("payStatus").getAsInt());
        assertEquals(1000, app.server.find("members", "u6", "").getAsJsonObject("uPayCard").get("balance").getAsInt());
    }

    /**
     * Formats fen as yuan with two decimals, e.g. 2905 gives "29.05".
     */
    private static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
