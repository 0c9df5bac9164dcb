/*
 * With dictionary version 1 installed, translate on an empty box gives a toast and an empty page.
 * Two typed lines then give a page with each line's English and a word explanation, plus the
 * toggle script and styles; each line's ids are numbered from 0 ("0d", "0b", then "1d", "1b").
 */
package draravio.org.donkeystew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TranslateTest extends AppTest {
	@Test
	public void typedMenuLinesShowTheirEnglishWithDetails() throws Exception {
		installDictionary(1);
		device.start();
		device.user("tap btntranslate");
		assertEquals("Nothing to translate. Type some menu lines first.", ShadowToast.getTextOfLatestToast());
		assertEquals("", page());
		device.user("type edittext1 pollo arrosto con patate\\nfilet de boeuf au poivre, frites");
		device.user("tap btntranslate");
		String html = page();
		for (String s : new String[] {"roast chicken with potatoes", "fillet of beef with pepper, fries", "roasted, in the oven or on a spit",
				"function toggle(id){", "getElementById(id+'b')", "getElementById(id+'d')", ".closed{display:none;}",
				"<span id='0d'>", "onclick='toggle(0);'", "<div class='closed' id='0b'>", "<span id='1d'>", "onclick='toggle(1);'",
				"<div class='closed' id='1b'>"})
			assertTrue(s + " in " + html, html.contains(s));
	}
}
