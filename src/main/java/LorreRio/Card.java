/*
 * Builds the WML markup for one card. The setters and addParagraph fill in fields and an ordered
 * list of paragraph strings. toString then assembles a card element from them: an optional timer,
 * a prev softkey, optional accept and options softkeys, and the paragraphs in the order they were
 * added. Nothing is rendered until toString or size is called, so the setters may be called in any
 * order.
 */
package LorreRio;

import java.util.Vector;

public class Card {

	public static String WRAP   = "wrap";
	public static String NOWRAP = "nowrap";
	public static String LEFT   = "left";
	public static String RIGHT  = "right";
	public static String CENTER = "center";
	/**
	 * Platform line separator, appended only after each paragraph; every other tag line ends in a
	 * plain \n.
	 */
	private String NEWLINE;
	private String title;               // The label of phone will display for this card
	private String id;
	private String accept_label;
    private String options_label;
    private String timerUrl;            // URL card will go to after timer runs out
    private String accept_action;
    private String options_action;
    private String[] accept_postfields;
    private String[] options_postfields;
    /**
     * Stays -1 while no timer is set; setTimer always sets or clears it together with timerUrl.
     */
    private int  timer;                 // In seconds
    private boolean prev;
	/**
	 * Holds finished paragraph markup strings, which toString emits in insertion order.
	 */
	Vector paragraphs;

	public Card(String id, String title) {
		NEWLINE             = System.getProperty("line.separator");
		this.id             = id;
		this.title          = title;
		timer               = -1;
		timerUrl            = null;
		accept_action       = null;
		options_action      = null;
		accept_postfields   = null;
		options_postfields  = null;
		accept_label        = null;
		options_label       = null;
		paragraphs          = new Vector();
		// By default the back softkey returns to the previous card.
		prev                = true;
	}

	public void addParagraph(String paragraph) {
		// The text goes in unchanged, so markup from helpers such as WmlFrame.Bold passes through,
		// and raw user text must be run through WmlFrame.Escape first.
		paragraphs.addElement("<p>" + paragraph + "</p>");
	}

	public void addParagraph(String paragraph, String align, String mode)	{
		paragraphs.addElement("<p align=\"" + align + "\" mode=\"" + mode + "\">"+paragraph+"</p>");
	}

	public void enablePrev(boolean prev)	{
		this.prev = prev;
	}

	public String getId()	{
		return this.id;
	}

	public String getTitle()	{
		return this.title;
	}

	public void setAccept(String label, String action) {
		accept_label   = label;
		accept_action  = action;
	}

	/**
	 * fields is a flat name, value array, so {"user","ann","pin","1"} yields two postfields; the
	 * array is stored by reference, not copied.
	 */
	public void setAccept(String label, String action, String[] fields) {
		accept_label       = label;
		accept_action      = action;
		accept_postfields  = fields;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOptions(String label, String action) {
		options_label   = label;
		options_action  = action;
	}

	public void setOptions(String label, String action, String[] fields) {
		options_label       = label;
		options_action      = action;
		options_postfields  = fields;
	}

	/**
	 * Any seconds value of zero or less clears both the timer and its target, so setTimer(x, 0)
	 * removes the timer.
	 */
	public void setTimer(String goto_card, int seconds)    {
		if (seconds > 0) {
			timerUrl  = goto_card;
			timer     = seconds;
		}
		else	{
			timerUrl    = null;
			timer       = -1;
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the character length of the full rendered markup, rebuilding it on every call.
	 */
	public int size() {
		return this.toString().length();
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer("");

		sb.append("<card id=\""+id+"\" title=\""+title+"\"");
		if (timerUrl != null)
			sb.append(" ontimer=\"" + WmlFrame.Url(timerUrl) + "\"");
		sb.append(">\n");

		if (timer > 0 && timerUrl != null)	{
			// WML counts timer values in tenths of a second, so setTimer("#next", 5) emits
			// value="50".
			sb.append("<timer value=\"" + 10*timer + "\"/>\n");
		}
		
		sb.append("<do type=\"prev\">");
		// When prev is disabled, the back softkey gets noop and does nothing.
		if (prev)	sb.append("<prev/>");
		else		sb.append("<noop/>");
		sb.append("</do>\n");


		if (accept_action != null)	{
			sb.append("<do type=\"accept\"");
			if (accept_label != null)	sb.append(" label=\""+accept_label+"\"");
			sb.append(">\n");

			// Targets starting with '#' are written raw, without WmlFrame.Url; an empty action
			// string throws StringIndexOutOfBoundsException at charAt(0).
			if (accept_action.charAt(0) == '#') sb.append("<go href=\""+accept_action+"\"/>\n");
			else
				if (accept_postfields != null)	{
					sb.append("<go href=\""+WmlFrame.Url(accept_action)+"\" method=\"post\">\n");
					// The loop stops at length-2, so an odd trailing name is dropped: with length
					// 3, only k=0 is emitted.
					for (int k=0; k<=accept_postfields.length-2; k+=2)	{
						sb.append("<postfield name=\""+accept_postfields[k]+"\" value=\""+accept_postfields[k+1]+"\"/>\n");
					}
					sb.append("</go>\n");
				}
				else
					sb.append("<go href=\"" + WmlFrame.Url(accept_action) + "\"/>\n");

			sb.append("</do>\n");
		}
		
		if (options_action != null)	{
			sb.append("<do type=\"options\"");
			if (options_label != null)	sb.append(" label=\""+options_label+"\"");
			sb.append(">\n");
			
			// Follows the same rules as accept: '#' targets go raw, a postfield array turns the
			// request into a post, and anything else goes through Url.
			if (options_action.charAt(0) == '#') sb.append("<go href=\""+options_action+"\"/>\n");
			else
				if (options_postfields != null)	{
					sb.append("<go href=\""+WmlFrame.Url(options_action)+"\" method=\"post\">\n");
					for (int k=0; k<=options_postfields.length-2; k+=2)	{
						sb.append("<postfield name=\""+options_postfields[k]+"\" value=\""+options_postfields[k+1]+"\"/>\n");
					}
					sb.append("</go>\n");
				}
				else
					sb.append("<go href=\"" + WmlFrame.Url(options_action) + "\"/>\n");
				
				sb.append("</do>\n");
		}

		for (int i=0; i<paragraphs.size(); i++)	{
			sb.append(paragraphs.elementAt(i));
			sb.append(NEWLINE);
		}
		
		sb.append("</card>");
		
		return sb.toString();
	}

	
}
