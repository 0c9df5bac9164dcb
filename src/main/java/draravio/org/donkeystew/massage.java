/*
 * Turns lines of food and menu text into annotated English by normalising each line, looking its
 * phrases and words up in database tables, and rewriting the matches into a sentence with an HTML
 * details block. _process resets the shared state and splits the input into lines or blocks. Each
 * one is cleaned by _chkforaccentedchars, _asciify and _prepare, then resolved by _find, _build
 * and _find22, which build hit structures through _prochits. The hit lists are stored on main and
 * the winning language index is picked from the counters in _langarray. _procfinal4 takes one such
 * list and runs its hit strings through _prescan, _pass11, _pass22, _pass3, _pass4, _pass5 and
 * _postmassage, which act on markers that _prochits appended (W20–W34, MMM, @, ^^, ALA~, COMMA).
 * All state is static and shared, including the cursors, the article queues filled by _prepare and
 * drained by _prochits, and buffers on main such as _extries, so _process_globals must run first
 * and then _init.
 */
package draravio.org.donkeystew;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Every method is static and works on the static fields below, so two translations in progress at
 * once would overwrite each other's queues, counters and cursors.
 */
public class massage
{
  /**
   * mostCurrent is used only to reach the module references declared below; several methods read
   * mostCurrent._main for the original query, the note buffers and the language winner, so that
   * reference must be set before they run.
   */
  private static massage mostCurrent = new massage();
  
  /**
   * _doublequote is the token _prepare puts in place of each double quote; _process_globals sets
   * it to "&&", _procfinal4 skips words equal to it, and every _postmassage call reassigns it to
   * two quote characters, so later calls to _prepare see that value.
   */
  public static String _doublequote = "";
  /**
   * _orglist holds the raw lines or blocks of the current _process call; each line's ITEM header
   * shows its entry escaped.
   */
  public static anywheresoftware.b4a.objects.collections.List _orglist = null;
  /**
   * _massagelist is scratch space for the spelling variants _mmassage returns inside _find22; it
   * is overwritten for every word that reaches that step.
   */
  public static anywheresoftware.b4a.objects.collections.List _massagelist = null;
  /**
   * _finallist collects the hits for one line; _process re-initialises it per line and hands its
   * underlying list to main's outer list.
   */
  public static anywheresoftware.b4a.objects.collections.List _finallist = null;
  /**
   * _langarray holds eight counters indexed as _updatelang maps codes (C=0, F=1, I=2, P=4, S=5,
   * G=6); _prepare adds bonus points for typical word patterns, and _langsort picks the highest.
   */
  public static int[] _langarray = null;
  /**
   * _langmap counts hits per raw language code string in _prochits; _process clears it at the
   * start of each call.
   */
  public static anywheresoftware.b4a.objects.collections.Map _langmap = null;
  /**
   * _changes maps letter sequences to replacements that _find22 tries, in insertion order, when no
   * spelling variant matched; _init fills it.
   */
  public static anywheresoftware.b4a.objects.collections.Map _changes = null;
  /**
   * _pronouns maps pronoun endings cut off verbs to the English word shown in brackets after the
   * verb's hit string.
   */
  public static anywheresoftware.b4a.objects.collections.Map _pronouns = null;
  /**
   * _hints maps a key text to its replacement; _prochints walks it in order and applies each key
   * that stands as a separate word.
   */
  public static anywheresoftware.b4a.objects.collections.Map _hints = null;
  /**
   * _multiples maps the row id that follows an MMM marker to a comma-separated meaning list, one
   * entry per language index; _pass2 reads it.
   */
  public static anywheresoftware.b4a.objects.collections.Map _multiples = null;
  /**
   * _oflist and _alalist are first-in, first-out queues: _prepare appends each article it replaces
   * by a "!" or "~" placeholder, and _prochits fills the placeholders of a found item from the
   * head, so both must meet the placeholders in the same order.
   */
  public static anywheresoftware.b4a.objects.collections.List _oflist = null;
  public static anywheresoftware.b4a.objects.collections.List _alalist = null;
  public static anywheresoftware.b4a.objects.collections.List _withlist = null;
  /**
   * _rs is the single shared cursor for food lookups: _find and _findwild open it and _prochits
   * reads and closes it, so one lookup must finish before the next starts.
   */
  public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
  /**
   * _sql holds the food table, whose rows _prochits reads as rowid, theitem, warn, lang and a def
   * blob.
   */
  public static anywheresoftware.b4a.sql.SQL _sql = null;
  /**
   * _multirs and _multisql serve the multis table that _pass22 reads meaning lists from.
   */
  public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _multirs = null;
  public static anywheresoftware.b4a.sql.SQL _multisql = null;
  /**
   * _hintsrs and _hintssql serve the hints table that _prochints2 queries once per word.
   */
  public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _hintsrs = null;
  public static anywheresoftware.b4a.sql.SQL _hintssql = null;
  /**
   * _dalmsg is the sentence _pass11 appends, followed by the number itself, when a number from
   * 1700 to 2050 follows "from".
   */
  public static String _dalmsg = "";
  public static String _datestring = "";
  /**
   * _minidirectobject matches a hyphen plus an object pronoun at the end of a word; _process uses
   * it to keep such words whole instead of splitting on the hyphen.
   */
  public static String _minidirectobject = "";
  /**
   * _directobject puts a lazy capture of the verb in front, so "prends-les" gives group 1 "prends"
   * and group 2 "les".
   */
  public static String _directobject = "";
  /**
   * _hasa and _hasvaca make sure the long definitions of the items "a" and "vaca" go into main's
   * end notes only once per _process call.
   */
  public static boolean _hasa = false;
  public static boolean _hasvaca = false;
  /**
   * _hasdate is set by _find22 when it sees a number between 1700 and 2300; _process clears it.
   */
  public static boolean _hasdate = false;
  public anywheresoftware.b4a.keywords.Common __c = null;
  public draravio.org.donkeystew.main _main = null;
  public draravio.org.donkeystew.cameraactivity _cameraactivity = null;
  public draravio.org.donkeystew.qr _qr = null;
  public draravio.org.donkeystew.chopchop _chopchop = null;
  public draravio.org.donkeystew.autoupdate _autoupdate = null;
  public draravio.org.donkeystew.ocr _ocr = null;
  public draravio.org.donkeystew.utils _utils = null;
  public draravio.org.donkeystew.showocrblocks _showocrblocks = null;
  public draravio.org.donkeystew.httputils2service _httputils2service = null;
  
  /**
   * Always throws: this module hands out no object instance.
   */
  public static Object getObject()
  {
    throw new RuntimeException("Code module does not support this method.");
  }
  
  /**
   * Folds a string into mostly ASCII text one char at a time, appending one replacement piece per
   * char. Ligatures, some punctuation, fractions and degree signs get fixed spellings. Codes
   * 192–255 come from the trans table and a few higher codes get explicit mappings. Other codes
   * from 128 to 191 are kept, and other codes above 255 are dropped. _process calls it on every
   * line after lowercasing.
   */
  public static String _asciify(BA ba, String s)
    throws Exception
  {
    anywheresoftware.b4a.keywords.StringBuilderWrapper sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
    char[] bb;
    String special = "";
    anywheresoftware.b4a.agraham.byteconverter.ByteConverter bconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();


    // replacements for the codes from 192 up
    String[] trans = {"A","A","A","A","A","A","AE","C","E","E","E","E","I","I","I","I","G","N","O","O","O","O","O","?","O","U","U","U","U","I","S","S","a","a","a","a","a","a","ae","c","e","e","e","e","i","i","i","i","g","n","o","o","o","o","o","?","o","u","u","u","u","i","s","y"};
    sbout.Initialize();

	
    // Each char is handled on its own, so the output can be longer than the input (ligatures,
    // "degrees", fractions) or shorter (dropped chars).
    bb = bconv.ToChars(s);
    int _j = 0;  
   
    int ub1 = 0;
    
    ub1 = bb.length -1;
    for (_j = 0; _j <= ub1; ++_j) {
      // The tests run from the highest range down: above 64000 only the two ligatures map, then
      // codes 128–64000, and codes up to 127 are kept except line breaks, underscore, backtick and
      // NUL.
      int _asc = Common.Asc(bb[_j]);
      if (_asc > 64000) {
        if (_asc == 64257)
          special = "fi";
        else if (_asc == 64258)
          special = "fl";
        else
          special = "";
      } 
      else if (_asc > 127) {
        // This branch covers every code from 128 to 64000. A degree-like sign (176 or 186) right
        // after N or n becomes a blank, otherwise " degrees ", so "45°" turns into "45 degrees ".
        // Because _asc - 127 - 65 is _asc - 192, codes 128–191 not listed here are kept as they
        // are.
        if (_asc == 138 || _asc == 154)
          special = "S"; 
        else if (_asc == 140)
          special = "OE";
        else if (_asc == 156 || _asc == 339)
          special = "oe";
        else if (_asc == 159)
          special = "Y";
        else if (_asc == 171)
          special = "\"";
        else if (_asc == 176 || _asc == 186)
          if (_j > 0 && (Common.Asc(bb[_j-1]) == 78 || Common.Asc(bb[_j-1]) == 110))
          	special = " ";
          else special = " degrees ";
        else if (_asc == 180)
          special = "'";
        else if (_asc == 183) // ignored
          special = "";
        else if (_asc == 187)
          special = "\"";
        else if (_asc == 188) // 1/4
          special = "1/4";
        else if (_asc == 189) // 1/2
          special = "1/2";
        else if (_asc == 190) // 3/4
            special = "3/4";  
        else if (_asc == 191) // ignored
          special = "";
        else if (_asc - 127 - 65 < 0)
          special = BA.ObjectToString(Common.Chr(_asc));
        else {
          // Codes of 192 and above that none of the tests above caught reach this table lookup.
          try {
            // The table has 64 entries for codes 192 to 255, e.g. code 192 reads trans[0] = "A"
            // and code 232 reads trans[40] = "e"; a higher code raises an index exception, and the
            // catch maps it instead.
            special = trans[_asc - 127 - 65];
          } catch (Exception e) {
            // past the end of the table
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // Only these listed high codes get a replacement; every other code above 255 becomes
            // an empty string.
            if (_asc == 7693) // d with a dot underneath
              special = "d";
            else if (_asc == 8364)
              special = "$";
            else if (_asc == 8211 || _asc == 8212) // n or m dash
            	special = "-";
            else if (_asc == 697 || _asc == 698 || _asc == 699 || _asc == 701 || _asc == 8220 || _asc == 8221 || _asc == 8222)
              special = "\"";  
            else if (_asc == 700 || _asc == 8216 || _asc == 8217 || _asc == 8218)
              special = "'";  
            else
              special = "";
          }
        } 
      } else {
        // Line breaks become spaces so a multi-line item reads as one sentence. Underscores are
        // dropped, so an underscore from the input cannot later be taken for the "_" joins that
        // _prepare makes inside phrases.
        if (_asc == 10 || _asc == 13)
          special = " ";
        else if (_asc == 0) {
          // a NUL adds the last replacement again
        }
        else if (_asc == 96)
          special = "'";
        else if (_asc == 95)
          special = "";
        else
          special = BA.ObjectToString(bb[_j]);
      } 
      // special is not cleared between iterations, which is what lets a NUL repeat the previous
      // piece.
      sbout.Append(special);
    } 
	
    return sbout.ToString();
  }
  
