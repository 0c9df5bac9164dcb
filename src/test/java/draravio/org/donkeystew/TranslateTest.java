package draravio.org.donkeystew;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TranslateTest extends AppTest {
	@Test
	public void typedMenuLinesShowTheirEnglishWithDetails() throws Exception {
		installDictionary(1);
		device.start();
		device.user("type edittext1 pollo arrosto con patate\\nfilet de boeuf au poivre, frites");
		device.user("tap btntranslate");
		String html = page();
		assertTrue(html, html.contains("roast chicken with potatoes"));
		assertTrue(html, html.contains("fillet of beef with pepper, fries"));
		assertTrue(html, html.contains("roasted, in the oven or on a spit"));
	}
}
