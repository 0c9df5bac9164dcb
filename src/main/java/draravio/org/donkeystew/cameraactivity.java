/*
 * Runs the app's camera screen. It asks for camera permission, shows the camera preview in a
 * full-screen panel, and lets the user zoom with a seekbar or by dragging. After a picture is
 * taken it shows the bitmap in a crop view, passes the cropped bitmap on, and in ocr_done stores
 * the returned text and blocks on the main module before finishing. The Android lifecycle methods
 * at the top forward to the process-wide processBA and raise named events such as activity_create,
 * activity_resume and activity_pause, whose names match the static underscore handlers below.
 * Those handlers share state through statics and through fields reached via mostCurrent, so they
 * act on whichever instance is current. Permission answers, message boxes and text results are
 * awaited by ResumableSub state machines that re-enter resume at a saved state.
 */
package draravio.org.donkeystew;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.Layout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class cameraactivity extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set, and every static handler reads it.
	 */
	public static cameraactivity mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width and run afterFirstLayout. Each onCreate
	 * resets it, so every new layout is waited for again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process has run. It is passed as the first-time
	 * flag, so the one-time setup in _activity_create happens once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive, and onDestroy clears the handle.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA paused.
     */
    public static boolean dontPause;
    

	/**
	 * Cached answer to whether an activity_keypress handler exists. It stays null until the first
	 * key press, so the lookup runs only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Which camera _initializecamera asks for. Right after initialization it is overwritten with the
 * camera object's own _front value.
 */
public static boolean _frontcamera = false;
public static JavaObject _msound = null;
public static boolean _ocrtrigger = false;
public static RuntimePermissions _rtp = null;
public static boolean _isshared = false;
public cameraexclass._camerasize _gpicturesize = null;
public cameraexclass _camex = null;
public CanvasWrapper.BitmapWrapper _originalbm = null;
public CanvasWrapper.BitmapWrapper _croppedbm = null;
public CanvasWrapper.BitmapWrapper _sharedbm = null;
public PanelWrapper _croppanel = null;
public PanelWrapper _lowerpanel = null;
public ButtonWrapper _onoffbutton = null;
public ButtonWrapper _framebutton = null;
public static boolean _nocamera = false;
public cameraexclass._camerasize[] _camerasizes = null;
public static String _flocation = "";
public static String _gfilename = "";
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public static String[] _coloreffects = null;
public static boolean _candoeffects = false;
public ColorDrawable _pcolor = null;
public ColorDrawable _thincolor = null;
public ColorDrawable _tcolor = null;
public ColorDrawable _pcolor2 = null;
public ColorDrawable _pcolor3 = null;
public ColorDrawable _zcolor = null;
public CanvasWrapper.RectWrapper _fromrect = null;
public CanvasWrapper.RectWrapper _destrect = null;
public LabelWrapper _langlabel = null;
public LabelWrapper _dictlabel = null;
public static int _orientation = 0;
public static int _zoom = 0;
public static boolean _longview = false;
public ImageViewWrapper _imgview = null;
public List _flashmodes = null;
public de.torviro.CropImageViewWrapper _civ = null;
public ImageViewWrapper _croppreview = null;
/**
 * JPEG bytes of the last crop made through _cropbutton_click. Globals replaces them with an empty
 * array for each new instance.
 */
public static byte[] _croppedimagebytes = null;
public ButtonWrapper _cropbutton = null;
public ButtonWrapper _rotatebutton = null;
public StateListDrawable _sld1 = null;
public ColorDrawable _pressed = null;
public ColorDrawable _unpressed = null;
public BitmapDrawable _bon = null;
public BitmapDrawable _boff = null;
public Phone _ph = null;
public com.elnolia.gomv.GomvWrapper _mv = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static CSBuilder _decline = null;
public static String[] _orientationmsg = null;
public Phone.PhoneSensors _ps = null;
/**
 * Set to 1 when the accelerometer's second value exceeds its first and to 0 when the first exceeds
 * the second. Equal values leave it unchanged.
 */
public static int _currentorientation = 0;
public static int _orientationwhenpicturetaken = 0;
public SeekBarWrapper _seekbar = null;
public PanelWrapper _zoompanel = null;
/**
 * True between a touch down and a touch up on the zoom panel. Move events change the zoom only
 * while it is set.
 */
public static boolean _iszooming = false;
/**
 * Y position of the touch down that began the current drag. Every move is compared against this
 * point, not against the previous move.
 */
public static float _orgy = 0f;
/**
 * Drag zoom level on a 0 to 400 scale. It is kept across drags and mapped onto the camera's
 * maximum zoom in _zoom_touch.
 */
