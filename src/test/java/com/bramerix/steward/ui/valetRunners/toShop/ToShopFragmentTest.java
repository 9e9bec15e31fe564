/*
 * Tests ToShopFragment, where a typed order number opens the mall with that order's goods in the
 * cart. Confirming in CreateOrderFragment, titled 入库 (stock-in), stores the order. openAndConfirm
 * types the code and confirms. add puts goods in the cart by name, and the server order is then
 * checked for stock-in, items and prices. Stock-in returns to the same ToShopFragment with the
 * input cleared.
 */
package com.bramerix.steward.ui.valetRunners.toShop;

import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.ui.valetRunners.createOrder.CreateOrderFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.shoppingMallFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToShopFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Opens the entry from the hub, types code into etCodeInput and confirms, returning the
     * fragment so tests can check it is still on top later.
     */
    private ToShopFragment openAndConfirm(String code) {
        app.click("到店");
        ToShopFragment toShop = (ToShopFragment) app.top();
        toShop.etCodeInput.setText(code);
        app.click("确认");
        return toShop;
    }

    /** Adds one of the mall's product named name to the cart. */
    private void add(String name) {
        // Clicks the add button in every row whose name matches, then settles so counts update
        // before the next check.
        for (View v : TestApp.texts(app.activity.getWindow().getDecorView())) {
            if (((TextView) v).getText().toString().equals(name)) ((View) v.getParent()).findViewById(R.id.add_btn).performClick();
        }
        TestApp.settle();
    }

    @Test
    public void typedOrderIsStockedInThroughTheMall() {
        ToShopFragment toShop = openAndConfirm("DD202612150011");
        assertTrue(app.top() instanceof shoppingMallFragment);
        // DD202612150011 arrives with two pieces already in the cart; one more shirt makes 3.
        assertEquals("2", app.text(R.id.shopp_count));
        add("衬衫");
        assertEquals("3", app.text(R.id.shopp_count));
        app.click("提交");

        assertTrue(app.top() instanceof CreateOrderFragment);
        assertEquals("入库", app.text(R.id.title));
        app.click("确定");

        JsonObject order = app.server.find("orders", "o11-1", "");
        assertTrue(order.get("stockIn").getAsBoolean());
        JsonArray items = order.getAsJsonArray("items");
        assertEquals(1, items.size());
        assertEquals("p1", items.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(3, items.get(0).getAsJsonObject().get("cnt").getAsInt());
        assertEquals("mb1", items.get(0).getAsJsonObject().get("mercBusinessId").getAsString());
        // The order merges the shirts into one p1 line of 3 at 1200 fen, i.e. 3600. Payment adds
        // 1000 fen carriage for 4600.
        assertEquals(3600, order.get("orderPrice").getAsInt());
        assertEquals(4600, order.get("paymentPrice").getAsInt());
        // After stock-in the app goes back to the same ToShopFragment instance with the code box
        // emptied for the next order.
        assertSame(toShop, app.top());
        assertEquals("", toShop.etCodeInput.getText().toString());
    }

    @Test
    public void stockInFromTheFreeAmountUpPaysNoCarriage() {
        openAndConfirm("DD202612150011");
        for (int i = 0; i < 3; i++) add("羽绒服");
        app.click("提交");
        // Three more coats lift the cart to the free-carriage amount, so carriage is 0 and payment
        // equals the order's ￥120.00.
        assertEquals("￥0.00", app.text(R.id.carriage));
        assertEquals("￥120.00", app.text(R.id.PaymentPrice));
        app.click("确定");
        JsonObject order = app.server.find("orders", "o11-1", "");
        assertEquals(0, order.get("carriage").getAsInt());
        assertEquals(12000, order.get("paymentPrice").getAsInt());
    }

    @Test
    public void emptyAndUnknownCodesAreRefused() {
        // A blank code (a single space) is refused before any lookup, an unknown code is refused
        // by the lookup, and both leave the entry screen on top.
        ToShopFragment toShop = openAndConfirm(" ");
        assertEquals("请输入订单号", TestApp.lastToast());
        toShop.etCodeInput.setText("DD000");
        app.click("确认");
        assertEquals("订单不存在", TestApp.lastToast());
        assertSame(toShop, app.top());
    }
}
