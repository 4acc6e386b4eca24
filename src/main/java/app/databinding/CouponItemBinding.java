/*
 * Connects one row of the item_mine_coupon layout to a CouponViewModel, copying five strings and
 * two color integers from its ObservableFields into five TextViews. setViewModel, or a change in
 * any observed field, sets a bit in dirtyFlags and requests a rebind. The data binding runtime
 * then calls executeBindings, which snapshots the flags, reads only the stale fields, re-registers
 * observers under local ids 0–6 and writes the views. onFieldChange maps each local id back to its
 * bit. Instances come from the inflate and bind factories, which check the root view's layout tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.R;

import app.viewmodel.CouponViewModel;

/**
 * Each bit of dirtyFlags marks one input as stale: 0x1 period, 0x2 head, 0x4 textColor, 0x8
 * statusColor, 0x10 threshold, 0x20 statusText, 0x40 scope, 0x80 the view model itself, 0x100 a
 * full invalidate. Handler names follow the view each field feeds, e.g. onAmountChange tracks
 * period, which fills amountText.
 */
public class CouponItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three views are found by id rather than by binding tag; this table puts them in slots 6, 7
     * and 8, after the six tagged views in slots 0–5.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.coupon_pic, 6);
        viewIds.put(R.id.area_price, 7);
        viewIds.put(R.id.price_area, 8);
    }
    // views
    public final LinearLayout areaPrice;
    public final RelativeLayout couponPicLayout;
    private final LinearLayout infoLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView detailText;
    private final TextView amountText;
    public final LinearLayout priceArea;
    public final TextView priceText;
    // variables
    private CouponViewModel viewModel;

    // runtime flags
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * 7 is the number of observed fields (local ids 0–6); 9 is the number of view slots
     * mapBindings fills.
     */
    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds);
        // Views looked up by id keep their tags; only the tagged views below have their binding
        // tags cleared.
        this.areaPrice = (LinearLayout) bindings[7];
        this.couponPicLayout = (RelativeLayout) bindings[6];
        this.infoLayout = (LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.priceArea = (LinearLayout) bindings[8];
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // Drops the all-ones start value to 0x100 and schedules the first pass, so every view is
        // filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask used by executeBindings, so assigning it alone forces a
            // complete pass.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any change and the next executeBindings, which resets the flags to
            // zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is this layout's id for the viewModel variable; other ids return false so the
            // caller can tell the variable was not taken.
            case 9:
                setViewModel((CouponViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(CouponViewModel viewModel) {
        // Bit 0x80 is in every field mask, so a new model, or null, makes the next pass re-read
        // and re-register all seven fields.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public CouponViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 period, 1 head, 2 textColor, 3
        // statusColor, 4 threshold, 5 statusText, 6 scope. A true result tells the runtime to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onAmountChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onPriceColorChange((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onTitleColorChange((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onSubtitleChange((ObservableField<String>) object, fieldId);
            case 5 :
                return onPriceChange((ObservableField<String>) object, fieldId);
            case 6 :
                return onDetailChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change id, marks period stale; other ids return false and
     * schedule nothing. Every handler below works the same way with its own bit.
     */
    private boolean onAmountChange(ObservableField<String> ViewModelPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChange(ObservableField<String> ViewModelHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks textColor, which sets priceText's color through 0x4.
     */
    private boolean onPriceColorChange(ObservableField<Integer> ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks statusColor, which sets titleText's color through 0x8.
     */
    private boolean onTitleColorChange(ObservableField<Integer> ViewModelStatusColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChange(ObservableField<String> ViewModelThreshold, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks statusText, which fills priceText through 0x20.
     */
    private boolean onPriceChange(ObservableField<String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailChange(ObservableField<String> ViewModelScope, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that arrives mid-pass
        // lands in the fresh flags and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPeriodGet = null;
        java.lang.Integer viewModelTextColorGet = null;
        int safeUnboxViewModelTextColorGet = 0;
        java.lang.String viewModelThresholdGet = null;
        java.lang.Integer viewModelStatusColorGet = null;
        int safeUnboxViewModelStatusColorGet = 0;
        java.lang.String viewModelHeadGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHead = null;
        java.lang.String viewModelStatusTextGet = null;
        app.viewmodel.CouponViewModel viewModel = this.viewModel;
        java.lang.String viewModelScopeGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;
        android.databinding.ObservableField<java.lang.String> viewModelThreshold = null;
        android.databinding.ObservableField<java.lang.String> viewModelPeriod = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelStatusColor = null;
        android.databinding.ObservableField<java.lang.String> viewModelScope = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatusText = null;

        // 0x1ff covers all nine bits. For example, a statusColor change sets only 0x8; of the
        // field masks, just 0x188 matches, so only statusColor is read and only titleText's color
        // is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.period
                        viewModelPeriod = viewModel.period;
                    }
                    // A null model leaves this field null, and registering null removes the
                    // observer held on the previous model's period.
                    updateRegistration(0, viewModelPeriod);


                    if (viewModelPeriod != null) {
                        // read viewModel.period.get()
                        viewModelPeriodGet = viewModelPeriod.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.head
                        viewModelHead = viewModel.head;
                    }
                    updateRegistration(1, viewModelHead);


                    if (viewModelHead != null) {
                        // read viewModel.head.get()
                        viewModelHeadGet = viewModelHead.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(2, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }


                    // read safeUnbox(viewModel.textColor.get())
                    safeUnboxViewModelTextColorGet = android.databinding.DynamicUtil.safeUnbox(viewModelTextColorGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusColor
                        viewModelStatusColor = viewModel.statusColor;
                    }
                    updateRegistration(3, viewModelStatusColor);


                    if (viewModelStatusColor != null) {
                        // read viewModel.statusColor.get()
                        viewModelStatusColorGet = viewModelStatusColor.get();
                    }


                    // read safeUnbox(viewModel.statusColor.get())
                    safeUnboxViewModelStatusColorGet = android.databinding.DynamicUtil.safeUnbox(viewModelStatusColorGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.threshold
                        viewModelThreshold = viewModel.threshold;
                    }
                    updateRegistration(4, viewModelThreshold);


                    if (viewModelThreshold != null) {
                        // read viewModel.threshold.get()
                        viewModelThresholdGet = viewModelThreshold.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateRegistration(5, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scope
                        viewModelScope = viewModel.scope;
                    }
                    updateRegistration(6, viewModelScope);


                    if (viewModelScope != null) {
                        // read viewModel.scope.get()
                        viewModelScopeGet = viewModelScope.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {

            // The title's text and color are separate inputs: head (0x2) sets the text and
            // statusColor (0x8) the color, so either can change without rewriting the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHeadGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.titleText.setTextColor(safeUnboxViewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelThresholdGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelScopeGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPeriodGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // priceText likewise takes its text from statusText (0x20) and its color from
            // textColor (0x4), in separate blocks.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.priceText.setTextColor(safeUnboxViewModelTextColorGet);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static CouponItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CouponItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CouponItemBinding>inflate(inflater, R.layout.item_mine_coupon, root, attachToRoot, bindingComponent);
    }
    public static CouponItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then routes through bind, so the tag check applies
     * here too.
     */
    public static CouponItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mine_coupon, null, false), bindingComponent);
    }
    public static CouponItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CouponItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_mine_coupon; any other view, or one with no tag,
        // fails with a RuntimeException that shows the tag found.
        if (!"layout/item_mine_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
}
