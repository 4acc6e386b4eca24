/*
 * Drives the merchant account screens against ApiServer, using Robolectric-built activities,
 * MerchantScreens type and click helpers, and waits from ShopScreens.waitFor. ApiServer starts
 * once for the class; setUp runs before each test and starts the SDK test network and the
 * simulated app start. The reset test works on shop xihu's phone, while the settings and employee
 * tests sign in as shanju through MerchantScreens.merchant. Each screen a click starts is read
 * from the shadow's started-activity queue and built from that same Intent. Results go back to the
 * list screen through receiveResult, so each step sees what the step before it sent.
 */
package com.tortevio.merchant.activity;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static com.tortevio.merchant.activity.MerchantScreens.click;
import static com.tortevio.merchant.activity.MerchantScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.TorteVioApplication;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.buyer.activity.ShopScreens;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The merchant account screens against the API server stand-in: password reset and login,
 * employee accounts, settings with password change and logout.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MerchantAccountScreensTest {

    /**
     * Shop and phone used by the settings and employee tests. In the settings test the current
     * password is "pw-" followed by this phone.
     */
    private static final String SHOP = "shanju";
    private static final String PHONE = "13900000002";

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        // Runs before every test, after the class-level server start, so the network and app start
        // are in place before any activity is built.
        SdkTestNetwork.start();
        ShopScreens.appStarted();
    }

    /**
     * A wrong SMS code is refused without a success message; the password set with
     * the right one signs the shop in and opens the merchant home.
     */
    @Test
    public void passwordResetBySmsCodeThenLogin() {
        // The other shop: the tests below sign shanju in, which may use up its SMS code for the minute.
        FindMerchantPasswordActivity reset = Robolectric.buildActivity(FindMerchantPasswordActivity.class).setup().get();
        View root = reset.getWindow().getDecorView();
        // The count is taken before the request, so the wait passes only on a new SMS entry and
        // not on one left by an earlier test.
        int smsBefore = ApiServer.smsLog().size();
        type(root, "手机号", "13900000001");
        click(root, "获取验证码");
        waitFor("SMS code", () -> ApiServer.smsLog().size() > smsBefore);
        // A code that is not the one sent. The wait for the confirm button to be enabled again
        // marks the refused request as finished before the success message is checked.
        type(root, "验证码", "000000");
        type(root, "新密码", "pw-13900000001");
        click(root, "确定");
        waitFor("refusal", () -> MerchantScreens.find(root, Button.class, "确定").isEnabled());
        assertFalse(ShopScreens.messages().contains("密码设置成功"));
        // The real code is read from the server's SMS log for this phone.
        type(root, "验证码", ApiServer.lastSmsCode("13900000001"));
        click(root, "确定");
        waitFor("password reset", reset::isFinishing);
        assertTrue(ShopScreens.messages().contains("密码设置成功"));

        MerchantLoginActivity login = Robolectric.buildActivity(MerchantLoginActivity.class).setup().get();
        View form = login.getWindow().getDecorView();
        type(form, "店铺名", "xihu");
        type(form, "账号", "admin");
        type(form, "密码", "pw-13900000001");
        MerchantScreens.find(form, Button.class, "登录").performClick();
        // peek leaves the intent queued, so the assertion below reads the same one with
        // getNextStartedActivity.
        waitFor("merchant home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MerchantHomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The signed-in user must be the merchant that the server holds for shop xihu.
        assertEquals("西湖食坊", ((MerchantUserDTO) UserModule.getInstance().getLoginUser()).getMerchant().getName());
    }

    /** Settings open the password change, which the server accepts; logout clears the user. */
    @Test
    public void settingsChangePasswordAndLogout() {
        MerchantScreens.merchant(SHOP, PHONE);
        MerchantAccountSettingActivity settings = Robolectric.buildActivity(MerchantAccountSettingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        click(root, "修改密码");
        // Read without waiting, so the click must start the change screen synchronously.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MerchantModifyPwdActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured Intent, so the change screen gets the same extras that settings
        // passed.
        MerchantModifyPwdActivity modify = Robolectric.buildActivity(MerchantModifyPwdActivity.class, next).setup().get();
        View form = modify.getWindow().getDecorView();
        // The new password is the same as the old one, so the shop's password is unchanged after
        // this test.
        type(form, "请输入原密码", "pw-" + PHONE);
        type(form, "请输入新密码", "pw-" + PHONE);
        type(form, "请再次输入新密码", "pw-" + PHONE);
        assertTrue(modify.findViewById(R.id.edit_password_btn).isEnabled());
        click(form, "确定");
        waitFor("password changed", modify::isFinishing);

        // root still belongs to the settings screen, which stays open after the change screen
        // finishes.
        click(root, "退出登录");
        // Logout asks for confirmation first; the OK button of the latest dialog gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertNull(UserModule.getInstance().getLoginUser());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last recorded broadcast is checked, so USER_LOGOUT must come after any other
        // broadcast the logout sends.
        assertEquals("com.tortevio.broadcast.action.USER_LOGOUT", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(settings.isFinishing());
    }

    /** An employee account is created from the list, shows in it, and is deleted. */
    @Test
    public void employeeAccountIsCreatedListedAndDeleted() {
        MerchantScreens.merchant(SHOP, PHONE);
        // The name varies between runs, so an account left over from an earlier run cannot satisfy
        // the listing wait or the removal wait.
        String name = "clerk" + (System.nanoTime() % 100000);
        MerchantAccountManageActivity manage = Robolectric.buildActivity(MerchantAccountManageActivity.class).setup().get();
        View list = manage.getWindow().getDecorView();
        manage.getRightButton().performClick();
        Intent create = shadowOf(manage).getNextStartedActivity();
        assertEquals(MerchantAccountDMLActivity.class.getName(), create.getComponent().getClassName());

        MerchantAccountDMLActivity creating = Robolectric.buildActivity(MerchantAccountDMLActivity.class, create).setup().get();
        View form = creating.getWindow().getDecorView();
        type(form, "请输入员工姓名", name);
        List<EditText> fields = new ArrayList<>();
        // The second EditText in tree order is taken as the password field. If the form's fields
        // are reordered, the text lands in the wrong field.
        collect(form, fields);
        fields.get(1).setText("clerk-pass");
        // Idles the main looper so that work posted by the text changes runs before the save
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        creating.getRightButton().performClick();
        waitFor("account created", creating::isFinishing);
        // 256 is also the result code fed back to the list with receiveResult below.
        assertEquals(256, shadowOf(creating).getResultCode());

        // Both activities are built separately, so the create result is handed to the list by
        // hand. The wait then expects the new name in the list.
        shadowOf(manage).receiveResult(create, 256, null);
        waitFor("account listed", () -> MerchantScreens.shows(list, name));
        assertFalse("rows are divided, not marked stopped", MerchantScreens.shows(list, "已停用"));
        MerchantScreens.find(list, TextView.class, name).performClick();
        Intent edit = shadowOf(manage).getNextStartedActivity();
        // The row click passes the account as a Serializable extra under employee_account.
        assertEquals(name, ((EmployeeAccountDTO) edit.getSerializableExtra("employee_account")).getName());

        MerchantAccountDMLActivity editing = Robolectric.buildActivity(MerchantAccountDMLActivity.class, edit).setup().get();
        click(editing.getWindow().getDecorView(), "删除账号");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("account deleted", editing::isFinishing);
        // Hands the delete result to the list the same way as the create result, and the wait then
        // expects the name to be gone.
        shadowOf(manage).receiveResult(edit, 256, null);
        waitFor("account gone", () -> !MerchantScreens.shows(list, name));
    }

    /**
     * Depth-first, in child order, so out holds the EditTexts in the order they appear in the view
     * tree. Views that are neither EditText nor ViewGroup are skipped.
     */
    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
