/*
 * Loads the login page's captcha image from the IMG_CAPTCHA_CODE endpoint into a view.
 */
package com.lanneria.police.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lanneria.police.net.HttpConstant;

public class ImageUtil {
    /**
     * 加载登录页的图形验证码
     * @param context
     * @param imageView
     * @return
     */
    public static String imgCodeBg(Context context, final ImageView imageView) {
        // The key is a device id plus the current milliseconds. It is encrypted once, and that
        // encrypted form is both sent as imgCaptchaKey and returned, so the caller gets the
        // encrypted key, not the raw one.
        String imgCodeKey = MethodUtils.getImgCodeKey(context);
        Log.e("tag","bbbbbb----------"+imgCodeKey);
        imgCodeKey = EncryUtil.encrypt(imgCodeKey);
        // Loading is asynchronous, so the method returns before the image arrives. On failure or
        // cancel the view is left unchanged.
        ImageLoader.getInstance().loadImage(UrlUtils.getHTUrl() + HttpConstant.IMG_CAPTCHA_CODE + "?imgCaptchaKey=" + imgCodeKey, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The bitmap is set as the view's background, not its image source.
                imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        return imgCodeKey;
    }
}
