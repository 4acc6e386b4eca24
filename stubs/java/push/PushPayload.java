// Stand-in for the Umeng push SDK (not served): a push message (Umeng's message entity under the
// name the app imports). Built from the message JSON: the display fields are read from its "body"
// object (or from the object itself when it has no "body"); "custom" holds the app's own content.
package push;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPayload {
    /** The message's custom content (the "custom" field), a JSON string for this app. */
    public String content;
    public String ticker;
    public String title;
    public String text;

    public PushPayload(JSONObject json) throws JSONException {
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        content = body.optString("custom", null);
        ticker = body.optString("ticker", null);
        title = body.optString("title", null);
        text = body.optString("text", null);
    }
}
