/*
 * A b4a service that checks for and downloads updates over HTTP and reports each outcome to main's
 * doneJob sub as a numeric string. onCreate builds the process-wide BA once and loads the subs;
 * onStartCommand then runs handleStart, which raises service_start. _dojob starts a Check, Update
 * or init download. _jobdone either saves the zip to the internal directory or compares the
 * downloaded version with main's, then calls doneJob with one code: -4 or -5 on failure, 2 or -3
 * after a zip, 1 or -2 after a check. Both static subs reach main through mostCurrent, so they
 * need the service to exist between onCreate and onDestroy.
 */
package draravio.org.donkeystew;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class autoupdate extends Service {
    static autoupdate mostCurrent;

/**
 * Starts the service from a broadcast, carrying the received intent under "b4a_internal_intent".
 */
public static class autoupdate_BR extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    BA.LogInfo("** Receiver (autoupdate) OnReceive **");
    Intent service = new Intent(context, autoupdate.class);
    if (intent != null)
        service.putExtra("b4a_internal_intent", intent);
    ServiceHelper.StarterHelper.startServiceFromReceiver(context, service, false, BA.class);
  }

}
    public static BA processBA;
private ServiceHelper _service;
public static Class<?> getObject() {
		return autoupdate.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		// processBA is static, so this block runs once per process even if the service is created
		// again.
		if (processBA == null) {
			processBA = new BA(this, null, null, "draravio.org.donkeystew", "draravio.org.donkeystew.autoupdate");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main's initializeProcessGlobals through reflection; any failure stops
                // creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Maps sub names to methods, the table handleStart later looks up service_start in.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "draravio.org.donkeystew.autoupdate", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When this returns false, service_create is raised later from the runnable queued in
		// onStartCommand instead.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (autoupdate) Create ***");
            draravio.org.donkeystew.autoupdate.processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
    }
		
	@Override

	public void onStart(Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// A true result means the starter handles the runnable itself, so the empty statement
    	// leaves nothing else to do here.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Queued until layout is ready; raises service_create before service_start, then
			// clears the wait.
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (autoupdate) Create **");
                    draravio.org.donkeystew.autoupdate.processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service on its own after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(Intent intent) {
    BA.LogInfo("** Service (autoupdate) Start **");
    Method startEvent = processBA.htSubs.get("service_start");
    if (startEvent != null) {
        // _service_start declares an IntentWrapper parameter, so this branch wraps the start
        // intent and passes it in.
        if (startEvent.getParameterTypes().length > 0) {
            IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
            processBA.raiseEvent(null, "service_start", iw);
        }
        else {
            processBA.raiseEvent(null, "service_start");
        }
    }
}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (autoupdate) Destroy **");
	    // Raised before processBA.service and mostCurrent are cleared, so the sub still runs with
	    // them set.
	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
	    mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public chopchop _chopchop = null;
public main _main = null;
public Common __c = null;
public massage _massage = null;
public cameraactivity _cameraactivity = null;
public qr _qr = null;
public ocr _ocr = null;
public utils _utils = null;
public showocrblocks _showocrblocks = null;
public httputils2service _httputils2service = null;
// Starts the download for the given job: "Check", "Update" or "init".
public static String  _dojob(String _what,String _url) throws Exception{
httpjob _j = null;
_j = new httpjob();
// Every call leaves a trace in main's _gerrmsg, read back by _jobdone's appends.
mostCurrent._main._gerrmsg.Append("dojob: "+_what+" "+_url);
// The job names used here are the ones _jobdone switches on.
if ((_what).compareTo("Check")==0) { 
_j._initialize(processBA,"Check",autoupdate.getObject());
// _url is joined without a separator, so it must end with one: "x/" gives "x/latestfood.txt".
_j._download(_url+"latestfood.txt");
 }else if((_what).compareTo("Update")==0) { 
_j._initialize(processBA,"Update",autoupdate.getObject());
_j._download(_url+"dstew.zip");
 }else if((_what).compareTo("init")==0) { 
_j._initialize(processBA,"init",autoupdate.getObject());
_j._download(_url+"dstew.zip");
 }else {
// An unknown name is only logged and returns before the timeout is set.
anywheresoftware.b4a.keywords.Common.LogImpl("612058637","no such job: "+_what,0);
return "";
 };
// 10000 ms, applied after _download has been called.
_j._getrequest().setTimeout(10000);
return "";
}
// Reports the job result to main's doneJob sub.
public static String  _jobdone(httpjob _j) throws Exception{
String _zip_ok = "";
String _failcode = "";
String _dir = "";
String _fn = "";
File.OutputStreamWrapper _out = null;
Regex.MatcherWrapper _regex = null;
String _contentstr = "";
long _latest = 0L;
String _reply = "";
// Hides any progress dialog before the result is handled.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._main._gerrmsg.Append("back from job: "+_j._jobname);
mostCurrent._main._gerrmsg.Append(" "+"(success: "+BA.ObjectToString(_j._success)+")  ");
mostCurrent._main._gerrmsg.Append(_j._errormessage);
if (anywheresoftware.b4a.keywords.Common.Not(_j._success)) { 
// A host lookup failure gives -4; any other failure gives -5, and the result is not read.
if (_j._errormessage.contains("UnknownHost")) { 
_failcode = "-4";
 }else {
_failcode = "-5";
 };
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"doneJob",(Object)(_failcode));
return "";
 };
// Update and init share the zip path; Check compares versions.
switch (BA.switchObjectToInt(_j._jobname,"Update","init","Check")) {
case 0:
case 1:
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_fn = "archive.zip";
// False means no append, so each download overwrites archive.zip.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_fn,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_j._release();
// A zero-length file is reported as -3 rather than 2.
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"archive.zip")>0) { 
_zip_ok = "2";
 }else {
_zip_ok = "-3";
 };
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"doneJob",(Object)(_zip_ok));
 break;
case 2:
_regex = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_contentstr = _j._getstring();
_j._release();
// Refreshes main._ver from main's getVer before comparing.
mostCurrent._main._ver = BA.ObjectToLongNumber(anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"getVer"));
// Parsed as a double then truncated: "12.9" gives 12; text that isn't a number throws
// NumberFormatException.
_latest = (long)(Double.parseDouble(_contentstr));
anywheresoftware.b4a.keywords.Common.LogImpl("612124202","version available: "+BA.NumberToString(_latest)+"  Current: "+BA.NumberToString(mostCurrent._main._ver),0);
// already the latest version
if (_latest<=mostCurrent._main._ver) { 
_reply = "-2";
 }else {
_reply = "1";
 };
// "1" only when the available version is strictly newer.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"doneJob",(Object)(_reply));
 break;
}
;
return "";
}
/**
 * Handler for unzip progress events; it does nothing with the percentage or file name.
 */
public static String  _arc_unzipprogression(int _percentdone,String _filename) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}

public static String  _service_destroy() throws Exception{
return "";
}

/**
 * This parameter is why handleStart builds an IntentWrapper.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
}
