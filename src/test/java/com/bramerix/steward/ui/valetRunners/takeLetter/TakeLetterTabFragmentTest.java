package com.bramerix.steward.ui.valetRunners.takeLetter;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.TestApp;
import com.bramerix.steward.ui.main.HomeFragment;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeLetterTabFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    private TakeLetterTabFragment open(String entry) {
        app.click(entry);
        return (TakeLetterTabFragment) app.top();
    }

    private static View find(View root, String text) {
        for (View v : TestApp.texts(root)) {
            if (((TextView) v).getText().toString().equals(text)) return v;
        }
        throw new AssertionError("no " + text);
    }

    /** Order numbers and tab labels shown on page i. */
    private static String page(TakeLetterTabFragment tab, int i) {
        StringBuilder sb = new StringBuilder();
        for (View v : TestApp.texts(((FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(i).getView())) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        return sb.toString();
    }

    private static String tabs(TakeLetterTabFragment tab) {
        StringBuilder sb = new StringBuilder();
        for (View v : TestApp.texts(tab.mTabSegment)) sb.append(((TextView) v).getText()).append(' ');
        return sb.toString().trim();
    }

    private Bundle openRow(TakeLetterTabFragment tab, int i, String orderNo) {
        app.click((View) find(((FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(i).getView(), orderNo).getParent());
        assertTrue(app.top() instanceof OrderdetailFragment);
        return app.top().getArguments();
    }

    private void pickStore(TakeLetterTabFragment tab, String name) {
        app.click(tab.allStoreLayout);
        app.click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name));
    }

    @Test
    public void pickupAndDeliveryTabsListTheRunnersOrders() {
        TakeLetterTabFragment tab = open("取件");
        assertEquals("未取(2) 未交(1) 已交", tabs(tab));
        assertEquals("D10001 李女士  13800138000 北京市朝阳区建国路88号 D10002 李女士  13800138000 北京市朝阳区建国路88号 ", page(tab, 0));
        Bundle args = openRow(tab, 0, "D10002");
        assertEquals("o10-2", args.getString("orderId"));
        assertEquals("李女士", args.getString("takeName"));
        assertEquals("13800138000", args.getString("takephone"));
        assertTrue(args.getBoolean("isValuation"));

        app.top().popTo(HomeFragment.class, false);
        TestApp.settle();
        tab = open("送件");
        assertEquals("未取(1) 未送(2) 已完成", tabs(tab));
        pickStore(tab, "海淀门店");
        assertEquals("海淀门店", tab.allStoreTv.getText().toString());
        assertEquals("", page(tab, 0));
        app.click("未送(1)");
        assertTrue(page(tab, 1), page(tab, 1).startsWith("D10007 ") && !page(tab, 1).contains("D10006"));
        args = openRow(tab, 1, "D10007");
        assertEquals("o10-7", args.getString("orderId"));
        assertTrue(args.getBoolean("isEndledSign"));
    }

    /** A count of 0 shows the plain label; a page's reload brings the server's counts to every tab. */
    @Test
    public void tabLabelsFollowTheServersCounts() {
        TakeLetterTabFragment tab = open("取件");
        app.server.find("orders", "o10-3", "").addProperty("takeState", 3);
        app.click("已交");
        assertEquals("未取(2) 未交 已交", tabs(tab));
        assertTrue(page(tab, 2), page(tab, 2).startsWith("D10003 "));
    }

    /** A store picked on one page narrows every delivery page and its count; 全部门店 brings all back. */
    @Test
    public void storeFilterReachesEveryDeliveryPage() {
        TakeLetterTabFragment tab = open("送件");
        app.click("未送(2)");
        pickStore(tab, "朝阳门店");
        assertTrue(page(tab, 1), page(tab, 1).startsWith("D10006 ") && !page(tab, 1).contains("D10007"));
        assertEquals("", page(tab, 2));
        app.click("已完成");
        assertEquals("未取(1) 未送(1) 已完成", tabs(tab));

        pickStore(tab, "全部门店");
        assertEquals("未取(1) 未送(2) 已完成", tabs(tab));
        assertTrue(page(tab, 1), page(tab, 1).contains("D10007"));
        assertTrue(page(tab, 2), page(tab, 2).startsWith("D10008 "));
    }
}
