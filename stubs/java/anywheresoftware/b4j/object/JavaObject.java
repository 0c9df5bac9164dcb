// Part of the stand-in for the anywheresoftware.b4a runtime's JavaObject library (which no registry serves): reflection on any object or class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Wraps an object, or a Class for static access (InitializeStatic). */
public class JavaObject extends AbsObjectWrapper<Object> {
	/** Class by name; nested classes may be named with dots ("a.b.Outer.Inner"). */
	private static Class<?> classOf(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int i = n.lastIndexOf('.');
				if (i < 0) throw new ClassNotFoundException(name);
				n = n.substring(0, i) + "$" + n.substring(i + 1);
			}
		}
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classOf(className));
		return this;
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.activity != null ? ba.activity : ba.context);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : classOf(className).getConstructors())
			if (matches(c.getParameterTypes(), a)) {
				setObject(c.newInstance(a));
				return this;
			}
		throw new NoSuchMethodException("no constructor of " + className + " for the given arguments");
	}

	private Class<?> cls() { Object o = getObject(); return o instanceof Class ? (Class<?>) o : o.getClass(); }
	private Object target(Member m) { return Modifier.isStatic(m.getModifiers()) ? null : getObject(); }

	/** Runs the public method whose parameters accept the arguments (boxed primitives, subclasses, null for objects). */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : cls().getMethods())
			if (m.getName().equals(method) && matches(m.getParameterTypes(), a)) {
				try {
					m.setAccessible(true);
				} catch (RuntimeException e) {
					// a public method of a class closed to reflection: invoked as it is
				}
				return m.invoke(target(m), a);
			}
		throw new NoSuchMethodException(cls().getName() + "." + method);
	}

	public Object GetField(String field) throws Exception {
		Field f = cls().getField(field);
		return f.get(target(f));
	}

	private static boolean matches(Class<?>[] types, Object[] args) {
		if (types.length != args.length) return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive()) return false;
			} else if (t.isPrimitive()) {
				if (box(t) != args[i].getClass()) return false;
			} else if (!t.isInstance(args[i])) return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> p) {
		if (p == int.class) return Integer.class;
		if (p == long.class) return Long.class;
		if (p == float.class) return Float.class;
		if (p == double.class) return Double.class;
		if (p == boolean.class) return Boolean.class;
		if (p == byte.class) return Byte.class;
		if (p == char.class) return Character.class;
		return Short.class;
	}
}
