package draravio.org.donkeystew;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

public class massage {
	private static massage mostCurrent = new massage();

	public static String _doublequote = "";

	public static String _postmassage(BA ba, StringBuilderWrapper in) throws Exception {
		String s = in.ToString();
		String ouput = "";
		new Regex.MatcherWrapper();
		// Two double-quote characters in a row, which the next lines collapse into one.
		_doublequote = BA.ObjectToString(Common.Chr((int) ((double) 34)))
				+ BA.ObjectToString(Common.Chr((int) ((double) 34)));

		ouput = s.replace(mostCurrent._main._doublequote, BA.ObjectToString(Character.valueOf(Common.Chr(34))));
		ouput = ouput.replace(_doublequote, BA.ObjectToString(Character.valueOf(Common.Chr(34))));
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
		// The longer "of" form must run before the next line, or "not there is/are of" would
		// become "there isn't/aren't of".
		ouput = ouput.replace("not there is/are of", "there isn't/aren't any");
		ouput = ouput.replace("not there is/are", "there isn't/aren't");
		ouput = ouput.replace("not there is ", "there is not ");
		ouput = ouput.replace(" of to ", " to ");

		Regex regexLib = Common.Regex;
		// Cheap presence test so the longer pattern below runs only when a trigger word is
		// present.
		if (Regex.Matcher("(makes|there is/are)", ouput).Find()) {

			Regex regexLib2 = Common.Regex;
			// "makes 3 years" becomes "3 years ago". The matcher keeps scanning the text as it was
			// before the loop's replacements.
			Regex.MatcherWrapper matcher2 = Regex.Matcher("(makes|there is/are) (.+?) (years?|weeks?|months?)", ouput);
			while (matcher2.Find()) {
				Regex regexLib3 = Common.Regex;
				ouput = Regex.Replace(matcher2.Group(0), ouput,
						matcher2.Group(2) + " " + matcher2.Group(3) + " ago");
				Common.LogImpl("64063265", "now: " + ouput, 0);
			}
		}

		Regex regexLib4 = Common.Regex;
		Regex.MatcherWrapper matcher2 = Regex
				.Matcher("(^|\\b)([0-9,.]+?) (g|grams?|centiliters|milliliters|cm|kg|kilogram)(\\b|$)", ouput);
		while (matcher2.Find()) {
			if (_isnumeric(ba, matcher2.Group(2)) > 0) {
				String usLbsEtc = _getwandm(ba, matcher2.Group(2), matcher2.Group(3));
				String temp = matcher2.Group(2) + " " + matcher2.Group(3);
				ouput = _regexreplace(ba, temp, ouput, temp + " (" + usLbsEtc + ") ");
			}
		}

		if (ouput.contains("earth")) {
			Regex regexLib5 = Common.Regex;
			Regex.MatcherWrapper matcher3 = Regex.Matcher("(apple|pomme)s? of earth", ouput);
			if (matcher3.Find())
				ouput = ouput.replace(matcher3.getMatch(), "potatoes");

			Regex regexLib6 = Common.Regex;
			Regex.MatcherWrapper matcher4 = Regex.Matcher("earth (apple|pomme)s?", ouput);
			if (matcher4.Find())
				ouput = ouput.replace(matcher4.getMatch(), "potatoes");
		}

		Regex regexLib7 = Common.Regex;
		if (Regex.Matcher("potatoes <i>frites</i>", ouput).Find())
			ouput = _regexreplace(ba, "potatoes <i>frites</i>", ouput, "fried potatoes");

		Regex regexLib8 = Common.Regex;
		// "since 12 years" becomes "for 12 years". Only the first such phrase is rewritten.
		Regex.MatcherWrapper matcher5 = Regex.Matcher("(since) \\d{1,3} years", ouput);
		if (matcher5.Find()) {
			String temp = matcher5.Group(0).replace("since", "for");
			ouput = _regexreplace(ba, matcher5.Group(0), ouput, temp);
		}

		if (ouput.contains("oil of ")) {
			// "oil of olives" is tested before "oil of olive" because the shorter text is a prefix
			// of the longer one. Only one variant is rewritten per call.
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
			Regex regexLib9 = Common.Regex;
			// "has 5 years" becomes "be 5 years of age".
			Regex.MatcherWrapper matcher6 = Regex.Matcher("(have|has) .+? years", ouput);
			if (matcher6.Find()) {
				String temp = matcher6.Group(0);
				temp = _regexreplace(ba, matcher6.Group(1), temp, "be");
				ouput = ouput.replace(matcher6.Group(0), temp + " of age");
			} else {
				Regex regexLib10 = Common.Regex;
				Regex.MatcherWrapper matcher7 = Regex.Matcher("(there is|makes) (.+ years)", ouput);
				if (matcher7.Find())
					ouput = _regexreplace(ba, matcher7.Group(1), ouput, "for");

			}
		}

		Regex regexLib11 = Common.Regex;
		Regex.MatcherWrapper matcher8 = Regex.Matcher("\\b(for|to) to\\b", ouput);
		while (matcher8.Find()) {
			ouput = _regexreplace(ba, matcher8.Group(1), ouput, "");
		}

		ouput = ouput.replace(" percent", "%");

		Regex regexLib12 = Common.Regex;
		// The "." in "ma.ana" matches any single character.
		Regex.MatcherWrapper matcher9 = Regex.Matcher("\\d (of ma.ana)", ouput);
		if (matcher9.Find()) {
			ouput = _regexreplace(ba, matcher9.Group(1), ouput, "in the morning");
			Regex regexLib13 = Common.Regex;
			if(Regex.Matcher("ning at ", ouput).Find())
				ouput = _regexreplace(ba, "ning at ", ouput, "ning to ");
		}
			
		ouput = ouput.replace("( ", "(");
		ouput = ouput.replace(" )", ")");

		new Regex.MatcherWrapper();
		Regex regexLib14 = Common.Regex;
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
		// Only a space before the final period is removed.
		ouput = _regexreplace(ba, " \\.$", ouput, ".");
		return ouput;
	}

}