public static int _orgz = 0;
public draravio.org.donkeystew.main _main = null;
public draravio.org.donkeystew.massage _massage = null;
public draravio.org.donkeystew.qr _qr = null;
public draravio.org.donkeystew.chopchop _chopchop = null;
public draravio.org.donkeystew.autoupdate _autoupdate = null;
public draravio.org.donkeystew.ocr _ocr = null;
public draravio.org.donkeystew.utils _utils = null;
public draravio.org.donkeystew.showocrblocks _showocrblocks = null;
public draravio.org.donkeystew.httputils2service _httputils2service = null;

/**
 * Builds the main class name from the package name at run time and calls its
 * initializeProcessGlobals by reflection. Any failure, such as a missing class or method, is
 * rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made current before anything else, so WaitForLayout and afterFirstLayout act on this
		// instance and not on an older one.
		mostCurrent = this;
        // A null processBA means this is the first creation in the process. Any later creation
        // instead finishes the instance still held in previousOne, unless it is this one.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "draravio.org.donkeystew", "draravio.org.donkeystew.cameraactivity");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cameraactivity).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout unpauses it, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activityBA is cleared here. afterFirstLayout sets it again once the new
        // activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted from here, 5 ms out, only when startFromActivity
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width. It then pins the
	 * layout params to the measured size and runs afterFirstLayout once; it does nothing if that
	 * already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps the
			// size that the percentage positions in activity_create are computed from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and the activity wrapper, runs globals, then raises activity_create and
	 * activity_resume in that order. Globals must run first, because activity_create calls
	 * Initialize on the wrapper objects that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "draravio.org.donkeystew", "draravio.org.donkeystew.cameraactivity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first creation, while CREATE is raised every
        // time with the objects the shell needs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "draravio.org.donkeystew.cameraactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cameraactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so only the first create in the process receives true.
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cameraactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform, through reflection, to rebuild the options menu. This runs
        // onCreateOptionsMenu again, now with the items added during create.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        // A hook that returns true takes over menu building completely. With no stored items,
        // false is returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // An item marked addToBar goes to the action bar when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased before "_click" is appended, so the Recrop item added
            // with event name recrop raises recrop_click, which _recrop_click handles.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick. Every other item goes to
        // the platform default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        
}
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender. The listener always reports the click
			// as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to the camera object in _initializecamera together with the prefix Camera1, which
     * matches the camera1_ready and camera1_picturetaken handlers.
     */
    public static Class<?> getObject() {
		return cameraactivity.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the first chance at a key. Otherwise, when an activity_keypress handler
        // exists, back on API 18 or later is posted and reported handled at once, and other keys
        // are handled in place and fall through to the platform only if the handler declines them.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Calls activity_keypress and applies its answer. Null or true consumes the key, and false
	 * consumes and finishes for back. For example, back with the crop view hidden makes
	 * _activity_keypress return false, so runDirectly calls finish.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown but for activity_keyup. A null or true answer consumes the
        // key; anything else goes to the platform.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when create has not finished, since _activity is still null, or when this is no
        // longer the current instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cameraactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cameraactivity) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        // Because of that null case, the first resume is raised by afterFirstLayout instead of
        // here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the posting activity weakly. It raises activity_resume only if that same activity is
     * still current when the message runs, and checks again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            cameraactivity mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cameraactivity) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result is forwarded to processBA first, and then hooks see the request and result
         // codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own event, in the order the platform reports them.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // The pair of permission name and granted flag is what ResumableSub_Activity_Resume
            // later reads as result[0] and result[1] after its WaitFor.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

/**
 * Reacts only to the camera permission, compared against _rtp's constant. If it was denied, it
 * sets _nocamera, shows the _decline text, waits for the box, then finishes. If it was granted, it
 * clears _nocamera and calls _initializecamera. Any other permission goes straight to state 10 and
 * ends.
 */
