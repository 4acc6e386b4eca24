/*
 * Binds one BlockItemViewModel2 to a product row with an image, title and price text, and an
 * action view that shares the row's click handler. Observable changes and model swaps set bits in
 * mDirtyFlags. executeBindings takes the bits, re-reads and re-registers the selected observables
 * and writes the matching views. The bits are 0x1 title, 0x2 pic, 0x4 priceText, 0x8 the model and
 * 0x10 full invalidation. Clicks on either the row or the action view go through one reused
 * handler to the current model's onItemClick.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;
import app.viewmodel.BlockItemViewModel2;

public class ItemSubjectProductBlockBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.TextView actionView;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView priceView;
    public final android.widget.LinearLayout rootLayout;

    private BlockItemViewModel2 mViewModel;

    private long mDirtyFlags = -1L;

    public ItemSubjectProductBlockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 observable slots: 0 title, 1 pic, 2 priceText.
        super(bindingComponent, root, 3);

        // Array layout by binding number: 0 rootLayout, 1 image view, 2 title text, 3 priceView, 4
        // actionView.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionView = (android.widget.TextView) bindings[4];
        // Clears the binding tag mapBindings used to find each view; the root instead gets the
        // binding through setRootTag.
        this.actionView.setTag(null);

        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 replaces any pending bits and matches every mask in executeBindings
            // (0x19, 0x1a, 0x1c, 0x18).
            mDirtyFlags = 16L;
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
        switch(variableId) {
        // 56 is the id setViewModel passes to notifyPropertyChanged; any other id returns false.
        case 56:
            setViewModel((BlockItemViewModel2) variable);
        return true;
        }
        return false;
    }

    public void setViewModel(BlockItemViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every per-property mask, so a new or null model re-reads all three
            // observables and rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public BlockItemViewModel2 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: slot 0 is viewModel.title (0x1), slot 1 viewModel.pic
        // (0x2), slot 2 viewModel.priceText (0x4); true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> TitleObservableField, int fieldId) {
        // Only fieldId 0, the observable's whole-value change, marks the bit; other ids return
        // false.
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
    private boolean onChangeImageUrl(android.databinding.ObservableField<java.lang.String> ImageUrlObservableField, int fieldId) {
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
    private boolean onChangePrice(android.databinding.ObservableField<java.lang.String> PriceObservableField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelPriceGet = null;
        BlockItemViewModel2 viewModel = mViewModel;
        // Left null without a model, which makes both setOnClickListener calls below remove their
        // listeners.
        ItemSubjectProductBlockClickHandler viewModelOnItemClick = null;

        // 0x1f is all five bits; nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19: title changed, new model, or full invalidation. Example: only priceText fired,
            // dirtyFlags is 0x4, 0x4 & 0x19 is 0, so only the 0x1c blocks run.
            if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.title
                        viewModelTitle = viewModel != null ? viewModel.title : null;

                        updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The listener depends only on the model instance, so only 0x8 or 0x10 refresh it;
            // field changes leave it attached.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onItemClick
                            viewModelOnItemClick = (((mClickListener == null) ? (mClickListener = new ItemSubjectProductBlockClickHandler()) : mClickListener).withViewModel(viewModel));
                        }
            }
            // The local is named for an image URL but reads viewModel.pic; it is registered in
            // slot 1, whose changes set 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.pic
                        viewModelImageUrl = viewModel != null ? viewModel.pic : null;

                        updateRegistration(1, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    // read viewModel.pic.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // Reads viewModel.priceText into slot 2; its changes set 0x4 and reach priceView.
            if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.priceText
                        viewModelPrice = viewModel != null ? viewModel.priceText : null;

                        updateRegistration(2, viewModelPrice);
                if (viewModelPrice != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The root and the action view get the same handler, so a tap on either calls the
            // model's onItemClick once.
            this.rootLayout.setOnClickListener(viewModelOnItemClick);
            this.actionView.setOnClickListener(viewModelOnItemClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The image is loaded by the model class's static loadProductImage, which receives
            // null when there is no model or pic value.
            BlockItemViewModel2.loadProductImage(this.mboundView1, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
    }
    private ItemSubjectProductBlockClickHandler mClickListener;
    /**
     * Turns a model's onItemClick into a View.OnClickListener; the one instance kept in
     * mClickListener is retargeted whenever the model changes.
     */
    public static class ItemSubjectProductBlockClickHandler implements android.view.View.OnClickListener{
        private BlockItemViewModel2 value;
        public ItemSubjectProductBlockClickHandler withViewModel(BlockItemViewModel2 value) {
            this.value = value;
            // Yields null for a null model so that no listener is attached to call into it.
            return (value == null ? null : this);
        }
        @Override
        public void onClick(android.view.View view) {
            // value is set whenever this handler is attached, because executeBindings only calls
            // withViewModel with a non-null model.
            this.value.onItemClick(view);
        }
    }
    public static ItemSubjectProductBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubjectProductBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for
        // R.layout.item_subject_product_block.
        return (ItemSubjectProductBlockBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_subject_product_block, root, attachToRoot, bindingComponent);
    }

    public static ItemSubjectProductBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubjectProductBlockBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_subject_product_block, null, false), bindingComponent);
    }

    public static ItemSubjectProductBlockBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubjectProductBlockBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_subject_product_block_0" is accepted; anything else
        // throws RuntimeException.
        if (!"layout/item_subject_product_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubjectProductBlockBinding(bindingComponent, view);
    }
}
