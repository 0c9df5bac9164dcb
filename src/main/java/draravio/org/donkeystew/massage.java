package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class massage
{
  private static massage mostCurrent = new massage();
  
  public static String _doublequote = "";
  public static anywheresoftware.b4a.objects.collections.List _orglist = null;
  public static anywheresoftware.b4a.objects.collections.List _massagelist = null;
  public static anywheresoftware.b4a.objects.collections.List _finallist = null;
  public static int[] _langarray = null;
  public static anywheresoftware.b4a.objects.collections.Map _langmap = null;
  public static anywheresoftware.b4a.objects.collections.Map _changes = null;
  public static anywheresoftware.b4a.objects.collections.Map _pronouns = null;
  public static anywheresoftware.b4a.objects.collections.Map _hints = null;
  public static anywheresoftware.b4a.objects.collections.Map _multiples = null;
  public static anywheresoftware.b4a.objects.collections.List _oflist = null;
  public static anywheresoftware.b4a.objects.collections.List _alalist = null;
  public static anywheresoftware.b4a.objects.collections.List _withlist = null;
  public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
  public static anywheresoftware.b4a.sql.SQL _sql = null;
  public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _multirs = null;
  public static anywheresoftware.b4a.sql.SQL _multisql = null;
  public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _hintsrs = null;
  public static anywheresoftware.b4a.sql.SQL _hintssql = null;
  public static String _dalmsg = "";
  public static String _datestring = "";
  public static String _minidirectobject = "";
  public static String _directobject = "";
  public static boolean _hasa = false;
  public static boolean _hasvaca = false;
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
  
  public static Object getObject()
  {
    throw new RuntimeException("Code module does not support this method.");
  }
  
  public static String _asciify(BA ba, String s)
    throws Exception
  {
    anywheresoftware.b4a.keywords.StringBuilderWrapper sbout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
    char[] bb;
    String special = "";
    anywheresoftware.b4a.agraham.byteconverter.ByteConverter bconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();


    // replacements for the codes from 192 up
    String[] trans = {"A","A","A","A","A","A","AE","C","E","E","E","E","I","I","I","I","G","N","O","O","O","O","O","?","O","U","U","U","U","I","S","S","a","a","a","a","a","a","ae","c","e","e","e","e","i","i","i","i","g","n","o","o","o","o","o","?","0","u","u","u","u","i","s","y"};
    sbout.Initialize();

	
    bb = bconv.ToChars(s);
    int _j = 0;  
   
    int ub1 = 0;
    
    ub1 = bb.length -1;
    for (_j = 0; _j <= ub1; ++_j) {
      int _asc = Common.Asc(bb[_j]);
      // This test must come before the > 127 branch, or these codes would index the table. Apart
      // from the two ligatures, everything above 64000 is dropped.
      if (_asc > 64000) {
        if (_asc == 64257)
          special = "fi";
        else if (_asc == 64258)
          special = "fl";
        else
          special = "";
      } 
      else if (_asc > 127) {
        // Codes 128 to 191 that have no case of their own pass through unchanged via Chr. A degree
        // mark right after N or n becomes a single space, so "N°5" gives "N 5". Anywhere else it
        // becomes " degrees ".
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
          try {
            // The table starts at code 192, so the index is _asc - 192. Code 192 reads trans[0]
            // and 255 reads trans[63]. Any code of 256 or more runs past the 64 entries and lands
            // in the catch below.
            special = trans[_asc - 127 - 65];
          } catch (Exception e) {
            // past the end of the table
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // Only codes of 256 and up reach here. Any code not listed becomes an empty string, so
            // the character is dropped.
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
        // CR and LF each become a space, so a CRLF pair gives two spaces.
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
      // special is set on every path except NUL, so it still holds the previous character's
      // replacement. A NUL at position 0 adds nothing, since special starts empty.
      sbout.Append(special);
    } 
	
    return sbout.ToString();
  }
  
  /**
   * Greedy phrase matcher. Words keep joining while the growing phrase is a row of food.theitem.
   * When a word breaks the phrase, the longest match so far is looked up. A word that starts no
   * phrase goes to _find22 alone. Results keep input order.
   */
  public static anywheresoftware.b4a.objects.collections.List  _build(BA ba, String[] block) throws Exception 
  {
	main._hitstruct hs = new main._hitstruct();
	anywheresoftware.b4a.keywords.StringBuilderWrapper sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
	anywheresoftware.b4a.objects.collections.List holder = new anywheresoftware.b4a.objects.collections.List();
      anywheresoftware.b4a.objects.collections.List res = new anywheresoftware.b4a.objects.collections.List();
      
      anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
      
      String dottmp = "";
      String punct = "";
      boolean skipnext = false;

      holder.Initialize();
      res.Initialize();
      
      sb.Initialize();
      for (int c=0; c<=block.length-1; c++) {
        skipnext = false;
        // This writes back into the caller's array. It turns underscore-joined tokens into
        // multiword phrases for the lookups.
        block[c] = block[c].replace("_", " ");
        if (sb.getLength() > 0)
          sb.Append(" ");
        sb.Append(block[c]);
        // count(*) comes back as a string, hence the parse. Any count above zero counts as a
        // match.
        if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", new String[] {sb.ToString()})) > 0) {
          dottmp = sb.ToString();
          holder.Add(block[c]);
        }
        else {
        	m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("([.?])$", sb.ToString());
        	if (m.Find()) {
        		// try the phrase without its closing punctuation
        		punct = m.Group(1);
        		String joined = sb.ToString();
        		String trimmed = joined.substring(0, joined.length() - 1);
        		if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", new String[] {trimmed})) > 0) {
        			holder.Add(block[c].replace(".", ""));
        			dottmp = trimmed;
        			skipnext = true;
        		}
        	// check for ~, !, a or do joining up with the next word
        	} else if (c+1 < block.length && (block[c].compareTo("!") == 0 || block[c].compareTo("~") == 0 || block[c].compareTo("a") == 0 || block[c].compareTo("do") == 0)) {
        		// This only runs when a next word exists. "a", "do", "!" or "~" that fail alone
        		// are kept if the phrase plus the next word is an item.
        		String tmp = sb.ToString() + " " + block[c+1];
        		if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", 
        			new String[] {tmp})) > 0) {
        			dottmp = sb.ToString();
        			holder.Add(block[c]);
        			// Skipping the flush below keeps the phrase open so the next word can join it.
        			continue;
        		}
        	}
        		
          // The current word broke the phrase, so the longest match held in dottmp is looked up
          // before starting over.
          if (holder.getSize() > 0) { 
              hs = _find(ba, dottmp);
              if (hs != null) 
                res.Add(hs);
              else
                Common.LogImpl("63407954", "shouldn't be here but i am ...", 0);
          } 

          holder.Clear();
          sb.Initialize();
          // When a phrase matched only without its closing punctuation, the next phrase starts
          // from that punctuation mark instead of the word.
          if (skipnext) {
        	  sb.Append(punct);
        	  punct = "";
          }
          else 
        	  sb.Append(block[c]);
      	  if ((int) Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM food WHERE theitem = ?", new String[] {sb.ToString()})) > 0) {
              dottmp = sb.ToString();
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
        	  res.AddAll(_find22(ba, sb.ToString()));
              sb.Initialize();
    		  dottmp = "";        		  
          }
        }

      }// end of for
      
      // A phrase still open when the words run out is looked up here.
      if (holder.getSize() > 0) { 
          hs = _find(ba, dottmp);
          if (hs != null) 
            res.Add(hs);
      }
      
      return res;
    }
  
  /**
   * checkfor must have at least two characters, or substring throws. The first two are dropped,
   * the rest is looked up, and a hit is marked " (again)".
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
   * Example "ragazzacce": the suffix is "acce", and the stem "ragazz" plus the suffix's last
   * letter gives "ragazze". The suffix's first letter "a" picks " (unpleasant)". A hit is kept
   * only when its lang is "I". This returns null when no suffix matches.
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
   * Looks in the main query for a saint prefix directly before checkfor and returns the whole
   * matched text, e.g. "san marco" for "marco". The \b stops a prefix hidden inside a word, as in
   * "pisan marco". Failing that, it returns checkfor when checkfor itself holds a prefix form,
   * otherwise "".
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
   * Removes article words. Example: "il pane e la pasta" loses its leading "il ", giving "pane e
   * la pasta". Then " la " becomes " ", giving "pane e pasta". An article at the very end, with no
   * space after it, is kept.
   */
  public static String _checkforthe(BA ba, String checkfor) throws Exception {
	anywheresoftware.b4a.keywords.Regex.MatcherWrapper m2 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
    String rx = "";
    boolean morethings = true;

    // join "lo que", "la cual" and the like into one token
    rx = " (l[oa]) (que|cual) ";
    // Joining these pairs with "_" first keeps their "lo" or "la" from being stripped as an
    // article below, because " lo_que " no longer matches.
    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, checkfor);
    while (m2.Find()) 
      checkfor = _regexreplace(ba, rx, checkfor, " " + m2.Group(1) + "_" + m2.Group(2) + " ");
    
    rx = "^([ei]ls? |l[aeiou] |l[aeo]s )";
    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, checkfor);
    if (m2.Find()) {
    	checkfor = checkfor.substring(m2.Group(1).length());
    }
    rx = "( [ei]ls? | l[aeiou] | l[aeo]s )";
    // Each match takes its trailing space with it, so in " il la " the second article is missed in
    // one pass. The outer loop repeats until a pass finds nothing. String.replace also removes
    // every other copy of the same text.
    while (morethings) {
    	morethings = false;
	  	m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, checkfor);
	    while (m2.Find()) {
	    	int pos = checkfor.indexOf(m2.Group(1));
	    	checkfor = checkfor.replace(m2.Group(1), " ");
	    	morethings = true;
	    }
    } 
  	return checkfor;
  	
  }
  
  /**
   * The steps run in order. The final k to c swap must come last, or the k-based patterns above
   * would find no k left.
   */
  public static String _chkbasque(BA ba, String word) throws Exception {
	    anywheresoftware.b4a.keywords.Regex.MatcherWrapper mm = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
	    String rx = "";

	    rx = "i(k)[oa]s?";
	    mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
	    while (mm.Find()) 
	      word = _regexreplace(ba, mm.Group(1), word, "t");
	    
	    // now get the k's
	    rx = "(k)[ie]";
	    mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
	    while (mm.Find()) 
	      word = _regexreplace(ba, mm.Group(1), word, "qu");	    
		    
	    // now get the au's
	    rx = "(au)s?";
	    mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, word);
	    while (mm.Find()) 
	      word = _regexreplace(ba, mm.Group(1), word, "ado");	    
		 
	    return word.replace("tx", "ch").replace("k", "c");
  }
  
  /**
   * A standalone è is replaced by the word in buz: at the start, at the end before at most one
   * punctuation mark, or between spaces. An è inside a word is left alone. Uppercase È is handled
   * only at the start or end.
   */
  public static String _chkforaccentedchars(BA ba, String query)
	      throws Exception {
	    anywheresoftware.b4a.keywords.Regex.MatcherWrapper m2 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
	    String rx = "";
	    String buz = "dstewe8";

	    // mark a standalone è with a placeholder word
	    rx = "^([\u00e8\u00c8] )";
	    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, query);
	    if (m2.Find()) {
	      query = _regexreplace(ba, m2.Group(1), query, buz + " ");
	    }

	    rx = "( [\u00e8\u00c8])[.,?!:]?$";
	    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, query);
	    if (m2.Find()) {
	      query = _regexreplace(ba, m2.Group(1), query, " " + buz);
	    }

	    // Only the è is in the group, so the surrounding spaces remain.
	    rx = " (\u00e8) ";
	    m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(rx, query);
	    while (m2.Find()) {
	      query = _regexreplace(ba, m2.Group(1), query, buz);
	    }

	    return query;
	  }
  
  /**
   * Example "mangiarlo": the pronoun is "lo" and the stem is "mangiar". It is tried first as
   * "mangiare", then as "mangiar". The _pronouns gloss is appended when the map has that pronoun.
   * This returns null when neither pattern fits.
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
      tmp = _regexreplace(ba, m.Group(1), word, "").replace("-", "");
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
      // The header is written only while _extries is empty, so it appears once however many notes
      // follow.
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

  /**
   * Every call overwrites the shared static _rs. Finish with an earlier result before calling
   * again.
   */
  public static main._hitstruct  _find(BA ba, String word) throws Exception {
	    // don't search for blank strings
	    if (word.length() == 0) return (main._hitstruct) Common.Null;
	      
	    _rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), 
	    		_sql.ExecQuery2 ("SELECT rowid,* FROM food WHERE theitem = ?", new String[] {word})));

	    return (_prochits(ba, 1));
	  }

}
