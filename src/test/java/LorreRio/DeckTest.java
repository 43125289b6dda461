/*
 * Checks Deck rendering: the XML prolog and WML 1.1 doctype, cards in the order they were added,
 * and a cache-control head that appears only for a max age of zero or more.
 */
package LorreRio;

import static org.junit.Assert.*;

import org.junit.Test;

public class DeckTest {

	@Test
	public void rendersDocumentWithCardsInOrder() {
		Deck deck = new Deck("d");
		deck.addCard(new Card("one", "One"));
		deck.addCard(new Card("two", "Two"));
		String wml = deck.toString();

		assertTrue(wml.startsWith("<?xml version=\"1.0\"?>\n<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\""));
		assertTrue(wml.endsWith("</wml>\n"));
		assertTrue(wml.indexOf("<card id=\"one\" title=\"One\">") < wml.indexOf("<card id=\"two\" title=\"Two\">"));
		assertFalse(wml.contains("<head>"));
		// size is expected to equal the length of the rendered string.
		assertEquals(wml.length(), deck.size());
	}

	@Test
	public void maxAgeWritesHeadFromZeroUp() {
		Deck deck = new Deck("d");
		deck.setMaxAge(0);
		assertTrue(deck.toString().contains("<head>\n<meta http-equiv=\"Cache-Control\" content=\"max-age=0\" forua=\"true\"/></head>"));
		// A negative max age is expected to remove the head again after a valid one was set.
		deck.setMaxAge(-5);
		assertFalse(deck.toString().contains("<head>"));
	}
}
