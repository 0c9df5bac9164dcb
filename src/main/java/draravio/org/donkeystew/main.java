/*
 * Hosts the app's main screen and bridges Android activity callbacks to the BA event runtime,
 * raising named events such as activity_create, activity_resume and activity_keypress that the
 * static subs at the end of the class handle. onCreate builds or reuses the process-wide BA, then
 * WaitForLayout polls until the layout has a size, and afterFirstLayout sets up globals and raises
 * create and then resume. On the first create, _activity_create either opens the installed
 * dictionary or asks the autoupdate module to fetch one, and the job's outcome comes back through
 * _donejob. _translate hands the typed or recognised text to massage and writes the returned lines
 * as HTML into the WebView. Static fields such as _ocrtext with _donedid and _qrlink with
 * _webviewactive carry results from the camera and QR screens, and _activity_resume picks them up.
 */
package draravio.org.donkeystew;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause unless dontPause is set; the static subs
	 * below dereference it, so they expect an instance to be current.
	 */
	public static main mostCurrent;
	/**
	 * True once WaitForLayout has run the deferred create; every onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the firsttime flag and cleared straight after, so only the
	 * first create in a process sees true.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' process globals once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance and by static code; activityBA below belongs to one instance and is
	 * rebuilt in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak so that a remembered paused instance can still be collected; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    
    /**
     * The class object is the form in which modules are named to StartActivity and
     * CallSubDelayed3, as with autoupdate.getObject() further down.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// One process-wide BA is created on the first onCreate and reused by later instances.
		// Device density is set once, at the same time.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "draravio.org.donkeystew", "draravio.org.donkeystew.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A still-alive earlier instance is finished so that only one main instance runs.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity is marked paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Cleared so events are not routed to the previous instance's BA before afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Create is deferred until the layout has a real size; WaitForLayout polls every 5 ms.
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and the first 5 ms check is posted from here only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout params are fixed to the measured pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced before its layout finished does nothing.
        if (this != mostCurrent)
			return;
		// The per-instance BA is tied to this layout and to processBA, and a weak reference to it
		// is published for process-level code.
		activityBA = new BA(this, layout, processBA, "draravio.org.donkeystew", "draravio.org.donkeystew.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event also carries the module name, both BAs, the wrapper, the
        // density and this instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "draravio.org.donkeystew.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run once per process, while the globals event runs on every create and
        // makes new view wrappers for this instance.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first create in this process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace this activity, in which case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection, so the method is resolved only at run time on API 11 and
				// above.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items added before the menu is built are kept here and turned into real menu items by
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; a reflection failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook returning true takes over the menu entirely, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no stored items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is the item's event name lowercased plus "_click", so an event
			// name "mnuRecrop" raises "mnurecrop_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar's home button, enabled above only when its sub exists.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is always returned, so the menu is always displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
   super.onWindowFocusChanged(hasFocus);
   if (processBA.subExists("activity_windowfocuschanged"))
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook returning true consumes the key before any sub is consulted.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	// The sub lookup is cached per instance on the first key press.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// Back on API 18 and above is posted to the handler and reported as handled at once; the
		// event runs on a later message.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.keyCode = keyCode;
            BA.handler.post(hk);
            return true;
		}
		else if (new HandleKeyDelayed().runDirectly(keyCode))
			return true;
	}
	// Reached when no activity_keypress sub exists or the sub left the key unhandled.
	return super.onKeyDown(keyCode, event);
}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// The sub's result decides whether Android's default key handling still runs.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub handled the key.
			if (res == null || res == true)
				return true;
			// an unhandled back key still closes the activity
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	// Cached per instance on the first key release, as with onKeySubExist.
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
        }
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stored so that later getIntent calls return the newest intent rather than the one that
	// started the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
 public void onPause() {
	super.onPause();
    // Null while create is still waiting for the layout, so a pause in that window raises no
    // event.
    if (_activity == null)
        return;
    if (this != mostCurrent)
		return;
    // Open message boxes are dismissed before the pause event runs.
    anywheresoftware.b4a.Msgbox.dismiss(true);
    // With dontPause set, the pause event is still raised, but the activity stays current and is
    // not marked paused.
    if (!dontPause)
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    if (!dontPause) {
        processBA.setActivityPaused(true);
        // With mostCurrent null, static code can tell that no instance is in the foreground until
        // onResume sets it again.
        mostCurrent = null;
    }

    // The instance is remembered so a later onCreate can finish it if it is still alive.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared so that a later onCreate never tries to finish a destroyed instance.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // The posted resume is dropped if another instance became current in the meantime.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 private static class ResumeMessage implements Runnable {
	 /**
	  * Weak so that a queued message does not keep a finished activity alive.
	  */
	 private final WeakReference<Activity> activity;
	 public ResumeMessage(Activity activity) {
		 this.activity = new WeakReference<Activity>(activity);
	 }
	public void run() {
        main current = mostCurrent;
        // The message is dropped when the activity it was posted for is no longer current, for
        // example after a pause came first.
        if (current == null || current != activity.get())
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		if (current != mostCurrent)
		    return;
		processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
        
	}
}
 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The result goes to processBA first; the hook then receives only the two codes, not the
      // data intent.
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 }
/**
 * The globals event runs _globals, which builds fresh view wrappers on the current instance.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public void onRequestPermissionsResult(int requestCode, 
     String permissions[], int[] grantResults) {
	// One event is raised per permission, with grantResults matched by index, so both arrays must
	// be the same length.
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		// Any value other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields the pair
		// {permission, false}.
		if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
			o = new Object[] {permissions[i], false};
		else
			o = new Object[] {permissions[i], true};
        
        // The sub receives the permission name and a boolean, once for each requested permission.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}

/**
 * The flag is set before the calls, so a module that throws is not run again; the checked
 * exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
massage._process_globals();
cameraactivity._process_globals();
qr._process_globals();
autoupdate._process_globals();
utils._process_globals();
httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Null until the first key event looks up whether the matching sub exists.
 */
