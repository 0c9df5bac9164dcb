package draravio.org.donkeystew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

// Text processing for dictionary lookups: hint substitution, formatting of hit rows
// and regex-based text replacement.
public class massage {
     private static massage mostCurrent = new massage();
     public static int[] _langarray = null;
     public static Map _langmap = null;
     public static Map _hints = null;
     public static List _oflist = null;
     public static List _alalist = null;
     public static SQL.ResultSetWrapper _rs = null;
     public static SQL.ResultSetWrapper _hintsrs = null;
     public static SQL _hintssql = null;
     public static boolean _hasa = false;
     public static boolean _hasvaca = false;

public static String _prochints(BA ba, String _stringin) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
int _i = 0;
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_hints.getSize()-1);
// Keys are tried in map order, and each test runs on the already rewritten string, so a
// replacement value can itself be matched by a later key. An empty map leaves the input unchanged.
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
anywheresoftware.b4a.keywords.Common.LogImpl("64390920",BA.NumberToString(_i+1)+" looking for "+BA.ObjectToString(_hints.GetKeyAt(_i)),0);
if (_stringin.contains(BA.ObjectToString(_hints.GetKeyAt(_i)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64390923","there is a match on: "+BA.ObjectToString(_hints.GetKeyAt(_i)),0);
if (_stringin.compareTo(BA.ObjectToString(_hints.GetKeyAt(_i)))==0) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 }else if(_stringin.startsWith(BA.ObjectToString(_hints.GetKeyAt(_i)))) { 
 // the key is only replaced where a separator follows it
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(BA.ObjectToString(_hints.GetKeyAt(_i))+"[ ,:'\"]",_stringin);
if (m.Find()) { 
// String.replace swaps every literal occurrence of the key, not only the one the separator check
// found.
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 };
 }else if(_stringin.endsWith(BA.ObjectToString(_hints.GetKeyAt(_i)))) { 
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+BA.ObjectToString(_hints.GetKeyAt(_i)),_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 };
 }else {
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+BA.ObjectToString(_hints.GetKeyAt(_i))+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(BA.ObjectToString(_hints.GetKeyAt(_i)),BA.ObjectToString(_hints.GetValueAt(_i)));
 };
 };
 };
 }
};
return _stringin;
}
public static String _prochints2(BA ba, String _stringin) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
String[] _splithit = null;
int _i = 0;
String _m = "";
String _r = "";
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Consecutive separators give empty tokens, and each token costs one query.
_splithit = anywheresoftware.b4a.keywords.Common.Regex.Split("[ ,:'\"]",_stringin);
_i = 0;
{
final int step7 = 1;
final int limit7 = (int) (_splithit.length-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
 // look up the hints stored for each word of the input
_hintsrs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _hintssql.ExecQuery2("SELECT * FROM hints WHERE keyword = ?",new String[]{_splithit[_i]}));
while (_hintsrs.NextRow()) {
_hintsrs.GetString("keyword");
_m = _hintsrs.GetString("matcher");
_r = _hintsrs.GetString("match");
if (_stringin.compareTo(_m)==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64325395","matches whole expression",0);
_stringin = _stringin.replace(_m,_r);
// Counts every substitution made, across all tokens and rows.
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 }else if(_stringin.startsWith(_m)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64325399","matches start of expression",0);
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_m+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 };
 }else if(_stringin.endsWith(_m)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("64325406","matches end of expression",0);
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+_m,_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("64325413","maybe somewhere in middle of expression...",0);
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[ ,:'\"]"+_m+"[ ,:'\"]",_stringin);
if (m.Find()) { 
_stringin = _stringin.replace(_m,_r);
mostCurrent._main._hintsfound = (int) (mostCurrent._main._hintsfound+1);
 };
 };
 }
;
 }
};
return _stringin;
}
public static main._hitstruct  _prochits(BA ba,int _whichway) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
main._hitstruct _hit = null;
String _lang = "";
String _warnstring = "";
String _def = "";
String _def2 = "";
String _item = "";
String _replacementstring = "";
byte[] _bytes = null;
int _i = 0;
int _z = 0;
int _rowid = 0;
int _warn = 0;
_hit = new main._hitstruct();
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_lang = "";
_warnstring = "";
_z = (int) (0);
// Only the first 15 rows are read. The fields of _hit are overwritten on each row, so the returned
// hit describes the last row read, while the language counts include every row read.
while (_rs.NextRow()) {
_z = (int) (_z+1);
// With whichway 0 this is an existence check. It returns a blank hit if at least one row is
// present and Null otherwise, and no counting happens.
if (_whichway==0) { 
if (true) return _hit;};
_rowid = _rs.GetInt("rowid");
_item = _rs.GetString("theitem");
_warn = _rs.GetInt("warn");
_lang = _rs.GetString("lang").trim();
_bytes = _rs.GetBlob("def");
// def is stored as a blob and decoded as Windows-1252.
_def = anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"Windows-1252");
_langarray = _updatelang(ba,_langarray,_lang);
 // count the hits per language
