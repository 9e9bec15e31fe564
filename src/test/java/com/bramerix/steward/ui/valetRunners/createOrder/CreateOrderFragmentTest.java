/*
 * Robolectric tests that drive the valet pickup flow from the hub into the shopping mall, its cart
 * popup and the order confirmation page. They check both the text on screen and the order the fake
 * server received. openMall is the shared entry path. Each test then adds goods by row, submits,
 * and reads back shown text or TestApp.lastOrder(). Each test instance gets a fresh TestApp
 * holding the activity and server state, and tearDown closes it so nothing carries over between
 * tests.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.view.View;
import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    /** From the hub: the member's pickup order opens the mall. */
    private void openMall() {
        ((EditText) app.activity.findViewById(R.id.member_phone)).setText("13800138000");
        // The first 下单 on the hub goes to GuestFragment for the typed member and the second opens
        // the mall; the two checks pin that order of screens.
        app.click("下单");
        assertTrue(app.top() instanceof GuestFragment);
        app.click("下单");
        assertTrue(app.top() instanceof shoppingMallFragment);
    }

    private View screen() {
        return app.activity.getWindow().getDecorView();
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void mallCartSubmitsToCreateOrder() {
        openMall();
        // An empty cart must be refused with a toast before any goods are added.
        app.click("提交");
        assertEquals("请选择商品", TestApp.lastToast());

        TestApp.clickInRow(screen(), "衬衫", R.id.add_btn);
        app.click("裤子");
        TestApp.clickInRow(screen(), "西裤", R.id.add_btn);
        // Tapping the cart bar opens the popup. Its totals, 2 pieces and ￥35.00, are the shirt at
        // 15.00 plus the trousers at 20.00, at mall prices.
        app.click(app.activity.findViewById(R.id.shoppin_mall_layout));
        assertEquals("2", TestApp.text(popup(), R.id.shopp_count));
        assertEquals("￥35.00", TestApp.text(popup(), R.id.total_pice));

        // Subtracting the shirt leaves only the trousers: 1 piece, ￥20.00.
        TestApp.clickInRow(popup(), "衬衫", R.id.subtract_btn);
        assertEquals("1", TestApp.text(popup(), R.id.shopp_count));
        assertEquals("￥20.00", TestApp.text(popup(), R.id.total_pice));
        // The popup's submit is clicked straight on the view rather than through app.click, so
        // settle runs the pending work before top() is read.
        popup().findViewById(R.id.submit_btn).performClick();
        TestApp.settle();

        assertTrue(app.top() instanceof CreateOrderFragment);
        String shown = app.screenText();
        assertTrue(shown, shown.contains("1件") && shown.contains("￥20.00") && shown.contains("洗衣"));
    }

    @Test
    public void submittedOrderIsHeldWithItemsAndTransportNumber() {
        openMall();
        TestApp.clickInRow(screen(), "衬衫", R.id.add_btn);
        TestApp.clickInRow(screen(), "衬衫", R.id.add_btn);
        app.click("提交");
        app.click(app.activity.findViewById(R.id.commit_btn));

        JsonObject order = app.lastOrder();
        assertEquals("u1", order.get("userId").getAsString());
        assertEquals(2, order.get("createCnt").getAsInt());
        assertEquals("p1", order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());
        // Two shirts give 2400 fen, so the order prices a shirt at 12.00, not the 15.00 the mall
        // cart shows.
        assertEquals(2400, order.get("orderPrice").getAsInt());
        assertTrue(app.screenText().contains("收款"));

        // order was fetched before the transport number was entered, so the transNo check passes
        // only if that object is the server's record, updated in place.
        app.click("录运单号");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit)).setText("SF1001");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        TestApp.settle();
        assertEquals("SF1001", order.get("transNo").getAsString());
        assertEquals("SF1001", TestApp.text(screen(), R.id.trans_no));
    }
}
