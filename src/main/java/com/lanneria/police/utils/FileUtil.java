/*
 * Maps a path's file extension to a MIME type through the platform MimeTypeMap, returning
 * application/octet-stream when no type is found.
 */
package com.lanneria.police.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class FileUtil {

    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * 根据文件扩展名获取MimeType
     * @return "application/octet-stream" when unknown, never null
     */
    public static String getMimeType(String path) {
        if (path == null) {
            return DEFAULT_MIME_TYPE;
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, and a trailing dot leaves no
        // extension, so "/a.b/file" and "photo." both get the default. "/x/IMG.JPG" looks up
        // "jpg".
        if (dot <= slash || dot == path.length() - 1) {
            return DEFAULT_MIME_TYPE;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : DEFAULT_MIME_TYPE;
    }
}
