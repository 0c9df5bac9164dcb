// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): regular expressions over java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {
	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}
	public static String[] Split(String pattern, String text) { return Pattern.compile(pattern).split(text); }
	public static String Replace(String pattern, String text, String replacement) {
		return Pattern.compile(pattern).matcher(text).replaceAll(replacement);
	}

	public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
		public boolean Find() { return getObject().find(); }
		public String Group(int index) { return getObject().group(index); }
		public String getMatch() { return getObject().group(); }
		public int GetStart(int index) { return getObject().start(index); }
		public int GetEnd(int index) { return getObject().end(index); }
	}
}
