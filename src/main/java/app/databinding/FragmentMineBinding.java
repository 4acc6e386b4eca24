/*
 * Binds the views of the fragment_mine layout to a MineViewModel. The constructor takes 22 view
 * slots from the inflated tree. setViewModel, or setVariable with id 17, stores the model and
 * marks it dirty. executeBindings later reads the model's observable fields and pushes text,
 * visibility, an avatar image and one shared click listener onto the views. All change tracking
 * sits in the one mDirtyFlags mask: bits 0 to 8 are the nine observed fields, bit 9 is the model
 * and bit 10 is a full invalidate, and onFieldChange sets the field bits when a registered field
 * fires.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;

import app.viewmodel.InviteFriendsViewModel;
import app.viewmodel.MineViewModel;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; each id maps to the slot it fills in the
     * array from mapBindings, which is why orderRadioGroup, couponText and newsText are read from
     * slots 19, 20 and 21.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderRadioGroup, 19);
        sViewsWithIds.put(R.id.coupon_text, 20);
        sViewsWithIds.put(R.id.news_text, 21);
    }
    public final android.widget.TextView couponText;
    public final android.widget.RelativeLayout orderLayout;
    /**
     * Each mboundView field is a view with a binding expression but no id; its number is its slot
     * in the bindings array. For example, mboundView10 shows the coupon count and mboundView13 the
     * unread count.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView13;
    private final com.balysv.materialripple.MaterialRippleLayout mboundView17;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.RelativeLayout settingsLayout;
    public final android.widget.RelativeLayout walletLayout;
    public final android.widget.RelativeLayout ordersLayout;
    public final android.widget.RelativeLayout favoritesLayout;
    public final android.widget.RelativeLayout addressLayout;
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    public final android.widget.RelativeLayout couponLayout;
    public final android.widget.TextView newsText;
    public final android.widget.RelativeLayout aboutLayout;
    public final android.widget.LinearLayout orderRadioGroup;
    public final android.widget.TextView pointsText;
    public final android.widget.TextView levelText;
    public final android.widget.RelativeLayout logoutLayout;
    public final android.widget.TextView badgeText;
    /**
     * Can be null. Every read in executeBindings is guarded, so with no model the views receive
     * null text, visibility 0 and no click listener.
     */
    private MineViewModel viewModel;
    /**
     * Created on first need and then kept; later passes only swap its target model through
     * setValue.
     */
    private OnClickListenerImpl mMineViewModelOnClickAndroidViewView;

    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable fields this binding can register, the local ids 0 to 8
        // handled in onFieldChange; the 22 on the next line is the number of view slots
        // mapBindings fills.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.couponText = (android.widget.TextView) bindings[20];
        this.orderLayout = (android.widget.RelativeLayout) bindings[1];
        // Tags are cleared only on views that carry bindings; the id-only views couponText,
        // newsText and orderRadioGroup keep theirs. Clearing mboundView0, the root, is what makes
        // a second bind on the same view fail the tag check.
        this.orderLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (com.balysv.materialripple.MaterialRippleLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.settingsLayout = (android.widget.RelativeLayout) bindings[11];
        this.settingsLayout.setTag(null);
        this.walletLayout = (android.widget.RelativeLayout) bindings[9];
        this.walletLayout.setTag(null);
        this.ordersLayout = (android.widget.RelativeLayout) bindings[14];
        this.ordersLayout.setTag(null);
        this.favoritesLayout = (android.widget.RelativeLayout) bindings[16];
        this.favoritesLayout.setTag(null);
        this.addressLayout = (android.widget.RelativeLayout) bindings[12];
        this.addressLayout.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatarView.setTag(null);
        this.couponLayout = (android.widget.RelativeLayout) bindings[15];
        this.couponLayout.setTag(null);
        this.newsText = (android.widget.TextView) bindings[21];
        this.aboutLayout = (android.widget.RelativeLayout) bindings[5];
        this.aboutLayout.setTag(null);
        this.orderRadioGroup = (android.widget.LinearLayout) bindings[19];
        this.pointsText = (android.widget.TextView) bindings[8];
        this.pointsText.setTag(null);
        this.levelText = (android.widget.TextView) bindings[6];
        this.levelText.setTag(null);
        this.logoutLayout = (android.widget.RelativeLayout) bindings[18];
        this.logoutLayout.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[7];
        this.badgeText.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x400, so
                // this single bit makes the next pass refresh every view and re-register every
                // field.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any dirty mark until executeBindings zeroes the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 17 maps to this layout's view model; any other id returns false, so the caller
        // can tell the variable does not belong to this layout.
        if (17 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MineViewModel viewModel) {
        // Bit 9 (0x200) is also part of every executeBindings mask, so the next pass re-reads all
        // nine fields of the new model and moves the registrations over to them.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding, under the same id 17 that setVariable accepts,
        // before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public MineViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the observable registered under localFieldId. The ids
        // match the first argument of updateRegistration in executeBindings; for example, id 4 is
        // viewModel.unreadCount. Unknown ids return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponVisibl((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuideVisibl((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUnreadCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCouponCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUnreadVisibl((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPayBadgeVis((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDescriptio((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCouponVisibl(android.databinding.ObservableField<java.lang.Integer> ViewModelCouponVisibl, int fieldId) {
        // Only fieldId 0, a change of the field's own value, sets bit 0 (0x1) and returns true to
        // request a rebind. Any other property id returns false. The eight handlers below follow
        // the same pattern, each with its own bit.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(android.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuideVisibl(android.databinding.ObservableField<java.lang.Integer> ViewModelGuideVisibl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(android.databinding.ObservableField<java.lang.String> ViewModelUnreadCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCount(android.databinding.ObservableField<java.lang.String> ViewModelCouponCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadVisibl(android.databinding.ObservableField<java.lang.Integer> ViewModelUnreadVisibl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayBadgeVis(android.databinding.ObservableField<java.lang.Integer> ViewModelPayBadgeVis, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the highest field bit; with bits 9 and 10 it forms the description mask
     * 0x700.
     */
    private boolean onChangeViewModelDescriptio(android.databinding.ObservableField<java.lang.String> ViewModelDescriptio, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under one lock, so a field that changes while this pass
            // runs sets a bit in the fresh mask and is applied in the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0. Each view write below uses the same mask as the read that
        // fills its local, so these defaults reach a view only when the model or that field is
        // null.
        java.lang.String viewModelCouponCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescriptio = null;
        java.lang.Integer viewModelUnreadVisiblGet = null;
        java.lang.Integer viewModelGuideVisiblGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelCouponVisibl = null;
        int unreadVisible = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelGuideVisibl = null;
        java.lang.Integer viewModelPayBadgeVisibleGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelUnreadVisibl = null;
        java.lang.String viewModelDescriptiongetString = null;
        int guideVisible = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelPayBadgeVis = null;
        android.databinding.ObservableField<java.lang.String> viewModelCouponCount = null;
        MineViewModel viewModel = this.viewModel;
        java.lang.String viewModelUnreadCountGetString = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnreadCount = null;
        java.lang.String viewModelNickNameGetString = null;
        int payBadgeVisible = 0;
        java.lang.Integer viewModelCouponVisiblGet = null;
        java.lang.String viewModelAvatarGet = null;
        int couponVisible = 0;
        OnClickListenerImpl viewModelOnClickListener = null;

        // 0x601 is couponVisible (0x1) plus viewModel (0x200) plus invalidateAll (0x400). If only
        // couponVisible changes, dirtyFlags is 0x1: this block and the matching setVisibility run,
        // and every other field mask fails.
        if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponVisible
                    viewModelCouponVisibl = viewModel.couponVisible;
                }
                // Ties local id 0 to whichever field object is current, so its later changes
                // arrive in onFieldChange as case 0.
                updateRegistration(0, viewModelCouponVisibl);


                // A missing field or a null Integer reaches safeUnbox as null and becomes 0, which
                // is View.VISIBLE.
                if (viewModelCouponVisibl != null) {
                    // read viewModel.couponVisible.get()
                    viewModelCouponVisiblGet = viewModelCouponVisibl.get();
                }


                // read safeUnbox(viewModel.couponVisible.get())
                couponVisible = android.databinding.DynamicUtil.safeUnbox(viewModelCouponVisiblGet);
        }
        // Tests only bits 9 and 10, because the listener depends on which model is set and not on
        // any of its fields.
        if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickListener = (((mMineViewModelOnClickAndroidViewView == null) ? (mMineViewModelOnClickAndroidViewView = new OnClickListenerImpl()) : mMineViewModelOnClickAndroidViewView).setValue(viewModel));
        }
        // 0x602 swaps in nickName's bit 0x2. The remaining blocks use 0x604, 0x608, 0x610, 0x620,
        // 0x640, 0x680 and 0x700 for their own field bits.
        if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                updateRegistration(1, viewModelNickName);


                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGetString = viewModelNickName.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.guideVisible
                    viewModelGuideVisibl = viewModel.guideVisible;
                }
                updateRegistration(2, viewModelGuideVisibl);


                if (viewModelGuideVisibl != null) {
                    // read viewModel.guideVisible.get()
                    viewModelGuideVisiblGet = viewModelGuideVisibl.get();
                }


                // read safeUnbox(viewModel.guideVisible.get())
                guideVisible = android.databinding.DynamicUtil.safeUnbox(viewModelGuideVisiblGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                // The avatar string is read here and handed to the image loader at the end of the
                // pass.
                updateRegistration(3, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unreadCount
                    viewModelUnreadCount = viewModel.unreadCount;
                }
                updateRegistration(4, viewModelUnreadCount);


                if (viewModelUnreadCount != null) {
                    // read viewModel.unreadCount.get()
                    viewModelUnreadCountGetString = viewModelUnreadCount.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponCount
                    viewModelCouponCount = viewModel.couponCount;
                }
                updateRegistration(5, viewModelCouponCount);


                if (viewModelCouponCount != null) {
                    // read viewModel.couponCount.get()
                    viewModelCouponCountGet = viewModelCouponCount.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unreadVisible
                    viewModelUnreadVisibl = viewModel.unreadVisible;
                }
                updateRegistration(6, viewModelUnreadVisibl);


                if (viewModelUnreadVisibl != null) {
                    // read viewModel.unreadVisible.get()
                    viewModelUnreadVisiblGet = viewModelUnreadVisibl.get();
                }


                // read safeUnbox(viewModel.unreadVisible.get())
                unreadVisible = android.databinding.DynamicUtil.safeUnbox(viewModelUnreadVisiblGet);
        }
        // Drives only badgeText's visibility; this text view takes no text binding here.
        if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payBadgeVisible
                    viewModelPayBadgeVis = viewModel.payBadgeVisible;
                }
                updateRegistration(7, viewModelPayBadgeVis);


                if (viewModelPayBadgeVis != null) {
                    // read viewModel.payBadgeVisible.get()
                    viewModelPayBadgeVisibleGet = viewModelPayBadgeVis.get();
                }


                // read safeUnbox(viewModel.payBadgeVisible.get())
                payBadgeVisible = android.databinding.DynamicUtil.safeUnbox(viewModelPayBadgeVisibleGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptio = viewModel.description;
                }
                updateRegistration(8, viewModelDescriptio);


                if (viewModelDescriptio != null) {
                    // read viewModel.description.get()
                    viewModelDescriptiongetString = viewModelDescriptio.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            // The same listener goes to eleven views, and each click passes the clicked View on to
            // viewModel.onClick. With a null model the listener is null, which clears all eleven.
            this.aboutLayout.setOnClickListener(viewModelOnClickListener);
            this.addressLayout.setOnClickListener(viewModelOnClickListener);
            this.couponLayout.setOnClickListener(viewModelOnClickListener);
            this.favoritesLayout.setOnClickListener(viewModelOnClickListener);
            this.levelText.setOnClickListener(viewModelOnClickListener);
            this.logoutLayout.setOnClickListener(viewModelOnClickListener);
            this.orderLayout.setOnClickListener(viewModelOnClickListener);
            this.ordersLayout.setOnClickListener(viewModelOnClickListener);
            this.pointsText.setOnClickListener(viewModelOnClickListener);
            this.settingsLayout.setOnClickListener(viewModelOnClickListener);
            this.walletLayout.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // mboundView10 gets its text and its visibility under separate masks, so a count
            // change does not reset visibility and the reverse.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCouponCountGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView10.setVisibility(couponVisible);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelUnreadCountGetString);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView13.setVisibility(unreadVisible);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // mboundView17 is bound only for visibility, driven by guideVisible.
            this.mboundView17.setVisibility(guideVisible);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNickNameGetString);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescriptiongetString);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // InviteFriendsViewModel.loadSharePicture receives the avatar view and the URL string,
            // which is null when the model or its avatar field is null.
            InviteFriendsViewModel.loadSharePicture(this.avatarView, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.badgeText.setVisibility(payBadgeVisible);
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding created for R.layout.fragment_mine; the cast
        // depends on that layout mapping to this class.
        return (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must still carry the tag layout/fragment_mine_0. A view from another layout, or
        // one already bound (the constructor clears the root's tag), ends in a RuntimeException.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; replaced on each pass through setValue.
         */
        private MineViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(MineViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings clear the listeners rather
            // than install one that would call onClick on null.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.couponVisible
        flag 1 (0x2L): viewModel.nickName
        flag 2 (0x4L): viewModel.guideVisible
        flag 3 (0x8L): viewModel.avatar
        flag 4 (0x10L): viewModel.unreadCount
        flag 5 (0x20L): viewModel.couponCount
        flag 6 (0x40L): viewModel.unreadVisible
        flag 7 (0x80L): viewModel.payBadgeVisible
        flag 8 (0x100L): viewModel.description
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
