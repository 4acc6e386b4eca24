/*
 * Binds the home celebrity card layout to a ConcernCelebrityViewModel. Four ObservableField values
 * drive an avatar image, two text views and a check box, and two click listeners are wired to the
 * inner row and to the check box. Each observed field sets its own bit in mDirtyFlags through
 * onFieldChange; replacing the model sets 0x10 and invalidateAll sets 0x20. executeBindings takes
 * and clears those bits, re-reads the affected fields, and then rewrites only the matching views.
 * The static inflate and bind factories all end in the constructor.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

import app.viewmodel.ConcernCelebrityViewModel;
import app.viewmodel.InviteFriendsViewModel;

public class ItemHomeCelebrityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = null;
    }

    /**
     * The card at array index 0 is the layout's root view; the inner LinearLayout at index 1 is
     * the one that receives the detail click listener.
     */
    public final CardView card;
    public final TextView titleText;
    public final SimpleDraweeView image;
    public final TextView nameText;
    private final LinearLayout root;
    private final CheckBox favoriteCheck;
    private ConcernCelebrityViewModel viewModel;
    /**
     * Starts fully set, but the constructor's invalidateAll replaces it with 0x20. Bits: 0x1
     * avatar, 0x2 name, 0x4 attention, 0x8 title, 0x10 viewModel, 0x20 full refresh; all accesses
     * are under synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * Created lazily on the first pass with a non-null model and reused, so later passes only
     * retarget it.
     */
    private ClickHandler clickHandler;

    public ItemHomeCelebrityBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots: 0 avatar, 1 name, 2 attention, 3 title.
        super(bindingComponent, root, 4);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.root = (LinearLayout) bindings[1];
        this.root.setTag(null);
        this.favoriteCheck = (CheckBox) bindings[5];
        this.favoriteCheck.setTag(null);
        // Stores this binding on the card so it can be looked up from that view.
        setRootTag(root);
        // invalidate flag to trigger bindings execution for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask tested in executeBindings, so the next pass refreshes
            // all six view updates.
            mDirtyFlags = 0x20L;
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
            // 5 is the variable id for the view model here; other ids return false.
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
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new model re-reads all
            // four fields and both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ConcernCelebrityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; handler names do not
        // match the fields, e.g. slot 1 is viewModel.name.
        switch (localFieldId) {
            case 0:
                return onImageChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onImageChanged(ObservableField<String> avatar, int fieldId) {
        // Only whole-value change id 0 marks the avatar slot dirty; other ids return false.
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

    private boolean onTitleChanged(ObservableField<String> name, int fieldId) {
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

    private boolean onCheckedChanged(ObservableField<Boolean> attention, int fieldId) {
        switch (fieldId) {
            // The attention Boolean uses the same rule: only id 0 sets bit 0x4.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so changes during this pass schedule a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelAvatar = null;
        ObservableField<String> viewModelName = null;
        ConcernCelebrityViewModel viewModel = this.viewModel;
        ClickHandler viewModelOpenDetailAppDatabindingClickHandlerJavaLangObject = null;
        android.view.View.OnClickListener viewModelAttentionListenerAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelTitle = null;
        boolean viewModelAttentionGet = false;
        java.lang.String viewModelAvatarGet = null;
        ObservableField<Boolean> viewModelAttention = null;
        java.lang.String viewModelNameGet1 = null;
        java.lang.String viewModelTitleGet1 = null;

        // 0x3f covers all six bits; with none set no fields are read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the avatar bit or the model or refresh bits. Example: an avatar change alone
            // gives 0x1, 0x1 & 0x31 = 0x1, so only this field and the image are updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(0, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Re-points slot 1 at the current model's name field; a null field only drops
                    // the old registration.
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet1 = viewModelName.get();
                    }
            }
            // Both listeners depend only on the model reference, so they are refreshed on bits
            // 0x10 or 0x20 and skipped while the model is null, which leaves both null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {



                    // read clickHandler == null
                    boolean clickHandlerJavaLangObjectNull = (clickHandler) == (null);
                    if (clickHandlerJavaLangObjectNull) {

                            clickHandler = new ClickHandler();
                    }
                    viewModelOpenDetailAppDatabindingClickHandlerJavaLangObject = clickHandler.setViewModel((viewModel));

                    // read viewModel.attentionListener
                    viewModelAttentionListenerAndroidViewViewOnClickListener = viewModel.attentionListener;
            }
            // safeUnbox turns a null field or a null Boolean into false, so the check box is
            // unchecked instead of throwing on unboxing.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.attention
                        viewModelAttention = viewModel.attention;
                    }
                    updateRegistration(2, viewModelAttention);


                    // read viewModel.attention.get(), unboxed to false when absent
                    viewModelAttentionGet = DynamicUtil.safeUnbox(viewModelAttention != null ? viewModelAttention.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet1 = viewModelTitle.get();
                    }
            }
        }
        // The name field is shown in the titleText view.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelNameGet1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The avatar URL, or null with no model, is passed to the image loader on
            // InviteFriendsViewModel.
            InviteFriendsViewModel.loadSharePicture(this.image, viewModelAvatarGet);
        }
        // The title field is shown in the nameText view.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelTitleGet1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The row click goes to the handler and the check box click goes to the model's
            // attentionListener; both are cleared when the model is null.
            this.root.setOnClickListener(viewModelOpenDetailAppDatabindingClickHandlerJavaLangObject);
            this.favoriteCheck.setOnClickListener(viewModelAttentionListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs when attention changed or the model was replaced, setting the box from the
            // unboxed value.
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheck, viewModelAttentionGet);
        }
    }

    public static ItemHomeCelebrityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCelebrityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_home_celebrity and creates this binding, attaching to root
        // only when asked.
        return (ItemHomeCelebrityBinding) DataBindingUtil.<ItemHomeCelebrityBinding>inflate(inflater, R.layout.item_home_celebrity,
                root, attachToRoot, bindingComponent);
    }

    public static ItemHomeCelebrityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCelebrityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.item_home_celebrity, null, false), bindingComponent);
    }

    public static ItemHomeCelebrityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCelebrityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's is rejected before any child is cast.
        if (!"layout/item_home_celebrity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCelebrityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.avatar
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.attention
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    public static class ClickHandler implements View.OnClickListener {
        private ConcernCelebrityViewModel viewModel;

        public ClickHandler setViewModel(ConcernCelebrityViewModel viewModel) {
            this.viewModel = viewModel;
            // Null for a null model lets the row listener be cleared.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Forwards the clicked view to the model's openDetail.
            this.viewModel.openDetail(v);
        }
    }
}
