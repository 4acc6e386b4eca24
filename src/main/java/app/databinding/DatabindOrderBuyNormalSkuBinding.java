/*
 * Binds one order-line view to an OrderItemViewModel, setting its texts, visibilities, enabled
 * states and two images, and wiring three click handlers and a text watcher. Each of the model's
 * fifteen observable fields is registered under a slot from 0 to 14, and a change in slot n sets
 * bit n of dirtyFlags. setViewModel sets bit 15, invalidateAll sets bit 16, and every path asks
 * for a rebind. executeBindings then takes and clears the flags under the lock, re-reads only the
 * fields whose bits are set and pushes those values to their views. The static inflate and bind
 * methods build an instance from the layout resource or from a root view that is already inflated.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import app.refundmodel.OrderSkuViewModel;
import app.viewmodel.OrderItemViewModel;

public class DatabindOrderBuyNormalSkuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of the three views that take no bound value to their slots 15–17 in the array
     * that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout activityInfo;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final TextView noteTitle;
    /**
     * Read only during a binding pass; it should be changed through setViewModel, which also sets
     * the dirty bit and requests the rebind.
     */
    private OrderItemViewModel viewModel;
    /**
     * The watcher currently added to priceInput, kept so that it can be removed when the model
     * supplies a different one.
     */
    private TextWatcher attachedNoteWatcher;
    /**
     * Cached listener instances reused across rebinds; field and class names do not line up:
     * skuClickListenerA holds a SkuClickListenerC for skuPanel, skuClickListenerB holds a
     * SkuClickListenerB for minusButton, and skuClickListenerC holds a SkuClickListenerA for
     * plusButton.
     */
    private SkuClickListenerC skuClickListenerA;
    private SkuClickListenerB skuClickListenerB;
    private SkuClickListenerA skuClickListenerC;
    public final TextView quantityText;
    public final SimpleDraweeView skuImage;
    public final RelativeLayout skuPanel;
    /**
     * Despite its name, this editable field shows the model's note text and carries its
     * noteWatcher.
     */
    private final ClearEditText priceInput;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView noticeText;
    private final TextView stockText;
    private final TextView skuNameText;
    private final LinearLayout extraLayout;
    private final TextView labelText;
    public final RelativeLayout rootLayout;
    public final SimpleDraweeView logoImage;
    public final LinearLayout skuContent;
    // Bits 0-14: observable fields of the view model, bit 15: view model, bit 16: full rebind
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activityInfo, 15);
        viewsWithIds.put(R.id.sku_content, 16);
        viewsWithIds.put(R.id.note_title, 17);
    }

    public DatabindOrderBuyNormalSkuBinding(DataBindingComponent bindingComponent, View root) {
        // The 15 is the number of observable slots, which matches the local ids 0–14 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 15);
        // Locates all 18 views of the layout in one array: index 0 is the root, 1–14 are views
        // that take bound values, and 15–17 are found by id through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.activityInfo = (RelativeLayout)bindings[15];
        this.minusButton = (ImageView)bindings[8];
        // Clears the tag that mapBindings used to find this view, so the view's plain tag is free
        // afterwards; the views at slots 15–17 are found by id and keep theirs.
        this.minusButton.setTag(null);
        this.plusButton = (ImageView)bindings[10];
        this.plusButton.setTag(null);
        this.skuImage = (SimpleDraweeView)bindings[12];
        this.skuImage.setTag(null);
        this.skuPanel = (RelativeLayout)bindings[11];
        this.skuPanel.setTag(null);
        this.quantityText = (TextView)bindings[13];
        this.quantityText.setTag(null);
        this.priceInput = (ClearEditText)bindings[14];
        this.priceInput.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag(null);
        this.noticeText = (TextView)bindings[4];
        this.noticeText.setTag(null);
        this.stockText = (TextView)bindings[5];
        this.stockText.setTag(null);
        this.skuNameText = (TextView)bindings[6];
        this.skuNameText.setTag(null);
        this.extraLayout = (LinearLayout)bindings[7];
        this.extraLayout.setTag(null);
        this.labelText = (TextView)bindings[9];
        this.labelText.setTag(null);
        this.noteTitle = (TextView)bindings[17];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (SimpleDraweeView)bindings[1];
        this.logoImage.setTag(null);
        this.skuContent = (LinearLayout)bindings[16];
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        this.setRootTag(root);
        // Replaces the field's initial -1 with the full-rebind bit alone and schedules the first
        // binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, because bit 16 alone passes every mask tested in
        // executeBindings; each mask contains 98304, which is bits 15 and 16.
        synchronized(this) {
            this.dirtyFlags = 65536L;
        }
        // Schedules executeBindings; the bit stays set until that pass reads and clears it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a single field change with no new model.
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 4 is accepted; any other id returns false, telling the caller the
            // variable does not belong to this layout. A value of another type makes the cast
            // throw ClassCastException, while null passes through and clears the model.
            case 4:
                this.setViewModel(OrderItemViewModel.class.cast(variable));
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderItemViewModel viewModel) {
        // The field is written outside the lock; the bit set next makes the coming pass re-read
        // every model field and rebuild the listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 32768L;
        }
        // Reports property 4 as changed to anything observing this binding, then asks for a
        // rebind.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public OrderItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localFieldIdx0 = false;
        // Routes a change from observable slot localFieldId to that slot's handler; an id outside
        // 0–14 matches no case and returns false, so no rebind follows.
        switch(localFieldId) {
        case 0:
            localFieldIdx0 = this.onViewModelField0Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 1:
            localFieldIdx0 = this.onViewModelField1Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 2:
            localFieldIdx0 = this.onViewModelField2Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 3:
            localFieldIdx0 = this.onViewModelField3Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 4:
            localFieldIdx0 = this.onViewModelField4Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 5:
            localFieldIdx0 = this.onViewModelField5Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 6:
            localFieldIdx0 = this.onViewModelField6Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 7:
            localFieldIdx0 = this.onViewModelField7Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 8:
            localFieldIdx0 = this.onViewModelField8Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 9:
            localFieldIdx0 = this.onViewModelField9Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 10:
            localFieldIdx0 = this.onViewModelField10Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 11:
            localFieldIdx0 = this.onViewModelField11Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 12:
            localFieldIdx0 = this.onViewModelField12Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 13:
            localFieldIdx0 = this.onViewModelField13Changed(ObservableField.class.cast(object), fieldId);
            break;
        case 14:
            localFieldIdx0 = this.onViewModelField14Changed(ObservableField.class.cast(object), fieldId);
        }
        return localFieldIdx0;
    }

    /**
     * Each handler marks its slot's bit, 1 << slot: slot 0 sets 1, slot 3 sets 8 and slot 14 sets
     * 16384. Only fieldId 0 marks the bit; any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onViewModelField0Changed(ObservableField<Boolean> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField1Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Integer and Boolean slots behave exactly like String slots here; the type matters only when
     * executeBindings unboxes the value.
     */
    private boolean onViewModelField2Changed(ObservableField<Integer> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField3Changed(ObservableField<Boolean> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField4Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField5Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField6Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField7Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField8Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField9Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField10Changed(ObservableField<Integer> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField11Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2048L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField12Changed(ObservableField<Integer> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 4096L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelField13Changed(ObservableField<String> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 8192L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 14 is the highest; its bit, 16384, sits just below the view-model bit, 32768.
     */
    private boolean onViewModelField14Changed(ObservableField<Integer> viewModelField, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 16384L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a field change arriving while the views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        final OrderItemViewModel viewModel = this.viewModel;
        // These defaults are used when the model or a field is missing: null strings, false
        // booleans and 0 ints. A visibility of 0 is View.VISIBLE.
        boolean viewModelCanIncrease = false;
        String viewModelStockHint = null;
        int viewModelDiyLabelRes = 0;
        boolean viewModelCanDecrease = false;
        String viewModelItemTitle = null;
        String viewModelBuyNumText = null;
        String viewModelNote = null;
        SkuClickListenerC viewModelSkuClickListenerA = null;
        TextWatcher viewModelNoteWatcher = null;
        String viewModelCountText = null;
        SkuClickListenerB viewModelSkuClickListenerB = null;
        SkuClickListenerA viewModelSkuClickListenerC = null;
        String viewModelSkuName = null;
        String viewModelPriceText = null;
        int viewModelTypeTwoVisibility = 0;
        String viewModelPicUrl = null;
        int viewModelDiyVisibility = 0;
        String viewModelDiyPicUrl = null;
        int viewModelTypeOneVisibility = 0;
        ObservableField<Boolean> viewModelCanIncrease2 = null;
        ObservableField<String> viewModelStockHint2 = null;
        ObservableField<Integer> viewModelDiyLabelRes2 = null;
        ObservableField<Boolean> viewModelCanDecrease2 = null;
        ObservableField<String> viewModelItemTitle2 = null;
        ObservableField<String> viewModelBuyNumText2 = null;
        ObservableField<String> viewModelNote2 = null;
        ObservableField<String> viewModelCountText2 = null;
        ObservableField<String> viewModelSkuName2 = null;
        ObservableField<String> viewModelPriceText2 = null;
        ObservableField<Integer> viewModelTypeTwoVisibility2 = null;
        ObservableField<String> viewModelPicUrl2 = null;
        ObservableField<Integer> viewModelDiyVisibility2 = null;
        ObservableField<String> viewModelDiyPicUrl2 = null;
        ObservableField<Integer> viewModelTypeOneVisibility2 = null;
        // 131071 covers bits 0–16, so this block runs whenever any bit is set. Each inner test is
        // 98304 (bits 15 and 16) plus the bit of one slot.
        if ((dirtyFlags & 131071L) != 0) {
            // The listeners and the note watcher depend only on the model reference, so they are
            // rebuilt only for a new model or a full rebind.
            if ((dirtyFlags & 98304L) != 0) {
                if (viewModel != null) {
                    // Each listener object is created once and cached, and withViewModel then
                    // points it at the current model. With a null model these blocks are skipped
                    // and the locals stay null, so the setOnClickListener calls below clear the
                    // handlers.
                    if (this.skuClickListenerA == null) {
                        viewModelSkuClickListenerA = new SkuClickListenerC();
                        this.skuClickListenerA = viewModelSkuClickListenerA;
                    } else {
                        viewModelSkuClickListenerA = this.skuClickListenerA;
                    }
                    viewModelSkuClickListenerA = viewModelSkuClickListenerA.withViewModel(viewModel);
                }
                if (viewModel != null) {
                    viewModelNoteWatcher = viewModel.noteWatcher;
                }
                if (viewModel != null) {
                    if (this.skuClickListenerB == null) {
                        viewModelSkuClickListenerB = new SkuClickListenerB();
                        this.skuClickListenerB = viewModelSkuClickListenerB;
                    } else {
                        viewModelSkuClickListenerB = this.skuClickListenerB;
                    }
                    viewModelSkuClickListenerB = viewModelSkuClickListenerB.withViewModel(viewModel);
                }
                if (viewModel != null) {
                    if (this.skuClickListenerC == null) {
                        viewModelSkuClickListenerC = new SkuClickListenerA();
                        this.skuClickListenerC = viewModelSkuClickListenerC;
                    } else {
                        viewModelSkuClickListenerC = this.skuClickListenerC;
                    }
                    viewModelSkuClickListenerC = viewModelSkuClickListenerC.withViewModel(viewModel);
                }
            }
            // Example: a change in slot 0 alone sets dirtyFlags to 1. The masks 98305 here and
            // below match it, so canIncrease is re-read and only plusButton.setEnabled runs in the
            // write phase.
            if ((dirtyFlags & 98305L) != 0) {
                viewModelCanIncrease2 = viewModel != null ? viewModel.canIncrease : null;
                // Registers slot 0 on the current observable, or on none when it is null, so later
                // changes reach onViewModelField0Changed; a different instance replaces the
                // earlier registration.
                this.updateRegistration(0, viewModelCanIncrease2);
                // safeUnbox turns a null Boolean into false, so a missing model or value leaves
                // the plus button disabled.
                viewModelCanIncrease = DynamicUtil.safeUnbox(viewModelCanIncrease2 != null ? viewModelCanIncrease2.get() : null);
            }
            if ((dirtyFlags & 98306L) != 0) {
                viewModelStockHint2 = viewModel != null ? viewModel.stockHint : null;
                this.updateRegistration(1, viewModelStockHint2);
                viewModelStockHint = viewModelStockHint2 != null ? viewModelStockHint2.get() : null;
            }
            if ((dirtyFlags & 98308L) != 0) {
                viewModelDiyLabelRes2 = viewModel != null ? viewModel.diyLabelRes : null;
                this.updateRegistration(2, viewModelDiyLabelRes2);
                // The unboxed Integer goes to quantityText.setText(int), which treats it as a
                // string resource id; a null value unboxes to 0.
                viewModelDiyLabelRes = DynamicUtil.safeUnbox(viewModelDiyLabelRes2 != null ? viewModelDiyLabelRes2.get() : null);
            }
            if ((dirtyFlags & 98312L) != 0) {
                viewModelCanDecrease2 = viewModel != null ? viewModel.canDecrease : null;
                this.updateRegistration(3, viewModelCanDecrease2);
                // Like canIncrease, a null value here gives false and disables the minus button.
                viewModelCanDecrease = DynamicUtil.safeUnbox(viewModelCanDecrease2 != null ? viewModelCanDecrease2.get() : null);
            }
            if ((dirtyFlags & 98320L) != 0) {
                viewModelItemTitle2 = viewModel != null ? viewModel.itemTitle : null;
                this.updateRegistration(4, viewModelItemTitle2);
                viewModelItemTitle = viewModelItemTitle2 != null ? viewModelItemTitle2.get() : null;
            }
            if ((dirtyFlags & 98336L) != 0) {
                viewModelBuyNumText2 = viewModel != null ? viewModel.buyNumText : null;
                this.updateRegistration(5, viewModelBuyNumText2);
                viewModelBuyNumText = viewModelBuyNumText2 != null ? viewModelBuyNumText2.get() : null;
            }
            if ((dirtyFlags & 98368L) != 0) {
                viewModelNote2 = viewModel != null ? viewModel.note : null;
                this.updateRegistration(6, viewModelNote2);
                viewModelNote = viewModelNote2 != null ? viewModelNote2.get() : null;
            }
            if ((dirtyFlags & 98432L) != 0) {
                viewModelCountText2 = viewModel != null ? viewModel.countText : null;
                this.updateRegistration(7, viewModelCountText2);
                viewModelCountText = viewModelCountText2 != null ? viewModelCountText2.get() : null;
            }
            if ((dirtyFlags & 98560L) != 0) {
                viewModelSkuName2 = viewModel != null ? viewModel.skuName : null;
                this.updateRegistration(8, viewModelSkuName2);
                viewModelSkuName = viewModelSkuName2 != null ? viewModelSkuName2.get() : null;
            }
            if ((dirtyFlags & 98816L) != 0) {
                viewModelPriceText2 = viewModel != null ? viewModel.priceText : null;
                this.updateRegistration(9, viewModelPriceText2);
                viewModelPriceText = viewModelPriceText2 != null ? viewModelPriceText2.get() : null;
            }
            if ((dirtyFlags & 99328L) != 0) {
                viewModelTypeTwoVisibility2 = viewModel != null ? viewModel.typeTwoVisibility : null;
                this.updateRegistration(10, viewModelTypeTwoVisibility2);
                // The visibility ints go straight from the model to setVisibility; a null value
                // unboxes to 0, which leaves the view visible.
                viewModelTypeTwoVisibility = DynamicUtil.safeUnbox(viewModelTypeTwoVisibility2 != null ? viewModelTypeTwoVisibility2.get() : null);
            }
            if ((dirtyFlags & 100352L) != 0) {
                viewModelPicUrl2 = viewModel != null ? viewModel.picUrl : null;
                this.updateRegistration(11, viewModelPicUrl2);
                viewModelPicUrl = viewModelPicUrl2 != null ? viewModelPicUrl2.get() : null;
            }
            if ((dirtyFlags & 102400L) != 0) {
                viewModelDiyVisibility2 = viewModel != null ? viewModel.diyVisibility : null;
                this.updateRegistration(12, viewModelDiyVisibility2);
                viewModelDiyVisibility = DynamicUtil.safeUnbox(viewModelDiyVisibility2 != null ? viewModelDiyVisibility2.get() : null);
            }
            if ((dirtyFlags & 106496L) != 0) {
                viewModelDiyPicUrl2 = viewModel != null ? viewModel.diyPicUrl : null;
                this.updateRegistration(13, viewModelDiyPicUrl2);
                viewModelDiyPicUrl = viewModelDiyPicUrl2 != null ? viewModelDiyPicUrl2.get() : null;
            }
            if ((dirtyFlags & 114688L) != 0) {
                viewModelTypeOneVisibility2 = viewModel != null ? viewModel.typeOneVisibility : null;
                this.updateRegistration(14, viewModelTypeOneVisibility2);
                viewModelTypeOneVisibility = DynamicUtil.safeUnbox(viewModelTypeOneVisibility2 != null ? viewModelTypeOneVisibility2.get() : null);
            }
        }
        // The write phase tests the same masks as the read phase, so a view is touched only when
        // the value it shows was just re-read.
        if ((dirtyFlags & 98312L) != 0) {
            this.minusButton.setEnabled(viewModelCanDecrease);
        }
        if ((dirtyFlags & 98304L) != 0) {
            // Clicks route by view: minus calls onClickDecrease, plus calls onClickIncrease and
            // the sku panel calls onClickChooseImage.
            this.minusButton.setOnClickListener(viewModelSkuClickListenerB);
            this.plusButton.setOnClickListener(viewModelSkuClickListenerC);
            this.skuPanel.setOnClickListener(viewModelSkuClickListenerA);
            // The watcher is swapped only when it differs. The old one is removed first, so edits
            // stop reaching the previous model, and the same watcher is never added twice.
            if (this.attachedNoteWatcher != viewModelNoteWatcher) {
                if (this.attachedNoteWatcher != null) {
                    this.priceInput.removeTextChangedListener(this.attachedNoteWatcher);
                }
                if (viewModelNoteWatcher != null) {
                    this.priceInput.addTextChangedListener(viewModelNoteWatcher);
                }
                this.attachedNoteWatcher = viewModelNoteWatcher;
            }
        }
        if ((dirtyFlags & 98305L) != 0) {
            this.plusButton.setEnabled(viewModelCanIncrease);
        }
        if ((dirtyFlags & 106496L) != 0) {
            // skuImage shows diyPicUrl and logoImage, further down, shows picUrl; both are loaded
            // through OrderSkuViewModel.loadSkuImage.
            OrderSkuViewModel.loadSkuImage(this.skuImage, viewModelDiyPicUrl);
        }
        if ((dirtyFlags & 102400L) != 0) {
            // Hides or shows the whole tappable panel, so a hidden panel also cannot be clicked to
            // choose an image.
            this.skuPanel.setVisibility(viewModelDiyVisibility);
        }
        if ((dirtyFlags & 98308L) != 0) {
            this.quantityText.setText(viewModelDiyLabelRes);
        }
        if ((dirtyFlags & 98368L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the field already shows the
            // same text, so a value that came from the user's own typing does not reset the field.
            TextViewBindingAdapter.setText(this.priceInput, viewModelNote);
        }
        if ((dirtyFlags & 98320L) != 0) {
            // Texts and view names do not line up: titleText shows itemTitle, subtitleText shows
            // skuName, noticeText shows priceText, stockText shows countText, skuNameText shows
            // stockHint and labelText shows buyNumText.
            TextViewBindingAdapter.setText(this.titleText, viewModelItemTitle);
        }
        if ((dirtyFlags & 98560L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSkuName);
        }
        if ((dirtyFlags & 98816L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, viewModelPriceText);
        }
        if ((dirtyFlags & 98432L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, viewModelCountText);
        }
        if ((dirtyFlags & 99328L) != 0) {
            // stockText takes its text and its visibility from different slots, 7 and 10, and each
            // is updated only when its own bit is set.
            this.stockText.setVisibility(viewModelTypeTwoVisibility);
        }
        if ((dirtyFlags & 98306L) != 0) {
            TextViewBindingAdapter.setText(this.skuNameText, viewModelStockHint);
        }
        if ((dirtyFlags & 114688L) != 0) {
            // typeOneVisibility drives two views, so skuNameText and extraLayout always share one
            // visibility.
            this.skuNameText.setVisibility(viewModelTypeOneVisibility);
            this.extraLayout.setVisibility(viewModelTypeOneVisibility);
        }
        if ((dirtyFlags & 98336L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelBuyNumText);
        }
        if ((dirtyFlags & 100352L) != 0) {
            OrderSkuViewModel.loadSkuImage(this.logoImage, viewModelPicUrl);
        }
    }

    public static DatabindOrderBuyNormalSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below lets DataBindingUtil inflate the
        // layout and create this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DatabindOrderBuyNormalSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DatabindOrderBuyNormalSkuBinding)DataBindingUtil.inflate(inflater, R.layout.databind_order_buy_normal_sku, root, attachToRoot, bindingComponent);
    }

    public static DatabindOrderBuyNormalSkuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DatabindOrderBuyNormalSkuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root to bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.databind_order_buy_normal_sku, null, false), bindingComponent);
    }

    public static DatabindOrderBuyNormalSkuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DatabindOrderBuyNormalSkuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; a view inflated from any other
        // layout makes bind throw a RuntimeException that reports the tag it found.
        if (!"layout/databind_order_buy_normal_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatabindOrderBuyNormalSkuBinding(bindingComponent, view);
    }

    /**
     * Each of the three listener classes forwards a click to one model method. withViewModel
     * stores the model and returns this, or null when given null, so the result can be passed
     * straight to setOnClickListener.
     */
    public static class SkuClickListenerA implements android.view.View.OnClickListener {
        private OrderItemViewModel viewModel;

        public SkuClickListenerA withViewModel(OrderItemViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // This listener is set on plusButton in executeBindings despite its A suffix.
            this.viewModel.onClickIncrease(v);
        }
    }

    public static class SkuClickListenerB implements android.view.View.OnClickListener {
        private OrderItemViewModel viewModel;

        public SkuClickListenerB withViewModel(OrderItemViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // This listener is set on minusButton in executeBindings.
            this.viewModel.onClickDecrease(v);
        }
    }

    public static class SkuClickListenerC implements android.view.View.OnClickListener {
        private OrderItemViewModel viewModel;

        public SkuClickListenerC withViewModel(OrderItemViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // This listener is set on skuPanel in executeBindings; it opens the model's image
            // choice.
            this.viewModel.onClickChooseImage(v);
        }
    }
}
