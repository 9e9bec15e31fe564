/*
 * Tests the pricing and cart rules around CreateOrderFragment. The fragment is opened straight
 * from hand-built lines through order(), so carriage, discount and receipt printing can be checked
 * without walking the mall. The one cart test still goes through the hub and mall to check that
 * clearing the cart resets both the popup and the mall rows. Amounts reach the fragment in fen and
 * come back as yuan text on screen and as fen in app.lastOrder().
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.bean.ShoppingBean;
import com.bramerix.steward.bean.StringBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Builds one order line with fixed merchant, type and business ids. price is in fen, and
     * discount may be null for a line with no discount, as the trousers lines below use.
     */
    private static StringBean line(String id, String name, int price, Integer discount, int cnt) {
        return new StringBean(new ShoppingBean("mb1", "t1", "b1", "洗衣", id, cnt, name, name, price, discount, "干洗", "s1"));
    }

    /** The member's pickup order of these lines, opened as the mall opens it. */
    private View order(StringBean... lines) {
        // createCnt is passed as the sum of the line counts, e.g. two shirts and one pair of
        // trousers give "3"; the fragment is started directly, skipping the hub and the mall.
        ArrayList<StringBean> list = new ArrayList<>();
        int cnt = 0;
        for (StringBean line : lines) {
            list.add(line);
            cnt += line.getCnt();
        }
        return app.start(CreateOrderFragment.newInstance("a1", "u1", String.valueOf(cnt), "[{\"id\":\"b1\",\"name\":\"洗衣\"}]",
                list, "0", "洗衣", "13800138000", "李女士", false)).getView();
    }

    private void click(View root, int id) {
        app.click(root.findViewById(id));
    }


    @Test
    public void carriageOnlyUnderFreeAmountAndWhileChecked() {
        // A 2000 fen order sits under the free-carriage amount, so ￥10.00 carriage is shown. It is
        // left out of the payable until check_balance_layout is checked.
        View under = order(line("p3", "西裤", 2000, null, 1));
        assertEquals("￥10.00", TestApp.text(under, R.id.carriage));
        assertEquals("￥20.00", TestApp.text(under, R.id.PaymentPrice));
        // Each click toggles the carriage in and out: 20.00, then 30.00, then 20.00 again.
        click(under, R.id.check_balance_layout);
        assertEquals("￥30.00", TestApp.text(under, R.id.PaymentPrice));
        click(under, R.id.check_balance_layout);
        assertEquals("￥20.00", TestApp.text(under, R.id.PaymentPrice));
        // This third click checks it once more, so the committed order holds carriage 1000 and
        // payment 2000 + 1000 = 3000.
        click(under, R.id.check_balance_layout);
        click(under, R.id.commit_btn);
        assertEquals(1000, app.lastOrder().get("carriage").getAsInt());
        assertEquals(3000, app.lastOrder().get("paymentPrice").getAsInt());

        // Three coats at 4000 make 12000 fen, at or above the free amount, so carriage is 0 and
        // checking the box leaves the payable at ￥120.00.
        View free = order(line("p2", "羽绒服", 4000, null, 3));
        assertEquals("￥0.00", TestApp.text(free, R.id.carriage));
        click(free, R.id.check_balance_layout);
        assertEquals("￥120.00", TestApp.text(free, R.id.PaymentPrice));

        // A free amount of 0 turns the exemption off rather than freeing every order: the same
        // 120.00 order now pays 10.00. Only orders opened after the change see it.
        app.server.state.getAsJsonObject("mercCity").addProperty("freeCarriageAmt", 0);
        View noFreeAmount = order(line("p2", "羽绒服", 4000, null, 3));
        assertEquals("￥10.00", TestApp.text(noFreeAmount, R.id.carriage));
        click(noFreeAmount, R.id.check_balance_layout);
        click(noFreeAmount, R.id.commit_btn);
        assertEquals(1000, app.lastOrder().get("carriage").getAsInt());
    }

    @Test
    public void discountedLinesAddUpPerUnit() {
        // The discount acts as a percentage of the unit price: 1500 at 80 is 1200 fen a shirt, two
        // make 2400, plus 2000 for undiscounted trousers gives 4400, i.e. ￥44.00.
        View order = order(line("p1", "衬衫", 1500, 80, 2), line("p3", "西裤", 2000, null, 1));
        assertEquals("￥44.00", TestApp.text(order, R.id.orderPrice));
        click(order, R.id.commit_btn);
        assertEquals(4400, app.lastOrder().get("orderPrice").getAsInt());

        // 1999 at 85 percent is 1699.15 fen a unit; three units give ￥50.97 with the fraction
        // dropped.
        assertEquals("￥50.97", TestApp.text(order(line("x", "大衣", 1999, 85, 3)), R.id.orderPrice));
    }

    @Test
    public void receiptReachesTheBondedPrinter() throws Exception {
        // Printing needs the Bluetooth connect permission and an enabled adapter, or the receipt
        // click would fail before reaching the printer check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        View order = order(line("p1", "衬衫", 1500, 80, 2), line("p3", "西裤", 2000, null, 1));
        click(order, R.id.commit_btn);
        click(order, R.id.receipt_btn);
        // With no paired printer the receipt is refused with a toast and nothing is sent.
        assertEquals("没有已配对的蓝牙打印机", TestApp.lastToast());

        // TestApp.printer() supplies the socket the receipt is written to, so the second click
        // prints, and TestApp.printed reads back what was written.
        BluetoothSocket socket = TestApp.printer();
        click(order, R.id.receipt_btn);
        String printed = TestApp.printed(socket);
        String orderNo = app.lastOrder().get("orderNo").getAsString();
        assertTrue(printed, printed.contains(orderNo) && printed.contains("衬衫 x2") && printed.contains("西裤 x1")
                && printed.contains("应付: ￥44.00"));
    }

    /**
     * Finds the count view in the shirt row by climbing from the row's name text to its parent;
     * with no shirt row it fails the test with an AssertionError.
     */
    private static View rowCount(View screen) {
        for (View v : TestApp.texts(screen)) {
            if (((TextView) v).getText().toString().equals("衬衫")) return ((View) v.getParent()).findViewById(R.id.count);
        }
        throw new AssertionError();
    }

    @Test
    public void clearingTheCartResetsEveryCount() {
        ((EditText) app.activity.findViewById(R.id.member_phone)).setText("13800138000");
        app.click("下单");
        app.click("下单");
        View screen = app.activity.getWindow().getDecorView();
        TestApp.clickInRow(screen, "衬衫", R.id.add_btn);
        TestApp.clickInRow(screen, "衬衫", R.id.add_btn);
        app.click(app.activity.findViewById(R.id.shoppin_mall_layout));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clearing in the popup must zero both the popup total and the mall's own cart bar, and
        // hide the shirt row's count.
        app.click(popup.findViewById(R.id.clean_btn));
        assertEquals("￥0.00", TestApp.text(popup, R.id.total_pice));
        assertEquals("￥0.00", TestApp.text(screen, R.id.total_pice));
        assertEquals(View.INVISIBLE, rowCount(screen).getVisibility());

        // After clearing, one add shows 1 and ￥15.00, so the row restarts from zero rather than
        // from the 2 it held before.
        TestApp.clickInRow(screen, "衬衫", R.id.add_btn);
        assertEquals("1", TestApp.text(screen, R.id.shopp_count));
        assertEquals("￥15.00", TestApp.text(screen, R.id.total_pice));
    }
}
