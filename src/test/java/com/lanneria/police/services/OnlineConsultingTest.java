/*
 * Drives the online consultation form from start to end. A seeded user signs in and opens the form
 * from the services screen. The test fills the question and captcha, attaches a camera photo once
 * the permission is granted, and submits. It then finds the question in the consultation list
 * reached from the user tab. A second case checks the local toast for an empty captcha and the
 * server's refusal of a wrong one. Both cases rely on the shared sign-in, navigation and waiting
 * helpers of the base class.
 */
package com.lanneria.police.services;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.more.OnlineConsultingActivity;
import com.lanneria.police.activity.user.MyAdviceActivity;
import com.lanneria.police.activity.user.MyServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 在线咨询, then 我的咨询 lists it. */
public class OnlineConsultingTest extends ServicesTestCase {
    /** A seeded user (not real-name) whose document type is 其他证件 (00040004). */
    private static final String OTHER_TEL = "13800000003", OTHER_PASSWORD = "112233";

    @Test
    public void consultationWithACameraPhotoGetsItsNumberAndIsListed() throws Exception {
        MainActivity main = signIn(OTHER_TEL, OTHER_PASSWORD);
        tapText(openServices(main), "在线咨询");
        final OnlineConsultingActivity form = next(OnlineConsultingActivity.class);
        // the stored document type is shown, not always 身份证
        assertEquals("其他证件", text(form, R.id.edit_show_type));
        // Name and card number are filled in from the stored profile, so the test only reads them.
        assertEquals("马海燕", text(form, R.id.edit_name));
        assertEquals("G63012345", text(form, R.id.edit_cardnum));
        // The card number field is disabled for this user, so nothing is typed into it.
        assertFalse(form.findViewById(R.id.edit_cardnum).isEnabled());
        type(form, R.id.tv_content, "护照丢失后如何补办？");
        type(form, R.id.edit_img_code, issuedCode("captcha", null));

        // 拍照 asks for the camera; the photo is taken once the user grants it
        pick(form, R.id.btn_liulan, "拍照");
        // Robolectric records the permission request instead of showing a system prompt, so the
        // test reads the last request and answers it by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Granting through the application shadow first lets any later permission check pass. Then
        // the result callback is invoked directly, as the system would after the user's choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The file name shows up in the label only once the photo step has completed, so the test
        // polls rather than asserting at once.
        waitFor(() -> text(form, R.id.tv_finename).endsWith(".jpg"));

        tap(form, R.id.btn_submit);
        // The number is read from the confirmation dialog, and the assertion message prints the
        // actual value if it does not start with ZX.
        String zxid = dialogMessage("编号");
        assertTrue(zxid, zxid.startsWith("ZX"));
        // A 200 at a path built from the number shows that the photo reached the server with the
        // submission. For example, number ZX1 gives /xxfb/upload/consult/ZX1.jpg.
        URL photo = new URL(server.host() + "/xxfb/upload/consult/" + zxid + ".jpg");
        assertEquals(200, ((HttpURLConnection) photo.openConnection()).getResponseCode());
        // Dismissing the dialog with its negative button must also finish the form.
        tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());

        tap(main, R.id.rl_user);
        tap(main, R.id.rl_yewu);
        tap(next(MyServiceActivity.class), R.id.rl_advice);
        final MyAdviceActivity advice = next(MyAdviceActivity.class);
        // The list loads from the server after the screen opens, hence the wait.
        waitFor(() -> shows(advice, "护照丢失后如何补办？"));
    }

    @Test
    public void wrongCaptchaShowsTheServersMessage() {
        tapText(openServices(signIn(AUTH_TEL, AUTH_PASSWORD)), "在线咨询");
        OnlineConsultingActivity form = next(OnlineConsultingActivity.class);
        // A user without a stored document type sees the ID card type.
        assertEquals("身份证", text(form, R.id.edit_show_type));
        type(form, R.id.tv_content, "户口迁移");
        // With no captcha, the check happens before any request, so the toast can be asserted
        // without waiting.
        tap(form, R.id.btn_submit);
        assertEquals("请输入图片验证码", toast());

        // Appending X makes the typed code differ from the issued one.
        type(form, R.id.edit_img_code, issuedCode("captcha", null) + "X");
        tap(form, R.id.btn_submit);
        // The refusal arrives with the server reply, so the toast is polled, and the form must
        // stay open.
        waitFor(() -> "图形验证码错误".equals(toast()));
        assertFalse(form.isFinishing());
    }
}
