/*
 * Prints to standard output only while the debug flag is on, and it is fixed to true; the tagged
 * forms print the tag, a comma, then the object's text.
 */
package cn.net.torsalix.android.api.common;

public class Out
{
    private static final boolean isDebug = true;

	public static void println(Object object)
	{
	    if (isDebug) {
	        System.out.println(object);
	    }
	}

	public static void print(Object object)
	{
	    if (isDebug) {
	        System.out.print(object);
	    }
	}

	public static void println(String tag, Object object)
	{
	    if (isDebug) {
	        // Unlike the one-argument form, a null object throws NullPointerException here,
	        // because toString is called on it directly.
	        System.out.println(tag + "," + object.toString());
	    }
	}

	public static void print(String tag, Object object)
	{
	    if (isDebug) {
	        System.out.print(tag + "," + object.toString());
	    }
	}
}