private Boolean onKeySubExist = null, onKeyUpSubExist = null;
/**
 * Initialize marks the record initialized and resets every string to "" and every int to 0.
 */
public static class _hitstruct{
public boolean IsInitialized;
public String hitstring;
public String itemstring;
public int exact;
public String lang;
public String detail;
public int warn;
public void Initialize() {
IsInitialized = true;
hitstring = "";
itemstring = "";
exact = 0;
lang = "";
detail = "";
warn = 0;
}
}
/**
 * Initialize marks the record initialized and sets both counters to 0.
 */
public static class _langtype{
public boolean IsInitialized;
public int lang;
public int count;
public void Initialize() {
IsInitialized = true;
lang = 0;
count = 0;
}
}
/**
 * Process globals, shared with the other modules and given their starting values by
 * _process_globals.
 */
public static StringBuilderWrapper _gerrmsg = null;
public static long _ver = 0L;
public static String _gfile = "";
public static String _gpath = "";
public static CanvasWrapper.BitmapWrapper _gbmp = null;
public static CanvasWrapper.BitmapWrapper _gcropped = null;
public static List _ocrblocks = null;
public static String _ocrtext = "";
public static boolean _donedid = false;
public static String _qrlink = "";
public static boolean _webviewactive = false;
public static StringBuilderWrapper _extries = null;
public static String _orgquery = "";
public static String _doublequote = "";
public static int _hintsfound = 0;
public static List _outerfinallist = null;
public static List _partials = null;
public static StringBuilderWrapper _goesatend = null;
public static StringBuilderWrapper _warningmsgs = null;
public static Map _warneditems = null;
public static int _langwinner = 0;
public static boolean _byblock = false;
public static Map _settings = null;
public static boolean _b4j = false;
public static String _updateurl = "";
public static com.elnolia.godiag.Godiag _gd = null;
/**
 * Per-instance view wrappers, created empty by _globals each time an instance is created.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntranslate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncamera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnqr = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public static String  _process_globals() throws Exception{
_gerrmsg = new StringBuilderWrapper();
_gerrmsg.Initialize();
_ver = 0L;
_gfile = "";
_gpath = "";
_gbmp = new CanvasWrapper.BitmapWrapper();
_gcropped = new CanvasWrapper.BitmapWrapper();
_ocrblocks = new List();
_ocrtext = "";
// True while there is no new OCR text or QR link for activity_resume to take.
_donedid = true;
_qrlink = "";
// True means no QR link is waiting to be shown.
_webviewactive = true;
_extries = new StringBuilderWrapper();
_orgquery = "";
// Two double-quote characters, which massage collapses into one.
_doublequote = "\"\"";
_hintsfound = 0;
_outerfinallist = new List();
_partials = new List();
_goesatend = new StringBuilderWrapper();
_warningmsgs = new StringBuilderWrapper();
_warneditems = new Map();
_langwinner = 0;
_byblock = false;
_settings = new Map();
_settings.Initialize();
// A CSS font size string, stored under the key "xlatefont".
_settings.Put((Object)("xlatefont"),(Object)("18px"));
_b4j = false;
_updateurl = "";
// Initialized in _activity_create with the event prefix "godiag", so its dialog answers arrive at
// _godiag_done.
_gd = new com.elnolia.godiag.Godiag();
return "";
}
public static String  _globals() throws Exception{
// Runs from the globals event in afterFirstLayout, when mostCurrent is this new instance.
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntranslate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncamera = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnqr = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded and _gd rebound to the new activityBA on every create, while the dictionary
// check happens only on the first.
mostCurrent._activity.LoadLayout("layout1",mostCurrent.activityBA);
_gd.Initialize(mostCurrent.activityBA,"godiag");
if (_firsttime) { 
// The update server address comes from the string resource update_url.
_updateurl = mostCurrent.getString(R.string.update_url);
// With a dictionary in place the server is asked for a newer one; without one it is downloaded.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dstew.db")) { 
_opendictionary();
// autoupdate's dojob runs later with the job name and address, and reports its outcome through
// _donejob.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(autoupdate.getObject()),"dojob",(Object)("Check"),(Object)(_updateurl));
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading the dictionary..."));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(autoupdate.getObject()),"dojob",(Object)("init"),(Object)(_updateurl));
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// New text from cameraactivity is translated once.
if (_donedid==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_ocrtext));
_translate(_ocrtext);
_donedid = anywheresoftware.b4a.keywords.Common.True;
 };
// A new link from qr is shown once.
if (_webviewactive==anywheresoftware.b4a.keywords.Common.False) { 
// & is replaced first so the & of the entities added after it is not escaped again; ' is escaped
// because the href value sits in single quotes, so "a&b'" becomes "a&amp;b&#39;".
String _link = _qrlink.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("'","&#39;");
mostCurrent._webview1.LoadHtml("<html><body>QR code:<br><a href='"+_link+"'>"+_link+"</a></body></html>");
_webviewactive = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _btntranslate_click() throws Exception{
// The edit text's current content is translated, whether typed or placed there by
// _activity_resume.
_translate(BA.ObjectToString(mostCurrent._edittext1.getText()));
return "";
}
public static String  _btncamera_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(cameraactivity.getObject()));
return "";
}
public static String  _btnqr_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(qr.getObject()));
return "";
}
// Translates the menu lines and shows them, with their details, in the WebView.
public static String  _translate(String _text) throws Exception{
StringBuilderWrapper _sb = null;
int _i = 0;
// Text of only spaces trims to "" and counts as empty.
if ((_text.trim()).compareTo("")==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nothing to translate. Type some menu lines first."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// _sql stays uninitialized until _opendictionary runs, which needs dstew.db to exist.
if (anywheresoftware.b4a.keywords.Common.Not(massage._sql.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The dictionary is not installed yet."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Cleared per translation, so each translation warns about an item once again.
_warneditems.Initialize();
// After massage._process, the loop renders each entry of _outerfinallist, followed by _extries and
// _goesatend.
massage._process(mostCurrent.activityBA,_text);
_sb = new StringBuilderWrapper();
_sb.Initialize();
// The script's toggle(id) flips the element id+'b' between shown and hidden and sets the label in
// id+'d'; toggle('3') acts on '3b' and '3d'.
_sb.Append("<html><head><meta name='viewport' content='width=device-width'><style>");
_sb.Append("body{background:#303030;color:#FFFFFF;} .closed{display:none;} .partials{color:#ef9a9a;font-size:small;}");
_sb.Append(" .unknown{color:#ef9a9a;font-style:italic;} .holder-close,.bottom{display:inline-block;width:0;height:0;");
_sb.Append("border-left:8px solid transparent;border-right:8px solid transparent;} .holder-close{border-top:10px solid #C0FFC0;}");
_sb.Append(" .bottom{border-bottom:10px solid #C0FFC0;}</style><script>function toggle(id){");
_sb.Append("var b=document.getElementById(id+'b');var d=document.getElementById(id+'d');");
_sb.Append("if(b.style.display=='block'){b.style.display='none';d.innerHTML='tap for more details';}");
_sb.Append("else{b.style.display='block';d.innerHTML='tap to close';}}</script></head><body>");
{
final int step1 = 1;
// With an empty list the limit is -1, so the loop body never runs and only the trailing parts are
// written.
final int limit1 = (int) (_outerfinallist.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
// Each line shows only its own warnings.
_warningmsgs.Initialize();
// Each entry is wrapped as a List and rendered together with its index _i.
_sb.Append(massage._procfinal4(mostCurrent.activityBA,(List) AbsObjectWrapper.ConvertToWrapper(new List(), _outerfinallist.Get(_i)),_i));
 }
};
_sb.Append(_extries.ToString());
_sb.Append(_goesatend.ToString());
// The date text is added only when massage set _hasdate.
if (massage._hasdate) { 
_sb.Append(massage._datestring);};
_sb.Append("</body></html>");
mostCurrent._webview1.LoadHtml(_sb.ToString());
return "";
}
// Called by massage._procfinal4 for every item of a line.
public static String  _addwarnings2(int _warn,String _item) throws Exception{
// 0 is no warning and 20 to 34 are grammar markers; an item is warned about once a translation.
if (_warn==0 || (_warn>19 && _warn<35) || _warneditems.ContainsKey((Object)(_item))) { 
return "";
 };
// The item is recorded so that a later line holding it returns early; warn 19 or 35 is reported,
// while 20 and 34 are not.
_warneditems.Put((Object)(_item),(Object)(_warn));
_warningmsgs.Append("<div style='color:orange;'>note: <b>"+_item+"</b> may not be what you expect, see its details.</div>");
return "";
}
public static String  _gotanerror(int _code) throws Exception{
// The numeric error code is shown in a long toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry, that picture could not be read (error "+BA.NumberToString(_code)+")."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
// The installed dictionary's version, 0 with none.
public static long  _getver() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.txt"))) { 
return 0L;
 };
// Parsed as a double and then cast, so "3" and "3.0" both give 3; trim removes a trailing newline,
// and text that is not a number throws NumberFormatException.
return (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.txt").trim()));
}
// Result of an autoupdate job.
public static String  _donejob(String _code) throws Exception{
int _color = anywheresoftware.b4a.keywords.Common.Colors.White;
// The code string maps to its index in the list: "2" to 0, "-2" to 1, "1" to 2, "-3" to 3, "-4" to
// 4 and "-5" to 5; any other code matches no case and shows nothing.
switch (BA.switchObjectToInt(_code,"2","-2","1","-3","-4","-5")) {
case 0: {
// The open connections are closed before the archive is unpacked over the dictionary file, then
// reopened by _opendictionary.
if (massage._sql.IsInitialized()) { 
massage._sql.Close();
massage._multisql.Close();
massage._hintssql.Close();
 };
_unzip(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"archive.zip");
_opendictionary();
_gd.burntToast("","The dictionary is installed.",_color,(int) (3),_gd.BT_BOTTOM_CENTER,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_gd.burntToast("","The dictionary is up to date.",_color,(int) (3),_gd.BT_BOTTOM_CENTER,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
// The answer arrives at _godiag_done, where POSITIVE starts the update.
_gd.yourOptions("Dictionary","A newer dictionary is available. Update now?",_color,_gd.BT_CENTERED,"Update","","Later");
 break; }
case 3: {
_gd.burntToast("Update failed","The downloaded dictionary was empty.",_color,(int) (0),_gd.BT_CENTERED,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
_gd.burntToast("Update failed","The update server was not found. Check the connection.",_color,(int) (0),_gd.BT_CENTERED,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
_gd.burntToast("Update failed","The dictionary could not be downloaded.",_color,(int) (0),_gd.BT_CENTERED,anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
public static String  _godiag_done(int _value) throws Exception{
// POSITIVE is the "Update" button of the dialog shown by _donejob.
if (_value==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading the dictionary..."));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(autoupdate.getObject()),"dojob",(Object)("Update"),(Object)(_updateurl));
 };
return "";
}
// Unpacks the zip _fn in _dir into _dir.
public static String  _unzip(String _dir,String _fn) throws Exception{
java.util.zip.ZipInputStream _zin = null;
java.util.zip.ZipEntry _entry = null;
java.io.OutputStream _out = null;
_zin = new java.util.zip.ZipInputStream((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_fn).getObject()));
// getNextEntry returns null after the last entry, which ends the loop.
while ((_entry = _zin.getNextEntry())!=null) {
// Only the entry's own name is used, so nothing lands outside _dir.
_out = (java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,new java.io.File(_entry.getName()).getName(),anywheresoftware.b4a.keywords.Common.False).getObject());
// ZipInputStream reads only to the end of the current entry, so transferTo copies just that
// entry's bytes.
_zin.transferTo(_out);
_out.close();
 }
;
_zin.close();
return "";
}
// dstew.db holds the tables food, multis and hints.
public static String  _opendictionary() throws Exception{
// Three connections are opened on the same dstew.db before massage._init runs.
massage._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dstew.db",anywheresoftware.b4a.keywords.Common.False);
massage._multisql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dstew.db",anywheresoftware.b4a.keywords.Common.False);
massage._hintssql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dstew.db",anywheresoftware.b4a.keywords.Common.False);
massage._init(processBA);
return "";
}
}
