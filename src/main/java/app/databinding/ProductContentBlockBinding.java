/*
 * Binds a content block layout to a ContentBlockViewModel. Six visibility observables and two text
 * observables on the item drive an outer block's visibility, a header view's visibility, a title
 * text and its visibility, a content text and its visibility, and an extra container's visibility.
 * Each observable is registered under a local id from 0 to 6 and ORs its own bit into mDirtyFlags
 * when it changes; setItem adds 0x80 and invalidateAll sets 0x100. executeBindings takes and
 * clears the bits under the lock, re-reads and re-registers only the observables whose mask
 * overlaps, then applies text and visibility view by view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProductContentBlockBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.LinearLayout extraContainer;
    // variables
    private app.viewmodel.ContentBlockViewModel item;
    /**
     * Starts at -1 with all bits set. invalidateAll replaces it with 0x100, and every mask in
     * executeBindings contains both 0x100 and 0x80, so the first pass and every setItem run each
     * section.
     */
    private long mDirtyFlags = -1L;

    public ProductContentBlockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 observables, local ids 0–6 in onFieldChange; 6 views at indices 0–5 of bindings.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Index 5 goes to mboundView4 and index 4 to extraContainer; the indices follow the order
        // mapBindings assigns, not field order.
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.extraContainer = (android.widget.LinearLayout) bindings[4];
        this.extraContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 40 is accepted; other ids return false, and a value that is not a
            // ContentBlockViewModel fails the cast.
            case 40 :
                setItem((app.viewmodel.ContentBlockViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(app.viewmodel.ContentBlockViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x80 is in every item mask, so a new item causes all seven observables to be re-read
            // and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public app.viewmodel.ContentBlockViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids match the updateRegistration calls in executeBindings, not the handler
            // names: 0 headerVisibility, 1 titleVisibility, 2 title, 3 contentVisibility, 4
            // blockVisibility, 5 extraVisibility, 6 content.
            case 0 :
                return onChangeItemLabelVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemValueVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemSubtitleVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemPriceVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemExtraVisibility((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLabelVisibility(android.databinding.ObservableInt ItemLabelVisibility, int fieldId) {
        // Each handler accepts only fieldId 0, the value change an ObservableInt or
        // ObservableField reports, and sets 1 << id for its local id (id 6 gives 0x40). Any other
        // fieldId returns false, so no rebind is scheduled.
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
    private boolean onChangeItemValueVisibility(android.databinding.ObservableInt ItemValueVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemValue(android.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemSubtitleVisibility(android.databinding.ObservableInt ItemSubtitleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPriceVisibility(android.databinding.ObservableInt ItemPriceVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemExtraVisibility(android.databinding.ObservableInt ItemExtraVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemSubtitle(android.databinding.ObservableField<java.lang.String> ItemSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under one lock, so a change that arrives while views update sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBlockVisibilityInt = 0;
        int itemHeaderVisibilityInt = 0;
        int itemTitleVisibilityInt = 0;
        int itemExtraVisibilityInt = 0;
        java.lang.String itemTitleItemTitleJavaLangString = null;
        android.databinding.ObservableInt itemHeaderVisibility = null;
        app.viewmodel.ContentBlockViewModel item = this.item;
        java.lang.String itemContentItemContentJavaLangString = null;
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        int itemContentVisibilityInt = 0;
        android.databinding.ObservableInt itemContentVisibility = null;
        android.databinding.ObservableInt itemBlockVisibility = null;
        android.databinding.ObservableField<java.lang.String> itemContent = null;
        android.databinding.ObservableInt itemTitleVisibility = null;
        android.databinding.ObservableInt itemExtraVisibility = null;

        // 0x1ff covers all nine bits; each section below runs when its own bit, the item bit 0x80
        // or the full-refresh bit 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = headerVisibility (0x1) | item (0x80) | full (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.headerVisibility
                        itemHeaderVisibility = item.headerVisibility;
                    }
                    // Points local id 0 at the current item's headerVisibility, or at none when
                    // item is null, so a replaced item's observables stop marking this binding
                    // dirty.
                    updateRegistration(0, itemHeaderVisibility);


                    // ObservableInt.get returns a primitive; with no item or no field the value
                    // stays 0, which is View.VISIBLE, so a null item leaves every bound view
                    // visible.
                    if (itemHeaderVisibility != null) {
                        // read item.headerVisibility.get()
                        itemHeaderVisibilityInt = itemHeaderVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (item != null) {
                        // read item.titleVisibility
                        itemTitleVisibility = item.titleVisibility;
                    }
                    updateRegistration(1, itemTitleVisibility);


                    if (itemTitleVisibility != null) {
                        // read item.titleVisibility.get()
                        itemTitleVisibilityInt = itemTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    // Title is local id 2, so its changes set 0x4 and reach only the 0x184 text
                    // block, not the title visibility.
                    updateRegistration(2, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleItemTitleJavaLangString = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (item != null) {
                        // read item.contentVisibility
                        itemContentVisibility = item.contentVisibility;
                    }
                    updateRegistration(3, itemContentVisibility);


                    if (itemContentVisibility != null) {
                        // read item.contentVisibility.get()
                        itemContentVisibilityInt = itemContentVisibility.get();
                    }
            }
            // Example: blockVisibility changing sets 0x10; 0x10 & 0x190 is nonzero and every other
            // mask gives 0, so only mboundView1's visibility is re-read and applied.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (item != null) {
                        // read item.blockVisibility
                        itemBlockVisibility = item.blockVisibility;
                    }
                    updateRegistration(4, itemBlockVisibility);


                    if (itemBlockVisibility != null) {
                        // read item.blockVisibility.get()
                        itemBlockVisibilityInt = itemBlockVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (item != null) {
                        // read item.extraVisibility
                        itemExtraVisibility = item.extraVisibility;
                    }
                    updateRegistration(5, itemExtraVisibility);


                    if (itemExtraVisibility != null) {
                        // read item.extraVisibility.get()
                        itemExtraVisibilityInt = itemExtraVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (item != null) {
                        // read item.content
                        itemContent = item.content;
                    }
                    // Content is local id 6, bit 0x40, so content text changes land here and in
                    // the 0x1c0 block below.
                    updateRegistration(6, itemContent);


                    if (itemContent != null) {
                        // read item.content.get()
                        itemContentItemContentJavaLangString = itemContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView1 follows blockVisibility.
            this.mboundView1.setVisibility(itemBlockVisibilityInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Header visibility is the only binding on mboundView2.
            this.mboundView2.setVisibility(itemHeaderVisibilityInt);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView3's text (0x184) and visibility (0x182) use separate masks, so a title
            // change does not apply visibility again, and the reverse.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitleItemTitleJavaLangString);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView3.setVisibility(itemTitleVisibilityInt);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Gets null when item or its content is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemContentItemContentJavaLangString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Content text (0x1c0) and content visibility (0x188) use separate masks, like the
            // title pair.
            this.mboundView4.setVisibility(itemContentVisibilityInt);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // extraContainer's only binding here is its visibility.
            this.extraContainer.setVisibility(itemExtraVisibilityInt);
        }
    }
        /* flag mapping
            flag 0 (0x1L): item.headerVisibility
            flag 1 (0x2L): item.titleVisibility
            flag 2 (0x4L): item.title
            flag 3 (0x8L): item.contentVisibility
            flag 4 (0x10L): item.blockVisibility
            flag 5 (0x20L): item.extraVisibility
            flag 6 (0x40L): item.content
            flag 7 (0x80L): item
            flag 8 (0x100L): null
        flag mapping end*/
    public static ProductContentBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductContentBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProductContentBlockBinding>inflate(inflater, com.tortevio.R.layout.item_product_content_block, root, attachToRoot, bindingComponent);
    }
    public static ProductContentBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductContentBlockBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then passed through bind's tag check.
        return bind(inflater.inflate(com.tortevio.R.layout.item_product_content_block, null, false), bindingComponent);
    }
    public static ProductContentBlockBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductContentBlockBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Equals on the literal makes a view with no tag fail the check and throw RuntimeException
        // rather than NullPointerException.
        if (!"layout/item_product_content_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductContentBlockBinding(bindingComponent, view);
    }
}
