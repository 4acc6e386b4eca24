// Stand-in for recyclerview-binder (not served): a row type of a binder adapter.
package jp.satorufujiwara.binder;

public interface ViewType {
    /** The RecyclerView view type id of the rows of this type. */
    int viewType();
}
