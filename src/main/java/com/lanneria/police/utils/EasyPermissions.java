/*
 * Runtime permission helper for activities. hasPermissions checks that every listed permission is
 * already granted. requestPermissions asks the system, first showing a rationale dialog when the
 * system says one is due. onRequestPermissionsResult sorts the system's answer into granted and
 * denied lists. The host must forward its own onRequestPermissionsResult here and pass itself as a
 * receiver, or no PermissionCallbacks method runs for a system answer. Cancelling the rationale
 * dialog skips the system request and reports the whole set as denied directly to the host.
 */
package com.lanneria.police.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限. The host activity forwards onRequestPermissionsResult to onRequestPermissionsResult
 * here, which reports to its PermissionCallbacks.
 */
public class EasyPermissions {

    /**
     * Extending the support result callback lets one activity implement both the raw system
     * callback and the sorted callbacks.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * 是否已有全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // An empty perms list returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限
     * @param rationale shown in a dialog first when the system says the user should be told why
     */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode, final String... perms) {
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            // The dialog is shown if at least one permission wants a rationale; once the flag is
            // true it stays true.
            shouldShowRationale = shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!shouldShowRationale) {
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(host, perms, requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a host that implements PermissionCallbacks hears about the cancel;
                        // any other host gets no callback at all.
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 处理权限申请结果: PermissionCallbacks among the receivers get onPermissionsGranted and
     * onPermissionsDenied
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied; if both arrays come back
            // empty, neither callback fires.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                // Each callback fires only for a non-empty list, so a mixed result calls granted
                // and then denied, and every receiver gets the same list objects.
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
