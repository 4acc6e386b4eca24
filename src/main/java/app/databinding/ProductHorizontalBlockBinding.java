/*
 * Binds a BlockItemViewModel to the item_product_horizonbal_block_view_model layout. Three
 * observable string fields feed two text views and an image, and a click listener that calls
 * openItem is set on a button and on the content area. Observable changes and setViewModel set
 * bits in dirtyFlags and request a rebind; executeBindings then copies and clears the bits and
 * refreshes only the views whose mask matches. Bits 0x1, 0x2 and 0x4 mark changes on observable
 * slots 0, 1 and 2, which executeBindings registers to priceText, picUrl and titleText; 0x8 marks
 * a new view model and 0x10 a full invalidation.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageBindingAdapter;
import app.viewmodel.BlockItemViewModel;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

public class ProductHorizontalBlockBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewIds;

    static {
        // Views found by id get fixed indexes 5 and 6 in the mapped array; tagged views take
        // indexes 0 to 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.getVerificationCodeArea, 5);
        viewIds.put(R.id.productDesc, 6);
    }

    // views
    public final MaterialRippleLayout rippleLayout;

    private final Button verifyCodeButton;

    private final TextView titleText;

    private final TextView descText;

    public final LinearLayout root;

    public final SimpleDraweeView image;

    public final LinearLayout contentArea;

    private BlockItemViewModel viewModel;

    // runtime
    private long dirtyFlags = -1L;
    private ClickHandler clickHandler;

    public ProductHorizontalBlockBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 7, includes, viewIds);

        // Index 5 is the view with id getVerificationCodeArea and index 6 the view with id
        // productDesc. These two keep their tags, while the tagged views below have their binding
        // tags cleared.
        this.rippleLayout = (MaterialRippleLayout) bindings[5];
        
        this.verifyCodeButton = (Button) bindings[2];
        this.verifyCodeButton.setTag(null);
        
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        
        this.root = (LinearLayout) bindings[6];
        
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        
        this.contentArea = (LinearLayout) bindings[0];
        this.contentArea.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is set alone, and every mask in executeBindings includes it, so a full
            // invalidation refreshes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                setViewModel((BlockItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(BlockItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is also in every mask, so a new model rereads each field and registers each slot
            // again.
            dirtyFlags |= 0x8L;
        }
        // Listeners observing this binding are told that id 44 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public BlockItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to priceText and slot 2 to titleText, so the handler called for
        // each slot sets the bit that rereads the field in that slot, whatever the handler is
        // named.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDescChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, which ObservableField reports when its value is set, marks the bit.
            // Returning true asks the base class for a rebind; any other id is ignored.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceChanged(ObservableField<String> viewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<String> viewModelDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPriceTextGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        app.viewmodel.BlockItemViewModel viewModel = this.viewModel;
        app.databinding.ProductHorizontalBlockBinding.ClickHandler viewModelOpenItem = null;
        android.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // Example: setting priceText raises 0x1, so only the 0x19 branch runs and only descText is
        // rewritten; a new model (0x8) matches all four branches.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.priceText
                            viewModelPriceText = viewModel.priceText;
                        }
                        // When there is no model, registering null drops the listener on whatever
                        // observable slot 0 held before, so changes on the old model stop
                        // arriving.
                        updateRegistration(0, viewModelPriceText);


                        if (viewModelPriceText != null) {
                            // read viewModel.priceText.get()
                            viewModelPriceTextGet = viewModelPriceText.get();
                        }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // One ClickHandler is reused for each binding. When the model is null
                            // this block is skipped and viewModelOpenItem stays null, which
                            // removes both click listeners below.
                            if (clickHandler == null) {
                                clickHandler = new ClickHandler();
                            }
                            // read viewModel::openItem
                            viewModelOpenItem = clickHandler.setViewModel(viewModel);
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.picUrl
                            viewModelImageUrl = viewModel.picUrl;
                        }
                        updateRegistration(1, viewModelImageUrl);


                        if (viewModelImageUrl != null) {
                            // read viewModel.picUrl.get()
                            viewModelImageUrlGet = viewModelImageUrl.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitle = viewModel.titleText;
                        }
                        updateRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.titleText.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The button and the content area share one handler, so a click on either calls
            // openItem on the current model.
            this.verifyCodeButton.setOnClickListener(viewModelOpenItem);
            this.contentArea.setOnClickListener(viewModelOpenItem);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // descText shows the priceText value read through slot 0.
            TextViewBindingAdapter.setText(this.descText, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the model or its picUrl field is null.
            ImageBindingAdapter.loadImage(this.image, viewModelImageUrlGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private BlockItemViewModel viewModel;
        public ClickHandler setViewModel(BlockItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the result go straight to setOnClickListener to
            // clear the listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model stored by the last setViewModel call, so clicks follow the current
            // model.
            this.viewModel.openItem(arg0);
        }
    }
    public static ProductHorizontalBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductHorizontalBlockBinding inflate(LayoutInflater inflater,
        DataBindingComponent component) {
        // Inflating without a parent passes the view to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.item_product_horizonbal_block_view_model, null, false), component);
    }

    public static ProductHorizontalBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductHorizontalBlockBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ProductHorizontalBlockBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_product_horizonbal_block_view_model,
            root, attachToRoot, component);
    }

    public static ProductHorizontalBlockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductHorizontalBlockBinding bind(View view, DataBindingComponent component) {
        // A view from another layout fails this check with a RuntimeException that names the tag
        // it found.
        if (!"layout/item_product_horizonbal_block_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductHorizontalBlockBinding(component, view);
    }
}
