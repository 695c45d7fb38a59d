/*
 * Walks the doctor first-login flows. A doctor whose id card is already on file picks one of the
 * offered rows and sets a password. A doctor without a record picks a hospital and fills in
 * identity fields. Bad input is refused. Each step's next screen is started from the intent the
 * previous one fired, and SMS codes are read back with AccountApi.sentCode for the phone they were
 * sent to. Outcomes are checked in the State doctors table by id card. setPasswordAndLogIn ends
 * both full flows by logging in with the new password.
 */
package com.lanrelor.shaoxing.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.AccountApi;
import backend.State;

public class FirstLoginActivityTest extends AppTestCase {

    /**
     * The id card of a doctor who already has a record, which the first and third tests rely on.
     */
    private static final String CARD = "330602197905200031";

    @Test
    public void doctorOnRecordConfirmsTheRecordSetsAPasswordAndLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.user_name, CARD);
        // The warning link carries the typed id card to the first-login screen, whose user_name
        // field shows it.
        login.findViewById(R.id.user_login_warning).performClick();
        FirstLoginActivity first = start(FirstLoginActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals(CARD, text(first.getWindow().getDecorView(), R.id.user_name));
        requestCode(first, "13805750009");
        type(first, R.id.user_valid, "000000");
        first.findViewById(R.id.submit).performClick();
        // A wrong code only raises a toast and leaves the screen open, so the real code can be
        // entered next.
        waitForToast("验证码错误");
        assertFalse(first.isFinishing());
        type(first, R.id.user_valid, AccountApi.sentCode("13805750009"));
        first.findViewById(R.id.submit).performClick();

        // delivered passes the intent through a parcel before starting the info screen. The screen
        // therefore reads extras that have survived a parcel round trip, the way they arrive
        // between activities.
        FirstLoginInfoActivity info = start(FirstLoginInfoActivity.class, delivered(waitForStarted(first)));
        assertEquals("陈刚", text(info.getWindow().getDecorView(), R.id.doct_name));
        ListView list = (ListView) info.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // One row is checked at a time.
        assertFalse(list.getAdapter().getView(0, null, list).findViewById(R.id.check).isSelected());
        assertTrue(list.getAdapter().getView(1, null, list).findViewById(R.id.check).isSelected());
        // Submitting writes the chosen row's hospital and department onto the doctor record before
        // the set-password intent is fired.
        info.findViewById(R.id.submit).performClick();
        Intent setPass = waitForStarted(info);
        JSONObject doctor = State.find("doctors", "id_card", CARD);
        assertEquals("绍兴市中医院", doctor.optString("hospital_name"));
        assertEquals("针灸推拿科", doctor.optString("department"));

        setPasswordAndLogIn(setPass, "cg123456");
    }

    @Test
    public void doctorWithoutRecordRegistersWithAChosenHospital() throws Exception {
        FirstLoginActivity first = start(FirstLoginActivity.class,
                new Intent().putExtra("id_card", "330602199901010011"));
        requestCode(first, "13905750088");
        type(first, R.id.user_valid, AccountApi.sentCode("13905750088"));
        first.findViewById(R.id.submit).performClick();
        // With no record for this id card, verification leads to a message screen instead of the
        // info screen.
        FirstLoginMessageActivity message = start(FirstLoginMessageActivity.class, waitForStarted(first));
        message.findViewById(R.id.firstlogin_next).performClick();
        FirstLoginIdentityActivity identity = start(FirstLoginIdentityActivity.class,
                shadowOf(message).getNextStartedActivity());

        identity.findViewById(R.id.firstlogin_choose_hospital).performClick();
        // Robolectric records a startActivityForResult as a plain start too. That copy is popped
        // here so later getNextStartedActivity calls do not return it.
        Intent choose = shadowOf(identity).getNextStartedActivityForResult().intent;
        shadowOf(identity).getNextStartedActivity();
        final FristLoginChooseHospitalActivity hospitals = start(FristLoginChooseHospitalActivity.class, choose);
        final ListView list = (ListView) hospitals.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Five hospitals are listed before filtering. Typing the search text below narrows
                // the adapter to one.
                return list.getAdapter() != null && list.getAdapter().getCount() == 5;
            }
        });
        type(hospitals, R.id.search_edit, "妇幼");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(hospitals.isFinishing());
        // Clicking a row finishes the chooser with a result. receiveResult hands that code and
        // intent back to the identity screen, as the framework would on return.
        shadowOf(identity).receiveResult(choose, shadowOf(hospitals).getResultCode(),
                shadowOf(hospitals).getResultIntent());
        assertEquals("绍兴市妇幼保健院", text(identity.getWindow().getDecorView(), R.id.firstlogin_choose_hospital));

        type(identity, R.id.firstlogin_edit_department, "妇产科");
        type(identity, R.id.firstlogin_Job_number, "FY0501");
        type(identity, R.id.firstlogin_user_name, "周婷");
        identity.findViewById(R.id.submit).performClick();
        Intent setPass = waitForStarted(identity);
        JSONObject doctor = State.find("doctors", "id_card", "330602199901010011");
        assertEquals("周婷", doctor.optString("real_name"));
        // Ids are stored for the hospital and department, next to the typed name and job number.
        assertEquals("330601005", doctor.optString("hospital_id"));
        assertEquals("501", doctor.optString("department_id"));
        assertEquals("FY0501", doctor.optString("doctor_no"));

        setPasswordAndLogIn(setPass, "zt123456");
    }

    @Test
    public void fieldsPhoneAndHospitalAreCheckedAndSupportIsDialled() throws Exception {
        FirstLoginActivity first = start(FirstLoginActivity.class, new Intent());
        type(first, R.id.user_name, CARD);
        type(first, R.id.user_phone, "1380575");
        // A seven-digit phone keeps submit disabled. The send-code button answers it with the
        // valid_phone toast and stores no code for that number.
        assertFalse(first.findViewById(R.id.submit).isEnabled());
        first.findViewById(R.id.user_send_valid).performClick();
        assertEquals(first.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        assertNull(AccountApi.sentCode("1380575"));

        first.findViewById(R.id.user_connection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The support dialog's call button fires ACTION_DIAL with the configured number as a tel:
        // URI and dismisses the dialog.
        dialog.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first.getString(R.string.login_user_connect_number), dial.getDataString());
        assertFalse(dialog.isShowing());

        FirstLoginIdentityActivity identity = start(FirstLoginIdentityActivity.class,
                new Intent().putExtra("phone", "13905750088").putExtra("id_card", "330602199901010011"));
        type(identity, R.id.firstlogin_user_name, "周婷");
        identity.findViewById(R.id.submit).performClick();
        // Submitting with a name but no hospital is refused before any doctor row is written.
        waitForToast("请选择医院");
        assertNull(State.find("doctors", "id_card", "330602199901010011"));
    }

    private void requestCode(final FirstLoginActivity first, final String phone) throws Exception {
        type(first, R.id.user_phone, phone);
        first.findViewById(R.id.user_send_valid).performClick();
        waitForToast(first.getString(R.string.user_sms_msg));
        // After a send, the button is disabled and a code is stored for the phone.
        assertFalse(first.findViewById(R.id.user_send_valid).isEnabled());
        assertTrue(AccountApi.sentCode(phone) != null);
    }

    private void setPasswordAndLogIn(Intent intent, String password) throws Exception {
        FirstLoginSetPassActivity setPass = start(FirstLoginSetPassActivity.class, intent);
        type(setPass, R.id.password, password);
        type(setPass, R.id.password_again, password + "x");
        setPass.findViewById(R.id.submit).performClick();
        // A mismatched second entry is refused without a request, so the valid_pass_2 toast is
        // read right after the click, without waiting.
        assertEquals(setPass.getString(R.string.valid_pass_2), ShadowToast.getTextOfLatestToast());
        type(setPass, R.id.password_again, password);
        setPass.findViewById(R.id.submit).performClick();
        Intent next = waitForStarted(setPass);
        // Setting the password returns to the login screen. The new password is then tried with
        // the id card carried in the set-password intent.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        login(intent.getStringExtra("id_card"), password);
    }

    /** The intent as the started activity gets it: written to a parcel and read back. */
    private static Intent delivered(Intent intent) {
        // Parcel.obtain takes a pooled parcel. The finally block recycles it even if writing or
        // reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Writing leaves the position at the end. Without rewinding to 0, createFromParcel
            // would read nothing.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Unparcelled extras need a class loader that knows the app's classes, or reading an
            // app-defined Parcelable extra fails.
            copy.setExtrasClassLoader(FirstLoginActivityTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }
}
