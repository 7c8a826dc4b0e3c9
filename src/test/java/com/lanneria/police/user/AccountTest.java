/*
 * Exercises the account screens against the server. On login it covers success, field checks and a
 * wrong password. On registration it covers the captcha, the SMS code and its 60-second resend
 * countdown. It also resets a forgotten password and completes personal data until the user tab
 * reports real-name status. The private helpers reach the login screen from the user tab and poll
 * for toasts that come with server replies. Other state, such as a fresh account or a session,
 * comes from the login and register helpers of the base class.
 */
package com.lanneria.police.user;

import android.widget.Button;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.ForgetPasswordActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.activity.user.PerfectUserDataActivity;
import com.lanneria.police.activity.user.RegisterActivity;
import com.lanneria.police.utils.LoginUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register with captcha and SMS code, reset a forgotten password, complete personal data. */
public class AccountTest extends AppTestCase {

    /** The login screen, reached from the user tab's 登录 button. */
    private static LoginActivity loginScreen() {
        // The tab must be in its logged-out state for the login button to be there.
        tap(UserTabTest.userTab("未登录"), R.id.btn_login);
        return next(LoginActivity.class);
    }

    /** Waits for a toast with the text. */
    private static void waitForToast(final String text) {
        // Used where the toast depends on a server reply and may not have appeared yet.
        waitFor(() -> text.equals(toast()));
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = loginScreen();
        type(login, R.id.edit_phone, AUTH_TEL);
        type(login, R.id.edit_password, AUTH_PASSWORD);
        tap(login, R.id.btn_login);
        // The login screen finishes only on success, so waiting on it waits for the reply.
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(LoginUtils.isLogin());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessageForAWrongPassword() {
        LoginActivity login = loginScreen();
        // Empty fields are checked locally, phone before password, so these toasts appear without
        // waiting.
        tap(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.edit_phone, AUTH_TEL);
        tap(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.edit_password, "wrong1");
        tap(login, R.id.btn_login);
        // The wrong password gets the server's message; the screen stays open and no session is
        // stored.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(LoginUtils.isLogin());
    }

    @Test
    public void registerWithCaptchaAndSmsCodeThenLogIn() {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_register);
        final RegisterActivity register = next(RegisterActivity.class);
        // The last eight digits of the current time, zero-padded after 137, give a new number per
        // run. For example, a time ending in 00012345 gives 13700012345.
        String tel = String.format("137%08d", System.currentTimeMillis() % 100000000);
        type(register, R.id.edit_name, "赵青");
        type(register, R.id.edit_phone, tel);
        type(register, R.id.edit_img_code, captcha(register, R.id.iv_code, false));
        tap(register, R.id.btn_tel_code);
        Button sms = register.findViewById(R.id.btn_tel_code);
        // Requesting a code starts the countdown at 60s and disables the button.
        assertEquals("60s", sms.getText().toString());
        assertFalse(sms.isEnabled());
        type(register, R.id.edit_tel_code, issuedCode("sms", tel));
        // Picking a document type updates the label next to the picker.
        pick(register, R.id.ll_card_type, "护照");
        assertEquals("护照", text(register, R.id.tv_imgcard));
        type(register, R.id.edit_card_num, "E12345678");
        type(register, R.id.edit_password, "qing2024");
        type(register, R.id.edit_confirm_password, "qing2024");
        tap(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        // Registering does not log the user in.
        assertFalse(LoginUtils.isLogin());

        // Advancing the main looper's clock by 60 seconds runs the countdown to its end, which
        // restores the text and enables the button.
        shadowOf(register.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", sms.getText().toString());
        assertTrue(sms.isEnabled());
        // Logging in with the new password shows the account was created.
        login(tel, "qing2024");
        // the password went out only encrypted
        assertNotLogged("qing2024");
    }

    @Test
    public void registrationRefusesAWrongSmsCodeAndAUsedCaptcha() {
        final RegisterActivity register = start(RegisterActivity.class);
        String captcha = issuedCode("captcha", null);
        // a code the server refuses to send gives the button back at once
        type(register, R.id.edit_phone, "1360000");
        tap(register, R.id.btn_tel_code);
        // The server rejects the short number, and the button is enabled again with its original
        // text rather than counting down.
        waitForToast("请输入正确的手机号码");
        Button sms = register.findViewById(R.id.btn_tel_code);
        assertTrue(sms.isEnabled());
        assertEquals("获取验证码", sms.getText().toString());

        String tel = String.format("136%08d", System.currentTimeMillis() % 100000000);
        type(register, R.id.edit_name, "钱海");
        type(register, R.id.edit_phone, tel);
        type(register, R.id.edit_img_code, captcha);
        tap(register, R.id.btn_tel_code);
        String code = issuedCode("sms", tel);
        // This always types a code that differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(register, R.id.edit_tel_code, code.equals("000000") ? "111111" : "000000");
        pick(register, R.id.ll_card_type, "身份证");
        type(register, R.id.edit_card_num, "630102199202021234");
        type(register, R.id.edit_password, "hai123");
        type(register, R.id.edit_confirm_password, "hai123");
        tap(register, R.id.btn_register);
        waitForToast("短信验证码错误");

        // With the SMS code now right, the captcha that the earlier submission already sent is
        // refused.
        type(register, R.id.edit_tel_code, code);
        tap(register, R.id.btn_register);
        waitForToast("图形验证码错误");

        // A new captcha lets the same form through.
        type(register, R.id.edit_img_code, captcha(register, R.id.iv_code, true));
        tap(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCode() {
        // The register helper returns the new phone number, whose password is set to the given
        // value.
        String tel = register("old123");
        LoginActivity login = loginScreen();
        tap(login, R.id.tv_forget_password);
        final ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        type(forget, R.id.edit_phone, tel);
        type(forget, R.id.edit_img_code, issuedCode("captcha", null));
        tap(forget, R.id.btn_tel_code);
        type(forget, R.id.edit_tel_code, issuedCode("sms", tel));
        type(forget, R.id.edit_password, "new456");
        type(forget, R.id.edit_confirm_password, "new456");
        tap(forget, R.id.btn_submit);
        waitFor(forget::isFinishing);
        assertEquals("更新成功", toast());

        // After the reset, a login screen is the next screen started.
        final LoginActivity again = next(LoginActivity.class);
        type(again, R.id.edit_phone, tel);
        // The old password no longer works.
        type(again, R.id.edit_password, "old123");
        tap(again, R.id.btn_login);
        waitForToast("手机号或密码错误");
        type(again, R.id.edit_password, "new456");
        tap(again, R.id.btn_login);
        waitFor(again::isFinishing);
        assertTrue(LoginUtils.isLogin());
    }

    @Test
    public void passwordResetNeedsMatchingPasswordsAndAKnownPhone() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.edit_phone, "13512345678");
        type(forget, R.id.edit_img_code, issuedCode("captcha", null));
        type(forget, R.id.edit_password, "new456");
        type(forget, R.id.edit_confirm_password, "new457");
        // A mismatch is caught locally, so the toast appears without waiting and no request is
        // made.
        tap(forget, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.edit_confirm_password, "new456");
        tap(forget, R.id.btn_submit);
        // The server refuses an unregistered number, and the screen stays open.
        waitForToast("该手机号未注册");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void completedPersonalDataMakesTheUserRealName() {
        // A freshly registered user starts out without real-name status.
        login(register("abc123"), "abc123");
        MainActivity main = UserTabTest.userTab("未实名认证");
        tap(main, R.id.ll_auth);
        final PerfectUserDataActivity data = next(PerfectUserDataActivity.class);
        // The form is filled from the server after it opens, so the name is polled.
        waitFor(() -> "王新".equals(text(data, R.id.edit_real_name)));
        assertEquals("630102199505051234", text(data, R.id.edit_card_num));
        // The ID number is still editable for a user without real-name status.
        type(data, R.id.edit_card_num, "630102199505052345");
        type(data, R.id.edit_detail_address, "西宁市城中区长江路3号");
        type(data, R.id.edit_email, "wangxin@example.com");
        tap(data, R.id.btn_submit);
        waitFor(data::isFinishing);
        assertEquals("更新成功", toast());
        // The user tab is opened expecting the real-name label after the update.
        UserTabTest.userTab("已实名认证");
    }

    @Test
    public void realNameUserCannotChangeNameOrIdNumber() {
        login(AUTH_TEL, AUTH_PASSWORD);
        tap(UserTabTest.userTab("已实名认证"), R.id.tv_auth_user);
        final PerfectUserDataActivity data = next(PerfectUserDataActivity.class);
        waitFor(() -> "李青海".equals(text(data, R.id.edit_real_name)));
        // For a real-name user, name and ID number are locked while the email stays editable.
        assertFalse(data.findViewById(R.id.edit_real_name).isEnabled());
        assertFalse(data.findViewById(R.id.edit_card_num).isEnabled());
        assertTrue(data.findViewById(R.id.edit_email).isEnabled());
    }
}
