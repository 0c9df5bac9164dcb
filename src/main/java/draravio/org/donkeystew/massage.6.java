package draravio.org.donkeystew;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;
import java.util.regex.Pattern;

public class massage
{
private static massage mostCurrent = new massage();
public static Map _multiples = null;
public static SQL.ResultSetWrapper _multirs = null;
public static SQL _multisql = null;
public static List  _pass2(BA ba,List _wordlist,int _whichmeaning) throws Exception{
for (int _i = 0;_i < _wordlist.getSize();_i++) {
String _newword = BA.ObjectToString(_wordlist.Get(_i));
boolean _captial = _newword.contains("^^");
int _pos = _newword.indexOf("MMM");
if (_pos>-1) { 
_pos = _pos+3;
// digits following "MMM" identify the multi-meaning entry
String _nums = _regexreplace(ba,"\\D+",_newword.substring(_pos),"");
// All digits after "MMM" form the key, so "bankMMM12^^" gives key "12" and leaves "bank^^"; the
// meaning lookup then replaces this.
String _culprit = _nums.length()>0 ? _regexreplace(ba,"MMM\\d+",_newword,"") : _regexreplace(ba,"MMM",_newword,"");
if (_whichmeaning>-1) { 
String _meanings = BA.ObjectToString(_multiples.GetDefault(_nums,""));
if (_meanings.compareTo("")!=0) { 
String _meaning;
try {
// A negative or out-of-range index throws here, leaving an empty meaning, so the word becomes ""
// or just "^^".
_meaning = Common.Regex.Split(",",_meanings)[_whichmeaning];
} 
catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("63670050",Common.LastException(ba).getMessage(),0);
_meaning = "";
};
// "~" keeps the word without its marker
if (_meaning.compareTo("~")!=0) { 
// a trailing "!" asks for "of" to follow the word
if (_meaning.endsWith("!")) { 
_meaning = _meaning.replace("!","");
String _origword = BA.ObjectToString(_wordlist.Get(_i+1));
_wordlist.InsertAt(_i+1,"of");
 };
_culprit = _captial ? _meaning+"^^" : _meaning;
 };
 };
 };
_wordlist.Set(_i,_culprit);
 };
}
return _wordlist;
}
public static List  _pass22(BA ba,List _wordlist,int _whichmeaning) throws Exception{
for (int _i = 0;_i < _wordlist.getSize();_i++) {
String _newword = BA.ObjectToString(_wordlist.Get(_i));
boolean _captial = _newword.contains("^^");
int _pos = _newword.indexOf("MMM");
if (_pos>-1) { 
_pos = _pos+3;
// digits following "MMM" identify the multi-meaning entry
String _nums = _regexreplace(ba,"\\D+",_newword.substring(_pos),"");
String _culprit = _nums.length()>0 ? _regexreplace(ba,"MMM\\d+",_newword,"") : _regexreplace(ba,"MMM",_newword,"");
if (_whichmeaning>-1) { 
_multirs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_multisql.ExecQuery2("SELECT meanings FROM multis WHERE id = ?",new String[]{_nums}));
String _meanings = "";
int _k = 0;
while (_multirs.NextRow()) {
// If several rows match, the last one wins; with no rows the word only loses its marker.
_k = _k+1;
byte[] _blob = _multirs.GetBlob("meanings");
// Meanings are stored as Windows-1252 bytes and are decoded with that charset.
_meanings = Common.BytesToString(_blob,0,_blob.length,"Windows-1252");
 };
if (_k>0) { 
String _meaning;
try {
_meaning = Common.Regex.Split(",",_meanings)[_whichmeaning];
} 
catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("63735600",Common.LastException(ba).getMessage(),0);
_meaning = "";
};
// "~" keeps the word without its marker
if (_meaning.compareTo("~")!=0) { 
// a trailing "!" asks for "of" to follow the word
if (_meaning.endsWith("!")) { 
_meaning = _meaning.replace("!","");
String _origword = BA.ObjectToString(_wordlist.Get(_i+1));
_wordlist.InsertAt(_i+1,"of");
 };
_culprit = _captial ? _meaning+"^^" : _meaning;
 };
 };
 };
_wordlist.Set(_i,_culprit);
 };
}
return _wordlist;
}
public static List  _pass3(BA ba,List _wordlist) throws Exception{
String _nw = "";
String _ww = "";
String _yy = "";
String _zz = "";
// two "@" words, possibly joined by and/or, lose their markers
{
final int limit4 = _wordlist.getSize()-1;
for (int _i = 0;_i <= limit4 ;_i++) {
// This ensures the words at i+1 and i+2 exist before they are read.
if (_i<_wordlist.getSize()-2) { 
_ww = BA.ObjectToString(_wordlist.Get(_i));
if (_ww.contains("@") && !_ww.startsWith("@")) { 
_nw = BA.ObjectToString(_wordlist.Get(_i+1));
// Any word that starts with "and" or "or" counts as a connector.
if (_nw.startsWith("and") || _nw.startsWith("and/") || _nw.startsWith("or")) { 
_nw = BA.ObjectToString(_wordlist.Get(_i+2));
if (_nw.contains("@") && !_nw.startsWith("@")) { 
_wordlist.Set(_i,_ww.replace("@",""));
_wordlist.Set(_i+2,_nw.replace("@",""));
 };
 }
else {
if (_nw.contains("@")) { 
_wordlist.Set(_i,_ww.replace("@",""));
_wordlist.Set(_i+1,_nw.replace("@",""));
 };
 };
 };
 };
 }
};
// "xxx @these @corner" becomes "corner these xxx"
{
// This bound ensures i+2 exists.
final int limit23 = _wordlist.getSize()-3;
for (int _i = 0;_i <= limit23 ;_i++) {
_ww = BA.ObjectToString(_wordlist.Get(_i));
if (!_ww.contains("@")) { 
_nw = BA.ObjectToString(_wordlist.Get(_i+1));
if (_nw.contains("@")) { 
String _third = BA.ObjectToString(_wordlist.Get(_i+2));
if (_third.contains("@")) { 
_yy = _third.replace("@","");
_zz = _nw.replace("@","");
_wordlist.Set(_i,_yy);
_wordlist.Set(_i+1,_zz);
_wordlist.Set(_i+2,_ww);
 };
 };
 };
 }
};
return _wordlist;
}
public static String[]  _pass4(BA ba,List _wordlist) throws Exception{
String[] _myarray = new String[_wordlist.getSize()];
Arrays.fill(_myarray,"");
Regex.MatcherWrapper _m = new Regex.MatcherWrapper();
Regex.MatcherWrapper _z = new Regex.MatcherWrapper();
// set when a "5" prefix asks the next word to be marked with "@"
boolean _gopro = false;
{
final int limit5 = _wordlist.getSize()-1;
for (int _i = 0;_i <= limit5 ;_i++) {
_myarray[_i] = BA.ObjectToString(_wordlist.Get(_i));
_myarray[_i] = _regexreplaceall(ba,"W[23]\\d",_myarray[_i],"");
// A digit group like "1~000" becomes "1,000".
_myarray[_i] = Common.Regex.Replace("(\\d)~(\\d)",_myarray[_i],"$1,$2");
boolean _addcomm = false;
if (_myarray[_i].contains("COMMA")) { 
// "COMMA" is taken off so the tests below see the bare word, and it is put back at the end of the
// step.
_myarray[_i] = _myarray[_i].replace("COMMA","");
_addcomm = true;
 };
// numbers mixed with text and a decimal point are left as they are
if (Common.Regex.Matcher("^\\d",_myarray[_i]).Find() && Common.Regex.Matcher("\\D",_myarray[_i]).Find() && Common.Regex.Matcher("\\d\\.",_myarray[_i]).Find()) { 
continue;
 }
// "2 degree" becomes "second", with the numeral emptied. The first and last words are never
// changed here.
if (_i>0 && _i<_wordlist.getSize()-1 && _myarray[_i].startsWith("degre")) { 
int _iwas = _i-1;
String _prev = BA.ObjectToString(_wordlist.Get(_iwas));
if (_prev.compareTo("1")==0 || _prev.compareTo("i")==0) { 
_myarray[_i] = "first";
_myarray[_iwas] = "";
 }
else if(_prev.compareTo("2")==0 || _prev.compareTo("ii")==0) { 
_myarray[_i] = "second";
_myarray[_iwas] = "";
 }
else if(_prev.compareTo("3")==0 || _prev.compareTo("iii")==0) { 
_myarray[_i] = "third";
_myarray[_iwas] = "";
 };
 }
else {
if (_gopro) { 
if (!_myarray[_i].contains("@")) { 
if (_myarray[_i].contains("^^")) { 
// The "@" goes before "^^" so the capital marker stays last.
_myarray[_i] = _myarray[_i].replace("^^","@^^");
 }
else {
_myarray[_i] = _myarray[_i]+"@";
 };
 };
_gopro = false;
 };
// A backquoted word is taken literally, so no "5"/"6" prefix is handled.
if (_myarray[_i].startsWith("`")) { 
_myarray[_i] = _myarray[_i].substring(1);
 }
else {
_m = Common.Regex.Matcher("^([56])[a-zA-Z\"<]",_myarray[_i]);
if (_m.Find()) { 
String _prefix = _m.Group(1);
_myarray[_i] = _myarray[_i].substring(1);
switch (BA.switchObjectToInt(_prefix,"5","6")) {
case 0: {
if (_i<_wordlist.getSize()-1) { 
_gopro = true;};
 break; }
case 1: {
if (_i<_wordlist.getSize()-1) { 
String _next = BA.ObjectToString(_wordlist.Get(_i+1));
if (_next.compareTo("of")==0 || _next.compareTo("from")==0) { 
// This writes to the list rather than the array, because the next pass of the loop reads that word
// from the list.
_wordlist.Set(_i+1,"with");
 };
 };
 break; }
}
;
 };
 };
// This is read before the "@..." tail is cut, since that tail can hold the "^^".
boolean _capital = _myarray[_i].contains("^^");
if (!_myarray[_i].startsWith("@")) { 
_m = Common.Regex.Matcher("(@.*)",_myarray[_i]);
if (_m.Find()) { 
_myarray[_i] = _myarray[_i].replace(_m.Group(1),"");
if (_capital) { 
_myarray[_i] = _myarray[_i]+"<font color='yellow'><sup>*</sup></font>";
 };
if (_i>0) { 
int _iwas = _i-1;
// index of the opening quote when the previous word closes a quotation
int _quotestart = -1;
// set when the word must not be moved before the previous one
boolean _continue = true;
// By default the marked word swaps places with the previous word. A function word, a word ending
// in " of" or "ly", a quoted "a", "for/by", " with" or a "W24" tag blocks the swap, and "W24" is
// removed.
if (!Common.Regex.Matcher("\"a\"",_myarray[_iwas]).Find() && !Common.Regex.Matcher("(for/by| with)",_myarray[_iwas]).Find()) { 
if (_myarray[_iwas].contains("W24")) { 
_myarray[_iwas] = _myarray[_iwas].replace("W24","");
 }
else if(!Common.Regex.Matcher("^(and|are|as|but|for|from|g|has|have|how|in|is|its|like|many|more|much|not|of|on|or|our|over|so|the|then|under|very|with|without|:|\\/|a|\\(|\\))$",_myarray[_iwas]).Find() && !_myarray[_iwas].endsWith(" of") && !_myarray[_iwas].endsWith("ly")) { 
if (_myarray[_iwas].compareTo("\"")==0) { 
for (int _q = _i-2;_q > -1;_q--) {
if (_myarray[_q].compareTo("\"")==0) { 
Common.LogImpl("63866761","found opening quote at word "+BA.NumberToString(_q),0);
_quotestart = _q;
_continue = false;
break;
 };
 }
 }
else {
_continue = false;
 };
 };
 };
// A previous word ending in a comma always blocks the move.
if (_myarray[_iwas].endsWith(",")) { 
_continue = true;
 };
if (!_continue) { 
if (_myarray[_iwas].contains(" ")) { 
_z = new Regex.MatcherWrapper();
String[] _splito = Common.Regex.Split(" ",_myarray[_iwas]);
if (Common.Regex.Matcher("^(in|with|to|a)$",_splito[0]).Find()) { 
// Example: previous "in red house" and current "big" become "in big" and "red house".
_myarray[_iwas] = _splito[0]+" "+_myarray[_i];
StringBuilderWrapper _nb = new StringBuilderWrapper();
_nb.Initialize();
{
final int limit77 = _splito.length-1;
for (int _k = 1;_k <= limit77 ;_k++) {
if (_nb.getLength()>0) { 
_nb.Append(" ");};
_nb.Append(_splito[_k]);
 }
};
_myarray[_i] = _nb.ToString();
 }
else {
String _holder = _myarray[_i];
// The previous phrase is joined after this word and its own slot is emptied.
_myarray[_i] = _myarray[_i]+" "+_myarray[_iwas];
_myarray[_iwas] = "";
 };
 }
else if(_quotestart>-1) { 
// move the word in front of the whole quotation
for (int _k = _i;_k > _quotestart;_k--) {
String _temp = _myarray[_k];
_myarray[_k] = _myarray[_k-1];
_myarray[_k-1] = _temp;
 }
 }
else {
String _temp = _myarray[_i];
_myarray[_i] = _myarray[_iwas];
_myarray[_iwas] = _temp;
 };
 };
 }
else if(_i<_wordlist.getSize()-1) { 
// A marked first word clears the marker from the second word, so the second is not moved onto it.
String _nextword = BA.ObjectToString(_wordlist.Get(_i+1));
_z = Common.Regex.Matcher("(@.*)",_nextword);
if (_z.Find()) { 
_wordlist.Set(_i+1,_nextword.replace(_z.Group(1),""));
 };
 };
 }
else if(_capital) { 
_myarray[_i] = _myarray[_i].replace("^^","<font color='yellow'><sup>*</sup></font>");
 };
 };
if (_addcomm) { 
_myarray[_i] = _myarray[_i]+"COMMA";};
 };
 }
};
return _myarray;
}
public static String[]  _pass5(BA ba,String[] _warray) throws Exception{
Regex.MatcherWrapper _m = new Regex.MatcherWrapper();
{
final int limit5 = _warray.length-1;
for (int _i = 0;_i <= limit5 ;_i++) {
if (_warray[_i].compareTo("")!=0) { 
_warray[_i] = _regexreplace(ba,"W\\d\\d",_warray[_i],"");
if (_warray[_i].compareTo("a")==0) { 
if (_i<_warray.length-1) { 
// Any "a "/"an " at the start of the next word is dropped so the article is not doubled.
_warray[_i+1] = _regexreplace(ba,"^an? ",_warray[_i+1],"");
if (Common.Regex.Matcher("^\"?[aeiou]",_warray[_i+1]).Find() && !_warray[_i+1].startsWith("one ")) { 
_warray[_i] = "an";
 };
 };
 }
else if(_i>0 && _warray[_i].contains("??") && _warray[_i-1].compareTo("with")==0) { 
_m = Common.Regex.Matcher("\"(.+?)\\?\\?",_warray[_i]);
if (_m.Find()) { 
// Pattern.quote makes the captured text match literally.
if (Common.Regex.Matcher(Pattern.quote(" alla "+_m.Group(1)),mostCurrent._main._orgquery).Find()) {
_warray[_i-1] = "\u00e0 la (or with)";}
else if(Common.Regex.Matcher(Pattern.quote(" a la "+_m.Group(1)),mostCurrent._main._orgquery).Find()) { 
_warray[_i-1] = "a la (or with)";};
 };
 }
else if(_warray[_i].contains("euro") && _i>0 && _warray[_i-1].contains("price?")) { 
// remove the euro
_warray[_i] = "";
// This ends the first loop, so later words keep their "W" tags.
break;
 };
// Only the last word turns "COMMA" into ",".
if (_i==_warray.length-1 && _warray[_i].contains("COMMA")) { 
_warray[_i] = _warray[_i].replace("COMMA",",");
 };
 };
 }
};
// attach each lone quote to the word it opens or closes
int _apostcount = 0;
{
final int limit24 = _warray.length-1;
for (int _l = 0;_l <= limit24 ;_l++) {
if (_warray[_l].compareTo("")!=0 && (_warray[_l].compareTo(BA.ObjectToString(Common.Chr(34)))==0 || _warray[_l].compareTo("\",")==0)) { 
// Even-numbered quotes open and join the next non-empty word. Odd-numbered quotes close and join
// the previous one.
if (_apostcount%2==0) { 
if (_l<_warray.length-1) { 
for (int _n = _l+1;_n < _warray.length-1;_n++) {
if (_warray[_n].length()>0) { 
_warray[_n] = _warray[_l]+_warray[_n];
break;
 };
 }
_warray[_l] = "";
 }
else {
Common.LogImpl("63932239","there is no next word.  we just keep the quote, i guess",0);
 };
 }
else if (_l>0) { 
for (int _n = _l-1;_n > -1;_n--) {
if (_warray[_n].length()>0) { 
_warray[_n] = _warray[_n]+_warray[_l];
break;
 };
 }
_warray[_l] = "";
 }
else {
Common.LogImpl("63932255","there is no preceding word.   we just keep the quote, i guess",0);
 };
// A quote that stays unattached is still counted.
_apostcount = _apostcount+1;
 };
 }
};
return _warray;
}
}
