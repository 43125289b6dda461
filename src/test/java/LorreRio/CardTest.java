/*
 * Checks the markup that Card.toString produces: paragraph order and attributes, the back key, and
 * accept and options keys that go to a fragment or a URL, with or without posted fields. It also
 * checks the timer, including one case where a Deck is parsed as XML to confirm the escaped
 * attributes read back as the raw values.
 */
package LorreRio;

import static org.junit.Assert.*;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CardTest {

	@Test
	public void paragraphsPlainAndAligned() {
		Card card = new Card("c", "C");
		card.addParagraph("Plain");
		card.addParagraph("Right, no wrap", Card.RIGHT, Card.NOWRAP);
		String wml = card.toString();

		// Comparing indexOf positions checks that paragraphs keep the order they were added in.
		assertTrue(wml.indexOf("<p>Plain</p>") < wml.indexOf("<p align=\"right\" mode=\"nowrap\">Right, no wrap</p>"));
		assertTrue(wml.endsWith("</card>"));
	}

	@Test
	public void backKeyGoesBackOrDoesNothing() {
		Card card = new Card("c", "C");
		assertTrue(card.toString().contains("<do type=\"prev\"><prev/></do>"));
		card.enablePrev(false);
		assertTrue(card.toString().contains("<do type=\"prev\"><noop/></do>"));
	}

	@Test
	public void softKeysGoToCardOrUrl() {
		Card card = new Card("c", "C");
		// The ampersand in this fragment href is expected unescaped, while the path URL below has
		// & turned into &amp;.
		card.setAccept("Next", "#two&x");
		// A null label is expected to leave out the label attribute entirely.
		card.setOptions(null, "/menu?a=1&b=2");
		String wml = card.toString();

		assertTrue(wml.contains("<do type=\"accept\" label=\"Next\">\n<go href=\"#two&x\"/>\n</do>"));
		assertTrue(wml.contains("<do type=\"options\">\n<go href=\"/menu?a=1&amp;b=2\"/>\n</do>"));
	}

	@Test
	public void softKeysPostFieldPairs() {
		Card card = new Card("c", "C");
		// Five strings make two full pairs and one leftover name, and the leftover is expected to
		// be dropped.
		card.setAccept("Send", "/s?a=1&b=2", new String[] {"n1", "v1", "n2", "v2", "odd"});
		card.setOptions("Opt", "/o", new String[] {"k", "v"});
		String wml = card.toString();

		assertTrue(wml.contains("<go href=\"/s?a=1&amp;b=2\" method=\"post\">\n"
			+ "<postfield name=\"n1\" value=\"v1\"/>\n<postfield name=\"n2\" value=\"v2\"/>\n</go>"));
		assertFalse(wml.contains("odd"));
		assertTrue(wml.contains("<do type=\"options\" label=\"Opt\">\n<go href=\"/o\" method=\"post\">\n<postfield name=\"k\" value=\"v\"/>\n</go>"));
	}

	@Test
	public void timerInTenthsMakesWellFormedDeck() throws Exception {
		Card card = new Card("c", "C");
		// The duration is given in tenths, so 7 is expected to appear as a timer value of 70.
		card.setTimer("/home?a=1&b=2", 7);
		Deck deck = new Deck("d");
		deck.addCard(card);

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Turning off external DTD loading stops the parser from fetching the DTD named in the
		// deck's DOCTYPE.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(deck.toString())));
		Element parsed = (Element) doc.getElementsByTagName("card").item(0);
		// The parser unescapes &amp;, so the attribute reads back as the raw URL passed to
		// setTimer.
		assertEquals("/home?a=1&b=2", parsed.getAttribute("ontimer"));
		assertEquals("70", ((Element) parsed.getElementsByTagName("timer").item(0)).getAttribute("value"));
		assertTrue(card.toString().contains(" ontimer=\"/home?a=1&amp;b=2\""));
	}

	@Test
	public void timerOfZeroClearsBoth() {
		Card card = new Card("c", "C");
		card.setTimer("/home", 5);
		// A duration of 0 is expected to remove both the ontimer attribute and the timer element
		// set just before.
		card.setTimer("/home", 0);
		String wml = card.toString();

		assertFalse(wml.contains("ontimer"));
		assertFalse(wml.contains("<timer"));
	}
}
