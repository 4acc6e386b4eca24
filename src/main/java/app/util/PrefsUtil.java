/*
 * Wraps one SharedPreferences file for typed values, Base64-encoded serialized objects and doubles
 * stored as strings. init must be called first, because every other method uses the static prefs
 * field without a null check. Each write commits synchronously. Reads of a missing key fall back
 * to an empty string, 0 or false.
 */
package app.util;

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

/**
 * 用于存储和读取用户的一些个性化配置信息
 *
 */
public class PrefsUtil {
    public static final String EMPTY = "";
    public static final int ZERO = 0;
    public static final boolean FALSE_FLAG = false;
    private static final String TAG = "SharedPreferenceUtil";
    private static final String PREFS_NAME = "tortevio";
    private static SharedPreferences prefs;

    /**
     * Only the first call takes effect; later calls with another context keep the preferences
     * already obtained.
     */
    public static void init(Context context) {
        if (null == prefs) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }


    public static void putString(String key, String value) {

        // commit writes to storage before returning, so a read straight afterwards sees the new
        // value.
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return prefs.getString(key, EMPTY);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        int result = 0;
        try {
            result = prefs.getInt(key, ZERO);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public static long getLong(String key) {
        long result = 0;
        try {
            // ZERO widens to 0L as the default for a missing key.
            result = prefs.getLong(key, ZERO);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        boolean result = FALSE_FLAG;
        try {
            result = prefs.getBoolean(key, FALSE_FLAG);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * 存储对象
     * 此处使用commons-codec的Base64类进行编码
     */
    public static void putObject(String key,Object object) {
        //检验对象是否是序列化对象
        if (!(object instanceof Serializable)) {
            // null also fails this instanceof test, so putObject with a null object throws rather
            // than storing anything.
            throw new RuntimeException("对象不是序列化对象");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            //关键代码，使用ObjectOutputStream进行对象的序列化


            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            //先使用ByteArrayOutputStream.toByteArray()将对象序列化，然后使用Base64类对其进行编码，编码之后转换为String
            String objectString = new String(Base64.encodeBase64(baos.toByteArray()));
            //获取存储对象的sp对象
            SharedPreferences.Editor editor = prefs.edit();
            //以传入的key为键，存储对象
            editor.putString(key,objectString);
            editor.commit();
        } catch (IOException e) {
            Log.e("error",e.getMessage());
            // Serialization failures are logged and rethrown unchecked, and nothing is stored for
            // that key.
            throw new RuntimeException(e);
        }
        Log.i("","");
    }

    /***
     * 获取SharedPreference内存储的对象
     *
     * @param <T> 泛型
     * @return 返回的对象为泛型传入的类的对象，需要进行类型匹配！
     */
    public static <T> T getObject(String key) {
        // A missing key yields an empty string and zero bytes; the ObjectInputStream constructor
        // then fails to read the stream header and the method returns null.
        byte[] base64 = Base64.decodeBase64(prefs.getString(key,"").getBytes());
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            try {
                // The cast is unchecked, so a type mismatch surfaces as a ClassCastException where
                // the caller assigns the result.
                return (T) ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static double getDouble(String key) {
        double result = 0;
        // Doubles are expected to be stored with putString: 2.5 stored as text comes back as 2.5,
        // while an empty or unparsable value such as abc gives 0.
        String value = getString(key);
        try {
            if (!value.equals(EMPTY)) {
                result = Double.valueOf(value);
            }
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static void remove(String key) {
        // Commits synchronously like the put methods; removing a key that is not present changes
        // nothing.
        prefs.edit().remove(key).commit();
    }


}
