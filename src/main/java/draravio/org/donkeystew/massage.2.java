package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Arrays;

public class massage {
    private static massage mostCurrent = new massage();
    public static List _massagelist = null;
    public static Map _changes = null;
    public static String _directobject = "";
    public static boolean _hasdate = false;

    /**
     * Splits s into tokens and returns main._hitstruct entries, one or more per token, in token
     * order. Words that are only guessed at also add notes to the shared _extries buffer.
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
            // ".$" swaps the final period for " .", so "pain." becomes "pain .", and the split
            // below yields "." as its own token.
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
            text = text.replace("l'", "' ");
        } else if (text.contains("l'")) {
            text = text.replace("l'", "l' ");
        } else {
            text = text.replace("/", " / ");
        }
        // a leading abbreviation such as "st." is separated from the rest
        matcher = Common.Regex.Matcher("^([a-z]+?\\.).+", text);
        if (matcher.Find()) {
            text = _regexreplace(ba, matcher.Group(1), text, matcher.Group(1) + " ");
        }
        // Splitting on a single space leaves empty tokens wherever spaces repeat.
        words = Common.Regex.Split(" ", text);
        for (int i = 0; i <= words.length - 1; i++) {
            // A token whose first character converts to code 0 is skipped and gives no hit.
            if (Common.Asc(BA.ObjectToChar(words[i])) == 0) {
                continue;
            }
            // Underscores become spaces only after the split, so "_" keeps a multi-word phrase in
            // one token.
            words[i] = words[i].replace("_", " ");

            // The tests below run in order, and only the first match sets a flag. So "'98" is a
            // year, "12h30" a time, "12.50" or "3-4" a time or price, "1/2" a fraction, "100g" a
            // number with a suffix, and "-5" or "1.5" a plain number.
            boolean isNumber = false;
            boolean isTime = false;
            boolean isTimeOrPrice = false;
            boolean isFraction = false;
            boolean isYear = false;
            boolean hasUnitSuffix = false;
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

            // A token with a unit suffix still takes this word path, because hasUnitSuffix is not
            // among the flags tested here. Its number part is split off further down.
            if (!isNumber && !isTime && !isTimeOrPrice && !isFraction && !isYear) {
                // A dictionary hit wins over every rule below, so a known word is never split or
                // rewritten.
                main._hitstruct hit = _find(ba, words[i]);
                if (hit != null) {
                    list.Add(hit);
                    continue;
                }

                // number glued to a suffix, e.g. "21eme", "12e", "100g"
                if (hasUnitSuffix) {
                    Regex.MatcherWrapper unitMatcher = Common.Regex.Matcher("^([0-9,.~]+)([a-z]*)", words[i]);
                    if (unitMatcher.Find()) {
                        // A "~" inside the digits is shown as a comma, so "1~5kg" gives the number
                        // "1,5".
                        String number = unitMatcher.Group(1).replace("~", ",");
                        String suffix = unitMatcher.Group(2);
                        // The ending depends only on the last digit: "21eme" gives "21st", "42eme"
                        // gives "42nd" and "5eme" gives "5th".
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
                            // In this method exact is 1 for numbers taken as they are, 0 for
                            // closest matches marked with "^^", and -1 for guesses and unknown
                            // words.
                            ordinalHit.exact = -1;
                            ordinalHit.lang = "F";
                            ordinalHit.detail = ordinalDetail;
                            list.Add(ordinalHit);
                            continue;
                        }
                        if (suffix.equals("e")) {
                            main._hitstruct euroHit = new main._hitstruct();
                            // "12e" becomes "12 euro". Every "e" in the token is replaced, and for
                            // this pattern that is only the suffix.
                            euroHit.hitstring = words[i].replace("e", " euro");
                            euroHit.itemstring = euroHit.hitstring;
                            euroHit.exact = -1;
                            euroHit.lang = "U";
                            euroHit.detail = "the letter e following a number should mean a price in euros. if there's supposed to be a space in front of the \"e\", then it could mean \"and\" or \"is\". i can only do so much by myself.";
                            list.Add(euroHit);
                            continue;
                        }
                        // The number and its suffix become two hits, so "100g" gives "100" and
                        // then the lookup for "g". When the suffix is not found, words[i] now
                        // holds only the suffix, and the later rules work on that.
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

                // The "micro" hit is added whenever it is found, even if the rest is not. The
                // token then carries on without the prefix.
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
                    // "x12" and "x2" get their own wording. The pattern below covers the other
                    // single digits and leaves out 2, because it is handled here.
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
                    Regex.MatcherWrapper quantityMatcher = Common.Regex.Matcher("x([13456789])$", words[i]);
                    if (quantityMatcher.Find()) {
                        String digit = quantityMatcher.Group(1);
                        // "x5" becomes "x 5".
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

                // Hyphenated prefixes come before the bare ones, so "demi-sel" splits as "demi-"
                // and "sel", not "demi" and "-sel". Only the first prefix whose remainder is found
                // is used.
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
                    if (Common.Regex.Matcher("[hl]o", pronoun).Find()) {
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
                    // The token is cut to the verb form only when that form is found.
                    main._hitstruct verbHit = _find(ba, objectMatcher.Group(1));
                    if (verbHit != null) {
                        words[i] = objectMatcher.Group(1);
                        verbHit.hitstring = verbHit.hitstring + " (" + pronoun + ") ";
                        list.Add(verbHit);
                        continue;
                    }
                }

                // "mangiatelo" gives group 1 "mangiate" and group 2 "lo". Here "la" and "lo" are
                // shown as "it", and "le" and "li" as "them".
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
                    // Retries with "te" removed, so "mangiate" becomes "mangia". A hit here also
                    // adds a note to _extries.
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
                        // The "you may also like" heading is written only while _extries is still
                        // empty, because the buffer collects notes for every word.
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
                    // When the verb form is not found, the note is still added and the token falls
                    // through to the rules below.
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

                // "duemila" looks up "due" and shows it followed by " thousand".
                if (words[i].endsWith("mila")) {
                    Regex.MatcherWrapper milaMatcher = Common.Regex.Matcher("(.+)(mila)", words[i]);
                    if (milaMatcher.Find()) {
                        String base = milaMatcher.Group(1);
                        milaMatcher.Group(2);
                        main._hitstruct baseHit = _find(ba, base);
                        if (baseHit != null) {
                            baseHit.hitstring = baseHit.hitstring + " thousand";
                            list.Add(baseHit);
                            continue;
                        }
                    }
                }

                // The token is replaced by the result of _chkbasque even when that result is not
                // found.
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
                // stripped records that something was removed, so the lookup below is retried only
                // for a changed token.
                boolean stripped = false;
                while (specialMatcher.Find()) {
                    words[i] = _regexreplace(ba, "\\W" + specialMatcher.Group(0), words[i], "");
                    stripped = true;
                }
                int length = words[i].length();
                // A token with a letter, "<" and a letter in a row is left as it is. Otherwise
                // every non-word character is dropped.
                if (!Common.Regex.Matcher("[a-z]<[a-z]", words[i]).Find()) {
                    words[i] = Common.Regex.Replace("\\W", words[i], "");
                    if (words[i].length() < length) {
                        stripped = true;
                    }
                    if (stripped) {
                        main._hitstruct cleanHit = _find(ba, words[i]);
                        if (cleanHit != null) {
                            list.Add(cleanHit);
                            continue;
                        }
                        if (_isgnumber(ba, words[i])) {
                            main._hitstruct numberHit = new main._hitstruct();
                            numberHit.hitstring = words[i];
                            numberHit.detail = "";
                            list.Add(numberHit);
                            continue;
                        }
                    }
                }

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

                // Reset so that variants of an earlier word are not reused.
                _massagelist.Initialize();
                // Short tokens holding "<" are reported as a possible abbreviation without trying
                // variants.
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
                words[i].endsWith("mente");

                // try the spelling variants: the first match is used, the rest are suggested
                _massagelist = _mmassage(ba, words[i]);
                int lastVariant = _massagelist.getSize() - 1;
                boolean variantFound = false;
                for (int v = 0; v <= lastVariant; v++) {
                    String variant = BA.ObjectToString(_massagelist.Get(v));
                    // A variant holding a space is looked up as two words. It is skipped unless
                    // the first word is found, and the second word is added only when it is found
                    // too.
                    if (variant.contains(" ")) {
                        String[] parts = Common.Regex.Split(" ", variant);
                        main._hitstruct firstHit = _find(ba, parts[0]);
                        if (firstHit == null) {
                            continue;
                        }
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
                            return list;
                        }
                        boolean changedFound = false;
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
                            return list;
                        }
                    }
                }

                // nothing matched: report the word as unknown
                main._hitstruct unknownHit = new main._hitstruct();
                words[i] = words[i].replace("<", "-");
                unknownHit.hitstring = "<span class='unknown'>" + words[i] + "</span>";
                unknownHit.itemstring = words[i];
                StringBuilderWrapper unknownDetail = new StringBuilderWrapper();
                unknownDetail.Initialize();
                unknownDetail.Append(" sorry. ");
                // Endings "ine", "ini", "one" or "oni" suggest a pasta type.
                if (Common.Regex.Matcher("[io]n[ie]$", words[i]).Find()) {
                    unknownDetail.Append(" a pasta type? ");
                } else {
                    words[i] = words[i].replace("<", "-");
                    // An empty result adds no name guess. A hyphenated token still gets the town
                    // or wine guess.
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
                if (isTime) {
                    note = "*this looks like a time of day.  they use 24hr clock...";
                } else if (isTimeOrPrice) {
                    note = "*this could be a time of day (they use 24hr clock) or maybe a price?  if there's an \"H\" there, it's a time of day";
                } else if (isFraction) {
                    // Two or more slashes read as a date, as in "09/01/2017". One slash, as in
                    // "1/2", reads as a fraction or a short date.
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
                    Common.LogImpl("64587639", "here 2840?: " + words[i], 0);
                    try {
                        // A comma in the token makes parseDouble throw, so such a token is
                        // reported as unknown by the catch block.
                        double value = Double.parseDouble(words[i]);
                        // The ranges are checked in order. Above 0 and below 4 suggests a course.
                        // Anything else below 25, including zero and negatives, suggests a time of
                        // day. A whole number from 45 to 94 suggests a cooking temperature. Above
                        // 1700 and below 2300 suggests a year.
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
                            // This method only ever sets the flag and never clears it.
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
                if (note.length() > 0) {
                    // A leading "*" in a note is shown as " - ".
                    numberHit.detail = note.replace("*", " - ");
                } else {
                    numberHit.detail = "";
                }
                // A "~" in a number is shown as a comma, in both the hit string and the item
                // string.
                numberHit.hitstring = numberHit.hitstring.replace("~", ",");
                numberHit.itemstring = numberHit.hitstring;
                numberHit.lang = "";
                list.Add(numberHit);
            }
        }
        return list;
    }
}
