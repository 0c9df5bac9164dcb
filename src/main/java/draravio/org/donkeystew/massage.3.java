package draravio.org.donkeystew;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.sql.SQL;

// Word lookup, unit conversion, number detection and language sorting helpers.
public class massage {
    public static int[] _langarray;
    public static anywheresoftware.b4a.objects.collections.Map _langmap;
    public static anywheresoftware.b4a.objects.collections.Map _changes;
    public static anywheresoftware.b4a.objects.collections.Map _pronouns;
    public static SQL.ResultSetWrapper _rs;
    public static SQL _sql;
    
	private static massage mostCurrent = new massage();
public static main._hitstruct  _findwild(anywheresoftware.b4a.BA ba,String _somestring) throws Exception{
if (_somestring.length()==0) { 
if (true) return (main._hitstruct)(anywheresoftware.b4a.keywords.Common.Null);
 };
// Exact match on theitem. The result replaces whatever the static _rs held before.
_rs = (SQL.ResultSetWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_sql.ExecQuery2("SELECT rowid,* FROM food WHERE theitem = ?",new String[]{_somestring})));
if (true) return _prochits(ba,(int) (0));
return null;
}
// Converts a metric amount and unit into its imperial equivalent text.
public static String  _getwandm(anywheresoftware.b4a.BA ba,String _initialnum,String _initialum) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("65505025","WEIGHTS & MEASURES: "+_initialnum+" "+_initialum,0);
// A decimal comma is accepted, so "1,5" parses as 1.5. Other non-numeric text throws from
// parseDouble.
_initialnum = _initialnum.replace(",",".");
if (_initialum.startsWith("centi")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (0.338*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" oz";
 }else 
{ 
if (_initialum.startsWith("gram") || _initialum.compareTo("g")==0) { 
// Example: 250 grams gives 0.035 * 250 = 8.75, returned as "8.75 oz".
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) ((0.035*Double.parseDouble(_initialnum))),(int) (1),(int) (2))+" oz";
 }else 
{ 
if (_initialum.startsWith("mill")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (0.0338*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" oz";
 }else 
{ 
if (_initialum.startsWith("cm")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (0.394*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" in";
 }else 
{ 
if (_initialum.startsWith("kg") || _initialum.startsWith("kilog")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((double) (2.205*Double.parseDouble(_initialnum)),(int) (1),(int) (2))+" lbs";
 }else {
// Units not listed here give an empty string.
if (true) return "";
 }}}}}
;
return "";
}
public static String  _init(anywheresoftware.b4a.BA ba) throws Exception{
_changes.Initialize();
_changes.Put((Object)("udd"),(Object)("oll"));
_changes.Put((Object)("dd"),(Object)("ll"));
_changes.Put((Object)("ddu"),(Object)("llo"));
_changes.Put((Object)("ieddi"),(Object)("elli"));
_changes.Put((Object)("x"),(Object)("j"));
_changes.Put((Object)("x"),(Object)("g"));
_langmap.Initialize();
// Passing _langarray zeroes it in place, and the same array comes back.
_langarray = _initlang(ba,_langarray);
_langmap.Clear();
main._extries.Initialize();
_pronouns.Initialize();
_pronouns.Put((Object)("lo"),(Object)("it"));
_pronouns.Put((Object)("la"),(Object)("it"));
_pronouns.Put((Object)("los"),(Object)("them"));
_pronouns.Put((Object)("las"),(Object)("them"));
_pronouns.Put((Object)("le"),(Object)("it/them"));
_pronouns.Put((Object)("les"),(Object)("them"));
_pronouns.Put((Object)("li"),(Object)("them"));
_pronouns.Put((Object)("vi"),(Object)("you"));
_pronouns.Put((Object)("te"),(Object)("you"));
_pronouns.Put((Object)("ti"),(Object)("you"));
_pronouns.Put((Object)("mi"),(Object)("me"));
_pronouns.Put((Object)("me"),(Object)("me"));
_pronouns.Put((Object)("ho"),(Object)("it"));
_pronouns.Put((Object)("os"),(Object)("them"));
_pronouns.Put((Object)("ci"),(Object)("us"));
_pronouns.Put((Object)("t'ho"),(Object)("it"));
_pronouns.Put((Object)("gli"),(Object)("him/them"));
_pronouns.Put((Object)("ne"),(Object)("its"));
return "";
}
// Zeroes the given array over the length of _langarray.
public static int[]  _initlang(anywheresoftware.b4a.BA ba,int[] _aaray) throws Exception{
int _i = 0;
{
final int step2 = 1;
// The bound comes from _langarray, not _aaray, so _langarray must already be allocated and _aaray
// must be at least as long.
final int limit2 = (int) (_langarray.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_aaray[_i] = (int) (0);
 }
};
if (true) return _aaray;
return null;
}
public static boolean  _isgnumber(anywheresoftware.b4a.BA ba,String _n) throws Exception{
// Strings made only of digits, dots and commas return true, the empty string included. Any other
// character makes the result depend only on a leading minus and digit, so "-5kg" is true.
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("[^0-9.,]",_n).Find()) { 
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^-[0-9]",_n).Find()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return false;}
else {
if (true) return true;};
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
// Returns 0 for non-numbers, 1 for numbers and 2 for times such as 12:30.
public static int  _isnumeric(anywheresoftware.b4a.BA ba,String _n) throws Exception{
if (_n.length()==0) { 
if (true) return (int) (0);};
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^\\d",_n).Find()) { 
// Anything starting with 2 or 5 followed by a lowercase letter, such as "2a", is not treated as a
// number.
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^[25][a-z]",_n).Find()) { 
if (true) return (int) (0);};
if (_n.contains("~")) { 
if (true) return (int) (0);};
// Matches one or two digits, a separator of ':', 'h', 'H' or '.', then exactly two digits, so
// "9:30", "12h05" and "7.45" all return 2 rather than 1.
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^\\d{1,2}[:hH.]\\d\\d$",_n).Find()) { 
if (true) return (int) (2);}
else {
if (true) return (int) (1);};
 }else {
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^-[0-9]",_n).Find()) { 
if (true) return (int) (1);};
if (true) return (int) (0);
 };
return 0;
}
// Returns the index of the language with the highest count, or -1 when the top two are tied.
public static int  _langsort(anywheresoftware.b4a.BA ba,int[] _paaray) throws Exception{
anywheresoftware.b4a.objects.collections.List _twa = null;
int _i = 0;
main._langtype _aastruct = null;
main._langtype _twastru = null;
main._langtype _twastrun = null;
_twa = new anywheresoftware.b4a.objects.collections.List();
_twa.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_paaray.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_aastruct = new main._langtype();
_aastruct.lang = _i;
_aastruct.count = _paaray[_i];
_twa.Add((Object)(_aastruct));
 }
};
// Sorts by count in descending order, so the first two entries are the top two counts.
_twa.SortType("count",anywheresoftware.b4a.keywords.Common.False);
_twastru = new main._langtype();
_twastrun = new main._langtype();
_twastru = (main._langtype)(_twa.Get((int) (0)));
// Needs at least two languages in the array. Equal top counts, including all zeros, give -1.
_twastrun = (main._langtype)(_twa.Get((int) (1)));
if (_twastru.count>_twastrun.count) { 
if (true) return _twastru.lang;
 }else {
if (true) return (int) (-1);
 };
return 0;
}
}
