// Replaces the camera class module cameraexclass (not served): android.hardware.Camera with its preview in a panel,
// raising <event>_ready, <event>_picturetaken and <event>_preview on the target module.
package draravio.org.donkeystew;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class cameraexclass {
public BA ba;
public boolean _front = false;
public Camera _cam = null;
public Camera.Parameters _parameters = null;
public BA _target = null;
public String _event = "";

public static class _camerasize {
public int Width;
public int Height;
}
public String  _initialize(BA _ba,PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
ba = _ba;
_target = (BA) ((Class<?>) _targetmodule).getField("processBA").get(null);
_event = _eventname.toLowerCase(BA.cul);
// the first camera facing the asked way, else camera 0
int _id = 0;
Camera.CameraInfo _info = new Camera.CameraInfo();
for (int _i = Camera.getNumberOfCameras() - 1; _i >= 0; _i--) {
Camera.getCameraInfo(_i, _info);
if ((_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == _frontcamera) _id = _i;
}
Camera.getCameraInfo(_id, _info);
_front = _info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
boolean _success = true;
try {
_cam = Camera.open(_id);
_parameters = _cam.getParameters();
SurfaceView _sv = new SurfaceView(ba.context);
_sv.getHolder().addCallback(new SurfaceHolder.Callback() {
public void surfaceCreated(SurfaceHolder holder) {
try {
if (_cam != null) _cam.setPreviewDisplay(holder);
} catch (java.io.IOException e) {
throw new RuntimeException(e);
}
}
public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
public void surfaceDestroyed(SurfaceHolder holder) {}
});
_panel.AddView(_sv, 0, 0, _panel.getWidth(), _panel.getHeight());
if (_target.subExists(_event + "_preview")) {
_cam.setPreviewCallback(new Camera.PreviewCallback() {
public void onPreviewFrame(byte[] data, Camera camera) {
_target.raiseEvent(cameraexclass.this, _event + "_preview", data);
}
});
}
} catch (RuntimeException e) {
BA.LogInfo("camera open failed: " + e);
_cam = null;
_success = false;
}
_target.raiseEventFromDifferentThread(this, null, 0, _event + "_ready", false, new Object[]{_success});
return "";
}
public boolean IsInitialized() {
return _cam != null;
}
public String  _takepicture() throws Exception{
_cam.takePicture(null, null, new Camera.PictureCallback() {
public void onPictureTaken(byte[] data, Camera camera) {
_target.raiseEvent(cameraexclass.this, _event + "_picturetaken", data);
}
});
return "";
}
public String  _startpreview() throws Exception{
_cam.startPreview();
return "";
}
public String  _stoppreview() throws Exception{
_cam.stopPreview();
return "";
}
public String  _release() throws Exception{
_cam.setPreviewCallback(null);
_cam.release();
_cam = null;
return "";
}
public String  _commitparameters() throws Exception{
_cam.setParameters(_parameters);
_parameters = _cam.getParameters();
return "";
}
private static _camerasize _tocamerasize(Camera.Size _s) {
_camerasize _cs = new _camerasize();
_cs.Width = _s.width;
_cs.Height = _s.height;
return _cs;
}
private static _camerasize[] _tocamerasizes(java.util.List<Camera.Size> _l) {
_camerasize[] _r = new _camerasize[_l.size()];
for (int _i = 0; _i < _r.length; _i++) _r[_i] = _tocamerasize(_l.get(_i));
return _r;
}
private static List _tolist(java.util.List<String> _l) {
List _r = new List();
_r.Initialize();
if (_l != null) for (String _s : _l) _r.Add(_s);
return _r;
}
public _camerasize  _getpicturesize() throws Exception{
return _tocamerasize(_parameters.getPictureSize());
}
public _camerasize  _getpreviewsize() throws Exception{
return _tocamerasize(_parameters.getPreviewSize());
}
public _camerasize[]  _getsupportedpicturessizes() throws Exception{
return _tocamerasizes(_parameters.getSupportedPictureSizes());
}
public _camerasize[]  _getsupportedpreviewsizes() throws Exception{
return _tocamerasizes(_parameters.getSupportedPreviewSizes());
}
public List  _getsupportedflashmodes() throws Exception{
return _tolist(_parameters.getSupportedFlashModes());
}
public List  _getsupportedfocusmodes() throws Exception{
return _tolist(_parameters.getSupportedFocusModes());
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width, _height);
return "";
}
public String  _setpreviewsize(int _width,int _height) throws Exception{
_parameters.setPreviewSize(_width, _height);
return "";
}
public String  _setjpegquality(int _quality) throws Exception{
_parameters.setJpegQuality(_quality);
return "";
}
public String  _setfocusmode(String _mode) throws Exception{
_parameters.setFocusMode(_mode);
return "";
}
public String  _setcontinuousautofocus() throws Exception{
java.util.List<String> _modes = _parameters.getSupportedFocusModes();
if (_modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) _setfocusmode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
else if (_modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) _setfocusmode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
return "";
}
public boolean  _iszoomsupported() throws Exception{
return _parameters.isZoomSupported();
}
public int  _getmaxzoom() throws Exception{
return _parameters.getMaxZoom();
}
public String  _setzoom(int _zoomvalue) throws Exception{
_parameters.setZoom(_zoomvalue);
return "";
}
}
