/*
 * All setup happens once, in onCreate, in a fixed order: the static instance first, then the image
 * loader, then the map SDK, then the lifecycle callbacks. The gesture-lock check reads the login
 * state and two shared-preference values again each time the app comes to the front, so changes to
 * them apply on the next return.
 */
package com.lanneria.police;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lanneria.police.activity.patternlock.PatternLockConfirmActivity;
import com.lanneria.police.activity.patternlock.PatternLockSetActivity;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Application entry point that runs before any activity. It sets up image loading, the map SDK and
 * the gesture lock (with lifecycle logging), and keeps the process-wide instance.
 */
public class PoliceApplication extends Application {
    private static PoliceApplication instance;

    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code that runs during the rest of onCreate can already use
        // getInstance; before onCreate it returns null.
        instance = this;
        this.initImageLoader();

        // 初始化百度地图SDK
        SDKInitializer.initialize(this);
        // Map coordinates are BD09LL latitude and longitude; this call comes after initialize.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        initPatternLock();
    }

    public static PoliceApplication getInstance() {
        return instance;
    }

    /**
     * 方法功能描述：初始化ImageLoader
     */
    private void initImageLoader() {
        // imageScaleType is set twice and the later IN_SAMPLE_INT is the one kept. RGB_565 uses 2
        // bytes per pixel instead of the 4 of ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // LIFO loads the most recently requested image first. The second generator,
        // Md5FileNameGenerator, replaces the hash-code one. The disk cache is capped at 50 * 1024
        // * 1024 = 52,428,800 bytes and 50 files. Images kept in memory are limited to 480 x 800,
        // and downloads use a 5000 ms connect timeout and a 30000 ms read timeout.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this).threadPriority(3)
                .threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new WeakMemoryCache())
                .memoryCacheSizePercentage(50).diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(50).denyCacheImageMultipleSizesInMemory().imageDownloader(new BaseImageDownloader(this, 5000, 30000))
                .memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(options).writeDebugLogs().build();

        ImageLoader.getInstance().init(configuration);
    }

    /**
     * These callbacks log each lifecycle event under the tag "TAG" and count the started
     * activities. When the count goes from 0 to 1 (the app opens or comes back to the front) while
     * the user is logged in, the gesture lock is switched on and a pattern is stored, the gesture
     * screen is started first, unless the activity is itself a gesture screen. With "value" = "1"
     * the right pattern leads to MainActivity.
     */
    private void initPatternLock() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Number of activities between onStart and onStop; 0 means no activity of the app is
            // visible.
            private int started;

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("TAG", "<onActivityStopped>");
                started--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d("TAG", "<onActivityStarted>");
                // started++ is the first operand, so the count rises on every start even when a
                // later check fails. Example: A starts (0 to 1, so the lock may show); A opens B,
                // and B starts (1 to 2) before A stops (2 to 1), so no lock; Home stops B (1 to
                // 0); returning starts B (0 to 1), and the lock is checked again.
                if (started++ == 0 && LoginUtils.isLogin() && SharedValueUtil.getSharedBoolean(Constants.PATTERN_LOCK_SWITCH)
                        && !TextUtils.isEmpty(SharedValueUtil.getSharedString(Constants.PATTERN_LOCK))
                        && !(activity instanceof PatternLockConfirmActivity || activity instanceof PatternLockSetActivity)) {
                    activity.startActivity(new Intent(activity, PatternLockConfirmActivity.class).putExtra("value", "1"));
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("TAG", "<onActivitySaveInstanceState>");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("TAG", "<onActivityResumed>");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("TAG", "<onActivityPaused>");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("TAG", "<onActivityDestroyed>");
            }

            @Override
            public void onActivityCreated(Activity activity,
                    Bundle savedInstanceState) {
                Log.d("TAG", "<onActivityCreated>" + activity.getClass().getSimpleName());
            }
        });
    }

}
