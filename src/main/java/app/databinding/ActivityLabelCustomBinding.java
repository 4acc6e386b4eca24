/*
 * Ties the views of the activity_label_custom layout to a LabelCustomViewModel through the Android
 * data binding base class. The constructor maps twenty views and calls invalidateAll, which marks
 * everything dirty and asks for a rebind. After that, setViewModel and changes to the model's
 * three observable visibility fields set bits in mDirtyFlags. executeBindings later takes and
 * clears those bits and refreshes only the views that depend on them. Three reusable click
 * listener classes hold the current model and forward taps to its save, filter and cancel
 * handlers.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;

import app.viewmodel.LabelCustomViewModel;

public class ActivityLabelCustomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 through 19 of the bindings array, so mapBindings can place views
     * that have an id but no binding expression; slots 1 to 8 are the tagged views that take
     * expressions, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cropImageLayout, 9);
        sViewsWithIds.put(R.id.layoutTitle, 10);
        sViewsWithIds.put(R.id.imgClose, 11);
        sViewsWithIds.put(R.id.imgSave, 12);
        sViewsWithIds.put(R.id.layoutFilter, 13);
        sViewsWithIds.put(R.id.imgFilter1, 14);
        sViewsWithIds.put(R.id.txtFilter1, 15);
        sViewsWithIds.put(R.id.imgFilter2, 16);
        sViewsWithIds.put(R.id.txtFilter2, 17);
        sViewsWithIds.put(R.id.imgFilter3, 18);
        sViewsWithIds.put(R.id.txtFilter3, 19);
    }

    public final com.tortevio.base.ui.widget.cropimage.CropImageLayout cropImageLayout;
    public final android.widget.ImageView imgClose;
    public final com.makeramen.roundedimageview.RoundedImageView imgFilter1;
    public final com.makeramen.roundedimageview.RoundedImageView imgFilter2;
    public final com.makeramen.roundedimageview.RoundedImageView imgFilter3;
    public final android.widget.ImageView imgSave;
    public final android.widget.ImageView imgSelect1;
    public final android.widget.ImageView imgSelect2;
    public final android.widget.ImageView imgSelect3;
    public final com.balysv.materialripple.MaterialRippleLayout rippleThird;
    public final android.widget.LinearLayout layoutFilter;
    public final android.widget.RelativeLayout layoutAction2a;
    public final android.widget.RelativeLayout layoutAction2b;
    public final android.widget.RelativeLayout layoutAction2c;
    public final com.balysv.materialripple.MaterialRippleLayout rippleFirst;
    public final android.widget.RelativeLayout layoutTitle;
    public final android.widget.TextView txtFilter1;
    public final android.widget.TextView txtFilter2;
    public final android.widget.TextView txtFilter3;
    private final android.widget.RelativeLayout root;
    // variables
    private LabelCustomViewModel viewModel;
    // listeners
    private FirstActionListener firstListener;
    private SecondActionListener secondListener;
    private ThirdActionListener thirdListener;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public ActivityLabelCustomBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used by updateRegistration: slot 0 watches
        // filter3Visibility, slot 1 filter1Visibility and slot 2 filter2Visibility.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.cropImageLayout = (com.tortevio.base.ui.widget.cropimage.CropImageLayout) bindings[9];
        this.imgClose = (android.widget.ImageView) bindings[11];
        this.imgFilter1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[14];
        this.imgFilter2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[16];
        this.imgFilter3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[18];
        this.imgSave = (android.widget.ImageView) bindings[12];
        this.imgSelect1 = (android.widget.ImageView) bindings[4];
        // Clears the tag mapBindings used to find this view; each bound view below, and the root,
        // gets the same treatment.
        this.imgSelect1.setTag(null);
        this.imgSelect2 = (android.widget.ImageView) bindings[6];
        this.imgSelect2.setTag(null);
        this.imgSelect3 = (android.widget.ImageView) bindings[8];
        this.imgSelect3.setTag(null);
        this.rippleThird = (com.balysv.materialripple.MaterialRippleLayout) bindings[1];
        this.rippleThird.setTag(null);
        this.layoutFilter = (android.widget.LinearLayout) bindings[13];
        this.layoutAction2a = (android.widget.RelativeLayout) bindings[3];
        this.layoutAction2a.setTag(null);
        this.layoutAction2b = (android.widget.RelativeLayout) bindings[5];
        this.layoutAction2b.setTag(null);
        this.layoutAction2c = (android.widget.RelativeLayout) bindings[7];
        this.layoutAction2c.setTag(null);
        this.rippleFirst = (com.balysv.materialripple.MaterialRippleLayout) bindings[2];
        this.rippleFirst.setTag(null);
        this.layoutTitle = (android.widget.RelativeLayout) bindings[10];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.txtFilter1 = (android.widget.TextView) bindings[15];
        this.txtFilter2 = (android.widget.TextView) bindings[17];
        this.txtFilter3 = (android.widget.TextView) bindings[19];
        // Stores this binding on the root view so a later binding lookup on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, so the listeners and visibilities are applied even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x10 is enough, because each mask in executeBindings (0x18, 0x19,
                // 0x1a, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including one set by an observable change that has not yet been
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 (the model) is handled; any other id leaves the binding untouched and returns
        // false.
        switch(variableId) {
            // variable id of viewModel
            case 24 :
                setViewModel((LabelCustomViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which every mask in executeBindings includes, so the listeners and all three
     * visibilities are reread; a null model is accepted, and the rebind then clears the click
     * listeners and makes all three marks visible.
     */
    public void setViewModel(LabelCustomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public LabelCustomViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onStateOneChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onStateTwoChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onStateThreeChanged((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with filter3Visibility in executeBindings, so this sets bit 0x1, which
     * only the 0x19 mask for imgSelect3 tests; fieldId 0 means the field's value as a whole
     * changed, and other ids are ignored.
     */
    private boolean onStateOneChanged(ObservableField<java.lang.Integer> viewModelFilter3Visibility, int fieldId) {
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
    /**
     * Slot 1 carries filter1Visibility, so this sets bit 0x2, which is read through the 0x1a mask
     * that drives imgSelect1.
     */
    private boolean onStateTwoChanged(ObservableField<java.lang.Integer> viewModelFilter1Visibility, int fieldId) {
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
    /**
     * Slot 2 carries filter2Visibility, so this sets bit 0x4, which is read through the 0x1c mask
     * that drives imgSelect2.
     */
    private boolean onStateThreeChanged(ObservableField<java.lang.Integer> viewModelFilter2Visibility, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangIntegerViewModelFilter3VisibilityViewVISIBLEViewGONE = 0;
        int javaLangIntegerViewModelFilter1VisibilityViewVISIBLEViewGONE = 0;
        LabelCustomViewModel viewModel = this.viewModel;
        int javaLangIntegerViewModelFilter2VisibilityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelFilter1Visibility = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelFilter3Visibility = null;
        java.lang.Integer viewModelFilter1VisibilityGet = null;
        java.lang.Integer viewModelFilter2VisibilityGet = null;
        java.lang.Integer viewModelFilter3VisibilityGet = null;
        ThirdActionListener viewModelOnCancelClickAndroidViewViewAppViewmodelLabelCustomViewModelThirdActionListener = null;
        FirstActionListener viewModelOnSaveClickAndroidViewViewAppViewmodelLabelCustomViewModelFirstActionListener = null;
        SecondActionListener viewModelOnFilterSelectedAndroidViewViewAppViewmodelLabelCustomViewModelSecondActionListener = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelFilter2Visibility = null;

        // 0x1f covers every bit, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listeners depend only on the model reference, so they are reread only on a model
            // swap or full invalidation; each listener object is created once and reused, and its
            // setViewModel just switches the model it forwards to.
            if (((dirtyFlags & 0x18L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::onCancelClick
                        viewModelOnCancelClickAndroidViewViewAppViewmodelLabelCustomViewModelThirdActionListener = (((thirdListener == null) ? (thirdListener = new ThirdActionListener()) : thirdListener).setViewModel(viewModel));
                        // read viewModel::onFilterSelected
                        viewModelOnFilterSelectedAndroidViewViewAppViewmodelLabelCustomViewModelSecondActionListener = (((secondListener == null) ? (secondListener = new SecondActionListener()) : secondListener).setViewModel(viewModel));
                        // read viewModel::onSaveClick
                        viewModelOnSaveClickAndroidViewViewAppViewmodelLabelCustomViewModelFirstActionListener = (((firstListener == null) ? (firstListener = new FirstActionListener()) : firstListener).setViewModel(viewModel));
                    }


            }
            // 0x19 is filter3's own bit plus model swap and full invalidation.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.filter3Visibility
                        viewModelFilter3Visibility = viewModel.filter3Visibility;
                    }
                    // Moves slot 0's observation to the current field, or drops it when there is
                    // none, so later set calls on that field reach onStateOneChanged.
                    updateRegistration(0, viewModelFilter3Visibility);

                    // With no model or a null value the Integer stays null, and safeUnbox then
                    // yields 0, the value of View.VISIBLE.
                    if (viewModelFilter3Visibility != null) {
                        // read viewModel.filter3Visibility.get()
                        viewModelFilter3VisibilityGet = viewModelFilter3Visibility.get();
                    }


                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.filter3Visibility.get())
                    javaLangIntegerViewModelFilter3VisibilityViewVISIBLEViewGONE = DynamicUtil.safeUnbox(viewModelFilter3VisibilityGet);
            }
            // 0x1a is filter1's bit 0x2 plus 0x8 and 0x10.
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.filter1Visibility
                        viewModelFilter1Visibility = viewModel.filter1Visibility;
                    }
                    // Keeps slot 1 watching whichever filter1Visibility field the current model
                    // holds.
                    updateRegistration(1, viewModelFilter1Visibility);

                    if (viewModelFilter1Visibility != null) {
                        // read viewModel.filter1Visibility.get()
                        viewModelFilter1VisibilityGet = viewModelFilter1Visibility.get();
                    }


                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.filter1Visibility.get())
                    javaLangIntegerViewModelFilter1VisibilityViewVISIBLEViewGONE = DynamicUtil.safeUnbox(viewModelFilter1VisibilityGet);
            }
            // 0x1c is filter2's bit 0x4 plus 0x8 and 0x10.
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.filter2Visibility
                        viewModelFilter2Visibility = viewModel.filter2Visibility;
                    }
                    // Keeps slot 2 watching whichever filter2Visibility field the current model
                    // holds.
                    updateRegistration(2, viewModelFilter2Visibility);

                    if (viewModelFilter2Visibility != null) {
                        // read viewModel.filter2Visibility.get()
                        viewModelFilter2VisibilityGet = viewModelFilter2Visibility.get();
                    }


                    // read android.databinding.DynamicUtil.safeUnbox(viewModel.filter2Visibility.get())
                    javaLangIntegerViewModelFilter2VisibilityViewVISIBLEViewGONE = DynamicUtil.safeUnbox(viewModelFilter2VisibilityGet);
            }
        }
        // Views are written only for matching bits; for example, a filter1Visibility change leaves
        // dirtyFlags at 0x2, which matches 0x1a here but not 0x1c, 0x19 or 0x18, so only
        // imgSelect1 is touched.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.imgSelect1.setVisibility(javaLangIntegerViewModelFilter1VisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.imgSelect2.setVisibility(javaLangIntegerViewModelFilter2VisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.imgSelect3.setVisibility(javaLangIntegerViewModelFilter3VisibilityViewVISIBLEViewGONE);
        }
        // The three layoutAction2 views share one listener that calls onFilterSelected with the
        // tapped view, and that view is the only thing that tells the three apart.
        if ((dirtyFlags & 0x18L) != 0) {

            this.rippleThird.setOnClickListener(viewModelOnCancelClickAndroidViewViewAppViewmodelLabelCustomViewModelThirdActionListener);
            this.layoutAction2a.setOnClickListener(viewModelOnFilterSelectedAndroidViewViewAppViewmodelLabelCustomViewModelSecondActionListener);
            this.layoutAction2b.setOnClickListener(viewModelOnFilterSelectedAndroidViewViewAppViewmodelLabelCustomViewModelSecondActionListener);
            this.layoutAction2c.setOnClickListener(viewModelOnFilterSelectedAndroidViewViewAppViewmodelLabelCustomViewModelSecondActionListener);
            this.rippleFirst.setOnClickListener(viewModelOnSaveClickAndroidViewViewAppViewmodelLabelCustomViewModelFirstActionListener);
        }
    }
    // Listener Stub Implementations
    public static class FirstActionListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind that has a model.
         */
        private LabelCustomViewModel value;
        /**
         * Returns null for a null model so the caller installs no listener; otherwise returns
         * itself.
         */
        public FirstActionListener setViewModel(LabelCustomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setViewModel returns
            // null otherwise.
            this.value.onSaveClick(arg0); 
        }
    }
    public static class SecondActionListener implements android.view.View.OnClickListener{
        private LabelCustomViewModel value;
        /**
         * Same contract as the first listener: null in, null out, so no click handler is set
         * without a model.
         */
        public SecondActionListener setViewModel(LabelCustomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilterSelected(arg0); 
        }
    }
    public static class ThirdActionListener implements android.view.View.OnClickListener{
        private LabelCustomViewModel value;
        /**
         * Same contract again; the returned instance is what rippleThird receives.
         */
        public ThirdActionListener setViewModel(LabelCustomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    /**
     * The overloads taking a parent go through DataBindingUtil.inflate, which may attach to that
     * parent; the parentless ones inflate detached and then call bind.
     */
    public static ActivityLabelCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLabelCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLabelCustomBinding>inflate(inflater, com.tortevio.R.layout.activity_label_custom, root, attachToRoot, bindingComponent);
    }
    public static ActivityLabelCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLabelCustomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached
        // anywhere.
        return bind(inflater.inflate(com.tortevio.R.layout.activity_label_custom, null, false), bindingComponent);
    }
    public static ActivityLabelCustomBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLabelCustomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that lacks this layout's root tag with a RuntimeException before any view
        // casts run; a null view fails with NullPointerException at getTag.
        if (!"layout/activity_label_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLabelCustomBinding(bindingComponent, view);
    }
}
