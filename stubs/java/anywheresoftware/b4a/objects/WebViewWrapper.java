// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a web view.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	/** JavaScript is on, as the app's pages need it (toggle of the details). */
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().getSettings().setJavaScriptEnabled(true);
	}
	public void LoadHtml(String html) { getObject().loadDataWithBaseURL("file:///", html, "text/html", "UTF-8", null); }
}