  /**
   * Groups a run of words into the longest phrases found in the food table, scanning left to
   * right. Each word extends a growing phrase while the phrase still exists. When a word breaks
   * it, the longest match so far is looked up with _find and the word starts a new phrase, or is
   * handled alone by _find22 if it cannot start one. The hits come back in input order. It
   * replaces underscores in the caller's array in place.
   */
  public static anywheresoftware.b4a.objects.collections.List  _build(BA ba, String[] block) throws Exception 
  {
	main._hitstruct hs = new main._hitstruct();
	anywheresoftware.b4a.keywords.StringBuilderWrapper sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
	anywheresoftware.b4a.objects.collections.List holder = new anywheresoftware.b4a.objects.collections.List();
      anywheresoftware.b4a.objects.collections.List res = new anywheresoftware.b4a.objects.collections.List();
      
      anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
      
      String matched = "";
      String punct = "";
      boolean skipnext = false;

      holder.Initialize();
      res.Initialize();
      
      sb.Initialize();
      // Example with table entries "pollo" and "pollo arrosto": for ["pollo","arrosto","x"] the
      // phrase grows to "pollo arrosto", "x" breaks it, that hit is added, and "x" alone goes to
      // _find22 if it is not an entry.
      for (int c=0; c<=block.length-1; c++) {
        skipnext = false;
        block[c] = block[c].replace("_", " ");
        if (sb.getLength() > 0)
          sb.Append(" ");
        sb.Append(block[c]);
        // A count query decides membership. The phrase only grows while each prefix so far is an
        // entry, so a phrase whose first word alone is missing is never found this way.
        if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", new String[] {sb.ToString()})) > 0) {
          matched = sb.ToString();
          holder.Add(block[c]);
        }
        else {
        	// Tried only after the full phrase failed: a phrase ending in '.' or '?' is retested
        	// without its last character, e.g. "pollo arrosto." as "pollo arrosto".
        	m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("([.?])$", sb.ToString());
        	if (m.Find()) {
        		// try the phrase without its closing punctuation
        		punct = m.Group(1);
        		String joined = sb.ToString();
        		String trimmed = joined.substring(0, joined.length() - 1);
        		if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", new String[] {trimmed})) > 0) {
        			holder.Add(block[c].replace(".", ""));
        			matched = trimmed;
        			skipnext = true;
        		}
        	// check for ~, !, a or do joining up with the next word
        	} else if (c+1 < block.length && (block[c].compareTo("!") == 0 || block[c].compareTo("~") == 0 || block[c].compareTo("a") == 0 || block[c].compareTo("do") == 0)) {
        		// "!" and "~" are the placeholders _prepare leaves for removed articles; a
        		// connector word is kept in the phrase when the phrase plus the next word exists,
        		// even though the phrase ending in the connector is not an entry.
        		String tmp = sb.ToString() + " " + block[c+1];
        		if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", 
        			new String[] {tmp})) > 0) {
        			matched = sb.ToString();
        			holder.Add(block[c]);
        			// continue skips the flush, so the connector stays in the phrase and the next
        			// word is appended to it on the next pass.
        			continue;
        		}
        	}
        		
          // The current word broke the phrase, so the longest match so far is looked up before
          // starting over.
          if (holder.getSize() > 0) { 
              // matched is looked up rather than sb, because sb already includes the word that
              // broke the phrase.
              hs = _find(ba, matched);
              if (hs != null) 
                res.Add(hs);
              else
                Common.LogImpl("63407954", "shouldn't be here but i am ...", 0);
          } 

          holder.Clear();
          sb.Initialize();
          // After a match found by trimming punctuation, the new phrase starts from that
          // punctuation instead of the word that carried it.
          if (skipnext) {
        	  sb.Append(punct);
        	  punct = "";
          }
          else 
        	  sb.Append(block[c]);
      	  if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", new String[] {sb.ToString()})) > 0) {
              matched = sb.ToString();
              holder.Add(block[c]);
          }
          else {
        	  // nothing, process the single
        	  if (holder.getSize() > 0) {
       			hs = _find(ba, "");
       			if (hs != null)
       			 res.Add(hs);
        	  }
        	  holder.Clear();
              sb.Initialize();
        	  sb.Append(block[c]);
        	  // A word that cannot start a phrase is handed alone to _find22, which reports it
        	  // even when unknown, and the phrase state is cleared.
        	  res.AddAll(_find22(ba, sb.ToString()));
              sb.Initialize();
    		  matched = "";        		  
          }
        }

      }// end of for
      
      // A phrase still open when the block ends is flushed here; without this the last phrase of
      // every block would be lost.
      if (holder.getSize() > 0) { 
          hs = _find(ba, matched);
          if (hs != null) 
            res.Add(hs);
      }
      
      return res;
    }
  
  /**
   * Drops the first two characters and looks the rest up, marking a hit with " (again)"; _find22
   * calls it only for words starting with "ri", so "riscaldato" is looked up as "scaldato". When
   * the rest is not an entry, there is no hit.
   */
  public static main._hitstruct _checkforitalianri(BA ba, String checkfor)
	      throws Exception {
	    main._hitstruct t1 = new main._hitstruct();
	    t1 = _find(ba, checkfor.substring(2));
	    if (t1 != null) {
	      Common.LogImpl("64718597", "found: " + t1.hitstring, 0);
	      t1.hitstring = t1.hitstring + " (again)";
	      return t1;
	    } 
	    else
	      return (main._hitstruct) Common.Null;
	  }
    
  /**
   * Strips one suffix from the alternation, keeps that suffix's last letter as the new ending and
   * looks the result up, labelling it by the suffix's first letter: a gives " (unpleasant)", i, e
   * and u give " (small)", o gives " (big)". Example: "tavolino" matches "ino", so "tavol" + "o" =
   * "tavolo" is looked up and labelled " (small)". A hit is kept only when its lang code is "I";
   * otherwise, and when no suffix matches, there is no hit.
   */
  public static main._hitstruct  _checkforitaliansuffixes(BA ba, String s) throws Exception {
    anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
    String tmp = "";
    String t = "";
    String c = "";
    String b = "";
    main._hitstruct t1 = new main._hitstruct();
    
    m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(acc[ie][oa]?|in[oiae]|im[oiae]|ett[oaei]|ell[oiae]|ucci[oe]?|one)$", s);
    if (m.Find()) {
      Common.LogImpl("64653061", "found suffix: " + m.Group(1) + " in " + s, 0);
      c = m.Group(1);
      tmp = c.substring(c.length() - 1);
      // b is the word minus the whole suffix plus the suffix's final letter, so the stem keeps the
      // ending the suffix carried.
      b = s.substring(0, s.length() - c.length()) + tmp;
      t = c.substring(0, 1);
      Common.LogImpl("64653068", "new word will be: " + b, 0);
      String switchVar2 = t;
      switch (BA.switchObjectToInt(switchVar2, "a", "i", "e", "u", "o")) {
        case 0:
          c = " (unpleasant)";
          break;
        case 1:
          c = " (small)";
          break;
        case 2:
          c = " (small)";
          break;
        case 3:
          c = " (small)";
          break;
        case 4:
          c = " (big)";
          break;

        default:
          c = "";
          break;
      } 
      Common.LogImpl("64653079", "comment: " + c, 0);
      t1 = _find(ba, b);
      if (t1 != null) {
        Common.LogImpl("64653084", "found: " + t1.hitstring, 0);
        if (t1.lang.compareTo("I") == 0) {
          t1.hitstring = t1.hitstring + c;
          return t1; } 
        Common.LogImpl("64653089", "matched a word, but not italian", 0);
        return (main._hitstruct) anywheresoftware.b4a.keywords.Common.Null;
      } 
      
      Common.LogImpl("64653092", "not an italian suffix match", 0);
      return (main._hitstruct) anywheresoftware.b4a.keywords.Common.Null;
    }
    
    return null;
    }
  
  /**
   * Searches the whole original query (main._orgquery) for a saint prefix such as "san", "santa"
   * or "ste." right before the word and returns that matched text; the word "marco" in "... san
   * marco ..." gives "san marco". Failing that, it returns the word itself when it already
   * contains such a prefix, or an empty string. The word goes into the pattern unescaped.
   */
  public static String  _checkforsainthood(BA ba, String checkfor) throws Exception {
    anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
    String t = "";
    
    t = "\\b(sant'|san|sant[aeio]?|sainte?|ste?\\.?) " + checkfor; 
    m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(t, mostCurrent._main._orgquery);
    if (m.Find()) 
      return m.Group(0);
    
    // if it's ste etc, it may need the whole thing
    m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\b(ste?'?|sant')", checkfor);
    if (m.Find()) 
      return checkfor;
    else
      return "";
  }
  
  /**
   * Removes definite articles from prepared text: a leading article is cut off and every article
   * standing between spaces is replaced by one space. Pairs such as "lo que" and "la cual" are
   * first glued with "_" so they survive. Example: "la pasta con il sugo" becomes "pasta con
   * sugo".
   */
  public static String _checkforthe(BA ba, String checkfor) throws Exception {
	anywheresoftware.b4a.keywords.Regex.MatcherWrapper m2 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
    String rx = "";
    boolean morethings = true;

    // join "lo que", "la cual" and the like into one token
    rx = " (l[oa]) (que|cual) ";
    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, checkfor);
    // Each pass is a first-match replacement, repeated once for every match the matcher found in
    // the text as it was when created.
    while (m2.Find()) 
      checkfor = _regexreplace(ba, rx, checkfor, " " + m2.Group(1) + "_" + m2.Group(2) + " ");
    
    rx = "^([ei]ls? |l[aeiou] |l[aeo]s )";
    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, checkfor);
    if (m2.Find()) {
    	checkfor = checkfor.substring(m2.Group(1).length());
    }
    rx = "( [ei]ls? | l[aeiou] | l[aeo]s )";
    // The outer loop is needed because neighbouring articles share a space: in " la le x" only "
    // la " matches at first, and " le " can be found only after that replacement. Each replacement
    // shortens the text, so the loop ends.
    while (morethings) {
    	morethings = false;
	  	m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, checkfor);
	    while (m2.Find()) {
	    	checkfor = checkfor.replace(m2.Group(1), " ");
	    	morethings = true;
	    }
    } 
  	return checkfor;
  	
  }
  
  /**
   * Respells some letter groups before a second lookup: "iko"/"ika" become "ito"/"ita", "k" before
   * i or e becomes "qu", "au" becomes "ado", then "tx" becomes "ch" and any remaining "k" becomes
   * "c". Examples: "piki" → "piqui", "txuleta" → "chuleta". _find22 calls it only for words
   * containing k, x or au.
   */
  public static String _chkbasque(BA ba, String word) throws Exception {
	    anywheresoftware.b4a.keywords.Regex.MatcherWrapper mm = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
	    String rx = "";

	    rx = "i(k)[oa]s?";
	    mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
	    // The loop runs once per match in the original word; each pass rewrites the first
	    // remaining "ik" before o or a.
	    while (mm.Find()) 
	      word = _regexreplace(ba, "ik([oa])", word, "it$1");
	    
	    // now get the k's
	    rx = "(k)[ie]";
	    mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
	    while (mm.Find()) 
	      word = _regexreplace(ba, "k([ie])", word, "qu$1");	    
		    
	    // now get the au's
	    rx = "(au)s?";
	    mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
	    // The matched letters "au" serve as the pattern, so the first "au" still in the word is
	    // replaced each time, e.g. "bacalau" → "bacalado".
	    while (mm.Find()) 
	      word = _regexreplace(ba, mm.Group(1), word, "ado");	    
		 
	    // The final plain replacements act on every occurrence and run after the pattern rules, so
	    // "ki" has already become "qui" before bare "k" turns into "c".
	    return word.replace("tx", "ch").replace("k", "c");
  }
  
  /**
   * Replaces the letter è where it stands alone as a word (at the start, at the end before
   * optional punctuation, or between spaces) with a placeholder word starting with "dstew", which
   * _prochits turns back into a single character when it shows a found item. _process calls this
   * before lowercasing and _asciify, so the lone letter is not folded by _asciify, whose table
   * maps it to "e".
   */
  public static String _chkforaccentedchars(BA ba, String query)
	      throws Exception {
	    anywheresoftware.b4a.keywords.Regex.MatcherWrapper m2 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
	    String rx = "";
	    String buz = "dstewe8";

	    // mark a standalone è with a placeholder word
	    rx = "^([\u00e8\u00c8] )";
	    // The first two patterns also accept the capital form because this runs on text that has
	    // not been lowercased yet.
	    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, query);
	    if (m2.Find()) {
	      query = _regexreplace(ba, m2.Group(1), query, buz + " ");
	    }

	    // The end pattern allows one trailing punctuation mark, but only the letter and its
	    // leading space (group 1) are replaced, so the punctuation stays.
	    rx = "( [\u00e8\u00c8])[.,?!:]?$";
	    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, query);
	    if (m2.Find()) {
	      query = _regexreplace(ba, m2.Group(1), query, " " + buz);
	    }

	    // The spaces around the è are matched too, so an è ending a word is left alone.
	    rx = " (\u00e8) ";
	    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, query);
	    while (m2.Find()) {
	      // The replacement includes both surrounding spaces, so a word that merely ends in è is
	      // never touched.
	      query = _regexreplace(ba, " " + m2.Group(1) + " ", query, " " + buz + " ");
	    }

	    return query;
	  }
  
  /**
   * Handles words that look like an infinitive with an object pronoun glued on. For "mangiarlo"
   * the first pattern captures "lo"; cutting it out leaves "mangiar", which is tried first with an
   * "e" appended ("mangiare") and then as is. A hit gets the pronoun's English from _pronouns in
   * brackets, here " (it) ". If neither form is known, a note goes to main's extra-entries buffer
   * and there is no hit. Words ending in "ci" are tried without those two letters, and no hit
   * comes back when neither pattern applies, so _find22 moves on.
   */
  public static main._hitstruct _chkforinfinitive(BA ba, String word) throws Exception 
  {
	anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
    String e = "";
    String rx = "";
    String tmp = "";
    main._hitstruct t1 = new main._hitstruct();

    // an infinitive with a pronoun tacked on
    rx = "[aei]r-?(l[oae]s?|[lvc]i|s[ei]|t'ho|ho|os|gli|ne)\\b"; 
    m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
    if (m.Find()) {
      e = m.Group(1);
      // GetStart and GetEnd of group 1 cut out exactly the pronoun; a hyphen before it is then
      // removed, so "mangiar-lo" also becomes "mangiar".
      tmp = (word.substring(0, m.GetStart(1)) + word.substring(m.GetEnd(1))).replace("-", "");
      t1 = _find(ba, tmp + "e");
      if (t1 != null) {
    	  if (mostCurrent._pronouns.ContainsKey(e)) 
    		  t1.hitstring = t1.hitstring + " (" + BA.ObjectToString(mostCurrent._pronouns.Get(e)) + ") ";
        return t1;
      } 
      t1 = _find(ba, tmp);
      if (t1 != null) {
    	  if (mostCurrent._pronouns.ContainsKey(e))
    		  t1.hitstring = t1.hitstring + " (" + BA.ObjectToString(mostCurrent._pronouns.Get(e)) + ") ";
        return t1;
      } 
      // The "you may also like" header is written only while the buffer is empty, so several notes
      // share one header; the same check precedes notes throughout this file.
      if (mostCurrent._main._extries.getLength() == 0) {
    	  mostCurrent._main._extries.Append("<center>** you may also like: **").Append("</center><br>");
    	  mostCurrent._main._extries.Append("for \"" + tmp + "\"").Append(":<br>");
        } 
      mostCurrent._main._extries.Append("<font color='yellow' size='2'>");
      mostCurrent._main._extries.Append("i think this is may be a verb with the pronoun ");
      
      mostCurrent._main._extries.Append("\"" + e + "\"").Append(" tacked on, ");
      mostCurrent._main._extries.Append("but i don't recognize it as connected to food.  sorry");
      mostCurrent._main._extries.Append("</font><br>");
      return (main._hitstruct)(Common.Null);
    } 
    
    // a word ending in "ci": try it without the pronoun
    rx = "(.+?)(ci)$";
    // Example: "andiamoci" has no "ar/er/ir" before the ending, so this pattern gives "andiamo"
    // and annotates a hit with " (us) ".
    m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
    if (m.Find()) {
      tmp = m.Group(1);
      e = m.Group(2);
      t1 = _find(ba, tmp);
      if (t1 != null) {
    	  if (mostCurrent._pronouns.ContainsKey(e))
    		  t1.hitstring = t1.hitstring + " (" + BA.ObjectToString(mostCurrent._pronouns.Get(e)) + ") ";
        return t1;
      } 
      return (main._hitstruct)(Common.Null);
    } 
    
    return null;
  }

  public static main._hitstruct  _find(BA ba, String word) throws Exception {
	    // don't search for blank strings
	    if (word.length() == 0) return (main._hitstruct) Common.Null;
	      
	    // Exact lookup of the word in the food table; _prochits then reads each row (up to 15),
	    // counts its language and builds the hit from the last row read. An empty word returns no
	    // hit without a query.
	    _rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), 
	    		_sql.ExecQuery2 ("SELECT rowid,* FROM food WHERE theitem = ?", new String[] {word})));

	    return (_prochits(ba, 1));
	  }


    /**
     * Resolves each space-separated token of a phrase into one or more hits. It tries, in order, a
     * direct lookup, number-plus-suffix forms, "micro", "x" quantities, size prefixes,
     * verb-plus-pronoun forms, "mila", k/x/au respellings, stripped punctuation, suffix and "ri"
     * rules, spelling variants from _mmassage and letter swaps from _changes, and finally reports
     * the token as unknown. Tokens classed as numbers, times, prices, fractions or short years
     * skip all that and get an explanatory note. Approximate matches get exact = 0 and a "^^"
     * suffix, and notes may go to main._extries.
     */
    public static List _find22(BA ba, String s) throws Exception {
        String text = s;
        Regex.MatcherWrapper matcher = new Regex.MatcherWrapper();
        String[] words = new String[0];
        Arrays.fill(words, "");
        List list = new List();
        list.Initialize();
        // a trailing period becomes a token of its own
        if (s.endsWith(".")) {
            text = _regexreplace(ba, ".$", s, " .");
        }
        // split elided articles and slashes off the following word
        if (text.startsWith("c/")) {
            text = text.replace("c/", "c/ ");
        } else if (text.startsWith("c'")) {
            text = text.replace("c'", "c' ");
        } else if (text.startsWith("ca'")) {
            text = text.replace("ca'", "ca' ");
        } else if (text.startsWith("l'")) {
            // A leading "l'" becomes "' ", dropping the article letter; replace() acts on every
            // "l'" in the text, not just the first.
            text = text.replace("l'", "' ");
        } else if (text.contains("l'")) {
            text = text.replace("l'", "l' ");
        } else {
            // Slashes are spaced out only when none of the elision cases above applied, so
            // "c/salsa" keeps its slash as "c/ salsa".
            text = text.replace("/", " / ");
        }
        // a leading abbreviation such as "st." is separated from the rest
        matcher = Common.Regex.Matcher("^([a-z]+?\\.).+", text);
        if (matcher.Find()) {
            // The matched abbreviation is used as a pattern, so its '.' matches any character; the
            // first match is the abbreviation itself at the start, e.g. "st.marco" → "st. marco".
            text = _regexreplace(ba, matcher.Group(1), text, matcher.Group(1) + " ");
        }
        words = Common.Regex.Split(" ", text);
        // The label lets the _changes loop further down jump straight to the next token from
        // inside its inner loop.
        nextWord:
        for (int i = 0; i <= words.length - 1; i++) {
            if (Common.Asc(BA.ObjectToChar(words[i])) == 0) {
                continue;
            }
            // Underscores from _prepare's joins turn back into spaces so a joined phrase is looked
            // up as written, e.g. "tutta_la_pasta" → "tutta la pasta".
            words[i] = words[i].replace("_", " ");

            boolean isNumber = false;
            boolean isTime = false;
            boolean isTimeOrPrice = false;
            boolean isFraction = false;
            boolean isYear = false;
            boolean hasUnitSuffix = false;
            // The first matching test sets the class: "'98" is a year, "12:30" or "12h30" a time,
            // "12.50" or "3-4" a time or price, "1/2" a fraction, "100g" a number with a unit
            // suffix, and "5", "3~5" or "-5" a plain number. A token with digits and other
            // characters, such as "5%", sets nothing and goes the word path.
            if (Common.Regex.Matcher("^'\\d\\d$", words[i]).Find()) {
                isYear = true;
            } else if (Common.Regex.Matcher("\\d{1,2}[:hH]\\d\\d", words[i]).Find()) {
                isTime = true;
            } else if (Common.Regex.Matcher("\\d\\d\\.\\d\\d", words[i]).Find()) {
                isTimeOrPrice = true;
            } else if (Common.Regex.Matcher("\\d\\-\\d", words[i]).Find()) {
                isTimeOrPrice = true;
            } else if (Common.Regex.Matcher("\\d/\\d", words[i]).Find()) {
                isFraction = true;
            } else if (Common.Regex.Matcher("^[0-9,.~]+[a-z]", words[i]).Find()) {
                hasUnitSuffix = true;
            } else if (Common.Regex.Matcher("^[.-]?\\d", words[i]).Find()) {
                if (Common.Regex.Matcher("[^0-9.~]", words[i]).Find()) {
                    isNumber = Common.Regex.Matcher("^-[0-9]", words[i]).Find();
                } else {
                    isNumber = true;
                }
            }

            // hasUnitSuffix is not part of this test, so "100g" also goes the word path and is
            // split only when the whole token is not an entry.
            if (!isNumber && !isTime && !isTimeOrPrice && !isFraction && !isYear) {
                main._hitstruct hit = _find(ba, words[i]);
                if (hit != null) {
                    list.Add(hit);
                    continue;
                }

                // number glued to a suffix, e.g. "21eme", "12e", "100g"
                if (hasUnitSuffix) {
                    // Group 1 is the leading number, with "~" turned back into a decimal comma,
                    // and group 2 the letters after it, e.g. "1~5kg" → "1,5" and "kg".
                    Regex.MatcherWrapper unitMatcher = Common.Regex.Matcher("^([0-9,.~]+)([a-z]*)", words[i]);
                    if (unitMatcher.Find()) {
                        String number = unitMatcher.Group(1).replace("~", ",");
                        String suffix = unitMatcher.Group(2);
                        // Only the last digit picks the English ending: "21eme" → "21st", "22eme"
                        // → "22nd", "4eme" → "4th"; the result is a made-up hit with lang "F" and
                        // exact = -1.
                        if (suffix.equals("eme")) {
                            String ordinalDetail;
                            if (number.endsWith("1")) {
                                words[i] = words[i].replace("eme", "st");
                                ordinalDetail = "<i>eme</i> in french generally means \"st\", eg 21st, 31st";
                            } else if (number.endsWith("2")) {
                                words[i] = words[i].replace("eme", "nd");
                                ordinalDetail = "<i>eme</i> in french generally means \"nd\", eg 42nd, 22nd";
                            } else {
                                words[i] = words[i].replace("eme", "th");
                                ordinalDetail = "<i>eme</i> in french generally means \"nth\", eg 4th, 5th";
                            }
                            main._hitstruct ordinalHit = new main._hitstruct();
                            ordinalHit.hitstring = words[i];
                            ordinalHit.itemstring = ordinalHit.hitstring;
                            ordinalHit.exact = -1;
                            ordinalHit.lang = "F";
                            ordinalHit.detail = ordinalDetail;
                            list.Add(ordinalHit);
                            continue;
                        }
                        // A lone "e" after the number reads as euros; replace() changes every "e",
                        // which in a token matching this pattern is only the suffix, so "12e" →
                        // "12 euro".
                        if (suffix.equals("e")) {
                            main._hitstruct euroHit = new main._hitstruct();
                            euroHit.hitstring = words[i].replace("e", " euro");
                            euroHit.itemstring = euroHit.hitstring;
                            euroHit.exact = -1;
                            euroHit.lang = "U";
                            euroHit.detail = "the letter e following a number should mean a price in euros. if there's supposed to be a space in front of the \"e\", then it could mean \"and\" or \"is\". i can only do so much by myself.";
                            list.Add(euroHit);
                            continue;
                        }
                        // Any other suffix splits the token: the number becomes an exact hit of
                        // its own and the letters are looked up separately. If they are unknown,
                        // words[i] now holds only the suffix for the remaining steps.
                        main._hitstruct numberHit = new main._hitstruct();
                        numberHit.hitstring = number;
                        numberHit.itemstring = numberHit.hitstring;
                        numberHit.exact = 1;
                        numberHit.lang = "U";
                        numberHit.detail = "";
                        list.Add(numberHit);
                        words[i] = suffix;
                        main._hitstruct suffixHit = _find(ba, suffix);
                        if (suffixHit != null) {
                            list.Add(suffixHit);
                            continue;
                        }
                    }
                }

                // The rest after removing "micro" is retried; if it is unknown, the "micro" hit
                // stays in the list and the shortened word carries on down the chain.
                if (words[i].startsWith("micro")) {
                    words[i] = words[i].replace("micro", "");
                    main._hitstruct microHit = _find(ba, "micro");
                    if (microHit != null) {
                        list.Add(microHit);
                    }
                    main._hitstruct restHit = _find(ba, words[i]);
                    if (restHit != null) {
                        list.Add(restHit);
                        continue;
                    }
                }

                // "x" followed by a number usually means a quantity
                if (words[i].startsWith("x")) {
                    if (words[i].equals("x12")) {
                        main._hitstruct quantityHit = new main._hitstruct();
                        words[i] = "x 12";
                        quantityHit.hitstring = words[i];
                        quantityHit.itemstring = words[i];
                        quantityHit.detail = "x12 sounds like a dozen to me, but i'm here; you're there.  x with a number usually implies a quantity: a dozen in the case of 12.  but x12 could mean something to somebody...";
                        quantityHit.lang = "";
                        quantityHit.exact = -1;
                        list.Add(quantityHit);
                        continue;
                    }
                    if (words[i].equals("x2")) {
                        main._hitstruct quantityHit = new main._hitstruct();
                        words[i] = "x 2";
                        quantityHit.hitstring = words[i];
                        quantityHit.itemstring = words[i];
                        quantityHit.detail = "x2 sounds like something for 2 people, but i'm here; you're there.  x with a number usually implies a quantity.  x2 usually means a dish for 2 people. it could also mean you get 2 of whatever it is.  plus x2 could actually mean something to somebody...";
                        quantityHit.lang = "";
                        quantityHit.exact = -1;
                        list.Add(quantityHit);
                        continue;
                    }
                    // Any other single digit except 0 right after the leading x gets a generic
                    // quantity note; "x0" and longer numbers other than "x12" fall through.
                    Regex.MatcherWrapper quantityMatcher = Common.Regex.Matcher("x([13456789])$", words[i]);
                    if (quantityMatcher.Find()) {
                        String digit = quantityMatcher.Group(1);
                        String spaced = "x " + digit;
                        main._hitstruct quantityHit = new main._hitstruct();
                        quantityHit.detail = words[i] + " sounds like a quantity to me, ie, you're getting " + digit
                                + " of something.  but i'm here; you're there. or maybe your item is for " + digit
                                + " people. plus " + words[i] + " could actually mean something to somebody...";
                        words[i] = spaced;
                        quantityHit.hitstring = words[i];
                        quantityHit.itemstring = words[i];
                        quantityHit.lang = "";
                        quantityHit.exact = -1;
                        list.Add(quantityHit);
                        continue;
                    }
                }

                // Order matters: the hyphenated prefixes come before their bare forms so "demi-x"
                // loses the hyphen too. The rest's "@" marker is removed so later passes do not
                // reorder it as a marked word, and the prefix's own hit is added before it.
                String[] prefixes = {"demi-", "demi", "mini-", "mini", "mega"};
                boolean prefixFound = false;
                for (int p = 0; p <= prefixes.length - 1; p++) {
                    String prefix = prefixes[p];
                    Regex.MatcherWrapper prefixMatcher = Common.Regex.Matcher("^" + prefix + "(.+)$", words[i]);
                    if (prefixMatcher.Find()) {
                        main._hitstruct restHit = _find(ba, prefixMatcher.Group(1));
                        if (restHit != null) {
                            restHit.hitstring = restHit.hitstring.replace("@", "");
                            list.Add(_find(ba, prefix));
                            list.Add(restHit);
                            prefixFound = true;
                            break;
                        }
                    }
                }
                if (prefixFound) {
                    continue;
                }

                // Infinitive-plus-pronoun forms are tried before the hyphenated object forms
                // below; see _chkforinfinitive for the patterns.
                main._hitstruct infinitiveHit = _chkforinfinitive(ba, words[i]);
                if (infinitiveHit != null) {
                    list.Add(infinitiveHit);
                    continue;
                }

                // verb with a direct object pronoun attached
                Regex.MatcherWrapper objectMatcher = Common.Regex.Matcher(_directobject, words[i]);
                if (objectMatcher.Find()) {
                    Common.LogImpl("64587873", "i think: " + objectMatcher.Group(1) + " is a verb form", 0);
                    Common.LogImpl("64587874", "and: " + objectMatcher.Group(2) + " is a pronoun", 0);
                    String pronoun = objectMatcher.Group(2);
                    if (Common.Regex.Matcher("^[hl]o$", pronoun).Find()) {
                        pronoun = "it";
                    } else if (pronoun.equals("me")) {
                        pronoun = "me";
                    } else if (pronoun.equals("se")) {
                        pronoun = "it";
                    } else if (pronoun.equals("te")) {
                        pronoun = "you";
                    } else if (pronoun.equals("la")) {
                        pronoun = "it";
                    } else if (Common.Regex.Matcher("l[eoa]s", pronoun).Find()) {
                        pronoun = "them";
                    } else if (pronoun.equals("vous")) {
                        pronoun = "you";
                    } else if (pronoun.equals("nous")) {
                        pronoun = "us";
                    } else if (pronoun.equals("os")) {
                        pronoun = "them";
                    } else if (Common.Regex.Matcher(".ns", pronoun).Find()) {
                        pronoun = "us";
                    }
                    main._hitstruct verbHit = _find(ba, objectMatcher.Group(1));
                    if (verbHit != null) {
                        words[i] = objectMatcher.Group(1);
                        verbHit.hitstring = verbHit.hitstring + " (" + pronoun + ") ";
                        list.Add(verbHit);
                        continue;
                    }
                }

                // Example: "prendetelo" gives verb "prendete" and attached "lo", shown as " (it)
                // ". If "prendete" is unknown, every "te" is removed ("prende") and a hit there is
                // kept together with a note asking the reader to check it.
                Regex.MatcherWrapper teMatcher = Common.Regex.Matcher("^(.+[aei]te)(l[aeio]$)", words[i]);
                if (teMatcher.Find()) {
                    String attached = teMatcher.Group(2);
                    String verb = teMatcher.Group(1);
                    main._hitstruct verbHit = _find(ba, verb);
                    if (verbHit != null) {
                        words[i] = verb;
                        String pronoun = Common.Regex.Matcher("l[ao]", attached).Find() ? "it" : "them";
                        verbHit.hitstring = verbHit.hitstring + " (" + pronoun + ") ";
                        list.Add(verbHit);
                        continue;
                    }
                    main._hitstruct stemHit = _find(ba, verb.replace("te", ""));
                    if (stemHit != null) {
                        words[i] = verb;
                        String pronoun;
                        if (Common.Regex.Matcher("l[ao]", attached).Find()) {
                            pronoun = "it";
                        } else {
                            pronoun = "them";
                        }
                        stemHit.hitstring = stemHit.hitstring + " (" + pronoun + ") ";
                        list.Add(stemHit);
                        if (mostCurrent._main._extries.getLength() == 0) {
                            mostCurrent._main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                            mostCurrent._main._extries.Append("for \"" + words[i] + "\"").Append(":<br>");
                        }
                        mostCurrent._main._extries.Append("<font color='yellow' size='2'>");
                        mostCurrent._main._extries.Append("i think this is a verb with the pronoun ");
                        mostCurrent._main._extries.Append("\"" + pronoun + "\"").Append(" tacked on, ");
                        mostCurrent._main._extries.Append("see if it makes any sense.  sorry for any confusion.");
                        mostCurrent._main._extries.Append("</font><br>");
                        continue;
                    }
                }

                // italian "we" form with a pronoun attached
                Regex.MatcherWrapper iamoMatcher = Common.Regex.Matcher("^([a-z]+?iamo)(ci|l[aeio]|te|ti|vi)$", words[i]);
                if (iamoMatcher.Find()) {
                    String attached = iamoMatcher.Group(2);
                    String verb = iamoMatcher.Group(1);
                    String pronoun;
                    // Attached "la"/"lo" give "it", "te"/"ti"/"vi" give "you", "ci" gives "us";
                    // "le" and "li" reach the empty pattern, which always finds a match, so they
                    // become "them".
                    if (Common.Regex.Matcher("l[ao]", attached).Find()) {
                        pronoun = "it";
                    } else if (Common.Regex.Matcher("t[ei]|vi", attached).Find()) {
                        pronoun = "you";
                    } else if (attached.equals("ci")) {
                        pronoun = "us";
                    } else if (Common.Regex.Matcher("", attached).Find()) {
                        pronoun = "them";
                    } else {
                        pronoun = "";
                    }
                    main._hitstruct verbHit = _find(ba, verb);
                    if (verbHit != null) {
                        words[i] = verb;
                        if (pronoun.length() > 0) {
                            verbHit.hitstring = verbHit.hitstring + " (" + pronoun + ") ";
                        }
                        list.Add(verbHit);
                        continue;
                    }
                    // Unlike the other verb branches, no continue follows this note, so the token
                    // goes on through the remaining steps.
                    if (mostCurrent._main._extries.getLength() == 0) {
                        mostCurrent._main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                        mostCurrent._main._extries.Append("for \"" + verb + "\"").Append(":<br>");
                    }
                    mostCurrent._main._extries.Append("<font color='yellow' size='2'>");
                    mostCurrent._main._extries.Append("i think this is the ").Append("\"").Append("we").Append("\"");
                    mostCurrent._main._extries.Append(" form of a verb with the pronoun ");
                    mostCurrent._main._extries.Append("\"" + pronoun + "\"").Append(" tacked on, ");
                    mostCurrent._main._extries.Append("but nobody told me what that form of the verb means.  sorry");
                    mostCurrent._main._extries.Append("</font><br>");
                }

                // Example: "duemila" looks up "due" and, if found, appends " thousand" to its hit
                // string.
                if (words[i].endsWith("mila")) {
                    Regex.MatcherWrapper milaMatcher = Common.Regex.Matcher("(.+)(mila)", words[i]);
                    if (milaMatcher.Find()) {
                        String base = milaMatcher.Group(1);
                        main._hitstruct baseHit = _find(ba, base);
                        if (baseHit != null) {
                            baseHit.hitstring = baseHit.hitstring + " thousand";
                            list.Add(baseHit);
                            continue;
                        }
                    }
                }

                // words[i] keeps the respelled form even when the lookup fails, so every later
                // step works on it.
                if (Common.Regex.Matcher("[kx]|au", words[i]).Find()) {
                    words[i] = _chkbasque(ba, words[i]);
                    main._hitstruct basqueHit = _find(ba, words[i]);
                    if (basqueHit != null) {
                        list.Add(basqueHit);
                        continue;
                    }
                }

                // strip regex metacharacters and other non-word characters
                Regex.MatcherWrapper specialMatcher = Common.Regex.Matcher("[\\^\\$\\*\\+\\?\\(\\)\\[\\]\\{\\}\\\\\\|]",
                        words[i]);
                boolean stripped = false;
                while (specialMatcher.Find()) {
                    // Each metacharacter is escaped before being used as a pattern and its first
                    // occurrence is deleted; the loop runs once per match in the token as it was
                    // before the deletions.
                    words[i] = _regexreplace(ba, "\\" + specialMatcher.Group(0), words[i], "");
                    stripped = true;
                }
                int length = words[i].length();
                // Tokens like "a<b", which _process makes from a hyphenated word after "a", are
                // exempt from the non-word strip, which would delete the "<".
                if (!Common.Regex.Matcher("[a-z]<[a-z]", words[i]).Find()) {
                    words[i] = Common.Regex.Replace("\\W", words[i], "");
                    if (words[i].length() < length) {
                        stripped = true;
                    }
                    // The retry and number test run only if something was actually removed, e.g.
                    // "pasta!" → "pasta".
                    if (stripped) {
                        main._hitstruct cleanHit = _find(ba, words[i]);
                        if (cleanHit != null) {
                            list.Add(cleanHit);
                            continue;
                        }
                        // _isgnumber accepts digits, dots and commas, or a leading minus and
                        // digit, so e.g. "12.5" becomes a plain hit without a lookup.
                        if (_isgnumber(ba, words[i])) {
                            main._hitstruct numberHit = new main._hitstruct();
                            numberHit.hitstring = words[i];
                            numberHit.detail = "";
                            list.Add(numberHit);
                            continue;
                        }
                    }
                }

                // The suffix and "ri" rules run only after the exact and stripped lookups failed,
                // so a word that is itself an entry is never reinterpreted.
                main._hitstruct suffixHit = _checkforitaliansuffixes(ba, words[i]);
                if (suffixHit != null) {
                    list.Add(suffixHit);
                    continue;
                }
                if (words[i].startsWith("ri")) {
                    main._hitstruct riHit = _checkforitalianri(ba, words[i]);
                    if (riHit != null) {
                        list.Add(riHit);
                        continue;
                    }
                }

                _massagelist.Initialize();
                // A token of at most three characters containing "<" is reported as a possible
                // abbreviation without further lookups.
                if (words[i].length() <= 3 && words[i].contains("<")) {
                    main._hitstruct abbreviationHit = new main._hitstruct();
                    abbreviationHit.hitstring = "<span class='unknown'>" + words[i] + "</span>";
                    abbreviationHit.detail = " sorry.  abbreviation?";
                    abbreviationHit.itemstring = words[i];
                    abbreviationHit.lang = "";
                    abbreviationHit.exact = -1;
                    list.Add(abbreviationHit);
                    continue;
                }

                // try the spelling variants: the first match is used, the rest are suggested
                _massagelist = _mmassage(ba, words[i]);
                int lastVariant = _massagelist.getSize() - 1;
                boolean variantFound = false;
                for (int v = 0; v <= lastVariant; v++) {
                    String variant = BA.ObjectToString(_massagelist.Get(v));
                    // Variants with a space, such as the "stem lo" forms _mmassage builds for
                    // "-rlo" words, are looked up part by part: the first part must exist, the
                    // second is added when found.
                    if (variant.contains(" ")) {
                        String[] parts = Common.Regex.Split(" ", variant);
                        main._hitstruct firstHit = _find(ba, parts[0]);
                        if (firstHit == null) {
                            continue;
                        }
                        // Once one variant has been used, every later variant that exists goes to
                        // main._extries as a suggestion with its detail text, and nothing more is
                        // added to the list.
                        if (variantFound) {
                            if (mostCurrent._main._extries.getLength() == 0) {
                                mostCurrent._main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                            }
                            mostCurrent._main._extries.Append("for \"" + words[i] + "\"").Append(":<br>");
                            mostCurrent._main._extries.Append("<font color='yellow'>").Append(variant).Append("</font> - ");
                            mostCurrent._main._extries.Append("<font size='2'>").Append(firstHit.detail)
                                    .Append("</font><br>");
                            continue;
                        }
                        // exact = 0 and the "^^" suffix mark an approximate match; _pass4 turns
                        // "^^" into a yellow asterisk and _procfinal4 then adds the partial-match
                        // note.
                        firstHit.exact = 0;
                        firstHit.hitstring = firstHit.hitstring + "^^";
                        firstHit.detail = firstHit.detail
                                + "<br><font color='gray'>(*- closest match to: " + words[i] + ")</font><br>";
                        list.Add(firstHit);
                        main._hitstruct secondHit = _find(ba, parts[1]);
                        if (secondHit != null) {
                            secondHit.exact = 0;
                            secondHit.hitstring = secondHit.hitstring + "^^";
                            secondHit.detail = secondHit.detail
                                    + "<br><font color='gray'>(*- closest match to: " + words[i] + ")</font><br>";
                            list.Add(secondHit);
                        }
                    } else {
                        main._hitstruct variantHit = _find(ba, variant);
                        if (variantHit == null) {
                            continue;
                        }
                        if (variantFound) {
                            if (mostCurrent._main._extries.getLength() == 0) {
                                mostCurrent._main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                                mostCurrent._main._extries.Append("for \"" + words[i] + "\"").Append(":<br>");
                            }
                            mostCurrent._main._extries.Append("<font color='yellow'>").Append(variant).Append("</font> - ");
                            mostCurrent._main._extries.Append("<font size='2'>").Append(variantHit.detail)
                                    .Append("</font><br>");
                            continue;
                        }
                        variantHit.exact = 0;
                        variantHit.hitstring = variantHit.hitstring + "^^";
                        variantHit.detail = variantHit.detail
                                + "<br><font color='gray'>(*- closest match to: " + words[i] + ")</font><br>";
                        list.Add(variantHit);
                    }
                    variantFound = true;
                }
                if (variantFound) {
                    continue;
                }

                // apply the letter substitutions from _changes and look again
                int lastChange = _changes.getSize() - 1;
                for (int c = 0; c <= lastChange; c++) {
                    // replace() swaps every occurrence of the key, e.g. "bedda" becomes "bella"
                    // through the "dd" → "ll" entry. Keys are tried in insertion order, and the
                    // first one leading to a hit wins.
                    if (words[i].contains(BA.ObjectToString(_changes.GetKeyAt(c)))) {
                        String changed = words[i].replace(BA.ObjectToString(_changes.GetKeyAt(c)),
                                BA.ObjectToString(_changes.GetValueAt(c)));
                        main._hitstruct changedHit = _find(ba, changed);
                        if (changedHit != null) {
                            changedHit.exact = 0;
                            changedHit.hitstring = changedHit.hitstring + "^^";
                            changedHit.detail = changedHit.detail
                                    + "<br><font color='gray'>(*- closest match to: " + words[i]
                                    + ")</font><br>";
                            list.Add(changedHit);
                            continue nextWord;
                        }
                        boolean changedFound = false;
                        // A changed word of three or more characters also gets the variant list;
                        // only the first known variant is added and the rest are ignored.
                        if (changed.length() > 2) {
                            _massagelist = _mmassage(ba, changed);
                            int lastChangedVariant = _massagelist.getSize() - 1;
                            for (int v = 0; v <= lastChangedVariant; v++) {
                                main._hitstruct variantHit = _find(ba,
                                        BA.ObjectToString(_massagelist.Get(v)));
                                if (variantHit != null && !changedFound) {
                                    variantHit.exact = 0;
                                    variantHit.hitstring = variantHit.hitstring + "^^";
                                    variantHit.detail = variantHit.detail
                                            + "<br><font color='gray'>(*- closest match to: " + words[i]
                                            + ")</font><br>";
                                    list.Add(variantHit);
                                    changedFound = true;
                                }
                            }
                        }
                        if (changedFound) {
                            continue nextWord;
                        }
                    }
                }

                // nothing matched: report the word as unknown
                main._hitstruct unknownHit = new main._hitstruct();
                // The "<" from _process's hyphen handling is shown as "-" again in the unknown
                // entry.
                words[i] = words[i].replace("<", "-");
                unknownHit.hitstring = "<span class='unknown'>" + words[i] + "</span>";
                unknownHit.itemstring = words[i];
                StringBuilderWrapper unknownDetail = new StringBuilderWrapper();
                unknownDetail.Initialize();
                unknownDetail.Append(" sorry. ");
                // Words ending in "ine", "ini", "one" or "oni" get a pasta-type guess; others are
                // checked for a saint prefix in the original query, and hyphenated ones get a
                // place-or-producer guess.
                if (Common.Regex.Matcher("[io]n[ie]$", words[i]).Find()) {
                    unknownDetail.Append(" a pasta type? ");
                } else {
                    words[i] = words[i].replace("<", "-");
                    String saint = _checkforsainthood(ba, words[i]);
                    if (!saint.equals("")) {
                        unknownDetail.Append(saint);
                        unknownDetail.Append(" - somebody's name? a town? a wine? food purveyor?");
                    } else if (words[i].contains("-")) {
                        unknownDetail.Append(" - a town? a wine? food purveyor?");
                    }
                }
                unknownHit.detail = unknownDetail.ToString();
                unknownHit.lang = "";
                unknownHit.exact = -1;
                list.Add(unknownHit);
            } else {
                // numbers, times, dates and fractions
                main._hitstruct numberHit = new main._hitstruct();
                numberHit.hitstring = words[i];
                numberHit.itemstring = words[i];
                numberHit.exact = 1;
                numberHit.detail = "";
                String note;
                // Every token in this branch becomes an exact hit showing the token itself; only
                // the note differs by class.
                if (isTime) {
                    note = "*this looks like a time of day.  they use 24hr clock...";
                } else if (isTimeOrPrice) {
                    note = "*this could be a time of day (they use 24hr clock) or maybe a price?  if there's an \"H\" there, it's a time of day";
                } else if (isFraction) {
                    // Two or more slashes read as a date, e.g. "09/01/2017"; one slash as a
                    // fraction or a short date.
                    int slashes = 0;
                    for (int k = 0; k <= words[i].length() - 1; k++) {
                        if (words[i].charAt(k) == '/') {
                            slashes++;
                        }
                    }
                    if (slashes > 1) {
                        note = "Looks sort of like a date.  They put the month first, eg 09/01/2017 = 01/09/2017 our way";
                    } else {
                        note = "Looks like a fraction or possibly a date?  If it's a date, remember they put the month first, eg Sept 1 their way is 09/01 = 01/09 our way";
                    }
                } else if (isYear) {
                    note = "i'm thinking this is some year...";
                } else if (!words[i].contains("~") && !hasUnitSuffix) {
                    // Only plain numbers without a decimal comma ("~") reach the range checks;
                    // hasUnitSuffix is always false in this branch, since such tokens take the
                    // word path.
                    Common.LogImpl("64587639", "here 2840?: " + words[i], 0);
                    try {
                        // Examples: "2" gets the course note, "18" the 24-hour note, "65" the egg
                        // note, "80" the cooking-temperature note, "1945" sets _hasdate; "30" and
                        // "100" get no note. A token isNumber accepted but Double cannot parse,
                        // such as "-5abc", lands in the catch and is shown as unknown.
                        double value = Double.parseDouble(words[i]);
                        if (value < 25.0) {
                            if (value > 0.0 && value < 4.0) {
                                note = "this number could refer to a course (first, second).  technically, it could refer to a time of day, but they use the 24hr clock, so we're talking middle of the night.  of course, it could also be a stray number you picked up";
                            } else {
                                note = "a number between 0 and 24 might be a time of day, 24hr clock, european style...";
                            }
                        } else if (value > 44.0 && value < 95.0 && !Common.Regex.Matcher("[,.]", words[i]).Find()) {
                            if (words[i].equals("65")) {
                                note = "if this is an egg, cooking one at 65 deg. celsius is said to produce the &quot;perfect&quot; egg...";
                            } else {
                                note = "(unless we're talking price here, eg <i>" + words[i] + " euros</i>, "
                                        + words[i] + " could refer to cooking \"doneness\" temperature: <i>"
                                        + words[i] + "&deg; celsius</i>)";
                            }
                        } else if (value > 1700.0 && value < 2300.0) {
                            _hasdate = true;
                            note = "see below about big numbers";
                        } else {
                            note = "";
                        }
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        String unknownSpan = "<span class='unknown'>" + words[i] + "</span>";
                        numberHit.detail = words[i];
                        numberHit.itemstring = words[i];
                        numberHit.hitstring = unknownSpan;
                        numberHit.exact = -1;
                        numberHit.lang = "";
                        note = "";
                    }
                } else {
                    if (isNumber) {
                        if (!Common.Regex.Matcher("\\D", words[i]).Find() && Double.parseDouble(words[i]) > 1700.0
                                && Double.parseDouble(words[i]) < 2300.0) {
                            _hasdate = true;
                        }
                    }
                    note = "";
                }
                // A "*" in the note becomes " - ", the same convention _prochits uses for
                // definitions.
                if (note.length() > 0) {
                    numberHit.detail = note.replace("*", " - ");
                } else {
                    numberHit.detail = "";
                }
                // The decimal-comma marker "~" is shown as ",", e.g. "3~5" → "3,5".
                numberHit.hitstring = numberHit.hitstring.replace("~", ",");
                numberHit.itemstring = numberHit.hitstring;
                numberHit.lang = "";
                list.Add(numberHit);
            }
        }
        return list;
    }

    
