/*
 * Pairs a RecyclerView view type with an untyped data object; HomeListAdapter reads the view type
 * to choose a layout and a span size.
 */
package product.home;

public class ListItem {

    private int    viewType;
    /**
     * The data is untyped, so readers must cast it to whatever type the producer stored.
     */
    private Object data;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
