/*
 * Drives the earnings screen in day and month modes from the home page and checks the figures
 * against the server's seed. In day mode the two tab counts add up to amount, and the tabs filter
 * which commission rows are shown. A row opens BalanceListFragment with its records. Month totals
 * are recomputed from the seed's incomeRecords, so the test holds for whatever month it runs in.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.view.View;

import com.bramerix.steward.TestApp;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TodayEarningsFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Uses the default locale and time zone, the same ones Calendar.getInstance uses.
     */
    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    @Test
    public void dailyEarningsOfTodayAndTheDayBeforeOpenTheRecordsOfARow() {
        app.click("日收成明细");
        TodayEarningsFragment te = (TodayEarningsFragment) app.top();
        Calendar day = Calendar.getInstance();
        assertEquals(format(day, "yyyy年MM月dd日"), te.dateTxt.getText().toString());
        assertEquals("29.00", te.tabCount.getText().toString());
        assertEquals("5.00", te.tabCount2.getText().toString());
        // amount is the sum of the tab counts: 29.00 + 5.00 = 34.00.
        assertEquals("34.00", te.amount.getText().toString());
        // screenText puts each shown text on its own line in layout order, so this checks that
        // each label is directly followed by its amount.
        assertTrue(app.screenText(), app.screenText().contains("收衣提成\n23.00\n送衣提成\n6.00\n"));
        // tabLayout1 narrows the list to 送衣提成 rows with its own count of 9.00. The click on
        // tabLayout switches back before the date changes.
        app.click(te.tabLayout1);
        assertEquals("9.00", te.tabCount1.getText().toString());
        assertTrue(app.screenText(), app.screenText().contains("送衣提成\n9.00\n"));
        assertFalse(app.screenText(), app.screenText().contains("收衣提成"));
        app.click(te.tabLayout);

        app.click("前一天");
        // Steps the expected date by one day. Calendar rolls over month and year boundaries, so a
        // run on the 1st still matches.
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(format(day, "yyyy年MM月dd日"), te.dateTxt.getText().toString());
        assertEquals("12.00", te.tabCount.getText().toString());
        assertEquals("10.00", te.tabCount2.getText().toString());
        assertEquals("22.00", te.amount.getText().toString());
        assertTrue(app.screenText(), app.screenText().contains("收衣提成\n12.00\n"));
        assertFalse(app.screenText(), app.screenText().contains("送衣提成"));

        // On the previous day the only row is 收衣提成 at 12.00. The detail title is the date, then
        // that label, then 提成.
        app.click(te.recyclerView.getChildAt(0));
        assertTrue(app.top() instanceof BalanceListFragment);
        assertEquals(format(day, "yyyy年MM月dd日") + "收衣提成提成\n" + format(day, "yyyy-MM-dd") + " 订单 D19950\n12.00\n",
                app.screenText());
    }

    @Test
    public void forwardStopsAtTodayAndMonthModeStepsByMonth() {
        app.click("日收成明细");
        TodayEarningsFragment te = (TodayEarningsFragment) app.top();
        String today = format(Calendar.getInstance(), "yyyy年MM月dd日");
        // On today's date laterTxt is hidden, and clicking it must leave the date unchanged.
        assertEquals(View.GONE, te.laterTxt.getVisibility());
        app.click(te.laterTxt);
        assertEquals(today, te.dateTxt.getText().toString());
        app.click("前一天");
        assertEquals(View.VISIBLE, te.laterTxt.getVisibility());
        app.click("后一天");
        assertEquals(today, te.dateTxt.getText().toString());
        assertEquals(View.GONE, te.laterTxt.getVisibility());

        app.click(te.backBtn);
        app.click("月收成明细");
        te = (TodayEarningsFragment) app.top();
        Calendar month = Calendar.getInstance();
        assertEquals(format(month, "yyyy年MM月"), te.dateTxt.getText().toString());
        assertEquals(monthTotal(month), te.amount.getText().toString());
        app.click("上个月");
        month.add(Calendar.MONTH, -1);
        assertEquals(format(month, "yyyy年MM月"), te.dateTxt.getText().toString());
        assertEquals(monthTotal(month), te.amount.getText().toString());
        // After 下个月 only the month label is checked, not the total.
        app.click("下个月");
        month.add(Calendar.MONTH, 1);
        assertEquals(format(month, "yyyy年MM月"), te.dateTxt.getText().toString());
    }

    /** The seed's income of the month, pending commission aside, in yuan. */
    private String monthTotal(Calendar month) {
        // Sums in whole fen to avoid floating-point error. For example, 2350 + 1200 = 3550 fen,
        // which formats as 35.50.
        int fen = 0;
        for (JsonElement e : app.server.state.getAsJsonArray("incomeRecords")) {
            // A prefix match on yyyy-MM selects the month's records. Records whose kind is pending
            // are left out of the expected total.
            if (e.getAsJsonObject().get("date").getAsString().startsWith(format(month, "yyyy-MM"))
                    && !e.getAsJsonObject().get("kind").getAsString().equals("pending")) {
                fen += e.getAsJsonObject().get("amount").getAsInt();
            }
        }
        // %02d keeps two digits for the fen part, so 3505 fen gives 35.05 rather than 35.5.
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
