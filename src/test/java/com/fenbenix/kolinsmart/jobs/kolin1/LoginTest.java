/*
 * Drives login under Robolectric through the shared Kolin1 steps. One test creates an account,
 * picks a country code from the searchable area list, logs in and checks that the home tabs open
 * and that the auth token and the picked area code were saved. The other checks two failures on
 * the same screen: a five-character password is refused at once with a toast, and a wrong password
 * keeps the login screen with a failure toast.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PASSWORD;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PHONE;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.tap;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinAreaActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.ETSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;

/** K2: log in with a country code picked from the list, an account name and a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        // The host's activities are shut down before StandIns stops, so the screens close while
        // the services they talk to are still running.
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void aPickedCountryCodeAndPasswordOpenTheHomeTabs() {
        // The account is created before any screen opens, so the later login with PHONE and
        // PASSWORD has an account to match.
        Accounts.create(PHONE, PASSWORD);
        Activity login = Kolin1.openLogin(host);
        tap(login, R.id.et_login_area);
        Activity areas = host.settle(500);
        assertEquals(KolinAreaActivity.class, areas.getClass());
        // The search narrows the list so that its first row is the country whose code, +49, the
        // asserts below expect.
        type(areas, R.id.country_et_search, "Germany");
        ListView list = areas.findViewById(R.id.country_lv_list);
        // A null view and id 0 still fire the list's item listener, here for position 0, the first
        // row left after the search.
        list.performItemClick(null, 0, 0);
        // Picking a country closes the area list and returns to the same login activity, not a new
        // one.
        assertEquals(login, host.settle(500));
        assertEquals("+49>", ((EditText) login.findViewById(R.id.et_login_area)).getText().toString());

        type(login, R.id.et_login_username, PHONE);
        type(login, R.id.et_login_psw, PASSWORD);
        tap(login, R.id.tv_login_btn);
        Activity main = host.settle(3000);
        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(ETSave.getInstance(main).get("auth"));
        // The code is saved without the ">" the field shows after it.
        assertEquals("+49", ETSave.getInstance(main).get("country_area_code"));
    }

    @Test
    public void aWrongOrShortPasswordKeepsTheLoginScreen() {
        Accounts.create("ann@example.com", PASSWORD);
        Activity login = Kolin1.openLogin(host);
        type(login, R.id.et_login_username, "ann@example.com");
        // Five characters is one short of the six the message asks for; the check gives its toast
        // without any settle, so the toast is read at once.
        type(login, R.id.et_login_psw, "12345");
        tap(login, R.id.tv_login_btn);
        assertEquals(Kolin1.text(R.string.password_make_be_more_6_words), Kolin1.toast());

        type(login, R.id.et_login_psw, "wrong-password");
        tap(login, R.id.tv_login_btn);
        assertEquals(LoginActivity.class, host.settle(2000).getClass());
        // Only the start is compared, since the toast may add the cloud's reason after the failure
        // text; the toast also serves as the failure message.
        assertTrue(Kolin1.toast(), Kolin1.toast().startsWith(Kolin1.text(R.string.login_fail)));
    }
}
