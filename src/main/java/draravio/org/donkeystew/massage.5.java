package draravio.org.donkeystew;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

public class massage {
    private static massage mostCurrent = new massage();
    public static String _dalmsg = "";

    /**
     * Rewrites the marked words of one pass in place. _cycle turns some rules on or off; only the
     * values 0, 1 and 2 are tested below.
     */
    public static List _pass11(BA ba, List _wl, int _cycle) throws Exception {
        String _holdafter = "";
        String _first = "";
        // The list is rewritten in place and returned. Each word is read from the list again on
        // its own turn, so a value written at _i + 1 is what the next turn classifies. Writes at
        // _i - 1 or _i - 2 are never looked at again. An empty list is returned unchanged.
        for (int _i = 0; _i <= _wl.getSize() - 1; _i++) {
            String _currword = BA.ObjectToString(_wl.Get(_i));
            // Missing neighbours read as "". A test against "" therefore also matches a word an
            // earlier turn blanked, such as the ones cleared by the W29 and "years" rules. Writes
            // at _i - 1, _i - 2 or _i + 1 rely on that neighbour having matched some non-empty
            // text, which keeps them inside the list.
            String _afterword = _i < _wl.getSize() - 1 ? BA.ObjectToString(_wl.Get(_i + 1)) : "";
            String _beforeword = _i > 0 ? BA.ObjectToString(_wl.Get(_i - 1)) : "";
            String _beforeportbefore = _i > 1 ? BA.ObjectToString(_wl.Get(_i - 2)) : "";
            int _dtype = _isnumeric(ba, _currword);
            if (_currword.contains("W20") || _currword.contains("W27") || _dtype == 2) {
                // Only the exact word "HW20" rewrites the word two back. Other W20 and W27 words
                // rewrite the word just before.
                if (_currword.compareTo("HW20") == 0) {
                    if (_beforeportbefore.compareTo("of") == 0) {
                        _wl.Set(_i - 2, "from");
                    } else if (_beforeportbefore.compareTo("at") == 0 || _beforeportbefore.startsWith("\"a\"")) {
                        _wl.Set(_i - 2, "to/until");
                    }
                } else if (_beforeword.compareTo("") != 0) {
                    if (_beforeword.startsWith("of") && !_beforeword.startsWith("of the")) {
                        if (_currword.contains("W27")) {
                            _wl.Set(_i - 1, "from");
                        } else if (_currword.contains("W20")) {
                            if (_afterword.compareTo("\"a\"") == 0) {
                                _wl.Set(_i - 1, "from");
                                _wl.Set(_i + 1, "to");
                            } else if (_isnumeric(ba, _beforeportbefore) == 0) {
                                _wl.Set(_i - 1, "from");
                            }
                        } else if (_beforeword.compareTo("of") == 0) {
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
                    // Reached when the word before is "", that is at the first word or after a
                    // blanked word. The marker is still stripped below.
                    Common.LogImpl("63604579", "we didn't appear to match any tests...", 0);
                }
                // Runs for every word that entered this branch, whichever rewrite applied. A word
                // for which _isnumeric returns 2 and that has no marker passes through unchanged.
                _wl.Set(_i, _currword.replace("W20", "").replace("W27", ""));
            } else if (_currword.contains("ALA~")) {
                // Before a number (any positive _isnumeric result) or a W20 word, this becomes
                // "to/until". Before a word containing "??" it becomes an italic "a la".
                if (_isnumeric(ba, _afterword) > 0 || _afterword.contains("W20")) {
                    _wl.Set(_i, "to/until");
                } else if (_afterword.contains("??")) {
                    _wl.Set(_i, "\"<i>a la</i>\"");
                } else {
                    _wl.Set(_i, _currword.replace("ALA~", ""));
                }
            } else if (_currword.startsWith("our")) {
                if (_afterword.compareTo("") != 0) {
                    _afterword = _afterword.replace("@", "");
                    _wl.Set(_i + 1, _afterword);
                }
            } else if (_currword.compareTo("u") == 0) {
                // Becomes "or" before words starting "o" or "ho". Otherwise only the cycle 2 pass
                // turns it into "the".
                if (_afterword.startsWith("o") || _afterword.startsWith("ho")) {
                    _wl.Set(_i, "or");
                } else if (_cycle == 2) {
                    _wl.Set(_i, "the");
                }
            } else if (_currword.contains("W31")) {
                String _word = _currword.replace("W31", "");
                if (_beforeword.startsWith("is")) {
                    _wl.Set(_i - 1, _beforeword.replace("is", "has"));
                } else if (_beforeword.startsWith("are")) {
                    _wl.Set(_i - 1, _beforeword.replace("are", "have"));
                }
                _wl.Set(_i, _word);
            } else if (_currword.contains("W21")) {
                String _word = _currword.replace("W21", "");
                _wl.Set(_i, _word);
                if (_afterword.contains("@") && !_afterword.startsWith("@")) {
                    _afterword = _afterword.replace("@", "");
                    _wl.Set(_i + 1, _afterword);
                }
                if (_beforeword.contains("W30") || _beforeword.startsWith("teaM")) {
                    if (_beforeword.startsWith("teaM")) {
                        _beforeword = "you";
                    }
                    // swap the word with the one before it
                    _wl.Set(_i - 1, _word);
                    _wl.Set(_i, _beforeword);
                    // The locals are swapped too, so the checks below see the two words in their
                    // new order.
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
                    // Only cycles 0 and 1 move the verb in front of "in" and put "some" in its
                    // place.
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
                    // "we", "you" and "they" take "do not", and the other pronouns take "does
                    // not". So "you go" becomes "you do not" and "go".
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
                    // A following "not" is cleared because the negation is already written. "plus"
                    // turns into "anymore (or no longer)".
                    if (_afterword.compareTo("not") == 0 || _afterword.compareTo("plus") == 0) {
                        _afterword = _afterword.compareTo("not") == 0 ? "" : "anymore (or no longer)";
                        _wl.Set(_i + 1, _afterword);
                    }
                    // The header goes in only when the hint buffer is empty. It therefore appears
                    // once, and it names only the first word that produced a hint.
                    if (mostCurrent._main._extries.getLength() == 0) {
                        main._extries.Append("<center>** you may also like: **").Append("</center><br>");
                        main._extries.Append("for \"" + _word + "\"").Append(":<br>");
                    }
                    if (_beforeword.contains("MM")) {
                        // Cuts at the first "M" and drops the quotes for display, so "\"xy\"MMz"
                        // shows as xy.
                        _beforeword = _beforeword.substring(0, _beforeword.indexOf("M")).replace("\"", "");
                    }
                    main._extries.Append("<font color='yellow' size='2'>");
                    main._extries.Append("i think they are negating a verb here with");
                    main._extries.Append("\"" + _beforeword + "\"").Append(".");
                    main._extries.Append("i hope it makes sense.  english is not so easy for me, a humble donkey");
                    main._extries.Append("</font><br>");
                    // Later checks in this branch read _beforeword, so it is set to the text now
                    // at _i - 1. For example "you" becomes "you do not" and then no longer matches
                    // the pronoun hint test below.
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
                    // With "\"a\"" in between, the go form sits two back, so "goes" "\"a\""
                    // becomes "is going" "to". "goes" is listed before "go" so that it is matched
                    // whole.
                    Regex.MatcherWrapper _go = Regex.Matcher("^(goes|go)", _beforeportbefore);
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
                // The word gets a "to " prefix here. The next branch strips it again after
                // "please", "can", "we can" or "you can", and after words starting "perch" or
                // "pot".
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
                    // Examples: "make bread" gives "making bread", "get" gives "getting", "skip"
                    // gives "skipping" and "begin" gives "beginning". "be" is kept whole and
                    // becomes "being".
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
                    // "known" also contains "know" and is left alone.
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
                // If the word already starts with "to", the word before is blanked so "to" is not
                // written twice. An -ing form gets no "to" at all.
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
                // Puts the word in front of the pronoun, so "you" "to see" becomes "to see" "you".
                // "\"nous..." is written as "us (to us)".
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
                // The W24 marker is stripped only when the next word has no "@".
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
                    _currword.replace("W26", "");
                } else if (_currword.contains("W27") && _beforeword.compareTo("of") == 0) {
                    _wl.Set(_i - 1, "from");
                    if (_afterword.startsWith("\"a\"")) {
                        _wl.Set(_i + 1, "to");
                    }
                    _currword.replace("W27", "");
                } else if (_currword.contains("W29")) {
                    if (_afterword.contains("@")) {
                        // Folds the next word into this one and blanks it. "@abc" gives "with abc
                        // flesh (paste/texture)", and the next turn reads "".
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
                            // The _i > 1 check keeps the read two back inside the list.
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
                    // After "years", the word "'80" turns the pair into "the 80's" and "". The
                    // next word then sees an empty word before it.
                    if (Regex.Matcher("^'(\\d\\d)$", _currword).Find() && _beforeword.compareTo("years") == 0) {
                        _wl.Set(_i - 1, "the " + _currword.substring(1) + "'s");
                        _wl.Set(_i, "");
                    }
                }
            }
        }
        return _wl;
    }
}
