/*
 * Binds a ProductCardViewModel to the item_product_recommend layout. Observable title and price
 * strings fill two text views, picUrl is passed to ProductCardViewModel.loadProductImage, and
 * clicks on the content area call openProductDetail. setViewModel and observable changes set bits
 * in dirtyFlags and request a rebind; executeBindings copies and clears the bits and refreshes
 * only the views whose mask matches. Bits 0x1, 0x2 and 0x4 mark changes on slots 0, 1 and 2, which
 * executeBindings registers to picUrl, title and price; 0x8 marks a new model and 0x10 a full
 * invalidation.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewmodel.ProductCardViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

public class ProductRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No views are looked up by id; all five come from binding tags at indexes 0 to 4.
     */
    private static final SparseIntArray viewIds = null;

    // views
    public final LinearLayout root;

    public final TextView titleText;

    public final TextView priceText;

    private final LinearLayout contentArea;

    public final SimpleDraweeView image;

    private ProductCardViewModel viewModel;

    // runtime
    private long dirtyFlags = -1L;
    private ClickHandler clickHandler;

    public ProductRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 5, includes, viewIds);

        this.root = (LinearLayout) bindings[0];
        // Unlike the other views, the root's tag is replaced with the product_tag string instead
        // of being cleared, so code that reads the root's tag gets that string.
        this.root.setTag(this.root.getResources().getString(R.string.product_tag));

        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);

        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);

        this.contentArea = (LinearLayout) bindings[1];
        this.contentArea.setTag(null);

        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so a full invalidation refreshes all four outputs.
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
            // Only id 18 is accepted; other ids return false.
            case 18:
                setViewModel((ProductCardViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ProductCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask too, so a new model rereads all three fields and rebuilds the
            // click listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public ProductCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to picUrl, slot 1 to title and slot 2 to price, so each handler
        // sets the bit that rereads the field in its slot, whatever the handler is named.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onDescChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets a bit; returning true asks the base class for a rebind, and any
            // other id is ignored.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding set new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPriceGet = null;
        app.viewmodel.ProductCardViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        app.databinding.ProductRecommendBinding.ClickHandler viewModelOpenProductDetail = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        // Example: setting price on the model raises 0x4, so only the 0x1c branch matches and only
        // priceText is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.picUrl
                    viewModelImageUrl = viewModel.picUrl;
                }
                // Passing null when there is no model drops the listener from whatever picUrl
                // field slot 0 held before.
                updateRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.picUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(2, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                // With a null model this block is skipped, so the listener below is set to null
                // and removed.
                if (viewModel != null) {
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // read viewModel::openProductDetail
                    viewModelOpenProductDetail = clickHandler.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.contentArea.setOnClickListener(viewModelOpenProductDetail);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model or its picUrl field is null.
            ProductCardViewModel.loadProductImage(this.image, viewModelImageUrlGet);
        }
    }

    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ProductCardViewModel viewModel;

        public ClickHandler setViewModel(ProductCardViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the result can clear the listener directly.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls openProductDetail on the model stored last.
            this.viewModel.openProductDetail(arg0);
        }
    }

    public static ProductRecommendBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductRecommendBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ProductRecommendBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.item_product_recommend, root, attachToRoot, bindingComponent);
    }

    public static ProductRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductRecommendBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Goes through bind, so the inflated view must carry the item_product_recommend layout
        // tag.
        return bind(inflater.inflate(R.layout.item_product_recommend, null, false), bindingComponent);
    }

    public static ProductRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductRecommendBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A view from another layout fails with a RuntimeException that includes the tag it found.
        if (!"layout/item_product_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductRecommendBinding(bindingComponent, view);
    }
}