/**
 * Existence check on the food table: on the first row _prochits, called with 0, closes the cursor
 * and returns an empty hit without reading fields or counting the language; with no row there is
 * no hit.
 */
public static main._hitstruct  _findwild(anywheresoftware.b4a.BA ba,String _somestring) throws Exception{
if (_somestring.length()==0) { 
if (true) return (main._hitstruct)(anywheresoftware.b4a.keywords.Common.Null);
 };
_rs = (SQL.ResultSetWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_sql.ExecQuery2("SELECT rowid,* FROM food WHERE theitem = ?",new String[]{_somestring})));
if (true) return _prochits(ba,(int) (0));
return null;
}
// Converts a metric amount and unit into its imperial equivalent text.
public static String  _getwandm(anywheresoftware.b4a.BA ba,String _initialnum,String _initialum) throws Exception{
// Worked numbers: ("500","g") gives 0.035 × 500 = 17.5 → "17.5 oz"; ("2","kg") gives 2 × 2.205 =
// 4.41 → "4.41 lbs". Units match by prefix, so "grams", "centiliters" and "kilogram" all work,
// while "cl" and any unrecognised unit give an empty string.
anywheresoftware.b4a.keywords.Common.LogImpl("65505025","WEIGHTS & MEASURES: "+_initialnum+" "+_initialum,0);
// A decimal comma becomes a point so parseDouble accepts "1,5"; _postmassage calls this only for
// amounts _isnumeric accepts.
_initialnum = _initialnum.replace(",",".");
if (_initialum.startsWith("centil")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (0.338*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" oz";
 }else 
{ 
if (_initialum.startsWith("gram") || _initialum.compareTo("g")==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) ((0.035*Double.parseDouble(_initialnum))),(int) (1),(int) (2))+" oz";
 }else 
{ 
if (_initialum.startsWith("mill")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (0.0338*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" oz";
 }else 
{ 
if (_initialum.startsWith("cm") || _initialum.startsWith("centim")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (0.394*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" in";
 }else 
{ 
if (_initialum.startsWith("kg") || _initialum.startsWith("kilog")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (2.205*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" lbs";
 }else {
if (true) return "";
 }}}}}
;
return "";
}
/**
 * Fills the substitution map _changes and the pronoun map _pronouns, zeroes the language counters
 * and resets main's extra-entries buffer. It calls Initialize on maps that _process_globals
 * creates, so _process_globals must run first. Map keys are unique, so the second "x" entry
 * replaces the first and "x" maps to "g".
 */
public static String  _init(anywheresoftware.b4a.BA ba) throws Exception{
_changes.Initialize();
_changes.Put((Object)("udd"),(Object)("oll"));
_changes.Put((Object)("dd"),(Object)("ll"));
_changes.Put((Object)("ddu"),(Object)("llo"));
_changes.Put((Object)("ieddi"),(Object)("elli"));
_changes.Put((Object)("x"),(Object)("j"));
_changes.Put((Object)("x"),(Object)("g"));
_langmap.Initialize();
_langarray = _initlang(ba,_langarray);
_langmap.Clear();
main._extries.Initialize();
_pronouns.Initialize();
// These keys match the pronoun groups _chkforinfinitive captures; endings without a key, such as
// "si" or "se", get no bracketed English.
_pronouns.Put((Object)("lo"),(Object)("it"));
_pronouns.Put((Object)("la"),(Object)("it"));
_pronouns.Put((Object)("los"),(Object)("them"));
_pronouns.Put((Object)("las"),(Object)("them"));
_pronouns.Put((Object)("le"),(Object)("it/them"));
_pronouns.Put((Object)("les"),(Object)("them"));
_pronouns.Put((Object)("li"),(Object)("them"));
_pronouns.Put((Object)("vi"),(Object)("you"));
_pronouns.Put((Object)("te"),(Object)("you"));
_pronouns.Put((Object)("ti"),(Object)("you"));
_pronouns.Put((Object)("mi"),(Object)("me"));
_pronouns.Put((Object)("me"),(Object)("me"));
_pronouns.Put((Object)("ho"),(Object)("it"));
_pronouns.Put((Object)("os"),(Object)("them"));
_pronouns.Put((Object)("ci"),(Object)("us"));
_pronouns.Put((Object)("t'ho"),(Object)("it"));
_pronouns.Put((Object)("gli"),(Object)("him/them"));
_pronouns.Put((Object)("ne"),(Object)("its"));
return "";
}
// Zeroes the given array over the length of _langarray.
public static int[]  _initlang(anywheresoftware.b4a.BA ba,int[] _array) throws Exception{
int _i = 0;
{
final int step2 = 1;
// The bound comes from _langarray, not _array, so _langarray must already be allocated and _array
// must be at least as long.
final int limit2 = (int) (_langarray.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_array[_i] = (int) (0);
 }
};
// The same array object comes back, now zeroed.
if (true) return _array;
return null;
}
/**
 * True for a string made only of digits, dots and commas, including the empty string, which has no
 * other character, or for one starting with a minus sign and a digit whatever follows; false
 * otherwise. Examples: "12.5" and "1,000" true, "-3x" true, "3x" false.
 */
public static boolean  _isgnumber(anywheresoftware.b4a.BA ba,String _n) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("[^0-9.,]",_n).Find()) { 
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^-[0-9]",_n).Find()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return false;}
else {
if (true) return true;};
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
// Returns 0 for non-numbers, 1 for numbers and 2 for times such as 12:30.
public static int  _isnumeric(anywheresoftware.b4a.BA ba,String _n) throws Exception{
if (_n.length()==0) { 
if (true) return (int) (0);};
// Only strings starting with a digit or "-digit" can count. Examples: "12h30" and "12.30" give 2,
// "123.45" gives 1, "-4" gives 1, "3~5" gives 0 because of the decimal-comma marker, and "2a" or
// "5j" give 0.
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^\\d",_n).Find()) { 
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^[25][a-z]",_n).Find()) { 
if (true) return (int) (0);};
if (_n.contains("~")) { 
if (true) return (int) (0);};
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^\\d{1,2}[:hH.]\\d\\d$",_n).Find()) { 
if (true) return (int) (2);}
else {
if (true) return (int) (1);};
 }else {
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^-[0-9]",_n).Find()) { 
if (true) return (int) (1);};
if (true) return (int) (0);
 };
