/*
 * Drives the registration form and the password-reset dialog with Robolectric, starting every test
 * from a Login activity reached the way a user reaches it: Home's second bottom tab starts it for
 * a result. Helpers type into the Register fields, pick the birth date, submit, and read the
 * status text. Server answers arrive asynchronously, so the tests wait with
 * AppTestSupport.idleUntil before asserting. The verification code comes from
 * AppTestSupport.SERVER, and DataLayerTest.loggedInMember is called first wherever a test expects
 * an email to be registered already.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.login.Login;
import com.weldanex.kipinmobile.ui.login.register.Register;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Register with phone verification, and password reset, from Login as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Built fresh in start for each test and shared by openRegister, logIn and forgot; logIn types
     * into it even after a registration made in the Register screen started from it.
     */
    private Login login;

    @Before
    public void start() throws Exception {
        Home home = AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.settle();
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();
        AppTestSupport.settle();
        // If the tab click started nothing for a result, started is null and the next line fails
        // with a NullPointerException; building Login from this same intent gives it whatever
        // extras Home put in.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        login = Robolectric.buildActivity(Login.class, started.intent).setup().get();
    }

    private Register openRegister() {
        login.findViewById(R.id.txt_register).performClick();
        return AppTestSupport.follow(login, Register.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The password is always rahasia99, so passing a different confirm makes the two fields
     * mismatch, and logIn relies on that same password.
     */
    private static void fill(Register register, String email, String phone, String confirm) {
        type(register, R.id.et_fullname, "Rina Kartika");
        type(register, R.id.et_email, email);
        type(register, R.id.et_password, "rahasia99");
        type(register, R.id.et_password_confirm, confirm);
        type(register, R.id.et_phone_number, phone);
        register.findViewById(R.id.et_bod).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so updateDate(2005, 4, 17) is 17 May, which the field
        // must then show as 2005-05-17.
        picker.updateDate(2005, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals("2005-05-17", ((TextView) register.findViewById(R.id.et_bod)).getText().toString());
    }

    private static String message(Register register) {
        return ((TextView) register.findViewById(R.id.txtMsg)).getText().toString();
    }

    private static void submit(Register register) {
        register.findViewById(R.id.btn_register).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void aTelkomselNumberRegistersVerifiesAndLogsIn() {
        Register register = openRegister();
        fill(register, "rina@example.com", "081311122233", "rahasia99");
        submit(register);
        // For the 0813 number the verification section stays visible after registering; the 0899
        // number in the next test goes through a notice instead and ends with that section gone.
        AppTestSupport.idleUntil(() -> message(register).startsWith("Pendaftaran berhasil"));
        assertEquals(View.VISIBLE, register.findViewById(R.id.btnVerifyHolder).getVisibility());

        // A wrong code goes first to see it refused with its message, then the code the test
        // server holds for this phone number.
        type(register, R.id.et_verify_code, "salah");
        register.findViewById(R.id.btn_verify_code).performClick();
        AppTestSupport.idleUntil(() -> message(register).equals("Kode verifikasi salah"));

        type(register, R.id.et_verify_code, AppTestSupport.SERVER.verificationCode("081311122233"));
        register.findViewById(R.id.btn_verify_code).performClick();
        AppTestSupport.idleUntil(() -> message(register).contains("sudah aktif"));
        assertEquals(View.GONE, register.findViewById(R.id.btnVerifyHolder).getVisibility());

        logIn("rina@example.com");
    }

    /**
     * Acts on the Login activity under Register, using the password fill always sets. Success
     * means Login finishes with RESULT_OK and the data manager's isLoggedIn gives true, with
     * blockingFirst waiting for its first value.
     */
    private void logIn(String email) {
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "rahasia99");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppTestSupport.dataManager().isLoggedIn().blockingFirst());
    }

    @Test
    public void anotherNumberRegistersThroughTheNotice() {
        Register register = openRegister();
        fill(register, "bayu@example.com", "089912345678", "rahasia99");
        submit(register);
        // The notice is read right after submit, with no waiting, and its positive button is what
        // lets the registration go on.
        MaterialDialog notice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.getContentView().getText().toString().contains("bukan produk Telkomsel"));
        notice.getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> message(register).startsWith("Pendaftaran berhasil"));
        assertEquals(View.GONE, register.findViewById(R.id.btnVerifyHolder).getVisibility());
        logIn("bayu@example.com");
    }

    @Test
    public void invalidFieldsAndATakenEmailAreRefused() {
        Register register = openRegister();
        // bukan-email is not an address and lain-lagi differs from the password, so both fields
        // get errors and the status text stays hidden.
        fill(register, "bukan-email", "081311122244", "lain-lagi");
        submit(register);
        assertNotNull(((EditText) register.findViewById(R.id.et_email)).getError());
        assertNotNull(((EditText) register.findViewById(R.id.et_password_confirm)).getError());
        type(register, R.id.et_fullname, "");
        submit(register);
        assertNotNull(((EditText) register.findViewById(R.id.et_fullname)).getError());
        assertEquals(View.GONE, register.findViewById(R.id.txtMsg).getVisibility());

        // With this email already registered, an otherwise valid form gets the server's
        // taken-email message.
        DataLayerTest.loggedInMember(AppTestSupport.dataManager(), "dipakai@example.com");
        fill(register, "dipakai@example.com", "081311122244", "rahasia99");
        submit(register);
        AppTestSupport.idleUntil(() -> message(register).equals("Email dipakai@example.com sudah terdaftar"));
    }

    /**
     * Each call opens a new reset dialog from Login, types the email and presses reset. It returns
     * that dialog so the caller can poll its msg text.
     */
    private Dialog forgot(String email) {
        login.findViewById(R.id.txt_forgot).performClick();
        AppTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        dialog.findViewById(R.id.btn_reset).performClick();
        AppTestSupport.settle();
        return dialog;
    }

    private static String forgotMessage(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void aKnownEmailGetsAResetAndAnUnknownOneTheServersMessage() {
        DataLayerTest.loggedInMember(AppTestSupport.dataManager(), "lupa@example.com");
        Dialog known = forgot("lupa@example.com");
        AppTestSupport.idleUntil(() -> forgotMessage(known).contains("dikirim ke lupa@example.com"));

        Dialog unknown = forgot("siapa@example.com");
        AppTestSupport.idleUntil(() -> forgotMessage(unknown).equals("Email siapa@example.com tidak terdaftar"));

        // A malformed address is refused on the field itself, and the message view stays hidden.
        Dialog malformed = forgot("siapa");
        assertNotNull(((EditText) malformed.findViewById(R.id.email)).getError());
        assertEquals(View.GONE, malformed.findViewById(R.id.msg).getVisibility());
    }
}