if (_langmap.ContainsKey((Object)(_lang))) { 
_i = (int) (BA.ObjectToNumber(_langmap.Get((Object)(_lang))));
_langmap.Put((Object)(_lang),(Object)(_i+1));
 }else {
_langmap.Put((Object)(_lang),(Object)(1));
 };
switch (BA.switchObjectToInt(_item,"a","vaca","$")) {
case 0: 
case 1: {
 // the full explanation of these items is added once to the notes at the end
if (mostCurrent._main._goesatend.getLength()==0) { 
mostCurrent._main._goesatend.Append("Special Notes:<br>");
 };
if ((_item).equals("a")) { 
// _hasa and _hasvaca are static, so each long explanation is appended only while its flag is still
// false.
if (_hasa==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._goesatend.Append(_def);
_hasa = anywheresoftware.b4a.keywords.Common.True;
 };
_def = "\"a\" *[at, to, by, in, the] See explanation at end below";
 }else if ((_item).equals("vaca")) { 
if (_hasvaca==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._goesatend.Append(_def);
_hasvaca = anywheresoftware.b4a.keywords.Common.True;
 };
_def = "beef *literally, cow. See explanation at end below";
 }
;
 break; }
case 2: {
_item = "euro";
 break; }
default: {
 // "dstew" followed by a hex code stands for a single character
if (_item.startsWith("dstew")) { 
_item = _item.replace("dstew","");
// The remainder is read as hexadecimal. For example, "dstew41" gives 0x41 = 65, the character "A".
_item = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_item,(int) (16))));
 };
 break; }
}
;
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("(^\\d)",_item).Find()==anywheresoftware.b4a.keywords.Common.False) { 
// Inside the brackets "^" is a literal, so a leading 0, 1, 3, 4 or "^" is dropped. For example,
// "3house" becomes "house".
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("(^[0134^])",_def).Find()) { 
_def = _def.substring((int) (1));
 };
 };
// A "#" followed directly by text marks a style. "#formal *x" becomes "formal style *x", and
// "#formal" becomes "formal style". A "*" at index 0 counts as absent.
if (_def.startsWith("#") && _def.startsWith("# ")==anywheresoftware.b4a.keywords.Common.False) { 
_def2 = _def.substring((int) (1));
if (_def2.indexOf("*")>0) { 
_def = _def2.replace("*","style *");
 }else {
_def = _def2+" style";
 };
 };
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^%]",_def).Find()) { 
_def = _def.substring((int) (1));
 };
// For any whichway other than 1 the hit string stays empty, so the markers below are skipped.
if (_whichway==1) { 
_warnstring = _def;
 };
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Drops everything from the first " *" to the end. For example, "house *casa" becomes "house".
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("( \\*.+)",_warnstring);
if (m.Find()) { 
_warnstring = _warnstring.replace(m.Group(1),"");
 };
if (_warn==21) { 
if (_def.contains(" *we ")) { 
if (_warnstring.startsWith("we ")==anywheresoftware.b4a.keywords.Common.False) { 
_warnstring = "we "+_warnstring;};
 }else {
// Verb endings also get the "we " prefix, as in "hablamos" or "parliamo".
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("([aei]mos|[ei]m|iamo)$",_item).Find() && _warnstring.startsWith("we ")==anywheresoftware.b4a.keywords.Common.False) { 
_warnstring = "we "+_warnstring;};
 };
 };
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("( \\+.+)",_warnstring);
if (m.Find()) { 
_warnstring = _warnstring.replace(m.Group(1),"");
 };
