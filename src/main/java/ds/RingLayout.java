/*
 * Precomputes cosine and sine values for a fixed number of evenly spaced angles. It turns them
 * into one line segment per dot around a ring, plus a matching array of colors blended linearly
 * between two endpoints. The constructor's dot count must be at least the count later passed to
 * layoutSegments, because that loop indexes the tables up to it. gradientColors does not use the
 * tables.
 */
package ds;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class RingLayout {

	/**
	 * Indexed by dot number; entry i holds the cosine (and below, the sine) of i times the sector
	 * angle.
	 */
	private double[] cosTable;
	private double[] sinTable;

	public RingLayout(int dotCount) {
		cosTable = new double[dotCount];
		sinTable = new double[dotCount];
		// Each dot gets an equal slice of a full turn; with 12 dots the sector is 30 degrees, so
		// dot 3 sits at 90 degrees.
		double sector = 2.0d * Math.PI / dotCount;
		for (int i = 0; i < dotCount; ++i) {
			double radians = i * sector;
			cosTable[i] = Math.cos(radians);
			sinTable[i] = Math.sin(radians);
		}
	}

	public List<Segment> layoutSegments(int dotsDiameter, int dotRadius, int dotSize, int dotCount, int ringSize) {

		List<Segment> segments = new ArrayList<Segment>(dotCount);

		// Each segment runs along its dot's angle from radius dotOffset to radius dotX. Example:
		// dotsDiameter 100, dotRadius 20, dotSize 10, ringSize 100 gives dotOffset 40, dotX 5,
		// ringOffset 50; dot 0 then runs from (10, 50) to (45, 50).
		double centerOffset = dotsDiameter / 2.0d;
		double ringOffset = ringSize / 2.0d;
		double dotOffset = (dotsDiameter - dotRadius) / 2.0d;
		double dotX = dotSize / 2.0d;


		for (int i = 0; i < dotCount; i++) {
			double dotInnerX = ( dotOffset * cosTable[i] );
			double dotInnerY = ( dotOffset * sinTable[i] );
			double dotOuterX = ( dotX * cosTable[i] );
			double dotOuterY = ( dotX * sinTable[i] );
			// X is subtracted from the horizontal reference while Y is added to the vertical one;
			// the int casts truncate toward zero.
			int startX = (int) ((ringOffset - dotInnerX));
			int startY = (int) ((dotInnerY + centerOffset));
			int endX = (int) ((ringOffset - dotOuterX));
			int endY = (int) ((dotOuterY + centerOffset));

			segments.add(new Segment(startX, startY, endX, endY));
		}

		return segments;
	}

	public int[] gradientColors(int startColor, int endColor, int dotCount, int dotAlpha) {

		int[] colors = new int[dotCount];
		int redStart = Color.red(startColor);
		int greenStart = Color.green(startColor);
		int blueStart = Color.blue(startColor);
		int redEnd = Color.red(endColor);
		int greenEnd = Color.green(endColor);
		int blueEnd = Color.blue(endColor);

		// Per-step change chosen so index 0 gives the start color and index dotCount-1 the end
		// color; red 0 to 255 over 6 dots steps by 51, giving 0, 51, 102, 153, 204, 255.
		double redInc = (redEnd - redStart) / (double) (dotCount - 1);
		double greenInc = (greenEnd - greenStart) / (double) (dotCount - 1);
		double blueInc = (blueEnd - blueStart) / (double) (dotCount - 1);

		for (int i = 0; i < dotCount; i++) {
			int r = (int) (redStart + (i * redInc));
			int g = (int) (greenStart + (i * greenInc));
			int b = (int) (blueStart + (i * blueInc));
			// The same alpha applies to every dot; only red, green and blue vary.
			colors[i] = Color.argb(dotAlpha, r, g, b);
		}

		return colors;
	}


}
