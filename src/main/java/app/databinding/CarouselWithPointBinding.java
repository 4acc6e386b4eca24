/*
 * Connects a PicturePagerViewModel's observable pagerHeight to the height of a MultiTouchViewPager
 * in layout_img_horizontal_sroll_with_circle_point. setModel or a pagerHeight change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits, moves the
 * listener to the current pagerHeight and passes its value to
 * PicturePagerViewModel.setLayoutHeight. All reads and writes of the bits are synchronized on the
 * binding, so a bit set during a pass is not lost. The static inflate and bind methods build
 * instances, and each ends in the constructor, which schedules a first full pass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortevio.R;

/**
 * Binds a PicturePagerViewModel to layout_img_horizontal_sroll_with_circle_point. The bits are 0x1
 * pagerHeight, 0x2 a new model reference and 0x4 a full rebind.
 */
public class CarouselWithPointBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: imgCircleList is found by its id and lands at
     * index 2, which the constructor reads as indicatorLayout.
     */
    private static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.imgCircleList, 2);
    }


    /**
     * No binding expression here writes to indicatorLayout; it is only exposed as a field.
     */
    public final android.widget.LinearLayout indicatorLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final com.tortevio.business.reuse.widget.viewgroup.MultiTouchViewPager viewPager;
    // variables
    private app.viewmodel.PicturePagerViewModel model;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public CarouselWithPointBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, for model.pagerHeight.
        super(bindingComponent, root, 1);
        // Fills a 3-slot array from root: tagged views go to their tag's index and the sViewIds
        // entry adds indicatorLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tag is cleared once the view is mapped; indicatorLayout, found by id, has no
        // such tag to clear.
        this.rootLayout.setTag(null);
        this.indicatorLayout = (android.widget.LinearLayout) bindings[2];
        this.viewPager = (com.tortevio.business.reuse.widget.viewgroup.MultiTouchViewPager) bindings[1];
        this.viewPager.setTag(null);
        // Stores this binding on root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Ensures a first pass runs even if setModel is never called; setLayoutHeight then
        // receives 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            // 19 is the model variable's id, the same one setModel reports through
            // notifyPropertyChanged; any other id returns false.
            case 19:
                setModel((app.viewmodel.PicturePagerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(app.viewmodel.PicturePagerViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public app.viewmodel.PicturePagerViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPageIndexChanged((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onPageIndexChanged(android.databinding.ObservableInt PageIndex, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notice ObservableInt sends on set; returning true makes
            // the base class request a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // The flags are cleared under the lock, so a pagerHeight change during the call sets 0x1
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        app.viewmodel.PicturePagerViewModel model = this.model;
        // This stays 0 when the model or its pagerHeight is null, so setLayoutHeight is then called
        // with 0.
        int modelPagerHeightGet = 0;
        android.databinding.ObservableInt modelPagerHeight = null;

        // 0x7 covers every bit, so any change at all re-reads pagerHeight and calls setLayoutHeight.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.pagerHeight
                    modelPagerHeight = model.pagerHeight;
                }
            // This moves slot 0's listener to the current pagerHeight. With no model, nothing is
            // observed.
            updateRegistration(0, modelPagerHeight);


                if (modelPagerHeight != null) {
                    // read model.pagerHeight.get()
                    modelPagerHeightGet = modelPagerHeight.get();
                }
        }
        // Example: only pagerHeight changes, so 0x1 is set and 0x1 & 0x7 = 0x1, which reapplies
        // the height.
        if ((dirtyFlags & 0x7L) != 0) {

            app.viewmodel.PicturePagerViewModel.setLayoutHeight(this.viewPager, modelPagerHeightGet);
        }
    }

    public static CarouselWithPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarouselWithPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CarouselWithPointBinding>inflate(inflater, R.layout.layout_img_horizontal_sroll_with_circle_point, root, attachToRoot, bindingComponent);
    }
    public static CarouselWithPointBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarouselWithPointBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_img_horizontal_sroll_with_circle_point, null, false), bindingComponent);
    }
    public static CarouselWithPointBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarouselWithPointBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other view, including an
        // untagged one, throws.
        if (!"layout/layout_img_horizontal_sroll_with_circle_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarouselWithPointBinding(bindingComponent, view);
    }

}