public static class ResumableSub_Activity_PermissionResult extends BA.ResumableSub {
public ResumableSub_Activity_PermissionResult(draravio.org.donkeystew.cameraactivity parent,
 String _permission,boolean _result) {
this.parent = parent;
this._permission = _permission;
this._result = _result;
}
draravio.org.donkeystew.cameraactivity parent;
 String _permission;
boolean _result;
int _res = 0 ;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The switch steps through states until it reaches -1. A WaitFor stores the next state (11)
    // before returning, so the following resume call continues there with the awaited values in
    // result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if ((_permission).equals(_rtp.PERMISSION_CAMERA)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(_result)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_nocamera = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_decline.getObject()),BA.ObjectToCharSequence("FYI:"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 9;
// The button value is read, but the activity finishes whichever button was pressed.
_res = (Integer) result[0];
mostCurrent._activity.Finish();
 if (true) break;

case 8:
this.state = 9;
_nocamera = anywheresoftware.b4a.keywords.Common.False;
_initializecamera();
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Reads the orientation, then checks the camera permission. Below API 23 it opens the camera
 * straight away. Otherwise it requests the permission and waits: if denied it shows the _decline
 * message and finishes, and if granted it calls _initializecamera.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(draravio.org.donkeystew.cameraactivity parent) {
this.parent = parent;
}
draravio.org.donkeystew.cameraactivity parent;
String _permission = "";
boolean _result = false;
int _res = 0 ;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The orientation is taken before any permission prompt can appear.
_orientation = mostCurrent._utils._getorientation(mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 10;
// runtime permissions only exist from Android 6 (API 23) on
if (mostCurrent._ph.getSdkVersion()<23) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
_nocamera = anywheresoftware.b4a.keywords.Common.False;
_initializecamera();
 if (true) break;

case 5:
this.state = 6;
// The answer comes back through activity_permissionresult, which this WaitFor resumes on.
mostCurrent._rp.CheckAndRequest(processBA,mostCurrent._rp.PERMISSION_CAMERA);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 6:
this.state = 9;
// A granted result goes to state 9, which opens the camera. A denied one goes to state 8, which
// shows the message.
if (anywheresoftware.b4a.keywords.Common.Not(_result)) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_decline.getObject()),BA.ObjectToCharSequence("FYI:"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 10;
// The button value is stored, but the activity finishes whichever button was pressed.
_res = (Integer) result[0];
mostCurrent._activity.Finish();
 if (true) break;

case 9:
this.state = 10;
_initializecamera();
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Prepares drawables, the seekbar and the sensor, does the one-time setup on the first create,
 * then builds the view tree. The tree is the full-screen camera panel, the crop panel, the zoom
 * panel, the lower panel with shutter, seekbar and hint, and the hidden crop view. Each view is
 * added on top of the earlier ones, so the crop view added last covers the rest once it is shown.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Internal storage and the name gocr.png are recorded for later file use.
_flocation = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_gfilename = "gocr.png";
mostCurrent._mv.Initialize(processBA,"ocr");
mostCurrent._pcolor.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),5,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._pcolor2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (8),3,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._pcolor3.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),5,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._thincolor.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (5),2,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._zcolor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (5));
mostCurrent._pressed.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._unpressed.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._bon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crop-off2.png").getObject()));
mostCurrent._boff.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crop-on2.png").getObject()));
mostCurrent._sld1.Initialize();
// The pressed state is added before the enabled state. A state list uses the first entry that
// matches, so a pressed button shows _bon instead of _boff.
mostCurrent._sld1.AddState(android.R.attr.state_pressed,mostCurrent._bon.getObject());
mostCurrent._sld1.AddState(android.R.attr.state_enabled,mostCurrent._boff.getObject());
mostCurrent._seekbar.Initialize(mostCurrent.activityBA,"seekbar");
// The sensor is rebuilt by globals on every create, so it is set up each time; the zoom level,
// decline text and shared flag are set only on the first create in the process; later creates keep
// their values.
mostCurrent._ps.Initialize(mostCurrent._ps.TYPE_ACCELEROMETER);
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_zoom = (int) (0);
// message shown when camera permission is declined
_decline.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.Green);
_decline.Size((int) (15)).Append(BA.ObjectToCharSequence("CAMERA USE")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("To read and translate a menu item")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("Donkey Stew - Gourmand Edition")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("needs permission to use your camera.")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("Donkey Stew will function without a")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("camera, but you will need to key")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("all menu items in by hand.")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("To permit camera use, tap camera")).Append(BA.ObjectToCharSequence("\n"));
_decline.Append(BA.ObjectToCharSequence("icon again and check  ")).Pop();
_decline.Bold().Append(BA.ObjectToCharSequence("Allow"));
_decline.PopAll();
_nocamera = anywheresoftware.b4a.keywords.Common.True;
_isshared = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel");
// The camera panel fills the screen. _initializecamera hands it to the camera object.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._croppanel.Initialize(mostCurrent.activityBA,"croppanel");
// A strip from 82% down to 91% of the screen. For example, on a screen 2000 px tall it sits at
// 1640 px and is 180 px tall. It stays hidden until a picture is taken.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._croppanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._croppanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._croppanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._thincolor.getObject()));
mostCurrent._croppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._zoompanel.Initialize(mostCurrent.activityBA,"zoom");
// A transparent full-screen panel, whose zoom touch events reach _zoom_touch. It lies above the
// crop panel until that panel is brought to front.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._zoompanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._zoompanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cropbutton.Initialize(mostCurrent.activityBA,"hisCrop");
// The crop button sits 2% of the width in and 1% of the height down inside the crop panel, at 96
// by 48 dip. The rotate button is placed at 85% of the width.
mostCurrent._croppanel.AddView((android.view.View)(mostCurrent._cropbutton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._cropbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._sld1.getObject()));
mostCurrent._rotatebutton.Initialize(mostCurrent.activityBA,"rotate");
mostCurrent._croppanel.AddView((android.view.View)(mostCurrent._rotatebutton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._rotatebutton.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rotate.png").getObject());
mostCurrent._lowerpanel.Initialize(mostCurrent.activityBA,"lowerpanel");
// The bottom quarter of the screen, from 75% to 100%. It stays hidden until _camon or
// camera1_ready shows it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lowerpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._lowerpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lowerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The shutter's left edge is half the activity width minus 32 dip, and its size is 64 dip. At 1080
// px wide and 3 px per dip, the left edge is 540 - 96 = 444 and the button spans 444 to 636,
// centred on 540, 64 dip below the panel's top.
mostCurrent._onoffbutton.Initialize(mostCurrent.activityBA,"takepic");
// shutter button centred horizontally
mostCurrent._lowerpanel.AddView((android.view.View)(mostCurrent._onoffbutton.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
mostCurrent._onoffbutton.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shutter.png").getObject());
ColorDrawable _seekbarcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Semi-transparent red (alpha 90 of 255) with an 8 px corner radius as the seekbar background. The
// seekbar itself starts hidden.
_seekbarcolor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (90),(int) (255),(int) (0),(int) (0)),(int) (8));
mostCurrent._lowerpanel.AddView((android.view.View)(mostCurrent._seekbar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._seekbar.setBackground((android.graphics.drawable.Drawable)(_seekbarcolor.getObject()));
mostCurrent._seekbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
LabelWrapper _zoomhint = new anywheresoftware.b4a.objects.LabelWrapper();
_zoomhint.Initialize(mostCurrent.activityBA,"");
// The hint's top is 85% of the lower panel's current height. For example, a 500 px panel puts it
// at 425 px.
mostCurrent._lowerpanel.AddView((android.view.View)(_zoomhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._lowerpanel.getHeight()*0.85),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_zoomhint.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_zoomhint.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_zoomhint.setText(BA.ObjectToCharSequence("drag finger up/down to zoom in/out"));
_zoomhint.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_longview = anywheresoftware.b4a.keywords.Common.False;
// Adds the Recrop menu item, whose clicks reach _recrop_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Recrop"),"recrop");
// view used for cropping the taken picture
mostCurrent._civ.Initialize(processBA,"");
// The crop view covers the whole screen but starts hidden and without a bitmap.
// camera1_picturetaken and _recrop_click fill it and show it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._civ.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._civ.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._civ.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Only back is handled. If the crop view is showing and main._gfile is empty, the view is closed,
 * the sensor and focus are restored, the preview restarts, and true consumes the key. Every other
 * case returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK)) {
case 0: {
// back pressed while cropping
if (mostCurrent._civ.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._civ.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._civ.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Sensor listening is restarted here, because camera1_picturetaken stopped it when the picture was
// taken.
mostCurrent._ps.StartListening(processBA,"Sensor");
if ((mostCurrent._main._gfile).compareTo("")==0) { 
mostCurrent._croppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// not every device supports continuous-picture focus
try {
mostCurrent._camex._setfocusmode("continuous-picture");
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
mostCurrent._camex._setfocusmode("auto");
 };
// The focus mode chosen above takes effect only when the parameters are committed.
mostCurrent._camex._commitparameters();
// The preview is restarted only when the camera object is initialized.
if (mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_camon();
 };
return true;
 };
// With a non-empty main._gfile, the file and path are cleared and false is returned, so the key
// handler finishes the activity.
mostCurrent._main._gfile = "";
mostCurrent._main._gpath = "";
 };
 }
}
return false;
}
/**
 * Stops the sensor, stops the preview before releasing the camera, restores free user rotation,
 * releases the shutter sound, and starts the main activity on every pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._ps.StopListening(processBA);
if (mostCurrent._camex.IsInitialized()) { 
mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
 };
mostCurrent._utils._setscreenorientation(mostCurrent.activityBA,ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
_msound.RunMethod("release",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Wraps the permission answer in a new state machine and runs it at once.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
ResumableSub_Activity_PermissionResult rsub = new ResumableSub_Activity_PermissionResult(null,_permission,_result);
rsub.resume(processBA, null);
}
/**
 * Loads the shutter sound, then starts the Activity_Resume state machine, which may still be
 * waiting for a permission answer after this method returns.
 */
public static void  _activity_resume() throws Exception{
// The shutter sound is created and loaded on every resume and released in activity_pause, so each
// visible activity has its own loaded instance. The shutter click is played in takepic_click.
_msound.InitializeNewInstance("android.media.MediaActionSound",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_msound.RunMethod("load",new Object[]{(Object)(android.media.MediaActionSound.SHUTTER_CLICK)});
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Records the orientation at capture, stops the sensor, and decodes the bytes into main._gbmp. It
 * corrects the rotation, then hides the lower panel and shows the crop view with the crop panel on
 * top of it.
 */
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
_orientationwhenpicturetaken = mostCurrent._utils._getorientation(mostCurrent.activityBA);
mostCurrent._ps.StopListening(processBA);
mostCurrent._main._gbmp = mostCurrent._utils._bytestoimage(mostCurrent.activityBA,_data);
// rotation correction differs before and after API 28
if (mostCurrent._ph.getSdkVersion()<28) { 
if (_orientationwhenpicturetaken==0) { 
mostCurrent._main._gbmp = mostCurrent._main._gbmp.Rotate((float) (-90));
 };
 }else {
if (_orientationwhenpicturetaken==1) { 
mostCurrent._main._gbmp = mostCurrent._main._gbmp.Rotate((float) (90));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("66160401",BA.NumberToString(_orientationwhenpicturetaken),0);
 };
 };
mostCurrent._lowerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._civ.setImageBitmap((android.graphics.Bitmap)(mostCurrent._main._gbmp.getObject()));
mostCurrent._civ.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._civ.BringToFront();
mostCurrent._croppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._croppanel.BringToFront();
return "";
}
/**
 * On success, reads the current and supported sizes, picks a preferred picture size and a preview
 * size with a matching aspect ratio, and commits them with JPEG quality 100 and continuous
 * autofocus. It then shows the lower panel and starts the preview. On failure it only shows a
 * toast.
 */
public static String  _camera1_ready(boolean _success) throws Exception{
cameraexclass._camerasize _picture = null;
cameraexclass._camerasize _preview = null;
int _i = 0;
cameraexclass._camerasize[] _previewsizes = null;
cameraexclass._camerasize _gpreview = null;
float _aspectratio = 0f;
if (_success) { 
_picture = mostCurrent._camex._getpicturesize();
_preview = mostCurrent._camex._getpreviewsize();
_previewsizes = mostCurrent._camex._getsupportedpreviewsizes();
mostCurrent._camerasizes = new cameraexclass._camerasize[(int) (0)];
{
int d0 = mostCurrent._camerasizes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._camerasizes[i0] = new cameraexclass._camerasize();
}
}
mostCurrent._camerasizes = mostCurrent._camex._getsupportedpicturessizes();
mostCurrent._flashmodes = mostCurrent._camex._getsupportedflashmodes();
mostCurrent._camex._getsupportedfocusmodes();
_gpreview = new cameraexclass._camerasize();
_gpreview.Height = (int) (0);
_gpreview.Width = (int) (0);
// The chosen size is reset to 0 by 0, so a width still at 0 after the search means no preferred
// size was found.
mostCurrent._gpicturesize.Height = (int) (0);
mostCurrent._gpicturesize.Width = (int) (0);
// look for a preferred picture size, walking the list from its large end
if (mostCurrent._camerasizes[(int) (0)].Width<mostCurrent._camerasizes[(int) (mostCurrent._camerasizes.length-1)].Width) { 
{
final int step26 = -1;
final int limit26 = (int) (0);
_i = (int) (mostCurrent._camerasizes.length-1) ;
for (;_i >= limit26 ;_i = _i + step26 ) {
// The first of 2048x1536, 2592x1944 or 1280x960 met from the large end wins. In a list sorted by
// size, 2592x1944 is therefore met and taken before 2048x1536.
if (mostCurrent._camerasizes[_i].Width==2048 && mostCurrent._camerasizes[_i].Height==1536) { 
mostCurrent._gpicturesize = mostCurrent._camerasizes[_i];
if (true) break;
 }else 
if (mostCurrent._camerasizes[_i].Width==2592 && mostCurrent._camerasizes[_i].Height==1944) { 
mostCurrent._gpicturesize = mostCurrent._camerasizes[_i];
if (true) break;
 }else 
if (mostCurrent._camerasizes[_i].Width==1280 && mostCurrent._camerasizes[_i].Height==960) { 
mostCurrent._gpicturesize = mostCurrent._camerasizes[_i];
if (true) break;
 }}
};
 }else {
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._camerasizes.length-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
if (mostCurrent._camerasizes[_i].Width==2048 && mostCurrent._camerasizes[_i].Height==1536) { 
mostCurrent._gpicturesize = mostCurrent._camerasizes[_i];
if (true) break;
 }else 
if (mostCurrent._camerasizes[_i].Width==2592 && mostCurrent._camerasizes[_i].Height==1944) { 
mostCurrent._gpicturesize = mostCurrent._camerasizes[_i];
if (true) break;
 }else 
if (mostCurrent._camerasizes[_i].Width==1280 && mostCurrent._camerasizes[_i].Height==960) { 
mostCurrent._gpicturesize = mostCurrent._camerasizes[_i];
if (true) break;
 }}
};
 };
if (mostCurrent._gpicturesize.Width==0) { 
// none of the preferred sizes is supported: keep the current sizes
mostCurrent._gpicturesize = _picture;
_gpreview = _preview;
 }else {
// pick a preview size whose aspect ratio is within 0.03 of the picture's
_aspectratio = (float) (1.0*mostCurrent._gpicturesize.Width/(double)mostCurrent._gpicturesize.Height);
// This test is the reverse of the picture one, so both walks start from the large end. For
// example, a picture of 2048x1536 gives a ratio of 1.3333: a 1920x1080 preview (1.7778, off by
// 0.444) is skipped, and 1440x1080 (1.3333, off by 0) is taken.
if (_previewsizes[(int) (0)].Width>_previewsizes[(int) (_previewsizes.length-1)].Width) { 
{
final int step57 = 1;
final int limit57 = (int) (_previewsizes.length-1);
_i = (int) (0) ;
for (;_i <= limit57 ;_i = _i + step57 ) {
if (anywheresoftware.b4a.keywords.Common.Abs(_previewsizes[_i].Width/(double)_previewsizes[_i].Height-_aspectratio)<0.03) { 
_gpreview = _previewsizes[_i];
if (true) break;
 };
 }
};
 }else {
{
final int step52 = -1;
final int limit52 = (int) (0);
_i = (int) (_previewsizes.length-1) ;
for (;_i >= limit52 ;_i = _i + step52 ) {
if (anywheresoftware.b4a.keywords.Common.Abs(_previewsizes[_i].Width/(double)_previewsizes[_i].Height-_aspectratio)<0.03) { 
_gpreview = _previewsizes[_i];
if (true) break;
 };
 }
};
 };
 };
// The chosen sizes are applied together and take effect with the commit. The picture size is then
// read back, so the log shows what the camera accepted.
mostCurrent._camex._setpicturesize(mostCurrent._gpicturesize.Width,mostCurrent._gpicturesize.Height);
mostCurrent._camex._setpreviewsize(_gpreview.Width,_gpreview.Height);
mostCurrent._camex._setjpegquality((int) (100));
mostCurrent._camex._setcontinuousautofocus();
mostCurrent._camex._commitparameters();
_picture = mostCurrent._camex._getpicturesize();
anywheresoftware.b4a.keywords.Common.LogImpl("66094953","actual picture size: "+BA.NumberToString(_picture.Width)+"x"+BA.NumberToString(_picture.Height),0);
mostCurrent._lowerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_camon();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Problem with camera.  You'll probably have to reboot device..."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stops the preview and hides the lower panel. _camon does the reverse.
 */
public static String  _camoff() throws Exception{
mostCurrent._camex._stoppreview();
mostCurrent._lowerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _camon() throws Exception{
mostCurrent._camex._startpreview();
mostCurrent._lowerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Takes the current crop from the crop view, shows it in _croppreview, and encodes it as JPEG into
 * _croppedimagebytes.
 */
public static String  _cropbutton_click() throws Exception{
CanvasWrapper.BitmapWrapper _cropped = null;
_cropped = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._civ.getCroppedImage()));
mostCurrent._croppreview.setBitmap((android.graphics.Bitmap)(_cropped.getObject()));
_croppedimagebytes = mostCurrent._utils._getbytesfrombitmap(mostCurrent.activityBA,_cropped,"JPEG");
return "";
}
/**
 * Recreates every per-instance wrapper and resets the per-activity statics for each new activity.
 * afterFirstLayout runs it before activity_create, which then initializes these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._gpicturesize = new cameraexclass._camerasize();
mostCurrent._camex = new cameraexclass();
mostCurrent._originalbm = new CanvasWrapper.BitmapWrapper();
mostCurrent._croppedbm = new CanvasWrapper.BitmapWrapper();
mostCurrent._sharedbm = new CanvasWrapper.BitmapWrapper();
mostCurrent._croppanel = new PanelWrapper();
mostCurrent._lowerpanel = new PanelWrapper();
mostCurrent._onoffbutton = new ButtonWrapper();
mostCurrent._framebutton = new ButtonWrapper();
mostCurrent._camerasizes = new cameraexclass._camerasize[(int) (0)];
{
int d0 = mostCurrent._camerasizes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._camerasizes[i0] = new cameraexclass._camerasize();
}
}
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
_coloreffects = new String[(int) (0)];
java.util.Arrays.fill(_coloreffects,"");
_candoeffects = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._thincolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._tcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._pcolor2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._pcolor3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._zcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._fromrect = new CanvasWrapper.RectWrapper();
mostCurrent._destrect = new CanvasWrapper.RectWrapper();
mostCurrent._langlabel = new LabelWrapper();
mostCurrent._dictlabel = new LabelWrapper();
_orientation = 0;
_zoom = 0;
_longview = false;
mostCurrent._imgview = new ImageViewWrapper();
mostCurrent._flashmodes = new List();
mostCurrent._civ = new de.torviro.CropImageViewWrapper();
mostCurrent._croppreview = new ImageViewWrapper();
_croppedimagebytes = new byte[(int) (0)];
mostCurrent._cropbutton = new ButtonWrapper();
mostCurrent._rotatebutton = new ButtonWrapper();
mostCurrent._sld1 = new StateListDrawable();
mostCurrent._pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._unpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._bon = new BitmapDrawable();
mostCurrent._boff = new BitmapDrawable();
mostCurrent._ph = new Phone();
_flocation = "";
_gfilename = "";
mostCurrent._mv = new com.elnolia.gomv.GomvWrapper();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_orientationmsg = new String[]{"landscape","portrait","","","","","","","upside down portrait","upside down landscape"};
mostCurrent._ps = new Phone.PhoneSensors();
_currentorientation = (int) (0);
_orientationwhenpicturetaken = 0;
mostCurrent._seekbar = new SeekBarWrapper();
mostCurrent._zoompanel = new PanelWrapper();
_iszooming = false;
_orgy = 0f;
_orgz = 0;
return "";
}
/**
 * Crops the bitmap under a progress dialog and shows it in a fresh _croppreview. It clears main's
 * file and path and keeps the crop in main._gcropped, which ocr_done later passes to _getmarkup,
 * then hands the bitmap to getText.
 */
public static String  _hiscrop_click() throws Exception{
CanvasWrapper.BitmapWrapper _cropped = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("cropping..."));
_cropped = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._civ.getCroppedImage()));
mostCurrent._croppreview.Initialize(mostCurrent.activityBA,"");
mostCurrent._croppreview.setBitmap((android.graphics.Bitmap)(_cropped.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._main._gfile = "";
mostCurrent._main._gpath = "";
mostCurrent._main._gcropped = _cropped;
// the result arrives in ocr_done
mostCurrent._mv.getText((android.graphics.Bitmap)(_cropped.getObject()));
return "";
}
/**
 * Starts the orientation sensor and opens the camera into _panel1, with this class as the receiver
 * of Camera1 events. It then copies back which camera was actually opened.
 */
public static String  _initializecamera() throws Exception{
mostCurrent._ps.StartListening(processBA,"Sensor");
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panel1,_frontcamera,cameraactivity.getObject(),"Camera1");
_frontcamera = mostCurrent._camex._front;
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Wraps the result in a state machine, because the error path has to wait for a message box.
 */
public static void  _ocr_done(String _lang,anywheresoftware.b4a.objects.collections.List _blocks,String _lines) throws Exception{
ResumableSub_ocr_done rsub = new ResumableSub_ocr_done(null,_lang,_blocks,_lines);
rsub.resume(processBA, null);
}
/**
 * Stores the blocks on main. Text starting with "OCR Err" is shown in a box; after it closes, a
 * shared start clears _isshared and calls main's gotAnError with -3, and the activity finishes.
 * Other text deletes save.jpg if present and stores the text on main. Both paths end in state 14.
 */
public static class ResumableSub_ocr_done extends BA.ResumableSub {
public ResumableSub_ocr_done(draravio.org.donkeystew.cameraactivity parent,String _lang,anywheresoftware.b4a.objects.collections.List _blocks,String _lines) {
this.parent = parent;
this._lang = _lang;
this._blocks = _blocks;
this._lines = _lines;
}
draravio.org.donkeystew.cameraactivity parent;
String _lang;
anywheresoftware.b4a.objects.collections.List _blocks;
String _lines;
String[] _l = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The language string is split on "~" before any branch runs.
_l = anywheresoftware.b4a.keywords.Common.Regex.Split("~",_lang);
mostCurrent._main._ocrblocks = _blocks;
if (true) break;

case 1:
this.state = 14;
if (_lines.startsWith("OCR Err")) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_lines),BA.ObjectToCharSequence("FYI:"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// Only a shared start (_isshared true) reports the error back to main. Otherwise it goes straight
// to finishing.
if (_isshared==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_isshared = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"gotAnError",(int) (-3));
 if (true) break;

case 7:
this.state = 14;
mostCurrent._activity.Finish();
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"save.jpg")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"save.jpg");
 if (true) break;

