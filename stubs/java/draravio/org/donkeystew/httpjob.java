// Replaces the HttpUtils2 class module httpjob (not served by any registry): one HTTP GET, run by
// httputils2service, whose end raises jobdone(job) on the target module.
package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _tempfile = "";
public _httprequest _req = null;
// The job's request; httputils2service reads url and timeout when the job starts.
public static class _httprequest {
public String _url = "";
public int _timeout = 30000;
public void setTimeout(int _ms) {
_timeout = _ms;
}
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_req = new _httprequest();
_req._url = _link;
httputils2service._submitjob(this);
return "";
}
public _httprequest  _getrequest() throws Exception{
return _req;
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,_tempfile);
}
public String  _getstring() throws Exception{
return new String(java.nio.file.Files.readAllBytes(new java.io.File(httputils2service._tempfolder,_tempfile).toPath()),"UTF-8");
}
public String  _release() throws Exception{
new java.io.File(httputils2service._tempfolder,_tempfile).delete();
return "";
}
}
