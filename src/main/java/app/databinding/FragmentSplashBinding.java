/*
 * Binds the fragment_splash layout to a SplashViewModel. An image view loads viewModel.imageUrl,
 * and a text view shows viewModel.skipText, takes viewModel.visibility and forwards clicks to
 * onSkipClick. setViewModel, or setVariable with id 53, stores the model and sets a dirty bit, and
 * onFieldChange sets one bit for each observed field. executeBindings snapshots and clears the
 * mask under the lock, then updates only the views whose bits are set. Bits 0 to 2 are the three
 * fields, bit 3 is the model and bit 4 is a full invalidate.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;

import app.image.ImageBindingAdapter;
import app.viewmodel.SplashViewModel;

public class FragmentSplashBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so every slot from mapBindings is a view with a binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.RelativeLayout splashLayout;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    private final android.widget.TextView mboundView2;
    private SplashViewModel viewModel;
    /**
     * Created once and reused; only its target model changes between passes.
     */
    private OnClickListenerImpl mSplashViewModelOnSkipClickAndroidViewView;

    public FragmentSplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable fields (local ids 0 to 2); the 3 in mapBindings is the
        // number of view slots, root included.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.splashLayout = (android.widget.RelativeLayout) bindings[0];
        this.splashLayout.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x10 is part of every mask in executeBindings, so the first
                // pass sets the image, text, visibility and listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 53 is taken as the view model; any other id returns false.
        if (53 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in every mask, so a new model refreshes all three views and the
            // listener and re-registers its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public SplashViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 2 is an ObservableInt rather than an ObservableField, matching what is
        // registered under id 2 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownVis((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only a change of the field's own value (fieldId 0) sets a bit and asks for a rebind; the
        // other two handlers work the same way with bits 0x2 and 0x4.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownVis(android.databinding.ObservableInt ViewModelCountdownVis, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared in one locked step, so changes that arrive during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelVisibility = null;
        java.lang.String viewModelTextGet = null;
        SplashViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        int viewModelVisibilityGet = 0;
        OnClickListenerImpl viewModelOnSkipClickListener = null;

        // 0x19 is imageUrl (0x1) plus viewModel (0x8) plus invalidateAll (0x10). The masks 0x1a
        // and 0x1c swap in skipText and visibility.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                // Links local id 0 to the current imageUrl field, so its changes reach
                // onChangeViewModelImageUrl through onFieldChange.
                updateRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
        }
        // Mask 0x18 holds only the model and invalidate bits, because the listener depends on the
        // model itself and not on its fields.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onSkipClick
                viewModelOnSkipClickListener = (((mSplashViewModelOnSkipClickAndroidViewView == null) ? (mSplashViewModelOnSkipClickAndroidViewView = new OnClickListenerImpl()) : mSplashViewModelOnSkipClickAndroidViewView).setValue(viewModel));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.skipText
                    viewModelText = viewModel.skipText;
                }
                // Registered under local id 1 even though the model field is skipText;
                // onFieldChange case 1 is the handler for it.
                updateRegistration(1, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.skipText.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                // visibility is an ObservableInt, so no unboxing is needed. With no view
                // model the value stays 0, which is View.VISIBLE.
                updateRegistration(2, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView2 receives the listener, text and visibility under three different masks.
            // A visibility change alone (dirtyFlags 0x4) only reaches setVisibility.
            this.mboundView2.setOnClickListener(viewModelOnSkipClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // ImageBindingAdapter.loadFixSizeImage receives the image view and the URL, which is
            // null when there is no model or no imageUrl field.
            ImageBindingAdapter.loadFixSizeImage(this.mboundView1, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(viewModelVisibilityGet);
        }
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSplashBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_splash, null, false), bindingComponent);
    }

    public static FragmentSplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag the constructor already cleared, fails
        // here with a RuntimeException.
        if (!"layout/fragment_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSplashBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SplashViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Reached only through views that executeBindings gave this listener, which happens
            // only after setValue got a non-null model.
            this.value.onSkipClick(arg0); 
        }

        public OnClickListenerImpl setValue(SplashViewModel value) {
            this.value = value;
            // A null result makes executeBindings remove the click listener instead of installing
            // one bound to no model.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.skipText
        flag 2 (0x4L): viewModel.visibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