case 13:
this.state = 14;
// The text is stored and main._donedid is cleared, so main can act on the new result.
mostCurrent._main._ocrtext = _lines;
mostCurrent._main._donedid = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 14:
this.state = -1;
// Both paths reach this state, so markup is built from main._gcropped and the blocks in either
// case before finishing.
mostCurrent._utils._getmarkup(mostCurrent.activityBA,mostCurrent._main._gcropped,_blocks);
mostCurrent._activity.Finish();
if (true) break;
}
}
}
}
/**
 * Runs once per process. These statics survive activity recreation, unlike the fields that
 * _globals resets.
 */
public static String  _process_globals() throws Exception{
_frontcamera = anywheresoftware.b4a.keywords.Common.False;
_msound = new anywheresoftware.b4j.object.JavaObject();
_ocrtrigger = false;
_rtp = new anywheresoftware.b4a.objects.RuntimePermissions();
_nocamera = anywheresoftware.b4a.keywords.Common.False;
_decline = new anywheresoftware.b4a.objects.CSBuilder();
_isshared = false;
return "";
}
/**
 * Shows the last picture from main._gbmp in the crop view again, with the same view steps as
 * camera1_picturetaken but without decoding or rotating.
 */
public static String  _recrop_click() throws Exception{
mostCurrent._lowerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._civ.setImageBitmap((android.graphics.Bitmap)(mostCurrent._main._gbmp.getObject()));
mostCurrent._civ.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._civ.BringToFront();
mostCurrent._croppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._croppanel.BringToFront();
return "";
}
/**
 * Each tap turns the crop view's image by 90 degrees, but only when main._gbmp has been
 * initialized; otherwise a short toast is shown.
 */
