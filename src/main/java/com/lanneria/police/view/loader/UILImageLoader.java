/*
 * GalleryFinal image loader built on the Universal Image Loader singleton, which must already be
 * initialised when displayImage runs. Each call builds fresh options that skip both caches and
 * decode to RGB_565, and the given default drawable is shown while loading and on failure.
 */
package com.lanneria.police.view.loader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * GalleryFinal 的图片加载器，用 Universal Image Loader 显示本地图片。
 * 本地文件不做内存 / 磁盘缓存，解码为 RGB_565 以省内存。
 */
public class UILImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(defaultDrawable)
                .showImageOnFail(defaultDrawable)
                .build();
        // The requested width and height are passed as the target size, so the library can decode
        // a bitmap smaller than the file.
        ImageSize imageSize = new ImageSize(width, height);
        ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView), options, imageSize, null, null);
    }

    @Override
    public void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }
}
