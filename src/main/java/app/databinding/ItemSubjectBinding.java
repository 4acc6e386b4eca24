/*
 * Binds one SubjectItemViewModel to a clickable row holding an image and two text views, and keeps
 * the row in step with the model's observable imageUrl, dateText and title. Field changes and
 * model swaps each set a bit in mDirtyFlags under the lock. executeBindings takes the bits,
 * re-reads and re-registers only the observables they select, and writes the matching views. The
 * bits are 0x1 imageUrl, 0x2 dateText, 0x4 title, 0x8 the model and 0x10 full invalidation. A
 * single ClickHandler object, created lazily, forwards row clicks to the current model's
 * onItemClick.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;
import app.viewmodel.SubjectItemViewModel;

public class ItemSubjectBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.marsk has no binding expression, so it is found by id and stored at index 4, after
        // the tagged views at 0 to 3.
        sViewsWithIds.put(R.id.marsk, 4);
    }

    public final android.widget.TextView maskView;
    private final android.widget.TextView mboundView2;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.TextView priceView;
    public final android.widget.LinearLayout rootLayout;

    private SubjectItemViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ItemSubjectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 observable slots: 0 imageUrl, 1 dateText, 2 title.
        super(bindingComponent, root, 3);

        // Array layout: 0 rootLayout, 1 imageView, 2 mboundView2, 3 priceView, 4 maskView;
        // maskView keeps its tag because it was located by id, not by a binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.maskView = (android.widget.TextView) bindings[4];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);

        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18), so the
            // first pass writes all views and sets the listener.
            mDirtyFlags = 16L;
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
        // 54 is the same id setViewModel passes to notifyPropertyChanged; other ids return false.
        case 54:
            setViewModel((SubjectItemViewModel) variable);
        return true;
        }
        return false;
    }

    public void setViewModel(SubjectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Besides 0x10, 0x8 is the only bit that rebuilds the click listener, because
            // onItemClick is a method and not an observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public SubjectItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: slot 1 holds viewModel.dateText and sets 0x2,
        // and slot 2 holds viewModel.title and sets 0x4; returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(android.databinding.ObservableField<java.lang.String> ImageUrlObservableField, int fieldId) {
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
    private boolean onChangeSubtitle(android.databinding.ObservableField<java.lang.String> SubtitleObservableField, int fieldId) {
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
    private boolean onChangePrice(android.databinding.ObservableField<java.lang.String> PriceObservableField, int fieldId) {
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
        // Copies and clears the flags atomically, so a change arriving mid-pass sets a new bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelDateTextGet = null;
        java.lang.String viewModelTitleGet = null;
        SubjectItemViewModel viewModel = mViewModel;
        // Stays null when the model is null, so the setOnClickListener below removes any earlier
        // listener.
        ItemSubjectClickHandler viewModelOnItemClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19: imageUrl changed, new model, or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel != null ? viewModel.imageUrl : null;

                        updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                        // The lazily created handler is reused across rebinds, and withViewModel
                        // only retargets it, so no new listener object is made per model.
                        if (viewModel != null) {
                            // read viewModel::onItemClick
                            viewModelOnItemClick = (((mClickListener == null) ? (mClickListener = new ItemSubjectClickHandler()) : mClickListener).withViewModel(viewModel));
                        }
            }
            // 0x1a: dateText changed, new model, or full invalidation; the value is shown in
            // priceView.
            if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel != null ? viewModel.dateText : null;

                        updateRegistration(1, viewModelDateText);
                if (viewModelDateText != null) {
                    // read viewModel.dateText.get()
                    viewModelDateTextGet = viewModelDateText.get();
                }
            }
            // 0x1c: title changed, new model, or full invalidation; the value is shown in
            // mboundView2.
            if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.title
                        viewModelTitle = viewModel != null ? viewModel.title : null;

                        updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Image loading is left to the model class's static loadSubjectImage, which receives
            // null when there is no model or no URL.
            SubjectItemViewModel.loadSubjectImage(this.imageView, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(viewModelOnItemClick);
        }
    }
    private ItemSubjectClickHandler mClickListener;
    /**
     * Adapts a model's onItemClick into a View.OnClickListener; the single instance in
     * mClickListener is retargeted on each model change.
     */
    public static class ItemSubjectClickHandler implements android.view.View.OnClickListener{
        private SubjectItemViewModel value;
        public ItemSubjectClickHandler withViewModel(SubjectItemViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller set no listener at all rather than
            // one pointing at nothing.
            return (value == null ? null : this);
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings only calls withViewModel with a non-null model, so value is set
            // whenever this handler is attached.
            this.value.onItemClick(view);
        }
    }
    public static ItemSubjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for R.layout.item_subject.
        return (ItemSubjectBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_subject, root, attachToRoot, bindingComponent);
    }

    public static ItemSubjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubjectBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_subject, null, false), bindingComponent);
    }

    public static ItemSubjectBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubjectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_subject_0" is accepted; anything else throws before a
        // binding is built.
        if (!"layout/item_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubjectBinding(bindingComponent, view);
    }
}
