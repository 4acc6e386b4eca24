/*
 * Connects one row of the item_mine_celebrity layout to a ConcernCelebrityViewModel. The
 * constructor captures six tagged views. setViewModel, or a change in one of five observed
 * ObservableFields, sets a bit in dirtyFlags and requests a rebind. The data binding runtime then
 * calls executeBindings, which reads only the stale inputs, re-registers each field read under
 * local id 0–4 and writes the views. onFieldChange maps those ids back to their bits. One
 * ItemClickListener is reused across view models and forwards row clicks to the current model.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.widget.viewgroup.TagLayout;

import app.viewmodel.ConcernCelebrityViewModel;

/**
 * Binds one celebrity list row to a ConcernCelebrityViewModel. Each bit of dirtyFlags marks one
 * input as stale: 0x1 avatar, 0x2 name, 0x4 labels, 0x8 attention, 0x10 title, 0x20 the view model
 * itself, 0x40 a full invalidate.
 */
public class CelebrityItemBinding extends ViewDataBinding {
    /**
     * No included layouts, and a null viewIds table means every bound view is found by its binding
     * tag rather than by view id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    // views
    public final SimpleDraweeView avatar;
    private final RelativeLayout container;
    private final TextView titleText;
    private final CheckBox selectCheck;
    private final TextView subtitleText;
    public final TagLayout tagLayout;
    // variables
    private ConcernCelebrityViewModel viewModel;
    // listeners
    private app.databinding.CelebrityItemBinding.ItemClickListener clickListener;

    // runtime flags
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * The 5 passed to super is the number of observed fields, matching local ids 0–4 in
     * onFieldChange. The 6 is the number of view slots that mapBindings fills from the layout's
     * tags.
     */
    public CelebrityItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.avatar = (SimpleDraweeView) bindings[1];
        // Each view's binding tag is cleared once the view is held in its field; the root gets its
        // own through setRootTag.
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.selectCheck = (CheckBox) bindings[3];
        this.selectCheck.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.tagLayout = (TagLayout) bindings[5];
        this.tagLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-invalidate bit alone and schedules the
        // first pass, so every view is filled once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here: every mask in executeBindings contains 0x40, so this
        // bit alone forces a complete pass and other pending bits add nothing.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between any change and the next executeBindings, which resets the flags to zero.
        synchronized (this) {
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
            // 5 is this layout's id for its viewModel variable; any other id returns false so the
            // caller knows the variable does not belong to this binding.
            case 5:
                setViewModel((ConcernCelebrityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(ConcernCelebrityViewModel viewModel) {
        // Bit 0x20 is part of every field mask, so the next pass re-reads and re-registers all
        // five fields of the new model; with null, every view is cleared, unchecked or given a
        // null listener.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public ConcernCelebrityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 avatar, 1
        // name, 2 labels, 3 attention, 4 title, and each cast matches the field type stored there.
        // A true result tells the runtime to rebind.
        switch (localFieldId) {
            case 0 :
                return onAvatarChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onTagsChange((ObservableField<java.util.List<String>>) object, fieldId);
            case 3 :
                return onCheckedChange((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onSubtitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id sent when the ObservableField's whole value changes, marks the avatar
     * stale; any other id returns false and schedules nothing. The handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onAvatarChange(ObservableField<String> ViewModelAvatar, int fieldId) {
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
    private boolean onNameChange(ObservableField<String> ViewModelName, int fieldId) {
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
    private boolean onTagsChange(ObservableField<java.util.List<String>> ViewModelTags, int fieldId) {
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
     * Guards viewModel.attention, which sets the check box state through bit 0x8.
     */
    private boolean onCheckedChange(ObservableField<Boolean> ViewModelAttention, int fieldId) {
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
    /**
     * Guards viewModel.title, which fills subtitleText through bit 0x10.
     */
    private boolean onSubtitleChange(ObservableField<String> ViewModelTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so a change that arrives while views
        // are being written lands in the fresh flags and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAvatarGet = null;
        app.viewmodel.ConcernCelebrityViewModel viewModel = this.viewModel;
        java.util.List<java.lang.String> viewModelTagsGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelTitleGet = null;
        app.databinding.CelebrityItemBinding.ItemClickListener viewModelOpenDetailAppViewmodelConcernCelebrityViewModelViewModelClickListener = null;
        boolean safeUnboxViewModelAttentionGet = false;
        java.lang.Boolean viewModelAttentionGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.util.List<java.lang.String>> viewModelTags = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        android.view.View.OnClickListener viewModelAttentionListener = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelAttention = null;

        // Each inner block tests its field's bit plus 0x20 and 0x40. For example, a lone name
        // change sets 0x2: 0x2 & 0x62 is nonzero, so the name block runs, while 0x2 & 0x61 is
        // zero, so the avatar is neither re-read nor reloaded.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    // Registering even a null field drops the observer left on the previous
                    // model's avatar, so its later changes no longer reach this row.
                    updateRegistration(0, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // This mask has no field bit because neither listener is an ObservableField; both are
            // refreshed only for a new view model or a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // The listener is created lazily and then reused; withViewModel retargets
                        // the same instance at whichever model is current.
                        if (clickListener == null) {
                            clickListener = new app.databinding.CelebrityItemBinding.ItemClickListener();
                        }
                        viewModelOpenDetailAppViewmodelConcernCelebrityViewModelViewModelClickListener = clickListener.withViewModel(viewModel);
                        // read viewModel.attentionListener
                        viewModelAttentionListener = viewModel.attentionListener;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labels
                        viewModelTags = viewModel.labels;
                    }
                    updateRegistration(2, viewModelTags);


                    if (viewModelTags != null) {
                        // read viewModel.labels.get()
                        viewModelTagsGet = viewModelTags.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.attention
                        viewModelAttention = viewModel.attention;
                    }
                    updateRegistration(3, viewModelAttention);


                    if (viewModelAttention != null) {
                        // read viewModel.attention.get()
                        viewModelAttentionGet = viewModelAttention.get();
                    }


                    // read safeUnbox(viewModel.attention.get())
                    safeUnboxViewModelAttentionGet = android.databinding.DynamicUtil.safeUnbox(viewModelAttentionGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Loading goes through a static helper on a different view model class, given the
            // avatar view and the string read from avatar, which is null when the model or field
            // is null.
            app.viewmodel.InviteFriendsViewModel.loadSharePicture(this.avatar, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The container gets null when there is no view model, because no listener is built in
            // that case; the check box gets the model's attentionListener unchanged.
            this.container.setOnClickListener(viewModelOpenDetailAppViewmodelConcernCelebrityViewModelViewModelClickListener);
            this.selectCheck.setOnClickListener(viewModelAttentionListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheck, safeUnboxViewModelAttentionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives a null list when the model or its labels field is null.
            app.viewmodel.ConcernCelebrityViewModel.bindTags(this.tagLayout, viewModelTagsGet);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Click target, replaced by withViewModel on each pass that sees a new or invalidated view
         * model.
         */
        private app.viewmodel.ConcernCelebrityViewModel value;
        public ItemClickListener withViewModel(app.viewmodel.ConcernCelebrityViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, so onClick is never
            // reached with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openDetail(view); 
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static CelebrityItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CelebrityItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CelebrityItemBinding>inflate(inflater, R.layout.item_mine_celebrity, root, attachToRoot, bindingComponent);
    }
    public static CelebrityItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind, so the tag check still
     * applies.
     */
    public static CelebrityItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mine_celebrity, null, false), bindingComponent);
    }
    public static CelebrityItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CelebrityItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_mine_celebrity; any other view, or one with no tag,
        // fails fast with a RuntimeException that shows the tag found.
        if (!"layout/item_mine_celebrity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CelebrityItemBinding(bindingComponent, view);
    }
}
