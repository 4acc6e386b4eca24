/*
 * Wraps one private preferences file for key-value storage of strings, numbers, booleans and
 * serialised objects. initPreference must run before any other method, because each one goes
 * through the static mPreference and would otherwise hit a null reference. Every write uses
 * commit, which saves to disk before returning. Objects are stored as Base64 text of their
 * Java-serialised bytes and read back by reversing those steps.
 */
package com.tortevio.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

public class SharedPreferenceUtil {
    public final static String STRING_DEFAULT = "";
	
	public static final int NUMBER_DEFAULT = 0;
	
	public static final boolean BOOLEAN_DEFAULT = false;
	
	private static final String NAME_SHAREPREFERENCCE = "tortevio";
	
	private static SharedPreferences mPreference;
	
	private static final String TAG = "SharedPreferenceUtil";
	
	public static void initPreference(Context mContext){
		// Only the first call opens the file; later calls keep the earlier one, whatever context
		// they pass.
		if(mPreference==null){
			mPreference = mContext.getSharedPreferences(NAME_SHAREPREFERENCCE, Context.MODE_PRIVATE);
		}
	}
	
	public static void  setStringValue(String key, String value) {
		mPreference.edit().putString(key, value).commit();
	}

	public static String getString(String key) {
		return mPreference.getString(key, STRING_DEFAULT);
	}

	public static void setIntValue(String key, int value) {
		mPreference.edit().putInt(key, value).commit();
	}

	public static int getInt(String key) {
		try {
			return mPreference.getInt(key, NUMBER_DEFAULT);
		} catch (NumberFormatException e) {
			return NUMBER_DEFAULT;
		}
	}
	public static void setLongValue(String key, long value) {
		mPreference.edit().putLong(key, value).commit();
	}
	
	
	public static long getLong(String key) {
		try {
			return mPreference.getLong(key, 0);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	public static void setBooleanValue(String key, boolean value) {
		mPreference.edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key) {
		try {
			return mPreference.getBoolean(key, BOOLEAN_DEFAULT);
		} catch (NumberFormatException e) {
			return BOOLEAN_DEFAULT;
		}
	}
	
	public static void saveObj(String key, Object obj){
		// The check runs before anything is written, so a rejected object leaves no partial value
		// behind.
		if (!(obj instanceof Serializable))
			throw new RuntimeException("对象不是序列化对象");
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(os);

			oos.writeObject(obj);

			// Base64 turns the serialised bytes into text that a string preference can hold.
			String string = new String(Base64.encodeBase64(os.toByteArray()));
			SharedPreferences.Editor editor = mPreference.edit();

			editor.putString(key, string);
			editor.commit();
		} catch (IOException e) {
			Log.e("error", e.getMessage());
			throw new RuntimeException(e);
		}
		Log.i("ok", "存储成功");
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T  getObj(String key) {
    	Object object = null;
		// A missing key gives an empty string, which decodes to no bytes; the ObjectInputStream
		// constructor then fails on the missing header, and the method returns null.
		String string = mPreference.getString(key, "");
		byte[] bytes = Base64.decodeBase64(string.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			try {
				object = ois.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Unchecked cast: if the stored object is not a T, the ClassCastException appears at the
		// caller's assignment, not here.
		return (T) object;
    }
	
	public static double getDouble(String key){
		double value = 0.0;
		String valueStr = getString(key);
		try {
			// Doubles are kept as strings written by setStringValue, so "3.5" gives 3.5, while an
			// empty or non-numeric value gives 0.0.
			if (!valueStr.equals("")) {
				value = Double.valueOf(valueStr);
			}
		} catch (NumberFormatException e) {
		}
		return value;
	}

	public static void remove(String key) {
		mPreference.edit().remove(key).commit();
	}


}
