// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): an activity module's root panel.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
	public static final int TOUCH_ACTION_DOWN = 0, TOUCH_ACTION_UP = 1, TOUCH_ACTION_MOVE = 2;

	public ActivityWrapper(BA ba, String eventName) { reinitializeForShell(ba, eventName); }

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName);
	}

	public void Finish() { ba.activity.finish(); }
	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	/**
	 * Inflates res/layout/<name>.xml and moves the root's children onto this panel at absolute positions
	 * (AbsoluteLayout x/y or the left/top margins; MATCH_PARENT takes this panel's size), runs the
	 * layout's designer script and binds each view with an id to the module field _<id>, with event name <id>.
	 */
	@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup panel = getObject();
		// B4A's runtime loads the designer's .bal file from the app's assets, but this stub looks
		// the name up, lowercased, as an Android XML layout resource and throws when there is
		// none.
		int res = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		if (res == 0) throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(res, new FrameLayout(ba.context), false);
		int pw = getWidth(), ph = getHeight();
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			ViewGroup.LayoutParams p = v.getLayoutParams();
			int x = 0, y = 0;
			if (p instanceof AbsoluteLayout.LayoutParams) { x = ((AbsoluteLayout.LayoutParams) p).x; y = ((AbsoluteLayout.LayoutParams) p).y; }
			else if (p instanceof ViewGroup.MarginLayoutParams) { x = ((ViewGroup.MarginLayoutParams) p).leftMargin; y = ((ViewGroup.MarginLayoutParams) p).topMargin; }
			int w = p.width == ViewGroup.LayoutParams.MATCH_PARENT ? pw - x : p.width, h = p.height == ViewGroup.LayoutParams.MATCH_PARENT ? ph - y : p.height;
			root.removeViewAt(0);
			AddView(v, x, y, w, h);
			if (v.getId() != View.NO_ID) {
				String id = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
				views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(v));
			}
		}
		String cls = ba.className, pkg = cls.substring(0, cls.lastIndexOf('.'));
		float scale = ba.context.getResources().getDisplayMetrics().density;
		try {
			Class.forName(pkg + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, pw, ph, scale);
		} catch (ClassNotFoundException e) {
			BA.LogInfo("no designer script for layout " + name);
		}
		Class<?> module = Class.forName(cls);
		for (java.util.Map.Entry<String, LayoutBuilder.ViewWrapperAndAnchor> e : views.entrySet()) {
			for (Field f : module.getFields()) {
				if (!f.getName().equalsIgnoreCase("_" + e.getKey()) || !ViewWrapper.class.isAssignableFrom(f.getType())) continue;
				Object owner = Modifier.isStatic(f.getModifiers()) ? null : module.getField("mostCurrent").get(null);
				ViewWrapper w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(e.getValue().view);
				w.innerInitialize(ba, e.getKey());
				f.set(owner, w);
			}
		}
	}
}
