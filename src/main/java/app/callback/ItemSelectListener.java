package app.callback;

/**
 * Callback that receives the item picked in a list row, typed by the item class.
 */
public interface ItemSelectListener<T> {
    void onSelect(T item);
}
