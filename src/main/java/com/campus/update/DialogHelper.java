/*
 * Shows a two-button confirm dialog. The resource-id overload resolves each id to text and
 * delegates to the CharSequence overload, which builds the dialog and shows it at once.
 */
package com.campus.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 两个按钮的确认对话框；按钮的监听为 null 时只关闭对话框
 */
public class DialogHelper {

	public static void Confirm(Context context, int title, int message, int okText,
			DialogInterface.OnClickListener okListener, int cancelText,
			DialogInterface.OnClickListener cancelListener) {
		// Each id must be a valid resource, or getText throws before any dialog appears.
		Confirm(context, context.getText(title), context.getText(message), context.getText(okText), okListener,
				context.getText(cancelText), cancelListener);
	}

	public static void Confirm(Context context, CharSequence title, CharSequence message, CharSequence okText,
			DialogInterface.OnClickListener okListener, CharSequence cancelText,
			DialogInterface.OnClickListener cancelListener) {
		// The context must be able to host a dialog window, and the call must be made on the main
		// thread.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(okText, okListener)
				.setNegativeButton(cancelText, cancelListener).show();
	}
}
