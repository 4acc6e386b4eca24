/*
 * Binds a BannerItemViewModel to the item_product_img layout. An observable URL string is loaded
 * into a SimpleDraweeView, an observable width is passed to PicturePagerViewModel.setLayoutHeight
 * for that same image, and clicks call openUrl on the model. Observable changes and setViewModel
 * raise dirty bits and request a rebind, and executeBindings copies the bits and updates only the
 * parts whose mask matches. executeBindings registers slot 0 to the text field and slot 1 to
 * imageWidth.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.image.ImageBindingAdapter;
import app.viewmodel.BannerItemViewModel;
import app.viewmodel.PicturePagerViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

/**
 * Binds a BannerItemViewModel to item_product_img. Bits: 0x1 for a text (image url) change (slot 0), 0x2
 * for an imageWidth change (slot 1), 0x4 for a new view model, 0x8 for invalidateAll.
 */
public class ProductImgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id lookup, both views are found through their binding tags: root at index 0 and
     * image at index 1.
     */
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout root;
    private final SimpleDraweeView image;

    private BannerItemViewModel viewModel;

    // runtime
    private long dirtyFlags = -1L;
    private ClickHandler clickHandler;

    public ProductImgBinding(DataBindingComponent bindingComponent, View root) {
        // 2 matches the two observable slots that onFieldChange handles.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 2, includes, viewIds);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a full invalidation rereads both
            // fields and sets the click listener again.
            dirtyFlags = 0x8L;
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
            // Only id 45 is accepted; other ids return false.
            case 45:
                setViewModel((BannerItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(BannerItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that id 45 changed before the rebind is scheduled.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public BannerItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on slot 0 holding an ObservableField and slot 1 an ObservableInt, as
        // executeBindings registers them.
        switch (localFieldId) {
            case 0:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onImageSizeChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> viewModelImageUrl, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets a bit; returning true asks the base class for a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onImageSizeChanged(ObservableInt viewModelImageSize, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during binding land
        // in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelImageWidthGet = 0;
        app.viewmodel.BannerItemViewModel viewModel = this.viewModel;
        app.databinding.ProductImgBinding.ClickHandler viewModelOpenUrlJavaLangObject = null;
        android.databinding.ObservableInt viewModelImageWidth = null;
        java.lang.String viewModelTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc = 0x8 | 0x4: the click handler changes only with a new model or a full
            // invalidation, not when a field changes.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // read viewModel::openUrl
                    viewModelOpenUrlJavaLangObject = clickHandler.setViewModel(viewModel);
                }
            }
            // 0xd = 0x8 | 0x4 | 0x1: text is reread on invalidate, on a new model, or on a
            // slot-0 change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Registering null when there is no model drops the listener on the previous text
                // field.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2: the width is reread on an invalidation, a new model or a
            // slot-1 change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageWidth
                    viewModelImageWidth = viewModel.imageWidth;
                }
                updateRegistration(1, viewModelImageWidth);


                if (viewModelImageWidth != null) {
                    // read viewModel.imageWidth.get()
                    viewModelImageWidthGet = viewModelImageWidth.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives 0 when the model or its imageWidth field is null.
            PicturePagerViewModel.setLayoutHeight(this.image, viewModelImageWidthGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageBindingAdapter.loadImage(this.image, viewModelTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When there is no model this value is null, which removes the click listener.
            this.image.setOnClickListener(viewModelOpenUrlJavaLangObject);
        }
    }

    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private BannerItemViewModel viewModel;

        public ClickHandler setViewModel(BannerItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Null for a null model, so the result can go straight to setOnClickListener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls openUrl on whichever model was stored last.
            this.viewModel.openUrl(arg0);
        }
    }

    public static ProductImgBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductImgBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ProductImgBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.item_product_img, root, attachToRoot, bindingComponent);
    }

    public static ProductImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductImgBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Goes through bind, so the inflated view must carry the item_product_img layout tag.
        return bind(inflater.inflate(R.layout.item_product_img, null, false), bindingComponent);
    }

    public static ProductImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductImgBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for a view inflated from another layout.
        if (!"layout/item_product_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductImgBinding(bindingComponent, view);
    }
}
