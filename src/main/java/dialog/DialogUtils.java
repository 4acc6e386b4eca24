/*
 * Builds an AlertDialog with a title, a message and up to two buttons, then shows it straight
 * away. Which of the two texts becomes the positive button depends on the platform level read once
 * at class load.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

/** 该类主要用来生成简单dialog */
public final class DialogUtils {
	/**
	 * True when the device runs API level 11 or higher. It is read once, when the class loads.
	 */
	private static boolean isHoneycomb = Build.VERSION.SDK_INT >= 11;

	/**
	 * 创建一个简单的dialog，确定，取消都用回调实现。
	 * 
	 * @param title
	 *            dialog标题
	 * @param message
	 *            dialog内容
	 * @param leftText
	 *            左button文字
	 * @param leftListener
	 *            左button监听
	 * @param rightText
	 *            右button文字
	 * @param rightListener
	 *            右button监听
	 * @return 生成并已显示的dialog
	 */
	public static Dialog createAlertDialog(Context context, String title, String message, String leftText,
			DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// On API level 11 and up, the right text goes to the positive button and the left text to
		// the negative button. Below level 11 the roles swap, so leftText becomes the positive
		// button.
		if(isHoneycomb) {

			// A button is added only if its text is non-empty and its listener is non-null. For
			// example, rightText "OK" with a null rightListener adds no positive button.
			if(!TextUtils.isEmpty(rightText) && rightListener != null)
				builder.setPositiveButton(rightText, rightListener);

			if(!TextUtils.isEmpty(leftText) && leftListener != null)
				builder.setNegativeButton(leftText, leftListener);

		} else {

			if(!TextUtils.isEmpty(leftText) && leftListener != null)
				builder.setPositiveButton(leftText, leftListener);

			if(!TextUtils.isEmpty(rightText) && rightListener != null)
				builder.setNegativeButton(rightText, rightListener);

		}
		
		builder.setTitle(title);
		builder.setMessage(message);

		Dialog dialog = builder.create();
		// Touching outside the dialog does not close it, and key events go to a DialogKeyListener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DialogKeyListener());
		
		// Any Throwable from show is swallowed, so the returned dialog may not be on screen.
		try {
			dialog.show();
		} catch (Throwable e) {
			
		}
		
		return dialog;
	}

	/**
	 * 创建按钮builder
	 */
	private static AlertDialog.Builder createButtonBuilder(Context context, String leftText, DialogInterface.OnClickListener leftListener, String rightText,
			DialogInterface.OnClickListener rightListener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		if(isHoneycomb) {

			if(!TextUtils.isEmpty(rightText) && rightListener != null)
				builder.setPositiveButton(rightText, rightListener);

			if(!TextUtils.isEmpty(leftText) && leftListener != null)
				builder.setNegativeButton(leftText, leftListener);

		} else {

			if(!TextUtils.isEmpty(leftText) && leftListener != null)
				builder.setPositiveButton(leftText, leftListener);

			if(!TextUtils.isEmpty(rightText) && rightListener != null)
				builder.setNegativeButton(rightText, rightListener);

		}

		return builder;
	}

}
