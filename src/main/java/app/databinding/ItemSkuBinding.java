/*
 * Binds one SkuItemViewModel to a row layout with a single TextView, copying the model's
 * observable name, background, text color and enabled flag onto that TextView. Changes arrive
 * through onFieldChange or setViewModel. Each of these sets a bit in mDirtyFlags and lets the base
 * class schedule a rebind. executeBindings then takes the flags and clears them under the lock,
 * and it touches only the view properties whose bits are set. The bits are 0x1 name, 0x2
 * background, 0x4 textColor, 0x8 enabled, 0x10 the model itself and 0x20 full invalidation, and
 * every mask below is a union of these.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;
import app.refundmodel.SkuItemViewModel;

public class ItemSkuBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts and no views looked up by id alone, so mapBindings finds both views only
     * through their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView titleView;

    private SkuItemViewModel mViewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs; it is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemSkuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching the local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);

        // Collects the 2 tagged views into an array indexed by binding number: index 0 is the root
        // LinearLayout and index 1 is the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; the root instead gets a reference to
        // the binding through setRootTag below.
        this.mboundView0.setTag(null);

        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even before a model is set,
        // giving them null text and background, color 0 and disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone passes every mask in executeBindings (0x31,
            // 0x32, 0x34, 0x38), so all four properties are rebound.
            mDirtyFlags = 32L;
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
        // 46 is the id that setViewModel announces through notifyPropertyChanged; any other id
        // returns false, and a value of another type fails the cast.
        case 46:
            setViewModel((SkuItemViewModel) variable);
        return true;
        }
        return false;
    }

    public void setViewModel(SkuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-property mask, so a new model, or null, makes all four
            // observables be re-read and re-registered against the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public SkuItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 name, 1
        // background, 2 textColor, 3 enabled. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBackground((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeTextColor((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> TitleObservableField, int fieldId) {
        // Only fieldId 0, the observable's whole-value change, sets the bit; any other id returns
        // false and schedules nothing.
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
    private boolean onChangeBackground(android.databinding.ObservableField<android.graphics.drawable.Drawable> BackgroundObservableField, int fieldId) {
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
    private boolean onChangeTextColor(android.databinding.ObservableInt TextColorObservableInt, int fieldId) {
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
    private boolean onChangeEnabled(android.databinding.ObservableBoolean EnabledObservableBoolean, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a change that lands while the views
        // are being written sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableInt viewModelTextColor = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        java.lang.String viewModelNameGet = null;
        int viewModelTextColorGet = 0;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        SkuItemViewModel viewModel = mViewModel;
        boolean viewModelEnabledGet = false;

        // 0x3f covers all six bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only textColor fired, so dirtyFlags is 0x4; 0x4 & 0x31 is 0, so the name is
            // neither re-read nor re-registered, and only the 0x34 blocks run.
            if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.name
                        viewModelName = viewModel != null ? viewModel.name : null;

                        // Puts this observable in slot 0, replacing what the slot held, so its
                        // later changes reach onChangeTitle; with no model the slot watches
                        // nothing.
                        updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.background
                        viewModelBackground = viewModel != null ? viewModel.background : null;

                        updateRegistration(1, viewModelBackground);
                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel != null ? viewModel.textColor : null;

                        updateRegistration(2, viewModelTextColor);
                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorGet = viewModelTextColor.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel != null ? viewModel.enabled : null;

                        updateRegistration(3, viewModelEnabled);
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
        }
        // Each write uses the same mask as the read that filled its local, so a property is only
        // set in a pass that actually fetched its value.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.titleView.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.titleView.setTextColor(viewModelTextColorGet);
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ItemSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSkuBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_sku, root, attachToRoot, bindingComponent);
    }

    public static ItemSkuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkuBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.item_sku, null, false), bindingComponent);
    }

    public static ItemSkuBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_sku_0"; any other view, including an untagged
        // one, throws before any cast.
        if (!"layout/item_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSkuBinding(bindingComponent, view);
    }
}
