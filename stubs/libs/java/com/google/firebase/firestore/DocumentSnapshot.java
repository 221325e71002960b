// Stand-in for Cloud Firestore's DocumentSnapshot (not served here): a document's id and fields
// at one moment (fields null when the document doesn't exist).
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {
    final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public Long getLong(String field) {
        Object v = data == null ? null : data.get(field);
        // A value that is not a number gives null here, while Firestore throws.
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    /** A new object with each field passed to its setter (null when the document doesn't exist). */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        try {
            T o = valueType.getDeclaredConstructor().newInstance();
            // Only setters are filled here, while Firestore's mapper also fills public fields.
            for (Method m : valueType.getMethods()) {
                String name = m.getName();
                if (name.length() <= 3 || !name.startsWith("set") || m.getParameterTypes().length != 1) continue;
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (!data.containsKey(key)) continue;
                Object v = data.get(key);
                Class<?> t = m.getParameterTypes()[0];
                if (v instanceof Number && (t == long.class || t == Long.class)) v = ((Number) v).longValue();
                else if (v instanceof Number && (t == int.class || t == Integer.class)) v = ((Number) v).intValue();
                else if (v instanceof Number && (t == double.class || t == Double.class)) v = ((Number) v).doubleValue();
                m.invoke(o, v);
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object", e);
        }
    }
}
