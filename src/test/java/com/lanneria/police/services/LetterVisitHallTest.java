/*
 * Follows 信访大厅 for the authenticated user. openHall() signs in, opens the tile, agrees on the
 * notice page and returns the hall form. One test writes a red 16×16 PNG to the public Pictures
 * folder, picks it from the album and submits. It then fetches the kept copy from the test server
 * by the letter's number and compares bytes. The other test checks reset, the province and city
 * pickers, and that a letter without a photo also gets a number.
 */
package com.lanneria.police.services;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.lanneria.police.R;
import com.lanneria.police.activity.home_top.LetterAgreementActivity;
import com.lanneria.police.activity.home_top.LetterVisitHallActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 信访大厅, from the notice page to the letter's number. */
public class LetterVisitHallTest extends ServicesTestCase {

    /**
     * Agreeing must finish the notice page before the hall opens.
     */
    private LetterVisitHallActivity openHall() {
        tapText(openServices(signIn(AUTH_TEL, AUTH_PASSWORD)), "信访大厅");
        LetterAgreementActivity agreement = next(LetterAgreementActivity.class);
        tap(agreement, R.id.btn_agree);
        assertTrue(agreement.isFinishing());
        return next(LetterVisitHallActivity.class);
    }

    private static HttpURLConnection get(String path) throws Exception {
        // Plain GET against the test server's host.
        return (HttpURLConnection) new URL(server.host() + path).openConnection();
    }

    @Test
    public void letterWithAPickedPhotoGetsItsNumber() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "letter.png");
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(photo.getParentFile().mkdirs() || photo.getParentFile().isDirectory());
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Closing the stream before the hall opens means the whole PNG is on disk when it is
        // picked.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        final LetterVisitHallActivity hall = openHall();
        // Name, phone and email come filled from the profile, and the name field is disabled.
        assertEquals("李青海", text(hall, R.id.edit_name));
        assertFalse(hall.findViewById(R.id.edit_name).isEnabled());
        assertEquals(AUTH_TEL, text(hall, R.id.edit_phone));
        assertEquals("liqinghai@example.com", text(hall, R.id.edit_email));
        assertEquals("青海省", text(hall, R.id.tv_show_city));
        // tv_show_county holds the city, chosen within the province shown in tv_show_city.
        pick(hall, R.id.tv_show_county, "西宁市");
        assertEquals("西宁市", text(hall, R.id.tv_show_county));
        type(hall, R.id.edit_lxdz, "西宁市城东区东关大街1号");
        type(hall, R.id.edit_show_content, "小区门口路灯损坏多日，夜间出行不便。");
        pick(hall, R.id.btn_liulan, "从相册选择");
        // The file's name is shown once the picked photo is handled.
        waitFor(() -> "letter.png".equals(text(hall, R.id.tv_finename)));

        tap(hall, R.id.btn_submit);
        // The 编号 dialog gives the letter number, which starts with XF and also names the kept
        // photo on the server.
        String xtbh = dialogMessage("编号");
        assertTrue(xtbh, xtbh.startsWith("XF"));
        try (InputStream kept = get("/xxfb/upload/letter/" + xtbh + ".png").getInputStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), kept.readAllBytes());
        }
        // The negative button closes the dialog and finishes the hall.
        tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(hall.isFinishing());
        // neither the letter nor the profile that came back went to the system log in plain text
        assertNotLogged("小区门口路灯损坏多日", "630102199001011234");
    }

    @Test
    public void resetKeepsTheProfileFieldsCityListFollowsTheProvinceAndALetterNeedsNoPhoto() {
        LetterVisitHallActivity hall = openHall();
        type(hall, R.id.edit_show_content, "咨询户口迁移");
        tap(hall, R.id.btn_reset);
        // Reset empties the letter's content.
        assertEquals("", text(hall, R.id.edit_show_content));
        // the fields locked to the profile get their values back, so the letter can still be sent
        assertEquals("李青海", text(hall, R.id.edit_name));
        assertEquals(AUTH_TEL, text(hall, R.id.edit_phone));
        assertEquals("liqinghai@example.com", text(hall, R.id.edit_email));

        type(hall, R.id.edit_lxdz, "兰州市城关区");
        type(hall, R.id.edit_show_content, "咨询户口迁移");
        tap(hall, R.id.btn_submit);
        // No city was picked yet, so submit is refused with 请选择城市.
        assertEquals("请选择城市", toast());

        pick(hall, R.id.tv_show_county, "西宁市");
        pick(hall, R.id.tv_show_city, "甘肃省");
        assertEquals("甘肃省", text(hall, R.id.tv_show_city));
        // the city chosen under the old province is dropped
        assertEquals("", text(hall, R.id.tv_show_county));
        tap(hall, R.id.btn_submit);
        assertEquals("请选择城市", toast());
        // openList gives 甘肃省's cities, and 西宁市 is not among them.
        assertFalse(openList(hall, R.id.tv_show_county).contains("西宁市"));
        pick(hall, R.id.tv_show_county, "兰州市");

        // No photo was picked, yet the submit below still returns a number.
        assertEquals("", text(hall, R.id.tv_finename));
        tap(hall, R.id.btn_submit);
        assertTrue(dialogMessage("编号").startsWith("XF"));
    }
}