return 0;
}
// Returns the index of the language with the highest count, or -1 when the top two are tied.
public static int  _langsort(anywheresoftware.b4a.BA ba,int[] _array) throws Exception{
anywheresoftware.b4a.objects.collections.List _sorted = null;
int _i = 0;
main._langtype _entry = null;
main._langtype _top = null;
main._langtype _runnerup = null;
_sorted = new anywheresoftware.b4a.objects.collections.List();
_sorted.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_array.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_entry = new main._langtype();
// The index is stored with each count so the language position survives the sort.
_entry.lang = _i;
_entry.count = _array[_i];
_sorted.Add((Object)(_entry));
 }
};
// Sorts by count, descending, and needs at least two counters. With _langarray's eight, counts
// [0,1,4,0,4,…] tie at 4 and give -1, while [0,1,5,0,4,…] give 2.
_sorted.SortType("count",anywheresoftware.b4a.keywords.Common.False);
_top = new main._langtype();
_runnerup = new main._langtype();
_top = (main._langtype)(_sorted.Get((int) (0)));
_runnerup = (main._langtype)(_sorted.Get((int) (1)));
if (_top.count>_runnerup.count) { 
if (true) return _top.lang;
 }else {
if (true) return (int) (-1);
 };
return 0;
}


// Builds a list of spelling variants for a given word, branching on its ending.
public static List _mmassage(BA ba, String _word) throws Exception{
// Expects a non-empty word, since the final-letter switch reads charAt(length - 1). The variants
// are candidate spellings that _find22 looks up in list order, using the first that exists, so
// order is priority. Example: "tomates" yields "tomate", "tomateses", "tomatese", "tomatesa",
// "tomatesas", "tomatesos", "tomata", "tomat", "tomatas", so "tomate" is tried first.
Regex.MatcherWrapper _matcher = null;
List _variants = null;
_variants = new List();
_variants.Initialize();
// "ghj" and "chj" are reduced to "gi" and "ci" before any ending is examined, so every later rule
// sees the reduced spelling.
_word = _word.replace("ghj", "gi").replace("chj", "ci");
// Words ending in "s" take only this branch; the superlative and final-letter rules below apply to
// all other words.
if (_word.endsWith("s")){
// The bare form without the final "s" is added first, giving it the highest priority.
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
_variants.Add((Object)(_word+"es"));
_variants.Add((Object)(_word+"e"));
_variants.Add((Object)(_word+"a"));
_variants.Add((Object)(_word+"as"));
_variants.Add((Object)(_word+"os"));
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
if (_word.endsWith("etes")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"a"));
 };
if (_word.endsWith("elles")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"e"));
 };
 };
 }else if(_word.endsWith("as")) { 
// Example: "tapitas" first gives "tapito" and "tapitos"; the "-itas" rule then adds the base form
// "tapa".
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
// Example: "pollitos" gives "pollita" and "pollitas"; the "-itos" rule then adds "pollo" and
// "polle".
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
// These ending checks run for every word ending in "s", after the branch above, so their variants
// come last in the list.
if (_word.endsWith("ets")) { 
if (_word.endsWith("nets")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-4))+"ns"));
 }else {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-3))+"s"));
 };
 }else {
if (_word.endsWith("ats")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"do"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"dos"));
 }else {
if (_word.endsWith("is")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"l"));
 }else {
if (_word.endsWith("ns")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"es"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"a"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ne"));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"m"));
 }else {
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
if (_matcher.Find()) { 
// An "o" or "i" ending gives stem+"o" and stem+"i", an "a" or "e" ending stem+"a" and stem+"e";
// "buonissimo" drops six letters to "buon" and yields "buono", "buoni". When this pattern matches,
// none of the rules below run.
switch (BA.switchObjectToInt(_matcher.Group((int) (1)),"o","i")) {
case 0: 
case 1: {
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
// Example: "buonissim" → "buon".
if (_matcher.Find()) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))));
 };
// Five letters are dropped, so "lentamente" gives "lenta" and "lentao"; the "e" case below adds
// more forms for it.
if (_word.endsWith("amente")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))));
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-5))+"o"));
 };
// Branch on the last character of the word
switch (BA.switchObjectToInt(BA.ObjectToString(_word.charAt((int) (_word.length()-1))),"a","z","c","x","e","o","i","l","m","n","t","u","r")) {
// The switch picks rules by the final letter, and a letter not listed gets the four vowel endings
// appended. For "a": "mela" gives "mele", "meles", "melo", "meli", "melos", "mel", plus any
// ending-specific forms below.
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
// Example: "nuez" → "nueces".
case 1: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ces"));
 break; }
// "c" and "x" share rules: "+os" and the last letter swapped for "se"; an "x" is also simply
// dropped, and "-aux" becomes "-l".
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
// Example: "bianche" gets, among the general forms, "bianca" from the "-che" rule.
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
// Example: "mangiarlo" gives "mangiar lo", "mangiare lo" and "mangiarli"; the spaced forms use
// _find22's two-part lookup.
case 5: {
if (_word.endsWith("rlo")) { 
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
// Example: "fico" gets "fichi".
if (_word.endsWith("co")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"chi"));
 }else {
if (_word.endsWith("go")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"ghi"));
 }else {
if (_word.endsWith("ao")) { 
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
// Example: "funghi" gets, after the general forms, "fungo" from the "-ghi" rule.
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
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"e ci"));
 };
 };
 };
 };
 };
 };
break; }
// A vowel before the final "l" adds "-is"; "-il" adds "-ils", and "-al" becomes "-aux", e.g.
// "cheval" → "chevaux".
case 7: {
if (_word.length()>1 && "aeou".contains(BA.ObjectToString(_word.charAt((int) (_word.length()-2))))) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"is"));
 };
if (_word.endsWith("il")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"s"));
 };
if (_word.endsWith("al")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"aux"));
 };
break; }
// Example: "atum" → "atuns".
case 8: {
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-1))+"ns"));
break; }
// Example: "jamon" gets "jamone" and "jamones".
case 9: {
if (_word.endsWith("in")) { 
_variants.Add((Object)(_word.substring((int) (0),(int) (_word.length()-2))+"o"));
 };
_variants.Add((Object)(_word+"ne"));
_variants.Add((Object)(_word+"nes"));
break; }
// Example: "poulet" gets "poulete", "pouleto", "poulets", "pouledo", "pouleda", then "poul",
// "poulette" and "poule" from the "-et" rule.
case 10: {
if (_word.endsWith("ment")) { 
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
// Example: "gateau" gets "gateao" and "gateaux".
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
// These three endings are added to every word that reaches the final-letter switch, after its own
// variants.
_variants.Add((Object)(_word+"s"));
_variants.Add((Object)(_word+"es"));
_variants.Add((Object)(_word+"ns"));
 };
 };
