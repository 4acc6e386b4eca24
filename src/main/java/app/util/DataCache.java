/*
 * Persists primitives, text, raw bytes, JSON and serialized objects under string keys, one file
 * per key inside a cache directory. The static factories all lead to getInstanceForFile, which
 * keeps one instance per absolute directory path in a shared map. Typed putters and the JSON
 * putters turn values into text through writeText, and the matching getters read it back with
 * readText and parse it, falling back to the caller's default. Objects go through writeBytes and
 * readBytes instead, and I/O and parse failures are printed and swallowed rather than thrown.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * File-based data cache: each key is stored in its own file inside the
 * cache directory, with one shared instance per directory.
 */

public class DataCache {
    /**
     * Directory that holds this instance's key files; it is created on construction if absent.
     */
    private File dir;
    /**
     * Shared by all factories and keyed by absolute path, so equal absolute paths always get one
     * shared instance.
     */
    private static Map<String, DataCache> instances = new HashMap<>();
    public static final String DEFAULT_CACHE_DIR = "appCache";

    private DataCache(File dir) {
        this.dir = dir;
        // mkdirs also creates any missing parent directories.
        if (!this.dir.exists()) {
            this.dir.mkdirs();
        }
    }

    public static DataCache getInstanceForContext(Context context) {
        // Every Context-based default instance lives in the appCache subfolder of the app's cache
        // directory.
        return getInstanceForFile(new File(context.getCacheDir(), DEFAULT_CACHE_DIR));
    }

    public static DataCache getInstanceForPath(String root, String dirpath) {
        return getInstanceForFile(new File(root, dirpath));
    }

    public static DataCache getInstanceNamed(Context context, String name) {
        return getInstanceForFile(new File(context.getCacheDir(), name));
    }

    public static DataCache getInstanceForFile(File dir) {
        // Look-up and insert both use the absolute path, so a second call for the same directory
        // returns the first instance and skips the constructor.
        DataCache cache = instances.get(dir.getAbsolutePath());
        if (null == cache) {
            cache = new DataCache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    // putters
    public void putInt(String key, int value) {
        // Numbers and booleans are stored as their decimal text; putFloat(k, 1.5f) writes "1.5",
        // and the getters parse it back.
        writeText(key, "" + value);
    }

    public void putFloat(String key, float value) {
        writeText(key, "" + value);
    }

    public void putDouble(String key, double value) {
        writeText(key, "" + value);
    }

    public void putBoolean(String key, boolean value) {
        writeText(key, "" + value);
    }

    public void putLong(String key, long value) {
        writeText(key, "" + value);
    }

    public void writeText(String key, String text) {
        // An empty key is ignored, but null or empty text still writes, leaving an empty file that
        // readText returns as "" and the typed getters treat as missing.
        if (TextUtils.isEmpty(key)) return;
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        File f = resolveFile(key);

        BufferedWriter bfw = null;
        try {
            // Opening the FileWriter replaces the earlier content of the key's file before
            // anything is written.
            bfw = new BufferedWriter(new FileWriter(f), 1024);
            bfw.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bfw) {
                    // Closing in finally releases the file handle whether or not the write
                    // succeeded.
                    bfw.flush();
                    bfw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBytes(String key, byte[] data) {
        // Null or empty data returns early, so the key's existing file, if any, is left unchanged.
        if ((null == data) || (0 == data.length) || TextUtils.isEmpty(key)) return;

        File f = resolveFile(key);

        FileOutputStream bew = null;
        try {
            bew = new FileOutputStream(f);
            bew.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bew) {
                    bew.flush();
                    bew.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void putJsonArray(String key, JSONArray array) {
        // A null array writes nothing and leaves the old value in place.
        if (null == array) return;

        writeText(key, array.toString());
    }

    public void putJsonObject(String key, JSONObject obj) {
        if (null == obj) return;

        writeText(key, obj.toString());
    }

    public void putObject(String key, Serializable object) {
        if (TextUtils.isEmpty(key) || (null == object)) return;

        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            bos = new ByteArrayOutputStream();
            // The object is serialized fully in memory first, so a failure in writeObject leaves
            // the stored file untouched.
            oos = new ObjectOutputStream(bos);

            oos.writeObject(object);
            writeBytes(key, bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the ObjectOutputStream also closes the wrapped byte stream.
                if (null != oos) oos.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    // getters
    public int getInt(String key, int defaultValue) {
        int result = defaultValue;
        String str = readText(key);
        // A missing file (null) and empty text both keep the default, as does text that fails to
        // parse, such as "abc".
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Integer.parseInt(str);
            } catch (Exception e) {
                // ignore
            }
        }
        return result;
    }

    public float getFloat(String key, float defaultValue) {
        float result = defaultValue;
        String str = readText(key);
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Float.parseFloat(str);
            } catch (Exception e) {
                // ignore
            }
        }
        return result;
    }

    /**
     * Returns a boxed Double, unlike the other getters.
     */
    public Double getDouble(String key, double defaultValue) {
        double result = defaultValue;
        String str = readText(key);
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Double.parseDouble(str);
            } catch (Exception e) {
                // ignore
            }
        }
        return result;
    }

    public long getLong(String key, long defaultValue) {
        long result = defaultValue;
        String str = readText(key);
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Long.parseLong(str);
            } catch (Exception e) {
                // ignore
            }
        }
        return result;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        boolean result = defaultValue;
        String str = readText(key);
        if (!TextUtils.isEmpty(str)) {
            try {
                // parseBoolean never throws: only "true", in any letter case, gives true, so a
                // stored "yes" returns false and not the default.
                result = Boolean.parseBoolean(str);
            } catch (Exception e) {
                // ignore
            }
        }
        return result;
    }

