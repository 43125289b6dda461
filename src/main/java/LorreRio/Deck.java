/*
 * Assembles a WML 1.1 document from cards kept in the order they were added, with an optional
 * cache-control head. toString renders each card through its own toString at call time, so a card
 * changed after addCard still shows its latest state.
 */
package LorreRio;

import java.util.Vector;

public class Deck {

	private String name;
	private String NEWLINE;
	private int    maxAge;
	private Vector cards;

	public Deck(String name) {
		this.name  = name;
		NEWLINE  = System.getProperty("line.separator");
		cards    = new Vector();
		// -1 leaves out the head element; zero still emits max-age=0.
		maxAge   = -1;
	}

	public void addCard(Card card) {
		cards.addElement(card);
	}

	public int getMaxAge()	{
		return this.maxAge;
	}

	public String getName() {
		return this.name;
	}

	/**
	 *
	 * @param maxAge the number of seconds the deck may be cached, negative to omit the cache directive.
	 */

	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int size() {
		return this.toString().length();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("");

		sb.append("<?xml version=\"1.0\"?>\n");
		sb.append("<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\" \"http://www.wapforum.org/DTD/wml_1.1.xml\">\n");
		sb.append("<wml>\n");

		if (getMaxAge() >= 0)   {
			sb.append("<head>\n");
			sb.append("<meta http-equiv=\"Cache-Control\" content=\"max-age="+this.getMaxAge()+"\" forua=\"true\"/>");
			sb.append("</head>\n");
		}

		for (int i=0; i<cards.size(); i++)	{
			// StringBuffer.append(Object) calls Card.toString, so each card is rendered afresh
			// here.
			sb.append(cards.elementAt(i));
			sb.append(NEWLINE);
		}
		
		sb.append("</wml>\n");
		
		return sb.toString();
	}

}
