/*
 * Downloads the body of a URL as text by opening a connection and reading every line into one
 * string with the line breaks dropped. fetchText catches every exception, prints its stack trace
 * and returns an empty string, so callers cannot tell a failure from an empty body. readText
 * closes the stream it is given.
 */
package dv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UrlFetcher {

	public static String fetchText(String urlString) {
		String text = "";
		try {
			URLConnection urlc = new URL(urlString).openConnection();
			if (urlc != null) {
				urlc.connect();
				InputStream inputStream = urlc.getInputStream();
				if (inputStream != null) {
					text = readText(inputStream);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return text;
	}

	/**
	 * Gives the same result as readText, but lets an IOException propagate; the stream is closed
	 * only when reading finishes normally.
	 */
	private static String readConcatenated(InputStream is) throws IOException {

		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String buffer = "";
		String line;
		while((line = in.readLine()) != null) {
			buffer += line;
		}
		is.close();

		return buffer;
	}

	public static String readText(InputStream inputStream) {
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			// readLine strips line terminators, so "a\nb" becomes "ab". If reading fails, the text
			// read so far is returned.
			while ((line = br.readLine()) != null) {
				sb.append(line + "");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
