// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): designer-script scaling of loaded layouts.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of a loaded layout, as the designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public final View view;
		public ViewWrapperAndAnchor(View view) { this.view = view; }
	}

	public static void setScaleRate(double rate) { scaleRate = rate; }

	/** Scales each view's position, size and text by 1 + rate * (screen size / 320x480 dip - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			DisplayMetrics dm = v.view.getResources().getDisplayMetrics();
			double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 480) * dm.density) - 1);
			ViewGroup.LayoutParams lp = v.view.getLayoutParams();
			if (lp instanceof BALayout.LayoutParams) {
				BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
				b.left = (int) (b.left * scale);
				b.top = (int) (b.top * scale);
			}
			if (lp.width > 0) lp.width = (int) (lp.width * scale);
			if (lp.height > 0) lp.height = (int) (lp.height * scale);
			if (v.view instanceof TextView) {
				TextView t = (TextView) v.view;
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
			v.view.setLayoutParams(lp);
		}
	}
}
