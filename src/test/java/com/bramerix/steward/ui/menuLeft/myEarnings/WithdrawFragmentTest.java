/*
 * Tests the withdrawal flow against the server's state: adding a card through FillBlankFragment,
 * choosing it, and the rules the amount field enforces. The runner's balance is held in fen, so
 * 528.00 on screen is 52800 in state, and withdrawing 20 leaves 50800.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.widget.EditText;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.ui.main.HomeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    private JsonObject runner() {
        return app.server.state.getAsJsonObject("runner");
    }

    @Test
    public void withdrawsToANewCardFromTheHub() {
        app.click("余额提现");
        WithdrawFragment withdraw = (WithdrawFragment) app.top();
        // With no saved card the card line is hidden.
        assertFalse(withdraw.bankCardTxt.isShown());
        app.click("下一步");
        FillBlankFragment form = (FillBlankFragment) app.top();
        ((EditText) form.getView().findViewById(R.id.account_name)).setText("王师傅");
        ((EditText) form.getView().findViewById(R.id.account_no)).setText("6222020200112233445");
        ((EditText) form.getView().findViewById(R.id.bank_name)).setText("工商银行");
        app.click("提交");

        // Submitting the form returns to the same WithdrawFragment instance, which now shows the
        // new card as name(number).
        assertSame(withdraw, app.top());
        // The card line opens BankCardListFragment. Tapping the same card there selects it and
        // returns to the withdrawal screen.
        app.click("王师傅(6222020200112233445)");
        assertTrue(app.top() instanceof BankCardListFragment);
        app.click("王师傅(6222020200112233445)");
        assertSame(withdraw, app.top());
        withdraw.withdrawCount.setText("20");
        app.click("确认提现");

        assertTrue(app.top() instanceof HomeFragment);
        assertEquals(50800, runner().get("balance").getAsInt());
        // The withdrawal is stored in fen, 20 yuan as 2000, and refers to the new card as bc1.
        assertEquals(JsonParser.parseString("[{\"id\":\"w1\",\"runnerId\":\"r1\",\"walletId\":\"bc1\",\"amount\":2000}]"),
                app.server.state.get("withdrawals"));
        assertTrue(app.screenText(), app.screenText().contains("可提现余额 ￥508.00"));
    }

    @Test
    public void amountRules() {
        // Puts a card straight into state so the screen opens with a card to withdraw to.
        app.server.state.getAsJsonArray("bankCards").add(JsonParser.parseString(
                "{\"id\":\"bc1\",\"runnerId\":\"r1\",\"accountName\":\"王师傅\",\"accountNo\":\"6222020200112233445\",\"bankName\":\"工商银行\"}"));
        app.click("余额提现");
        WithdrawFragment withdraw = (WithdrawFragment) app.top();
        assertEquals("提现金额不得低于10.00元", withdraw.minExtractMoneyTv.getText().toString());
        app.click("确认提现");
        assertEquals("金额格式错误", TestApp.lastToast());

        // An amount below the 10.00 minimum, a bare point (which the field shows as 0.) and a
        // comma used as the decimal mark all keep the button disabled.
        withdraw.withdrawCount.setText("9.99");
        assertFalse(withdraw.nextBtn.isEnabled());
        withdraw.withdrawCount.setText(".");
        assertEquals("0.", withdraw.withdrawCount.getText().toString());
        assertFalse(withdraw.nextBtn.isEnabled());
        withdraw.withdrawCount.setText("12,5");
        assertFalse(withdraw.nextBtn.isEnabled());
        app.click("全部提现");
        assertEquals("528.00", withdraw.withdrawCount.getText().toString());
        // Input is cut to two decimals, so 528.015 becomes 528.01. That is above the 528.00
        // balance, so the button is enabled but the submit is refused.
        withdraw.withdrawCount.setText("528.015");
        assertEquals("528.01", withdraw.withdrawCount.getText().toString());
        assertTrue(withdraw.nextBtn.isEnabled());
        app.click("确认提现");
        assertEquals("提现金额不足", TestApp.lastToast());

        // With the balance lowered to 1500 fen (15.00), an amount of 20 passes the field's rules
        // but is refused with a different toast. The screen stays open and nothing is recorded.
        runner().addProperty("balance", 1500);
        withdraw.withdrawCount.setText("20");
        app.click("确认提现");
        assertEquals("可提现余额不足", TestApp.lastToast());
        assertSame(withdraw, app.top());
        assertEquals(0, app.server.state.getAsJsonArray("withdrawals").size());
    }
}
