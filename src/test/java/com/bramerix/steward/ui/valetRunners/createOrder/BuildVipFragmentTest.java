/*
 * Tests the member screen reached from home: store orders for new and existing phone numbers, the
 * checks on saving, registering from an NFC card read, and filling the address from a location
 * fix. Text is typed straight into views by id, dialogs are answered through pick, and results are
 * read back from the server's members and orders. The fragment's Geocoder is fetched by reflection
 * and given its result through a Robolectric shadow.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.TestApp;
import com.bramerix.steward.ui.main.HomeFragment;
import com.bramerix.steward.ui.valetRunners.storeCreatOrder.OrderSubmitFragment;
import com.bramerix.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuildVipFragmentTest {
    private final TestApp app = new TestApp();

    @After
    public void tearDown() {
        app.close();
    }

    private void type(int id, String text) {
        ((EditText) app.activity.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) app.activity.findViewById(id)).getText().toString();
    }

    /** Sets the latest dialog's wheels (NumberPickers, or a DatePicker) and presses 确定. */
    private void pick(int... values) {
        // Only the most recent dialog is considered, and it must be an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // all also includes hidden views, unlike TestApp.texts, so wheels are found whatever their
        // visibility.
        List<View> views = all(dialog.getWindow().getDecorView());
        int i = 0;
        for (View v : views) {
            // The first three values are the year, the zero-based month and the day, so pick(1990,
            // 0, 15) is saved as 1990-01-15.
            if (v instanceof DatePicker) {
                ((DatePicker) v).updateDate(values[0], values[1], values[2]);
                break;
            }
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(values[i]);
                // NumberPicker.setValue does not notify its listener, so the listener is called by
                // hand for every wheel except the last.
                if (i + 1 < values.length) {
                    // linked wheels refill when the one before changes
                    shadowOf((NumberPicker) v).getOnValueChangeListener().onValueChange((NumberPicker) v, 0, values[i]);
                }
                i++;
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }

    /**
     * Depth-first with each parent before its children, so wheels come in layout order and values
     * map to them from first to last.
     */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<>(Collections.singletonList(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /**
     * getDeclaredField does not search superclasses, so the field must be declared on the object's
     * runtime class.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private JsonObject member(String phone) {
        for (JsonElement e : app.server.state.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void storeOrderRegistersMemberShowsItAndOpensTheMall() {
        type(R.id.member_phone, "13900139000");
        app.click("门店开单");
        assertEquals("13900139000", shown(R.id.phone));
        type(R.id.name, "张三");
        // Clicking gail leads to the member being saved with sex 女.
        app.click(app.activity.findViewById(R.id.gail));
        app.click(app.activity.findViewById(R.id.birthday));
        pick(1990, 0, 15);
        app.click(app.activity.findViewById(R.id.district));
        // The wheel values 1, 1, 0 choose the province, city and district shown next. The
        // regionalId saved for that choice is checked below.
        pick(1, 1, 0);
        assertEquals("浙江省 宁波市 海曙区", shown(R.id.district));
        app.click(app.activity.findViewById(R.id.card_level));
        // There is a single wheel, and value 1 gives 金卡, whose client page shows 8折.
        pick(1);
        assertEquals("金卡", shown(R.id.card_level));
        type(R.id.detail_district, "文三路1号");
        app.click("保存");

        JsonObject member = member("13900139000");
        assertEquals("张三", member.get("name").getAsString());
        assertEquals("女", member.get("sex").getAsString());
        assertEquals("1990-01-15", member.get("birthday").getAsString());
        assertEquals("金卡", member.get("cardName").getAsString());
        JsonObject address = member.getAsJsonArray("addressList").get(0).getAsJsonObject();
        assertEquals("330203", address.get("regionalId").getAsString());

        assertTrue(app.top() instanceof StoreClientInfoFragment);
        String screen = app.screenText();
        // The client page shows the birthday as 1990年 01月 15日, while the server keeps it as
        // 1990-01-15.
        assertTrue(screen, screen.contains("张三") && screen.contains("金卡") && screen.contains("8折")
                && screen.contains("浙江省 宁波市 海曙区文三路1号") && screen.contains("1990年 01月 15日"));
        app.click("开单");
        assertTrue(app.top() instanceof OrderSubmitFragment);
        app.click("下单");
        assertTrue(app.top() instanceof shoppingMallFragment);
    }

    @Test
    public void storeOrderForAnExistingMemberOpensTheirClientPage() {
        // This phone is in the seed, so the client page opens at once with the stored name, and
        // the order is placed for user u1.
        type(R.id.member_phone, "13800138000");
        app.click("门店开单");
        assertTrue(app.top() instanceof StoreClientInfoFragment);
        assertEquals("李女士", shown(R.id.name));
        app.click("开单");
        app.click("下单");
        // The button is found through the parent of the text 衬衫, so the add button must sit in the
        // same row container.
        TestApp.clickInRow(app.activity.getWindow().getDecorView(), "衬衫", R.id.add_btn);
        app.click("提交");
        app.click(app.activity.findViewById(R.id.commit_btn));
        assertEquals("u1", app.lastOrder().get("userId").getAsString());
    }

    @Test
    public void storeOrderLookupThatFailsStaysHome() {
        // With the server stopped the lookup fails: the screen stays on home and the toast begins
        // with 网络请求失败.
        app.server.stop();
        type(R.id.member_phone, "13900139000");
        app.click("门店开单");
        assertTrue(app.top() instanceof HomeFragment);
        assertTrue(TestApp.lastToast().startsWith("网络请求失败"));
    }

    @Test
    public void saveRefusalsAndACardReadRegisteringForPickup() {
        app.click("办理会员");
        assertEquals("此手机不支持读卡", TestApp.lastToast());
        app.click("保存");
        assertEquals("手机号或卡号任填一项", TestApp.lastToast());
        type(R.id.phone, "13800138000");
        // A phone alone keeps save_btn disabled. performClick still runs its listener, so the next
        // check asks for the name.
        assertFalse(app.activity.findViewById(R.id.save_btn).isEnabled());
        app.click("保存");
        assertEquals("姓名", TestApp.lastToast());
        type(R.id.name, "重复");
        app.click("保存");
        // 13800138000 is already in the seed, so saving is refused because the number is in use.
        assertEquals("手机号或卡号已被使用", TestApp.lastToast());

        type(R.id.phone, "");
        // newIntent delivers a tag-discovered intent as a card read. The test expects the two ID
        // bytes to show as card number 255 and to enable saving.
        app.controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[]{0, (byte) 0xFF}));
        TestApp.settle();
        assertEquals("255", shown(R.id.cardNumber));
        assertTrue(app.activity.findViewById(R.id.save_btn).isEnabled());
        app.click("保存");
        // A member saved with only a card has an empty phone, which is how it is found here.
        assertEquals("重复", member("").get("name").getAsString());
        assertTrue(app.top() instanceof GuestFragment);
        assertNull(member("13800138001"));
    }

    @Test
    public void locationFillsDistrictAndDetail() throws Exception {
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("广东省");
        place.setLocality("广州市");
        place.setSubLocality("天河区");
        place.setAddressLine(0, "广东省广州市天河区体育西路100号");
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.click("办理会员");
        // The Geocoder inside the fragment's mLocationUtils is given one Address, so any reverse
        // lookup returns that address.
        shadowOf((Geocoder) field(field(app.top(), "mLocationUtils"), "mGeocoder")).setFromLocation(Collections.singletonList(place));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        shadowOf((LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestApp.settle();
        // The expected district drops 省 and 市 from the area and city names, and the detail is the
        // part of the address line that follows them.
        assertEquals("广东 广州 天河区", shown(R.id.district));
        assertEquals("体育西路100号", shown(R.id.detail_district));
        type(R.id.phone, "13700137000");
        type(R.id.name, "王五");
        app.click("保存");
        JsonObject address = member("13700137000").getAsJsonArray("addressList").get(0).getAsJsonObject();
        assertEquals("440106", address.get("regionalId").getAsString());
        assertEquals("23.13", address.get("latitude").getAsString());
    }
}
