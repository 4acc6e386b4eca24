/*
 * Binds one grid product item layout to an AlbumItemViewModel. The constructor pulls a root
 * LinearLayout, an image view and two text views out of the inflated layout. It fills them from
 * three ObservableField values on the model and attaches a click handler to the root. Changes are
 * recorded as bits in mDirtyFlags: each observed field sets its own bit through onFieldChange,
 * replacing the model sets 0x8, and invalidateAll sets 0x10. executeBindings then takes and clears
 * those bits and rewrites only the views whose mask overlaps them. Instances come from the static
 * inflate and bind factories, which all end in the constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

import app.image.ImageBindingAdapter;
import app.viewmodel.AlbumItemViewModel;

public class ItemGridProductBlockBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null, so mapBindings finds the four views by their binding tags
     * rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = null;
    }

    public final LinearLayout root;
    private final SimpleDraweeView image;
    private final TextView nameText;
    private final TextView titleText;
    private AlbumItemViewModel viewModel;
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass runs. Bits: 0x1 priceText, 0x2 picUrl, 0x4 titleText, 0x8 viewModel, 0x10
     * full refresh; every read and write is under synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * Created on the first pass that has a non-null model and reused afterwards, so a rebind
     * retargets the same listener instead of allocating a new one.
     */
    private ClickHandler clickHandler;

    public ItemGridProductBlockBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots; updateRegistration uses slots 0, 1 and 2.
        super(bindingComponent, root, 3);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        // Clears the binding tag once the view has been located, so only the root keeps a tag set
        // by this class.
        this.image.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // invalidate flag to trigger bindings execution for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 0x10 overlaps every mask tested in executeBindings (0x1f,
            // 0x19, 0x18, 0x1a, 0x1c), so the next pass rewrites every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment any bit is set until executeBindings swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 44 is the id under which this layout accepts its view model; any other id leaves the
            // binding unchanged and returns false.
            case 44:
                setViewModel((AlbumItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AlbumItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18. The next pass therefore re-reads
            // all three fields from the new model and rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public AlbumItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is viewModel.priceText, 1 is
        // viewModel.picUrl, 2 is viewModel.titleText.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onImageChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> priceText, int fieldId) {
        // Only id 0, the id ObservableField uses for a whole-value change, marks the slot dirty;
        // any other id returns false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onImageChanged(ObservableField<String> picUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> titleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitleText = null;
        AlbumItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelPicUrlGet = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelPriceTextGet = null;
        ObservableField<String> viewModelPicUrl = null;
        ClickHandler viewModelOpenItemAppDatabindingClickHandlerJavaLangObject = null;
        ObservableField<String> viewModelPriceText = null;

        // 0x1f is the union of all five bits; with none set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the priceText bit, the model bit or the full-refresh bit. Example: after
            // setViewModel the flags are 0x8, 0x8 & 0x19 = 0x8, so priceText is read from the new
            // model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    // Moves slot 0's listener onto the current model's field, so changes on a
                    // replaced model's field no longer reach this binding; a null field only
                    // unregisters.
                    updateRegistration(0, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
            // Only a new model or a full refresh affects the listener. With a null model this
            // block is skipped, the listener stays null, and the root's click listener is cleared
            // below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {



                    // read clickHandler == null
                    boolean clickHandlerJavaLangObjectNull = (clickHandler) == (null);
                    if (clickHandlerJavaLangObjectNull) {

                            clickHandler = new ClickHandler();
                    }

                    // The handler returns itself because viewModel is non-null here. For example,
                    // after binding model A, a root click calls A.openItem.
                    viewModelOpenItemAppDatabindingClickHandlerJavaLangObject = clickHandler.setViewModel((viewModel));
            }
            // 0x1a combines the picUrl bit with the model and refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.picUrl
                        viewModelPicUrl = viewModel.picUrl;
                    }
                    updateRegistration(1, viewModelPicUrl);


                    if (viewModelPicUrl != null) {
                        // read viewModel.picUrl.get()
                        viewModelPicUrlGet = viewModelPicUrl.get();
                    }
            }
            // 0x1c combines the titleText bit with the model and refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateRegistration(2, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is touched only when its source may have changed. With a null model each write receives
        // null.
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageBindingAdapter.loadFixSizeImage(this.image, viewModelPicUrlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelTitleTextGet);
        }
        // The priceText value is what appears in the titleText view.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs on a new model or full refresh; a null value removes any earlier listener.
            this.root.setOnClickListener(viewModelOpenItemAppDatabindingClickHandlerJavaLangObject);
        }
    }

    public static ItemGridProductBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGridProductBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, optionally
        // attaching it to root.
        return (ItemGridProductBlockBinding) DataBindingUtil.<ItemGridProductBlockBinding>inflate(inflater, R.layout.item_grid_product_block_view_model,
                root, attachToRoot, bindingComponent);
    }

    public static ItemGridProductBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGridProductBlockBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind for its tag check.
        return bind(inflater.inflate(R.layout.item_grid_product_block_view_model, null, false), bindingComponent);
    }

    public static ItemGridProductBlockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGridProductBlockBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout; a view from any other layout is rejected here,
        // before the constructor casts its children.
        if (!"layout/item_grid_product_block_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridProductBlockBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.priceText
        flag 1 (0x2L): viewModel.picUrl
        flag 2 (0x4L): viewModel.titleText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public static class ClickHandler implements View.OnClickListener {
        private AlbumItemViewModel viewModel;

        /**
         * Returning null for a null model gives executeBindings a null listener to set.
         */
        public ClickHandler setViewModel(AlbumItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Forwards the clicked view to the model's openItem.
            this.viewModel.openItem(v);

        }
    }
}
