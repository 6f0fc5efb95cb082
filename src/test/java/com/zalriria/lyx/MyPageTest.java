/*
 * Drives the "my" tab of the logged-in main screen through three Robolectric tests, each starting
 * from MainScreenTest.loggedIn(). Results are read from toasts, from stored Realm rows, from the
 * backend's recorded lists and from the text the views show. Server work finishes off the test
 * thread, so every step that depends on an answer polls with AppStartTest.waitFor before it
 * asserts.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalriria.lyx.activity.AboutAppActivity;
import com.zalriria.lyx.activity.AdvicesActivity;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.cache.TGTrackCache;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.utils.TGAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The "my" page's own jobs: clear the cache, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /** J23: the stored records are gone; a second press within 4 s does nothing. */
    @Test
    public void clearsTheCache() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        // A one-element array lets the lambda set a flag that the test thread can poll, because a
        // plain local captured by a lambda would have to stay unchanged.
        final boolean[] loaded = {false};
        // Loading one page fills the store first, so the clear below has rows to remove.
        TGTrackCache.shareInstance.loadServerMore("v1", (code, msg, data) -> loaded[0] = true);
        AppStartTest.waitFor(() -> loaded[0]);
        // Five rows is one server page, the same count RealmRulesTest sees for a first pull.
        assertEquals(5, TGAppHelper.RealmDB().where(TGTrack.class).findAll().size());
        MainScreenTest.tab(main, R.id.tab_my);
        main.findViewById(R.id.clear_cache).performClick();
        assertEquals("清理缓存", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TGAppHelper.RealmDB().where(TGTrack.class).findAll().size());
        // The toast count is taken before the second press; an equal count after it shows that the
        // repeated press raised nothing.
        int shown = ShadowToast.shownToastCount();
        main.findViewById(R.id.clear_cache).performClick();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /** J24: a detail under 5 characters is refused; a good one reaches the server with its category. */
    @Test
    public void sendsFeedback() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_my);
        AdvicesActivity advices = AppStartTest.clickOpens(main, R.id.feedback, AdvicesActivity.class);
        IndicatorEditText detail = (IndicatorEditText) advices.findViewById(R.id.advice_detail_indicator_edit);
        // Two characters is below the minimum the toast names, so the send is refused and the
        // suggestions list stays empty.
        detail.setEditTextValue("太慢");
        advices.findViewById(R.id.titlebar_right_text).performClick();
        assertEquals("反馈详情不能为空,且必须大于5个字符！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppStartTest.backend.list("suggestions").size());
        // Seven characters passes the length check.
        detail.setEditTextValue("地图加载太慢了");
        advices.findViewById(R.id.titlebar_right_text).performClick();
        // The screen finishes only once the send has been answered, so the toast and backend
        // checks below run after that answer.
        AppStartTest.waitFor(advices::isFinishing);
        assertEquals("提交成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
        JsonObject sent = AppStartTest.backend.list("suggestions").get(0).getAsJsonObject();
        assertEquals("地图加载太慢了", sent.get("detail").getAsString());
        // No category was picked in this test, so this is the category the screen starts with.
        assertEquals("产品建议", sent.get("type").getAsString());
        assertEquals("u1", sent.get("userId").getAsString());
    }

    /** J25: the app's version and the device's, from the server. */
    @Test
    public void showsAbout() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_my);
        AboutAppActivity about = AppStartTest.clickOpens(main, R.id.about_us, AboutAppActivity.class);
        // The date field stays empty until the server answers, and waiting on it keeps the asserts
        // below from reading blank fields.
        AppStartTest.waitFor(() -> !((IndicatorTextView) about.findViewById(R.id.date_no_indicator_text)).getTextValue().isEmpty());
        assertEquals("1.0", ((IndicatorTextView) about.findViewById(R.id.lyx_no_indicator_text)).getTextValue());
        assertEquals("G3-1.0.0", ((IndicatorTextView) about.findViewById(R.id.system_no_indicator_text)).getTextValue());
        assertEquals("OBD001", ((IndicatorTextView) about.findViewById(R.id.obdid_no_indicator_text)).getTextValue());
        assertEquals("89860000000000000001", ((IndicatorTextView) about.findViewById(R.id.iccid_no_indicator_text)).getTextValue());
        // startsWith lets a time part follow the day.
        assertTrue(((IndicatorTextView) about.findViewById(R.id.date_no_indicator_text)).getTextValue().startsWith("2025-01-01"));
    }
}
