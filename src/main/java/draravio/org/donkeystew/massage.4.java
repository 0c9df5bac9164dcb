package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stateless helper. The single method builds a fresh list on every call, so each caller owns the
 * result it gets back.
 */
public class massage {

// Builds a list of spelling variants for a given word, branching on its ending.
public static List _mmassage(BA ba, String _word) throws Exception{
// The word must be non-null and non-empty: replace throws on null, and an empty word reaches
// charAt(-1) in the last-letter switch. All matching is case-sensitive, so an upper-case ending
// gets only the generic variants. The list is never deduplicated, and several rules can add the
// same string.
Regex.MatcherWrapper _matcher = null;
List _variants = null;
_variants = new List();
_variants.Initialize();
// This runs before every ending test, so the tests and all variants see the rewritten form. A word
// ending in "chj" is treated as ending in "ci".
_word = _word.replace("ghj", "gi").replace("chj", "ci");
if (_word.endsWith("s")){
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
_variants.Add((Object)(_word+"es"));
_variants.Add((Object)(_word+"e"));
_variants.Add((Object)(_word+"a"));
_variants.Add((Object)(_word+"as"));
_variants.Add((Object)(_word+"os"));
// Every cut below removes no more characters than the suffix just tested, so substring cannot go
// out of range. Variants can contain a space: "darnos" (6 letters) minus 3 is "dar", which gives
// "dar nos".
if (_word.endsWith("rnos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+" nos"));
 }else if(_word.endsWith("ns")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"m"));
 }else if(_word.endsWith("nnes")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))));
 }else {
if (_word.endsWith("ees")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))));
 }else {
if (_word.endsWith("es")) { 
if (_word.endsWith("gues")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"as"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"ca"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))));
 }else {
if (_word.endsWith("ques")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"ca"));
 }else if(_word.endsWith("ges")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"ja"));
 }else if(_word.endsWith("ses")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"r"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"as"));
 };
// These two tests run after the inner chain, whatever it matched. A word ending in "etes"
// therefore gets both the generic "es" forms and this one.
if (_word.endsWith("etes")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 };
if (_word.endsWith("elles")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"e"));
 };
 };
 }else if(_word.endsWith("as")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"os"));
