package com.lanneria.police.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限. The host activity forwards onRequestPermissionsResult to
 * onRequestPermissionsResult here, which reports to PermissionCallbacks and runs the
 * receivers' @AfterPermissionGranted methods.
 */
public class EasyPermissions {

    private static final String TAG = "EasyPermissions";

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * 是否已有全部权限; always true below Android 6.0
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限
     * @param host an Activity or a support Fragment
     * @param rationale shown in a dialog first when the system says the user should be told why
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode, final String... perms) {
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            shouldShowRationale = shouldShowRationale || shouldShowRequestPermissionRationale(host, perm);
        }
        Activity activity = getActivity(host);
        if (shouldShowRationale && activity != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(host, requestCode, perms);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .create()
                    .show();
        } else {
            executePermissionsRequest(host, requestCode, perms);
        }
    }

    /**
     * 处理权限申请结果
     * @param receivers objects told about the result: PermissionCallbacks get
     *                  onPermissionsGranted/onPermissionsDenied, and when every permission was
     *                  granted their @AfterPermissionGranted(requestCode) methods run
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static boolean shouldShowRequestPermissionRationale(Object host, String perm) {
        if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
        } else if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        }
        return false;
    }

    private static void executePermissionsRequest(Object host, int requestCode, String... perms) {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            throw new IllegalArgumentException("host must be an Activity or a Fragment: " + host);
        }
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return null;
    }

    /**
     * Runs the receiver's no-argument methods marked @AfterPermissionGranted(requestCode),
     * including those declared in its app superclasses.
     */
    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Class<?> clazz = receiver.getClass();
        while (clazz != null && !isFrameworkClass(clazz)) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                if (ann != null && ann.value() == requestCode) {
                    if (method.getParameterTypes().length > 0) {
                        Log.e(TAG, "@AfterPermissionGranted method must have no arguments: " + method.getName());
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        Log.e(TAG, "cannot run " + method.getName(), e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    private static boolean isFrameworkClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }
}
