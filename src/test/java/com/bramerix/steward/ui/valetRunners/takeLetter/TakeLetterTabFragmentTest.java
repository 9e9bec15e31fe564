/*
 * Tests TakeLetterTabFragment in its pickup (取件) and delivery (送件) modes. Each mode is opened from
 * the hub, and open keeps the shown tab fragment in tab. Tests read the tab labels, whose counts
 * come from the server, and each page's row texts through page(). They open rows into
 * OrderdetailFragment and filter delivery pages by store through the store popup. Server records
 * changed by a test show up only after a page reloads, for example by clicking its tab.
 */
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
    /**
     * Set by open and read by the helpers; it must be set before page or pickStore is called.
     */
    private TakeLetterTabFragment tab;

    @After
    public void tearDown() {
        app.close();
    }

    private void open(String entry) {
        app.click(entry);
        tab = (TakeLetterTabFragment) app.top();
    }

    /**
     * Returns the first text view under root whose text equals text, and fails the test naming the
     * missing text.
     */
    private static View find(View root, String text) {
        for (View v : TestApp.texts(root)) {
            if (((TextView) v).getText().toString().equals(text)) return v;
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Reads page i's view through the pager adapter's getItem, so the check sees the rows of that
     * tab's list.
     */
    private View page(int i) {
        return ((FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(i).getView();
    }

    /** The texts shown under root, space-separated. */
    private static String shown(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : TestApp.texts(root)) sb.append(((TextView) v).getText()).append(' ');
        return sb.toString().trim();
    }

    /**
     * Clicks the row holding the order number, i.e. the parent of its text, and returns the
     * arguments the detail fragment was started with.
     */
    private Bundle openRow(int i, String orderNo) {
        app.click((View) find(page(i), orderNo).getParent());
        assertTrue(app.top() instanceof OrderdetailFragment);
        return app.top().getArguments();
    }

    /**
     * Opens the store popup from the store bar and picks the entry by its label.
     */
    private void pickStore(String name) {
        app.click(tab.allStoreLayout);
        app.click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name));
    }

    @Test
    public void pickupAndDeliveryTabsListTheRunnersOrders() {
        open("取件");
        // A count is shown in brackets only when it is above zero, so the finished tab 已交 shows
        // none.
        assertEquals("未取(1) 未交(1) 已交", shown(tab.mTabSegment));
        assertEquals("D10001 李女士  13800138000 北京市朝阳区建国路88号", shown(page(0)));
        Bundle args = openRow(0, "D10001");
        // A pickup row opens the detail with valuation on, passing the order id and the contact
        // shown in the row.
        assertEquals("o10-1 李女士 13800138000 true", args.getString("orderId") + " " + args.getString("takeName")
                + " " + args.getString("takephone") + " " + args.getBoolean("isValuation"));

        // Going back to HomeFragment and settling is needed before the delivery entry can be
        // clicked on the hub.
        app.top().popTo(HomeFragment.class, false);
        TestApp.settle();
        open("送件");
        assertEquals("未取(1) 未送(2) 已完成", shown(tab.mTabSegment));
        // After picking a store, page 0 is empty and the delivery label drops to 未送(1), which is
        // why that label is clicked next.
        pickStore("海淀门店");
        assertEquals("海淀门店", tab.allStoreTv.getText().toString());
        assertEquals("", shown(page(0)));
        app.click("未送(1)");
        assertTrue(shown(page(1)), shown(page(1)).startsWith("D10007 ") && !shown(page(1)).contains("D10006"));
        args = openRow(1, "D10007");
        assertEquals("o10-7", args.getString("orderId"));
        assertTrue(args.getBoolean("isEndledSign"));
        // Signing from the detail and popping back reloads the page, and the signed order leaves
        // the undelivered list.
        app.click("签收");
        app.top().pop();
        TestApp.settle();
        assertEquals("", shown(page(1)));
    }

    /** A count of 0 shows the plain label; a page's reload brings the server's counts to every tab. */
    @Test
    public void tabLabelsFollowTheServersCounts() {
        open("取件");
        // Moving o10-3 to state 3 on the server leaves the list stale until 已交 is clicked. That
        // reload brings the new counts to every tab label and shows o10-3 on the finished page.
        app.server.find("orders", "o10-3", "").addProperty("takeState", 3);
        app.click("已交");
        assertEquals("未取(1) 未交 已交", shown(tab.mTabSegment));
        assertTrue(shown(page(2)).startsWith("D10003 "));
    }

    /** A store picked on one page narrows every delivery page and its count; 全部门店 brings all back. */
    @Test
    public void storeFilterReachesEveryDeliveryPage() {
        open("送件");
        app.click("未送(2)");
        pickStore("朝阳门店");
        // The store chosen while on page 1 also filters page 2, which shows nothing for that
        // store.
        assertTrue(shown(page(1)), shown(page(1)).startsWith("D10006 ") && !shown(page(1)).contains("D10007"));
        assertEquals("", shown(page(2)));
        // Clicking the finished tab reloads, and its counts for the picked store reach every
        // label.
        app.click("已完成");
        assertEquals("未取(1) 未送(1) 已完成", shown(tab.mTabSegment));

        pickStore("全部门店");
        assertEquals("未取(1) 未送(2) 已完成", shown(tab.mTabSegment));
        assertTrue(shown(page(1)).contains("D10007"));
        assertTrue(shown(page(2)).startsWith("D10008 "));
    }
}