    /**
     * Returns null when the key is empty or its file is absent, otherwise the file's text; an I/O
     * error partway through returns what was read so far.
     */
    public String readText(String key) {
        String result = null;
        if (!TextUtils.isEmpty(key)) {
            File f = resolveFile(key);
            if (f.exists()) {
                result = "";
                BufferedReader fr = null;
                try {
                    fr = new BufferedReader(new FileReader(f));
                    String line = "";
                    while (null != (line = fr.readLine())) {
                        // readLine drops line terminators and they are not added back, so text
                        // written as a, a line break and b reads back as "ab".
                        result += line;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (null != fr) {
                        try {
                            fr.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;
    }

    public Object getObject(String key) {
        Object result = null;
        if (!TextUtils.isEmpty(key)) {
            byte[] bits = readBytes(key);
            if (null != bits) {

                ObjectInputStream ois = null;
                ByteArrayInputStream bis = null;
                try {
                    bis = new ByteArrayInputStream(bits);
                    ois = new ObjectInputStream(bis);
                    // Corrupt or incompatible bytes throw here, and the catch turns that into a
                    // null result.
                    result = ois.readObject();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (null != bis) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (null != ois) {
                        try {
                            ois.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        return result;
    }

    public byte[] readBytes(String key) {
        byte[] result = null;
        if (!TextUtils.isEmpty(key)) {
            RandomAccessFile rf = null;

            try {
                File f = resolveFile(key);
                // An absent file returns null; the finally block still runs, with rf still null.
                if (!f.exists()) return result;

                rf = new RandomAccessFile(f, "r");
                // A zero-length file also yields null, in line with writeBytes, which never writes
                // empty data.
                if (rf.length() != 0) {
                    result = new byte[(int) rf.length()];
                    // Reads the whole file in one call into an array sized to its length.
                    rf.read(result);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (rf != null) rf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public JSONArray getJsonArray(String key) {
        String jsonText = readText(key);
        JSONArray array = null;
        try {
            // A null text from an absent key, or invalid JSON, ends in the catch, and null is
            // returned.
            array = new JSONArray(jsonText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    public JSONObject getJsonObject(String key) {
        String jsonText = readText(key);
        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    // private utility methods
    private File resolveFile(String key) {
        // Every read and write goes through this method, which names the file by CryptoUtils.md5
        // of the key rather than by the raw key.
        return new File(dir, CryptoUtils.md5(key));
    }
}
