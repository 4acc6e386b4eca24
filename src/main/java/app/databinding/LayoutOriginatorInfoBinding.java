/*
 * Shows a MasterInfoViewModel in layout_originator_info: masterName and masterTitle become the
 * text of titleText and subtitleText, and masterAvatar is passed to
 * MasterInfoViewModel.loadHeadImage for imageView. Taps on imageView go to the model's
 * onClickDetail. Each observed field has its own slot and dirty bit, while setModel and
 * invalidateAll set bits that every mask includes. executeBindings clears the bits under a lock,
 * then re-reads and writes only the views whose mask matches. The nested OriginatorClickHandler is
 * the listener that carries the current model to onClickDetail, and one instance per binding is
 * re-pointed whenever the model changes.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortevio.R;

public class LayoutOriginatorInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds;

    static {
        // With no id map, every bound view is found by its tag.
        sViewIds = null;
    }


    private final android.widget.RelativeLayout rootLayout;
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    // variables
    private OriginatorClickHandler clickHandler;
    private app.viewmodel.MasterInfoViewModel model;
    /**
     * Bits: 0x1 masterName, 0x2 masterAvatar, 0x4 masterTitle, 0x8 a new model reference and 0x10
     * a full rebind; the constructor's invalidateAll replaces this initial value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutOriginatorInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is model.masterName, 1 is model.masterAvatar and 2 is
        // model.masterTitle.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.imageView.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because every mask tested in executeBindings contains it.
            mDirtyFlags = 0x10L;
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
            // 33 is the model variable's id, matching setModel's notifyPropertyChanged(33); other
            // ids return false.
            case 33:
                setModel((app.viewmodel.MasterInfoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(app.viewmodel.MasterInfoViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x8 is in all of 0x18, 0x19, 0x1a and 0x1c, so a new model refreshes the listener,
            // image and both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public app.viewmodel.MasterInfoViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onImageChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, model.masterName; bit 0x1 rewrites titleText.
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
     * Handles slot 1, model.masterAvatar; bit 0x2 reloads the image.
     */
    private boolean onImageChanged(android.databinding.ObservableField<java.lang.String> Image, int fieldId) {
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
     * Handles slot 2, model.masterTitle; bit 0x4 rewrites subtitleText.
     */
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the model is null, so setOnClickListener(null) then removes any earlier
        // listener.
        OriginatorClickHandler AppsLayoutOriginatorInfoClickHandlerOnClickDetailAndroidViewViewOnClickListener = null;
        java.lang.String MasterNameGet = null;
        java.lang.String ImageGet = null;
        java.lang.String MasterTitleGet = null;
        android.databinding.ObservableField<java.lang.String> MasterName = null;
        android.databinding.ObservableField<java.lang.String> Image = null;
        android.databinding.ObservableField<java.lang.String> MasterTitle = null;
        app.viewmodel.MasterInfoViewModel model = this.model;

        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x18 is 0x10 | 0x8, so only a new model or a full rebind touches the listener.
                // Example: a masterTitle change sets 0x4, and 0x4 & 0x18 = 0.
                if ((dirtyFlags & 0x18L) != 0 && model != null) {
                    // read model::onClickDetail
                    AppsLayoutOriginatorInfoClickHandlerOnClickDetailAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new OriginatorClickHandler()) : clickHandler).withModel(model));
                }

            // 0x19 is 0x10 | 0x8 | 0x1: a full rebind, a new model or a masterName change.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.masterName
                    MasterName = model.masterName;
                }
            updateRegistration(0, MasterName);


                if (MasterName != null) {
                    // read model.masterName.get()
                    MasterNameGet = MasterName.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.masterAvatar
                    Image = model.masterAvatar;
                }
            updateRegistration(1, Image);


                if (Image != null) {
                    // read model.masterAvatar.get()
                    ImageGet = Image.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.masterTitle
                    MasterTitle = model.masterTitle;
                }
            updateRegistration(2, MasterTitle);


                if (MasterTitle != null) {
                    // read model.masterTitle.get()
                    MasterTitleGet = MasterTitle.get();
                }
            }
        }
        // The view writes use the same masks as the reads, so no view receives a null default from
        // a skipped read.
        if ((dirtyFlags & 0x18L) != 0) {

            this.imageView.setOnClickListener(AppsLayoutOriginatorInfoClickHandlerOnClickDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // loadHeadImage receives null when there is no model or the avatar field is null.
            app.viewmodel.MasterInfoViewModel.loadHeadImage(this.imageView, ImageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, MasterTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, MasterNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OriginatorClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; set by withModel.
         */
        private app.viewmodel.MasterInfoViewModel model;

        /**
         * Returning null for a null model means the view gets no listener, rather than one with no
         * model to call.
         */
        public OriginatorClickHandler withModel(app.viewmodel.MasterInfoViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's onClickDetail.
            this.model.onClickDetail(arg0);
        }
    }

    public static LayoutOriginatorInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOriginatorInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutOriginatorInfoBinding>inflate(inflater, R.layout.layout_originator_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutOriginatorInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOriginatorInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.layout_originator_info, null, false), bindingComponent);
    }
    public static LayoutOriginatorInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOriginatorInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if (!"layout/layout_originator_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOriginatorInfoBinding(bindingComponent, view);
    }

}
