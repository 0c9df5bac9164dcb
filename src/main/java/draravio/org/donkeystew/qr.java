/*
 * Runs a full-screen camera scanner that looks for QR codes and passes the decoded text back to
 * the main module. Android lifecycle callbacks drive a BA event runtime. onCreate waits for the
 * first layout, then raises globals, activity_create and activity_resume; later callbacks forward
 * pause, key, menu and permission events. On resume a vision barcode detector is built by
 * reflection and the camera is opened. Its ready event runs a resumable state machine that picks
 * picture and preview sizes and starts scanning. Frames are then analysed at most every 750 ms
 * until a code is found, a 12-second timer offers a rescan, or the user backs out.
 */
package draravio.org.donkeystew;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance counts as live at a time: mostCurrent points at it, and callbacks from any
 * other instance return early.
 */
public class qr extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout,
	 * ResumeMessage and all the static subs act on whatever instance it holds.
	 */
	public static qr mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero width; reset in every onCreate so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; that sub receives
	 * it as its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by later instances, so the
	 * static fields outlive a recreated activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the layout. It stays null until afterFirstLayout runs, which
	 * onResume uses to tell a first create from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; stays null when no item was added, in which case onCreateOptionsMenu
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * instead of keeping two copies.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    
    /**
     * Passed to the camera wrapper in _initializecamera as the module class.
     */
    public static Class<?> getObject() {
		return qr.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// Only the first instance in the process builds processBA, loads its sub table and records
		// the screen density for layout scaling. Later instances instead finish the remembered
		// paused instance, if it is a different one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "draravio.org.donkeystew", "draravio.org.donkeystew.qr");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (qr).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Drops the link to the old instance's BA; afterFirstLayout installs a new weak one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout poll is posted here, 5 ms later, only when the starter helper returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then copies the measured size into
	 * the layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Extra queued runs stop once the layout step has happened or when no instance is
			// live.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the poll is retried.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; the old one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "draravio.org.donkeystew", "draravio.org.donkeystew.qr");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised first, and the activity
        // wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "draravio.org.donkeystew.qr", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the per-activity globals. _activity_create calls methods on
        // objects that _globals builds, so this order must hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (qr) Create, isFirst = " + isFirst + " **");
        // isFirst is read here and cleared only after the event, so activity_create receives true
        // once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to another instance becoming current, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (qr) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later invalidateOptionsMenu is called by reflection so the menu is rebuilt
        // with items added during create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first item and keeps items in the order they were
		// added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is turned on only when a sub for its click exists;
            // reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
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
			// Event names are lower-cased with BA.cul, so an item with the event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button has its own event; every other id gets the default handling.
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
    // The hook's result is ignored and the menu is always shown.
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
   // The event is raised only when a handler sub exists.
   if (processBA.subExists("activity_windowfocuschanged"))
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click with the item's title as sender; returning true marks the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook returning true consumes the key before any sub is consulted.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	// The sub lookup is done once per instance and cached in onKeySubExist.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and later the back key is reported as consumed at once, and the keypress sub
		// runs on a later handler pass outside onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.keyCode = keyCode;
            BA.handler.post(hk);
            return true;
		}
		else if (new HandleKeyDelayed().runDirectly(keyCode))
			return true;
	}
	return super.onKeyDown(keyCode, event);
}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from the sub counts as handled. With this class's
			// _activity_keypress, back returns true and every other key returns false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// Same rule as keypress: a null or true result consumes the key.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
        }
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so later getIntent calls return it rather than the starting one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
 public void onPause() {
	super.onPause();
    // A pause that comes before afterFirstLayout, or on an instance that is no longer current,
    // raises nothing.
    if (_activity == null)
        return;
    if (this != mostCurrent)
		return;
    // Any open message box is dismissed before the pause event is raised.
    anywheresoftware.b4a.Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (qr) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (qr) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // With dontPause set, the instance stays current and the runtime is not marked paused.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A paused but unfinished instance is remembered so the next onCreate can finish it; onDestroy
    // clears the link.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // Resume is raised on a later handler pass, and only if this instance is still current by
        // then.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Holds the activity weakly and compares it with mostCurrent when it runs.
  */
 private static class ResumeMessage implements Runnable {
	 private final WeakReference<Activity> activity;
	 public ResumeMessage(Activity activity) {
		 this.activity = new WeakReference<Activity>(activity);
	 }
	public void run() {
        qr current = mostCurrent;
        // Skips when the activity was paused or replaced between the post and the run.
        if (current == null || current != activity.get())
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (qr) Resume **");
		if (current != mostCurrent)
		    return;
		processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
        
	}
}
 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The result goes to processBA first and then to the hook, which receives only the two
      // codes.
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 }
/**
 * Raises the globals sub, which rebuilds the instance fields on each create.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Raises activity_permissionresult once per permission, with its name and whether it was granted.
 * For two permissions where only the first is granted, the events carry (first, true) and then
 * (second, false).
 */
