/*
 * Drives the shop screens of the app end to end under Robolectric, starting each test from the
 * logged-in MainActivity that MainScreenTest.loggedIn returns. The AppStartTest helpers click
 * views, open the activity a recorded intent names, and wait for answers from
 * AppStartTest.backend. The tests then check toasts, view text and started intents against the
 * values in the backend's seed: a 100.0 coupon balance, 120 points, three products and the shop's
 * number. Several tests change that backend state by making an order, spending coupon or earning
 * points, and one stops the backend outright.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.activity.My4sActivity;
import com.zalriria.lyx.activity.MyOrderHistoryActivity;
import com.zalriria.lyx.activity.OrderConformActivity;
import com.zalriria.lyx.activity.ShopConsumptionActivity;
import com.zalriria.lyx.activity.VouchersManagerActivity;
import com.zalriria.lyx.model.TGConsumeRecord;
import com.zalriria.lyx.model.TGProduct;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop jobs from the main screen: the 4S shop, the mall, orders, sharing, vouchers. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Clicks OK on the newest dialog, then runs what the click posted to the main looper, so its
     * effect is there before the caller's next check; with no dialog shown, getButton is called on
     * null and throws.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a TextView's text from the activity; an id that is not a TextView in its layout
     * throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Registers the package info from RecordsTest.wechat with Robolectric's package manager, so
     * the app finds WeChat installed; ordersAProduct calls it only after checking the
     * not-installed toast.
     */
    private static void installWeChat() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(RecordsTest.wechat());
    }

    /** J17: the shop shows; missing or bad fields are refused; a good appointment is made. */
    @Test
    public void makesAnAppointment() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        My4sActivity opened = AppStartTest.clickOpens(main, R.id.entry_4s, My4sActivity.class);
        // The shop's details arrive asynchronously, so the title is empty until the answer comes
        // in.
        AppStartTest.waitFor(() -> !text(opened, R.id.shop_title_text).isEmpty());
        assertEquals("利宜行苏州4S店", text(opened, R.id.shop_title_text));
        assertEquals("0512-66666666", text(opened, R.id.shop_call_no_text));
        // The shop icon is loaded separately from the text, so it gets its own wait.
        AppStartTest.waitFor(() -> ((android.widget.ImageView) opened.findViewById(R.id.shop_icon_img)).getDrawable() != null);
        // Commit with no date shows the date toast, so the date check runs before the contact and
        // phone checks below.
        opened.findViewById(R.id.titlebar_right_btn).performClick();
        assertEquals("日期不能为空！", ShadowToast.getTextOfLatestToast());
        // the phone turns while the date picker shows; the date still reaches the field
        My4sActivity shop = AppStartTest.pickDateAcrossRotation(opened, R.id.shop_appointment_time_indicator_edit, 2030, 0, 2);
        // The helper takes a zero-based month, as Android's DatePicker does: 2030, 0, 2 shows as
        // 2030-01-02. From here on the test works on shop, the activity the helper returns after
        // the rotation.
        assertEquals("2030-01-02", ((IndicatorTextView) shop.findViewById(R.id.shop_appointment_time_indicator_edit)).getTextValue());
        // Looked up once on the activity after the rotation and reused for every commit below.
        View commit = shop.findViewById(R.id.titlebar_right_btn);
        ((IndicatorEditText) shop.findViewById(R.id.shop_contact_indicator_edit)).setEditTextValue("");
        commit.performClick();
        assertEquals("联系人不能为空！", ShadowToast.getTextOfLatestToast());
        ((IndicatorEditText) shop.findViewById(R.id.shop_contact_indicator_edit)).setEditTextValue("张三");
        ((IndicatorEditText) shop.findViewById(R.id.shop_contact_info_indicator_edit)).setEditTextValue("123");
        // "123" is refused as a mobile number while the contact name is now filled, so the phone
        // check is what fails.
        commit.performClick();
        assertEquals("手机号不正确！", ShadowToast.getTextOfLatestToast());
        IndicatorEditText phone = (IndicatorEditText) shop.findViewById(R.id.shop_contact_info_indicator_edit);
        // the user types into the field, which then has the focus
        shadowOf(shop).setCurrentFocus(phone.getEditText());
        phone.setEditTextValue("13900000000");
        commit.performClick();
        // The appointment is answered asynchronously and the screen finishes only when it
        // succeeds, so the toast is read after the wait.
        AppStartTest.waitFor(shop::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    /** J18: a product picture that is no image, and a refresh of the mall that fails, leave its products and buy buttons as they were. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFailedRefreshLeavesTheMallUsable() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        AppStartTest.backend.list("products").get(1).getAsJsonObject().addProperty("pictureUrl",
                AppStartTest.backend.baseUri().replace("/api/v1", "/files/lyx_1.0.apk"));
        MainScreenTest.tab(main, R.id.tab_trade);
        PullToRefreshGridView pull = (PullToRefreshGridView) main.findViewById(R.id.trade_online_grid);
        GridView grid = pull.getRefreshableView();
        AppStartTest.waitFor(() -> grid.getAdapter().getCount() == 3);
        // With the backend stopped, the refresh below can only fail.
        AppStartTest.backend.stop();
        AppStartTest.pull(pull, false);
        // The failed refresh must leave the adapter's three products in place.
        assertEquals(3, grid.getAdapter().getCount());
        // getView builds a new row for position 1 through the adapter, so its buy button can be
        // clicked without a layout pass.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.product_buy).performClick();
        // Only the class of the recorded intent is checked; no OrderConformActivity is created.
        assertEquals(OrderConformActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J18, J19a: the mall's products; one is ordered with the coupon and paid with WeChat, which pays nothing. */
    @Test
    public void ordersAProduct() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_trade);
        GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.trade_online_grid)).getRefreshableView();
        AppStartTest.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals(3, grid.getAdapter().getCount());
        // Product 0 is the pay-at-the-shop entry, which vouchersAndPayingAtTheShop buys to reach
        // ShopConsumptionActivity.
        assertEquals("到店消费", ((TGProduct) grid.getAdapter().getItem(0)).getName());
        View smallService = grid.getAdapter().getView(1, null, grid);
        assertEquals("小保养套餐", ((TextView) smallService.findViewById(R.id.product_name)).getText().toString());
        smallService.findViewById(R.id.product_buy).performClick();
        OrderConformActivity order = AppStartTest.open(shadowOf(main).getNextStartedActivity(), OrderConformActivity.class);
        // The amounts fill in asynchronously; the payable amount is the last one the test needs.
        AppStartTest.waitFor(() -> !((IndicatorTextView) order.findViewById(R.id.order_product_pay_info_text)).getTextValue().isEmpty());
        // The price 399.0 less the 50.0 discount gives the 349.0 payable below, the same sumMoney
        // the new order must carry at the end.
        assertEquals("399.0", ((IndicatorTextView) order.findViewById(R.id.order_product_price_text)).getTextValue());
        assertEquals("50.0", ((IndicatorTextView) order.findViewById(R.id.order_product_discount_info_text)).getTextValue());
        assertEquals("349.0", ((IndicatorTextView) order.findViewById(R.id.order_product_pay_info_text)).getTextValue());

        order.findViewById(R.id.order_pay_btn).performClick();
        // The exact text, leading newline included, is asserted, so any change to it breaks this
        // line.
        assertEquals("\n weixin app is not installed", ShadowToast.getTextOfLatestToast());
        installWeChat();
        order.findViewById(R.id.order_pay_btn).performClick();
        // With WeChat installed, paying first asks for confirmation; after it the backend makes
        // the order unpaid, since the WeChat payment itself never happens.
        confirm();
        AppStartTest.settle();
        // Passes when no toast was shown at all; it only rules out the prepay-failure toast.
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().equals("预付订单失败"));

        // The order waits in the bill, unpaid.
        VouchersManagerActivity vouchers = AppStartTest.clickOpens(main, R.id.entry_vouchers, VouchersManagerActivity.class);
        // The bill opens from the text on the voucher screen's title bar.
        MyOrderHistoryActivity bill = AppStartTest.clickOpens(vouchers, R.id.titlebar_right_text, MyOrderHistoryActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) bill.findViewById(R.id.query_order_history_list);
        AppStartTest.pull(pull, false);
        ListView rows = pull.getRefreshableView();
        // The backend lists orders newest first, so the order just made is row 0.
        AppStartTest.waitFor(() -> rows.getAdapter().getItem(0) != null);
        TGConsumeRecord newest = (TGConsumeRecord) rows.getAdapter().getItem(0);
        assertEquals("待支付", newest.getOrderStatus());
        // A delta of 0 demands exactly 349.0.
        assertEquals(349.0, newest.getSumMoney(), 0);
    }

    /** J19b, J22: a share from the "my" page is answered through WXEntryActivity and earns points; the dialer calls the shop. */
    @Test
    public void sharesAndCalls() throws Exception {
        // WeChat is installed before login, so the share button goes through WeChat.
        installWeChat();
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_my);
        // The points arrive asynchronously; the text is the label followed by the number.
        AppStartTest.waitFor(() -> text(main, R.id.integral).endsWith("120"));
        assertEquals("积分：120", text(main, R.id.integral));
        main.findViewById(R.id.share_friends).performClick();
        confirm();
        // The start is taken from the application's recorded starts rather than the main
        // activity's, and is opened as WXEntryActivity to deliver the share's answer.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity entry = AppStartTest.open(answer, WXEntryActivity.class);
        assertTrue(entry.isFinishing());
        // The share's answer stores the user id u1 under this preference file and key.
        assertEquals("u1", com.zalriria.lyx.utils.PreferenceUtil.getString(entry, "pref_other_info", "pref_key_share_user_id"));
        MainScreenTest.tab(main, R.id.tab_home);
        // Leaving the tab and coming back reloads the points; the backend adds 10 for each share,
        // so 120 becomes 130.
        MainScreenTest.tab(main, R.id.tab_my);
        AppStartTest.waitFor(() -> text(main, R.id.integral).endsWith("130"));
        assertEquals("积分：130", text(main, R.id.integral));

        main.findViewById(R.id.call_number).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number shown on the shop screen in makesAnAppointment.
        assertEquals("tel:0512-66666666", dial.getData().toString());
    }

    /** J20, J21: the balance and the bill, 5 a page; paying at the shop checks the amount and lowers the balance. */
    @Test
    public void vouchersAndPayingAtTheShop() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        VouchersManagerActivity vouchers = AppStartTest.clickOpens(main, R.id.entry_vouchers, VouchersManagerActivity.class);
        AppStartTest.waitFor(() -> !text(vouchers, R.id.voucher).isEmpty());
        // The seed's balance; the shop payment below lowers it.
        assertEquals("100.0", text(vouchers, R.id.voucher));
        MyOrderHistoryActivity bill = AppStartTest.clickOpens(vouchers, R.id.titlebar_right_text, MyOrderHistoryActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) bill.findViewById(R.id.query_order_history_list);
        ListView rows = pull.getRefreshableView();
        // The first load gives five rows with o7, the newest, at the top; a second pull adds the
        // rest, seven in all.
        AppStartTest.pull(pull, true);
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 5);
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals("o7", ((TGConsumeRecord) rows.getAdapter().getItem(0)).getOrderId());
        AppStartTest.pull(pull, true);
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 7);
        assertEquals(7, rows.getAdapter().getCount());

        MainScreenTest.tab(main, R.id.tab_trade);
        GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.trade_online_grid)).getRefreshableView();
        // Product 0 is the pay-at-the-shop entry and opens ShopConsumptionActivity instead of the
        // order screen.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.product_buy).performClick();
        ShopConsumptionActivity pay = AppStartTest.open(shadowOf(main).getNextStartedActivity(), ShopConsumptionActivity.class);
        IndicatorEditText amount = (IndicatorEditText) pay.findViewById(R.id.money_indicator_edit);
        // Both "0" and "." count as no amount and give the same toast, before any request is made.
        for (String nothing : new String[]{"0", "."}) {
            amount.setEditTextValue(nothing);
            pay.findViewById(R.id.buy_btn).performClick();
            assertEquals("输入的代金券金额必须大于 0 ！", ShadowToast.getTextOfLatestToast());
        }
        amount.setEditTextValue("150");
        pay.findViewById(R.id.buy_btn).performClick();
        // The over-balance check waits for an answer, so the toast appears only later; the balance
        // is 100.0 and 150 is more.
        AppStartTest.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("输入的金额必须小于"));
        assertEquals("输入的金额必须小于您的最大代金券金额：100.0 元！", ShadowToast.getTextOfLatestToast());
        amount.setEditTextValue("30");
        pay.findViewById(R.id.buy_btn).performClick();
        // 30 is within the balance; the screen finishes once the backend accepts the payment.
        AppStartTest.waitFor(pay::isFinishing);
        assertEquals("线下消费成功!", ShadowToast.getTextOfLatestToast());
        VouchersManagerActivity after = AppStartTest.clickOpens(main, R.id.entry_vouchers, VouchersManagerActivity.class);
        AppStartTest.waitFor(() -> !text(after, R.id.voucher).isEmpty());
        // The backend lowered the balance by the amount paid: 100.0 - 30 = 70.0, read on a newly
        // opened voucher screen.
        assertEquals("70.0", text(after, R.id.voucher));
    }

    @Test
    public void theAmountToPayIsExactInCents() {
        // In plain double arithmetic 0.3 - 0.1 is 0.19999999999999998, so delta 0 requires
        // sub2Double to return exactly 0.2.
        assertEquals(0.2, com.zalriria.lyx.ui.fragment.OrderConfirmFragment.sub2Double(0.3, 0.1), 0);
        assertEquals(348.9, com.zalriria.lyx.ui.fragment.OrderConfirmFragment.sub2Double(399.0, 50.1), 0);
    }
}
