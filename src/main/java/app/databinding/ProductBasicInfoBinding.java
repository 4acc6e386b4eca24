/*
 * Binds a product's basic-info layout to two models. BasicInfoViewModel supplies the title,
 * service text, price, original-price text and that text's visibility, while
 * ProductDetailViewModel, held as extras, decides whether the buy view is enabled. Each setter and
 * each of the six observables ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-reads only the affected fields, re-registers
 * listeners in slots 0 to 5, and updates the six views. The basicInfo reads and the extras read
 * are gated separately, so replacing one model never re-reads the other's observables.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewmodel.BasicInfoViewModel;
import app.viewmodel.ProductDetailViewModel;

import com.tortevio.R;

public class ProductBasicInfoBinding extends ViewDataBinding {
    /**
     * Both are null, so all six views are found only through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TextView pbiBuy;
    public final TextView pbiOriPrice;
    private final TextView mboundView2;
    private final TextView mboundView4;
    /**
     * Starting at -1 sets every bit, including both model bits and the invalidate bit, until the
     * first pass clears them.
     */
    private long mDirtyFlags = -1;

    public ProductBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six listener slots, 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Index 0 is the root, 1 the title, 2 the service text, 3 the original price, 4 the price
        // and 5 the buy view; the fields are filled in a different order, but each by its fixed
        // index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.pbiOriPrice = (TextView) bindings[3];
        this.pbiOriPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pbiBuy = (TextView) bindings[5];
        this.pbiBuy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is in both 0x177 and 0x188, so a full invalidate refreshes the fields of both
            // models.
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 38 and 42 select basicInfo and extras; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 38 :
                setBasicInfo((BasicInfoViewModel) variable);
                break;
            case 42 :
                setExtras((ProductDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private BasicInfoViewModel mBasicInfo;

    public void setBasicInfo(BasicInfoViewModel basicInfo) {
        // Bit 0x40 is in every basicInfo mask (0x141, 0x142, 0x144, 0x150, 0x160) but not in
        // 0x188, so a new basicInfo leaves the buy view alone.
        this.mBasicInfo = basicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding, not of the view model.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public BasicInfoViewModel getBasicInfo() {
        return mBasicInfo;
    }
    private ProductDetailViewModel mExtras;

    public void setExtras(ProductDetailViewModel extras) {
        this.mExtras = extras;
        synchronized(this) {
            // Bit 0x80 appears only in 0x188, so a new extras re-reads only extras.canBuyOrCustom.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public ProductDetailViewModel getExtras() {
        return mExtras;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 belongs to extras.canBuyOrCustom, while title and oriPriceText use 4 and 5. These must
        // stay in step with the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onOriPriceVisibilityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds basicInfo.priceText; sets bit 0x1.
     */
    private boolean onPriceChanged(ObservableField<String> PriceObservable, int fieldId) {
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
     * Slot 1 holds basicInfo.serviceText; sets bit 0x2.
     */
    private boolean onSubtitleChanged(ObservableField<String> SubtitleObservable, int fieldId) {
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
     * Slot 2 holds basicInfo.oriPriceVisibility; sets bit 0x4.
     */
    private boolean onOriPriceVisibilityChanged(ObservableInt oriPriceVisibilityObservable, int fieldId) {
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
    /**
     * Slot 3 holds extras.canBuyOrCustom; bit 0x8 appears only in mask 0x188.
     */
    private boolean onEnabledChanged(ObservableBoolean EnabledObservable, int fieldId) {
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
    /**
     * Slot 4 holds basicInfo.title; sets bit 0x10.
     */
    private boolean onTitleChanged(ObservableField<String> TitleObservable, int fieldId) {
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
    /**
     * Slot 5 is registered to basicInfo.oriPriceText, so this sets that field's bit 0x20, and the
     * next pass updates the original-price text.
     */
    private boolean onDescriptionChanged(ObservableField<String> DescriptionObservable, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock hands any change made during this pass to a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read into locals, so every read in this pass uses the same basicInfo and
        // extras even if a setter runs meanwhile.
        app.viewmodel.BasicInfoViewModel basicInfo = mBasicInfo;
        java.lang.String basicInfoServiceTextGet = null;
        android.databinding.ObservableInt basicInfoOriPriceVisibilityObservable = null;
        android.databinding.ObservableField<java.lang.String> basicInfoServiceTextModel = null;
        java.lang.String basicInfoPriceGet = null;
        java.lang.String basicInfoOriPriceTextGet = null;
        app.viewmodel.ProductDetailViewModel extras = mExtras;
        android.databinding.ObservableBoolean extrasCanBuyOrCustomObservable = null;
        android.databinding.ObservableField<java.lang.String> basicInfoOriPriceTextModel = null;
        boolean extrasCanBuyOrCustomGet = false;
        java.lang.String basicInfoTitleGet = null;
        int basicInfoOriPriceVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> basicInfoTitleModel = null;
        android.databinding.ObservableField<java.lang.String> basicInfoPriceModel = null;

        // 0x177 joins the five basicInfo field bits with 0x40 and 0x100. For example, a price
        // change sets 0x1, which matches 0x141 but none of the other four masks, so only priceText
        // is re-read and only the price view is updated.
        if ((dirtyFlags & 0x177L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {

                    if (basicInfo != null) {
                        // read basicInfo.priceText
                        basicInfoPriceModel = basicInfo.priceText;
                    }
                updateRegistration(0, basicInfoPriceModel);


                // With no model or observable, the price stays null.
                if (basicInfoPriceModel != null) {
                    // read basicInfo.priceText.get()
                    basicInfoPriceGet = basicInfoPriceModel.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (basicInfo != null) {
                        // read basicInfo.serviceText
                        basicInfoServiceTextModel = basicInfo.serviceText;
                    }
                updateRegistration(1, basicInfoServiceTextModel);


                if (basicInfoServiceTextModel != null) {
                    // read basicInfo.serviceText.get()
                    basicInfoServiceTextGet = basicInfoServiceTextModel.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (basicInfo != null) {
                        // read basicInfo.oriPriceVisibility
                        basicInfoOriPriceVisibilityObservable = basicInfo.oriPriceVisibility;
                    }
                updateRegistration(2, basicInfoOriPriceVisibilityObservable);


                // A missing visibility observable leaves 0, which is View.VISIBLE, so the original
                // price is shown.
                if (basicInfoOriPriceVisibilityObservable != null) {
                    // read basicInfo.oriPriceVisibility.get()
                    basicInfoOriPriceVisibilityGet = basicInfoOriPriceVisibilityObservable.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (basicInfo != null) {
                        // read basicInfo.title
                        basicInfoTitleModel = basicInfo.title;
                    }
                // The title uses slot 4 because slot 3 is extras.canBuyOrCustom.
                updateRegistration(4, basicInfoTitleModel);


                if (basicInfoTitleModel != null) {
                    // read basicInfo.title.get()
                    basicInfoTitleGet = basicInfoTitleModel.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (basicInfo != null) {
                        // read basicInfo.oriPriceText
                        basicInfoOriPriceTextModel = basicInfo.oriPriceText;
                    }
                // Passing null when basicInfo or its oriPriceText is null drops the listener on the
                // previous observable.
                updateRegistration(5, basicInfoOriPriceTextModel);


                if (basicInfoOriPriceTextModel != null) {
                    // read basicInfo.oriPriceText.get()
                    basicInfoOriPriceTextGet = basicInfoOriPriceTextModel.get();
                }
            }
        }
        // This check sits outside the 0x177 block because it depends on extras, not basicInfo;
        // 0x188 matches bit 0x8, 0x80 or 0x100.
        if ((dirtyFlags & 0x188L) != 0) {

                if (extras != null) {
                    // read extras.canBuyOrCustom
                    extrasCanBuyOrCustomObservable = extras.canBuyOrCustom;
                }
                // Registering null here removes the listener from an earlier model's
                // canBuyOrCustom.
                updateRegistration(3, extrasCanBuyOrCustomObservable);


                if (extrasCanBuyOrCustomObservable != null) {
                    // read extras.canBuyOrCustom.get()
                    extrasCanBuyOrCustomGet = extrasCanBuyOrCustomObservable.get();
                }
        }
        // The original price gets its text and its visibility under separate masks, so a
        // visibility change does not reset the text.
        if ((dirtyFlags & 0x160L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pbiOriPrice, basicInfoOriPriceTextGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.pbiOriPrice.setVisibility(basicInfoOriPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The title goes to view index 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, basicInfoTitleGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The service text goes to view index 2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, basicInfoServiceTextGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The price from slot 0 goes to view index 4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, basicInfoPriceGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The button is disabled when extras or extras.canBuyOrCustom is null, since the default is
            // false.
            this.pbiBuy.setEnabled(extrasCanBuyOrCustomGet);
        }
    }
    /**
     * Uses the default component; the overloads differ only in whether a parent and a component
     * are given.
     */
    public static ProductBasicInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProductBasicInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps this layout id to this binding class and adds the view to root when
        // attachToRoot is true.
        return (ProductBasicInfoBinding)DataBindingUtil.inflate(inflater, R.layout.layout_product_basic_info, root, attachToRoot, bindingComponent);
    }
    public static ProductBasicInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProductBasicInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.layout_product_basic_info, null, false), bindingComponent);
    }
    public static ProductBasicInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductBasicInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the root's layout tag; a wrong or missing tag throws RuntimeException instead of
        // binding a different layout.
        if (!"layout/layout_product_basic_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor queues the first full bind.
        return new ProductBasicInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): basicInfo.priceText
        flag 1 (0x2L): basicInfo.serviceText
        flag 2 (0x4L): basicInfo.oriPriceVisibility
        flag 3 (0x8L): extras.canBuyOrCustom
        flag 4 (0x10L): basicInfo.title
        flag 5 (0x20L): basicInfo.oriPriceText
        flag 6 (0x40L): basicInfo
        flag 7 (0x80L): extras
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