public void onRequestPermissionsResult(int requestCode, 
     String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
			o = new Object[] {permissions[i], false};
		else
			o = new Object[] {permissions[i], true};
        
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}

/**
 * 0 is landscape, 1 reverse landscape, 2 portrait and 3 reverse portrait; any other value, for
 * example -1, lets the full sensor decide.
 */
public void changeScreenOrientation(int orientation) {
	switch (orientation) {
	case 0: 
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); break;
	case 1:
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE); break;
	case 2:
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); break;
	case 3:
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT); break;
	default:
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR); break;
	}
}

/**
 * Cached answers to whether the key subs exist; null means they have not been looked up yet.
 */
private Boolean onKeySubExist = null, onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Passed to the camera wrapper, then overwritten with the wrapper's own front flag after it
 * initializes.
 */
public static boolean _frontcamera = false;
public static boolean _ocrtrigger = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rtp = null;
public static boolean _nocamera = false;
public static anywheresoftware.b4a.objects.CSBuilder _decline = null;
public static boolean _isshared = false;
/**
 * Time of the last analysed frame in DateTime milliseconds; together with the interval it
 * throttles _camera1_preview.
 */
public static long _lastpreview = 0L;
/**
 * Minimum gap between analysed frames, set to 750 in _process_globals.
 */
public static int _intervalbetweenpreviewsms = 0;
/**
 * Detector wrapper. It is uninitialized until _createdetector runs, and again after
 * _activity_pause releases it.
 */
public static anywheresoftware.b4j.object.JavaObject _qrdetector = null;
/**
 * Scan timeout timer: enabled when scanning starts, and disabled on a hit, on pause and in its own
 * tick.
 */
public static anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.collections.List _flashmodes = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public static String _flocation = "";
public static String _gfilename = "";
public anywheresoftware.b4a.phone.Phone.PhoneSensors _ps = null;
public anywheresoftware.b4a.objects.PanelWrapper _zoompanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _zlabel = null;
/**
 * Y position of the finger-down point on the zoom panel; moves are compared with it.
 */
public static float _orgy = 0f;
/**
 * Zoom step count, kept between 0 and 400 by _zoom_touch.
 */
public static int _orgz = 0;
/**
 * Set once Camera1_Ready has committed the camera parameters.
 */
public static boolean _cameraisready = false;
/**
 * The detector's isOperational answer; resume finishes the activity when it is false.
 */
public static boolean _operational = false;
public anywheresoftware.b4a.objects.collections.Map _formatmap = null;
/**
 * Gate read by every preview frame; cleared on a hit, on timeout, and when scanning cannot start.
 */
public static boolean _searchforbarcodes = false;
public static boolean _iszooming = false;
/**
 * Chosen picture size. Camera1_Ready zeroes its width so that 0 can mean none of the preferred
 * sizes matched.
 */