_hit.lang = _lang;
_hit.exact = (int) (1);
_hit.warn = _warn;
if (_warnstring.length()>0) { 
// Warn codes 20 to 34 are tagged onto the hit string, as in "houseW21". Rows in language "M" get
// "MMM" plus the rowid.
if (_warn>19 && _warn<35) { 
_warnstring = _warnstring+"W"+BA.NumberToString(_warn);};
if (_warn==23) { 
_item = "";};
if (_lang.compareTo("M")==0) { 
_warnstring = _warnstring+"MMM"+BA.NumberToString(_rowid);};
if (_item.compareTo("~")==0) { 
_warnstring = _warnstring+"ALA~";};
 };
// This runs after the earlier strip, so a def can lose two leading characters. For example, "45x"
// becomes "5x" and then "x".
if (anywheresoftware.b4a.keywords.Common.Regex.Matcher("^\\D",_item).Find() && (_def.startsWith("5") || _def.startsWith("2") || _def.startsWith("6"))) { 
_def = _def.substring((int) (1));
 };
if (_def.contains("@") && _item.compareTo("@")!=0) { 
_def = _def.replace("@"," <font color='orange' size='-1'>(adj)</font> ");
 };
 // "!" and "~" placeholders are filled in order from oflist and alalist
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Each Find stands for one "!" in the original item. _oflist is static and consumed from the
// front, so entries used here are gone for later rows and calls. When it runs out, "de" is used.
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("!",_item);
while (m.Find()) {
if (_oflist.getSize()>0) { 
_replacementstring = BA.ObjectToString(_oflist.Get((int) (0)));
_oflist.RemoveAt((int) (0));
 }else {
_replacementstring = "de";
 };
_item = _regexreplace(ba,m.Group((int) (0)),_item,_replacementstring);
 }
;
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("~",_item);
while (m.Find()) {
if (_alalist.getSize()>0) { 
_replacementstring = BA.ObjectToString(_alalist.Get((int) (0)));
_alalist.RemoveAt((int) (0));
 }else {
_replacementstring = "a la";
 };
_item = _regexreplace(ba,m.Group((int) (0)),_item,_replacementstring);
 }
;
if (_warn==23) { 
_hit.detail = "";
 }else {
_hit.detail = _def.replace("*"," - ");
 };
_hit.hitstring = _warnstring;
_hit.itemstring = _item;
if (_z==15) { 
if (true) break;};
 }
;
if (_z>0) { 
return _hit;
 }else {
return (main._hitstruct) (anywheresoftware.b4a.keywords.Common.Null);
 }
}
public static String _regexreplace(BA ba,String _pattern,String _input,String _replaceto) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
Reflection _reflection = null;
Object _r = null;
String _reout = "";
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
try { 
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_pattern,_input);
 // replaceFirst is called on the underlying java.util.regex.Matcher
_reflection = new Reflection();
_reflection.Target = m.getObject();
// The replacement goes through java.util.regex replacement syntax, so "$" and "\" in it are
// interpreted rather than copied. Any failure is logged and the input is returned unchanged.
_r = _reflection.RunMethod2("replaceFirst",_replaceto,"java.lang.String");
_reout = BA.ObjectToString(_r);
return _reout;
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("64128776","regex.matcher failed: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return _input;
 }
}
public static String _regexreplaceall(BA ba,String _pattern,String _input,String _replaceto) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = null;
Reflection _reflection = null;
Object _r = null;
String _reout = "";
m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_pattern,_input);
 // replaceAll is called on the underlying java.util.regex.Matcher
_reflection = new Reflection();
_reflection.Target = m.getObject();
// Unlike _regexreplace, this method lets exceptions propagate to the caller.
_r = _reflection.RunMethod2("replaceAll",_replaceto,"java.lang.String");
_reout = BA.ObjectToString(_r);
return _reout;
}
public static int[]  _updatelang(BA ba,int[] _la,String _language) throws Exception{
 // "M" entries are not counted here
switch (BA.switchObjectToInt(_language,"C","F","I","M","P","S","G")) {
case 0: 
_la[(int) (0)] = (int) (_la[(int) (0)]+1);
 break;
case 1: 
_la[(int) (1)] = (int) (_la[(int) (1)]+1);
 break;
case 2: 
_la[(int) (2)] = (int) (_la[(int) (2)]+1);
 break;
case 4: 
_la[(int) (4)] = (int) (_la[(int) (4)]+1);
 break;
case 5: 
_la[(int) (5)] = (int) (_la[(int) (5)]+1);
 break;
case 6: 
_la[(int) (6)] = (int) (_la[(int) (6)]+1);
 break;
}
;
return _la;
}
}
