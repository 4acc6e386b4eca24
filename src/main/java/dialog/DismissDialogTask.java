/*
 * A Runnable that dismisses the host's dialog if one exists, ignoring any exception that dismiss
 * throws.
 */
package dialog;

/**
 * 调用关闭task类
 *
 */
final class DismissDialogTask implements Runnable {
	
	final DialogHost host;
	
	DismissDialogTask(DialogHost host_) {
		host = host_;
	}

	@Override
	public final void run() {

		if(host.dialog != null)
			try {
				host.dialog.dismiss();
			} catch(Exception ignore) {
			}

	}
}
