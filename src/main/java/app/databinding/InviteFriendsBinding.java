/*
 * Connects the invite-friends layout's three views to one InviteFriendsViewModel through a
 * dirty-flag bitmask. Setting the view model, or a change to its picUrl observable, sets a bit
 * under the object lock and asks for a rebind. executeBindings later snapshots and clears the
 * bits, re-registers the picUrl observer and reloads the picture. When the view model itself
 * changed, it also rewires the share button's click handler, reusing one cached
 * ShowShareBoardListener whose target is swapped. The static inflate and bind factories all end in
 * the constructor, which marks everything dirty so the first pass binds every view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

import app.viewmodel.InviteFriendsViewModel;

/**
 * Binds activity_invite_friends to an InviteFriendsViewModel: picUrl is loaded into imageView
 * and the share button opens the share board.
 */
public class InviteFriendsBinding extends ViewDataBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final SimpleDraweeView imageView;
    private final LinearLayout rootLayout;
    public final Button shareButton;
    // variables
    private InviteFriendsViewModel mViewModel;
    // values
    // listeners
    private ShowShareBoardListener mViewModelShowShareBoardListener;
    // dirty flag
    private long mDirtyFlags = -1;

    public InviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which executeBindings uses for
        // viewModel.picUrl.
        super(bindingComponent, root, 1);
        // mapBindings returns the 3 bound views in index order: 0 is the root, 1 the image, 2 the
        // share button; clearing each tag afterwards leaves the views without binding markers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton = (Button) bindings[2];
        this.shareButton.setTag(null);
        // invalidateAll then replaces the initial -1 with only the full-refresh bit 0x4, which
        // both masks in executeBindings include, so the first pass touches every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the snapshot in executeBindings, so a bit set from another thread is
        // not lost between the read and the clear.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's 0x4 before the first pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 21 is accepted; any other id returns false so the caller knows the variable was
        // not taken.
        switch(variableId) {
            case 21 :
                setViewModel((InviteFriendsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(InviteFriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced; besides the picture it also makes
            // executeBindings rebuild the click handler, which a picUrl change alone does not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public InviteFriendsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and asks for
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPicUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPicUrl(ObservableField<String> viewModelPicUrl, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value notice ObservableField sends on set; only it dirties
            // bit 0x1.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Reading and zeroing in one locked step means a change arriving during this pass sets
            // a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelPicUrl = null;
        String viewModelPicUrlGet = null;
        ShowShareBoardListener viewModelShowShareBoardListener = null;
        InviteFriendsViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change reaches the picture branch.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.picUrl
                        viewModelPicUrl = viewModel.picUrl;
                    }
                    // Re-pointing slot 0 at the current picUrl moves the observer off a replaced
                    // view model's field; with a null view model it gets null, and the picture is
                    // then loaded with a null url.
                    updateRegistration(0, viewModelPicUrl);


                    if (viewModelPicUrl != null) {
                        // read viewModel.picUrl.get()
                        viewModelPicUrlGet = viewModelPicUrl.get();
                    }
            }
            // Mask 0x6 skips a lone picUrl change: dirty 0x1 gives 0x1 & 0x6 = 0, so the button
            // keeps its handler, while 0x2 or 0x4 pass.
            if ((dirtyFlags & 0x6L) != 0) {

                    // The cached listener is created once and retargeted here; for a null view
                    // model viewModelShowShareBoardListener stays null.
                    if (viewModel != null) {
                        // read viewModel::showShareBoard
                        viewModelShowShareBoardListener = (((mViewModelShowShareBoardListener == null) ? (mViewModelShowShareBoardListener = new ShowShareBoardListener()) : mViewModelShowShareBoardListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            InviteFriendsViewModel.loadSharePicture(this.imageView, viewModelPicUrlGet);
        }
        // Passing null removes the click handler, which happens after the view model was set to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.shareButton.setOnClickListener(viewModelShowShareBoardListener);
        }
    }
    // Listener Stub Implementations
    public static class ShowShareBoardListener implements View.OnClickListener {
        /**
         * Target of every click, replaced by each setValue call.
         */
        private InviteFriendsViewModel value;
        /**
         * Returns null for a null viewModel, so setOnClickListener clears the handler.
         */
        public ShowShareBoardListener setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showShareBoard(arg0);
        }
    }
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.picUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end

    public static InviteFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InviteFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InviteFriendsBinding>inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, bindingComponent);
    }

    public static InviteFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InviteFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_invite_friends, null, false), bindingComponent);
    }

    public static InviteFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged "layout/activity_invite_friends_0" is accepted; any other view throws.
     */
    public static InviteFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check runs before construction, so a wrong view fails here rather than inside
        // mapBindings.
        if (!"layout/activity_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteFriendsBinding(bindingComponent, view);
    }
}