return _variants;
}


    /**
     * Rewrites neighbouring words in the list of hit strings, using the warn markers _prochits
     * appended and numbers. Time words (W20, W27, or times like "12:30") turn a preceding "of"
     * into "from" and a following quoted "a" into "to". Negations before W21 words, which this
     * pass treats as verbs, become "does not"/"do not", and W30 pronouns move after them. W28
     * words get "to" added or removed, or become -ing or past forms. Most markers are removed from
     * the current word here and the rest in later passes. Notes go to main._extries, and _cycle is
     * the winning language index from _langsort.
     */
    public static List _pass11(BA ba, List _wl, int _cycle) throws Exception {
        String _holdafter = "";
        String _first = "";
        for (int _i = 0; _i <= _wl.getSize() - 1; _i++) {
            String _currword = BA.ObjectToString(_wl.Get(_i));
            // Neighbours are copied once per index; writes to _i-1 or _i+1 change the list but not
            // these copies, so later checks in the same iteration see the old words unless a
            // branch updates its copy.
            String _afterword = _i < _wl.getSize() - 1 ? BA.ObjectToString(_wl.Get(_i + 1)) : "";
            String _beforeword = _i > 0 ? BA.ObjectToString(_wl.Get(_i - 1)) : "";
            String _twobefore = _i > 1 ? BA.ObjectToString(_wl.Get(_i - 2)) : "";
            int _dtype = _isnumeric(ba, _currword);
            if (_currword.contains("W20") || _currword.contains("W27") || _dtype == 2) {
                // Only the exact string "HW20" changes the word two places back: "of" becomes
                // "from", and "at" or a quoted "a" becomes "to/until".
                if (_currword.compareTo("HW20") == 0) {
                    if (_twobefore.compareTo("of") == 0) {
                        _wl.Set(_i - 2, "from");
                    } else if (_twobefore.compareTo("at") == 0 || _twobefore.startsWith("\"a\"")) {
                        _wl.Set(_i - 2, "to/until");
                    }
                } else if (_beforeword.compareTo("") != 0) {
                    // Example: ["of","12:30W20","\"a\"","14:00"] becomes
                    // ["from","12:30","to","14:00"]; without the quoted "a", "of" still becomes
                    // "from" when the word two back is not a number.
                    if (_beforeword.startsWith("of") && !_beforeword.startsWith("of the")) {
                        if (_currword.contains("W27")) {
                            _wl.Set(_i - 1, "from");
                        } else if (_currword.contains("W20")) {
                            if (_afterword.compareTo("\"a\"") == 0) {
                                _wl.Set(_i - 1, "from");
                                _wl.Set(_i + 1, "to");
                            } else if (_isnumeric(ba, _twobefore) == 0) {
                                _wl.Set(_i - 1, "from");
                            }
                        } else if (_beforeword.compareTo("of") == 0) {
                            // Reached for a bare time after exactly "of": "of" becomes "from" and
                            // a following quoted "a" becomes "to/until".
                            _wl.Set(_i - 1, "from");
                            if (_afterword.compareTo("\"a\"") == 0) {
                                _wl.Set(_i + 1, "to/until");
                            }
                        }
                    } else if (_beforeword.compareTo("the") == 0) {
                        _wl.Set(_i - 1, "to");
                    } else if (_beforeword.compareTo("from") == 0 || _beforeword.compareTo("of") == 0) {
                        if (_afterword.compareTo("\"a\"") == 0) {
                            _wl.Set(_i - 1, "from");
                            _wl.Set(_i + 1, "to/until");
                        }
                    } else if (_beforeword.compareTo("more than") == 0) {
                        _wl.Set(_i - 1, "month of");
                    }
                } else {
                    Common.LogImpl("63604579", "we didn't appear to match any tests...", 0);
                }
                // Both time markers are removed from the word itself whichever branch ran above.
                _wl.Set(_i, _currword.replace("W20", "").replace("W27", ""));
            } else if (_currword.contains("ALA~")) {
                // This is the "~" item from _prepare's "a la" placeholders: before a number or W20
                // word it reads "to/until", before a "??" word it is shown as "a la", otherwise
                // the marker is just dropped.
                if (_isnumeric(ba, _afterword) > 0 || _afterword.contains("W20")) {
                    _wl.Set(_i, "to/until");
                } else if (_afterword.contains("??")) {
                    _wl.Set(_i, "\"<i>a la</i>\"");
                } else {
                    _wl.Set(_i, _currword.replace("ALA~", ""));
                }
            } else if (_currword.startsWith("our")) {
                // An "@" marker after "our" is removed so _pass4 does not move that word in front
                // of "our".
                if (_afterword.compareTo("") != 0) {
                    _afterword = _afterword.replace("@", "");
                    _wl.Set(_i + 1, _afterword);
                }
            } else if (_currword.compareTo("u") == 0) {
                // A lone "u" before a word starting "o" or "ho" becomes "or"; otherwise it becomes
                // "the" when the winning language index is 2.
                if (_afterword.startsWith("o") || _afterword.startsWith("ho")) {
                    _wl.Set(_i, "or");
                } else if (_cycle == 2) {
                    _wl.Set(_i, "the");
                }
            } else if (_currword.contains("W31")) {
                // A W31 word turns a preceding "is…" into "has…" and "are…" into "have…", keeping
                // the rest, e.g. "are made" → "have made".
                String _word = _currword.replace("W31", "");
                if (_beforeword.startsWith("is")) {
                    _wl.Set(_i - 1, "has" + _beforeword.substring(2));
                } else if (_beforeword.startsWith("are")) {
                    _wl.Set(_i - 1, "have" + _beforeword.substring(3));
                }
                _wl.Set(_i, _word);
            } else if (_currword.contains("W21")) {
                String _word = _currword.replace("W21", "");
                _wl.Set(_i, _word);
                // An "@" word right after the verb loses its marker unless the "@" is at its
                // start, so _pass4 does not move it in front of the verb.
                if (_afterword.contains("@") && !_afterword.startsWith("@")) {
                    _afterword = _afterword.replace("@", "");
                    _wl.Set(_i + 1, _afterword);
                }
                // A W30 pronoun placed by _prescan, or a "teaM…" word read as "you", swaps places
                // with the verb, e.g. ["itW30","eat"] → ["eat","itW30"]; the local copies are
                // swapped too. _pass4 removes the W30 later.
                if (_beforeword.contains("W30") || _beforeword.startsWith("teaM")) {
                    if (_beforeword.startsWith("teaM")) {
                        _beforeword = "you";
                    }
                    // swap the word with the one before it
                    _wl.Set(_i - 1, _word);
                    _wl.Set(_i, _beforeword);
                    String _swap = _beforeword;
                    _beforeword = _word;
                    _word = _swap;
                } else if (_beforeword.startsWith("like")) {
                    _wl.Set(_i - 1, "how");
                    _beforeword = "how";
                } else if (_beforeword.compareTo("you") == 0 && _word.compareTo("is") == 0) {
                    _wl.Set(_i, "are");
                    _word = "are";
                } else if (_beforeword.startsWith("thing")) {
                    _wl.Set(_i - 1, "what");
                    _beforeword = "what";
                } else if (_beforeword.compareTo("in") == 0) {
                    // With "in" before the verb and cycle 0 or 1, ["in","eat"] becomes
                    // ["eat","some"].
                    if (_cycle == 0 || _cycle == 1) {
                        _wl.Set(_i - 1, _word);
                        _wl.Set(_i, "some");
                        _beforeword = _word;
                        _word = "some";
                    }
                } else if (_beforeword.compareTo("<i>ne</i>") == 0 && _cycle == 1) {
                    _wl.Set(_i - 1, _word);
                    _wl.Set(_i, "some");
                    _beforeword = _word;
                    _word = "some";
                } else if (_beforeword.startsWith("noM") || _beforeword.compareTo("not") == 0 || ((_beforeword.compareTo("<i>ne</i>") == 0 && _cycle == 1) || _beforeword.compareTo("\"not\"") == 0 || _beforeword.startsWith("\"no\""))) {
                    // the word before negates this verb
                    String _part2 = "is";
                    // Examples: "not" + "we eat" → "we do not" + "eat"; "not" + "will go" → "will
                    // not" + "go"; "not" + "eats" → "does not" + "eat"; "not" + "is" → "is" +
                    // "not"; other verbs just get "do not" in place of the negating word.
                    Regex.MatcherWrapper _pronoun = Regex.Matcher("^(we|he|she|you|they|it) (.+)$", _word);
                    if (_pronoun.Find()) {
                        if (_pronoun.Group(1).compareTo("we") == 0 || _pronoun.Group(1).compareTo("you") == 0 || _pronoun.Group(1).compareTo("they") == 0) {
                            _part2 = _pronoun.Group(1) + " do not";
                            _word = _pronoun.Group(2);
                        } else {
                            _part2 = _pronoun.Group(1) + " does not";
                            _word = _pronoun.Group(2);
                        }
                        _wl.Set(_i - 1, _part2);
                        _wl.Set(_i, _word);
                    } else if (_word.startsWith("will ")) {
                        _part2 = "will not";
                        _word = _word.replace("will ", "");
                        _wl.Set(_i - 1, "will not");
                        _wl.Set(_i, _word);
                    } else if (_word.endsWith("s") || _word.endsWith("es")) {
                        if (_word.compareTo("is") == 0) {
                            _word = "not";
                            _wl.Set(_i - 1, "is");
                            _wl.Set(_i, "not");
                        } else {
                            _part2 = "does not";
                            _wl.Set(_i - 1, "does not");
                            if (_word.endsWith("s")) {
                                _word = _word.substring(0, _word.length() - 1);
                            } else {
                                _word = _word.substring(0, _word.length() - 2);
                            }
                            _wl.Set(_i, _word);
                        }
                    } else {
                        _part2 = "do not";
                        _wl.Set(_i - 1, "do not");
                    }
                    // A following "not" is blanked because the negation is already expressed, and
                    // "plus" becomes "anymore (or no longer)".
                    if (_afterword.compareTo("not") == 0 || _afterword.compareTo("plus") == 0) {
                        _afterword = _afterword.compareTo("not") == 0 ? "" : "anymore (or no longer)";
                        _wl.Set(_i + 1, _afterword);
                    }
                    if (mostCurrent._main._extries.getLength() == 0) {
                        main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                        main._extries.Append("for \"" + _word + "\"").Append(":<br>");
                    }
                    if (_beforeword.contains("MM")) {
                        _beforeword = _beforeword.substring(0, _beforeword.indexOf("M")).replace("\"", "");
                    }
                    main._extries.Append("<font color='yellow' size='2'>");
                    main._extries.Append("i think they are negating a verb here with");
                    main._extries.Append("\"" + _beforeword + "\"").Append(".");
                    main._extries.Append("i hope it makes sense.  english is not so easy for me, a humble donkey");
                    main._extries.Append("</font><br>");
                    _beforeword = _part2;
                }
                if (_word.contains("know")) {
                    if (_afterword.contains("W28")) {
                        _word = _word + " how";
                        _wl.Set(_i, _word);
                    } else if (_afterword.compareTo("on") == 0 || _afterword.compareTo("around") == 0) {
                        _wl.Set(_i + 1, "about");
                    }
                }
                if (_beforeword.startsWith("\"nous") || _beforeword.compareTo("you") == 0) {
                    String _pronounmsg = "you can be a subject or an object pronoun.";
                    String _subject = "you";
                    String _object = "you";
                    if (_beforeword.contains("nous")) {
                        _pronounmsg = "\"nous\" can be a subject or an object pronoun.";
                        _subject = "we";
                        _object = "us";
                    }
                    if (mostCurrent._main._extries.getLength() == 0) {
                        main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                        main._extries.Append("for \"" + _beforeword + "\"").Append(":<br>");
                    }
                    main._extries.Append("<font color='yellow' size='2'>");
                    main._extries.Append(_pronounmsg);
                    main._extries.Append(" if \"" + _subject + " " + _word + "\" doesn't sound right,");
                    main._extries.Append("try: \"" + _word + " " + _object + "\"<br>");
                    main._extries.Append("i hope this makes sense.  english is not so easy for me, a humble donkey");
                    main._extries.Append("</font><br>");
                }
            } else if (_currword.contains("W28")) {
                String _word = _currword.replace("W28", "");
                if (_beforeword.compareTo("\"a\"") == 0) {
                    Regex.MatcherWrapper _go = Regex.Matcher("^(goes|go)", _twobefore);
                    if (_go.Find()) {
                        if (_go.Group(1).compareTo("goes") == 0) {
                            _wl.Set(_i - 2, "is going");
                            _wl.Set(_i - 1, "to");
                        } else {
                            _wl.Set(_i - 2, "are going");
                            _wl.Set(_i - 1, "to");
                        }
                        _beforeword = "to";
                    }
                } else {
                    Regex.MatcherWrapper _go = Regex.Matcher("^(goes|go)", _beforeword);
                    if (_go.Find()) {
                        if (_go.Group(1).compareTo("goes") == 0) {
                            _beforeword = "is going to";
                            _wl.Set(_i - 1, "is going to");
                        } else {
                            _beforeword = "are going to";
                            _wl.Set(_i - 1, "are going to");
                        }
                    }
                }
                if (!_word.startsWith("to ")) {
                    _word = "to " + _word;
                    _wl.Set(_i, _word);
                }
                if (Regex.Matcher("^(please|can|(we|you) can)$", _beforeword).Find()
                        || Regex.Matcher("^(perch|pot)", _beforeword).Find()) {
                    _word = _word.replace("to ", "");
                    _wl.Set(_i, _word);
                    if (_beforeword.startsWith("pot")) {
                        _wl.Set(_i - 1, "can");
                    } else if (_beforeword.startsWith("perch")) {
                        _wl.Set(_i - 1, "why");
                    }
                } else if (Regex.Matcher("^(before|after|instead of|enjoy|beyond|without|permits?)$", _beforeword).Find()
                        || Regex.Matcher(" (known for|like|about)$", _beforeword).Find()) {
                    // build the -ing form of the first word
                    String _bare = _word.replace("to ", "");
                    _wl.Set(_i, _bare);
                    if (_bare.contains(" ")) {
                        _first = _bare.substring(0, _bare.indexOf(" "));
                    } else {
                        _first = _bare;
                    }
                    if (_first.endsWith("e") && _first.compareTo("be") != 0) {
                        _holdafter = _first.substring(0, _first.length() - 1) + "ing";
                    } else if (_first.endsWith("et")) {
                        _holdafter = _first + "ting";
                    } else if (_first.endsWith("ip")) {
                        _holdafter = _first + "ping";
                    } else if (_first.endsWith("in")) {
                        _holdafter = _first + "ning";
                    } else {
                        _holdafter = _first + "ing";
                    }
                    String _gerund;
                    if (_first.length() > 0) {
                        _gerund = _bare.replace(_first, _holdafter);
                    } else {
                        _gerund = _holdafter;
                    }
                    _wl.Set(_i, _gerund);
                    if (mostCurrent._main._extries.getLength() == 0) {
                        main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                    }
                    main._extries.Append("<font color='yellow' size='2'>");
                    main._extries.Append("\"" + _word + "\"");
                    main._extries.Append(" is a verb form which changes when preceded by certain expressions. ");
                    main._extries.Append("i hope i spelled ").Append("\"" + _holdafter + "\"").Append(" right.");
                    main._extries.Append("</font><br>");
                    _word = _gerund;
                } else if (Regex.Matcher("^(tired of)", _beforeword).Find()) {
                    // build the -ing form of the first word
                    String _bare = _word.replace("to ", "");
                    _wl.Set(_i, _bare);
                    if (_bare.contains(" ")) {
                        _first = _bare.substring(0, _bare.indexOf(" "));
                    } else {
                        _first = _bare;
                    }
                    if (_first.endsWith("e") && _first.compareTo("be") != 0) {
                        _holdafter = _first.substring(0, _first.length() - 1) + "ing";
                    } else if (_first.endsWith("et")) {
                        _holdafter = _first + "ting";
                    } else if (_first.endsWith("ip")) {
                        _holdafter = _first + "ping";
                    } else if (_first.endsWith("in")) {
                        _holdafter = _first + "ning";
                    } else {
                        _holdafter = _first + "ing";
                    }
                    String _gerund;
                    if (_first.length() > 0) {
                        _gerund = _bare.replace(_first, _holdafter);
                    } else {
                        _gerund = _holdafter;
                    }
                    _wl.Set(_i, _gerund);
                    if (mostCurrent._main._extries.getLength() == 0) {
                        main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                    }
                    main._extries.Append("<font color='yellow' size='2'>");
                    main._extries.Append("\"" + _word + "\"");
                    main._extries.Append(" is a verb form which changes when preceded by certain expressions. ");
                    main._extries.Append("i hope i spelled ").Append("\"" + _holdafter + "\"").Append(" right.");
                    main._extries.Append("</font><br>");
                    _word = _gerund;
                } else if (_beforeword.contains("know")) {
                    if (!_beforeword.contains("known")) {
                        _beforeword = _beforeword + " (how)";
                        _wl.Set(_i - 1, _beforeword);
                        if (!_word.startsWith("to ")) {
                            _word = "to " + _word;
                            _wl.Set(_i, _word);
                        }
                    }
                } else if (Regex.Matcher("ha(s|ve) just", _beforeword).Find()) {
                    String _pastform;
                    if (_word.contains("see")) {
                        _pastform = "seen";
                        _wl.Set(_i, "seen");
                    } else if (_word.contains("arrive")) {
                        _pastform = "arrived";
                        _wl.Set(_i, "arrived");
                    } else if (_word.compareTo("be") == 0 || _word.startsWith("to be")) {
                        _pastform = "been";
                        _wl.Set(_i, "been");
                    } else {
                        _pastform = _word;
                    }
                    if (mostCurrent._main._extries.getLength() == 0) {
                        main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                    }
                    main._extries.Append("<font color='yellow' size='2'>");
                    main._extries.Append("\"" + _word + "\"");
                    main._extries.Append(" is a verb form which changes to the past tense when preceded by certain expressions. ");
                    main._extries.Append("i only know a couple...");
                    main._extries.Append("</font><br>");
                    _word = _pastform;
                } else if (_beforeword.compareTo("in") == 0) {
                    if (_cycle == 0 || _cycle == 1) {
                        _wl.Set(_i - 1, _word);
                        _wl.Set(_i, "some (of it)");
                        _beforeword = _word;
                        _word = "some (of it)";
                    }
                } else if (Regex.Matcher("(hill|coast|the coast of)", _beforeword).Find()) {
                    _beforeword = "is difficult";
                    _wl.Set(_i - 1, "is difficult");
                }
                if (_afterword.contains("@")) {
                    if (!_afterword.startsWith("@")) {
                        _afterword = _afterword.replace("@", "");
                        _wl.Set(_i + 1, _afterword);
                    }
                } else if (_afterword.compareTo("<i>ne</i>") == 0) {
                    _afterword = "some";
                    _wl.Set(_i + 1, "some");
                }
                if (_beforeword.startsWith("for") || _beforeword.startsWith("\"pe") || _beforeword.startsWith("\"a\"") || _beforeword.compareTo("of") == 0) {
                    if (_word.startsWith("to")) {
                        _wl.Set(_i - 1, "");
                    } else if (!_word.endsWith("ing")) {
                        _wl.Set(_i - 1, "to");
                    }
                } else if (_beforeword.startsWith("como") || _beforeword.startsWith("like")) {
                    _beforeword = "how";
                    _wl.Set(_i - 1, "how");
                }
                if (Regex.Matcher("^(where|when|how|not |one|or)", _beforeword).Find() && !_word.startsWith("to ")) {
                    _wl.Set(_i, "to " + _word);
                }
                if (_beforeword.startsWith("\"nous") || _beforeword.compareTo("you") == 0 || _beforeword.startsWith("well")) {
                    if (_beforeword.contains("nous")) {
                        _beforeword = "us (to us)";
                    }
                    _wl.Set(_i - 1, _word);
                    _wl.Set(_i, _beforeword);
                    _word = _beforeword;
                }
                if (_word.compareTo("know") == 0) {
                    if (_afterword.contains("W28")) {
                        _wl.Set(_i, _word + " how");
                    }
                }
            } else {
                if (_currword.contains("W24") && !_afterword.contains("@")) {
                    _wl.Set(_i, _currword.replace("W24", ""));
                } else if (_currword.contains("W26")) {
                    if (_beforeword.compareTo("of") == 0 || _beforeword.startsWith("cub") || _beforeword.startsWith("some") || _beforeword.contains("due")) {
                        _wl.Set(_i - 1, "from");
                    } else if (_beforeword.startsWith("\"a\"")) {
                        _wl.Set(_i - 1, "in");
                        if (mostCurrent._main._extries.getLength() == 0) {
                            main._extries.Append("<center>** possibly helpful hint: **").Append("</center><br>");
                            main._extries.Append("for \"" + _beforeword + "\"").Append(":<br>");
                        }
                        main._extries.Append("<font color='yellow' size='2'>");
                        main._extries.Append(_beforeword).Append(" followed by a location can mean in or to ");
                        main._extries.Append("eg, <i>a roma</i> - <b>in</b> rome or <b>to</b> rome.");
                        main._extries.Append(" on a menu, <b>in</b> would be my choice.").Append("<br>");
                        main._extries.Append("</font><br>");
                    } else if (_beforeword.startsWith("with")) {
                        _wl.Set(_i - 1, "in");
                    }
                    if (_afterword.contains("@")) {
                        _wl.Set(_i + 1, _afterword.replace("@", ""));
                    }
                    _wl.Set(_i, _currword.replace("W26", ""));
                } else if (_currword.contains("W27") && _beforeword.compareTo("of") == 0) {
                    _wl.Set(_i - 1, "from");
                    if (_afterword.startsWith("\"a\"")) {
                        _wl.Set(_i + 1, "to");
                    }
                    _wl.Set(_i, _currword.replace("W27", ""));
                } else if (_currword.contains("W29")) {
                    if (_afterword.contains("@")) {
                        String _flesh = "with " + _afterword.replace("@", "") + " flesh (paste/texture)";
                        _wl.Set(_i + 1, "");
                        _wl.Set(_i, _flesh);
                    }
                } else if (_isnumeric(ba, _currword) > 0) {
                    if (_beforeword.startsWith("to/until")) {
                        if (Regex.Matcher("^(chee|spic|pep|pim|berr|choc)", _afterword).Find()) {
                            _wl.Set(_i - 1, "with/in");
                        }
                    } else if (_afterword.startsWith("for/by")) {
                        _wl.Set(_i + 1, "people");
                    } else if (_isnumeric(ba, _currword) == 1) {
                        if (_beforeword.compareTo("\"a\"") == 0) {
                            _wl.Set(_i - 1, "at");
                        } else if (_beforeword.compareTo("at") == 0) {
                            if (_i > 1 && _isnumeric(ba, BA.ObjectToString(_wl.Get(_i - 2))) == 1) {
                                _wl.Set(_i - 1, "to");
                            }
                        } else if (_beforeword.endsWith(" by")) {
                            _wl.Set(_i - 1, _beforeword.replace(" by", " at"));
                        } else if (_beforeword.compareTo("near") == 0) {
                            _wl.Set(_i - 1, "around");
                        } else if (_beforeword.startsWith("cubes")) {
                            _wl.Set(_i - 1, "since");
                        } else if (_beforeword.equals("from")) {
                            // numbers in this range are taken for years
                            if (_isgnumber(ba, _currword) && Double.parseDouble(_currword) > 1699.0d && Double.parseDouble(_currword) < 2050.0d) {
                                if (mostCurrent._main._extries.getLength() == 0) {
                                    main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                                    main._extries.Append("for \"" + _currword + "\"").Append(":<br>");
                                }
                                main._extries.Append("<font color='yellow' size='2'>");
                                main._extries.Append("assuming ").Append(_currword).Append(" is a date, ");
                                main._extries.Append(_dalmsg).Append(_currword).Append(".<br>");
                                main._extries.Append("</font><br>");
                            }
                        } else if (_afterword.compareTo("eme") == 0) {
                            // ordinal suffix
                            if (Double.parseDouble(_currword) > 3.0d && Double.parseDouble(_currword) < 21.0d) {
                                _wl.Set(_i + 1, "th");
                            } else if (_currword.endsWith("1")) {
                                _wl.Set(_i + 1, "st");
                            } else if (_currword.endsWith("2")) {
                                _wl.Set(_i + 1, "nd");
                            } else if (_currword.endsWith("3")) {
                                _wl.Set(_i + 1, "rd");
                            } else {
                                _wl.Set(_i + 1, "th");
                            }
                        } else if (_afterword.contains("@")) {
                            _wl.Set(_i + 1, _afterword.replace("@", ""));
                        }
                    }
                } else {
                    if (Regex.Matcher("^'(\\d\\d)$", _currword).Find() && _beforeword.compareTo("years") == 0) {
                        _wl.Set(_i - 1, "the " + _currword.substring(1) + "'s");
                        _wl.Set(_i, "");
                    }
                }
            }
        }
        return _wl;
    }

