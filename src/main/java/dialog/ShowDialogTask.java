/*
 * A Runnable that creates the host's CustomDialog on first run, then shows it unless it is already
 * showing, swallowing any exception.
 */
package dialog;

/**
 * 调用开启task类
 *
 */
final class ShowDialogTask implements Runnable {

	final DialogHost host;
	
	ShowDialogTask(DialogHost host_) {
		host = host_;
	}

	@Override
	public final void run() {

		if(host.dialog == null)
			host.dialog = host.new CustomDialog(host.context);

		try {
			if(!host.dialog.isShowing())
				host.dialog.show();
		} catch(Exception ignore) {
		}

	}
}
