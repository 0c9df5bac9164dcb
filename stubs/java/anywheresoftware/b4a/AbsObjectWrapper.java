// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a wrapper around one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}
	public T getObjectOrNull() { return object; }
	public void setObject(T o) { object = o; }
	public boolean IsInitialized() { return object != null; }

	@Override public String toString() { return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString(); }

	/** Sets the wrapper's object (unwrapping another wrapper) and returns the wrapper. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W w, Object o) {
		if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper) o).getObjectOrNull();
		((AbsObjectWrapper) w).setObject(o);
		return w;
	}
}
