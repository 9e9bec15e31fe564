/*
 * Checks that launching MainActivity lands on HomeFragment and that the seeded balance shows as
 * 可提现余额 ￥528.00. Each test gets a fresh TestApp, and tearDown closes both the activity and the
 * server.
 */
package com.bramerix.steward.ui.main;

import com.bramerix.steward.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void startShowsHomeWithRunnersBalance() {
        assertTrue(app.top() instanceof HomeFragment);
        assertTrue(app.screenText(), app.screenText().contains("可提现余额 ￥528.00"));
    }
}
