/*
 * Runs account flows through UserModule and MerchantModule against ApiServer via ServerCalls,
 * whose reply gives the value through ok() and the result code through code(). The login user
 * saved in UserModule decides the token a request carries, so the tests switch users with
 * saveLatestLoginUser before acting for them. SMS codes are read back from the server with
 * smsCode.
 */
package com.tortevio.sdk.server;

import static com.tortevio.sdk.server.ServerCalls.call;
import static com.tortevio.sdk.server.ServerCalls.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Callback;

/**
 * Accounts through the app's UserModule and MerchantModule against the API server stand-in:
 * SMS and password sign-in, the token later calls carry, phone binding, WeChat sign-in,
 * merchant sub-accounts and permissions, and the session-cleared answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {

    @BeforeClass
    public static void startServer() {
        // One server serves the whole class, and each test works on its own phone numbers.
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
    }

    @Test
    public void smsLoginGivesATokenThatLaterCallsCarry() {
        String phone = "13800000031";
        call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode(phone, null, 1, cb)).ok();
        String code = smsCode(phone);
        // The wrong code is whichever of two fixed codes differs from the real one, so it can
        // never match by chance. It gets 1101, as does reusing a code below.
        assertEquals(1101, ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance()
                .loginByVerifyCode(phone, code.equals("000000") ? "111111" : "000000", cb)).code());
        BuyerDTO buyer = ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByVerifyCode(phone, code, cb)).ok();
        assertEquals(Long.parseLong(phone), buyer.getPhone());
        assertEquals(1, buyer.getUserType());
        // a code is used up by the login
        assertEquals(1101, ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByVerifyCode(phone, code, cb)).code());

        // Saving the buyer makes its token the one later calls carry, so the nick update and the
        // info read act on this account.
        UserModule.getInstance().saveLatestLoginUser(buyer);
        call((Callback<Result<Boolean>> cb) -> UserModule.getInstance().updateUserNick(cb, "新名字")).ok();
        BuyerDTO info = ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().getUserInfo(cb)).ok();
        // The same id shows that the info returned belongs to the buyer just signed in.
        assertEquals(buyer.getId(), info.getId());
        assertEquals("新名字", info.getNick());
    }

    @Test
    public void passwordSetBySmsCodeSignsIn() {
        String phone = "13800000032";
        // The phone needs an account first, since the same code request for an unregistered phone
        // is refused below with 1103.
        ServerCalls.buyer(phone);
        // Before any password is set, password sign-in answers 1102, the same code a wrong
        // password gets after one is set.
        assertEquals(1102, ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByPwd(phone, "secret-1", cb)).code());
        call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode(phone, null, 4, cb)).ok();
        call((Callback<Result<Boolean>> cb) -> UserModule.getInstance().getBuyerPwd(phone, smsCode(phone), "secret-1", cb)).ok();
        BuyerDTO buyer = ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByPwd(phone, "secret-1", cb)).ok();
        assertTrue(buyer.isHavePassword());
        assertEquals(1102, ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByPwd(phone, "secret-2", cb)).code());
        // an unregistered phone gets no password code
        assertEquals(1103, call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode("13800000039", null, 4, cb)).code());
        // a second code within the block time is refused
        assertEquals(1109, call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode(phone, null, 4, cb)).code());
    }

    @Test
    public void phoneBindingAndWeChatSignIn() {
        // The binding below attaches the new number to the account made here, as getUserInfo then
        // shows by returning that number.
        ServerCalls.buyer("13800000033");
        // a phone that already has an account can't be bound again
        assertEquals(1105, call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode("13800000001", null, 2, cb)).code());
        call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode("13800000034", null, 2, cb)).ok();
        call((Callback<Result<Boolean>> cb) -> UserModule.getInstance().bindPhone("13800000034", smsCode("13800000034"), cb)).ok();
        assertEquals(13800000034L, ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().getUserInfo(cb)).ok().getPhone());

        // This union id already belongs to the 13800000001 account, so WeChat sign-in returns that
        // buyer.
        BuyerDTO wx = ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByWeiChat("wx-token", "open-1", "wx-union-0001", cb)).ok();
        assertEquals(13800000001L, wx.getPhone());
        // An unknown union id gets 1111 instead of a new account. registerWeChat with a phone and
        // its code then links it, and the next WeChat sign-in returns that same account.
        assertEquals(1111, ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByWeiChat("wx-token", "open-2", "wx-union-new", cb)).code());
        call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode("13800000035", null, 3, cb)).ok();
        BuyerDTO registered = ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance()
                .registerWeChat("wx-token", "open-2", "wx-union-new", "13800000035", smsCode("13800000035"), cb)).ok();
        assertEquals(registered.getId(), ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance()
                .loginByWeiChat("wx-token", "open-2", "wx-union-new", cb)).ok().getId());
    }

    @Test
    public void staleTokenIsAnsweredWithTheSessionClearedCode() {
        BuyerDTO stale = new BuyerDTO();
        stale.setToken("no-such-token");
        UserModule.getInstance().saveLatestLoginUser(stale);
        // 401 is what ResultCallback.onUnauthorized (LoginRedirectCallback, ForceLogoutCallback) clears the session on
        ServerCalls.Reply<BuyerDTO> reply = ServerCalls.call(cb -> UserModule.getInstance().getUserInfo(cb));
        // reply.http is the HTTP status and code() the result code, and both must be 401.
        assertEquals(401, reply.http);
        assertEquals(401, reply.code());
    }

    @Test
    public void subAccountsFollowTheirPermissions() {
        // The owner's session creates the sub-account, given permission 3 only.
        MerchantUserDTO owner = ServerCalls.merchant("xihu", "admin", "13900000001");
        assertEquals("西湖食坊", owner.getMerchant().getName());
        EmployeeAccountDTO clerk = ServerCalls.<EmployeeAccountDTO>call(cb -> MerchantModule.getInstance()
                .createEmployeeAccount("checker", "clerk-pass", Arrays.asList(3), "验码", cb)).ok();
        List<EmployeeAccountDTO> list = ServerCalls.<List<EmployeeAccountDTO>>call(cb -> MerchantModule.getInstance().getEmployeeAccountList(cb)).ok();
        // Matched by id and name, since the list may hold other sub-accounts too.
        assertTrue(list.stream().anyMatch(a -> a.getId() == clerk.getId() && "checker".equals(a.getName())));

        MerchantUserDTO checker = ServerCalls.<MerchantUserDTO>call(cb -> MerchantModule.getInstance()
                .merchantLogin("xihu", "checker", "clerk-pass", cb)).ok();
        // The sub-account signs in with the shop, its own name and password, and holds exactly the
        // permissions it was created with.
        assertEquals(Arrays.asList(3), checker.getPermissions());
        UserModule.getInstance().saveLatestLoginUser(checker);
        // code checking is allowed, order management is not
        assertEquals(1210, ServerCalls.<Object>call(cb -> MerchantOrderModule.getInstance().checkConsumeCode((Callback) cb, 1L)).code());
        assertEquals(1112, ServerCalls.<Object>call(cb -> MerchantOrderModule.getInstance().getOrderByType((Callback) cb, 1, 10, 1)).code());

        // Deleting needs the owner's token, so the owner becomes login user again. The checker's
        // old session is then put back to test it.
        UserModule.getInstance().saveLatestLoginUser(owner);
        call((Callback<Result<ActionDTO>> cb) -> MerchantModule.getInstance().deletEmployeeAccount(clerk.getId(), cb)).ok();
        UserModule.getInstance().saveLatestLoginUser(checker);
        // the deleted account's session is gone: 401, which sends a merchant back to the login
        assertEquals(401, ServerCalls.<Object>call(cb -> MerchantOrderModule.getInstance().checkConsumeCode((Callback) cb, 1L)).code());
        // Signing in afresh with the deleted account's password fails as well.
        assertFalse(ServerCalls.<MerchantUserDTO>call(cb -> MerchantModule.getInstance()
                .merchantLogin("xihu", "checker", "clerk-pass", cb)).result.isSucc());
    }
}