public static String  _rotate_click() throws Exception{
if (mostCurrent._main._gbmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._civ.rotateImage((int) (90));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nothing to rotate at this time."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Only user changes move the zoom, and only when the camera supports zoom. The value is a share of
 * the maximum zoom truncated to int: 50 with a maximum of 60 gives 30, and 33 with a maximum of 10
 * gives 3.3, so 3.
 */
public static String  _seekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
double _zoomvalue = 0;
if (_userchanged && mostCurrent._camex._iszoomsupported()) { 
// seekbar value is a percentage of the maximum zoom
_zoomvalue = (_value/(double)100)*mostCurrent._camex._getmaxzoom();
mostCurrent._camex._setzoom((int) (_zoomvalue));
mostCurrent._camex._commitparameters();
 };
return "";
}
/**
 * Compares the first two accelerometer values. For example, 2.0 and 9.5 set portrait code 1, 9.5
 * and 2.0 set 0, and equal values keep the previous code.
 */
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
if (_values[(int) (1)]>_values[(int) (0)]) { 
_currentorientation = (int) (1);
 }else 
if (_values[(int) (0)]>_values[(int) (1)]) { 
_currentorientation = (int) (0);
 };
return "";
}
/**
 * Starts the shutter state machine at once.
 */
public static void  _takepic_click() throws Exception{
ResumableSub_takepic_click rsub = new ResumableSub_takepic_click(null);
rsub.resume(processBA, null);
}
/**
 * If the camera object is initialized, it plays the shutter click and takes a picture, whose bytes
 * arrive in camera1_picturetaken. Otherwise it shows a "Camera is not on" box and waits for it to
 * close.
 */
