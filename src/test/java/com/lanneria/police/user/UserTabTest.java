/*
 * Drives the main screen's user tab under Robolectric: each test starts MainActivity, switches to
 * the tab, then checks how the auth line and the login button follow the session, and which
 * screens the message, business and feedback rows open. The shared helper userTab waits until the
 * auth line shows the text expected for the current session before it returns, so a test logs in
 * first and only then opens the tab. Sessions come from the base class: a plain account, a
 * real-name-verified account and a freshly registered one that has no messages.
 */
package com.lanneria.police.user;

import android.view.View;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.FeedBackActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.activity.user.MessageActivity;
import com.lanneria.police.activity.user.MyAdviceActivity;
import com.lanneria.police.activity.user.MyReservationActivity;
import com.lanneria.police.activity.user.MyServiceActivity;
import com.lanneria.police.utils.LoginUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user tab's states and rows. */
public class UserTabTest extends AppTestCase {

    /** The main screen on its user tab, once the profile (when logged in) has arrived. */
    static MainActivity userTab(final String state) {
        // Every call starts a fresh MainActivity, so after a login a test calls userTab again to
        // see the new session rather than reusing the old screen.
        final MainActivity main = start(MainActivity.class);
        tap(main, R.id.rl_user);
        // When logged in, the auth line is filled in only after the profile arrives, so the
        // expected state string serves as both the wait condition and the check; a wrong expected
        // state means the condition never holds.
        waitFor(() -> state.equals(text(main, R.id.tv_auth_user)));
        return main;
    }

    @Test
    public void guestSeesLoginAndUserSeesTheRealNameStateFromTheProfile() {
        // Guest: the auth line reads not logged in, the button reads log in, the verification row
        // is hidden, and the button opens LoginActivity.
        MainActivity main = userTab("未登录");
        assertEquals("登录", text(main, R.id.btn_login));
        assertEquals(View.GONE, main.findViewById(R.id.ll_auth).getVisibility());
        tap(main, R.id.btn_login);
        next(LoginActivity.class);

        // The plain account is logged in but not real-name verified, so the prompt to verify shows
        // and the button turns into log out.
        login(PLAIN_TEL, PLAIN_PASSWORD);
        main = userTab("未实名认证");
        assertTrue(shows(main, "去认证"));
        assertEquals("退出登录", text(main, R.id.btn_login));

        // Logging in the verified account replaces the session: the verify prompt disappears and
        // LoginUtils reports the user as verified.
        login(AUTH_TEL, AUTH_PASSWORD);
        main = userTab("已实名认证");
        assertFalse(shows(main, "去认证"));
        assertTrue(LoginUtils.isAuth());
    }

    @Test
    public void logOutAfterConfirming() {
        login(AUTH_TEL, AUTH_PASSWORD);
        MainActivity main = userTab("已实名认证");
        tap(main, R.id.btn_login);
        // The log-out button asks for confirmation first, and the negative button must leave the
        // session in place.
        assertEquals("确定退出登录?", shadowOf(dialog()).getMessage().toString());
        tap(dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue(LoginUtils.isLogin());

        tap(main, R.id.btn_login);
        // Only the positive button logs out; the success toast shows and the same MainActivity,
        // without a restart, falls back to the guest texts.
        tap(dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("退出成功", toast());
        assertFalse(LoginUtils.isLogin());
        assertEquals("未登录", text(main, R.id.tv_auth_user));
        assertEquals("登录", text(main, R.id.btn_login));
    }

    @Test
    public void myMessagesListsTheUsersMessages() {
        login(AUTH_TEL, AUTH_PASSWORD);
        MainActivity main = userTab("已实名认证");
        tap(main, R.id.rl_message);
        final MessageActivity messages = next(MessageActivity.class);
        // Messages arrive after the screen opens, so the test waits for a known reply entry
        // (consultation answered) before checking that the empty-state image is hidden.
        waitFor(() -> shows(messages, "咨询已答复"));
        assertEquals(View.GONE, messages.findViewById(R.id.iv_nodata).getVisibility());
    }

    @Test
    public void myMessagesAskGuestsToLogInAndShowNoDataWhenThereAreNone() {
        // A guest tapping the message row is sent to the login screen instead of the list.
        MainActivity main = userTab("未登录");
        tap(main, R.id.rl_message);
        next(LoginActivity.class);

        // A newly registered account has no messages, so once loading ends the no-data image shows
        // and the list is hidden.
        login(register("abc123"), "abc123");
        main = userTab("未实名认证");
        tap(main, R.id.rl_message);
        final MessageActivity messages = next(MessageActivity.class);
        waitFor(() -> messages.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, messages.findViewById(R.id.recy_list_message).getVisibility());
    }

    @Test
    public void myBusinessOpensMyReservationsAndMyConsultations() {
        // My business needs no login: a guest session is enough for both of its rows to open their
        // screens.
        MainActivity main = userTab("未登录");
        tap(main, R.id.rl_yewu);
        MyServiceActivity service = next(MyServiceActivity.class);
        assertEquals("我的业务", text(service, R.id.tv_bar_title));
        tap(service, R.id.rl_my_reservation);
        next(MyReservationActivity.class);
        tap(service, R.id.rl_advice);
        next(MyAdviceActivity.class);
    }

    @Test
    public void feedbackIsSentWithTheProfilesNameAndPhone() {
        login(AUTH_TEL, AUTH_PASSWORD);
        MainActivity main = userTab("已实名认证");
        tap(main, R.id.rl_feedback);
        final FeedBackActivity feedback = next(FeedBackActivity.class);
        // Name and phone are pre-filled from the verified account's profile; only the content is
        // typed.
        assertEquals("李青海", text(feedback, R.id.edit_name));
        assertEquals(AUTH_TEL, text(feedback, R.id.edit_phone));
        type(feedback, R.id.edit_content, "希望增加夜间办证服务");
        tap(feedback, R.id.btn_submit);
        // Submitting closes the screen once sending succeeds, and only then is the success toast
        // checked.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功，感谢您的反馈", toast());
    }

    @Test
    public void feedbackNeedsNamePhoneAndContentAndCancelCloses() {
        MainActivity main = userTab("未登录");
        tap(main, R.id.rl_feedback);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // The fields are checked in the order name, phone, content; each submit stops at the first
        // empty field and toasts its prompt.
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入姓名", toast());
        type(feedback, R.id.edit_name, "张三");
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入手机号", toast());
        type(feedback, R.id.edit_phone, "13912345678");
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", toast());
        // Cancel finishes the screen without sending anything.
        tap(feedback, R.id.btn_cancel);
        assertTrue(feedback.isFinishing());
    }
}
