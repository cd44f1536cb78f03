/*
 * Covers password recovery from the login screen's forgot-password link. The cloud sends a code to
 * the account, and each test types a phone number, asks for the code and reads the result from a
 * toast, from a dialog's message or from the account in Accounts. The right code changes the
 * stored password, a wrong code leaves it unchanged and explains why, and an unknown number gets
 * no code at all.
 */
package com.fenbenix.kolinsmart.jobs.kolin1;

import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PASSWORD;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.PHONE;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.tap;
import static com.fenbenix.kolinsmart.jobs.kolin1.Kolin1.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.GetBackPWOneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;

/** K4: recover a forgotten password with the code the cloud sends. */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest {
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
     * The path all three tests share: a first run reaches login, then the forgot-password link
     * must open the first recovery screen.
     */
    private Activity openRecovery() {
        Activity login = Kolin1.openLogin(host);
        tap(login, R.id.tv_forget_psw);
        Activity recover = host.settle(500);
        assertEquals(GetBackPWOneActivity.class, recover.getClass());
        return recover;
    }

    @Test
    public void theCodeSetsANewPassword() {
        Accounts.create(PHONE, PASSWORD);
        Activity recover = openRecovery();
        type(recover, R.id.et_gb_psw_phone_number, PHONE);
        tap(recover, R.id.tv_identity_code_btn);
        host.settle(1000);
        // The toast confirms that a code was sent before the test reads that code.
        assertEquals(Kolin1.text(R.string.auth_code_had_send), Kolin1.toast());
        // Accounts.lastCode returns the code just sent to PHONE, so the test types exactly what
        // the user would receive.
        type(recover, R.id.et_gb_identity_code, Accounts.lastCode(PHONE));
        type(recover, R.id.et_gb_psw_psw, "newpass99");
        type(recover, R.id.et_gb_confirm_psw, "newpass99");
        tap(recover, R.id.tv_next_btn);
        host.settle(1000);
        // The new password is checked on the account itself rather than by logging in again.
        assertEquals("newpass99", Accounts.find(PHONE).password);
        TextView message = Kolin1.dialog().findViewById(R.id.tv_dialog_message);
        assertEquals(Kolin1.text(R.string.reset_success), message.getText().toString());
    }

    @Test
    public void aWrongCodeSaysWhy() {
        Accounts.create(PHONE, PASSWORD);
        Activity recover = openRecovery();
        type(recover, R.id.et_gb_psw_phone_number, PHONE);
        tap(recover, R.id.tv_identity_code_btn);
        host.settle(1000);
        // Chooses a code sure to differ from the one sent: "111111" if the sent code happens to be
        // "000000", otherwise "000000".
        type(recover, R.id.et_gb_identity_code, "000000".equals(Accounts.lastCode(PHONE)) ? "111111" : "000000");
        type(recover, R.id.et_gb_psw_psw, "newpass99");
        type(recover, R.id.et_gb_confirm_psw, "newpass99");
        tap(recover, R.id.tv_next_btn);
        host.settle(1000);
        assertEquals(PASSWORD, Accounts.find(PHONE).password);
        TextView message = Kolin1.dialog().findViewById(R.id.tv_dialog_message);
        // The message is the reset failure text followed directly by the server error 2003 text,
        // with nothing between them.
        assertEquals(Kolin1.text(R.string.reset_fail) + Kolin1.text(R.string.sever_error2003), message.getText().toString());
    }

    @Test
    public void anUnknownAccountGetsNoCode() {
        // No account is created in this test, so PHONE is unknown to the cloud.
        Activity recover = openRecovery();
        type(recover, R.id.et_gb_psw_phone_number, PHONE);
        tap(recover, R.id.tv_identity_code_btn);
        host.settle(1000);
        // The toast is a literal text, not a resource string, so it is compared as written.
        assertEquals("Account not found", Kolin1.toast());
    }
}