public static class ResumableSub_takepic_click extends BA.ResumableSub {
public ResumableSub_takepic_click(draravio.org.donkeystew.cameraactivity parent) {
this.parent = parent;
}
draravio.org.donkeystew.cameraactivity parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_msound.RunMethod("play",new Object[]{(Object)(android.media.MediaActionSound.SHUTTER_CLICK)});
mostCurrent._camex._takepicture();
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Camera is not on..."),BA.ObjectToCharSequence("Sorry"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 6;
_result = (Integer) result[0];
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Returns at once when the camera cannot zoom. Otherwise, down starts a drag at the touch's y,
 * each move past that y steps _orgz by one within 0 to 400 and applies the zoom, and up ends the
 * drag.
 */
public static String  _zoom_touch(int _action,float _x,float _y) throws Exception{
if (mostCurrent._camex._iszoomsupported()==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
switch (BA.switchObjectToInt((Object)(_action),(Object)(mostCurrent._activity.TOUCH_ACTION_DOWN),(Object)(mostCurrent._activity.TOUCH_ACTION_MOVE),(Object)(mostCurrent._activity.TOUCH_ACTION_UP))) {
case 0: {
_iszooming = anywheresoftware.b4a.keywords.Common.True;
_orgy = _y;
 break; }
case 1: {
// dragging down zooms in, dragging up zooms out
if (_iszooming==anywheresoftware.b4a.keywords.Common.True) { 
// Each move below the start point adds 1. With _orgz at 200 and a maximum zoom of 60, the zoom set
// is 200/400 x 60 = 30, and from 0 it takes 400 such moves to reach the maximum.
if (_y>_orgy) { 
_orgz = (int) (_orgz+1);
if (_orgz>400) { 
_orgz = (int) (400);
 };
mostCurrent._camex._setzoom((int) ((_orgz/(double)400)*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 }else 
if (_y<_orgy) { 
_orgz = (int) (_orgz-1);
if (_orgz<0) { 
_orgz = (int) (0);
 };
mostCurrent._camex._setzoom((int) ((_orgz/(double)400)*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 };
 };
 break; }
case 2: {
_iszooming = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
// Every handled action returns the text form of True. The unsupported case returns an empty string
// instead.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Maps 0 to landscape, 1 to reverse landscape, 2 to portrait and 3 to reverse portrait. Any other
 * value lets the sensor choose among all four.
 */
public void changeScreenOrientation(int orientation) {
    if (orientation == 0)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    else if (orientation == 1)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    else if (orientation == 2)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    else if (orientation == 3)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
    else
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
}
}
