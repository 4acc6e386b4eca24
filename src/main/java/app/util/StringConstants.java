/*
 * Holds twenty public string constants named FIRST through TWENTIETH; as compile-time constants
 * their values are inlined into the classes that read them, so changing one takes effect only
 * after those callers are recompiled.
 */
package app.util;

public class StringConstants {
	public final static String FIRST = "";
	public final static String SECOND = "";
	public final static String THIRD = "";
	public final static String FOURTH = "";
	public final static String FIFTH = "";
	public final static String SIXTH = "";
	public final static String SEVENTH = "";
	public final static String EIGHTH = "";
	public final static String NINTH = "";
	public final static String TENTH = "";
	public final static String ELEVENTH = "";
	public final static String TWELFTH = "";
	public final static String THIRTEENTH = "";
	public final static String FOURTEENTH = "";
	public final static String FIFTEENTH = "";
	public final static String SIXTEENTH = "";
	public final static String SEVENTEENTH = "";
	public final static String EIGHTEENTH = "";
	public final static String NINETEENTH = "";
	public final static String TWENTIETH = "";
}
