// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): the List collection over java.util.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() { setObject(new ArrayList<Object>()); }
	public void Add(Object item) { getObject().add(item); }
	public void AddAll(List other) { getObject().addAll(other.getObject()); }
	public Object Get(int index) { return getObject().get(index); }
	public void Set(int index, Object item) { getObject().set(index, item); }
	public void InsertAt(int index, Object item) { getObject().add(index, item); }
	public void RemoveAt(int index) { getObject().remove(index); }
	public void Clear() { getObject().clear(); }
	public int getSize() { return getObject().size(); }

	/** Sorts objects by the value of their public field (numbers numerically, else as text). */
	public void SortType(String fieldName, final boolean ascending) throws Exception {
		java.util.List<Object> l = getObject();
		if (l.isEmpty()) return;
		final Field f = l.get(0).getClass().getField(fieldName);
		Collections.sort(l, new Comparator<Object>() {
			@SuppressWarnings({"unchecked", "rawtypes"})
			public int compare(Object a, Object b) {
				try {
					Object x = f.get(a), y = f.get(b);
					int c = x instanceof Number ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
							: ((Comparable) x).compareTo(y);
					return ascending ? c : -c;
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
