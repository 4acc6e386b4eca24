/*
 * Shows a CouponCardViewModel in item_to_receive_coupon. Five ObservableField<String> values
 * become the text of five TextViews, and an ObservableField<OnClickListener> becomes the click
 * listener of the root LinearLayout. Each of the six fields has its own observable slot and dirty
 * bit, so a change to one field re-reads and rewrites only that field's view. setModel and
 * invalidateAll set bits that every per-field mask includes, so they refresh all six.
 * executeBindings takes and clears the bits under a lock, re-registers listeners on the current
 * model's fields, reads their values and then writes the views.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortevio.R;

/**
 * Binds a CouponCardViewModel to the item_to_receive_coupon layout. The mDirtyFlags bits are 0x1
 * buttonText, 0x2 period, 0x4 head, 0x8 buttonClick, 0x10 threshold and 0x20 scope. 0x40 marks a new
 * model reference and 0x80 marks a full rebind.
 */
public class ItemToReceiveCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.coupon_pic, 6);
        sViewIds.put(R.id.area_price, 7);
        sViewIds.put(R.id.price_area, 8);
    }


    /**
     * areaPrice, couponPic and priceArea are found by id through sViewIds and receive no values
     * from this binding.
     */
    public final android.widget.LinearLayout areaPrice;
    public final android.widget.RelativeLayout couponPic;
    /**
     * The root view; it receives model.buttonClick as its click listener.
     */
    private final android.widget.LinearLayout container;
    /**
     * Text sources: priceText shows model.head, unitText model.threshold, titleText
     * model.buttonText, originText model.scope and limitText model.period.
     */
    private final android.widget.TextView priceText;
    public final android.widget.LinearLayout priceArea;
    private final android.widget.TextView unitText;
    public final android.widget.TextView titleText;
    private final android.widget.TextView originText;
    private final android.widget.TextView limitText;
    // variables
    private app.viewmodel.CouponCardViewModel model;
    private long mDirtyFlags = -1L;

    public ItemToReceiveCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable slots, 0 to 5, registered in executeBindings on buttonText, period, head,
        // buttonClick, threshold and scope; the bit for slot n is 1 << n.
        super(bindingComponent, root, 6);
        // Nine entries: indices 0 to 5 come from tagged views and indices 6 to 8 from the sViewIds
        // ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewIds);
        this.areaPrice = (android.widget.LinearLayout) bindings[7];
        this.couponPic = (android.widget.RelativeLayout) bindings[6];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[2];
        this.unitText.setTag(null);
        this.originText = (android.widget.TextView) bindings[3];
        this.originText.setTag(null);
        this.limitText = (android.widget.TextView) bindings[4];
        this.limitText.setTag(null);
        this.priceArea = (android.widget.LinearLayout) bindings[8];
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough because every mask tested in executeBindings contains it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 13 is the model variable's id, matching setModel's notifyPropertyChanged(13); other
            // ids return false.
            case 13:
                setModel((app.viewmodel.CouponCardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(app.viewmodel.CouponCardViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x40 is in all six field masks, so a new model reference re-reads and re-registers
            // every field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public app.viewmodel.CouponCardViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case's cast has to match the field registered in that slot; slot 3 holds
        // model.buttonClick, the only listener-typed field.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onLimitChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onPriceChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onClickChanged((android.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 4:
                return onUnitChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onOriginChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, registered on model.buttonText; bit 0x1 leads to titleText being rewritten.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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

    /**
     * Handles slot 1, model.period; bit 0x2 rewrites limitText.
     */
    private boolean onLimitChanged(android.databinding.ObservableField<java.lang.String> Limit, int fieldId) {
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

    /**
     * Handles slot 2, model.head; bit 0x4 rewrites priceText.
     */
    private boolean onPriceChanged(android.databinding.ObservableField<java.lang.String> Price, int fieldId) {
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

    /**
     * Handles slot 3, model.buttonClick; bit 0x8 resets the container's click listener.
     */
    private boolean onClickChanged(android.databinding.ObservableField<android.view.View.OnClickListener> Click, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4, model.threshold; bit 0x10 rewrites unitText.
     */
    private boolean onUnitChanged(android.databinding.ObservableField<java.lang.String> Unit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5, model.scope; bit 0x20 rewrites originText.
     */
    private boolean onOriginChanged(android.databinding.ObservableField<java.lang.String> Origin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six values default to null, so with no model each TextView gets null text and the
        // container's listener is set to null.
        java.lang.String Period = null;
        java.lang.String Threshold = null;
        app.viewmodel.CouponCardViewModel model = this.model;
        java.lang.String ButtonText = null;
        java.lang.String Head = null;
        java.lang.String Scope = null;
        android.view.View.OnClickListener Click = null;

        // 0xff covers every bit; an empty flag set skips all reads.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. Example: if only model.head changes, 0x4 is set and 0x4 &
            // 0xc1 = 0, so buttonText is neither re-read nor re-registered and titleText keeps its
            // text.
            if ((dirtyFlags & 0xc1L) != 0) {
                android.databinding.ObservableField<java.lang.String> ButtonTextField = null;

                    if (model != null) {
                        // read model.buttonText
                        ButtonTextField = model.buttonText;
                    }
                // This moves slot 0's listener to the current field. With no model, nothing stays
                // observed in that slot and ButtonText stays null.
                updateRegistration(0, ButtonTextField);

                    if (ButtonTextField != null) {
                        ButtonText = ButtonTextField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                android.databinding.ObservableField<java.lang.String> PeriodField = null;

                    if (model != null) {
                        // read model.period
                        PeriodField = model.period;
                    }
                // Same pattern as slot 0: the listener follows the current model's field, or is
                // dropped when there is no model.
                updateRegistration(1, PeriodField);

                    if (PeriodField != null) {
                        Period = PeriodField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                android.databinding.ObservableField<java.lang.String> HeadField = null;

                    if (model != null) {
                        // read model.head
                        HeadField = model.head;
                    }
                updateRegistration(2, HeadField);

                    if (HeadField != null) {
                        Head = HeadField.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                android.databinding.ObservableField<android.view.View.OnClickListener> ClickField = null;

                    if (model != null) {
                        // read model.buttonClick
                        ClickField = model.buttonClick;
                    }
                updateRegistration(3, ClickField);

                    if (ClickField != null) {
                        Click = ClickField.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                android.databinding.ObservableField<java.lang.String> ThresholdField = null;

                    if (model != null) {
                        // read model.threshold
                        ThresholdField = model.threshold;
                    }
                updateRegistration(4, ThresholdField);

                    if (ThresholdField != null) {
                        Threshold = ThresholdField.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                android.databinding.ObservableField<java.lang.String> ScopeField = null;

                    if (model != null) {
                        // read model.scope
                        ScopeField = model.scope;
                    }
                updateRegistration(5, ScopeField);

                    if (ScopeField != null) {
                        Scope = ScopeField.get();
                    }
            }
        }
        // The view writes use the same masks as the reads, so a view is only written when its
        // value was read in this pass; otherwise the null default would blank it.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.container.setOnClickListener(Click);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText leaves the TextView unchanged when the new text
            // equals the current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, Head);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, Threshold);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.originText, Scope);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, Period);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ButtonText);
        }
    }

    public static ItemToReceiveCouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemToReceiveCouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemToReceiveCouponBinding>inflate(inflater, R.layout.item_to_receive_coupon, root, attachToRoot, bindingComponent);
    }
    public static ItemToReceiveCouponBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemToReceiveCouponBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.item_to_receive_coupon, null, false), bindingComponent);
    }
    public static ItemToReceiveCouponBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemToReceiveCouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else, including an untagged
        // view, throws.
        if (!"layout/item_to_receive_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemToReceiveCouponBinding(bindingComponent, view);
    }

}
