package LorreRio;

import java.security.SecureRandom;
import java.util.Random;
import java.util.StringTokenizer;

public class WmlFrame {

	private static final String VERSION = "1.3";
	private static final int RANDOM_DIGITS = 20;	// Number of random decimal digits in a session id
	private static final Object SessionIdLock = new Object ();
	private static Random rand = new SecureRandom();

	public static String Big (String text)	{
		return "<big>" + text + "</big>";
	}

	public static String Bold (String text)	{
		return "<b>" + text + "</b>";
	}
	
	/**
	 * Escapes XML specials for literal text. '$' is doubled because WML reads a single '$' as a
	 * variable reference.
	 */
	public static String Escape (String data)	{
		StringBuffer buffer = new StringBuffer("");
		for (int i = 0; i < data.length(); i++) {
			char ch = data.charAt(i);
			if ( ch=='<' ) {
				buffer.append("&lt;");
			}
			else if ( ch=='>' ) {
				buffer.append("&gt;");
			}
			else if ( ch=='"' ) {
				buffer.append("&quot;");
			}
			else if ( ch=='&' ) {
				buffer.append("&amp;");
			}
			else if ( ch=='$' )	{
				buffer.append("$$");
			}
			else {
				buffer.append(ch);
			}
		}
		return buffer.toString();
	}

	public static String Italic (String text)	{
		return "<i>" + text + "</i>";
	}
	public static String LineBreak()	{
		return "<br/>";
	}
	public static String Small (String text)	{
		return "<small>" + text + "</small>";
	}

	public static String Underline (String text)	{
		return "<u>" + text + "</u>";
	}

	/**
	 * 
	 * Escapes the ampersands between URL parameters.
	 * 
	 * @param url original URL.
	 * @return modified URL.
	 */

	public static String Url(String url)    {
		StringBuffer out = new StringBuffer("");
		// Consecutive, leading or trailing ampersands are dropped, e.g. "a&&b&" becomes "a&amp;b".
		// An already escaped URL is escaped again, so "x&amp;y" becomes "x&amp;amp;y".
		StringTokenizer st = new StringTokenizer(url, "&");
		while (st.hasMoreTokens())	{
			out.append(st.nextToken());
			if (st.hasMoreTokens()) out.append("&amp;");
		}
		return out.toString();
	}

	/**
	 * 
	 * Generates a session id from the current time followed by random digits.
	 * 
	 * @return session id in string format.
	 */

	public static String getId () {
		String id = "";
		// Holds the lock while one id's timestamp and twenty digits are taken, so calls draw from
		// the shared generator one at a time.
		synchronized (SessionIdLock)	{
			id += String.valueOf(System.currentTimeMillis());
			for (int i=1; i<=RANDOM_DIGITS; i++) {
				id += String.valueOf (rand.nextInt(10));
			}
			return (id);
		}
	}
	
	public static String getVersion()	{
		return VERSION;
	}
}
