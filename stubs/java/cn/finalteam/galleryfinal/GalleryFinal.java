// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks or "takes" one photo without any UI, and answers through the callback, posted to the main
 * thread, with a real image file:
 * - openGallerySingle: the newest .jpg/.jpeg/.png file in the device's public Pictures folder
 *   (subfolders included);
 * - openCamera: there is no camera here, so it writes a small solid-colour JPEG into the app's
 *   external files (or cache) folder.
 * When there is no file (or init was not called) the callback gets onHanlderFailure.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            answer(requestCode, null, "GalleryFinal.init was not called", callback);
            return;
        }
        File newest = newestImage(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        answer(requestCode, newest, "相册中没有图片", callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            answer(requestCode, null, "GalleryFinal.init was not called", callback);
            return;
        }
        answer(requestCode, takePhoto(coreConfig.getContext()), "拍照失败", callback);
    }

    private static File newestImage(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files == null) {
            return null;
        }
        for (File file : files) {
            File candidate = file.isDirectory() ? newestImage(file) : (isImage(file) ? file : null);
            if (candidate != null && (newest == null || candidate.lastModified() > newest.lastModified())) {
                newest = candidate;
            }
        }
        return newest;
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    private static File takePhoto(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x1e, 0x7f, 0xe0));
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Posts the outcome to the main thread: success with file, or failure with errorMsg. */
    private static void answer(final int requestCode, final File file, final String errorMsg,
                               final OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file == null) {
                    callback.onHanlderFailure(requestCode, errorMsg);
                    return;
                }
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(file.getAbsolutePath());
                List<PhotoInfo> result = new ArrayList<>();
                result.add(photo);
                callback.onHanlderSuccess(requestCode, result);
            }
        });
    }
}
