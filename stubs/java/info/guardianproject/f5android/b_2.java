// Stand-in for f5android (F5 steganography, not served): the extractor of data hidden in a JPEG,
// under its shortened name b_2 (Extract). It extracts nothing: the listener is called back with
// null, as when no data can be read from the picture.
package info.guardianproject.f5android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {

    /** a_2 = the extraction listener; a(out) receives the extracted bytes, or null. */
    public interface a_2 {
        void a(ByteArrayOutputStream out);
    }

    /** Reads the JPEG from in and reports the result to listener. */
    public b_2(a_2 listener, InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            // the stream is not used
        }
        listener.a(null);
    }
}
