/*
 * Reads and writes fields and looks up public methods by reflection, turning off access checks on
 * whatever it finds; get, set and getMethod swallow failures instead of throwing.
 */
package com.tortevio.sdk.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FieldUtil {
	
	private FieldUtil(){
		super();
	}
	
	/**
	 * getDeclaredField sees only fields declared on that exact class, so for an inherited field
	 * the declaring class must be passed as cls[0]; a missing field throws.
	 */
	public static Field getField(Object obj,String fieldName,Class<?>... cls) throws Exception{
		Field field = null;
		if(cls==null||cls.length==0){
			field = obj.getClass().getDeclaredField(fieldName);
		}else{
			field = cls[0].getDeclaredField(fieldName);
		}
		field.setAccessible(true);
		return field;
	}
	
	/**
	 * Returns null when the lookup or the read fails.
	 */
	public static Object get(Object obj,String fieldName,Class<?>... cls){
		Object value = null;
		try {
			value=getField(obj, fieldName, cls).get(obj);
		} catch (Exception e) {
			return value;
		}
		return value;
	}
	
	/**
	 * getMethod finds public methods, inherited ones included, and this returns null when none
	 * matches.
	 */
	public static Method getMethod(String methodName,Class<?> cls,Class<?>... paramClasses){
		Method method = null;
		try {
			method = cls.getMethod(methodName, paramClasses);
			method.setAccessible(true);
		} catch (Exception e) {
			e.fillInStackTrace();
		}
		return method;
	}
	
	/*
	 * 若为instance类private变量，不可以修改父类，即obj不可为数组,list等
	 */
	public static void set(Object obj,String fieldName,Object arg,Class<?>... cls){
		try {
			Field field = getField(obj, fieldName, cls);
			if(field!=null){
				field.set(obj, arg);
			}
		} catch (Exception e) {
			 return;
		}
	}

}
