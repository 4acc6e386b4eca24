package dw;

/**
 * Receives an error code and a text message from sendAsync's client.
 */
public interface ResultCallback {
	void onResult(int errorCode, String tip);
}
