/*
 * Checks the translation rules end to end. Each case types a line into edittext1, taps
 * btntranslate and searches the page's HTML for pieces of the English line, the word details and
 * the notes. Every test starts from dictionary version 1 and a freshly started app. postmassage
 * instead calls massage's English tidying step directly on a StringBuilderWrapper, without the
 * screen.
 */
package draravio.org.donkeystew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.keywords.StringBuilderWrapper;

/** The rules of massage's passes, as the user sees them: a line typed, translate tapped, the page read. */
public class MassageRulesTest extends AppTest {
	@Before
	public void startWithDictionary() throws Exception {
		installDictionary(1);
		device.start();
	}

	private String translate(String text) throws Exception {
		// A literal backslash-n in the text becomes a line break through the device's type
		// command, so "glutine\\nglutine" types two lines.
		device.user("type edittext1 " + text);
		device.user("tap btntranslate");
		return page();
	}

	/**
	 * Asserts each fragment separately; the message names the missing fragment and the whole page.
	 */
	private static void has(String html, String... parts) {
		for (String p : parts)
			assertTrue(p + " in " + html, html.contains(p));
	}

	private static int count(String html, String part) {
		// part is a regular expression, and the limit -1 keeps trailing empty pieces, so a page
		// ending in the part still counts: "a note: b note: " splits into 3 pieces, giving 2.
		return html.split(part, -1).length - 1;
	}

	@Test
	public void wordOrderVerbsAndNotes() throws Exception {
		has(translate("pollo arrosto"), "</div>roast chicken<br>", "<b>arrosto</b>: roast <font color='orange' size='-1'>(adj)</font>");
		has(translate("insalata mista"), "</div>mixed salad<br>", "<b>insalata</b>: salad<br>");
		has(translate("pollo \u00e8 arrosto"), "</div>chicken is roast<br>", "<b>\u00e8</b>: is  - from essere, to be");
		has(translate("consigliamo"), "</div>we recommend<br>");
		String html = translate("non contiene glutine");
		has(html, "</div>does not contain gluten<br>", "i think they are negating a verb here with\"not\"",
				"<div style='color:orange;'>note: <b>glutine</b> may not be what you expect");
		// The note for glutine must appear once per page, even when the word is on two lines,
		// while each line still gets its own translation.
		assertEquals(html, 1, count(html, "note: "));
		html = translate("glutine\\nglutine");
		assertEquals(html, 1, count(html, "note: "));
		assertEquals(html, 2, count(html, "</div>gluten<br>"));
		has(translate("et consigliamo"), "</div>we recommend you<br>");
		has(translate("caff\u00e8 \u00e8 arrosto"), "caffe</span> is roast<br>");
		has(translate("pollo lo, patate"), "</div>chicken the, potatoes<br>");
	}

	@Test
	public void multisHintsVariantsAndUnknowns() throws Exception {
		has(translate("pane con burro"), "</div>bread with butter<br>");
		// "burro" on a line after a Spanish line reads as donkey, while after "con" it reads as
		// butter; on its own it gives both senses, joined by a slash.
		has(translate("sopa de pescado\\nburro"), "</div>fish soup<br>", "</div>donkey<br>");
		has(translate("burro"), "</div>butter/donkey<br>");
		String html = translate("pommes frites");
		has(html, "</div>fries<br>", "<b>frites</b>: fries");
		assertFalse(html, html.contains("class='unknown'"));
		// An unknown word close to a dictionary word takes that word's English, marked with a
		// yellow star and a note naming the closest match.
		has(translate("pollos"), "</div>chicken<font color='yellow'><sup>*</sup></font>", "*-Partial match here.",
				"<b>pollo</b>: chicken<br><font color='gray'>(*- closest match to: pollos)");
		has(translate("blorf"), "<span class='unknown'>blorf</span>", "<b>blorf</b>:  sorry.");
		has(translate("poddo/patate"), "(*- closest match to: poddo)", "potatoes<br>");
		has(translate("poddi/patate"), "(*- closest match to: poddi)", "potatoes<br>");
		has(translate("caracol"), "</div>snails<font color='yellow'><sup>*</sup></font>");
		has(translate("pollo crema"), "</div>chicken cream of<br>");
	}

	@Test
	public void specialNotesNumbersAndFields() throws Exception {
		has(translate("vaca"), "</div>beef<br>", "<hr></div>Special Notes:<br><i>vaca</i> (cow) on a menu means beef.<br></body>");
		// A price with a comma adds no detail entries for its digits and no special notes, while
		// "12.50" gets a time-of-day hint and "1950" the large-number note.
		String html = translate("sopa de pescado 12,50");
		has(html, "</div>fish soup 12,50<br>");
		assertFalse(html, html.contains("<b>12") || html.contains("<b>50") || html.contains("Special Notes"));
		has(translate("pollo 12.50"), "</div>chicken 12.50<br>", "<b>12.50</b>:  - this could be a time of day");
		has(translate("1950"), "<b>1950</b>: see below about big numbers", "<hr></div>large numbers can refer to a year");
		assertFalse(translate("pollo").contains("large numbers"));
		has(translate("filet, frites"), "</div>fillet, fries<br>", "<b>filet</b>: fillet", "<b>frites</b>: fries");
		// "100g" is split into the number and an unknown "g".
		has(translate("consigliamo 100g"), "</div>we recommend 100 <span class='unknown'>g</span><br>");
	}

	private static String postmassage(String english) throws Exception {
		// The wrapper must be initialized before Append.
		StringBuilderWrapper sb = new StringBuilderWrapper();
		sb.Initialize();
		sb.Append(english);
		return massage._postmassage(main.processBA, sb);
	}

	@Test
	public void englishIsTidiedWhereThePhraseStandsOnly() throws Exception {
		// "for" before "to share" is dropped, leaving its two spaces.
		assertEquals("comfort food  to share", postmassage("comfort food for to share"));
		// Grams gain ounces at 0.035 oz a gram: 1250 g gives 43.75 oz and 250 g gives 8.75 oz.
		has(postmassage("1250 g and 250 g"), "1250 g (43.75 oz)  and 250 g (8.75 oz)");
		assertEquals("2 (or 3) years ago", postmassage("makes 2 (or 3) years"));
	}
}
