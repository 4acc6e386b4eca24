/*
 * Pairs two final strings, each stored exactly as passed.
 */
package app.model;

/**
 * 键值对
 */
public class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
