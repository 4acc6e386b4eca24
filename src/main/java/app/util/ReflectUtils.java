/*
 * Reads and writes fields and looks up methods by name through reflection, forcing access so
 * private members can be used. Failures are swallowed: the field and method lookups return null,
 * and setFieldValue does nothing.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    private ReflectUtils() {

    }

    public static Field getDeclaredFieldOf(Object object, String fieldName, Class<?>... preferredTypes)
        throws Exception {
        Field field;
        // Only the first preferred type is searched, and getDeclaredField does not look in
        // superclasses, so an inherited field needs its declaring class passed here.
        if (preferredTypes != null && preferredTypes.length != 0) {
            field = preferredTypes[0].getDeclaredField(fieldName);
        } else {
            field = object.getClass().getDeclaredField(fieldName);
        }
        field.setAccessible(true);
        return field;
    }

    public static Object getFieldValue(Object object, String fieldName, Class<?>... preferredTypes) {

        Object value = null;
        try {
            // A missing field and a field holding null both return null.
            value = getDeclaredFieldOf(object, fieldName, preferredTypes).get(object);
        } catch (Exception e) {
            // ignore.
        }
        return value;
    }

    public static Method getMethodOf(String methodName, Class<?> clazz, Class<?>... parameterTypes) {
        Method method = null;
        try {
            // getMethod finds only public methods, including inherited ones.
            method = clazz.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
        } catch (Exception e) {
            e.fillInStackTrace();
            method = null;
        }

        return method;
    }

    public static void setFieldValue(Object object, String fieldName, Object value, Class<?>... preferredTypes) {
        try {
            Field field = getDeclaredFieldOf(object, fieldName, preferredTypes);
            if (field != null) {
                field.set(object, value);
            }
        } catch (Exception e) {
            // ignore.
        }
    }
}
