/*
 * Covers registration reached from the login screen by an email address. fillIn walks the whole
 * form: it asks the cloud for a code, types that code or a given one, sets a password and submits.
 * The right code creates the account and a dialog leads on to the home tabs; a wrong code keeps
 * the register screen, shows the server error and creates no account.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.tap;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRegisterActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;

/** K3: register an account with the code the cloud sends, then land logged in on the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String EMAIL = "new@example.com";
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /**
     * A null code types the one the cloud sent to EMAIL; any other value is typed as given, which
     * lets a test enter a wrong code.
     */
    private Activity fillIn(String code) {
        Activity login = Kolin1.openLogin(host);
        tap(login, R.id.tv_login_register);
        Activity register = host.settle(500);
        assertEquals(KolinRegisterActivity.class, register.getClass());
        type(register, R.id.et_register_phone_number, EMAIL);
        tap(register, R.id.tv_identity_code_btn);
        // The code must be sent before Accounts.lastCode is read on the next line.
        host.settle(1000);
        type(register, R.id.et_register_code, code == null ? Accounts.lastCode(EMAIL) : code);
        type(register, R.id.et_register_psw, "password1");
        type(register, R.id.et_register_confirm_psw, "password1");
        tap(register, R.id.tv_register_btn);
        host.settle(1000);
        return register;
    }

    @Test
    public void theCodeFromTheCloudRegistersAndLogsIn() {
        fillIn(null);
        // After a successful registration a dialog is shown; its tv_experience button leads on to
        // the home tabs.
        Kolin1.dialog().findViewById(R.id.tv_experience).performClick();
        assertEquals(MainActivity.class, host.settle(3000).getClass());
        // The account now exists with the password typed in both password fields.
        assertEquals("password1", Accounts.find(EMAIL).password);
    }

    @Test
    public void aWrongCodeRegistersNothing() {
        // A code other than the one sent, so registration must fail.
        Activity register = fillIn("000000x");
        // host.top() is still the register screen, so no screen opened after the failure.
        assertEquals(register, host.top());
        assertEquals(Kolin1.text(R.string.sever_error2003), Kolin1.toast());
        assertNull(Accounts.find(EMAIL));
        // A code was still issued, so the failure comes from the mismatch, not from a missing
        // code.
        assertNotNull(Accounts.lastCode(EMAIL));
    }
}
