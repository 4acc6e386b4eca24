/*
 * Keeps one coupon-row layout in step with a CouponSelectViewModel exposing seven observable
 * fields: five strings shown as text, a text color and a check-mark visibility. Each field owns
 * one observable slot and one dirty bit from 0x1 to 0x40; replacing the view model sets 0x80 and a
 * full refresh sets 0x100. onFieldChange sets the matching bit under the lock, and executeBindings
 * later snapshots and clears the mask, re-registering and reading only fields whose own bit or one
 * of the two shared bits is set, then pushing each value to its views. The factories all end in
 * the constructor, whose invalidateAll makes the first pass bind everything.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortevio.R;

import app.viewmodel.CouponSelectViewModel;

/**
 * Binds one row of the coupon selection list (item_select_coupon) to a CouponSelectViewModel.
 * textColor tints the head and the selection text; checkVisibility shows the check mark.
 */
public class ItemSelectCouponBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is given no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ImageView checkIcon;
    private final TextView headText;
    private final TextView periodText;
    private final LinearLayout rootLayout;
    private final TextView scopeText;
    private final TextView selectText;
    private final TextView thresholdText;
    // variables
    private CouponSelectViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1;

    public ItemSelectCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, 0 to 6, one per view-model field in the order onFieldChange
        // lists them; mapBindings also collects seven views.
        super(bindingComponent, root, 7);
        // Bound views in index order: 0 root, 1 head, 2 threshold, 3 scope, 4 period, 5 selection
        // text, 6 check icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[6];
        this.checkIcon.setTag(null);
        this.headText = (TextView) bindings[1];
        this.headText.setTag(null);
        this.periodText = (TextView) bindings[4];
        this.periodText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scopeText = (TextView) bindings[3];
        this.scopeText.setTag(null);
        this.selectText = (TextView) bindings[5];
        this.selectText.setTag(null);
        this.thresholdText = (TextView) bindings[2];
        this.thresholdText.setTag(null);
        // invalidateAll then replaces the initial -1 with just bit 0x100.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is in every branch mask from 0x181 to 0x1c0, so this one bit forces every
            // field to be re-read and every view to be set.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, such as the constructor's 0x100 before the first pass, mean a rebind
            // is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted; other ids return false and leave the view model unchanged.
        switch(variableId) {
            case 11 :
                setViewModel((CouponSelectViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(CouponSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is also in every branch mask, so a new view model, or null, refreshes all
            // seven fields at once.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear that variable 11 changed before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public CouponSelectViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 match the updateRegistration calls in executeBindings: head, threshold,
        // scope, period, selectText, textColor, checkVisibility; an unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHead((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelThreshold((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelScope((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPeriod((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTextColor((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHead(ObservableField<String> viewModelHead, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value notice ObservableField sends on set; each handler
            // below treats it the same way and only the bit differs, from 0x1 here up to 0x40 for
            // checkVisibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThreshold(ObservableField<String> viewModelThreshold, int fieldId) {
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
    private boolean onChangeViewModelScope(ObservableField<String> viewModelScope, int fieldId) {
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
    private boolean onChangeViewModelPeriod(ObservableField<String> viewModelPeriod, int fieldId) {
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
    private boolean onChangeViewModelSelectText(ObservableField<String> viewModelSelectText, int fieldId) {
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
    private boolean onChangeViewModelTextColor(ObservableField<Integer> viewModelTextColor, int fieldId) {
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
    private boolean onChangeViewModelCheckVisibility(ObservableField<Integer> viewModelCheckVisibility, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step keeps a change that lands mid-pass as a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelHead = null;
        String viewModelHeadGet = null;
        ObservableField<String> viewModelThreshold = null;
        String viewModelThresholdGet = null;
        ObservableField<String> viewModelScope = null;
        String viewModelScopeGet = null;
        ObservableField<String> viewModelPeriod = null;
        String viewModelPeriodGet = null;
        ObservableField<String> viewModelSelectText = null;
        String viewModelSelectTextGet = null;
        ObservableField<Integer> viewModelTextColor = null;
        // Primitive defaults: if the view model or its field is null, the text color and the
        // visibility stay 0.
        int viewModelTextColorGet = 0;
        ObservableField<Integer> viewModelCheckVisibility = null;
        int viewModelCheckVisibilityGet = 0;
        CouponSelectViewModel viewModel = mViewModel;

        // 0x1ff is the union of all nine bits; with none set nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 and 0x100; a head change leaves dirty
            // 0x1, so 0x1 & 0x181 = 0x1 enters this branch while 0x1 & 0x182 = 0 skips threshold.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.head
                        viewModelHead = viewModel.head;
                    }
                    // Re-pointing slot 0 at the current field moves the observer off a replaced
                    // view model's field; with a null view model the slot gets null and headText
                    // is given null text.
                    updateRegistration(0, viewModelHead);


                    if (viewModelHead != null) {
                        // read viewModel.head.get()
                        viewModelHeadGet = viewModelHead.get();
                    }
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.threshold
                        viewModelThreshold = viewModel.threshold;
                    }
                    updateRegistration(1, viewModelThreshold);


                    if (viewModelThreshold != null) {
                        // read viewModel.threshold.get()
                        viewModelThresholdGet = viewModelThreshold.get();
                    }
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scope
                        viewModelScope = viewModel.scope;
                    }
                    updateRegistration(2, viewModelScope);


                    if (viewModelScope != null) {
                        // read viewModel.scope.get()
                        viewModelScopeGet = viewModelScope.get();
                    }
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.period
                        viewModelPeriod = viewModel.period;
                    }
                    updateRegistration(3, viewModelPeriod);


                    if (viewModelPeriod != null) {
                        // read viewModel.period.get()
                        viewModelPeriodGet = viewModelPeriod.get();
                    }
            }

            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectText
                        viewModelSelectText = viewModel.selectText;
                    }
                    updateRegistration(4, viewModelSelectText);


                    if (viewModelSelectText != null) {
                        // read viewModel.selectText.get()
                        viewModelSelectTextGet = viewModelSelectText.get();
                    }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    // Slot 5 observes the one color shared by two text views.
                    updateRegistration(5, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = DynamicUtil.safeUnbox(viewModelTextColor.get());
                    }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkVisibility
                        viewModelCheckVisibility = viewModel.checkVisibility;
                    }
                    updateRegistration(6, viewModelCheckVisibility);


                    if (viewModelCheckVisibility != null) {
                        // read viewModel.checkVisibility.get()
                        viewModelCheckVisibilityGet = DynamicUtil.safeUnbox(viewModelCheckVisibility.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.headText, viewModelHeadGet);
        }
        // Writes use the same masks as the reads, so a view is only set in a pass where its value
        // was just read; the others keep what they show.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.thresholdText, viewModelThresholdGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.scopeText, viewModelScopeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.periodText, viewModelPeriodGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.selectText, viewModelSelectTextGet);
        }
        // A textColor change alone leaves dirty 0x20; 0x20 & 0x1a0 = 0x20 recolors headText and
        // selectText together, while every other write mask gives 0.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            this.headText.setTextColor(viewModelTextColorGet);
            this.selectText.setTextColor(viewModelTextColorGet);
        }
        // The int read from checkVisibility goes straight to setVisibility, so the field is
        // expected to hold a View visibility constant.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.checkIcon.setVisibility(viewModelCheckVisibilityGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.head
        flag 1 (0x2L): viewModel.threshold
        flag 2 (0x4L): viewModel.scope
        flag 3 (0x8L): viewModel.period
        flag 4 (0x10L): viewModel.selectText
        flag 5 (0x20L): viewModel.textColor
        flag 6 (0x40L): viewModel.checkVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end

    public static ItemSelectCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one; those taking a parent
        // let DataBindingUtil inflate item_select_coupon and create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSelectCouponBinding>inflate(inflater, R.layout.item_select_coupon, root, attachToRoot, bindingComponent);
    }

    public static ItemSelectCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_select_coupon, null, false), bindingComponent);
    }

    public static ItemSelectCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged "layout/item_select_coupon_0" is accepted; any other view throws.
     */
    public static ItemSelectCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check runs before construction, so a view other than this layout's root fails before
        // mapBindings runs.
        if (!"layout/item_select_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectCouponBinding(bindingComponent, view);
    }
}
