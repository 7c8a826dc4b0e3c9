package com.lanneria.police.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.lanneria.police.PoliceApplication;

public class ToastUtil {

	/**
	 * One Toast is shared by all methods, so a new message replaces the one showing instead of
	 * queueing behind it.
	 */
	private static Toast mToast;


	/**
	 * 显示长间隔的Toast
	 *
	 * @param message
	 */
	public static void makeLongToastGravity(final String message) {
		// If there is no application instance, nothing is shown.
		if (PoliceApplication.getInstance() != null) {
			if (mToast == null) {
				mToast = Toast.makeText(PoliceApplication.getInstance(), message, Toast.LENGTH_LONG);
				mToast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				mToast.setText(message);
				mToast.setDuration(Toast.LENGTH_LONG);
				mToast.setGravity(Gravity.CENTER, 0, 0);
			}
			mToast.show();
		}

	}

	/**
	 * 显示短间隔的Toast
	 *
	 * @param message toast显示内容
	 */
	public static void makeShortToastGravity(final String message) {
		if (PoliceApplication.getInstance() != null) {
			if (mToast == null) {
				mToast = Toast.makeText(PoliceApplication.getInstance(), message, Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				mToast.setText(message);
				mToast.setDuration(Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER, 0, 0);
			}
			mToast.show();
		}

	}

	/**
	 * 显示短间隔的Toast
	 *
	 * @param message
	 */
	public static void makeToastGravity(Context context, final String message) {
		if (context != null) {
			if (mToast == null) {
				// Only the context's application context is used, and only when the first Toast is
				// created, so no Activity is kept. Later calls reuse that Toast and ignore the context.
				mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				mToast.setText(message);
				mToast.setDuration(Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER, 0, 0);
			}
			mToast.show();
		}

	}

}
