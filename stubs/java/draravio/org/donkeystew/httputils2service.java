// Replaces the HttpUtils2 module httputils2service (not served by any registry): runs each job's GET on its own
// thread, saves the response in the app's cache dir and hands the job to its target's jobdone on the main looper.
package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
public static String _tempfolder = "";
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskcounter = 0;
return "";
}
// Started from the main looper after the caller's sub returns, so a timeout set after Download applies.
public static String  _submitjob(final httpjob _job) throws Exception{
if (_tempfolder.length()==0) _tempfolder = BA.applicationContext.getCacheDir().getAbsolutePath();
_taskcounter = _taskcounter+1;
_job._tempfile = "job"+BA.NumberToString(_taskcounter);
BA.handler.post(new Runnable() {
public void run() {
new Thread(new Runnable() {
public void run() {
_execute(_job);
}
}).start();
}
});
return "";
}
private static void _execute(httpjob _job) {
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_job._req._url).openConnection();
_c.setConnectTimeout(_job._req._timeout);
_c.setReadTimeout(_job._req._timeout);
if (_c.getResponseCode()>=300) throw new java.io.IOException("HTTP "+_c.getResponseCode()+" "+_c.getResponseMessage());
try (InputStream _in = _c.getInputStream(); FileOutputStream _out = new FileOutputStream(new java.io.File(_tempfolder,_job._tempfile))) {
_in.transferTo(_out);
}
_job._success = true;
} catch (Exception e) {
_job._success = false;
_job._errormessage = e.toString();
}
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_job.ba,_job._target,"jobdone",_job);
}
}
