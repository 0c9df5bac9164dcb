/*
 * Provides static helpers for an Android app. They encode bitmaps to files, byte arrays and Base64
 * and decode them back, crop bitmaps, read EXIF and display orientation, set the screen
 * orientation, set padding and list dividers, and ask the media scanner to index files. Each
 * helper takes a BA context as its first argument, and those that only act return an empty string.
 * The methods keep no state between calls, so any order works. Bytes from _getbytesfrombitmap turn
 * back into a bitmap through _bytestoimage, and _getorientation yields ActivityInfo orientation
 * constants of the kind passed on by _setscreenorientation.
 */
package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;

public class utils {
	/**
	 * Created once when the class loads.
	 */
	private static utils mostCurrent = new utils();
	/**
	 * Always throws a RuntimeException, so no instance object is handed out here; callers use the
	 * static methods.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 /**
	  * References to the framework keywords and to the app's other modules; each starts as null.
	  */
	 public anywheresoftware.b4a.keywords.Common __c = null;
	public main _main = null;
	public draravio.org.donkeystew.massage _massage = null;
	public draravio.org.donkeystew.cameraactivity _cameraactivity = null;
	public draravio.org.donkeystew.qr _qr = null;
	public draravio.org.donkeystew.chopchop _chopchop = null;
	public draravio.org.donkeystew.autoupdate _autoupdate = null;
	public draravio.org.donkeystew.ocr _ocr = null;
	public draravio.org.donkeystew.showocrblocks _showocrblocks = null;
	public draravio.org.donkeystew.httputils2service _httputils2service = null;
	/**
	 * Writes the bitmap to file _nm in directory _f at quality 100 and closes the stream. Android
	 * ignores the quality value for PNG, so it only matters for lossy formats such as JPEG.
	 */
	public static String _bitmap2file(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _f,String _nm,String _ext) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os1 = null;
_os1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// False means an existing file is replaced, not appended to.
_os1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_f,_nm,anywheresoftware.b4a.keywords.Common.False);
// _ext names the compression format, e.g. "JPEG" or "PNG"
_bmp.WriteToStream((java.io.OutputStream)(_os1.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,_ext));
_os1.Close();
return "";
}
/**
 * Decodes encoded image bytes, such as the output of _getbytesfrombitmap, by wrapping the whole
 * array (offset 0, length _data.length) as an input stream. A null array throws at _data.length.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bytestoimage(anywheresoftware.b4a.BA _ba,byte[] _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,(int) (0),_data.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
return _bmp;
}
/**
 * Returns the EXIF Orientation value of the file when it is 1, 3, 6 or 8, and 0 for any other
 * value. For example, a tag of "6" matches the third string and returns 6.
 */
public static int  _chkorientation(anywheresoftware.b4a.BA _ba,String _dirname,String _filename) throws Exception{
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _exif = null;
_exif = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_exif.Initialize(_dirname,_filename);
// maps the EXIF orientation tag to the value returned
switch (BA.switchObjectToInt(_exif.getAttribute("Orientation"),BA.NumberToString(3),BA.NumberToString(8),BA.NumberToString(6),BA.NumberToString(1))) {
// Case numbers are positions in the argument list above, so case 0 is the match with "3", not the
// value 0.
case 0: {
return (int) (3);
 }
case 1: {
return (int) (8);
 }
case 2: {
return (int) (6);
 }
case 3: {
return (int) (1);
 }
default: {
return (int) (0);
 }
}
}
/**
 * Crops a width by height region whose top-left corner is at (_x, _y). Android's
 * Bitmap.createBitmap throws IllegalArgumentException when the region does not fit inside the
 * source.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createbitmapfrombitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _source,int _x,int _y,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _bitmapclass = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_bitmapclass = new anywheresoftware.b4j.object.JavaObject();
_bitmapclass.InitializeStatic("android.graphics.Bitmap");
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// calls the static Bitmap.createBitmap(source, x, y, width, height)
_b = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bitmapclass.RunMethod("createBitmap",new Object[]{(Object)(_source.getObject()),(Object)(_x),(Object)(_y),(Object)(_width),(Object)(_height)})));
return _b;
}
/**
 * Encodes the bitmap at quality 100 in the format named by _ext into memory and returns the bytes.
 */
