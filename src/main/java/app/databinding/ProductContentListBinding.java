/*
 * Shows the title of one ContentInfoViewModel in a TextView and exposes an inner LinearLayout that
 * is found by id. Setting the item or changing its title observable sets a bit and requests a
 * rebind; executeBindings clears the bits, re-reads the title, moves the listener to the current
 * title observable and sets the text.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortevio.R;

/**
 * Binds one ContentInfoViewModel's title to the content list layout. Bit 0x1 is title,
 * 0x2 is the item, and 0x4 means invalidate all.
 */
public class ProductContentListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id productContentListView is mapped to index 2, so mapBindings finds it by id
     * rather than by binding tag, and contentListView, unlike the tagged views, does not have its
     * tag cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productContentListView, 2);
    }
    // views
    public final LinearLayout contentListView;
    /**
     * The root and the title view are found through their binding tags.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private app.viewmodel.ContentInfoViewModel mContentItem;

    /**
     * Starting at -1 sets all bits, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;
    public ProductContentListBinding(DataBindingComponent bindingComponent, View root) {
        // Only one observable slot, used for title.
        super(bindingComponent, root, 1);
        // Three views: index 0 is the root, 1 the title text and 2 the content list.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentListView = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is inside the 0x7 mask, so the next pass re-reads and re-sets the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setter and listener write them with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 41 is accepted; its value must be a ContentInfoViewModel or null, or the cast
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 41 :
                setContentItem((app.viewmodel.ContentInfoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContentItem(app.viewmodel.ContentInfoViewModel ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            // Setting the item marks bit 0x2, so the next pass reads the new item's title and
            // re-registers its listener.
            mDirtyFlags |= 0x2L;
        }
        // This notifies observers of the binding; the rebind that follows updates the text.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public app.viewmodel.ContentInfoViewModel getContentItem() {
        return mContentItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onContentTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) sets bit 0x1 and asks for a rebind.
     */
    private boolean onContentTextChanged(ObservableField<String> ContentTextObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags in the same locked step hands any change made during this pass to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentItemTitleGet = null;
        // The local copy keeps this pass on one item even if setContentItem runs meanwhile.
        app.viewmodel.ContentInfoViewModel contentItem = mContentItem;
        android.databinding.ObservableField<java.lang.String> contentItemTitleModel = null;

        // 0x7 covers all three bits. Any change re-reads title and re-registers its
        // listener, because there is only one bound value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (contentItem != null) {
                    // read contentItem.title
                    contentItemTitleModel = contentItem.title;
                }
                // When contentItem or title is null this drops the listener on the previous
                // observable.
                updateRegistration(0, contentItemTitleModel);


                if (contentItemTitleModel != null) {
                    // read contentItem.title.get()
                    contentItemTitleGet = contentItemTitleModel.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text becomes null when contentItem or its title is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentItemTitleGet);
        }
    }
    /**
     * Uses the default component; the overloads differ only in whether a parent and a component
     * are given.
     */
    public static ProductContentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProductContentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class for this layout and attaches the view to root
        // when attachToRoot is true.
        return (ProductContentListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_product_content_list, root, attachToRoot, bindingComponent);
    }
    public static ProductContentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProductContentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent: the root is created detached and bound right away.
        return bind(inflater.inflate(R.layout.layout_product_content_list, null, false), bindingComponent);
    }
    public static ProductContentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductContentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a wrong or missing tag throws RuntimeException.
        if (!"layout/layout_product_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor queues the first full bind.
        return new ProductContentListBinding(bindingComponent, view);
    }
}
