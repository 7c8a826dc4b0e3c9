package com.lanneria.police.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩
 */
public class CompressImageUtil {

    /** target size of the longer and the shorter side */
    private static final int LONG_SIDE = 800;
    private static final int SHORT_SIDE = 480;
    /** the written JPEG stays under this size where the quality allows */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Decodes srcPath scaled down toward 480x800, re-compresses it as JPEG under about 200 KB and
     * writes it into dirPath.
     * @return the new file's path, or srcPath when anything fails
     */
    public static String getImage(String srcPath, String dirPath) {
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            int w = options.outWidth;
            int h = options.outHeight;
            if (w <= 0 || h <= 0) {
                return srcPath;
            }
            int be = Math.max(Math.max(w, h) / LONG_SIDE, Math.min(w, h) / SHORT_SIDE);
            options.inJustDecodeBounds = false;
            options.inSampleSize = be < 1 ? 1 : be;
            bitmap = BitmapFactory.decodeFile(srcPath, options);
            if (bitmap == null) {
                return srcPath;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (baos.size() > MAX_BYTES && quality > 10) {
                quality -= 10;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(out);
            baos.writeTo(fos);
            fos.flush();
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
