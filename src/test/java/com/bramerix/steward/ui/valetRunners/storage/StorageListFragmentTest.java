/*
 * Tests StorageListFragment, the per-item list where an order's garments are copied, deleted,
 * added, edited, stocked in, repriced and paid. open starts the fragment for a server order, and
 * each action is checked on screen and in the server record read back through order() and names().
 * One test also checks the rules for an already paid order and the buttons shown before and after
 * stock-in. Another ends with the printed receipt.
 */
package com.bramerix.steward.ui.valetRunners.storage;

import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StorageListFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Starts the list fragment directly through its builder with the order id and number, skipping
     * the screens that would lead here.
     */
    private View open(String id, String orderNo) {
        return app.start(StorageListFragment.createBuilder().orderId(id).orderNo(orderNo).build()).getView();
    }

    private JsonObject order(String id) {
        // Returns the server's own order record, so checks see changes the fragment sent.
        return app.server.find("orders", id, "");
    }

    /**
     * Joins the server's item names in list order, e.g. "羽绒服 腰带 衬衫", so a test can see which row
     * an action hit.
     */
    private String names(String id) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement g : order(id).getAsJsonArray("proList")) sb.append(g.getAsJsonObject().get("name").getAsString()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void listCopyAndDelete() {
        View v = open("o8-1", "DD202612150801");
        assertEquals("朝阳门店", TestApp.text(v, R.id.storeName));
        // o8-1 holds a shirt at 15.00 and a coat at 40.00 as garments, plus a belt counted as an
        // attachment. 15 + 40 + 10.00 carriage gives ￥65.00.
        assertEquals("衣物2件，附件1件", TestApp.text(v, R.id.annexTotal));
        assertEquals("￥65.00", TestApp.text(v, R.id.paymentPrice));
        assertEquals("加收10.00取送费", TestApp.text(v, R.id.take_send_Carriage));
        // Copying adds another shirt at the end of the list: three garments and 65 + 15 = ￥80.00.
        app.click("复制");
        assertEquals("衣物3件，附件1件", TestApp.text(v, R.id.annexTotal));
        assertEquals("￥80.00", TestApp.text(v, R.id.paymentPrice));
        // Delete removes the first row. The list becomes coat, belt, shirt, the server's payment
        // goes back to 6500 and the coat is now numbered 1 on screen.
        app.click("删除");
        assertEquals("羽绒服 腰带 衬衫", names("o8-1"));
        assertEquals(6500, order("o8-1").get("paymentPrice").getAsInt());
        assertTrue(app.screenText().contains("1. 羽绒服  ￥40.00\n"));
        assertEquals("衣物2件，附件1件", TestApp.text(v, R.id.annexTotal));
    }

    @Test
    public void refusesLastGarmentAndChangesOfPaidOrder() {
        open("o8-1", "DD202612150801");
        app.click("删除");
        // The second delete would remove the last garment and leave only the belt attachment, so
        // it is refused with a toast and the list is unchanged.
        app.click("删除");
        assertEquals("至少保留一件衣物", TestApp.lastToast());
        assertEquals("羽绒服 腰带", names("o8-1"));

        View paid = open("o8-2", "DD202612150802");
        // On a paid order copy and delete are refused, tapping a row opens no editor, and the
        // price-change and collect buttons are hidden.
        app.click("复制");
        assertEquals("订单已付款，不能修改", TestApp.lastToast());
        app.click("删除");
        assertEquals("订单已付款，不能修改", TestApp.lastToast());
        app.click(((RecyclerView) paid.findViewById(R.id.lrecycler_view)).getChildAt(0));
        assertTrue(app.top() instanceof StorageListFragment);
        assertEquals("西裤", names("o8-2"));
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.chage_pice_btn).getVisibility());
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.gathering_btn).getVisibility());
    }

    @Test
    public void stockInThenPriceChangeAndPayment() {
        View v = open("o8-1", "DD202612150801");
        // Before stock-in the price-change button is invisible and the receipt button is gone.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.chage_pice_btn).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.receipt_btn).getVisibility());
        // Stock-in is stored on the server and changes the screen: carriage is hidden and receipt
        // and price change appear.
        app.click("完成入库");
        assertTrue(order("o8-1").get("stockIn").getAsBoolean());
        assertEquals(View.GONE, v.findViewById(R.id.take_send_Carriage_layout).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.receipt_btn).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.chage_pice_btn).getVisibility());

        app.click(v.findViewById(R.id.chage_pice_btn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText("150");
        app.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("￥150.00", TestApp.text(v, R.id.paymentPrice));
        assertEquals(15000, order("o8-1").get("paymentPrice").getAsInt());

        app.click(v.findViewById(R.id.gathering_btn));
        assertTrue(app.top() instanceof PayOrderFragment);
        // From the list, paying and confirming the collection ends on OrderdetailFragment, which
        // shows the order as paid.
        app.click(app.top().getView().findViewById(R.id.storge_go_btn));
        app.click("确认收款");
        assertTrue(app.top() instanceof OrderdetailFragment);
        assertEquals("已付款", TestApp.text(app.top().getView(), R.id.pay_state));
    }

    @Test
    public void addsAndEditsGarment() throws Exception {
        View v = open("o8-1", "DD202612150801");
        app.click(v.findViewById(R.id.add_btn));
        View form = app.top().getView();
        // The add form numbers the new piece after the three entries already listed, attachment
        // included.
        assertEquals("添加衣物 第4件", TestApp.text(form, R.id.title));
        ((EditText) form.findViewById(R.id.clothing_name)).setText("西裤");
        ((EditText) form.findViewById(R.id.clothing_price)).setText("20");
        app.click("保存");
        assertEquals("衣物3件，附件1件", TestApp.text(v, R.id.annexTotal));
        // A 20.00 pair of trousers brings the total from 65.00 to ￥85.00 and the garments to
        // three.
        assertEquals("￥85.00", TestApp.text(v, R.id.paymentPrice));

        // Tapping the first row edits the shirt. Its price loads as 15.00, and 18 stores 1800 fen
        // in place, keeping the row order: 85 + 3 = ￥88.00.
        app.click(((RecyclerView) v.findViewById(R.id.lrecycler_view)).getChildAt(0));
        form = app.top().getView();
        assertEquals("15.00", TestApp.text(form, R.id.clothing_price));
        ((EditText) form.findViewById(R.id.clothing_price)).setText("18");
        app.click("保存");
        JsonArray list = order("o8-1").getAsJsonArray("proList");
        assertEquals("衬衫 羽绒服 腰带 西裤", names("o8-1"));
        assertEquals(1800, list.get(0).getAsJsonObject().get("price").getAsInt());
        assertEquals("￥88.00", TestApp.text(v, R.id.paymentPrice));

        app.click("完成入库");
        BluetoothSocket socket = TestApp.printer();
        app.click(v.findViewById(R.id.receipt_btn));
        String printed = TestApp.printed(socket);
        // The receipt is printed after stock-in. It lists every row as name, count and price
        // between dash lines, the belt attachment included at 0.00.
        assertTrue(printed, printed.contains("-\n衬衫 x1  ￥18.00\n羽绒服 x1  ￥40.00\n腰带 x1  ￥0.00\n西裤 x1  ￥20.00\n-"));
    }
}
