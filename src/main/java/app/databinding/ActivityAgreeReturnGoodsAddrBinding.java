/*
 * Keeps three views of the return-address screen in step with the presenter through a bit set of
 * dirty flags. Setting the presenter or changing one of its three observables sets a bit and
 * requests a rebind. executeBindings then reads each value whose mask matches and pushes it to its
 * view. Slots 0 to 2 hold registrations on logistics, enabled and buttonColor, so their changes
 * come back through onFieldChange. Typed text flows the other way through the inverse listener,
 * which is attached along with the presenter's textWatcher each time a presenter is set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tortevio.R;

import app.merchant.ui.ReturnAddressViewModel;

/**
 * Binds activity_agree_return_goods_addr to a ReturnAddressViewModel. The address input writes
 * back into logistics; the submit button follows enabled and buttonColor. Its click goes to
 * the activity's onClickSumitReturnGoodsAddr, declared in the layout.
 */
public class ActivityAgreeReturnGoodsAddrBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no includes, and every bound view is located by its binding
     * tag, which the constructor then clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final EditText logisticsInput;
    /**
     * Bound only so that its binding tag can be cleared; no binding writes to it.
     */
    private final LinearLayout rootLayout;
    public final Button submitButton;
    // variables
    private ReturnAddressViewModel mPresenter;
    // values
    private TextViewBindingAdapter.AfterTextChanged mPresenterTextWatcher;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener logisticsInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is attached. With no presenter, or a presenter
        // whose logistics field is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Writes the text typed into logisticsInput back into presenter.logistics.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(logisticsInput);
            ReturnAddressViewModel presenter = mPresenter;
            if (presenter != null) {
                ObservableField<String> presenterLogistics = presenter.logistics;
                if (presenterLogistics != null) {
                    presenterLogistics.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityAgreeReturnGoodsAddrBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots, matching updateRegistration slots 0 to 2.
        // mapBindings also looks for 3 views: the root at index 0, the input at 1 and the button
        // at 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logisticsInput = (EditText) bindings[1];
        this.logisticsInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings fills every view even
        // before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are assigned rather than added to. 0x10 is in every mask that
            // executeBindings tests, so dropping the pending bits loses nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, with all bits set, so a rebind is reported as pending from
            // construction until the first executeBindings clears it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 16 is the id that setPresenter announces through notifyPropertyChanged. Any other id
            // is refused with false.
            case 16 :
                setPresenter((ReturnAddressViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(ReturnAddressViewModel Presenter) {
        // The field is written before the flag is set under the lock, so the next executeBindings
        // reads whichever presenter was set last.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public ReturnAddressViewModel getPresenter() {
        return mPresenter;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is logistics, 1 is enabled, 2 is
     * buttonColor. Each slot marks its own bit, 1 << slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterLogistics((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePresenterEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterButtonColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterLogistics(ObservableField<String> presenterLogistics, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bit. Any other fieldId is ignored and returns false. The
            // two handlers below follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterEnabled(ObservableBoolean presenterEnabled, int fieldId) {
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
    private boolean onChangePresenterButtonColor(ObservableInt presenterButtonColor, int fieldId) {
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> presenterLogistics = null;
        String presenterLogisticsGet = null;
        ObservableBoolean presenterEnabled = null;
        boolean presenterEnabledGet = false;
        ObservableInt presenterButtonColor = null;
        int presenterButtonColorGet = 0;
        TextViewBindingAdapter.AfterTextChanged presenterTextWatcher = null;
        ReturnAddressViewModel presenter = mPresenter;

        // 0x1f is every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is one field bit plus 0x18, the presenter and full-rebind bits. For
            // example, a changed logistics sets 0x1, which passes 0x19 but not 0x1a, 0x1c or 0x18,
            // so only the text is read and set again. A new presenter sets 0x8, which passes all
            // four masks.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (presenter != null) {
                        // read presenter.logistics
                        presenterLogistics = presenter.logistics;
                    }
                    // Ties slot 0 to the observable just read, so later changes to it reach
                    // onFieldChange as localFieldId 0.
                    updateRegistration(0, presenterLogistics);


                    if (presenterLogistics != null) {
                        // read presenter.logistics.get()
                        presenterLogisticsGet = presenterLogistics.get();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presenter != null) {
                        // read presenter.enabled
                        presenterEnabled = presenter.enabled;
                    }
                    // With no presenter or no enabled field the value stays false, so the submit
                    // button is disabled.
                    updateRegistration(1, presenterEnabled);


                    if (presenterEnabled != null) {
                        // read presenter.enabled.get()
                        presenterEnabledGet = presenterEnabled.get();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (presenter != null) {
                        // read presenter.buttonColor
                        presenterButtonColor = presenter.buttonColor;
                    }
                    // A missing buttonColor leaves 0, which convertColorToDrawable turns into a
                    // fully transparent background.
                    updateRegistration(2, presenterButtonColor);


                    if (presenterButtonColor != null) {
                        // read presenter.buttonColor.get()
                        presenterButtonColorGet = presenterButtonColor.get();
                    }
            }
            // textWatcher is a plain field with no slot of its own, so it is read only when the
            // presenter changes or a full rebind is pending.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (presenter != null) {
                        // read presenter.textWatcher
                        presenterTextWatcher = presenter.textWatcher;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.logisticsInput, presenterLogisticsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.submitButton.setEnabled(presenterEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.submitButton, Converters.convertColorToDrawable(presenterButtonColorGet));
        }
        // Re-attached whenever the presenter changes, pairing the presenter's afterTextChanged
        // watcher with the inverse listener; no separate before or on-change callbacks are used.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.logisticsInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, presenterTextWatcher, logisticsInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter.logistics
        flag 1 (0x2L): presenter.enabled
        flag 2 (0x4L): presenter.buttonColor
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
    //end

    public static ActivityAgreeReturnGoodsAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAgreeReturnGoodsAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with this layout's id, so the root is checked and bound
        // there.
        return DataBindingUtil.<ActivityAgreeReturnGoodsAddrBinding>inflate(inflater, R.layout.activity_agree_return_goods_addr, root, attachToRoot, bindingComponent);
    }

    public static ActivityAgreeReturnGoodsAddrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAgreeReturnGoodsAddrBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // binds it.
        return bind(inflater.inflate(R.layout.activity_agree_return_goods_addr, null, false), bindingComponent);
    }

    public static ActivityAgreeReturnGoodsAddrBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged "layout/activity_agree_return_goods_addr_0" is accepted; any other view throws.
     */
    public static ActivityAgreeReturnGoodsAddrBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor, which casts the bound views to this layout's
        // types.
        if (!"layout/activity_agree_return_goods_addr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgreeReturnGoodsAddrBinding(bindingComponent, view);
    }
}