public cameraexclass._camerasize _gpicturesize = null;
public cameraexclass _camex = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _originalbm = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _croppedbm = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sharedbm = null;
public static String[] _coloreffects = null;
public static boolean _candoeffects = false;
public cameraexclass._camerasize[] _camerasizes = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _fromrect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _destrect = null;
public static int _orientation = 0;
public static int _zoom = 0;
public static boolean _longview = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
public static String[] _orientationmsg = null;
public static int _currentorientation = 0;
public main _main = null;
public massage _massage = null;
public cameraactivity _cameraactivity = null;
public chopchop _chopchop = null;
public autoupdate _autoupdate = null;
public ocr _ocr = null;
public utils _utils = null;
public showocrblocks _showocrblocks = null;
public httputils2service _httputils2service = null;
/**
 * Sets up the 12-second timeout timer, left off until scanning starts, loads the format map from
 * assets and sets the save location. It then adds the views: a full-screen camera panel, a
 * transparent full-screen zoom panel over it, and a hint label along the bottom.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_timer.Initialize(processBA,"timer",(long) (12000));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._formatmap.Initialize();
mostCurrent._formatmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"formats.properties");
_flocation = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_gfilename = "gocr.png";
// The sensor is rebuilt by globals on every create, so it is set up each time; zoom and share state
// are set only on the first create in this process.
mostCurrent._ps.Initialize(anywheresoftware.b4a.phone.Phone.PhoneSensors.TYPE_ACCELEROMETER);
if (_firsttime) { 
_zoom = (int) (0);
_nocamera = anywheresoftware.b4a.keywords.Common.True;
_isshared = anywheresoftware.b4a.keywords.Common.False;
}
// panel1 is the view given to the camera wrapper in _initializecamera.
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Added after panel1 so it lies above it; its touches arrive as zoom_touch events under the zoom
// prefix.
mostCurrent._zoompanel.Initialize(mostCurrent.activityBA,"zoom");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._zoompanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._zoompanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._zlabel.Initialize(mostCurrent.activityBA,"");
// The label starts at 95% of the height and is 6% tall.
mostCurrent._zoompanel.AddView((android.view.View)(mostCurrent._zlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._zlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._zlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._zlabel.setText(BA.ObjectToCharSequence("drag finger up/down to zoom in/out"));
mostCurrent._zlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
return "";
}
/**
 * Runs the camera-ready handling as a state machine. Each case sets the next state, and each loop
 * is a test state paired with an increment state. Waiting on a message box returns from resume,
 * which later re-enters at state 78 with the result.
 */