public static List  _pass2(BA ba,List _wordlist,int _whichmeaning) throws Exception{
for (int _i = 0;_i < _wordlist.getSize();_i++) {
String _newword = BA.ObjectToString(_wordlist.Get(_i));
boolean _capital = _newword.contains("^^");
int _pos = _newword.indexOf("MMM");
if (_pos>-1) { 
_pos = _pos+3;
// digits following "MMM" identify the multi-meaning entry
String _nums = _regexreplace(ba,"\\D+",_newword.substring(_pos),"");
String _culprit = _nums.length()>0 ? _regexreplace(ba,"MMM\\d+",_newword,"") : _regexreplace(ba,"MMM",_newword,"");
if (_whichmeaning>-1) { 
String _meanings = BA.ObjectToString(_multiples.GetDefault(_nums,""));
if (_meanings.compareTo("")!=0) { 
String _meaning;
try {
_meaning = Common.Regex.Split(",",_meanings)[_whichmeaning];
} 
catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("63670050",Common.LastException(ba).getMessage(),0);
_meaning = "";
};
// "~" keeps the word without its marker
if (_meaning.compareTo("~")!=0) { 
// a trailing "!" asks for "of" to follow the word
if (_meaning.endsWith("!")) { 
_meaning = _meaning.replace("!","");
_wordlist.InsertAt(_i+1,"of");
 };
_culprit = _capital ? _meaning+"^^" : _meaning;
 };
 };
 };
_wordlist.Set(_i,_culprit);
 };
}
return _wordlist;
}
public static List  _pass22(BA ba,List _wordlist,int _whichmeaning) throws Exception{
for (int _i = 0;_i < _wordlist.getSize();_i++) {
String _newword = BA.ObjectToString(_wordlist.Get(_i));
boolean _capital = _newword.contains("^^");
int _pos = _newword.indexOf("MMM");
if (_pos>-1) { 
_pos = _pos+3;
// digits following "MMM" identify the multi-meaning entry
String _nums = _regexreplace(ba,"\\D+",_newword.substring(_pos),"");
String _culprit = _nums.length()>0 ? _regexreplace(ba,"MMM\\d+",_newword,"") : _regexreplace(ba,"MMM",_newword,"");
if (_whichmeaning>-1) { 
_multirs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_multisql.ExecQuery2("SELECT meanings FROM multis WHERE id = ?",new String[]{_nums}));
String _meanings = "";
int _k = 0;
while (_multirs.NextRow()) {
_k = _k+1;
byte[] _blob = _multirs.GetBlob("meanings");
_meanings = Common.BytesToString(_blob,0,_blob.length,"Windows-1252");
 };
_multirs.Close();
if (_k>0) { 
String _meaning;
try {
_meaning = Common.Regex.Split(",",_meanings)[_whichmeaning];
} 
catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("63735600",Common.LastException(ba).getMessage(),0);
_meaning = "";
};
// "~" keeps the word without its marker
if (_meaning.compareTo("~")!=0) { 
// a trailing "!" asks for "of" to follow the word
if (_meaning.endsWith("!")) { 
_meaning = _meaning.replace("!","");
_wordlist.InsertAt(_i+1,"of");
 };
_culprit = _capital ? _meaning+"^^" : _meaning;
 };
 };
 };
_wordlist.Set(_i,_culprit);
 };
}
return _wordlist;
}
public static List  _pass3(BA ba,List _wordlist) throws Exception{
String _nw = "";
String _ww = "";
String _yy = "";
String _zz = "";
// two "@" words, possibly joined by and/or, lose their markers
{
final int limit4 = _wordlist.getSize()-1;
for (int _i = 0;_i <= limit4 ;_i++) {
if (_i<_wordlist.getSize()-2) { 
_ww = BA.ObjectToString(_wordlist.Get(_i));
if (_ww.contains("@") && !_ww.startsWith("@")) { 
_nw = BA.ObjectToString(_wordlist.Get(_i+1));
if (_nw.startsWith("and") || _nw.startsWith("and/") || _nw.startsWith("or")) { 
_nw = BA.ObjectToString(_wordlist.Get(_i+2));
if (_nw.contains("@") && !_nw.startsWith("@")) { 
_wordlist.Set(_i,_ww.replace("@",""));
_wordlist.Set(_i+2,_nw.replace("@",""));
 };
 }
else {
if (_nw.contains("@")) { 
_wordlist.Set(_i,_ww.replace("@",""));
_wordlist.Set(_i+1,_nw.replace("@",""));
 };
 };
 };
 };
 }
};
// "xxx @these @corner" becomes "corner these xxx"
{
final int limit23 = _wordlist.getSize()-3;
for (int _i = 0;_i <= limit23 ;_i++) {
_ww = BA.ObjectToString(_wordlist.Get(_i));
if (!_ww.contains("@")) { 
_nw = BA.ObjectToString(_wordlist.Get(_i+1));
if (_nw.contains("@")) { 
String _third = BA.ObjectToString(_wordlist.Get(_i+2));
if (_third.contains("@")) { 
_yy = _third.replace("@","");
_zz = _nw.replace("@","");
_wordlist.Set(_i,_yy);
_wordlist.Set(_i+1,_zz);
_wordlist.Set(_i+2,_ww);
 };
 };
 };
 }
};
return _wordlist;
}
public static String[]  _pass4(BA ba,List _wordlist) throws Exception{
String[] _myarray = new String[_wordlist.getSize()];
Arrays.fill(_myarray,"");
Regex.MatcherWrapper _m = new Regex.MatcherWrapper();
Regex.MatcherWrapper _z = new Regex.MatcherWrapper();
// set when a "5" prefix asks the next word to be marked with "@"
boolean _marknext = false;
{
final int limit5 = _wordlist.getSize()-1;
for (int _i = 0;_i <= limit5 ;_i++) {
_myarray[_i] = BA.ObjectToString(_wordlist.Get(_i));
_myarray[_i] = _regexreplaceall(ba,"W[23]\\d",_myarray[_i],"");
_myarray[_i] = Common.Regex.Replace("(\\d)~(\\d)",_myarray[_i],"$1,$2");
boolean _addcomm = false;
if (_myarray[_i].contains("COMMA")) { 
_myarray[_i] = _myarray[_i].replace("COMMA","");
_addcomm = true;
 };
// numbers mixed with text and a decimal point are left as they are
if (Common.Regex.Matcher("^\\d",_myarray[_i]).Find() && Common.Regex.Matcher("\\D",_myarray[_i]).Find() && Common.Regex.Matcher("\\d\\.",_myarray[_i]).Find()) { 
if (_addcomm) { 
_myarray[_i] = _myarray[_i]+"COMMA";};
continue;
 }
if (_i>0 && _i<_wordlist.getSize()-1 && _myarray[_i].startsWith("degre")) { 
int _iwas = _i-1;
String _prev = BA.ObjectToString(_wordlist.Get(_iwas));
if (_prev.compareTo("1")==0 || _prev.compareTo("i")==0) { 
_myarray[_i] = "first";
_myarray[_iwas] = "";
 }
else if(_prev.compareTo("2")==0 || _prev.compareTo("ii")==0) { 
_myarray[_i] = "second";
_myarray[_iwas] = "";
 }
else if(_prev.compareTo("3")==0 || _prev.compareTo("iii")==0) { 
_myarray[_i] = "third";
_myarray[_iwas] = "";
 };
 }
else {
if (_marknext) { 
if (!_myarray[_i].contains("@")) { 
if (_myarray[_i].contains("^^")) { 
_myarray[_i] = _myarray[_i].replace("^^","@^^");
 }
else {
_myarray[_i] = _myarray[_i]+"@";
 };
 };
_marknext = false;
 };
if (_myarray[_i].startsWith("`")) { 
_myarray[_i] = _myarray[_i].substring(1);
 }
else {
_m = Common.Regex.Matcher("^([56])[a-zA-Z\"<]",_myarray[_i]);
if (_m.Find()) { 
String _prefix = _m.Group(1);
_myarray[_i] = _myarray[_i].substring(1);
switch (BA.switchObjectToInt(_prefix,"5","6")) {
case 0: {
if (_i<_wordlist.getSize()-1) { 
_marknext = true;};
 break; }
case 1: {
if (_i<_wordlist.getSize()-1) { 
String _next = BA.ObjectToString(_wordlist.Get(_i+1));
if (_next.compareTo("of")==0 || _next.compareTo("from")==0) { 
_wordlist.Set(_i+1,"with");
 };
 };
 break; }
}
;
 };
 };
boolean _capital = _myarray[_i].contains("^^");
if (!_myarray[_i].startsWith("@")) { 
_m = Common.Regex.Matcher("(@.*)",_myarray[_i]);
if (_m.Find()) { 
_myarray[_i] = _myarray[_i].replace(_m.Group(1),"");
if (_capital) { 
_myarray[_i] = _myarray[_i]+"<font color='yellow'><sup>*</sup></font>";
 };
if (_i>0) { 
int _iwas = _i-1;
// index of the opening quote when the previous word closes a quotation
int _quotestart = -1;
// set when the word must not be moved before the previous one
boolean _continue = true;
if (!Common.Regex.Matcher("\"a\"",_myarray[_iwas]).Find() && !Common.Regex.Matcher("(for/by| with)",_myarray[_iwas]).Find()) { 
if (_myarray[_iwas].contains("W24")) { 
_myarray[_iwas] = _myarray[_iwas].replace("W24","");
 }
else if(!Common.Regex.Matcher("^(and|are|as|but|for|from|g|has|have|how|in|is|its|like|many|more|much|not|of|on|or|our|over|so|the|then|under|very|with|without|:|\\/|a|\\(|\\))$",_myarray[_iwas]).Find() && !_myarray[_iwas].endsWith(" of") && !_myarray[_iwas].endsWith("ly")) { 
if (_myarray[_iwas].compareTo("\"")==0) { 
for (int _q = _i-2;_q > -1;_q--) {
if (_myarray[_q].compareTo("\"")==0) { 
Common.LogImpl("63866761","found opening quote at word "+BA.NumberToString(_q),0);
_quotestart = _q;
_continue = false;
break;
 };
 }
 }
else {
_continue = false;
 };
 };
 };
if (_myarray[_iwas].endsWith(",")) { 
_continue = true;
 };
if (!_continue) { 
if (_myarray[_iwas].contains(" ")) { 
_z = new Regex.MatcherWrapper();
String[] _splito = Common.Regex.Split(" ",_myarray[_iwas]);
if (Common.Regex.Matcher("^(in|with|to|a)$",_splito[0]).Find()) { 
_myarray[_iwas] = _splito[0]+" "+_myarray[_i];
StringBuilderWrapper _nb = new StringBuilderWrapper();
_nb.Initialize();
{
final int limit77 = _splito.length-1;
for (int _k = 1;_k <= limit77 ;_k++) {
if (_nb.getLength()>0) { 
_nb.Append(" ");};
_nb.Append(_splito[_k]);
 }
};
_myarray[_i] = _nb.ToString();
 }
else {
_myarray[_i] = _myarray[_i]+" "+_myarray[_iwas];
_myarray[_iwas] = "";
 };
 }
else if(_quotestart>-1) { 
// move the word in front of the whole quotation
for (int _k = _i;_k > _quotestart;_k--) {
String _temp = _myarray[_k];
_myarray[_k] = _myarray[_k-1];
_myarray[_k-1] = _temp;
 }
 }
else {
String _temp = _myarray[_i];
_myarray[_i] = _myarray[_iwas];
_myarray[_iwas] = _temp;
 };
 };
 }
else if(_i<_wordlist.getSize()-1) { 
String _nextword = BA.ObjectToString(_wordlist.Get(_i+1));
_z = Common.Regex.Matcher("(@.*)",_nextword);
if (_z.Find()) { 
_wordlist.Set(_i+1,_nextword.replace(_z.Group(1),""));
 };
 };
 }
else if(_capital) { 
_myarray[_i] = _myarray[_i].replace("^^","<font color='yellow'><sup>*</sup></font>");
 };
 };
 };
if (_addcomm) { 
_myarray[_i] = _myarray[_i]+"COMMA";};
 }
};
return _myarray;
}
public static String[]  _pass5(BA ba,String[] _warray) throws Exception{
Regex.MatcherWrapper _m = new Regex.MatcherWrapper();
{
final int limit5 = _warray.length-1;
for (int _i = 0;_i <= limit5 ;_i++) {
if (_warray[_i].compareTo("")!=0) { 
_warray[_i] = _regexreplace(ba,"W\\d\\d",_warray[_i],"");
if (_warray[_i].compareTo("a")==0) { 
if (_i<_warray.length-1) { 
_warray[_i+1] = _regexreplace(ba,"^an? ",_warray[_i+1],"");
if (Common.Regex.Matcher("^\"?[aeiou]",_warray[_i+1]).Find() && !_warray[_i+1].startsWith("one ")) { 
_warray[_i] = "an";
 };
 };
 }
else if(_i>0 && _warray[_i].contains("??") && _warray[_i-1].compareTo("with")==0) { 
_m = Common.Regex.Matcher("\"(.+?)\\?\\?",_warray[_i]);
if (_m.Find()) { 
if (Common.Regex.Matcher(Pattern.quote(" alla "+_m.Group(1)),mostCurrent._main._orgquery).Find()) {
_warray[_i-1] = "\u00e0 la (or with)";}
else if(Common.Regex.Matcher(Pattern.quote(" a la "+_m.Group(1)),mostCurrent._main._orgquery).Find()) { 
_warray[_i-1] = "a la (or with)";};
 };
 }
else if(_warray[_i].contains("euro") && _i>0 && _warray[_i-1].contains("price?")) { 
// remove the euro
_warray[_i] = "";
break;
 };
if (_i==_warray.length-1 && _warray[_i].contains("COMMA")) { 
_warray[_i] = _warray[_i].replace("COMMA",",");
 };
 };
 }
};
// attach each lone quote to the word it opens or closes
int _quotecount = 0;
{
final int limit24 = _warray.length-1;
for (int _l = 0;_l <= limit24 ;_l++) {
if (_warray[_l].compareTo("")!=0 && (_warray[_l].compareTo(BA.ObjectToString(Common.Chr(34)))==0 || _warray[_l].compareTo("\",")==0)) { 
if (_quotecount%2==0) { 
if (_l<_warray.length-1) { 
for (int _n = _l+1;_n < _warray.length;_n++) {
if (_warray[_n].length()>0) { 
_warray[_n] = _warray[_l]+_warray[_n];
break;
 };
 }
_warray[_l] = "";
 }
else {
Common.LogImpl("63932239","there is no next word.  we just keep the quote, i guess",0);
 };
 }
else if (_l>0) { 
for (int _n = _l-1;_n > -1;_n--) {
if (_warray[_n].length()>0) { 
_warray[_n] = _warray[_n]+_warray[_l];
break;
 };
 }
_warray[_l] = "";
 }
else {
Common.LogImpl("63932255","there is no preceding word.   we just keep the quote, i guess",0);
 };
_quotecount = _quotecount+1;
 };
 }
};
return _warray;
}



	public static String _postmassage(BA ba, StringBuilderWrapper in) throws Exception {
		String s = in.ToString();
		String ouput = "";
		_doublequote = BA.ObjectToString(Common.Chr(34))
				+ BA.ObjectToString(Common.Chr(34));

		ouput = s.replace(mostCurrent._main._doublequote, BA.ObjectToString(Common.Chr(34)));
		ouput = ouput.replace(_doublequote, BA.ObjectToString(Common.Chr(34)));
		ouput = ouput.replace("COMMA", ",");
		ouput = ouput.replace(" ,", ",");
		ouput = ouput.replace(" !", "!");
		ouput = ouput.replace("intolerant to or with ", "intolerant to "); // to or with
		ouput = ouput.replace("intolerant with ", "intolerant to "); // to or with
		ouput = ouput.replace("you we ", "we ");
		ouput = ouput.replace("the our ", "our ");
		ouput = ouput.replace("we we ", "we ");
		ouput = ouput.replace("one one ", "one ");
		ouput = ouput.replace("we (we) ", "we ");
		ouput = ouput.replace("you you ", "you ");
		ouput = ouput.replace("can to ", "can ");
		ouput = ouput.replace("we (or us) we ", "we ");
		ouput = ouput.replace("1 persons", "1 person");
		ouput = ouput.replace(" to to ", " to ");
		ouput = ouput.replace("not there is/are of", "there isn't/aren't any");
		ouput = ouput.replace("not there is/are", "there isn't/aren't");
		ouput = ouput.replace("not there is ", "there is not ");
		ouput = ouput.replace(" of to ", " to ");

		if (Regex.Matcher("(makes|there is/are)", ouput).Find()) {

			Regex.MatcherWrapper matcher2 = Regex.Matcher("(makes|there is/are) (.+?) (years?|weeks?|months?)", ouput);
			while (matcher2.Find()) {
				ouput = Regex.Replace(Pattern.quote(matcher2.Group(0)), ouput,
						java.util.regex.Matcher.quoteReplacement(matcher2.Group(2) + " " + matcher2.Group(3) + " ago"));
				Common.LogImpl("64063265", "now: " + ouput, 0);
			}
		}

		Regex.MatcherWrapper matcher2 = Regex
				.Matcher("(^|\\b)([0-9,.]+?) (g|grams?|centiliters|milliliters|cm|kg|kilogram)(\\b|$)", ouput);
		while (matcher2.Find()) {
			if (_isnumeric(ba, matcher2.Group(2)) > 0) {
				String usLbsEtc = _getwandm(ba, matcher2.Group(2), matcher2.Group(3));
				String temp = matcher2.Group(2) + " " + matcher2.Group(3);
				ouput = _regexreplace(ba, "(?<![\\d,.])" + Pattern.quote(temp) + "\\b(?! \\()", ouput, temp + " (" + usLbsEtc + ") ");
			}
		}

		if (ouput.contains("earth")) {
			Regex.MatcherWrapper matcher3 = Regex.Matcher("(apple|pomme)s? of earth", ouput);
			if (matcher3.Find())
				ouput = ouput.replace(matcher3.getMatch(), "potatoes");

			Regex.MatcherWrapper matcher4 = Regex.Matcher("earth (apple|pomme)s?", ouput);
			if (matcher4.Find())
				ouput = ouput.replace(matcher4.getMatch(), "potatoes");
		}

		if (Regex.Matcher("potatoes <i>frites</i>", ouput).Find())
			ouput = _regexreplace(ba, "potatoes <i>frites</i>", ouput, "fried potatoes");

		Regex.MatcherWrapper matcher5 = Regex.Matcher("(since) \\d{1,3} years", ouput);
		if (matcher5.Find()) {
			String temp = matcher5.Group(0).replace("since", "for");
			ouput = _regexreplace(ba, matcher5.Group(0), ouput, temp);
		}

		if (ouput.contains("oil of ")) {
			if (ouput.contains("oil of olives"))
				ouput = ouput.replace("oil of olives", "olive oil");
			else if (ouput.contains("oil of olive"))
				ouput = ouput.replace("oil of olive", "olive oil");
			else if (ouput.contains("oil of virgin olives"))
				ouput = ouput.replace("oil of virgin olives", "virgin olive oil");
			else if (ouput.contains("oil of virgin olive"))
				ouput = ouput.replace("oil of virgin olive", "virgin olive oil");
		}

		if (ouput.contains("years")) {
			Regex.MatcherWrapper matcher6 = Regex.Matcher("(have|has) .+? years", ouput);
			if (matcher6.Find()) {
				String temp = matcher6.Group(0);
				temp = _regexreplace(ba, matcher6.Group(1), temp, "be");
				ouput = ouput.replace(matcher6.Group(0), temp + " of age");
			} else {
				Regex.MatcherWrapper matcher7 = Regex.Matcher("(there is|makes) (.+ years)", ouput);
				if (matcher7.Find())
					ouput = _regexreplace(ba, matcher7.Group(1), ouput, "for");

			}
		}

		Regex.MatcherWrapper matcher8 = Regex.Matcher("\\b(for|to) to\\b", ouput);
		while (matcher8.Find()) {
			ouput = _regexreplace(ba, "\\b" + matcher8.Group(1) + "(?= to\\b)", ouput, "");
		}

		ouput = ouput.replace(" percent", "%");

		Regex.MatcherWrapper matcher9 = Regex.Matcher("\\d (of ma.ana)", ouput);
		if (matcher9.Find()) {
			ouput = _regexreplace(ba, matcher9.Group(1), ouput, "in the morning");
			if(Regex.Matcher("ning at ", ouput).Find())
				ouput = _regexreplace(ba, "ning at ", ouput, "ning to ");
		}
			
		ouput = ouput.replace("( ", "(");
		ouput = ouput.replace(" )", ")");

		Regex.MatcherWrapper matcher10 = Regex.Matcher("neither", ouput);
		int neithercounter = 0;
		// the second "neither" becomes "nor"
		while (matcher10.Find()) {
			neithercounter++;
			Common.LogImpl("64063391", matcher10.Group(0), 0);
			if(neithercounter == 2)
			{
				ouput = ouput.substring(0, matcher10.GetStart(0)) + "nor"
						+ ouput.substring(matcher10.GetEnd(0));
				break;
			}
		}
		
		ouput = ouput.replace(" .", ".");
		ouput = ouput.replace(" ?", "?");
		ouput = _regexreplaceall(ba, "# ", ouput, "#");
		ouput = _regexreplace(ba, " \\.$", ouput, ".");
		return ouput;
	}


    // Normalises the input text through a series of regex passes, scores language hints in
    // _langarray, collects removed articles/prepositions in _oflist and _alalist, then hands
    // the result to _prochints2.
    public static String _prepare(BA ba, String s) throws Exception {
        _oflist.Initialize();
        _alalist.Initialize();
        String s1 = s.replace("[", "(").replace("]", ")").replace("{", "(").replace("}", ")").replace("+", " + ");
        if (s1.contains("$")) {
            Regex.MatcherWrapper wrapper = Regex.Matcher("\\$(.)", s1);
            if (wrapper.Find()) {
                s1 = _regexreplace(ba, wrapper.Group(1), s1, " " + wrapper.Group(1));
            }
            Regex.MatcherWrapper wrapper1 = Regex.Matcher("([0-9,.]+?)\\$", s1);
            if (wrapper1.Find()) {
                String s2 = " " + wrapper1.Group(1) + " ";
                s1 = _regexreplace(ba, wrapper1.Group(1), s1, s2);
            }
        }
        Regex.MatcherWrapper wrapper = Regex.Matcher("(^|\\b)([0-9]+?)(g|grs?|cl)(\\b|$)", s1);
        if (wrapper.Find()) {
            s1 = s1.substring(0, wrapper.GetStart(3)) + " " + s1.substring(wrapper.GetStart(3));
        }
        Regex.MatcherWrapper wrapper1 = Regex.Matcher("\\d(uni)", s1);
        String s2 = wrapper1.Find() ? s1.substring(0, wrapper1.GetStart(1)) + " unidades" + s1.substring(wrapper1.GetEnd(1)) : s1;
        String s3 = Regex.Replace("!{2,}", s2, "!");
        String s4 = Regex.Replace("~{2,}", s3, "~").replace("!", " !!").replace("~", " ~~").replace("d\"", "d'")
                .replace("l\"", "l'");
        Regex.MatcherWrapper wrapper2 = Regex.Matcher("\\b(n\")[aeiouy][a-z]", s4);
        while (wrapper2.Find()) {
            s4 = s4.replace(wrapper2.Group(1), "n'");
        }
        Regex.MatcherWrapper wrapper3 = Regex.Matcher("(d')[a-z0-9]", s4);
        while (wrapper3.Find()) {
            s4 = _regexreplace(ba, wrapper3.Group(1), s4, wrapper3.Group(1) + " ");
        }
        Regex.MatcherWrapper wrapper4 = Regex.Matcher("([a-z]\"[a-z])", s4);
        while (wrapper4.Find()) {
            String s5 = wrapper4.Group(0).replace("\"", "'");
            s4 = Regex.Replace(wrapper4.Group(0), s4, s5);
        }
        Regex.MatcherWrapper wrapper5 = Regex.Matcher(" \"[a-z] ", s4);
        while (wrapper5.Find()) {
            String s5 = wrapper5.Group(0).replace("\"", "'");
            s4 = Regex.Replace(wrapper5.Group(0), s4, s5);
        }
        if (Regex.Matcher("[a-z0-9]@[a-z0-9]", s4).Find()) {
            Common.LogImpl("64259942", "found @ surrounded by chars", 0);
            s4 = s4.replace("@", " @ ");
        }
        Regex.MatcherWrapper wrapper6 = Regex.Matcher("(  +)", s4);
        while (wrapper6.Find()) {
            s4 = s4.replace(wrapper6.Group(1), " ");
        }
        String s5 = _regexreplaceall(ba, " \\. ",
                _regexreplace(ba, "\\. $", _regexreplace(ba, "^\\.", _regexreplaceall(ba, "\\.{2,}", s4, " "), ""), ""),
                " ");
        String s6 = Regex.Replace("(\\w)[+]", s5, "$1 +");
        String s7 = Regex.Replace("[+](\\w)", s6, "+ $1");
        Regex.MatcherWrapper wrapper7 = Regex.Matcher("(([a-z])\\.(\\d))", s7);
        while (wrapper7.Find()) {
            s7 = _regexreplace(ba, wrapper7.Group(1), s7, wrapper7.Group(2) + ". " + wrapper7.Group(3));
        }
        Regex.MatcherWrapper wrapper8 = Regex.Matcher("((\\d),(\\d))", s7);
        while (wrapper8.Find()) {
            s7 = _regexreplace(ba, wrapper8.Group(1), s7, wrapper8.Group(2) + "~" + wrapper8.Group(3));
        }
        String s8 = _regexreplace(ba, "(\\S)(euro |euro$)", _regexreplace(ba, "(euro)([0-9])", s7, "$1 $2"), "$1 $2");
        if (Regex.Matcher(" (di|all[ae]|agli|ai|d[ae]ll[ae]) ", s8).Find()) {
            _langarray[2] += 2;
            s8 = s8.replace("cremoso di ", "cremoso_di ");
        }
        if (Regex.Matcher("tt[aeio] |cc[ie]|pp", s8).Find()) {
            _langarray[2]++;
        }
        if (Regex.Matcher(" ([ad]o |em |[iln]h[oa]|noss[oa]s?)", s8).Find()) {
            _langarray[4] += 3;
        }
        if (Regex.Matcher("(bacalhau|com salada|frango)", s8).Find()) {
            _langarray[4] += 2;
        }
        Regex.MatcherWrapper wrapper9 = Regex.Matcher("(vous) (permet(tent)?)", s8);
        if (wrapper9.Find()) {
            String s9 = wrapper9.Group(1);
            String s10 = wrapper9.Group(2);
            s8 = _regexreplace(ba, wrapper9.Group(0), s8, s10 + " " + s9);
        }
        if (Regex.Matcher(" (du|des) ", s8).Find()) {
            _langarray[1]++;
        }
        if (Regex.Matcher(" (amb) ", s8).Find()) {
            _langarray[0] += 2;
        }
        String s9 = Regex.Replace("(\\d)kg", s8, "$1 kg");
        String s10 = Regex.Replace("([a-zA-Z]):([a-zA-Z])", s9, "$1 : $2");
        String s11 = Regex.Replace("([a-zA-Z]):(\\d)", s10, "$1 : $2");
        String s12 = Regex.Replace("(\\d):([a-zA-Z])", s11, "$1 : $2");
        String s13 = Regex.Replace("([a-z0-9])\\|([a-z0-9])", s12, "$1 | $2");
        String s14 = Regex.Replace("([^ ]): ", s13, "$1 : ");
        String s15 = Regex.Replace(" :([^ ])", s14, " : $1");
        String s16 = Regex.Replace("(\\w):$", s15, "$1 :");
        String s17 = _regexreplaceall(ba, "(\\w?)([*=@\\[\\]&%?#])(\\w?)", Regex.Replace("^:(\\w)", s16, ": $1"),
                "$1 $2 $3");
        Common.LogImpl("64260040", "search: " + s17, 0);
        Regex.MatcherWrapper wrapper10 = Regex.Matcher("30 & 40", s17);
        while (wrapper10.Find()) {
            s17 = _regexreplace(ba, "30 & 40", s17, "30&40");
        }
        Regex.MatcherWrapper wrapper11 = Regex.Matcher("(\\D)/(\\d)", s17);
        while (wrapper11.Find()) {
            if (wrapper11.Group(1).compareTo(" ") != 0) {
                s17 = _regexreplace(ba, "/", s17, " / ");
            }
        }
        String s18 = _regexreplaceall(ba, "; ?",
                _regexreplaceall(ba, "; ?", s17, ", ").replace(" c / ", "c/ ").replace(" s / ", "s/ "), ", ");
        if (Regex.Matcher("%\\S", s18).Find()) {
            s18 = _regexreplace(ba, "%", s18, "% ");
        }
        if (Regex.Matcher("\\S[$]", s18).Find()) {
            s18 = s18.replace("$", " $");
        }
        Regex.MatcherWrapper wrapper12 = Regex.Matcher("(^| )(no?) ?(\\d)", s18);
        while (wrapper12.Find()) {
            String s19 = " # " + wrapper12.Group(3);
            s18 = _regexreplace(ba, wrapper12.Group(0), s18, s19);
        }
        if (Regex.Matcher("#\\d", s18).Find()) {
            s18 = _regexreplace(ba, "#", s18, "# ");
        }
        Regex.MatcherWrapper wrapper13;
        if (s18.startsWith("mb")) {
            wrapper13 = Regex.Matcher("^mb(\\d*)", s18);
        } else {
            wrapper13 = Regex.Matcher(" mb(\\d*)", s18);
        }
        String s19 = wrapper13.Find() && wrapper13.Group(1).length() > 0
                ? s18.substring(0, wrapper13.GetStart(1)) + " " + s18.substring(wrapper13.GetStart(1)) : s18;
        String s20 = Regex.Replace("(\\w)\\(", s19, "$1 (").replace("(", "(( ").replace(")", " ))");
        if (s20.contains("\"")) {
            String s21 = Regex.Replace("\"([\\w\\d])", s20, "\" $1");
            s20 = Regex.Replace("([\\w\\d])\"", s21, "$1 \"").replace("\"", _doublequote);
        }
        if (s20.contains("loro")) {
            Regex.MatcherWrapper wrapper14 = Regex.Matcher("(^|\\b)(il|la|i|le|coll[aie]|co[il]) loro(\\b|$)", s20);
            while (wrapper14.Find()) {
                String s21 = wrapper14.Group(0).replace(" loro", "_loro");
                s20 = _regexreplace(ba, wrapper14.Group(0), s20, s21);
            }
        }
        String s21 = _regexreplaceall(ba, "\\b([1-7])(f)\\b",
                _regexreplaceall(ba, "\\b(5) ?([aj])\\b",
                Regex.Matcher(" sia .+ che ", s20).Find()
                ? _regexreplace(ba, " che", _regexreplace(ba, " sia ", s20, " "), " e ") : s20, "$1_$2"), "$1_$2");
        String s22 = Regex.Replace("(un')([a-z])", s21, "$1 $2");
        String s23 = Regex.Replace("(^|\\b)(la ma)(\\b|$)", s22, "la_ma");
        Regex.MatcherWrapper wrapper14 = Regex.Matcher("(^|\\b)(las (d[eu]s?))(\\b|$)", s23);
        if (wrapper14.Find()) {
            s23 = Regex.Replace("(^|\\b)(las (d[eu]s?))(\\b|$)", s23, "las_!");
            String s24 = wrapper14.Group(3).trim();
            Common.LogImpl("64260174", "ofreplace: " + s24, 0);
            _oflist.Add(s24);
        }
        if (s23.contains("local")) {
            Regex.MatcherWrapper wrapper15 = Regex.Matcher("^(il|le|el|o)( )locale? ", s23);
            if (wrapper15.Find()) {
                s23 = _regexreplace(ba, wrapper15.Group(2), s23, "_");
            }
            Regex.MatcherWrapper wrapper16 = Regex.Matcher(" (il|le|el|o)( )locale? ", s23);
            if (wrapper16.Find()) {
                s23 = _regexreplace(ba, wrapper16.Group(2), s23, "_");
            }
        }
        String s24 = _regexreplace(ba, "fatt(.) a mano",
                _regexreplace(ba, "\\b(de) (alla)\\b", _regexreplace(ba, "fins a ", s23, "fins_a "), "$1_$2"),
                "fatt$1_a_mano");
        if (s24.startsWith("per a") || s24.contains(" per a ")) {
            s24 = _regexreplace(ba, "per a ", s24, "per_a ");
        }
        Regex.MatcherWrapper wrapper15 = Regex.Matcher("\\b(per (il|l[oae]|gl[ie]))\\b", s24);
        while (wrapper15.Find()) {
            String s25 = wrapper15.Group(1).replace(" ", "_");
            s24 = _regexreplace(ba, wrapper15.Group(1), s24, s25);
        }
        String s25 = s24.replace("della carta", "della_carta");
        String s26 = _regexreplace(ba, "citronel.la",
                _regexreplace(ba, "brussel.les", Regex.Replace("de la (cart[ea])", s25, "de_la_$1"), "brusselles"),
                "citronella");
        Regex.MatcherWrapper wrapper16 = Regex.Matcher("^la (ferme|maison) ?", s26);
        if (wrapper16.Find()) {
            s26 = _regexreplace(ba, "la " + wrapper16.Group(1), s26, "la_" + wrapper16.Group(1));
        } else {
            Regex.MatcherWrapper wrapper17 = Regex.Matcher(" la (ferme|maison) ?", s26);
            if (wrapper17.Find()) {
                s26 = _regexreplace(ba, "la " + wrapper17.Group(1), s26, "la_" + wrapper17.Group(1));
            }
        }
        Regex.MatcherWrapper wrapper17 = Regex.Matcher("\\b(la seu)\\b", s26);
        while (wrapper17.Find()) {
            s26 = _regexreplace(ba, wrapper17.Group(1), s26, "la_seu");
        }
        String s27 = s26.replace("il y a", "il_y_a").replace("il n'y a pas", "il_n'y_a_pas")
                .replace("il n'y a plus", "il_n'y_a_plus");
        Regex.MatcherWrapper wrapper18 = Regex.Matcher("(tod[oa] (el|la) |toute? (le|la) |tutt[oa] (il|la) |tota? (el|la) )",
                s27);
        while (wrapper18.Find()) {
            String s28 = _regexreplace(ba, " ", wrapper18.Group(0), "_");
            s27 = _regexreplace(ba, wrapper18.Group(0), s27, s28);
        }
        Regex.MatcherWrapper wrapper19 = Regex.Matcher("(toute? l'|tutt[oa] l'|tota? l')", s27);
        while (wrapper19.Find()) {
            String s28 = _regexreplace(ba, " ", wrapper19.Group(0), "_ ");
            s27 = _regexreplace(ba, wrapper19.Group(0), s27, s28);
        }
        Regex.MatcherWrapper wrapper20 = Regex.Matcher("(tote?s (els|les)|tod[oa]s l[ao]s|(tous|toutes) les|(tutti i|tutti gli|tutte g?le)) ",
                s27);
        while (wrapper20.Find()) {
            String s28 = wrapper20.Group(1).replace(" ", "_");
            s27 = _regexreplace(ba, wrapper20.Group(1), s27, s28);
        }
        Regex.MatcherWrapper wrapper21 = Regex.Matcher("(\\s)-([a-z])", s27);
        while (wrapper21.Find()) {
            String s28 = wrapper21.Group(0).replace("-", "");
            s27 = _regexreplace(ba, wrapper21.Group(0), s27, s28);
        }
        String s28 = Regex.Replace("\\ba( \\d+ portate)", s27, "$1");
        if (s28.startsWith("a")) {
            Regex.MatcherWrapper wrapper22 = Regex.Matcher("^(a la |a l' ?|a[ilou] |aux |al' ?|all' ?|all '|all[aeu] |als |agl[ei] |agl'|a sa |a r[aeiou] |a l[aou] |a l[ao]s |a l ')",
                    s28);
            if (wrapper22.Find()) {
                String s29 = wrapper22.Group(1).trim();
                _alalist.Add(s29);
                if (s29.compareTo("a") == 0) {
                    if (Regex.Matcher("^a \\d", s28).Find()) {
                        s28 = _regexreplace(ba, wrapper22.Group(1), s28, "a ");
                    } else {
                        s28 = _regexreplace(ba, wrapper22.Group(1), s28, "~ ");
                    }
                } else {
                    s28 = _regexreplace(ba, wrapper22.Group(1), s28, "~ ");
                }
            }
        }
        String s29 = Regex.Matcher(" a \\d", s28).Find()
                ? "( a l[aou] | a l[aeo]s | a l' ?| a[ilou] | aux | al' ?| all' ?| all '| all[aeu] | agl[ei] | agl' ?| a sa | a r[aeiou] | a l ')"
                : "( a l[aou] | a l[aeo]s | a l' ?| a[ilou] | aux | al' ?| all' ?| all '| all[aeu] | als | agl[ei] | agl' ?| a sa | a r[aeiou] | a l ')";
        int i = 1;
        while (i != 0) {
            Regex.MatcherWrapper wrapper22 = Regex.Matcher(s29, s28);
            if (wrapper22.Find()) {
                String s30 = wrapper22.Group(1).trim();
                _alalist.Add(s30);
                s28 = _regexreplace(ba, wrapper22.Group(1), s28, " ~ ");
                continue;
            }
            i = 0;
        }
        String s30 = _regexreplace(ba, "~ momento", s28, "~_momento");
        Regex.MatcherWrapper wrapper22 = Regex.Matcher("~ (&& (.+?) &&)", s30);
        while (wrapper22.Find()) {
            s30 = _regexreplace(ba, wrapper22.Group(1), s30, wrapper22.Group(2));
        }
        if (s30.startsWith("'")) {
            Regex.MatcherWrapper wrapper23 = Regex.Matcher("^('[aoe] )", s30);
            if (wrapper23.Find()) {
                s30 = _regexreplace(ba, wrapper23.Group(1), s30, "");
            }
        }
        Regex.MatcherWrapper wrapper23 = Regex.Matcher("( '[oea] )", s30);
        while (wrapper23.Find()) {
            s30 = _regexreplace(ba, wrapper23.Group(1), s30, " ");
        }
        if (s30.startsWith("l") && !s30.startsWith("l'y")) {
            Regex.MatcherWrapper wrapper24 = Regex.Matcher("^(ll?' ?)", s30);
            if (wrapper24.Find()) {
                s30 = _regexreplace(ba, wrapper24.Group(1), s30, "");
            }
        }
        if (!s30.contains(" l'y ")) {
            Regex.MatcherWrapper wrapper24 = Regex.Matcher("( ll?' ?)", s30);
            while (wrapper24.Find()) {
                s30 = _regexreplace(ba, wrapper24.Group(1), s30, " ");
            }
        }
        String s31 = _regexreplace(ba, "des pates", s30, "des_pates");
        if (s31.startsWith("d")) {
            if (Regex.Matcher("^des de ", s31).Find()) {
                if (Regex.Matcher("^des de fa ", s31).Find()) {
                    s31 = _regexreplace(ba, "des de fa ", s31, "des_de_fa");
                } else {
                    s31 = _regexreplace(ba, "des de ", s31, "des_de ");
                }
            } else {
                if (Regex.Matcher("^des d'", s31).Find()) {
                    s31 = _regexreplace(ba, "des d'", s31, "des_! ");
                } else {
                    if (Regex.Matcher("^des a ", s31).Find()) {
                        s31 = _regexreplace(ba, "des a ", s31, "des_a ");
                    } else {
                        if (Regex.Matcher("^des demain", s31).Find()) {
                            s31 = _regexreplace(ba, "des demain", s31, "des_demain");
                        } else {
                            if (Regex.Matcher("^dos de ", s31).Find()) {
                                s31 = _regexreplace(ba, "dos de ", s31, "dos_de ");
                            } else {
                                if (Regex.Matcher("^dos du ", s31).Find()) {
                                    s31 = _regexreplace(ba, "dos du ", s31, "dos_du ");
                                } else if (s31.startsWith("dai dai")) {
                                    s31 = s31.replace("dai dai ", "dai-dai ");
                                } else if (s31.startsWith("d'la ")) {
                                    s31 = s31.replace("d'la ", "! ");
                                    _oflist.Add("d' ");
                                } else if (s31.startsWith("dans des ")) {
                                    s31 = _regexreplace(ba, "dans des ", s31, "dans_des ");
                                } else if (s31.compareTo("del di") == 0) {
                                    s31 = s31.replace("del di", "del_di");
                                } else if (s31.startsWith("do de ")) {
                                    s31 = s31.replace("do de ", "do_de ");
                                } else if (s31.startsWith("de de ")) {
                                    s31 = s31.replace("de de ", "de_de ");
                                } else {
                                    Regex.MatcherWrapper wrapper24 = Regex.Matcher("^(de l[aeo]s? |dell '|d[eiu] |des |d[e][il] |d[e]ll[ae] |d[e][gl]li |dels |d' ?|d[e]ll' ?|del' ?|d '|d'la )",
                                            s31);
                                    if (wrapper24.Find()) {
                                        String s32 = wrapper24.Group(1).trim();
                                        _oflist.Add(s32);
                                        s31 = "! " + s31.substring(wrapper24.Group(1).length());
                                    } else {
                                        if (Regex.Matcher("^dall'\\w", s31).Find()) {
                                            s31 = _regexreplace(ba, "dall'", s31, "dall' ");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s32 = s31.replace(" est du ", " est_du ").replace(" est due ", " est_due ")
                .replace(" sont dues ", " sont_dues ").replace(" sont dus ", " sont_dus ")
                .replace(" des de fa ", " des_de_fa").replace(" des de ", " des_de ")
                .replace(" des demain", " des_demain").replace(" des d'", " des_! ").replace(" dai dai ", " dai-dai ")
                .replace(" dai dai", " dai-dai").replace(" dans des ", " dans_des ");
        String s33 = Regex.Replace("( et |, ?)(des|du) ", s32, "$1_$2 ").replace(" des a ", " des_a ");
        Regex.MatcherWrapper wrapper24 = Regex.Matcher("( del di)$", s33);
        if (wrapper24.Find()) {
            s33 = _regexreplace(ba, wrapper24.Group(1), s33, " del_di");
        }
        Regex.MatcherWrapper wrapper25 = Regex.Matcher("( del di) ", s33);
        String s34 = (wrapper25.Find() ? _regexreplace(ba, wrapper25.Group(1), s33, " del_di") : s33)
                .replace(" dos de ", ",dos_de ").replace(" dos du ", ",dos_du ").replace(" de de ", ",de_de ");
        int i1 = 1;
        while (i1 == 1) {
            Regex.MatcherWrapper wrapper26 = Regex.Matcher("( dos d[eu] | de l[aeo]s? | dell '| d[eiu] | des | d[e][il] | d[e]ll[ae] | d[e][gl]li | dels | d' ?| d[e]ll' ?| del' ?| d '| d'la )",
                    s34);
            i1 = 0;
            while (wrapper26.Find()) {
                String s35 = wrapper26.Group(1).trim();
                s34 = _regexreplace(ba, wrapper26.Group(1), s34, " ! ");
                _oflist.Add(s35);
                i1 = 1;
            }
        }
        if (s34.contains(" s/ ")) {
            _langarray[4]++;
        }
        if (s34.startsWith("t")) {
            Regex.MatcherWrapper wrapper26 = Regex.Matcher("^(te l' ?|te l[iu] )", s34);
            if (wrapper26.Find()) {
                s34 = s34.substring(wrapper26.Group(1).length());
            }
        }
        int i2 = 1;
        while (i2 == 1) {
            Regex.MatcherWrapper wrapper26 = Regex.Matcher("( te l' ?| te l[iu] )", s34);
            i2 = 0;
            while (wrapper26.Find()) {
                s34 = s34.replace(wrapper26.Group(1), "");
                i2 = 1;
            }
        }
        Regex.MatcherWrapper wrapper26 = Regex.Matcher("\\b(il ripieno)\\b", s34);
        while (wrapper26.Find()) {
            s34 = _regexreplace(ba, wrapper26.Group(1), s34, "il_ripieno");
        }
        Regex.MatcherWrapper wrapper27 = Regex.Matcher("(a|el|il?|las?|les?|los|o) (miglior[ei]?|mejor(es)?|millors?|melhor(es)?|meilleure?s?)",
                s34);
        while (wrapper27.Find()) {
            String s35 = wrapper27.Group(1) + "_" + wrapper27.Group(2);
            s34 = Regex.Replace(wrapper27.Group(0), s34, s35);
        }
        String s35 = _checkforthe(ba, s34);
        Regex.MatcherWrapper wrapper28 = Regex.Matcher("a (baixa|baja|bai?ss[ae]) temperatur[ae]", s35);
        if (wrapper28.Find()) {
            String s36 = _regexreplaceall(ba, " ", wrapper28.Group(0), "_");
            s35 = s35.replace(wrapper28.Group(0), s36);
        }
        String s36 = s35.replace("sull'", "sull' ");
        main._hintsfound = 0;
        return _prochints2(ba, s36);
    }



	private static String _htmlescape(String _s) {
		if (_s == null)
			return _s;
		return _s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	public static List _prescan(BA ba, List _plist, int _langwinner) throws Exception {
		main._hitstruct _p2struct = null;
		main._hitstruct _p1struct = null;
		int _i = 0;
		int _last = 0;
		List _tmplist;
		_tmplist = new List();
		_tmplist.Initialize();
		_last = _plist.getSize() - 1;
		for (_i = 0; _i <= _last; _i++) {
			_p1struct = (main._hitstruct) (_plist.Get(_i));
			if (_i == _plist.getSize() - 1) {
				_tmplist.Add(_p1struct);
				break;
			}
			_p2struct = (main._hitstruct) (_plist.Get(_i + 1));
			if (_p1struct.itemstring == null)
				continue;
			if (_p1struct.hitstring.startsWith("ITEM")) {
				_tmplist.Add(_p1struct);
				continue;
			}

			if ((_p1struct.itemstring).compareTo("i") == 0 && _langwinner == 2)
				continue;
			String _mystring = _p1struct.itemstring;

			if (Common.Regex.Matcher("^(l[aeiou']s?|ho|et)$", _mystring).Find()) {

				if (_p2struct.itemstring != null && _p2struct.warn == 21) {
					if (Common.Regex.Matcher("l[aeo]s", _mystring).Find()) {
						_p1struct.hitstring = "themW30";
						_p1struct.warn = 30;
						_tmplist.Add(_p1struct);
					} else if (Common.Regex.Matcher("^(l[aeiou]|ho|et)$", _mystring).Find()) {
						if (((_mystring).compareTo("la") == 0) || ((_mystring).compareTo("lo") == 0) || ((_mystring).compareTo("ho") == 0)) {
							_p1struct.hitstring = "itW30";
						} else if ((_mystring).compareTo("le") == 0) {
							_p1struct.hitstring = "itW30";
						} else if ((_mystring).compareTo("li") == 0) {
							if ((_p1struct.lang).compareTo("I") == 0)
								_p1struct.hitstring = "themW30";
							else if ((_p1struct.lang).compareTo("C") == 0)
								_p1struct.hitstring = "himW30";
						} else if ((_mystring).compareTo("et") == 0) {
							_p1struct.hitstring = "youW30";
						}
						_p1struct.warn = 30;
						_tmplist.Add(_p1struct);
					}
				} else if ((_mystring).compareTo("lo") == 0) {
					_p1struct.hitstring = "the";
					_tmplist.Add(_p1struct);
				} else if ((_mystring).compareTo("lu") == 0) {
					if (_langwinner == 2)
						_tmplist.Add(_p1struct);

				} else if ((_mystring).compareTo("et") == 0) {
					_p1struct.hitstring = "and";
					_tmplist.Add(_p1struct);
				}

			} else if ((_mystring).compareTo("te") == 0) {
				if (_p2struct.warn == 21) {
					_p1struct.hitstring = "youW30";
					_p1struct.warn = 30;
					_tmplist.Add(_p1struct);
				} else
					_tmplist.Add(_p1struct);

			} else {
				_tmplist.Add(_p1struct);

			}
		}
		return _tmplist;
	}

	public static String _process(BA ba, String _p) throws Exception {
		String[] _qarray = null;
		List _l = null;
		main._hitstruct _curstruct = null;
		main._hitstruct _qs = null;
		int _i = 0;
		int _q = 0;
		String _myitem = "";
		_orglist.Initialize();
		_finallist.Initialize();
		mostCurrent._main._outerfinallist.Initialize();
		mostCurrent._main._partials.Initialize();

		mostCurrent._main._goesatend.Initialize();

		mostCurrent._main._warningmsgs.Initialize();

		mostCurrent._main._extries.Initialize();

		mostCurrent._main._langwinner = 0;
		_hasdate = false;
		_hasa = false;
		_hasvaca = false;

		_langarray = _initlang(ba, _langarray);

		_langmap.Initialize();
		_langmap.Clear();

		_qarray = new String[0];
		Arrays.fill(_qarray, "");

		if (Common.Regex.Matcher("^-\\D", _p).Find()) {
			_p = _regexreplace(ba, "-", _p, "");
		}

		if (mostCurrent._main._byblock)
			_orglist = Common.ArrayToList(Common.Regex.Split("~~~", _p));
		else
			_orglist = Common.ArrayToList(Common.Regex.Split("\n", _p));

		_l = new List();

		for (_q = 0; _q <= _orglist.getSize() - 1; _q++) {
			_myitem = BA.ObjectToString(_orglist.Get(_q));
			if (_myitem.length() == 0)
				continue;
			_myitem = _chkforaccentedchars(ba, _myitem);
			String _lcopy = _myitem;
			_lcopy = _lcopy.toLowerCase();
			String _lcopy2 = _asciify(ba, _lcopy);

			mostCurrent._main._orgquery = _lcopy2;
			_lcopy2 = _prepare(ba, _lcopy2);
			_lcopy2 = _regexreplaceall(ba, " {2,}", _lcopy2, " ");
			_lcopy2 = _regexreplace(ba, "\\.{2,}", _lcopy2, "");
			Arrays.fill(_qarray, "");

			_curstruct = new main._hitstruct();

			if (_lcopy2.endsWith(",")) {
				_lcopy2 = _lcopy2.substring((int) 0, (int) (_lcopy2.length() - 1));
			}

			else if (_lcopy2.endsWith(", ")) {
				_lcopy2 = _lcopy2.substring((int) 0, (int) (_lcopy2.length() - 2));
			}

			_qarray = Common.Regex.Split(",", _lcopy2);
			_l.Initialize();
			_finallist.Initialize();
			_curstruct.Initialize();
			if (mostCurrent._main._byblock)
				_curstruct.hitstring = ("ITEM<div style='color: #C0FFC0; font-family: serif; font-style: italic; margin-bottom: 5px; font-size: " + BA.ObjectToString(mostCurrent._main._settings
						.Get(("xlatefont")))) + "'>" + "<font color='red'>" + ("(#" + BA.NumberToString((_q + 1))) + ") &nbsp;</font>" + _htmlescape(BA.ObjectToString(_orglist.Get(_q))) + "</div>";
			else
				_curstruct.hitstring = ("ITEM<div style='color: #C0FFC0; font-family: serif; font-style: italic; margin-bottom: 5px; font-size: " + BA.ObjectToString(mostCurrent._main._settings
						.Get(("xlatefont")))) + "'>" + _htmlescape(BA.ObjectToString(_orglist.Get(_q))) + "</div>";
			_finallist.Add((Object) (_curstruct));
			for (_i = 0; _i <= _qarray.length - 1; _i++) {
				String _qarray_el = _qarray[_i].trim();
				if (_qarray_el.length() < 1)
					continue;

				_qs = _find(ba, _qarray_el.replace("_", " "));

				if (_qs != null) {
					_finallist.Add((Object) (_qs));
				} else {
					if (_qarray_el.endsWith(".")) {
						String _wo = _regexreplace(ba, "\\.+$", _qarray_el, "");
						_qs = _find(ba, _wo.replace("_", " "));
						if (_qs != null) {
							_finallist.Add((Object) (_qs));
							if (_i < _qarray.length - 1 && (_qs = _find(ba, "COMMA")) != null)
								_finallist.Add((Object) (_qs));
							continue;
						}
					}
					int _spaces = 0;
					Regex.MatcherWrapper m = Common.Regex.Matcher(" ", _qarray_el);
					while (m.Find())
						_spaces++;

					// a single hyphenated word is split into words unless it looks like a verb with a pronoun suffix or a number
					if (_spaces == 0 && _qarray_el.contains("-")) {
						if (Common.Regex.Matcher(_minidirectobject, _qarray_el).Find()) {
							Common.LogImpl("65111948", _qarray_el + ": this looks like a verb form", 0);
							_spaces = 0;
						} else if (!Common.Regex.Matcher("-\\d", _qarray_el).Find()) {
							_qarray_el = _qarray_el.replace("-", " ");
							_spaces = 1;
						}
					}

					if (_spaces != 0) {

						boolean _hyphensfound = false;
						String[] _wordsarray = Common.Regex.Split(" ", _qarray_el);

						int _w = 0;
						for (_w = 0; _w <= _wordsarray.length - 1; _w++) {
							if (_wordsarray[_w].contains("-")) {
								if (Common.Regex.Matcher(_minidirectobject, _wordsarray[_w]).Find())
									Common.LogImpl("65111970", _wordsarray[_w] + ": this looks like a verb form", 0);
								else if (!Common.Regex.Matcher("-\\d", _wordsarray[_w]).Find()) {
									_hyphensfound = true;
									break;
								}
							}
						}
						if (_hyphensfound) {
							StringBuilderWrapper _hyp = new StringBuilderWrapper();
							_hyp.Initialize();
							int _x1 = 0;
							for (_x1 = 0; _x1 <= _wordsarray.length - 1; _x1++) {
								if (_hyp.getLength() > 0)
									_hyp.Append(" ");
								if (_wordsarray[_x1].contains("-")) {
									if (Common.Regex.Matcher("\\d-\\d", _wordsarray[_x1]).Find())
										_hyp.Append(_wordsarray[_x1]);
									else {
										_qs = _find(ba, _wordsarray[_x1]);
										if (_qs == null) {
											if (_x1 > 0 && (_wordsarray[_x1 - 1]).compareTo("a") == 0) {
												_wordsarray[_x1] = _wordsarray[_x1].replace("-", "<");
											} else
												_wordsarray[_x1] = _regexreplaceall(ba, "-", _wordsarray[_x1], " ");
											_hyp.Append(_wordsarray[_x1]);
											continue;

										}
										_hyp.Append(_wordsarray[_x1]);
									}
								} else
									_hyp.Append(_wordsarray[_x1]);
							}
							_qarray_el = _hyp.ToString();
							_wordsarray = Common.Regex.Split(" ", _qarray_el);
						}

						List _built = _build(ba, _wordsarray);

						_finallist.AddAll(_built);

					} else {
						List _kk = _find22(ba, _qarray_el);
						_finallist.AddAll(_kk);

					}

				}

				if (_i < _qarray.length - 1) {
					_qs = _find(ba, "COMMA");
					if (_qs != null) {
						_finallist.Add((Object) (_qs));
					}
				}
			}
			// _finallist is re-initialized for each line above, so every line adds its own list
			// here.
			mostCurrent._main._outerfinallist.Add(_finallist.getObject());

		}
		mostCurrent._main._langwinner = _langsort(ba, _langarray);
		return "";
	}

	public static String _process_globals() throws Exception {
		_doublequote = "&&";
		_orglist = new List();
		_massagelist = new List();
		_finallist = new List();
		_langarray = new int[8];
		_langmap = new Map();
		_changes = new Map();
		_pronouns = new Map();
		_hints = new Map();
		_multiples = new Map();
		_oflist = new List();
		_alalist = new List();
		_withlist = new List();
		_rs = new SQL.ResultSetWrapper();
		_sql = new SQL();
		_multirs = new SQL.ResultSetWrapper();
		_multisql = new SQL();
		_hintsrs = new SQL.ResultSetWrapper();
		_hintssql = new SQL();
		_dalmsg = "<i>dal</i> followed by a year is the way a restaurant shows how long it's been in business.  It also uses the expression to refer to some treasured recipe and the year they first used it.  maybe it won a prize back in the day.  it doesn't mean the food has been sitting out since ";
		_datestring = "large numbers can refer to a year or to a time of day (they use the 24hr clock over there).<br>for evening hours, subtract 1200 from the number to get our familiar format, eg, 1945 - 1200 = 7:45pm.<br>If its a year, it oftern refers to how long some business has been in existence (eg, since 1945) or it could refer to the year the place won a prize for a special recipe, eg, <i>2013 spaghetti and meatballs</i>: their special prize-winning recipe from 2013.";
		_minidirectobject = "-(ho|[mst]e|l[aeio]s?|os|['u]ns|[vn]ous)$";
		_directobject = "^(.+?)" + _minidirectobject;
		_hasa = false;
		_hasvaca = false;
		_hasdate = false;
		return "";
	}

	public static String _procfinal4(BA ba, List _mylist, int _id) throws Exception {
		main._hitstruct _hit = null;
		String[] _words = null;
		List _lmassage = null;
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		String[] _kept = null;
		int _z = 0;
		int _n = 0;
		_sb.Initialize();
		Map _msEntriesDone = null;
		List _hitstrings = new List();
		_hitstrings.Initialize();
		_msEntriesDone = new Map();
		_msEntriesDone.Initialize();
		int _l = 0;
		int _detailcount = 0;
		List _finallist2 = null;

		boolean _partials = false;

		_lmassage = _prescan(ba, _mylist, mostCurrent._main._langwinner);
		_finallist2 = _lmassage;
		for (_z = 0; _z <= _lmassage.getSize() - 1; _z++) {
			_hit = (main._hitstruct) (_lmassage.Get(_z));
			if (_hit.hitstring.startsWith("ITEM")) {
				_sb.Append("<div>" + _hit.hitstring.substring(4));
			} else if (_hit.hitstring.startsWith(",")) {
				_hitstrings.Add((Object) (_hit.hitstring));
			}

			else {
				Common.CallSubNew3(ba.processBA == null ? ba : ba.processBA, mostCurrent._main.getObject(), "addWarnings2", (Object) (_hit.warn), (Object) (_hit.itemstring));
				_hitstrings.Add((Object) (_hit.hitstring));
			}

		}

		_lmassage = _pass11(ba, _hitstrings, mostCurrent._main._langwinner);

		_lmassage = _pass22(ba, _lmassage, mostCurrent._main._langwinner);
		_lmassage = _pass3(ba, _lmassage);
		_words = _pass4(ba, _lmassage);

		List _keptlist = new List();
		_keptlist.Initialize();
		int _zz = 0;
		for (_zz = 0; _zz <= _words.length - 1; _zz++) {
			if ((_words[_zz]).compareTo("") == 0)
				continue;
			_keptlist.Add((Object) (_words[_zz]));
		}

		_kept = new String[_keptlist.getSize()];
		Arrays.fill(_kept, "");
		int _j = 0;
		for (_j = 0; _j <= _keptlist.getSize() - 1; _j++)
			_kept[_j] = BA.ObjectToString(_keptlist.Get(_j));

		_words = _pass5(ba, _kept);

		StringBuilderWrapper _sb2 = new StringBuilderWrapper();
		_sb2.Initialize();
		for (_n = 0; _n <= _words.length - 1; _n++) {
			if ((_words[_n].compareTo("") == 0) || ((_words[_n]).compareTo(_doublequote) == 0))
				continue;

			if (_words[_n].contains("??"))
				_words[_n] = "<font color='#ef9a9a'>" + _words[_n] + "</font>";

			if (_words[_n].contains("<sup>*"))
				_partials = true;

			if (_sb2.getLength() > 0)
				_sb2.Append(" ");
			_sb2.Append(_words[_n]);
		}
		_sb.Append(mostCurrent._main._warningmsgs.ToString());
		_sb.Append(_postmassage(ba, _sb2));
		if (_partials) {
			_sb.Append("<div class='partials' style='margin-top:12px;'>");

			_sb.Append("*-Partial match here.  Check details.");
			_sb.Append("</div>");
		}

		_sb.Append("<br>");

		String _mystate = "";
		_mystate = "closed";
		_sb.Append("<div style='font-family:serif; text-align:bottom; text-size:8pt; float:right; display: inline-block'>");
		_sb.Append("<span id='").Append(BA.NumberToString(_id)).Append("d'>").Append("tap for more details").Append("</span>");
		_sb.Append("<a href='javascript:void(0);' onclick='toggle(").Append(BA.NumberToString(_id)).Append(");'>");
		_sb.Append("<div id='").Append(BA.NumberToString(_id)).Append("c' class='");
		_sb.Append("holder-close'></div></a>");

		_sb.Append("</div>");
		_sb.Append("<br><br>");
		_detailcount = 0;

		_sb.Append("<div class='").Append(_mystate).Append("'").Append(" id='" + BA.NumberToString(_id) + "b" + "'>");
		_msEntriesDone.Initialize();
		// details section: one entry per distinct item that has a detail text
		for (_l = 0; _l <= _finallist2.getSize() - 1; _l++) {
			_hit = (main._hitstruct) (_finallist2.Get(_l));

			if (_hit.hitstring.startsWith("ITEM"))
				continue;
			if (_msEntriesDone.ContainsKey(_hit.itemstring))
				continue;
			String _lk = _hit.itemstring;
			int _detaillength = _hit.detail.length();
			if (_detaillength > 0) {
				_msEntriesDone.Put(_lk, 1);
				if (mostCurrent._main._b4j) {
					_sb.Append("<b>").Append(_htmlescape(_hit.itemstring)).Append("</b>").Append(": ").Append(_hit.detail).Append(" - ").Append(_hit.lang).Append("<br><br>");
				}
				else
					_sb.Append("<b>").Append(_htmlescape(_hit.itemstring)).Append("</b>").Append(": ").Append(_hit.detail).Append("<br><br>");
				_detailcount++;

			}
		}
		String _tapstr = "tap to close";
		if (_detailcount > 4) {

			_sb.Append("<div style='font-family:serif; text-align:bottom; text-size:8pt; float:right; display: inline-block'>");
			_sb.Append("<span id='").Append(BA.NumberToString(_id)).Append("d'>").Append(_tapstr).Append("</span>");
			_sb.Append("<a href='javascript:void(0);' onclick='toggle(").Append(BA.NumberToString(_id)).Append(");'>");
			_sb.Append("<div id='").Append(BA.NumberToString(_id)).Append("c' class='bottom'></div></a>");
			_sb.Append("</div>");
			_sb.Append("<br><br>");
		}

		_sb.Append("</div>");
		_sb.Append("<hr></div>");
		return _sb.ToString();
	}


public static String _prochints(BA ba, String _stringin) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
int _i = 0;
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_hints.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
anywheresoftware.b4a.keywords.Common.LogImpl("64390920",BA.NumberToString(_i+1)+" looking for "+BA.ObjectToString(_hints.GetKeyAt(_i)),0);
if (_stringin.contains(BA.ObjectToString(_hints.GetKeyAt(_i)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64390923","there is a match on: "+BA.ObjectToString(_hints.GetKeyAt(_i)),0);
if (_stringin.compareTo(BA.ObjectToString(_hints.GetKeyAt(_i)))==0) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 }else if(_stringin.startsWith(BA.ObjectToString(_hints.GetKeyAt(_i)))) { 
 // the key is only replaced where a separator follows it
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(BA.ObjectToString(_hints.GetKeyAt(_i))+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 };
 }else if(_stringin.endsWith(BA.ObjectToString(_hints.GetKeyAt(_i)))) { 
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+BA.ObjectToString(_hints.GetKeyAt(_i)),_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 };
 }else {
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+BA.ObjectToString(_hints.GetKeyAt(_i))+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 };
 };
 };
 }
};
return _stringin;
}
public static String _prochints2(BA ba, String _stringin) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
String[] _splithit = null;
int _i = 0;
String _m = "";
String _r = "";
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_splithit = anywheresoftware.b4a.keywords.Common.Regex.Split("[ ,:'\"]",_stringin);
_i = 0;
{
final int step7 = 1;
final int limit7 = (int) (_splithit.length-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
 // look up the hints stored for each word of the input
_hintsrs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _hintssql.ExecQuery2("SELECT * FROM hints WHERE keyword = ?",new String[]{_splithit[_i]}));
while (_hintsrs.NextRow()) {
_m = _hintsrs.GetString("matcher");
_r = _hintsrs.GetString("match");
if (_stringin.compareTo(_m)==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64325395","matches whole expression",0);
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 }else if(_stringin.startsWith(_m)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64325399","matches start of expression",0);
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_m+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 };
 }else if(_stringin.endsWith(_m)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64325406","matches end of expression",0);
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+_m,_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("64325413","maybe somewhere in middle of expression...",0);
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+_m+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 };
 };
 }
;
_hintsrs.Close();
 }
};
return _stringin;
}
public static main._hitstruct  _prochits(BA ba,int _whichway) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
main._hitstruct _hit = null;
String _lang = "";
String _warnstring = "";
String _def = "";
String _def2 = "";
String _item = "";
String _replacementstring = "";
byte[] _bytes = null;
int _i = 0;
int _z = 0;
int _rowid = 0;
int _warn = 0;
_hit = new main._hitstruct();
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_lang = "";
_warnstring = "";
_z = (int) (0);
while (_rs.NextRow()) {
_z = (int) (_z+1);
if (_whichway==0) { 
_rs.Close();
if (true) return _hit;};
_rowid = _rs.GetInt("rowid");
_item = _rs.GetString("theitem");
_warn = _rs.GetInt("warn");
_lang = _rs.GetString("lang").trim();
_bytes = _rs.GetBlob("def");
_def = anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"Windows-1252");
_langarray = _updatelang(ba,_langarray,_lang);
 // count the hits per language
if (_langmap.ContainsKey((Object)(_lang))) { 
_i = (int) (BA.ObjectToNumber(_langmap.Get((Object)(_lang))));
_langmap.Put((Object)(_lang),(Object)(_i+1));
 }else {
_langmap.Put((Object)(_lang),(Object)(1));
 };
switch (BA.switchObjectToInt(_item,"a","vaca","$")) {
case 0: 
case 1: {
 // the full explanation of these items is added once to the notes at the end
if (mostCurrent._main._goesatend.getLength()==0) { 
mostCurrent._main._goesatend.Append("Special Notes:<br>");
 };
if ((_item).equals("a")) { 
if (_hasa==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._goesatend.Append(_def);
_hasa = anywheresoftware.b4a.keywords.Common.True;
 };
_def = "\"a\" *[at, to, by, in, the] See explanation at end below";
 }else if ((_item).equals("vaca")) { 
if (_hasvaca==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._goesatend.Append(_def);
_hasvaca = anywheresoftware.b4a.keywords.Common.True;
 };
_def = "beef *literally, cow. See explanation at end below";
 }
;
 break; }
case 2: {
_item = "euro";
 break; }
default: {
 // "dstew" followed by a hex code stands for a single character
if (_item.startsWith("dstew")) { 
_item = _item.replace("dstew","");
_item = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_item,(int) (16))));
 };
 break; }
}
;
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("(^\\d)",_item).Find()==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("(^[0134^])",_def).Find()) { 
_def = _def.substring((int) (1));
 };
 };
