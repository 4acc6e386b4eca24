/*
 * Binds one product row to a ConcernProductViewModel. The item's picture URL, title, price text
 * and concerned flag go to the image, two text views and the check box, and its click handlers go
 * to the row, the check box and the remove button. setItem and each of the four observable fields
 * OR a bit into mDirtyFlags under the instance lock and request a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose mask overlaps them. The static
 * inflate and bind methods create the binding, and the constructor queues the first full pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MineProductItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.facebook.drawee.view.SimpleDraweeView productImage;
    public final android.widget.RelativeLayout container;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.ImageView removeButton;
    // variables
    private app.viewmodel.ConcernProductViewModel item;
    /**
     * A single handler per binding, pointed at the current item on each item rebind; the row and
     * the remove button share this one instance as their listener.
     */
    private MineProductItemBinding.ItemClickHandler clickHandler;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings is true from the start. The
     * constructor's invalidateAll then replaces it with 0x20, which every mask in executeBindings
     * contains, so the first pass updates every view.
     */
    private long mDirtyFlags = -1L;

    public MineProductItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observables this binding can listen to, local ids 0–3 in
        // onFieldChange; the 6 below is the number of views, at indices 0–5 of the bindings array.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.productImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Each tag is cleared once mapBindings has located its view; the root is tagged separately
        // by setRootTag.
        this.productImage.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.selectCheckBox = (android.widget.CheckBox) bindings[4];
        this.selectCheckBox.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[5];
        this.removeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            // Only variable id 39 is accepted; any other id returns false, and a value that is not
            // a ConcernProductViewModel fails the cast with ClassCastException.
            case 39 :
                setItem((app.viewmodel.ConcernProductViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(app.viewmodel.ConcernProductViewModel item) {
        // The field is stored before the flag is set, so the pass that 0x10 schedules reads the
        // new item; 0x10 is in every item mask, so all four observables are re-read and
        // re-registered.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public app.viewmodel.ConcernProductViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids follow the updateRegistration calls in executeBindings: 0 concerned, 1
                // title, 2 priceText, 3 picUrl. Any other id returns false and schedules no
                // rebind.
                return onChangeItemConcerned((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemPriceText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPicUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemConcerned(android.databinding.ObservableField<java.lang.Boolean> ItemConcerned, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports for a change of its value, sets the
        // bit; returning true tells the base class to schedule a rebind.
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
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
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
    private boolean onChangeItemPriceText(android.databinding.ObservableField<java.lang.String> ItemPriceText, int fieldId) {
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
    private boolean onChangeItemPicUrl(android.databinding.ObservableField<java.lang.String> ItemPicUrl, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a change made while views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPicUrlItemPicurlJavaLangString = null;
        android.databinding.ObservableField<java.lang.Boolean> itemConcerned = null;
        java.lang.String itemTitleItemTitleJavaLangString = null;
        app.viewmodel.ConcernProductViewModel item = this.item;
        boolean itemConcernedBoolean = false;
        android.databinding.ObservableField<java.lang.String> itemPriceText = null;
        MineProductItemBinding.ItemClickHandler itemClickHandlerAndViewView = null;
        android.databinding.ObservableField<java.lang.String> itemPicUrl = null;
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        android.view.View.OnClickListener itemConcernClickListener = null;
        java.lang.String itemPriceTextItemPricetextJavaLangString = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a concerned change sets 0x1, and 0x1 & 0x31 is nonzero while 0x30, 0x32,
            // 0x34 and 0x38 give 0, so only the check box's checked state is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.concerned
                        itemConcerned = item.concerned;
                    }
                    // Points local id 0 at the current item's concerned field, or at none when
                    // item is null, so a replaced item's field stops marking this binding dirty.
                    updateRegistration(0, itemConcerned);


                    // safeUnbox turns a null Boolean into false, so a missing item or unset value
                    // leaves the box unchecked.
                    if (itemConcerned != null) {
                        // read item.concerned.get()
                        itemConcernedBoolean = android.databinding.DynamicUtil.safeUnbox(itemConcerned.get());
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // With a null item the handler and the concern listener stay null, so the
                // setOnClickListener calls below clear clicks on all three views.
                if(item != null) {
                    // read item.onRootClick(v)::item, reusing one handler
                    if (this.clickHandler == null) {
                        this.clickHandler = new MineProductItemBinding.ItemClickHandler();
                    }
                    itemClickHandlerAndViewView = this.clickHandler.setItem(item);
                    // read item.concernClickListener
                    itemConcernClickListener = item.concernClickListener;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    updateRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleItemTitleJavaLangString = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.priceText
                        itemPriceText = item.priceText;
                    }
                    updateRegistration(2, itemPriceText);


                    if (itemPriceText != null) {
                        // read item.priceText.get()
                        itemPriceTextItemPricetextJavaLangString = itemPriceText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.picUrl
                        itemPicUrl = item.picUrl;
                    }
                    updateRegistration(3, itemPicUrl);


                    if (itemPicUrl != null) {
                        // read item.picUrl.get()
                        itemPicUrlItemPicurlJavaLangString = itemPicUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            app.viewmodel.ConcernProductViewModel.loadProductImg(this.productImage, itemPicUrlItemPicurlJavaLangString);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.container.setOnClickListener(itemClickHandlerAndViewView);
            this.selectCheckBox.setOnClickListener(itemConcernClickListener);
            this.removeButton.setOnClickListener(itemClickHandlerAndViewView);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleItemTitleJavaLangString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPriceTextItemPricetextJavaLangString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, itemConcernedBoolean);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickHandler implements android.view.View.OnClickListener{
        private app.viewmodel.ConcernProductViewModel item;
        public ItemClickHandler setItem(app.viewmodel.ConcernProductViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both the row and the remove button route here, and the clicked view is passed on
            // unchanged.
            this.item.onRootClick(arg0);
        }
    }
        /* flag mapping
            flag 0 (0x1L): item.concerned
            flag 1 (0x2L): item.title
            flag 2 (0x4L): item.priceText
            flag 3 (0x8L): item.picUrl
            flag 4 (0x10L): item
            flag 5 (0x20L): null
        flag mapping end*/
    public static MineProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MineProductItemBinding>inflate(inflater, com.tortevio.R.layout.item_mine_product, root, attachToRoot, bindingComponent);
    }
    public static MineProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineProductItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(com.tortevio.R.layout.item_mine_product, null, false), bindingComponent);
    }
    public static MineProductItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineProductItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with no tag fails the check and throws
        // RuntimeException rather than NullPointerException.
        if (!"layout/item_mine_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineProductItemBinding(bindingComponent, view);
    }
}