if (_word.endsWith("guitas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"as"));
 }else {
if (_word.endsWith("quitas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"cas"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"ca"));
 }else {
if (_word.endsWith("guillas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"a"));
 }else {
if (_word.endsWith("itas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 }else {
if (_word.endsWith("icas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 }else {
if (_word.endsWith("illas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"a"));
 }else {
// This test must stay before the "inhas" test. Every word ending in "quinhas" also ends in "inhas"
// and would otherwise take the shorter cut. The same ordering holds for "quinhos" below.
if (_word.endsWith("quinhas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-7))+"cas"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-7))+"ca"));
 }else {
if (_word.endsWith("inhas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"a"));
 }else {
if (_word.endsWith("inas")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"as"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 };
 };
 };
 };
 };
 };
 };
 };
 };
 }else if(_word.endsWith("os")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"as"));
if (_word.endsWith("guitos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 }else {
if (_word.endsWith("quitos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"cos"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"co"));
 }else {
if (_word.endsWith("guillos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"o"));
 }else {
if (_word.endsWith("itos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"e"));
 }else {
if (_word.endsWith("uelos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 }else {
if (_word.endsWith("quinhos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-7))+"cos"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-7))+"co"));
 }else {
if (_word.endsWith("inhos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
// This block runs for every word ending in "s", after whichever branch above matched. A word
// ending in "ns" therefore gets the stem plus "m" twice.
if (_word.endsWith("ets")) { 
// "nets" is tested first because it also ends in "ets"; it cuts four letters instead of three.
if (_word.endsWith("nets")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"ns"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"s"));
 };
 }else {
if (_word.endsWith("ats")) { 
// Example: "cantats" gives "cantat", "cantado" and "cantados".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"do"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"dos"));
 }else {
if (_word.endsWith("is")) { 
// Example: "animais" (7 letters) minus 2 is "anima", and adding "l" gives "animal".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"l"));
 }else {
if (_word.endsWith("ns")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"es"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ne"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"m"));
 }else {
// This maps the three plural endings back to "ao". The "o" case further down builds them again
// from "ao".
if (_word.endsWith("oes") || _word.endsWith("aes") || _word.endsWith("aos")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"ao"));
 };
 };
 };
 };
 };
 }else {
// Superlatives: "issim" followed by a vowel at the end of the word
_matcher = Common.Regex.Matcher("issim([aeio])$",_word);
// Only words ending in "issim" plus one vowel take this branch, and they get just these variants.
// The last-letter switch and the trailing "s", "es" and "ns" forms are skipped.
if (_matcher.Find()) { 
// Group 1 is the final vowel. "o" or "i" gives the o/i forms; "a" or "e" falls to default and
// gives the a/e forms.
switch (BA.switchObjectToInt(_matcher.Group((int) (1)),"o","i")) {
case 0: 
case 1: {
// This cuts the six letters of "issim" plus the vowel: "bellissimo" (10) leaves "bell", giving
// "bello" and "belli".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"i"));
 break; }
default: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"e"));
 break; }
}
;
 }else {
_matcher = Common.Regex.Matcher("issim$",_word);
if (_matcher.Find()) { 
// This removes the five letters "issim" when no vowel follows them.
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))));
 };
// A word ending in "amente" is matched again in the "e" case, so it collects overlapping forms
// from both places. Example: "rapidamente" (11) minus 5 is "rapida".
if (_word.endsWith("amente")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 };
// Branch on the last character of the word
switch (BA.switchObjectToInt(BA.ObjectToString(_word.charAt((int) (_word.length()-1))),"a","z","c","x","e","o","i","l","m","n","t","u","r")) {
case 0: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"e"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"es"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"i"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"os"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
if (_word.endsWith("ca")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ces"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"che"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ques"));
 }else {
if (_word.endsWith("ga")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ghe"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ques"));
 }else {
if (_word.endsWith("ua")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ques"));
 }else {
if (_word.endsWith("da")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"t"));
 }else {
if (_word.endsWith("ja")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ges"));
 }else {
if (_word.endsWith("cia")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"ce"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"cie"));
 }else {
if (_word.endsWith("ita")) { 
if (_word.endsWith("guita")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
 };
 }else {
if (_word.endsWith("ica")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
 }else {
if (_word.endsWith("eta")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
 }else {
if (_word.endsWith("ina")) { 
if (_word.endsWith("cina")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
 };
 }else {
// This test must precede the "inha" test, since every "quinha" ending also ends in "inha".
if (_word.endsWith("quinha")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"ca"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"co"));
 }else {
if (_word.endsWith("inha")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 }else {
if (_word.endsWith("illa")) { 
if (_word.endsWith("guilla")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"a"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
break; }
case 1: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ces"));
 break; }
case 2: 
case 3: {
_variants.Add((Object)(_word+"os"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"se"));
if (_word.endsWith("x")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
 };
if (_word.endsWith("aux")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"l"));
 };
break; }
case 4: {
if (_word.endsWith("mente")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))));
 };
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"i"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"is"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"as"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
_variants.Add((Object)(_word+"e"));
_variants.Add((Object)(_word+"es"));
if (_word.endsWith("nne")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))));
 }else {
if (_word.endsWith("se")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"r"));
 }else {
if (_word.endsWith("ce")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"cia"));
 }else {
if (_word.endsWith("che")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ca"));
 }else {
if (_word.endsWith("ghe")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"a"));
 }else {
if (_word.endsWith("ette")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))));
 }else {
if (_word.endsWith("ine")) { 
if (_word.endsWith("cine")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"e"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
 };
 }else {
if (_word.endsWith("ite") || _word.endsWith("ete")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"a"));
 }else {
if (_word.endsWith("elle")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"e"));
 }else {
if (_word.endsWith("amente")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"o"));
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
break; }
case 5: {
if (_word.endsWith("rlo")) { 
// This splits a trailing "lo" into a separate word: "farlo" gives "far lo" and "fare lo".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+" lo"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"e lo"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"i"));
 }else {
if (_word.endsWith("cio") || _word.endsWith("zio") || _word.endsWith("gio")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
 };
if (_word.endsWith("do")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"t"));
 };