if (_def.startsWith("#") && _def.startsWith("# ")==anywheresoftware.b4a.keywords.Common.False) { 
_def2 = _def.substring((int) (1));
if (_def2.indexOf("*")>0) { 
_def = _def2.replace("*","style *");
 }else {
_def = _def2+" style";
 };
 };
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^%]",_def).Find()) { 
_def = _def.substring((int) (1));
 };
if (_whichway==1) { 
_warnstring = _def;
 };
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("( \\*.+)",_warnstring);
if (m.Find()) { 
_warnstring = _warnstring.replace(m.Group(1),"");
 };
if (_warn==21) { 
if (_def.contains(" *we ")) { 
if (_warnstring.startsWith("we ")==anywheresoftware.b4a.keywords.Common.False) { 
_warnstring = "we "+_warnstring;};
 }else {
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("([aei]mos|[ei]m|iamo)$",_item).Find() && _warnstring.startsWith("we ")==anywheresoftware.b4a.keywords.Common.False) { 
_warnstring = "we "+_warnstring;};
 };
 };
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("( \\+.+)",_warnstring);
if (m.Find()) { 
_warnstring = _warnstring.replace(m.Group(1),"");
 };
_hit.lang = _lang;
_hit.exact = (int) (1);
_hit.warn = _warn;
if (_warnstring.length()>0) { 
if (_warn>19 && _warn<35) { 
_warnstring = _warnstring+"W"+BA.NumberToString(_warn);};
if (_warn==23) { 
_item = "";};
if (_lang.compareTo("M")==0) { 
_warnstring = _warnstring+"MMM"+BA.NumberToString(_rowid);};
if (_item.compareTo("~")==0) { 
_warnstring = _warnstring+"ALA~";};
 };
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^\\D",_item).Find() && (_def.startsWith("5") || _def.startsWith("2") || _def.startsWith("6"))) { 
_def = _def.substring((int) (1));
 };