public static class ResumableSub_Camera1_Ready extends BA.ResumableSub {
public ResumableSub_Camera1_Ready(draravio.org.donkeystew.qr parent,boolean _success) {
this.parent = parent;
this._success = _success;
}
draravio.org.donkeystew.qr parent;
boolean _success;
/**
 * The camera's current picture size, kept as the fallback when no preferred size is found; _dimp
 * is its preview counterpart.
 */
cameraexclass._camerasize _dims = null;
cameraexclass._camerasize _dimp = null;
cameraexclass._camerasize[] _previewsizes = null;
anywheresoftware.b4a.objects.collections.List _focuslist = null;
boolean _sizechanged = false;
String _csizedesc = "";
int _sizeindex = 0;
int _w = 0;
int _h = 0;
cameraexclass._camerasize _nativecamerasize = null;
cameraexclass._camerasize _previewsize = null;
float _sratio = 0f;
float _pratio = 0f;
int _cs = 0;
cameraexclass._camerasize _actualpicsize = null;
int _result = 0;
/**
 * Loop step and end values for the four size searches, stored as fields because each loop spans
 * several states.
 */
int step23;
int limit23;
int step36;
int limit36;
int step56;
int limit56;
int step63;
int limit63;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 69;
// Success goes on to the size search; failure jumps to state 68 to show an error.
if (_success) { 
this.state = 3;
}else {
this.state = 68;
}break;

case 3:
this.state = 4;
_dims = mostCurrent._camex._getpicturesize();
_dimp = mostCurrent._camex._getpreviewsize();
_previewsizes = new cameraexclass._camerasize[(int) (0)];
for (int _i = 0; _i < _previewsizes.length; _i++) {
_previewsizes[_i] = new cameraexclass._camerasize();
}
_previewsizes = mostCurrent._camex._getsupportedpreviewsizes();
mostCurrent._camerasizes = new cameraexclass._camerasize[(int) (0)];
for (int _i = 0; _i < mostCurrent._camerasizes.length; _i++) {
mostCurrent._camerasizes[_i] = new cameraexclass._camerasize();
}
mostCurrent._camerasizes = mostCurrent._camex._getsupportedpicturessizes();
mostCurrent._flashmodes = mostCurrent._camex._getsupportedflashmodes();
_focuslist = new anywheresoftware.b4a.objects.collections.List();
_focuslist = mostCurrent._camex._getsupportedfocusmodes();
_sizechanged = false;
_sizechanged = anywheresoftware.b4a.keywords.Common.False;
_csizedesc = "";
_sizeindex = (int) (-1);
_w = (int) (0);
_h = (int) (0);
_nativecamerasize = new cameraexclass._camerasize();
_previewsize = new cameraexclass._camerasize();
_previewsize.Height = (int) (0);
_previewsize.Width = (int) (0);
// Zeroing the width lets state 33 tell whether any preferred size matched.
mostCurrent._gpicturesize.Height = (int) (0);
mostCurrent._gpicturesize.Width = (int) (0);
_sratio = 0f;
_pratio = 0f;
break;

case 4:
//picture sizes in ascending order are searched from the largest down
this.state = 33;
if (mostCurrent._camerasizes[(int) (0)].Width<mostCurrent._camerasizes[mostCurrent._camerasizes.length-1].Width) { 
this.state = 6;
}else {
this.state = 20;
}break;

case 6:
this.state = 7;
break;

case 7:
// The downward walk starts at the last, largest entry and ends at index 0.
step23 = -1;
limit23 = (int) (0);
_cs = (int) (mostCurrent._camerasizes.length-1) ;
this.state = 70;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
// Only three sizes are accepted, all 4:3. Example with the ascending list 640x480, 1280x960,
// 2592x1944: cs starts at 2, 2592x1944 matches, state 14 stores it and state 18 ends the search,
// so the largest preferred size wins.
if (mostCurrent._camerasizes[_cs].Width==2048 && mostCurrent._camerasizes[_cs].Height==1536) { 
this.state = 12;
}else if(mostCurrent._camerasizes[_cs].Width==2592 && mostCurrent._camerasizes[_cs].Height==1944) { 
this.state = 14;
}else if(mostCurrent._camerasizes[_cs].Width==1280 && mostCurrent._camerasizes[_cs].Height==960) { 
this.state = 16;
}break;

case 12:
mostCurrent._gpicturesize = mostCurrent._camerasizes[_cs];
this.state = 18;
break;

case 14:
mostCurrent._gpicturesize = mostCurrent._camerasizes[_cs];
this.state = 18;
break;

case 16:
mostCurrent._gpicturesize = mostCurrent._camerasizes[_cs];
this.state = 18;
break;

// No match: go to state 71, which steps cs by -1 and tests again.
case 17:
this.state = 71;
break;

case 18:
this.state = 33;
break;

case 20:
this.state = 21;
break;

case 21:
// For a list that is not ascending the walk runs from index 0 upward with the same three checks,
// and the first match again ends it.
step36 = 1;
limit36 = (int) (mostCurrent._camerasizes.length-1) ;
_cs = (int) (0) ;
this.state = 72;
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 31;
if (mostCurrent._camerasizes[_cs].Width==2048 && mostCurrent._camerasizes[_cs].Height==1536) { 
this.state = 26;
}else if(mostCurrent._camerasizes[_cs].Width==2592 && mostCurrent._camerasizes[_cs].Height==1944) { 
this.state = 28;
}else if(mostCurrent._camerasizes[_cs].Width==1280 && mostCurrent._camerasizes[_cs].Height==960) { 
this.state = 30;
}break;

case 26:
mostCurrent._gpicturesize = mostCurrent._camerasizes[_cs];
this.state = 32;
break;

case 28:
mostCurrent._gpicturesize = mostCurrent._camerasizes[_cs];
this.state = 32;
break;

case 30:
mostCurrent._gpicturesize = mostCurrent._camerasizes[_cs];
this.state = 32;
break;

case 31:
this.state = 73;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 60;
// A width still at 0 means no preferred size matched.
if (mostCurrent._gpicturesize.Width==0) { 
this.state = 35;
}else {
this.state = 37;
}break;

case 35:
//no preferred size found, keep the camera defaults
this.state = 60;
mostCurrent._gpicturesize = _dims;
_previewsize = _dimp;
// Example: a default picture size of 1600x1200 gives a ratio of 1.333.
_sratio = (float) (mostCurrent._gpicturesize.Width/(double)mostCurrent._gpicturesize.Height);
break;

case 37:
this.state = 38;
_sratio = (float) (mostCurrent._gpicturesize.Width/(double)mostCurrent._gpicturesize.Height);
break;

case 38:
this.state = 59;
// When the first preview size is the widest, the list is walked from index 0 up; otherwise from
// the last index down. Either way the widest sizes are tried first.
if (_previewsizes[(int) (0)].Width>_previewsizes[_previewsizes.length-1].Width) { 
this.state = 40;
}else {
this.state = 50;
}break;

case 40:
this.state = 41;
break;

case 41:
step56 = 1;
limit56 = (int) (_previewsizes.length-1) ;
_cs = (int) (0) ;
this.state = 74;
break;

case 43:
this.state = 44;
break;

case 44:
//preview size with about the same aspect ratio as the picture size
this.state = 47;
if (anywheresoftware.b4a.keywords.Common.Abs(_previewsizes[_cs].Width/(double)_previewsizes[_cs].Height-_sratio)<0.03) { 
this.state = 46;
}break;

case 46:
_previewsize = _previewsizes[_cs];
this.state = 48;
break;

case 47:
this.state = 75;
break;

case 48:
this.state = 59;
break;

case 50:
this.state = 51;
break;

case 51:
step63 = -1;
limit63 = (int) (0);
_cs = (int) (_previewsizes.length-1) ;
this.state = 76;
break;

case 53:
this.state = 54;
break;

case 54:
this.state = 57;
if (anywheresoftware.b4a.keywords.Common.Abs(_previewsizes[_cs].Width/(double)_previewsizes[_cs].Height-_sratio)<0.03) { 
this.state = 56;
}break;

case 56:
_previewsize = _previewsizes[_cs];
this.state = 58;
break;

case 57:
this.state = 77;
break;

case 58:
this.state = 59;
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 61;
// The sizes, JPEG quality 100 and continuous focus are applied in one commit; the picture size
// read back afterwards is logged.
mostCurrent._camex._setpicturesize(mostCurrent._gpicturesize.Width,mostCurrent._gpicturesize.Height);
mostCurrent._camex._setpreviewsize(_previewsize.Width,_previewsize.Height);
mostCurrent._camex._setjpegquality((int) (100));
mostCurrent._camex._setcontinuousautofocus();
mostCurrent._camex._commitparameters();
_actualpicsize = mostCurrent._camex._getpicturesize();
anywheresoftware.b4a.keywords.Common.LogImpl("610813545","actual picture size: "+BA.NumberToString(_actualpicsize.Width)+"x"+BA.NumberToString(_actualpicsize.Height),0);
_cameraisready = anywheresoftware.b4a.keywords.Common.True;
break;

case 61:
this.state = 66;
// Preview and the timeout timer start only when the detector is also operational.
if (_cameraisready && _operational) { 
this.state = 63;
}else {
this.state = 65;
}break;

case 63:
this.state = 66;
mostCurrent._camex._startpreview();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_searchforbarcodes = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("610813553","starting scan...",0);
break;

case 65:
this.state = 66;
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_searchforbarcodes = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("610813557","some problem.  no scanning at this time.",0);
break;

case 66:
this.state = 69;
break;

case 68:
// The dialog is asynchronous. WaitFor registers this sub for msgbox_result and resume returns; it
// continues at state 78, which stores the button and ends.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Problem with camera. Is another app using it? Only 1 app at a time can use it."),BA.ObjectToCharSequence("Uh oh"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 78;
return;

case 69:
this.state = -1;
break;

case 70:
this.state = 18;
// Loop test for the downward picture walk: continue while cs is at least 0; otherwise fall through
// to state 18 with no match.
if ((step23 > 0 && _cs <= limit23) || (step23 < 0 && _cs >= limit23)) this.state = 9;
break;

case 71:
this.state = 70;
_cs = (int)(0 + _cs + step23);
break;

case 72:
this.state = 32;
// Loop test for the upward picture walk; past the last index it falls through to state 32 with no
// match.
if ((step36 > 0 && _cs <= limit36) || (step36 < 0 && _cs >= limit36)) this.state = 23;
break;

case 73:
this.state = 72;
_cs = (int)(0 + _cs + step36);
break;

case 74:
this.state = 48;
// When every preview size has been checked without a match, the walk ends at state 48 and
// _previewsize is left as it was.
if ((step56 > 0 && _cs <= limit56) || (step56 < 0 && _cs >= limit56)) this.state = 43;
break;

case 75:
this.state = 74;
_cs = (int)(0 + _cs + step56);
break;

case 76:
this.state = 58;
// The downward preview walk ends at state 58 after index 0 has been checked.
if ((step63 > 0 && _cs <= limit63) || (step63 < 0 && _cs >= limit63)) this.state = 53;
break;

case 77:
this.state = 76;
_cs = (int)(0 + _cs + step63);
break;

case 78:
this.state = 69;
// The button code from the error dialog is stored, and the sub then ends.
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}
/**
 * Back always finishes the activity and returns true, which HandleKeyDelayed treats as handled;
 * when the camera was running, a toast is shown first. Other keys return false so the default
 * handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_cameraisready==anywheresoftware.b4a.keywords.Common.True && _operational==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("OK.  Maybe later if there's time"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.LogImpl("610682373","will i return true?",0);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the sensor, the preview, the camera and the timeout, and releases the detector before the
// activity leaves the foreground.
mostCurrent._ps.StopListening(processBA);
// Checked because resume initializes the camera only when the detector is operational.
if (mostCurrent._camex.IsInitialized()) { 
mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
 };
_operational = anywheresoftware.b4a.keywords.Common.False;
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_qrdetector.IsInitialized()) { 
_qrdetector.RunMethod("release",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_qrdetector = new anywheresoftware.b4j.object.JavaObject();
 };
// Hands orientation control back to the user setting on leaving.
utils._setscreenorientation(mostCurrent.activityBA,ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
return "";
}
/**
 * Reads the orientation, makes sure the format map is loaded and obtains a detector. It then
 * either opens the camera, whose Camera1 ready event continues the setup, or shows a message and
 * finishes.
 */
