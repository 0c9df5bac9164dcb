// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): builds styled text (a SpannableStringBuilder).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	/** Open styles: each {span, start}; Pop applies the last one to the text appended since it opened. */
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}
	private CSBuilder push(Object span) {
		open.add(new Object[] {span, getObject().length()});
		return this;
	}
	public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
	public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
	public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }
	public CSBuilder Alignment(Layout.Alignment a) { return push(new AlignmentSpan.Standard(a)); }
	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}
	public CSBuilder Pop() {
		Object[] o = open.remove(open.size() - 1);
		getObject().setSpan(o[0], (Integer) o[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}
	public CSBuilder PopAll() {
		while (!open.isEmpty()) Pop();
		return this;
	}
}