_variants.Add((Object)(_word+"n"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"i"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"e"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"as"));
if (_word.endsWith("co")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"chi"));
 }else {
if (_word.endsWith("go")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ghi"));
 }else {
if (_word.endsWith("ao")) { 
// This is the inverse of the plural rule in the "s" branch: "ao" gives the "oes", "aes" and "aos"
// forms.
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"oes"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"aes"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"aos"));
 }else {
if (_word.endsWith("ito")) { 
if (_word.endsWith("guito")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"e"));
 };
 }else {
if (_word.endsWith("hino")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 }else {
if (_word.endsWith("ino")) { 
if (_word.endsWith("cino")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"e"));
 };
 }else {
if (_word.endsWith("uelo")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 }else {
// This test must precede the "inho" test, since every "quinho" ending also ends in "inho".
if (_word.endsWith("quinho")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"co"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-6))+"ca"));
 }else {
if (_word.endsWith("inho")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 }else {
if (_word.endsWith("etto")) { 
if (_word.endsWith("hetto")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
break; }
case 6: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"e"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"a"));
_variants.Add((Object)(_word+"o"));
if (_word.endsWith("chi")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"o"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"co"));
 }else {
if (_word.endsWith("ghi")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"o"));
 }else {
if (_word.endsWith("ini")) { 
if (_word.endsWith("cini")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"n"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"n"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"e"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"o"));
 };
 }else {
if (_word.endsWith("etti")) { 
if (_word.endsWith("hetti")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 };
 }else {
if (_word.endsWith("otti")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 }else {
if (_word.endsWith("rci")) { 
// Example: "farci" (5 letters) minus 2 is "far", which gives "fare ci".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"e ci"));
 };
 };
 };
 };
 };
 };
break; }
case 7: {
if ("aeou".contains(BA.ObjectToString(_word.charAt((int) (_word.length()-1))))) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"is"));
 };
if (_word.endsWith("il")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"s"));
 };
if (_word.endsWith("al")) { 
// Example: "animal" minus 2 is "anim", which gives "animaux".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"aux"));
 };
break; }
case 8: {
// Example: "bom" gives "bons". The "ns" rules in the "s" branch map "bons" back to "bom".
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ns"));
break; }
case 9: {
if (_word.endsWith("in")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"o"));
 };
_variants.Add((Object)(_word+"ne"));
_variants.Add((Object)(_word+"nes"));
break; }
case 10: {
if (_word.endsWith("ment")) { 
// The "ment" forms are added first; the generic "t" forms below are still added for these words.
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"o"));
 };
_variants.Add((Object)(_word+"e"));
_variants.Add((Object)(_word+"o"));
_variants.Add((Object)(_word+"s"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"do"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"da"));
if (_word.endsWith("et")) { 
if (_word.endsWith("net")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))));
 };
_variants.Add((Object)(_word+"te"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
 };
break; }
case 11: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"o"));
_variants.Add((Object)(_word+"x"));
break; }
case 12: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"se"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ses"));
break; }
default: {
_variants.Add((Object)(_word+"a"));
_variants.Add((Object)(_word+"e"));
_variants.Add((Object)(_word+"o"));
_variants.Add((Object)(_word+"i"));
break; }
}
;
// These three are added for every word that reaches the last-letter switch, including letters
// without their own case.
_variants.Add((Object)(_word+"s"));
_variants.Add((Object)(_word+"es"));
_variants.Add((Object)(_word+"ns"));
 };
 };
return _variants;
}
}
