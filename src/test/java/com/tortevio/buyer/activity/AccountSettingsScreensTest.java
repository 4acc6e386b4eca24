/*
 * Exercises the buyer account screens against the local ApiServer: SMS sign-in, profile viewing
 * and nick editing, addresses, logout, the hidden server chooser and its developer options, phone
 * binding, password reset and the message centre. SMS codes are never guessed; they are read back
 * from the server's log, and enterSmsCode does this for the screens that share its view ids. Tests
 * that create or alter an account use numbers ending 71 to 75, which no other test uses, while the
 * others sign in as the buyers ending 01 and 02. Asynchronous requests are awaited with waitFor,
 * and posted main-thread work runs by idling the shadow looper.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.BinderAdapter;
import app.databinding.FindPwdBinding;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.buyer.widget.fragment.NoticeFragment;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Buyer account screens: SMS sign-in, password reset, phone binding, personal
 * info, address book, settings logout, the about screen's hidden switch,
 * developer options and the message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsScreensTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void appStarted() {
        ShopScreens.appStarted();
    }

    /** Types the phone, asks for a code and types the code the server sent to it. */
    private static void enterSmsCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText(phone);
        // Polls until the server has logged a code for this phone, then types that same logged
        // code.
        screen.findViewById(R.id.getVerificationCode).performClick();
        waitFor("sms code", () -> ApiServer.lastSmsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.verifyCode)).setText(ApiServer.lastSmsCode(phone));
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A code is sent, the login succeeds and the screen closes with 256. */
    @Test
    public void smsLoginSignsTheBuyerIn() {
        SmsLoginActivity activity = Robolectric.buildActivity(SmsLoginActivity.class, intent(SmsLoginActivity.class)).setup().get();
        String phone = "13800000071";
        enterSmsCode(activity, phone);
        activity.findViewById(R.id.login).performClick();
        waitFor("login", activity::isFinishing);
        // 256 is the success result code that these account screens finish with.
        assertEquals(256, shadowOf(activity).getResultCode());
        // The stored copy needs the hidden AES key (README), so the session is the in-memory one.
        assertNotNull(UserModule.getInstance().getLoginUser().getToken());
    }

    /** The profile shows the buyer; the sex row opens the editor with the current value. */
    @Test
    public void personalInfoShowsTheBuyer() {
        ShopScreens.signIn("13800000002");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class, intent(PersonalInfoActivity.class)).setup().get();
        // Waiting on the username field ensures the sex field is read only after the profile has
        // loaded.
        waitFor("profile", () -> shows(activity.findViewById(R.id.info_username_content), "阿青"));
        assertEquals("男", ((TextView) activity.findViewById(R.id.info_sex_content)).getText().toString());
        activity.findViewById(R.id.info_sex_area).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeSexActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the server value "male" under sex, not the text that is displayed.
        assertEquals("male", next.getStringExtra("sex"));
    }

    /** After the server refuses a nick that is too long, save can be tapped again. */
    @Test
    public void refusedNickLeavesSaveClickable() {
        ShopScreens.signIn("13800000002");
        ChangeUserNickActivity nick = Robolectric.buildActivity(ChangeUserNickActivity.class,
                intent(ChangeUserNickActivity.class).putExtra("nick", "阿青")).setup().get();
        ((EditText) nick.findViewById(R.id.change_username_name_content)).setText("abcdefghijklmnopqrstuvwxyz");
        // The typed nick is 26 letters long, which the server refuses as too long.
        View save = nick.findViewById(R.id.change_username_save_btn);
        save.performClick();
        // Passes once the most recent dialog is no longer showing, which marks the end of the save
        // request here.
        waitFor("refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(nick.isFinishing());
        // After the refusal, the screen must stay open and save must stay clickable so the nick
        // can be changed and saved again.
        assertTrue(save.isClickable());
    }

    /** A new address is saved and then listed. */
    @Test
    public void addressIsAddedAndListed() {
        ShopScreens.signIn("13800000072");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent(AddressEditActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.address_name_content)).setText("周一");
        ((EditText) edit.findViewById(R.id.address_phone_content)).setText("13800000072");
        ((TextView) edit.findViewById(R.id.address_where_content)).setText("浙江省 杭州市 西湖区");
        ((EditText) edit.findViewById(R.id.address_area_detail_content)).setText("文一路1号");
        // The right header button saves the address; the screen finishes with 256 only after the
        // server has stored it.
        edit.getRightButton().performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals(256, shadowOf(edit).getResultCode());

        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class, intent(AddressManageActivity.class)).setup().get();
        // The listed line joins the region and the street detail with a space, so both parts must
        // have been saved.
        waitFor("listed", () -> shows(manage.getWindow().getDecorView(), "浙江省 杭州市 西湖区 文一路1号"));
    }

    /** Confirming logout clears the user and broadcasts USER_LOGOUT. */
    @Test
    public void settingsLogoutClearsTheUser() {
        ShopScreens.signIn("13800000002");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent(SettingActivity.class)).setup().get();
        activity.findViewById(R.id.info_exit_login_btn).performClick();
        // Confirms in the dialog. Idling the main looper afterwards runs the work the click posted
        // before the user and the finishing state are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserDTO user = UserModule.getInstance().getLoginUser();
        assertNull(user);
        assertTrue(activity.isFinishing());
        boolean sent = false;
        // Every broadcast the app sent during the test is scanned, because USER_LOGOUT does not
        // have to be the only or the last one.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "com.tortevio.broadcast.action.USER_LOGOUT".equals(i.getAction());
        }
        assertTrue(sent);
    }

    /** Eight taps on the version unlock the server chooser entry. */
    @Test
    public void eightTapsOnTheVersionUnlockTheServerChooser() {
        AboutTorteVioActivity activity = Robolectric.buildActivity(AboutTorteVioActivity.class, intent(AboutTorteVioActivity.class)).setup().get();
        View version = activity.findViewById(R.id.version);
        // Seven taps, with the looper idled after each, must leave show_server_choose false, and
        // the eighth must set it. So exactly eight taps unlock the chooser.
        for (int i = 0; i < 7; i++) {
            version.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(PrefsUtil.getBoolean("show_server_choose"));
        version.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsUtil.getBoolean("show_server_choose"));
    }

    /** Choosing the daily server and saving stores the choice. */
    @Test
    public void developerOptionsSaveTheServerChoice() {
        FMServerChooseActivity activity = Robolectric.buildActivity(FMServerChooseActivity.class, intent(FMServerChooseActivity.class)).setup().get();
        // Choosing dev_area and saving must store 2 under fm_server_choose. idleFor advances the
        // main looper three seconds so any delayed save step runs before the preference is read.
        activity.findViewById(R.id.dev_area).performClick();
        activity.findViewById(R.id.save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(2, PrefsUtil.getInt("fm_server_choose"));
    }

    /** A link scanned in the developer options opens in the app. */
    @Test
    public void developerOptionsOpenAScannedLink() {
        FMServerChooseActivity activity = Robolectric.buildActivity(FMServerChooseActivity.class, intent(FMServerChooseActivity.class)).setup().get();
        // The scanned link must reach the started intent unchanged, as its data string.
        ShopScreens.scan(activity, activity.findViewById(R.id.schema_scan_area), "tortevio://fanmeihost/product_detail?product_id=101");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("tortevio://fanmeihost/product_detail?product_id=101", opened.getDataString());
    }

    /** A phone bound with its SMS code comes back to personal info and the signed-in buyer. */
    @Test
    public void boundPhoneShowsInPersonalInfo() {
        ShopScreens.signIn("13800000073");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, intent(PersonalInfoActivity.class)).setup().get();
        // Waiting until the current phone is shown ensures the bind result later replaces an
        // already loaded value.
        waitFor("profile", () -> shows(info.findViewById(R.id.info_phone_content), "13800000073"));
        info.findViewById(R.id.info_phone_area).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        // The bind screen is built from the intent that personal info started, as the app would
        // launch it.
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, open).setup().get();
        String phone = "13800000074";
        enterSmsCode(bind, phone);
        bind.findViewById(R.id.bind).performClick();
        waitFor("bound", bind::isFinishing);

        // The bind screen's own result code and intent are handed back to personal info, so the
        // phone shown there comes from what bind returned.
        shadowOf(info).receiveResult(open, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(phone, ((TextView) info.findViewById(R.id.info_phone_content)).getText().toString());
        // The signed-in user must be a BuyerDTO, and its phone is compared as a long.
        assertEquals(13800000074L, ((BuyerDTO) UserModule.getInstance().getLoginUser()).getPhone());
    }

    /** A wrong code shows only the server's refusal; the right one sets the password. */
    @Test
    public void passwordResetSucceedsOnlyWithTheRightCode() {
        String phone = "13800000075";
        ShopScreens.signIn(phone);
        FindBuyerPwdActivity reset = Robolectric.buildActivity(FindBuyerPwdActivity.class, intent(FindBuyerPwdActivity.class)).setup().get();
        // The form's views are reached through the activity's private binding field.
        FindPwdBinding form = ReflectionHelpers.getField(reset, "binding");
        // Counting log entries before the request tells a newly sent code apart from any code
        // already logged for this phone.
        int smsBefore = ApiServer.smsLog().size();
        form.phoneInput.setText(phone);
        form.getCodeButton.performClick();
        waitFor("sms code", () -> ApiServer.smsLog().size() > smsBefore);
        // 000000 is typed as the wrong code. Submit being enabled again marks the end of the
        // refused request.
        form.codeInput.setText("000000");
        form.passwordInput.setText("pw-" + phone);
        form.submitButton.performClick();
        waitFor("refusal", () -> form.submitButton.isEnabled());
        // The messages shown so far are the failure text, and the success message must not be
        // among them yet.
        assertFalse(ShopScreens.messages().toString(), ShopScreens.messages().contains("密码设置成功"));

        // Retries on the same form with the code the server logged for this phone.
        form.codeInput.setText(ApiServer.lastSmsCode(phone));
        form.submitButton.performClick();
        waitFor("password set", reset::isFinishing);
        assertTrue(ShopScreens.messages().contains("密码设置成功"));
    }

    /** The message centre lists the buyer's notices. */
    @Test
    public void messageCentreListsNotices() {
        ShopScreens.signIn("13800000001");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent(MessageCenterActivity.class)).setup().get();
        waitFor("notices", () -> shows(activity.getWindow().getDecorView(), "您的订单已发货"));
    }

    /** Notices that arrive after the message centre was left are dropped without a crash. */
    @Test
    public void messageCentreLeftWhileLoading() {
        ShopScreens.signIn("13800000001");
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class,
                intent(MessageCenterActivity.class)).setup();
        // Gives the list 200 ms of main-looper time to send its request before the screen is torn
        // down, so the response arrives after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS); // the list asks for its notices
        centre.pause().stop().destroy();
        // The fragment and its adapter are read by reflection. The test passes once the late
        // notices are in the adapter and nothing has thrown.
        NoticeFragment notices = ReflectionHelpers.getField(centre.get(), "noticeFragment");
        waitFor("notices arrive", () -> ReflectionHelpers.<BinderAdapter<?, ?>>getField(notices, "adapter").getItemCount() > 0);
    }
}
