/*
 * Bottom-anchored, full-width dialog with five buttons (four share targets and a close button)
 * that all go through one listener. showShareBoard stores the caller's callback and shows the
 * dialog. Any button tap passes the tapped view to that callback, so the caller tells the buttons
 * apart by view id, and then closes the dialog.
 */
package com.tortevio.base.ui.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tortevio.base.ui.R;

public class ShareBoardDialog {
	private Dialog dialog = null;

	View.OnClickListener callback;
	Activity activity;


	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (callback != null) {
				callback.onClick(v);
			}
			// Runs after the callback for every button, including close, and also when no callback
			// was set.
			dismiss();
		}
	};

	public ShareBoardDialog(Activity ctx) {
		dialog = new Dialog(ctx, R.style.shareboard);
		dialog.setContentView(R.layout.share_board);
        dialog.findViewById(R.id.shareWeichat).setOnClickListener(clickListener);
        dialog.findViewById(R.id.shareFriendCircle).setOnClickListener(clickListener);
        dialog.findViewById(R.id.shareSinaWeibo).setOnClickListener(clickListener);
        dialog.findViewById(R.id.shareQQ).setOnClickListener(clickListener);
        dialog.findViewById(R.id.closeShareBoard).setOnClickListener(clickListener);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

		wl.x = 0;
		wl.y = 0;
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;

		window.setAttributes(wl);

	}

	public void showShareBoard(View.OnClickListener cb) {
		// Each call replaces the previous callback.
		this.callback = cb;
		if (dialog != null) {
			dialog.show();
		}
	}

	private void dismiss() {
		if (dialog != null) {
			dialog.cancel();
		}
	}
}
