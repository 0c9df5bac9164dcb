// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): the ordered Map collection over java.util.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
	public Object Put(Object key, Object value) { return getObject().put(key, value); }
	public Object Get(Object key) { return getObject().get(key); }
	public Object GetDefault(Object key, Object defaultValue) {
		return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
	}
	public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
	public void Clear() { getObject().clear(); }
	public int getSize() { return getObject().size(); }
	/**
	 * Each call walks from the first entry, unlike B4A's Map, which keeps its place for ascending
	 * indexes.
	 */
	public Object GetKeyAt(int index) { return at(getObject().keySet().iterator(), index); }
	public Object GetValueAt(int index) { return at(getObject().values().iterator(), index); }

	private static Object at(Iterator<Object> it, int index) {
		for (int i = 0; i < index; i++) it.next();
		return it.next();
	}
}