if (_def.contains("@") && _item.compareTo("@")!=0) { 
_def = _def.replace("@"," <font color='orange' size='-1'>(adj)</font> ");
 };
 // "!" and "~" placeholders are filled in order from oflist and alalist
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("!",_item);
while (m.Find()) {
if (_oflist.getSize()>0) { 
_replacementstring = BA.ObjectToString(_oflist.Get((int) (0)));
_oflist.RemoveAt((int) (0));
 }else {
_replacementstring = "de";
 };
_item = _regexreplace(ba,m.Group((int) (0)),_item,_replacementstring);
 }
;
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("~",_item);
while (m.Find()) {
if (_alalist.getSize()>0) { 
_replacementstring = BA.ObjectToString(_alalist.Get((int) (0)));
_alalist.RemoveAt((int) (0));
 }else {
_replacementstring = "a la";
 };
_item = _regexreplace(ba,m.Group((int) (0)),_item,_replacementstring);
 }
;
if (_warn==23) { 
_hit.detail = "";
 }else {
_hit.detail = _def.replace("*"," - ");
 };
_hit.hitstring = _warnstring;
_hit.itemstring = _item;
if (_z==15) { 
if (true) break;};
 }
;
_rs.Close();
if (_z>0) { 
return _hit;
 }else {
return (main._hitstruct) (anywheresoftware.b4a.keywords.Common.Null);
 }
}
public static String _regexreplace(BA ba,String _pattern,String _input,String _replaceto) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
Reflection _reflection = null;
Object _r = null;
String _reout = "";
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
try { 
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_pattern,_input);
 // replaceFirst is called on the underlying java.util.regex.Matcher
_reflection = new Reflection();
_reflection.Target = m.getObject();
_r = _reflection.RunMethod2("replaceFirst",_replaceto,"java.lang.String");
_reout = BA.ObjectToString(_r);
return _reout;
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("64128776","regex.matcher failed: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return _input;
 }
}
public static String _regexreplaceall(BA ba,String _pattern,String _input,String _replaceto) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
Reflection _reflection = null;
Object _r = null;
String _reout = "";
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_pattern,_input);
 // replaceAll is called on the underlying java.util.regex.Matcher
_reflection = new Reflection();
_reflection.Target = m.getObject();
_r = _reflection.RunMethod2("replaceAll",_replaceto,"java.lang.String");
_reout = BA.ObjectToString(_r);
return _reout;
}
public static int[]  _updatelang(BA ba,int[] _la,String _language) throws Exception{
 // "M" entries are not counted here
switch (BA.switchObjectToInt(_language,"C","F","I","M","P","S","G")) {
case 0: 
_la[(int) (0)] = (int) (_la[(int) (0)]+1);
 break;
case 1: 
_la[(int) (1)] = (int) (_la[(int) (1)]+1);
 break;
case 2: 
_la[(int) (2)] = (int) (_la[(int) (2)]+1);
 break;
case 4: 
_la[(int) (4)] = (int) (_la[(int) (4)]+1);
 break;
case 5: 
_la[(int) (5)] = (int) (_la[(int) (5)]+1);
 break;
case 6: 
_la[(int) (6)] = (int) (_la[(int) (6)]+1);
 break;
}
;
return _la;
}
}
