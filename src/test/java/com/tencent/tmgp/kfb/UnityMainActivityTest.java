/*
 * Drives UnityMainActivity's UnityCallAndroid_ calls under Robolectric. It checks the screens
 * those calls start and the lines that WGPlatform and BillingStandIn log, covering login, logout,
 * friends and pay. Both of those classes keep static state that lasts from test to test, so launch
 * resets it before each test builds a fresh activity. The helpers take the next started Intent,
 * check its target class and name extra, and build that screen so its buttons can be clicked.
 */
package com.tencent.tmgp.kfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import billing.BillingStandIn;
import com.tencent.msdk.api.LoginPlatform;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.kfb.mobile_pay.MobileActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityMainActivityTest {

    private UnityMainActivity unity;

    @Before
    public void launch() {
        // WGLogout sets the login back to NONE. Its log line is cleared just below, so the order
        // matters: clearing first would leave a logout line in every test's WGPlatform log.
        WGPlatform.WGLogout();
        // Every test starts with the unpaid answer; only payClosesScreenWhenPaid switches it to
        // paid.
        BillingStandIn.setAnswerPaid(false);
        ShadowLog.clear();
        unity = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
    }

    private <T extends Activity> T startedScreen(Class<T> screen, String name) {
        // getNextStartedActivity takes the Intent off the queue, so each call reads the next
        // screen started. If no screen was started it gives null, and the line below then throws.
        Intent intent = shadowOf(unity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        // Building the screen from that same Intent lets its onCreate read the same "name" extra.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> logs(String tag) {
        // Only the message text is kept, in the order logged, so the assertions compare whole
        // sequences of calls.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private MainActivity loginScreen() {
        unity.UnityCallAndroid_Login("Player1");
        return startedScreen(MainActivity.class, "Player1");
    }

    private MobileActivity payScreen() {
        unity.UnityCallAndroid_Pay("gems");
        return startedScreen(MobileActivity.class, "gems");
    }

    // start
    @Test
    public void startSetsContext() {
        assertSame(unity, unity.mContext);
    }

    // log in, by QQ and as a guest
    @Test
    public void loginScreenShowsNameAndLogsInByQq() {
        MainActivity login = loginScreen();
        assertEquals("Player1", ((TextView) login.findViewById(R.id.textView)).getText().toString());

        login.findViewById(R.id.login_by_qq_btn).performClick();
        assertTrue(login.isFinishing());
        // Exactly one line is expected, because launch's logout line was cleared and the click
        // made the only login.
        assertEquals(List.of("login: QQ"), logs(WGPlatform.TAG));
    }

    @Test
    public void guestLoginIsNoQqLogin() {
        MainActivity login = loginScreen();
        login.findViewById(R.id.login_by_yk_btn).performClick();
        assertTrue(login.isFinishing());
        assertEquals(List.of("login: GUEST"), logs(WGPlatform.TAG));
        // A guest login leaves the platform at GUEST, so the friends query is refused.
        assertFalse(WGPlatform.WGQueryQQGameFriendsInfo());
    }

    // log out
    @Test
    public void logoutEndsLogin() {
        WGPlatform.WGLogin(LoginPlatform.QQ);
        unity.UnityCallAndroid_Logout("Player1");
        // The logout line names QQ, which shows that UnityCallAndroid_Logout reached WGLogout
        // while the QQ login stood.
        assertEquals(List.of("login: QQ", "logout, was logged in: QQ"), logs(WGPlatform.TAG));
        assertFalse(WGPlatform.WGQueryQQGameFriendsInfo());
    }

    // friends, before and after a QQ login
    @Test
    public void friendsQueryGoesOutOnlyAfterQqLogin() {
        unity.UnityCallAndroid_Friends("Player1");
        loginScreen().findViewById(R.id.login_by_qq_btn).performClick();
        unity.UnityCallAndroid_Friends("Player1");
        // The first query is refused because launch reset the login to NONE.
        assertEquals(List.of("query QQ game friends: refused, logged in: NONE", "login: QQ",
                "query QQ game friends: sent"), logs(WGPlatform.TAG));
    }

    // pay, unpaid, paid, with no amount, return
    @Test
    public void payChargesChosenAmountAndStaysWhenUnpaid() {
        MobileActivity pay = payScreen();
        pay.findViewById(R.id.btn_30).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals(List.of("pay 30 for gems: unpaid"), logs(BillingStandIn.TAG));
        // BillingStandIn answers unpaid after launch's reset, so the toast reads Not paid and the
        // screen stays open.
        assertEquals("Not paid", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payClosesScreenWhenPaid() {
        BillingStandIn.setAnswerPaid(true);
        MobileActivity pay = payScreen();
        pay.findViewById(R.id.btn_20).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals(List.of("pay 20 for gems: paid"), logs(BillingStandIn.TAG));
        assertEquals("Paid 20 for gems", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payWithoutAmountChargesNothing() {
        MobileActivity pay = payScreen();
        pay.findViewById(R.id.btn_pay).performClick();
        // An empty billing log proves that pay returned at the zero-amount check before it called
        // BillingStandIn.pay.
        assertTrue(logs(BillingStandIn.TAG).isEmpty());
        assertEquals("Choose an amount first", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void returnClosesUnpaid() {
        MobileActivity pay = payScreen();
        pay.findViewById(R.id.btn_20).performClick();
        pay.findViewById(R.id.btn_return).performClick();
        assertTrue(pay.isFinishing());
        // Choosing 20 charges nothing by itself; only the pay button reaches billing.
        assertTrue(logs(BillingStandIn.TAG).isEmpty());
    }
}
