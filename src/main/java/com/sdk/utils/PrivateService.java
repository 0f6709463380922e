/*
 * Shows a modal agreement dialog that gates start-up, since its answer either hands control back
 * to jkzgActivity through that class's static handler or ends the calling screen.
 */
package com.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sdk.jkzgActivity;

public class PrivateService {
	/**
	 * Asks the user to agree to the user agreement and privacy policy. Agreeing sends handler code
	 * 1 (the permission check); declining closes the screen.
	 */
	public static void ShowXY(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("用户协议和隐私政策")
				.setMessage("请您仔细阅读并同意《用户协议》和《隐私政策》后开始使用。")
				.setCancelable(false)
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The message goes through the static handler rather than the passed
						// activity, so jkzgActivity.handler must be set before the user answers.
						jkzgActivity.handler.sendEmptyMessage(1);
					}
				})
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.show();
	}
}
