/*
 * Checks the static helpers of WmlFrame: tag wrappers, text escaping, URL ampersand escaping, id
 * generation and the version string.
 */
package LorreRio;

import static org.junit.Assert.*;

import org.junit.Test;

public class WmlFrameTest {

	@Test
	public void markupHelpersWrapText() {
		assertEquals("<big>a</big><b>b</b><i>c</i><small>d</small><u>e</u><br/>",
			WmlFrame.Big("a") + WmlFrame.Bold("b") + WmlFrame.Italic("c") + WmlFrame.Small("d") + WmlFrame.Underline("e") + WmlFrame.LineBreak());
	}

	@Test
	public void escapeReplacesSpecialsAndDoublesDollar() {
		// Besides the XML entities, each $ is expected to become $$.
		assertEquals("&lt;a&gt; &quot;b&quot; &amp; $$5", WmlFrame.Escape("<a> \"b\" & $5"));
	}

	@Test
	public void urlEscapesAmpersandsAndDropsEmptyParts() {
		assertEquals("/p?a=1&amp;b=2", WmlFrame.Url("/p?a=1&b=2"));
		// The leading, doubled and trailing ampersands make empty parts, and these are expected to
		// disappear instead of leaving stray &amp;.
		assertEquals("a&amp;b", WmlFrame.Url("&a&&b&"));
	}

	@Test
	public void idIsTimeThenTwentyRandomDigits() {
		long before = System.currentTimeMillis();
		String id = WmlFrame.getId();
		long after = System.currentTimeMillis();

		assertTrue(id.matches("[0-9]+"));
		// Removing the last 20 digits leaves the time in milliseconds, which must lie between the
		// readings taken before and after the call.
		long time = Long.parseLong(id.substring(0, id.length() - 20));
		assertTrue(time >= before && time <= after);
		assertNotEquals(id, WmlFrame.getId());
	}

	@Test
	public void version() {
		assertEquals("1.3", WmlFrame.getVersion());
	}
}