public static String  _activity_resume() throws Exception{
_orientation = utils._getorientation(mostCurrent.activityBA);
// The map is reloaded from assets only when it is not initialized.
if (mostCurrent._formatmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._formatmap.Initialize();
mostCurrent._formatmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"formats.properties");
 };
// The detector is built when there is none; pause releases it and leaves none, so each resume after
// a pause builds a new one.
if (_qrdetector.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("610551309","need to create detector",0);
_createdetector(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("QR_CODE")}));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("610551312","detector still active from last time",0);
// A detector kept from before is asked again whether it is operational.
_operational = BA.ObjectToBoolean(_qrdetector.RunMethod("isOperational",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 };
if (_operational==anywheresoftware.b4a.keywords.Common.True) { 
_initializecamera();}
else {
// Msgbox is modal, so finish runs only after the user closes it.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Scanning not working..."),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
mostCurrent._activity.Finish();};
return "";
}
/**
 * Handles each preview frame. While searching, and at most once per interval, it wraps the bytes
 * in a vision Frame of the current preview size as YV12 and runs the detector. On a hit, all
 * display values are joined with newlines into main._qrlink, main._webviewactive is cleared and
 * the activity finishes.
 */
public static String  _camera1_preview(byte[] _data) throws Exception{
anywheresoftware.b4j.object.JavaObject _bytebuffer = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
cameraexclass._camerasize _previewsize = null;
anywheresoftware.b4j.object.JavaObject _jframe = null;
anywheresoftware.b4j.object.JavaObject _barcodes = null;
int _qrsize = 0;
int _format = 0;
anywheresoftware.b4j.object.JavaObject _bytebufferclass = null;
int _i = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _result = null;
anywheresoftware.b4j.object.JavaObject _barcode = null;
String _displayvalue = "";
if (_searchforbarcodes==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// frames are only analysed every intervalbetweenpreviewsms milliseconds
if (DateTime.getNow()>_lastpreview+_intervalbetweenpreviewsms) { 
_builder = new anywheresoftware.b4j.object.JavaObject();
_bytebufferclass = new anywheresoftware.b4j.object.JavaObject();
_bytebuffer = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _bytebufferclass.InitializeStatic("java.nio.ByteBuffer").RunMethod("wrap",new Object[]{(Object)(_data)}));
_builder.InitializeNewInstance("com/google/android/gms/vision/Frame.Builder".replace("/","."),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_previewsize = mostCurrent._camex._getpreviewsize();
_builder.RunMethod("setImageData",new Object[]{(Object)(_bytebuffer.getObject()),(Object)(_previewsize.Width),(Object)(_previewsize.Height),(Object)(android.graphics.ImageFormat.YV12)});
_jframe = new anywheresoftware.b4j.object.JavaObject();
_jframe = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_barcodes = new anywheresoftware.b4j.object.JavaObject();
_barcodes = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _qrdetector.RunMethod("detect",new Object[]{(Object)(_jframe.getObject())}));
_qrsize = 0;
_qrsize = (int)(BA.ObjectToNumber(_barcodes.RunMethod("size",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Set after every detection, hit or not. With lastpreview at 10000 and an interval of 750, the
// next frame is analysed only once the clock passes 10750.
_lastpreview = DateTime.getNow();
if (_qrsize==0) { 
return "";};
// Stopping both before finishing keeps later frames and the timeout from acting on a scan already
// taken.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_searchforbarcodes = anywheresoftware.b4a.keywords.Common.False;
// Several codes in one frame are all kept; the toast only reports how many.
if (_qrsize>1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_qrsize)+" codes found"),anywheresoftware.b4a.keywords.Common.False);
 };
_format = 0;
_result = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_result.Initialize();
{
final int step101 = 1;
final int limit101 = (int) (_qrsize-1);
_i = (int) (0) ;
for (;(step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101);_i = ((int)(0 + _i + step101))  ) {
_barcode = new anywheresoftware.b4j.object.JavaObject();
_barcode = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _barcodes.RunMethod("valueAt",new Object[]{(Object)(_i)}));
_displayvalue = "";
_displayvalue = BA.ObjectToString(_barcode.GetField("displayValue"));
_format = (int)(BA.ObjectToNumber(_barcode.GetField("format")));
// Example: the values A and B give A, a newline, then B, with no leading newline.
if (_result.getLength()>0) { 
_result.Append("\n");};
_result.Append(_displayvalue);
 }
};
main._qrlink = _result.ToString();
main._webviewactive = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Sets 1 when the second accelerometer value exceeds the first and 0 for the reverse; equal values
 * keep the previous setting.
 */
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
if (_values[(int) (1)]>_values[(int) (0)]) { 
_currentorientation = (int) (1);
 }else 
{ if (_values[(int) (0)]>_values[(int) (1)]) { 
_currentorientation = (int) (0);
 }}
;
return "";
}
/**
 * Each tick starts a new resumable sub with no parent, which runs up to its dialog and then
 * returns.
 */
