package draravio.org.donkeystew;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

public class massage {
	private static massage mostCurrent = new massage();

	public static String _doublequote = "";
	public static List _orglist = null;
	public static List _massagelist = null;
	public static List _finallist = null;
	public static int[] _langarray = null;
	public static Map _langmap = null;
	public static Map _changes = null;
	public static Map _pronouns = null;
	public static Map _hints = null;
	public static Map _multiples = null;
	public static List _oflist = null;
	public static List _alalist = null;
	public static List _withlist = null;
	public static SQL.ResultSetWrapper _rs = null;
	public static SQL _sql = null;
	public static SQL.ResultSetWrapper _multirs = null;
	public static SQL _multisql = null;
	public static SQL.ResultSetWrapper _hintsrs = null;
	public static SQL _hintssql = null;
	public static String _dalmsg = "";
	public static String _datestring = "";
	public static String _minidirectobject = "";
	public static String _directobject = "";
	public static boolean _hasa = false;
	public static boolean _hasvaca = false;
	public static boolean _hasdate = false;

	/**
	 * Null is returned as is.
	 */
	private static String _htmlescape(String _s) {
		if (_s == null)
			return _s;
		// The "&" must be replaced first, or the entities produced by the later replacements would
		// be escaped a second time.
		return _s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	public static List _prescan(BA ba, List _plist, int _langwinner) throws Exception {
		main._hitstruct _p2struct = null;
		main._hitstruct _p1struct = null;
		int _i = 0;
		int _last = 0;
		List _tmplist;
		_tmplist = new List();
		_tmplist.Initialize();
		_last = (int) _plist.getSize() - 1;
		for (_i = 0; _i <= _last; _i++) {
			_p1struct = (main._hitstruct) (_plist.Get(_i));
			// The last entry is always kept unchanged, because it has no following token to test
			// and is added even when its itemstring is null.
			if (_i == _plist.getSize() - 1) {
				_tmplist.Add(_p1struct);
				break;
			}
			_p2struct = (main._hitstruct) (_plist.Get(_i + 1));
			if (_p1struct.itemstring == null)
				continue;
			if (_p1struct.hitstring.startsWith("ITEM")) {
				_tmplist.Add(_p1struct);
				continue;
			}

			if ((_p1struct.itemstring).compareTo("i") == 0 && _langwinner == 2)
				continue;
			String _mystring = _p1struct.itemstring;

			// Any token in this article/pronoun group that meets none of the branches below is
			// left out of the returned list, as is "lu" unless language 2 won.
			if (Common.Regex.Matcher("^(l[aeiou']s?|ho|et)$", _mystring).Find()) {

				// When the next token carries warn 21, the article is read as an object pronoun
				// before it and is flagged with warn 30.
				if (_p2struct.itemstring != null && _p2struct.warn == 21) {
					if (Common.Regex.Matcher("l[aeo]s", _mystring).Find()) {
						_p1struct.hitstring = "themW30";
						_p1struct.warn = 30;
						_tmplist.Add(_p1struct);
					} else if (Common.Regex.Matcher("^l[aeiou]$", _mystring).Find()) {
						if (((_mystring).compareTo("la") == 0) || ((_mystring).compareTo("lo") == 0) || ((_mystring).compareTo("ho") == 0)) {
							_p1struct.hitstring = "itW30";
						} else if ((_mystring).compareTo("le") == 0) {
							_p1struct.hitstring = "itW30";
						} else if ((_mystring).compareTo("li") == 0) {
							if ((_p1struct.lang).compareTo("I") == 0)
								_p1struct.hitstring = "themW30";
							else if ((_p1struct.lang).compareTo("C") == 0)
								_p1struct.hitstring = "himW30";
						} else if ((_mystring).compareTo("et") == 0) {
							_p1struct.hitstring = "youW30";
						}
						_p1struct.warn = 30;
						_tmplist.Add(_p1struct);
					}
				} else if ((_mystring).compareTo("lo") == 0) {
					_p1struct.hitstring = "the";
				} else if ((_mystring).compareTo("lu") == 0) {
					if (_langwinner == 2)
						_tmplist.Add(_p1struct);

				} else if ((_mystring).compareTo("et") == 0) {
					_p1struct.hitstring = "and";
					_tmplist.Add(_p1struct);
				}

			} else if ((_mystring).compareTo("te") == 0) {
				if (_p2struct.warn == 21) {
					_p1struct.hitstring = "youW30";
					_p1struct.warn = 30;
					_tmplist.Add(_p1struct);
				} else
					_tmplist.Add(_p1struct);

			} else {
				_tmplist.Add(_p1struct);

			}
		}
		return _tmplist;
	}

	public static String _process(BA ba, String _p) throws Exception {
		String[] _qarray = null;
		List _l = null;
		main._hitstruct _curstruct = null;
		main._hitstruct _qs = null;
		int _i = 0;
		int _q = 0;
		String _myitem = "";
		// All per-call state is reset so that results from an earlier query do not leak into this
		// one.
		_orglist.Initialize();
		_finallist.Initialize();
		mostCurrent._main._outerfinallist.Initialize();
		mostCurrent._main._partials.Initialize();

		mostCurrent._main._goesatend.Initialize();

		mostCurrent._main._warningmsgs.Initialize();

		mostCurrent._main._extries.Initialize();

		mostCurrent._main._langwinner = 0;
		_hasdate = false;
		_hasa = false;
		_hasvaca = false;

		_langarray = _initlang(ba, _langarray);

		_langmap.Initialize();
		_langmap.Clear();

		_qarray = new String[0];
		Arrays.fill(_qarray, "");

		// A leading dash followed by a non-digit is dropped, while a negative number such as "-5"
		// keeps its sign.
		if (Common.Regex.Matcher("^-\\D", _p).Find()) {
			_p = _regexreplace(ba, "-", _p, "");
		}

		if (mostCurrent._main._byblock)
			_orglist = Common.ArrayToList(Common.Regex.Split("~~~", _p));
		else
			_orglist = Common.ArrayToList(Common.Regex.Split("\n", _p));

		_l = new List();

		for (_q = 0; _q <= (int) _orglist.getSize() - 1; _q++) {
			_myitem = BA.ObjectToString(_orglist.Get(_q));
			if (_myitem.length() == 0)
				continue;
			_myitem = _chkforaccentedchars(ba, _myitem);
			String _lcopy = _myitem;
			_lcopy = _lcopy.toLowerCase();
			String _lcopy2 = _asciify(ba, _lcopy);

			mostCurrent._main._orgquery = _lcopy2;
			_lcopy2 = _prepare(ba, _lcopy2);
			_lcopy2 = _regexreplaceall(ba, " {2,}", _lcopy2, " ");
			_lcopy2 = _regexreplace(ba, "\\.{2,}", _lcopy2, "");
			Arrays.fill(_qarray, "");

			_curstruct = new main._hitstruct();

			// A trailing comma is trimmed, so the split below yields no empty final field.
			if (_lcopy2.endsWith(",")) {
				_lcopy2 = _lcopy2.substring((int) 0, (int) (_lcopy2.length() - 1));
			}

			else if (_lcopy2.endsWith(", ")) {
				_lcopy2 = _lcopy2.substring((int) 0, (int) (_lcopy2.length() - 2));
			}

			_qarray = Common.Regex.Split(",", _lcopy2);
			_l.Initialize();
			_finallist.Initialize();
			_curstruct.Initialize();
			// The "ITEM" prefix marks a header entry, and _procfinal4 strips its 4 characters.
			// Block mode numbers items from 1.
			if (mostCurrent._main._byblock)
				_curstruct.hitstring = ("ITEM<div style='color: #C0FFC0; font-family: serif; font-style: italic; margin-bottom: 5px; font-size: " + BA.ObjectToString(mostCurrent._main._settings
						.Get(("xlatefont")))) + "'>" + "<font color='red'>" + ("(#" + BA.NumberToString((_q + 1))) + ") &nbsp;</font>" + _htmlescape(BA.ObjectToString(_orglist.Get(_q))) + "</div>";
			else
				_curstruct.hitstring = ("ITEM<div style='color: #C0FFC0; font-family: serif; font-style: italic; margin-bottom: 5px; font-size: " + BA.ObjectToString(mostCurrent._main._settings
						.Get(("xlatefont")))) + "'>" + _htmlescape(BA.ObjectToString(_orglist.Get(_q))) + "</div>";
			_finallist.Add((Object) (_curstruct));
			for (_i = 0; _i <= _qarray.length - 1; _i++) {
				String _qarray_el = _qarray[_i].trim();
				if (_qarray_el.length() < 1)
					continue;

				// Underscores in the input stand for spaces in lookups.
				_qs = _find(ba, _qarray_el.replace("_", " "));

				if (_qs != null) {
					_finallist.Add((Object) (_qs));
				} else {
					// If there is no exact hit, retry once with the trailing periods removed.
					if (_qarray_el.endsWith(".")) {
						String _wo = _regexreplace(ba, "\\.+$", _qarray_el, "");
						_qs = _find(ba, _wo.replace("_", " "));
						if (_qs != null) {
							_finallist.Add((Object) (_qs));
							continue;
						}
					}
					int _spaces = 0;
					Regex.MatcherWrapper m = Common.Regex.Matcher(" ", _qarray_el);
					while (m.Find())
						_spaces++;

					// a single hyphenated word is split into words unless it looks like a verb with a pronoun suffix or a number
					if (_spaces == 0 && _qarray_el.contains("-")) {
						if (Common.Regex.Matcher(_minidirectobject, _qarray_el).Find()) {
							Common.LogImpl("65111948", _qarray_el + ": this looks like a verb form", 0);
							// Zero spaces sends the whole field to _find22 rather than splitting
							// it into words.
							_spaces = 0;
						} else if (!Common.Regex.Matcher("-\\d", _qarray_el).Find()) {
							_qarray_el = _qarray_el.replace("-", " ");
							// Forcing a non-zero count sends the de-hyphenated field through
							// _build word by word.
							_spaces = 1;
						}
					}

					if (_spaces != 0) {

						boolean _hyphensfound = false;
						String[] _wordsarray = Common.Regex.Split(" ", _qarray_el);

						int _w = 0;
						for (_w = 0; _w <= _wordsarray.length - 1; _w++) {
							if (_wordsarray[_w].contains("-")) {
								if (Common.Regex.Matcher(_minidirectobject, _wordsarray[_w]).Find())
									Common.LogImpl("65111970", _wordsarray[_w] + ": this looks like a verb form", 0);
								else if (!Common.Regex.Matcher("-\\d", _wordsarray[_w]).Find()) {
									_hyphensfound = true;
									break;
								}
							}
						}
						if (_hyphensfound) {
							StringBuilderWrapper _hyp = new StringBuilderWrapper();
							_hyp.Initialize();
							int _x1 = 0;
							for (_x1 = 0; _x1 <= _wordsarray.length - 1; _x1++) {
								if (_hyp.getLength() > 0)
									_hyp.Append(" ");
								if (_wordsarray[_x1].contains("-")) {
									// Digit ranges such as "10-12" are kept whole.
									if (Common.Regex.Matcher("\\d-\\d", _wordsarray[_x1]).Find())
										_hyp.Append(_wordsarray[_x1]);
									else {
										_qs = _find(ba, _wordsarray[_x1]);
										if (_qs == null) {
											// After the word "a" the hyphen becomes "<" rather
											// than a space, so the word stays one token for
											// _build.
											if (_x1 > 0 && (_wordsarray[_x1 - 1]).compareTo("a") == 0) {
												_wordsarray[_x1] = _wordsarray[_x1].replace("-", "<");
											} else
												_wordsarray[_x1] = _regexreplaceall(ba, "-", _wordsarray[_x1], " ");
											_hyp.Append(_wordsarray[_x1]);
											continue;

										}
										_hyp.Append(_wordsarray[_x1]);
									}
								} else
									_hyp.Append(_wordsarray[_x1]);
							}
							_qarray_el = _hyp.ToString();
							// Re-split so that hyphens turned into spaces above yield separate
							// words.
							_wordsarray = Common.Regex.Split(" ", _qarray_el);
						}

						List _built = _build(ba, _wordsarray);

						_finallist.AddAll(_built);

					} else {
						List _kk = _find22(ba, _qarray_el);
						_finallist.AddAll(_kk);

					}

				}

				// A COMMA entry goes between fields, never after the last one.
				if (_i < _qarray.length - 1) {
					_qs = _find(ba, "COMMA");
					if (_qs != null) {
						_finallist.Add((Object) (_qs));
					}
				}
			}
			// _finallist is re-initialized for each line at 196, so every line adds its own list
			// here.
			mostCurrent._main._outerfinallist.Add(_finallist.getObject());

		}
		// The winning language is worked out only after every line has been scanned.
		mostCurrent._main._langwinner = _langsort(ba, _langarray);
		return "";
	}

	public static String _process_globals() throws Exception {
		// The "&&" marker is skipped when the output is assembled.
		_doublequote = "&&";
		_orglist = new List();
		_massagelist = new List();
		_finallist = new List();
		_langarray = new int[8];
		_langmap = new Map();
		_changes = new Map();
		_pronouns = new Map();
		_hints = new Map();
		_multiples = new Map();
		_oflist = new List();
		_alalist = new List();
		_withlist = new List();
		_rs = new SQL.ResultSetWrapper();
		_sql = new SQL();
		_multirs = new SQL.ResultSetWrapper();
		_multisql = new SQL();
		_hintsrs = new SQL.ResultSetWrapper();
		_hintssql = new SQL();
		_dalmsg = "<i>dal</i> followed by a year is the way a restaurant shows how long it's been in business.  It also uses the expression to refer to some treasured recipe and the year they first used it.  maybe it won a prize back in the day.  it doesn't mean the food has been sitting out since ";
		_datestring = "large numbers can refer to a year or to a time of day (they use the 24hr clock over there).<br>for evening hours, subtract 1200 from the number to get our familiar format, eg, 1945 - 1200 = 7:45pm.<br>If its a year, it oftern refers to how long some business has been in existence (eg, since 1945) or it could refer to the year the place won a prize for a special recipe, eg, <i>2013 spaghetti and meatballs</i>: their special prize-winning recipe from 2013.";
		_minidirectobject = "-(ho|[mst]e|l[aeio]s?|os|['u]ns|[vn]ous)$";
		// Group 1 captures the stem before a hyphenated pronoun suffix, e.g. "da" in "da-me".
		_directobject = "^(.+?)" + _minidirectobject;
		_hasa = false;
		_hasvaca = false;
		_hasdate = false;
		return "";
	}

	public static String _procfinal4(BA ba, List _mylist, int _id) throws Exception {
		main._hitstruct _moo1 = null;
		String[] _moo2 = null;
		List _lmassage = null;
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		String[] _moo3 = null;
		int _z = 0;
		int _n = 0;
		_sb.Initialize();
		Map _msEntriesDone = null;
		List _ease = new List();
		_ease.Initialize();
		_msEntriesDone = new Map();
		_msEntriesDone.Initialize();
		int _l = 0;
		int _map_width = 0;
		List _finallist2 = null;

		boolean _partials = false;
		_partials = false;

		// _prescan relies on the langwinner that _process set.
		_lmassage = _prescan(ba, _mylist, mostCurrent._main._langwinner);
		_finallist2 = _lmassage;
		for (_z = 0; _z <= (int) _lmassage.getSize() - 1; _z++) {
			_moo1 = (main._hitstruct) (_lmassage.Get(_z));
			// Each header opens a div that is closed by the final "<hr></div>".
			if (_moo1.hitstring.startsWith("ITEM")) {
				_sb.Append("<div>" + _moo1.hitstring.substring(4));
			} else if (_moo1.hitstring.startsWith(",")) {
				_ease.Add((Object) (_moo1.hitstring));
			}

			else {
				Common.CallSubNew3(ba.processBA == null ? ba : ba.processBA, mostCurrent._main.getObject(), "addWarnings2", (Object) (_moo1.warn), (Object) (_moo1.itemstring));
				_ease.Add((Object) (_moo1.hitstring));
			}

		}

		_lmassage = _pass11(ba, _ease, mostCurrent._main._langwinner);

		_lmassage = _pass22(ba, _lmassage, mostCurrent._main._langwinner);
		_lmassage = _pass3(ba, _lmassage);
		_moo2 = _pass4(ba, _lmassage);

		List _moo4 = new List();
		_moo4.Initialize();
		int _zz = 0;
		for (_zz = 0; _zz <= _moo2.length - 1; _zz++) {
			// Empty results from _pass4 are dropped before _pass5.
			if ((_moo2[_zz]).compareTo("") == 0)
				continue;
			_moo4.Add((Object) (_moo2[_zz]));
		}

		_moo3 = new String[(int) (_moo4.getSize())];
		Arrays.fill(_moo3, "");
		int _j = 0;
		for (_j = 0; _j <= _moo4.getSize() - 1; _j++)
			_moo3[_j] = BA.ObjectToString(_moo4.Get(_j));

		_moo2 = _pass5(ba, _moo3);

		StringBuilderWrapper _sb2 = new StringBuilderWrapper();
		_sb2.Initialize();
		for (_n = 0; _n <= _moo2.length - 1; _n++) {
			if ((_moo2[_n].compareTo("") == 0) || ((_moo2[_n]).compareTo(_doublequote) == 0))
				continue;

			// Text containing "??" is shown in a highlight colour.
			if (_moo2[_n].contains("??"))
				_moo2[_n] = "<font color='#ef9a9a'>" + _moo2[_n] + "</font>";

			// A "<sup>*" marker adds the partial-match footnote below.
			if (_moo2[_n].contains("<sup>*"))
				_partials = true;

			if (_sb2.getLength() > 0)
				_sb2.Append(" ");
			_sb2.Append(_moo2[_n]);
		}
		_sb.Append(mostCurrent._main._warningmsgs.ToString());
		_sb.Append(_postmassage(ba, _sb2));
		if (_partials) {
			_sb.Append("<div class='partials' style='margin-top:12px;'>");

			_sb.Append("*-Partial match here.  Check details.");
			_sb.Append("</div>");
		}

		_sb.Append("<br>");

		String _mystate = "";
		_mystate = "closed";
		_sb.Append("<div style='font-family:serif; text-align:bottom; text-size:8pt; float:right; display: inline-block'>");
		// The suffixes "d", "c" and "b" on the id are the elements that toggle(id) works on.
		_sb.Append("<span id='").Append(BA.NumberToString(_id)).Append("d'>").Append("tap for more details").Append("</span>");
		_sb.Append("<a href='javascript:void(0);' onclick='toggle(").Append(BA.NumberToString(_id)).Append(");'>");
		_sb.Append("<div id='").Append(BA.NumberToString(_id)).Append("c' class='");
		_sb.Append("holder-close'></div></a>");

		_sb.Append("</div>");
		_sb.Append("<br><br>");
		_map_width = 0;

		// The details block starts out with the "closed" class.
		_sb.Append("<div class='").Append(_mystate).Append("'").Append(" id='" + BA.NumberToString(_id) + "b" + "'>");
		_msEntriesDone.Initialize();
		// details section: one entry per distinct item that has a detail text
		for (_l = 0; _l <= (int) _finallist2.getSize() - 1; _l++) {
			_moo1 = (main._hitstruct) (_finallist2.Get(_l));

			if (_moo1.hitstring.startsWith("ITEM"))
				continue;
			// Entries are de-duplicated by itemstring, but only those with a non-empty detail are
			// recorded, so a later duplicate that has a detail is still shown.
			if (_msEntriesDone.ContainsKey(_moo1.itemstring))
				continue;
			String _lk = _moo1.itemstring;
			// detail must not be null here, or length() throws.
			int _mapsize = _moo1.detail.length();
			if (_mapsize > 0) {
				_msEntriesDone.Put(_lk, 1);
				if (mostCurrent._main._b4j) {
					_sb.Append("<b>").Append(_htmlescape(_moo1.itemstring)).Append("</b>").Append(": ").Append(_moo1.detail).Append(" - ").Append(_moo1.lang).Append("<br><br>");
				}
				else
					_sb.Append("<b>").Append(_htmlescape(_moo1.itemstring)).Append("</b>").Append(": ").Append(_moo1.detail).Append("<br><br>");
				_map_width++;

			}
		}
		String _tapstr = "tap to close";
		// A second close control is added only when more than 4 detail entries were written.
		if (_map_width > 4) {

			_sb.Append("<div style='font-family:serif; text-align:bottom; text-size:8pt; float:right; display: inline-block'>");
			_sb.Append("<span id='").Append(BA.NumberToString(_id)).Append("d'>").Append(_tapstr).Append("</span>");
			_sb.Append("<a href='javascript:void(0);' onclick='toggle(").Append(BA.NumberToString(_id)).Append(");'>");
			_sb.Append("<div id='").Append(BA.NumberToString(_id)).Append("c' class='bottom'></div></a>");
			_sb.Append("</div>");
			_sb.Append("<br><br>");
		}

		_sb.Append("</div>");
		_sb.Append("<hr></div>");
		return _sb.ToString();
	}

}
