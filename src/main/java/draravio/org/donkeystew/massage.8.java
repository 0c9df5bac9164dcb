package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

public class massage {
    private static massage mostCurrent = new massage();
    public static String _doublequote = "";
    public static int[] _langarray = null;
    public static List _oflist = null;
    public static List _alalist = null;

    // Normalises the input text through a series of regex passes, scores language hints in
    // _langarray, collects removed articles/prepositions in _oflist and _alalist, then hands
    // the result to _prochints2.
    public static String _prepare(BA ba, String s) throws Exception {
        new Regex.MatcherWrapper();
        new Regex.MatcherWrapper();
        // Both lists are cleared at the start of every call, so they must already hold List
        // objects. _langarray is never reset here, so its scores add up across calls unless the
        // caller clears it. It needs at least five slots.
        _oflist.Initialize();
        _alalist.Initialize();
        // Brackets and braces all become parentheses first, so the (( )) padding near the end is
        // the only grouping form left. The patterns below match only lowercase letters, so
        // uppercase input slips past most of them.
        String s1 = s.replace("[", "(").replace("]", ")").replace("{", "(").replace("}", ")").replace("+", " + ");
        if (s1.contains("$")) {
            Regex regex = Common.Regex;
            Regex.MatcherWrapper wrapper = Regex.Matcher("\\$(.)", s1);
            if (wrapper.Find()) {
                s1 = _regexreplace(ba, wrapper.Group(1), s1, " " + wrapper.Group(1));
            }
            Regex regex1 = Common.Regex;
            Regex.MatcherWrapper wrapper1 = Regex.Matcher("([0-9,.]+?)\\$", s1);
            if (wrapper1.Find()) {
                String s2 = " " + wrapper1.Group(1) + " ";
                s1 = _regexreplace(ba, wrapper1.Group(1), s1, s2);
            }
        }
        Regex regex = Common.Regex;
        // A count glued to g, grs or cl gets a space, e.g. "100g" becomes "100 g".
        Regex.MatcherWrapper wrapper = Regex.Matcher("(^|\\b)([0-9]+?)(g|grs?|cl)(\\b|$)", s1);
        if (wrapper.Find()) {
            s1 = _regexreplace(ba, wrapper.Group(3), s1, " " + wrapper.Group(3));
        }
        Regex regex1 = Common.Regex;
        Regex.MatcherWrapper wrapper1 = Regex.Matcher("\\d(uni)", s1);
        // A digit followed by "uni" is expanded, e.g. "3uni" becomes "3 unidades".
        String s2 = wrapper1.Find() ? _regexreplace(ba, wrapper1.Group(1), s1, " unidades") : s1;
        Regex regex2 = Common.Regex;
        String s3 = Regex.Replace("!{2,}", s2, "!");
        Regex regex3 = Common.Regex;
        // The user's own ! and ~ are doubled here to keep them apart from the single ! and ~ this
        // method inserts later, as markers for removed words and as the decimal comma.
        String s4 = Regex.Replace("~{2,}", s3, "~").replace("!", " !!").replace("~", " ~~").replace("d\"", "d'")
                .replace("l\"", "l'");
        Regex regex4 = Common.Regex;
        // Only n" followed by a vowel and a letter counts as an elided n', but the replace then
        // changes every n" in the text at once.
        Regex.MatcherWrapper wrapper2 = Regex.Matcher("\\b(n\")[aeiouy][a-z]", s4);
        // Each matcher keeps scanning the string it was built on, so reassigning s4 inside the
        // loop does not change which matches are found. The loop ends when the original text runs
        // out of matches. Every single-matcher while loop below behaves the same way.
        while (wrapper2.Find()) {
            s4 = s4.replace(wrapper2.Group(1), "n'");
        }
        Regex regex5 = Common.Regex;
        Regex.MatcherWrapper wrapper3 = Regex.Matcher("(d')[a-z0-9]", s4);
        while (wrapper3.Find()) {
            s4 = _regexreplace(ba, wrapper3.Group(1), s4, wrapper3.Group(1) + " ");
        }
        Regex regex6 = Common.Regex;
        // The match holds only letters and a quote, so using it as a pattern matches it literally.
        Regex.MatcherWrapper wrapper4 = Regex.Matcher("([a-z]\"[a-z])", s4);
        while (wrapper4.Find()) {
            String s5 = wrapper4.Group(0).replace("\"", "'");
            Regex regex7 = Common.Regex;
            s4 = Regex.Replace(wrapper4.Group(0), s4, s5);
        }
        Regex regex7 = Common.Regex;
        Regex.MatcherWrapper wrapper5 = Regex.Matcher(" \"[a-z] ", s4);
        while (wrapper5.Find()) {
            String s5 = wrapper5.Group(0).replace("\"", "'");
            Regex regex8 = Common.Regex;
            s4 = Regex.Replace(wrapper5.Group(0), s4, s5);
        }
        Regex regex8 = Common.Regex;
        if (Regex.Matcher("[a-z0-9]@[a-z0-9]", s4).Find()) {
            Common.LogImpl("64259942", "found @ surrounded by chars", 0);
            s4 = s4.replace("@", " @ ");
        }
        Regex regex9 = Common.Regex;
        Regex.MatcherWrapper wrapper6 = Regex.Matcher("(  +)", s4);
        while (wrapper6.Find()) {
            s4 = s4.replace(wrapper6.Group(1), " ");
        }
        // The inner calls run first. Runs of two or more dots become a space, then a leading dot
        // and a trailing ". " are dropped, then a lone " . " becomes a space.
        String s5 = _regexreplaceall(ba, " \\. ",
                _regexreplace(ba, "\\. $", _regexreplace(ba, "^\\.", _regexreplaceall(ba, "\\.{2,}", s4, " "), ""), ""),
                " ");
        Regex regex10 = Common.Regex;
        String s6 = Regex.Replace("(\\w)[+]", s5, "$1 +");
        Regex regex11 = Common.Regex;
        String s7 = Regex.Replace("[+](\\w)", s6, "+ $1");
        Regex regex12 = Common.Regex;
        // This splits a dot glued between a letter and a digit: "n.5" becomes "n. 5".
        Regex.MatcherWrapper wrapper7 = Regex.Matcher("(([a-z])\\.(\\d))", s7);
        while (wrapper7.Find()) {
            s7 = _regexreplace(ba, wrapper7.Group(1), s7, wrapper7.Group(2) + ". " + wrapper7.Group(3));
        }
        Regex regex13 = Common.Regex;
        // A comma between digits becomes ~, so "2,5" reads "2~5" and is not confused with the
        // commas that semicolons turn into below.
        Regex.MatcherWrapper wrapper8 = Regex.Matcher("((\\d),(\\d))", s7);
        while (wrapper8.Find()) {
            s7 = _regexreplace(ba, wrapper8.Group(1), s7, wrapper8.Group(2) + "~" + wrapper8.Group(3));
        }
        String s8 = _regexreplace(ba, "(\\S)(euro |euro$)", _regexreplace(ba, "(euro)(0-9])", s7, "$1 $2"), "$1 $2");
        Regex regex14 = Common.Regex;
        // Each language test adds a fixed weight to one slot of _langarray; only indices 0 to 4
        // are used.
        if (Regex.Matcher(" (di|all[ae]|agli|ai|d[ae]ll[ae]) ", s8).Find()) {
            _langarray[2] += 2;
            s8 = s8.replace("cremoso di ", "cremoso_di ");
        }
        Regex regex15 = Common.Regex;
        if (Regex.Matcher("tt[aeio] |cc[ie]|pp", s8).Find()) {
            _langarray[2]++;
        }
        Regex regex16 = Common.Regex;
        if (Regex.Matcher(" ([ad]o |em |[iln]h[oa]|noss[oa]s?)", s8).Find()) {
            _langarray[4] += 3;
        }
        Regex regex17 = Common.Regex;
        if (Regex.Matcher("(bacalhau|com salada|frango)", s8).Find()) {
            _langarray[4] += 2;
        }
        Regex regex18 = Common.Regex;
        Regex.MatcherWrapper wrapper9 = Regex.Matcher("(vous) (permet(tent)?)", s8);
        if (wrapper9.Find()) {
            String s9 = wrapper9.Group(1);
            String s10 = wrapper9.Group(2);
            s8 = _regexreplace(ba, wrapper9.Group(0), s8, s10 + " " + s9);
        }
        Regex regex19 = Common.Regex;
        if (Regex.Matcher(" (du|des) ", s8).Find()) {
            _langarray[1]++;
        }
        Regex regex20 = Common.Regex;
        if (Regex.Matcher(" (amb) ", s8).Find()) {
            _langarray[0] += 2;
        }
        Regex regex21 = Common.Regex;
        String s9 = Regex.Replace("(\\d)kg", s8, "$1 kg");
        Regex regex22 = Common.Regex;
        String s10 = Regex.Replace("([a-zA-Z]):([a-zA-Z])", s9, "$1 : $2");
        Regex regex23 = Common.Regex;
        String s11 = Regex.Replace("([a-zA-Z]):(\\d)", s10, "$1 : $2");
        Regex regex24 = Common.Regex;
        String s12 = Regex.Replace("(\\d):([a-zA-Z])", s11, "$1 : $2");
        Regex regex25 = Common.Regex;
        String s13 = Regex.Replace("([a-z0-9])\\|([a-z0-9])", s12, "$1 | $2");
        Regex regex26 = Common.Regex;
        String s14 = Regex.Replace("([^ ]): ", s13, "$1 : ");
        Regex regex27 = Common.Regex;
        String s15 = Regex.Replace(" :([^ ])", s14, " : $1");
        Regex regex28 = Common.Regex;
        String s16 = Regex.Replace("(\\w):$", s15, "$1 :");
        Regex regex29 = Common.Regex;
        // The innermost call runs first and splits a leading colon from its word. Then each symbol
        // in the class gets a space on both sides, e.g. "a=b" becomes "a = b".
        String s17 = _regexreplaceall(ba, "(\\w?)([*=@\\[\\]&%?#])(\\w?)", Regex.Replace("^:(\\w)", s16, ": $1"),
                "$1 $2 $3");
        Common.LogImpl("64260040", "search: " + s17, 0);
        Regex regex30 = Common.Regex;
        // The symbol padding just above turns "30&40" into "30 & 40"; this puts it back as one
        // token.
        Regex.MatcherWrapper wrapper10 = Regex.Matcher("30 & 40", s17);
        while (wrapper10.Find()) {
            s17 = _regexreplace(ba, "30 & 40", s17, "30&40");
        }
        Regex regex31 = Common.Regex;
        // A slash between a non-digit and a digit is padded unless a space already precedes it,
        // e.g. "x/2" becomes "x / 2".
        Regex.MatcherWrapper wrapper11 = Regex.Matcher("(\\D)/(\\d)", s17);
        while (wrapper11.Find()) {
            if (wrapper11.Group(1).compareTo(" ") != 0) {
                s17 = _regexreplace(ba, "/", s17, " / ");
            }
        }
        String s18 = _regexreplaceall(ba, "; ?",
                _regexreplaceall(ba, "; ?", s17, ", ").replace(" c / ", "c/ ").replace(" s / ", "s/ "), ", ");
        Regex regex32 = Common.Regex;
        if (Regex.Matcher("%\\S", s18).Find()) {
            s18 = _regexreplace(ba, "%", s18, "% ");
        }
        Regex regex33 = Common.Regex;
        if (Regex.Matcher("\\S[$]", s18).Find()) {
            s18 = s18.replace("$", " $");
        }
        Regex regex34 = Common.Regex;
        // "no" or "n" before a digit becomes " # ", so "n 5" and "no5" both give " # 5". The next
        // step splits any remaining "#5".
        Regex.MatcherWrapper wrapper12 = Regex.Matcher("(^| )(no?) ?(\\d)", s18);
        while (wrapper12.Find()) {
            String s19 = " # " + wrapper12.Group(3);
            s18 = _regexreplace(ba, wrapper12.Group(0), s18, s19);
        }
        Regex regex35 = Common.Regex;
        if (Regex.Matcher("#\\d", s18).Find()) {
            s18 = _regexreplace(ba, "#", s18, "# ");
        }
        Regex.MatcherWrapper wrapper13;
        if (s18.startsWith("mb")) {
            Regex regex36 = Common.Regex;
            wrapper13 = Regex.Matcher("^mb(\\d*)", s18);
        } else {
            Regex regex36 = Common.Regex;
            wrapper13 = Regex.Matcher(" mb(\\d*)", s18);
        }
        String s19 = wrapper13.Find() && wrapper13.Group(1).length() > 0
                ? s18.replace(wrapper13.Group(1), " " + wrapper13.Group(1)) : s18;
        Regex regex36 = Common.Regex;
        // Every "(" becomes "(( " and every ")" becomes " ))", e.g. "pan(x)" gives "pan (( x ))".
        String s20 = Regex.Replace("(\\w)\\(", s19, "$1 (").replace("(", "(( ").replace(")", " ))");
        if (s20.contains("\"")) {
            Regex regex37 = Common.Regex;
            String s21 = Regex.Replace("\"([\\w\\d])", s20, "\" $1");
            Regex regex38 = Common.Regex;
            s20 = Regex.Replace("([\\w\\d])\"", s21, "$1 \"").replace("\"", _doublequote);
        }
        // Underscore joins such as "il_loro" make a phrase one token, so the later article and
        // preposition stripping, which needs a space on each side, leaves it whole.
        if (s20.contains("loro")) {
            Regex regex37 = Common.Regex;
            Regex.MatcherWrapper wrapper14 = Regex.Matcher("(^|\\b)(il|la|i|le|coll[aie]|co[il]) loro(\\b|$)", s20);
            while (wrapper14.Find()) {
                String s21 = wrapper14.Group(0).replace(" loro", "_loro");
                s20 = _regexreplace(ba, wrapper14.Group(0), s20, s21);
            }
        }
        Regex regex37 = Common.Regex;
        // The inner calls run first. " sia X che " becomes " X e ", then "5 a", "5a" or "5j"
        // become "5_a" or "5_j", and a digit 1 to 7 followed by "f" becomes e.g. "3_f".
        String s21 = _regexreplaceall(ba, "\\b([1-7])(f)\\b",
                _regexreplaceall(ba, "\\b(5) ?([aj])\\b",
                Regex.Matcher(" sia .+ che ", s20).Find()
                ? _regexreplace(ba, " che", _regexreplace(ba, " sia ", s20, " "), " e ") : s20, "$1_$2"), "$1_$2");
        Regex regex38 = Common.Regex;
        String s22 = Regex.Replace("(un')([a-z])", s21, "$1 $2");
        Regex regex39 = Common.Regex;
        String s23 = Regex.Replace("(^|\\b)(la ma)(\\b|$)", s22, "la_ma");
        Regex regex40 = Common.Regex;
        Regex.MatcherWrapper wrapper14 = Regex.Matcher("(^|\\b)(las (d[eu]s?))(\\b|$)", s23);
        if (wrapper14.Find()) {
            Regex regex41 = Common.Regex;
            // "las de" or "las du" becomes "las_!". The removed word goes to _oflist and "!" marks
            // where it stood, the same convention the preposition stripping below uses.
            s23 = Regex.Replace("(^|\\b)(las (d[eu]s?))(\\b|$)", s23, "las_!");
            String s24 = wrapper14.Group(3).trim();
            Common.LogImpl("64260174", "ofreplace: " + s24, 0);
            _oflist.Add(s24);
        }
        if (s23.contains("local")) {
            Regex regex41 = Common.Regex;
            Regex.MatcherWrapper wrapper15 = Regex.Matcher("^(il|le|el|o)( )locale? ", s23);
            if (wrapper15.Find()) {
                s23 = _regexreplace(ba, wrapper15.Group(2), s23, "_");
            }
            Regex regex42 = Common.Regex;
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
        Regex regex41 = Common.Regex;
        Regex.MatcherWrapper wrapper15 = Regex.Matcher("\\b(per (il|l[oae]|gl[ie]))\\b", s24);
        while (wrapper15.Find()) {
            String s25 = wrapper15.Group(1).replace(" ", "_");
            s24 = _regexreplace(ba, wrapper15.Group(1), s24, s25);
        }
        String s25 = s24.replace("della carta", "della_carta");
        Regex regex42 = Common.Regex;
        String s26 = _regexreplace(ba, "citronel.la",
                _regexreplace(ba, "brussel.les", Regex.Replace("de la (cart[ea])", s25, "de_la_$1"), "brusselles"),
                "citronella");
        Regex regex43 = Common.Regex;
        Regex.MatcherWrapper wrapper16 = Regex.Matcher("^la (ferme|maison) ?", s26);
        if (wrapper16.Find()) {
            s26 = _regexreplace(ba, "la " + wrapper16.Group(1), s26, "la_" + wrapper16.Group(1));
        } else {
            Regex regex44 = Common.Regex;
            Regex.MatcherWrapper wrapper17 = Regex.Matcher(" la (ferme|maison) ?", s26);
            if (wrapper17.Find()) {
                s26 = _regexreplace(ba, "la " + wrapper17.Group(1), s26, "la_" + wrapper17.Group(1));
            }
        }
        Regex regex44 = Common.Regex;
        Regex.MatcherWrapper wrapper17 = Regex.Matcher("\\b(la seu)\\b", s26);
        while (wrapper17.Find()) {
            s26 = _regexreplace(ba, wrapper17.Group(1), s26, "la_seu");
        }
        String s27 = s26.replace("il y a", "il_y_a").replace("il n'y a pas", "il_n'y_a_pas")
                .replace("il n'y a plus", "il_n'y_a_plus");
        Regex regex45 = Common.Regex;
        Regex.MatcherWrapper wrapper18 = Regex.Matcher("(tod[oa] (el|la) |toute? (le|la) |tutt[oa] (il|la) |tota? (el|la) )",
                s27);
        while (wrapper18.Find()) {
            String s28 = _regexreplace(ba, " ", wrapper18.Group(0), "_");
            s27 = _regexreplace(ba, wrapper18.Group(0), s27, s28);
        }
        Regex regex46 = Common.Regex;
        Regex.MatcherWrapper wrapper19 = Regex.Matcher("(toute? l'|tutt[oa] l'|tota? l')", s27);
        while (wrapper19.Find()) {
            String s28 = _regexreplace(ba, " ", wrapper19.Group(0), "_ ");
            s27 = _regexreplace(ba, wrapper19.Group(0), s27, s28);
        }
        Regex regex47 = Common.Regex;
        Regex.MatcherWrapper wrapper20 = Regex.Matcher("(tote?s (els|les)|tod[oa]s l[ao]s|(tous|toutes) les|(tutti i|tutti gli|tutte g?le)) ",
                s27);
        while (wrapper20.Find()) {
            String s28 = wrapper20.Group(1).replace(" ", "_");
            s27 = _regexreplace(ba, wrapper20.Group(1), s27, s28);
        }
        Regex regex48 = Common.Regex;
        Regex.MatcherWrapper wrapper21 = Regex.Matcher("(\\s)-([a-z])", s27);
        while (wrapper21.Find()) {
            String s28 = wrapper21.Group(0).replace("-", "");
            s27 = _regexreplace(ba, wrapper21.Group(0), s27, s28);
        }
        Regex regex49 = Common.Regex;
        String s28 = Regex.Replace("\\ba( \\d+ portate)", s27, "$1");
        // A leading article such as "al " is stored in _alalist and replaced by "~ ". A bare "a"
        // before a digit, as in "a 2 persone", stays in the text but is still added to the list.
        if (s28.startsWith("a")) {
            Regex regex50 = Common.Regex;
            Regex.MatcherWrapper wrapper22 = Regex.Matcher("^(a la |a l' ?|a[ilou] |aux |al' ?|all' ?|all '|all[aeu] |als |agl[ei] |agl'|a sa |a r[aeiou] |a l[aou] |a l[ao]s |a l ')",
                    s28);
            if (wrapper22.Find()) {
                String s29 = wrapper22.Group(1).trim();
                _alalist.Add(s29);
                if (s29.compareTo("a") == 0) {
                    Regex regex51 = Common.Regex;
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
        Regex regex50 = Common.Regex;
        // The two patterns differ only in " als ", which is left out when the text has " a "
        // followed by a digit. Neither matches a bare " a ", so "a 5" in mid-text is never
        // stripped.
        String s29 = Regex.Matcher(" a \\d", s28).Find()
                ? "( a l[aou] | a l[aeo]s | a l' ?| a[ilou] | aux | al' ?| all' ?| all '| all[aeu] | agl[ei] | agl' ?| a sa | a r[aeiou] | a l ')"
                : "( a l[aou] | a l[aeo]s | a l' ?| a[ilou] | aux | al' ?| all' ?| all '| all[aeu] | als | agl[ei] | agl' ?| a sa | a r[aeiou] | a l ')";
        int i = 1;
        // This is the same rebuild-until-clean loop. Each hit is stored in _alalist and replaced
        // by " ~ ", which no alternative matches, so it ends once no article form is left.
        while (i != 0) {
            Regex regex51 = Common.Regex;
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
        Regex regex51 = Common.Regex;
        // "~ && text &&" is unwrapped to just "text", dropping the marker.
        Regex.MatcherWrapper wrapper22 = Regex.Matcher("~ (&& (.+?) &&)", s30);
        while (wrapper22.Find()) {
            wrapper22.Group(2);
            s30 = _regexreplace(ba, wrapper22.Group(1), s30, wrapper22.Group(2));
        }
        if (s30.startsWith("'")) {
            Regex regex52 = Common.Regex;
            Regex.MatcherWrapper wrapper23 = Regex.Matcher("^('[aoe] )", s30);
            if (wrapper23.Find()) {
                s30 = _regexreplace(ba, wrapper23.Group(1), s30, "");
            }
        }
        Regex regex52 = Common.Regex;
        Regex.MatcherWrapper wrapper23 = Regex.Matcher("( '[oea] )", s30);
        while (wrapper23.Find()) {
            s30 = _regexreplace(ba, wrapper23.Group(1), s30, " ");
        }
        // A leading "l'" or "ll'" is dropped unless the text starts with "l'y". The mid-text forms
        // are dropped only when " l'y " appears nowhere in the text.
        if (s30.startsWith("l") && !s30.startsWith("l'y")) {
            Regex regex53 = Common.Regex;
            Regex.MatcherWrapper wrapper24 = Regex.Matcher("^(ll?' ?)", s30);
            if (wrapper24.Find()) {
                s30 = _regexreplace(ba, wrapper24.Group(1), s30, "");
            }
        }
        if (!s30.contains(" l'y ")) {
            Regex regex53 = Common.Regex;
            Regex.MatcherWrapper wrapper24 = Regex.Matcher("( ll?' ?)", s30);
            while (wrapper24.Find()) {
                s30 = _regexreplace(ba, wrapper24.Group(1), s30, " ");
            }
        }
        String s31 = _regexreplace(ba, "des pates", s30, "des_pates");
        // Phrases at the start of the text that begin with "d" are joined so the generic stripping
        // at the end of this chain does not break them up. Only the first test that matches is
        // applied.
        if (s31.startsWith("d")) {
            Regex regex53 = Common.Regex;
            if (Regex.Matcher("^des de ", s31).Find()) {
                Regex regex54 = Common.Regex;
                if (Regex.Matcher("^des de fa ", s31).Find()) {
                    s31 = _regexreplace(ba, "des de fa ", s31, "des_de_fa");
                } else {
                    s31 = _regexreplace(ba, "des de ", s31, "des_de ");
                }
            } else {
                Regex regex54 = Common.Regex;
                if (Regex.Matcher("^des d'", s31).Find()) {
                    s31 = _regexreplace(ba, "des de ", s31, "des_! ");
                } else {
                    Regex regex55 = Common.Regex;
                    if (Regex.Matcher("^des a ", s31).Find()) {
                        s31 = _regexreplace(ba, "des a ", s31, "des_a ");
                    } else {
                        Regex regex56 = Common.Regex;
                        if (Regex.Matcher("^des demain", s31).Find()) {
                            s31 = _regexreplace(ba, "des demain", s31, "des_demain");
                        } else {
                            Regex regex57 = Common.Regex;
                            if (Regex.Matcher("^dos de ", s31).Find()) {
                                s31 = _regexreplace(ba, "dos de ", s31, "dos_de ");
                            } else {
                                Regex regex58 = Common.Regex;
                                if (Regex.Matcher("^dos du ", s31).Find()) {
                                    s31 = _regexreplace(ba, "dos du ", s31, "dos_du ");
                                } else if (s31.startsWith("dai dai")) {
                                    s31 = s31.replace("dai dai ", "dai-dai");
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
                                    Regex regex59 = Common.Regex;
                                    // The ^ anchor puts the match at index 0, so the substring
                                    // cuts off exactly the matched article. The removed word goes
                                    // to _oflist and "! " takes its place.
                                    Regex.MatcherWrapper wrapper24 = Regex.Matcher("^(de l[aeo]s? |dell '|d[eiu] |des |d[e][il] |d[e]ll[ae] |d[e][gl]li |dels |d' ?|d[e]ll' ?|del' ?|d '|d'la )",
                                            s31);
                                    if (wrapper24.Find()) {
                                        String s32 = wrapper24.Group(1).trim();
                                        _oflist.Add(s32);
                                        s31 = "! " + s31.substring(wrapper24.Group(1).length());
                                    } else {
                                        Regex regex60 = Common.Regex;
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
        // These are the mid-text forms of the joins made above for the start of the text.
        String s32 = s31.replace(" est du ", " est_du ").replace(" est due ", " est_due ")
                .replace(" sont dues ", " sont_dues ").replace(" sont dus ", " sont_dus ")
                .replace(" des de fa ", " des_de_fa").replace(" des de ", " des_de ")
                .replace(" des demain", "des_demain").replace(" des d'", " des_! ").replace(" dai dai ", " dai-dai ")
                .replace(" dai dai", " dai-dai").replace(" dans des ", " dans_des ");
        Regex regex53 = Common.Regex;
        // "et des " and ", du " become "_des" and "_du" with no leading space, so the stripping
        // loop below, which needs " des " or " du ", skips them.
        String s33 = Regex.Replace("( et |, ?)(des|du) ", s32, "$1_$2 ").replace(" des a ", " des_a ");
        Regex regex54 = Common.Regex;
        Regex.MatcherWrapper wrapper24 = Regex.Matcher("( del di)$", s33);
        if (wrapper24.Find()) {
            s33 = _regexreplace(ba, wrapper24.Group(1), s33, " del_di");
        }
        Regex regex55 = Common.Regex;
        Regex.MatcherWrapper wrapper25 = Regex.Matcher("( del di) ", s33);
        String s34 = (wrapper25.Find() ? _regexreplace(ba, wrapper25.Group(1), s33, " del_di") : s33)
                .replace(" dos de ", ",dos_de ").replace(" dos du ", ",dos_du ").replace(" de de ", ",de_de ");
        int i1 = 1;
        // The matcher is rebuilt on each pass because a match uses up its trailing space, which
        // the next word's leading space would need. In "x di di y" the first pass finds only the
        // first " di ". The second pass sees "x ! di y" and finds the next one. The loop ends
        // after a pass with no match, and the "!" it inserts never matches.
        while (i1 == 1) {
            Regex regex56 = Common.Regex;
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
            Regex regex56 = Common.Regex;
            Regex.MatcherWrapper wrapper26 = Regex.Matcher("^(te l' ?|te l[iu] )", s34);
            if (wrapper26.Find()) {
                s34 = s34.substring(wrapper26.Group(1).length());
            }
        }
        int i2 = 1;
        // String.replace removes every occurrence at once; the loop still rebuilds the matcher
        // until a pass finds nothing.
        while (i2 == 1) {
            Regex regex56 = Common.Regex;
            Regex.MatcherWrapper wrapper26 = Regex.Matcher("( te l' ?| te l[iu] )", s34);
            i2 = 0;
            while (wrapper26.Find()) {
                s34.indexOf(wrapper26.Group(1));
                s34 = s34.replace(wrapper26.Group(1), "");
                i2 = 1;
            }
        }
        Regex regex56 = Common.Regex;
        Regex.MatcherWrapper wrapper26 = Regex.Matcher("\\b(il ripieno)\\b", s34);
        while (wrapper26.Find()) {
            s34 = _regexreplace(ba, wrapper26.Group(1), s34, "il_ripieno");
        }
        Regex regex57 = Common.Regex;
        // An article joined to the word after it becomes one token, e.g. "la migliore" becomes
        // "la_migliore".
        Regex.MatcherWrapper wrapper27 = Regex.Matcher("(a|el|il?|las?|les?|los|o) (miglior[ei]?|mejor(es)?|millors?|melhor(es)|meilleure?s?)",
                s34);
        while (wrapper27.Find()) {
            String s35 = wrapper27.Group(1) + "_" + wrapper27.Group(2);
            Regex regex58 = Common.Regex;
            s34 = Regex.Replace(wrapper27.Group(0), s34, s35);
        }
        String s35 = _checkforthe(ba, s34);
        Regex regex58 = Common.Regex;
        Regex.MatcherWrapper wrapper28 = Regex.Matcher("a (baixa|baja|bai?ss[ae]) temperatur[ae]", s35);
        if (wrapper28.Find()) {
            String s36 = _regexreplaceall(ba, " ", wrapper28.Group(0), "_");
            s35 = s35.replace(wrapper28.Group(0), s36);
        }
        String s36 = s35.replace("sull'", "sull' ");
        main main1 = mostCurrent._main;
        // The shared hint counter is set to zero right before _prochints2 runs on the result.
        main._hintsfound = 0;
        return _prochints2(ba, s36);
    }
}