public static void  _timer_tick() throws Exception{
ResumableSub_timer_Tick rsub = new ResumableSub_timer_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_timer_Tick extends BA.ResumableSub {
public ResumableSub_timer_Tick(draravio.org.donkeystew.qr parent) {
this.parent = parent;
}
draravio.org.donkeystew.qr parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The timer is stopped first so no further ticks arrive, and frames are ignored while the dialog
// is shown.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_searchforbarcodes = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Sorry, I'm not getting anything.  You can try rescanning or you can return to Donkey Stew"),BA.ObjectToCharSequence("Scanning Done"),"Rescan","","Quit",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 3;
return;
case 3:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 7;
// Rescan, the positive button, turns searching back on; only the flag is set and the timer stays
// off. Any other answer shows a toast and finishes.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 5;
}else {
this.state = 6;
}break;

case 5:
this.state = 7;
_searchforbarcodes = anywheresoftware.b4a.keywords.Common.True;
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("OK.  Maybe later if there's time"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
break;

case 7:
this.state = -1;
break;
}
}
}
}
/**
 * Handles touches on the zoom panel. Down starts a drag at its y, each move changes the step count
 * by one and applies it to the camera, and up ends the drag. Without zoom support it returns at
 * once.
 */
public static String  _zoom_touch(int _action,float _x,float _y) throws Exception{
if (mostCurrent._camex._iszoomsupported()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// the cases follow the listed order: 0 down, 1 move, 2 up
switch (BA.switchObjectToInt(_action,ActivityWrapper.TOUCH_ACTION_DOWN,ActivityWrapper.TOUCH_ACTION_MOVE,ActivityWrapper.TOUCH_ACTION_UP)) {
case 0: {
_iszooming = anywheresoftware.b4a.keywords.Common.True;
_orgy = _y;
 break; }
case 1: {
if (_iszooming==anywheresoftware.b4a.keywords.Common.True) { 
// Compared with the down point, not the previous move, so a finger kept below that point adds one
// step on every move event.
if (_y>_orgy) { 
_orgz = (int) (_orgz+1);
if (_orgz>400) { 
_orgz = (int) (400);};
// The step count is scaled onto the camera range as orgz/400 of the max zoom. With a max zoom of
// 30 and orgz at 20 this gives 20/400*30 = 1.5, truncated to 1. orgz itself is capped at 400 and
// floored at 0.
mostCurrent._camex._setzoom((int) (_orgz/(double)400*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 }else if(_y<_orgy) { 
_orgz = (int) (_orgz-1);
if (_orgz<0) { 
_orgz = (int) (0);};
mostCurrent._camex._setzoom((int) (_orgz/(double)400*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 };
 };
 break; }
case 2: {
_iszooming = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// Returns the string form of True for every handled action; unsupported zoom returns an empty
// string instead.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Sets the process-wide defaults. The detector and timer start as new, unset wrappers, and the
 * analysis interval is 750 ms.
 */
public static String  _process_globals() throws Exception{
_frontcamera = false;
_ocrtrigger = false;
_rtp = new anywheresoftware.b4a.objects.RuntimePermissions();
_nocamera = false;
_decline = new anywheresoftware.b4a.objects.CSBuilder();
_isshared = false;
_lastpreview = 0L;
_intervalbetweenpreviewsms = (int) (750);
_qrdetector = new anywheresoftware.b4j.object.JavaObject();
_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}

/**
 * Calls the main module's process-global setup by reflection, found by the package name plus
 * .main; any failure becomes a RuntimeException that aborts the create.
 */
public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Rebuilds the instance-held objects and resets zoom, orientation, the zoom step and the scan
 * flags on every create. Of the static fields, only those left to the process globals carry over
 * from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._gpicturesize = new cameraexclass._camerasize();
mostCurrent._camex = new cameraexclass();
mostCurrent._originalbm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._croppedbm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._sharedbm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._camerasizes = new cameraexclass._camerasize[(int) (0)];
{
int d0 = mostCurrent._camerasizes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._camerasizes[i0] = new cameraexclass._camerasize();
}
}
;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_coloreffects = new String[(int) (0)];
java.util.Arrays.fill(_coloreffects,"");
_candoeffects = false;
mostCurrent._fromrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._destrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_orientation = (int) (0);
_zoom = (int) (0);
_longview = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._flashmodes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
_flocation = "";
_gfilename = "";
_orientationmsg = new String[]{"landscape","portrait","","","","","","","upside down portrait","upside down landscape"};
mostCurrent._ps = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
_currentorientation = 0;
mostCurrent._zoompanel = new anywheresoftware.b4a.objects.PanelWrapper();
_iszooming = false;
_orgy = 0f;
_orgz = 0;
_cameraisready = false;
_operational = false;
_searchforbarcodes = false;
mostCurrent._zlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._formatmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Wraps the camera-ready event in a new resumable sub and starts it at state 0.
 */
public static void  _camera1_ready(boolean _success) throws Exception{
ResumableSub_Camera1_Ready rsub = new ResumableSub_Camera1_Ready(null,_success);
rsub.resume(processBA, null);
}
/**
 * Builds a vision BarcodeDetector by reflection. Each name in the list is read as a static int
 * field of Barcode and OR-ed into one mask; a list holding only QR_CODE gives a mask of just that
 * flag. The built detector replaces _qrdetector, and its isOperational answer sets _operational.
 */
public static String  _createdetector(anywheresoftware.b4a.objects.collections.List _qrflags) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4j.object.JavaObject _barcodeclass = null;
int _formatmask = 0;
int _i = 0;
String _flag = "";
int _nativeflags = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("611010049","creating detector for barcode",0);
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("com/google/android/gms/vision/barcode/BarcodeDetector.Builder".replace("/","."),new Object[]{(Object)(_context.getObject())});
_barcodeclass = new anywheresoftware.b4j.object.JavaObject();
_barcodeclass.InitializeStatic("com/google/android/gms/vision/barcode/Barcode".replace("/","."));
_formatmask = 0;
// combine the format flags named in the list
{
final int step5 = 1;
final int limit5 = (int) (_qrflags.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5))  ) {
_flag = "";
_flag = BA.ObjectToString(_qrflags.Get(_i));
_nativeflags = 0;
_nativeflags = (int)(BA.ObjectToNumber(_barcodeclass.GetField(_flag)));
_formatmask = anywheresoftware.b4a.keywords.Common.Bit.Or(_formatmask,_nativeflags);
 }
};
// An empty list leaves the mask at 0 when it is passed to the builder.
_builder.RunMethod("setBarcodeFormats",new Object[]{(Object)(_formatmask)});
_qrdetector = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_operational = BA.ObjectToBoolean(_qrdetector.RunMethod("isOperational",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("611010064","Is detector operational: "+BA.ObjectToString(_operational),0);
return "";
}
/**
 * Starts accelerometer events under the Sensor prefix, which _sensor_sensorchanged handles, then
 * initializes the camera on panel1 under the Camera1 prefix; _camera1_ready continues the setup.
 * The front flag is then read back from the wrapper.
 */
public static String  _initializecamera() throws Exception{
mostCurrent._ps.StartListening(processBA,"Sensor");
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panel1,_frontcamera,qr.getObject(),"Camera1");
_frontcamera = mostCurrent._camex._front;
return "";
}
}