public static byte[]  _getbytesfrombitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _ext) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _bb = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The 1 is only the starting capacity; the buffer grows as the encoder writes.
_out.InitializeToBytesArray((int) (1));
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,_ext));
_bb = _out.ToBytesArray();
_out.Close();
return _bb;
}
/**
 * Draws the image onto a canvas the size of the image, outlines the rectangles from _rects in
 * green with red numbers, and saves the result as JPEG. Entries at odd indexes must be
 * android.graphics.Rect; even indexes are skipped. For example, a list of 6 entries draws boxes
 * from indexes 1, 3 and 5, labelled 1, 2 and 3.
 */
public static String  _getmarkup(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,anywheresoftware.b4a.objects.collections.List _rects) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _drawn = 0;
int _i = 0;
Object _rct = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os1 = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(_ba,"");
// PerXToCurrent(0) and PerYToCurrent(0) are 0, so the view sits at the origin with the image's
// pixel size.
_iv.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),_ba),_image.getWidth(),_image.getHeight());
_iv.setBitmap((android.graphics.Bitmap)(_image.getObject()));
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The layout must be set before this call, since the canvas takes its drawing size from the view.
_cv.Initialize((android.view.View)(_iv.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_image.getWidth(),_image.getHeight());
// A null source rectangle takes the whole image, and the target rectangle is the full image size,
// so the copy is drawn 1:1.
_cv.DrawBitmap((android.graphics.Bitmap)(_image.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_drawn = 0;
// only every second entry of the list holds a rectangle
{
final int step14 = (int) (2);
// With an empty or one-entry list the loop does not run, and the unmarked image is still saved.
final int limit14 = (int) ((_rects.getSize()-1));
_i = (int) (1) ;
// The step is the constant 2, so only the first condition ever applies.
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
_rct = _rects.Get(_i);
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(_rct));
_r.Initialize(_r.getLeft(),_r.getTop(),_r.getRight(),_r.getBottom());
// False draws an outline without fill, with a 2 dip stroke.
_cv.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// numbers each box, starting at 1
_cv.DrawText(_ba,BA.NumberToString(_drawn+1),_r.getLeft(),_r.getBottom(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (38),anywheresoftware.b4a.keywords.Common.Colors.Red,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_drawn = (int) (_drawn+1);
 }
};
_os1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file name is fixed, so each call overwrites the previous markup in the internal directory.
_os1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"save.jpg",anywheresoftware.b4a.keywords.Common.False);
_cv.getBitmap().WriteToStream((java.io.OutputStream)(_os1.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_os1.Close();
return "";
}
/**
 * Reads the current display rotation through the WindowManager and maps it to an ActivityInfo
 * constant: ROTATION_90 gives SCREEN_ORIENTATION_LANDSCAPE, and ROTATION_180 gives
 * SCREEN_ORIENTATION_REVERSE_PORTRAIT.
 */
public static int  _getorientation(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _windowmanager = null;
int _rotation = 0;
int _result = 0;
_windowmanager = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Uses the process-level BA when one exists, the same way as _scanfiles and _setscreenorientation.
_windowmanager.Target = _windowmanager.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_windowmanager.Target = _windowmanager.RunMethod2("getSystemService","window","java.lang.String");
_windowmanager.Target = _windowmanager.RunMethod("getDefaultDisplay");
_rotation = (int)(BA.ObjectToNumber(_windowmanager.RunMethod("getRotation")));
// translates the display rotation into a screen orientation value
switch (_rotation) {
case android.view.Surface.ROTATION_0:
_result = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
break;
case android.view.Surface.ROTATION_90:
_result = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
break;
case android.view.Surface.ROTATION_180:
_result = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
break;
case android.view.Surface.ROTATION_270:
_result = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
break;
default:
// A rotation outside the four known constants is returned unchanged.
_result = _rotation;
break;
}
return _result;
}
/**
 * Returns the view's left padding in pixels by calling getPaddingLeft through JavaObject;
 * _getpaddingleft gets the same value through Reflection.
 */
public static int  _getpaddingjo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.getObject());
return (int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingLeft",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public static int  _getpaddingleft(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
_rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rr.Target = _view.getObject();
return (int)(BA.ObjectToNumber(_rr.RunMethod("getPaddingLeft")));
}
/**
 * Encodes the image as JPEG at quality 100 in memory and returns the bytes as a Base64 string.
 */
public static String  _imagetobase64(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_stream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_stream.InitializeToBytesArray((int) (0));
_image.WriteToStream((java.io.OutputStream)(_stream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
return _stringutils.EncodeBase64(_stream.ToBytesArray());
}
/**
 * Encodes the image the same way as _imagetobase64 but returns the raw JPEG bytes.
 */
public static byte[]  _imagetobytes(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
_stream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_stream.InitializeToBytesArray((int) (0));
_image.WriteToStream((java.io.OutputStream)(_stream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_stream.Close();
// Closing a byte-array stream leaves its contents readable, so this still returns the encoded
// image after Close.
return _stream.ToBytesArray();
}
public static String  _scanfiles(anywheresoftware.b4a.BA _ba,String[] _paths) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _mr = null;
_mr = new anywheresoftware.b4a.agraham.reflection.Reflection();
// asks the media scanner to index the given files
_mr.RunStaticMethod("android.media.MediaScannerConnection","scanFile",new Object[]{(Object)(_mr.GetContext(_ba.processBA != null ? _ba.processBA : _ba)),(Object)(_paths),(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null)},new String[]{"android.content.Context","[Ljava.lang.String;","[Ljava.lang.String;","android.media.MediaScannerConnection$OnScanCompletedListener"});
return "";
}
/**
 * Sets the list's divider to the solid colour _c, with no corner radius, and its height to _h
 * pixels.
 */
public static String  _setdivider(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _listview1,int _c,int _h) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rr.Target = _listview1.getObject();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_c,(int) (0));
// The type is given as Drawable because that is setDivider's declared parameter type; a lookup by
// ColorDrawable would not find the method.
_rr.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// RunMethod2 takes the argument as a string plus a type name, so the height is passed through
// NumberToString.
_rr.RunMethod2("setDividerHeight",BA.NumberToString(_h),"java.lang.int");
return "";
}
/**
 * Sets all four paddings in pixels, in the order left, top, right, bottom.
 */
public static String  _setpadding(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jv = null;
_jv = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
_jv.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
public static String  _setpaddingleft(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int[] _r = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
// current padding, so that only the left side changes
_r = new int[]{
(int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingLeft",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))),
(int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingTop",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))),
(int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingRight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))),
(int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingBottom",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))};
// Index 0 is the left side, matching setPadding's order. For example, padding (4, 8, 4, 8) with
// _left 20 becomes (20, 8, 4, 8).
_r[(int) (0)] = _left;
_jo.RunMethod("setPadding",new Object[]{(Object)(_r[(int) (0)]),(Object)(_r[(int) (1)]),(Object)(_r[(int) (2)]),(Object)(_r[(int) (3)])});
return "";
}
public static String  _setscreenorientation(anywheresoftware.b4a.BA _ba,int _o) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
// _o is an orientation constant such as one returned by _getorientation; the process-level BA is
// preferred when present.
_p.SetScreenOrientation(_ba.processBA != null ? _ba.processBA : _ba,_o);
return "";
}
/**
 * No process-wide variables are declared, so this only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _showimage(anywheresoftware.b4a.BA _ba,String _f) throws Exception{
return "";
}
}
