/*
 * Binds the product detail screen's views to seven view models and six included layout bindings,
 * and tracks what needs redrawing in one dirty bitmask. Setters and the observable-field callbacks
 * only set bits and ask for a rebind. The work happens later in executeBindings: it takes and
 * clears the mask under the lock, reads the view model's six observable fields, registers
 * listeners on them, and writes button state, texts, colors, backgrounds and visibility. It then
 * hands each model to its included binding and runs those bindings in the same pass. The static
 * inflate and bind methods create instances, and the constructor maps the view tree once and marks
 * everything dirty.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.TorteVioScrollView;

import app.viewmodel.AttentionInfoViewModel;
import app.viewmodel.AttributeGroupViewModel;
import app.viewmodel.BasicInfoViewModel;
import app.viewmodel.ContentInfoViewModel;
import app.viewmodel.MasterInfoViewModel;
import app.viewmodel.PicturePagerViewModel;
import app.viewmodel.ProductDetailViewModel;

public class ProductDetailActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are thirty-eight slots in all. Index 0 is the root, 1 to 6 are views found by
        // binding tag, 7 to 12 are the included layouts, and 13 to 37 are views found only by id.
        // The same count is passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The six included layouts all sit inside slot 1, rootContainer. The three arrays are
        // parallel, so the nth name, slot and resource id describe the same include; for example,
        // layout_product_basic_info goes to slot 9 and is held as mboundView9.
        sIncludes.setIncludes(1,
            new String[] {"layout_img_horizontal_sroll_with_circle_point", "layout_originator_info", "layout_product_basic_info", "layout_product_attribute_list", "layout_product_content_list", "layout_attention"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {R.layout.layout_img_horizontal_sroll_with_circle_point,
                        R.layout.layout_originator_info,
                        R.layout.layout_product_basic_info,
                        R.layout.layout_product_attribute_list,
                        R.layout.layout_product_content_list,
                        R.layout.layout_attention});
        // Views that carry an id but no binding expression are located by id. The value is the
        // slot they land in within the bindings array; for example, product_detail_scrollView
        // becomes bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_detail_scrollView, 13);
        sViewsWithIds.put(R.id.recommendList, 14);
        sViewsWithIds.put(R.id.titleBar, 15);
        sViewsWithIds.put(R.id.backArea, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.shareParent, 18);
        sViewsWithIds.put(R.id.share, 19);
        sViewsWithIds.put(R.id.activityTitle, 20);
        sViewsWithIds.put(R.id.footer, 21);
        sViewsWithIds.put(R.id.layoutCart, 22);
        sViewsWithIds.put(R.id.goShoppingCar, 23);
        sViewsWithIds.put(R.id.layoutLike, 24);
        sViewsWithIds.put(R.id.like, 25);
        sViewsWithIds.put(R.id.attentionTxt, 26);
        sViewsWithIds.put(R.id.seckillingViewGroup, 27);
        sViewsWithIds.put(R.id.presellIcon, 28);
        sViewsWithIds.put(R.id.preSellTxt, 29);
        sViewsWithIds.put(R.id.countSeconds, 30);
        sViewsWithIds.put(R.id.firstHour, 31);
        sViewsWithIds.put(R.id.secondHour, 32);
        sViewsWithIds.put(R.id.firstMin, 33);
        sViewsWithIds.put(R.id.secondMin, 34);
        sViewsWithIds.put(R.id.firstSeconds, 35);
        sViewsWithIds.put(R.id.secondSeconds, 36);
        sViewsWithIds.put(R.id.top, 37);
    }

    // views
    public final TextView activityTitle;
    public final Button addToCartButton;
    public final TextView attentionText;
    public final ImageView backIcon;
    public final MaterialRippleLayout backArea;
    public final Button buyNowButton;
    public final LinearLayout countSecondsLayout;
    public final TextView firstHour;
    public final TextView firstMin;
    public final TextView firstSeconds;
    public final RelativeLayout footer;
    public final ImageView goShoppingCar;
    public final LinearLayout layoutCart;
    public final LinearLayout layoutLike;
    public final ImageView likeIcon;
    /**
     * Included bindings for slots 7 to 12. Each receives its model in executeBindings and is
     * invalidated, checked and executed together with this binding.
     */
    private final CarouselWithPointBinding mboundView7;
    private final LayoutOriginatorInfoBinding mboundView8;
    private final ProductBasicInfoBinding mboundView9;
    private final ProductAttributeListBinding mboundView10;
    private final ProductContentListBinding mboundView11;
    private final LayoutAttentionBinding mboundView12;
    private final LinearLayout presell;
    private final MaterialRippleLayout presellButton;
    public final TextView preSellText;
    public final LinearLayout presellIcon;
    public final TorteVioScrollView productDetailScrollView;
    public final LinearLayout recommendList;
    // variables
    private MasterInfoViewModel mOriginatorInfo;
    private ProductDetailViewModel mViewModel;
    private PicturePagerViewModel mImageCarousel;
    private BasicInfoViewModel mBasicInfo;
    private ContentInfoViewModel mContentList;
    private AttributeGroupViewModel mAttributeData;
    private AttentionInfoViewModel mAttentionInfo;
    public final Button immediateBuyButton;
    public final LinearLayout rootContainer;
    public final RelativeLayout seckillingGroup;
    public final TextView secondHour;
    public final TextView secondMin;
    public final TextView secondSeconds;
    public final ImageView shareIcon;
    public final MaterialRippleLayout shareParent;
    public final RelativeLayout titleBar;
    public final LinearLayout topLayout;
    public final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ProductDetailActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 6 passed to the superclass is the number of observable slots. It matches the six
        // cases in onFieldChange and registrations 0 to 5 in executeBindings.
        super(bindingComponent, root, 6);
        // Walks the inflated tree once and returns an array indexed by the slot numbers set up in
        // the static block. Each cast below must match the view class at that slot, or a
        // ClassCastException follows.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.activityTitle = (TextView) bindings[20];
        this.attentionText = (TextView) bindings[26];
        this.backIcon = (ImageView) bindings[17];
        this.backArea = (MaterialRippleLayout) bindings[16];
        this.buyNowButton = (Button) bindings[6];
        // Views found by binding tag have that tag cleared once mapped; views found by id keep
        // theirs.
        this.buyNowButton.setTag(null);
        this.countSecondsLayout = (LinearLayout) bindings[30];
        this.firstHour = (TextView) bindings[31];
        this.firstMin = (TextView) bindings[33];
        this.firstSeconds = (TextView) bindings[35];
        this.footer = (RelativeLayout) bindings[21];
        this.goShoppingCar = (ImageView) bindings[23];
        this.layoutCart = (LinearLayout) bindings[22];
        this.layoutLike = (LinearLayout) bindings[24];
        this.likeIcon = (ImageView) bindings[25];
        this.mboundView7 = (CarouselWithPointBinding) bindings[7];
        // Ties the included binding to this one as its container; the same is done for each of the
        // six includes.
        this.setContainedBinding(this.mboundView7);
        this.mboundView8 = (LayoutOriginatorInfoBinding) bindings[8];
        this.setContainedBinding(this.mboundView8);
        this.mboundView9 = (ProductBasicInfoBinding) bindings[9];
        this.setContainedBinding(this.mboundView9);
        this.mboundView10 = (ProductAttributeListBinding) bindings[10];
        this.setContainedBinding(this.mboundView10);
        this.mboundView11 = (ProductContentListBinding) bindings[11];
        this.setContainedBinding(this.mboundView11);
        this.mboundView12 = (LayoutAttentionBinding) bindings[12];
        this.setContainedBinding(this.mboundView12);
        this.presell = (LinearLayout) bindings[2];
        this.presell.setTag(null);
        this.presellButton = (MaterialRippleLayout) bindings[5];
        this.presellButton.setTag(null);
        this.preSellText = (TextView) bindings[29];
        this.presellIcon = (LinearLayout) bindings[28];
        this.productDetailScrollView = (TorteVioScrollView) bindings[13];
        this.recommendList = (LinearLayout) bindings[14];
        this.immediateBuyButton = (Button) bindings[4];
        this.immediateBuyButton.setTag(null);
        this.rootContainer = (LinearLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.seckillingGroup = (RelativeLayout) bindings[27];
        this.secondHour = (TextView) bindings[32];
        this.secondMin = (TextView) bindings[34];
        this.secondSeconds = (TextView) bindings[36];
        this.shareIcon = (ImageView) bindings[19];
        this.shareParent = (MaterialRippleLayout) bindings[18];
        this.titleBar = (RelativeLayout) bindings[15];
        this.topLayout = (LinearLayout) bindings[37];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addToCartButton = (Button) bindings[3];
        this.addToCartButton.setTag(null);
        // Attaches this binding to the root view.
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view even before
        // any variable is set.
        invalidateAll();
    }

    /**
     * Dirty bits 0x1-0x20 are the viewModel observables in localFieldId order: canBuyOrCustom,
     * buyText, customVisibility, buyVisibility, customText, canBuy.
     * Bits 0x40-0x1000 are the variables attributeData, attentionInfo, imageCarousel, viewModel,
     * contentList, originatorInfo and basicInfo. 0x2000 means rebind all, and bits from 0x4000 up
     * are set only inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because rebind-all already covers every other bit: every mask
        // tested in executeBindings includes 0x2000.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included bindings keep their own dirty flags, which this mask does not cover, so
        // each one is invalidated separately.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules a pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first under the lock, then each included binding, and
        // returns true at the first one with work pending. A false result means the whole tree,
        // includes too, is up to date.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the variable id. An unknown id returns false and changes nothing, while a
        // value of the wrong type for a known id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setAttentionInfo((AttentionInfoViewModel) variable);
        }
        else if (19 == variableId) {
            setImageCarousel((PicturePagerViewModel) variable);
        }
        else if (33 == variableId) {
            setOriginatorInfo((MasterInfoViewModel) variable);
        }
        else if (37 == variableId) {
            setAttributeData((AttributeGroupViewModel) variable);
        }
        else if (38 == variableId) {
            setBasicInfo((BasicInfoViewModel) variable);
        }
        else if (41 == variableId) {
            setContentList((ContentInfoViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the reference first, then set its bit under the
     * lock, notify listeners of the variable id, and request a rebind. The new value is read only
     * in the next executeBindings pass. Setting the same object again still sets the bit and
     * passes it to the included binding again.
     */
    public void setAttributeData(AttributeGroupViewModel AttributeData) {
        this.mAttributeData = AttributeData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 37 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public AttributeGroupViewModel getAttributeData() {
        return mAttributeData;
    }

    public void setAttentionInfo(AttentionInfoViewModel attentionInfo) {
        this.mAttentionInfo = attentionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public AttentionInfoViewModel getAttentionInfo() {
        return mAttentionInfo;
    }

    public void setImageCarousel(PicturePagerViewModel imageCarousel) {
        this.mImageCarousel = imageCarousel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public PicturePagerViewModel getImageCarousel() {
        return mImageCarousel;
    }

    /**
     * A new view model sets bit 0x200, which is in every observable mask. The next pass therefore
     * re-reads all six of its fields, moves each listener slot onto the new object's fields, and
     * passes the model to mboundView9 as extras.
     */
    public void setViewModel(ProductDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public ProductDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setContentList(ContentInfoViewModel contentList) {
        this.mContentList = contentList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public ContentInfoViewModel getContentList() {
        return mContentList;
    }

    public void setOriginatorInfo(MasterInfoViewModel originatorInfo) {
        this.mOriginatorInfo = originatorInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public MasterInfoViewModel getOriginatorInfo() {
        return mOriginatorInfo;
    }

    public void setBasicInfo(BasicInfoViewModel basicInfo) {
        this.mBasicInfo = basicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public BasicInfoViewModel getBasicInfo() {
        return mBasicInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot the object was registered under by updateRegistration in
            // executeBindings: 0 canBuyOrCustom, 1 buyText, 2 customVisibility, 3 buyVisibility, 4
            // customText, 5 canBuy. Slot n is routed to the handler that sets bit 1 << n.
            switch (localFieldId) {
                case 0 :
                    return onEnabledChanged((ObservableBoolean) object, fieldId);
                case 1 :
                    return onTextChanged((ObservableField<String>) object, fieldId);
                case 2 :
                    return onVisibilityChanged((ObservableInt) object, fieldId);
                case 3 :
                    return onCountChanged((ObservableInt) object, fieldId);
                case 4 :
                    return onLabelChanged((ObservableField<String>) object, fieldId);
                case 5 :
                    return onSelectedChanged((ObservableBoolean) object, fieldId);
            }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0, canBuyOrCustom. fieldId 0 is the whole-value id that the observable field types
     * report when set. Only that id sets the bit and returns true, which makes the framework
     * request a rebind; any other id is ignored. The handlers below follow the same rule.
     */
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 1, registered on buyText; its bit 0x2 drives the buy-now button's text.
     */
    private boolean onTextChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 2, registered on customVisibility; bit 0x4 makes the next pass reset the visibility of
     * presell.
     */
    private boolean onVisibilityChanged(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 3, registered on buyVisibility; bit 0x8 makes the next pass reset the visibility of
     * presellButton.
     */
    private boolean onCountChanged(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 4, registered on customText; bit 0x10 makes the next pass rewrite immediateBuyButton's
     * text.
     */
    private boolean onLabelChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 5, registered on canBuy; bit 0x20 makes the next pass recompute addToCartButton's
     * enabled state, color and background.
     */
    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives while views are being
        // written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts null, so when the view model is null, updateRegistration(0, null) detaches slot
        // 0.
        ObservableBoolean viewModelCanBuyOrCustom = null;
        int customVisibility = 0;
        // The variables are copied into locals once, so every block below sees the same objects.
        AttributeGroupViewModel attributeData = mAttributeData;
        int immediateBuyButtonTextColor = 0;
        Drawable immediateBuyButtonBackground = null;
        AttentionInfoViewModel attentionInfo = mAttentionInfo;
        PicturePagerViewModel carousel = mImageCarousel;
        ProductDetailViewModel viewModel = mViewModel;
        Drawable buyNowButtonBackground = null;
        boolean canBuyOrCustom = false;
        String buyText = null;
        ContentInfoViewModel contentList = mContentList;
        MasterInfoViewModel originatorInfo = mOriginatorInfo;
        int buyNowButtonTextColor = 0;
        BasicInfoViewModel basicInfo = mBasicInfo;
        // Declared without a value. Every path below assigns them, as Java's definite-assignment
        // rule requires before the view writes.
        int buyVisibility;
        String customText;
        int addToCartButtonTextColor;
        boolean canBuy;
        Drawable addToCartButtonBackground;

        // 0x223f is the union of the six observable bits, the view model bit 0x200 and rebind-all
        // 0x2000. When none of them is set, the view model and its fields are not read at all.
        if ((dirtyFlags & 0x223fL) != 0) {
                // For example, this matches a first pass (0x2000), a new view model (0x200) or a
                // canBuyOrCustom change (0x1).
                if ((dirtyFlags & 0x2201L) != 0) {
                        // With a null viewModel or a null field, canBuyOrCustom stays false, so
                        // both buy buttons get the disabled color and drawable.
                        if (viewModel != null) {
                            // read viewModel.canBuyOrCustom
                            viewModelCanBuyOrCustom = viewModel.canBuyOrCustom;
                        }
                        // Moves the change listener of slot 0 to the current canBuyOrCustom object,
                        // or drops it when that object is null.
                        updateRegistration(0, viewModelCanBuyOrCustom);
                        if (viewModelCanBuyOrCustom != null) {
                            canBuyOrCustom = viewModelCanBuyOrCustom.get();
                        }
                    if ((dirtyFlags & 0x2201L) != 0) {
                        // mark which branch of the conditional resources was taken
                        if (canBuyOrCustom) {
                            dirtyFlags = 0x2000000L | (0x8000L | dirtyFlags | 0x20000L | 0x80000L);
                        }
                        else {
                            dirtyFlags = 0x1000000L | (0x4000L | dirtyFlags | 0x10000L | 0x40000L);
                        }
                    }
                        // read viewModel.canBuyOrCustom ? @color/product_detail_enable_immediately_buy_font_color : @color/product_detail_disable_immediately_buy_font_color
                        immediateBuyButtonTextColor = canBuyOrCustom ? getColorFromResource(immediateBuyButton, R.color.product_detail_enable_immediately_buy_font_color) : getColorFromResource(immediateBuyButton, R.color.product_detail_disable_immediately_buy_font_color);
                        // read viewModel.canBuyOrCustom ? @drawable/product_immediately_buy_shape : @drawable/disable_product_immediately_buy_shape
                        immediateBuyButtonBackground = canBuyOrCustom ? getDrawableFromResource(immediateBuyButton, R.drawable.product_immediately_buy_shape) : getDrawableFromResource(immediateBuyButton, R.drawable.disable_product_immediately_buy_shape);
                        // read viewModel.canBuyOrCustom ? @drawable/product_immediately_buy_shape : @drawable/disable_product_immediately_buy_shape
                        buyNowButtonBackground = canBuyOrCustom ? getDrawableFromResource(buyNowButton, R.drawable.product_immediately_buy_shape) : getDrawableFromResource(buyNowButton, R.drawable.disable_product_immediately_buy_shape);
                        // read viewModel.canBuyOrCustom ? @color/product_detail_enable_immediately_buy_font_color : @color/product_detail_disable_immediately_buy_font_color
                        buyNowButtonTextColor = canBuyOrCustom ? getColorFromResource(buyNowButton, R.color.product_detail_enable_immediately_buy_font_color) : getColorFromResource(buyNowButton, R.color.product_detail_disable_immediately_buy_font_color);
                    }
                // Example: if only buyText fires, the dirty value is 0x2. Of the masks tested,
                // only 0x223f and 0x2202 match it, so only the buy-now text is rewritten.
                if ((dirtyFlags & 0x2202L) != 0) {
                        ObservableField<String> viewModelBuyText;
                        if (viewModel != null) {
                            // read viewModel.buyText
                            viewModelBuyText = viewModel.buyText;
                        }
                        else {
                            viewModelBuyText = null;
                        }
                        // The slot 1 listener follows the current buyText object, so a later set
                        // on that object reaches onTextChanged.
                        updateRegistration(1, viewModelBuyText);
                        if (viewModelBuyText != null) {
                            buyText = viewModelBuyText.get();
                        }
                    }
                // A null viewModel or field leaves customVisibility at 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x2204L) != 0) {
                        ObservableInt viewModelCustomVisibility;
                        if (viewModel != null) {
                            // read viewModel.customVisibility
                            viewModelCustomVisibility = viewModel.customVisibility;
                        }
                        else {
                            viewModelCustomVisibility = null;
                        }
                        // As with every slot, the listener is detached when the view model or the
                        // field is null.
                        updateRegistration(2, viewModelCustomVisibility);
                        if (viewModelCustomVisibility != null) {
                            customVisibility = viewModelCustomVisibility.get();
                        }
                    }
                if ((dirtyFlags & 0x2208L) != 0) {
                        ObservableInt viewModelBuyVisibility;
                        if (viewModel != null) {
                            // read viewModel.buyVisibility
                            viewModelBuyVisibility = viewModel.buyVisibility;
                        }
                        else {
                            viewModelBuyVisibility = null;
                        }
                        updateRegistration(3, viewModelBuyVisibility);
                        if (viewModelBuyVisibility != null) {
                            buyVisibility = viewModelBuyVisibility.get();
                        }
                        else {
                            // A null view model or field gives 0, View.VISIBLE, so presellButton
                            // is shown.
                            buyVisibility = 0;
                        }
                    }
                else {
                    buyVisibility = 0;
                }
                if ((dirtyFlags & 0x2210L) != 0) {
                        ObservableField<String> viewModelCustomText;
                        if (viewModel != null) {
                            // read viewModel.customText
                            viewModelCustomText = viewModel.customText;
                        }
                        else {
                            viewModelCustomText = null;
                        }
                        // The slot 4 listener follows the current customText object.
                        updateRegistration(4, viewModelCustomText);
                        if (viewModelCustomText != null) {
                            customText = viewModelCustomText.get();
                        }
                        else {
                            customText = null;
                        }
                    }
                else {
                    customText = null;
                }
                if ((dirtyFlags & 0x2220L) != 0) {
                        ObservableBoolean viewModelCanBuy;
                        if (viewModel != null) {
                            // read viewModel.canBuy
                            viewModelCanBuy = viewModel.canBuy;
                        }
                        else {
                            viewModelCanBuy = null;
                        }
                        // The slot 5 listener follows the current canBuy object.
                        updateRegistration(5, viewModelCanBuy);
                        if (viewModelCanBuy != null) {
                            canBuy = viewModelCanBuy.get();
                        }
                        else {
                            // A missing view model or field counts as not buyable, so the
                            // add-to-cart button is disabled and gets the disabled drawable and
                            // color.
                            canBuy = false;
                        }
                        if ((dirtyFlags & 0x2220L) != 0) {
                            if (canBuy) {
                                    dirtyFlags = 0x200000L | dirtyFlags | 0x800000L;
                            }
                            else {
                                    dirtyFlags = 0x100000L | dirtyFlags | 0x400000L;
                            }
                        }
                        // read viewModel.canBuy ? @drawable/product_detail_add_shopping_car_shape : @drawable/disable_product_add_shopping_car
                        addToCartButtonBackground = canBuy ? getDrawableFromResource(addToCartButton, R.drawable.product_detail_add_shopping_car_shape) : getDrawableFromResource(addToCartButton, R.drawable.disable_product_add_shopping_car);
                        // read viewModel.canBuy ? @color/product_detail_enable_add_shopping_car_font_color : @color/product_detail_disable_add_shopping_car_font_color
                        addToCartButtonTextColor = canBuy ? getColorFromResource(addToCartButton, R.color.product_detail_enable_add_shopping_car_font_color) : getColorFromResource(addToCartButton, R.color.product_detail_disable_add_shopping_car_font_color);
                    }
                else {
                    // These defaults are never written to a view. The add-to-cart writes below
                    // need a bit of 0x2220, and this branch runs only when none is set.
                    addToCartButtonTextColor = 0;
                    addToCartButtonBackground = null;
                    canBuy = false;
                }
        }
        else {
            // Values for a pass with no observable, view-model or rebind-all bit. None of them
            // reaches a view, because every view-model write below tests a mask inside 0x223f.
            buyNowButtonTextColor = 0;
            addToCartButtonTextColor = 0;
            addToCartButtonBackground = null;
            buyText = null;
            canBuyOrCustom = false;
            buyNowButtonBackground = null;
            canBuy = false;
            buyVisibility = 0;
            immediateBuyButtonBackground = null;
            immediateBuyButtonTextColor = 0;
            customVisibility = 0;
            customText = null;
        }
        // Both buy buttons share one enabled flag, one text color and one drawable choice, all
        // derived from canBuyOrCustom. Only their texts come from different fields.
        if ((dirtyFlags & 0x2201L) != 0) {
            ViewBindingAdapter.setBackground(this.buyNowButton, buyNowButtonBackground);
            this.buyNowButton.setEnabled(canBuyOrCustom);
            this.buyNowButton.setTextColor(buyNowButtonTextColor);
            ViewBindingAdapter.setBackground(this.immediateBuyButton, immediateBuyButtonBackground);
            this.immediateBuyButton.setEnabled(canBuyOrCustom);
            this.immediateBuyButton.setTextColor(immediateBuyButtonTextColor);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            TextViewBindingAdapter.setText(this.buyNowButton, buyText);
        }
        // Each included binding gets its model only when its own variable's bit or rebind-all is
        // set. For example, setImageCarousel sets 0x100, which matches 0x2100 and no other mask in
        // this method.
        if ((dirtyFlags & 0x2100L) != 0) {
            this.mboundView7.setModel(carousel);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.mboundView8.setModel(originatorInfo);
        }
        // mboundView9 takes two inputs: basicInfo on bit 0x1000 and, just below, the view model as
        // extras on bit 0x200.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.mboundView9.setBasicInfo(basicInfo);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.mboundView9.setExtras(viewModel);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.mboundView10.setAttribute(attributeData);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.mboundView11.setContentItem(contentList);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.mboundView12.setModel(attentionInfo);
        }
        // customVisibility controls the presell container, while buyVisibility below controls
        // presellButton.
        if ((dirtyFlags & 0x2204L) != 0) {
            this.presell.setVisibility(customVisibility);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            this.presellButton.setVisibility(buyVisibility);
        }
        // immediateBuyButton shows customText, not buyText.
        if ((dirtyFlags & 0x2210L) != 0) {
            TextViewBindingAdapter.setText(this.immediateBuyButton, customText);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            ViewBindingAdapter.setBackground(this.addToCartButton, addToCartButtonBackground);
            this.addToCartButton.setEnabled(canBuy);
            this.addToCartButton.setTextColor(addToCartButtonTextColor);
        }
        // The included bindings run last, after this pass has set their models above, so they draw
        // with those models in this same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    /**
     * Overloads without a DataBindingComponent use the default component from DataBindingUtil.
     */
    public static ProductDetailActivityBinding inflate(final LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProductDetailActivityBinding inflate(final LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates activity_product_detail under root and attaches it only if attachToRoot is
        // true. The cast relies on that layout producing this binding class.
        return (ProductDetailActivityBinding)DataBindingUtil.<ProductDetailActivityBinding>inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }
    public static ProductDetailActivityBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProductDetailActivityBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }
    public static ProductDetailActivityBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductDetailActivityBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout's root; any other view, including one
        // with a null tag, throws. The constructor clears that tag on the root view, bindings[0].
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductDetailActivityBinding(bindingComponent, view);
    }
}
