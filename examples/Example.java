/*
 * Builds a deck of two cards, a welcome card whose accept key links to an order card and an order
 * card that posts fields, then prints the deck's markup with a cache max age of 60.
 */
import LorreRio.Card;
import LorreRio.Deck;
import LorreRio.WmlFrame;

public class Example {

	public static void main(String[] args) {
		Deck deck = new Deck("shop");
		deck.setMaxAge(60);

		Card welcome = new Card("welcome", "Welcome");
		// Escape runs first, so the text's &, < and $ are escaped and the bold tag added
		// afterwards stays markup.
		welcome.addParagraph(WmlFrame.Bold(WmlFrame.Escape("Tea & cakes, $2 <today>")));
		welcome.addParagraph("Order below" + WmlFrame.LineBreak() + "and pay at the door", Card.CENTER, Card.WRAP);
		welcome.setAccept("Order", "#order");
		deck.addCard(welcome);

		Card order = new Card("order", "Order");
		order.addParagraph("Send the order for one pot of tea?");
		// The array is read as name/value pairs, here item=tea and count=1.
		order.setAccept("Send", "/order?shop=1&lang=en", new String[] {"item", "tea", "count", "1"});
		order.setOptions("Back", "#welcome");
		deck.addCard(order);

		System.out.print(deck);
	}
}
