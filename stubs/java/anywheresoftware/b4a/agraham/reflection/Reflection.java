// Part of the stand-in for the anywheresoftware.b4a runtime's reflection library (which no registry serves): calls methods by name on Target.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) { return ba.context; }

	public Object RunMethod(String method) throws Exception { return RunMethod4(method, new Object[0], new String[0]); }

	/** One argument given as a string and converted to the named type ("java.lang.int", "java.lang.String" ...). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c = type(type);
		Object a = arg;
		if (c == int.class) a = (int) Double.parseDouble(arg);
		else if (c == long.class) a = (long) Double.parseDouble(arg);
		else if (c == float.class) a = Float.parseFloat(arg);
		else if (c == double.class) a = Double.parseDouble(arg);
		else if (c == boolean.class) a = Boolean.parseBoolean(arg);
		return invoke(Target.getClass(), Target, method, new Object[] {a}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args, types);
	}

	private static Object invoke(Class<?> cls, Object target, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < t.length; i++) t[i] = type(types[i]);
		Method m = cls.getMethod(method, t);
		try {
			m.setAccessible(true);
		} catch (RuntimeException e) {
			// a public method of a class that stays closed to reflection: invoked as it is
		}
		return m.invoke(target, args);
	}

	/** Class of a type name; primitives may be written "int" or "java.lang.int". */
	private static Class<?> type(String name) throws ClassNotFoundException {
		String n = name.startsWith("java.lang.") ? name.substring(10) : name;
		switch (n) {
			case "int": return int.class;
			case "long": return long.class;
			case "float": return float.class;
			case "double": return double.class;
			case "boolean": return boolean.class;
			case "byte": return byte.class;
			case "char": return char.class;
			case "short": return short.class;
		}
		return Class.forName(name);
	}
}
