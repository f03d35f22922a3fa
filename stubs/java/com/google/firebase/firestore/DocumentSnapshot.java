/*
 * Stand-in for a Firestore document snapshot. toObject fills a new instance through setters
 * named "set" + field name (first letter either case); fields with no setter are skipped.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                // Only setters are looked for; the real mapper also fills public fields.
                Method setter = setter(type, e.getKey());
                if (setter != null) {
                    setter.invoke(obj, convert(e.getValue(), setter.getParameterTypes()[0]));
                }
            }
            return obj;
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot make " + type.getName() + " from " + id, ex);
        }
    }

    private static Method setter(Class<?> type, String field) {
        String rest = field.substring(1);
        String[] names = {
            "set" + field,
            "set" + Character.toUpperCase(field.charAt(0)) + rest,
            "set" + Character.toLowerCase(field.charAt(0)) + rest,
        };
        for (String name : names) {
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == 1) {
                        m.setAccessible(true);
                        return m;
                    }
                }
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) {
            // intValue wraps an out-of-range long silently, where the real mapper throws.
            return n.intValue();
        }
        if (type == long.class || type == Long.class) {
            return n.longValue();
        }
        if (type == double.class || type == Double.class) {
            return n.doubleValue();
        }
        if (type == String.class) {
            // Here a number becomes text; the real mapper throws when a number meets a String
            // property.
            return n.toString();
        }
        return value;
    }
}
