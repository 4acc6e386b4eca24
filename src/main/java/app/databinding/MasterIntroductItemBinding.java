/*
 * Fills an item_master_introduct layout from a MasterInfoViewModel2: seven observable fields plus
 * one click handler. masterName serves as the attention control and receives attentionText,
 * buttonTextColor, buttonBackground and the onAttentionClick listener. The avatar view gets the
 * avatar string through MasterInfoViewModel.loadHeadImage, and summary, description and footer
 * show name, title and introduction. setData or a field change sets a bit in mDirtyFlags under
 * synchronized(this) and requests a rebind. executeBindings then clears the bits, re-registers the
 * fields they name and rewrites just the matching views. One OnClickListenerImpl is created lazily
 * and reused, and it is pointed at the current model on each data rebind.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.widget.viewgroup.WordWrapLinerLayout;

import app.viewmodel.MasterInfoViewModel;
import app.viewmodel.MasterInfoViewModel2;

/**
 * Binds MasterInfoViewModel2 to item_master_introduct. Dirty bits: 0x1 buttonTextColor, 0x2 attentionText, 0x4
 * avatar, 0x8 introduction, 0x10 title, 0x20 buttonBackground, 0x40 name, 0x80 data, 0x100 a full
 * rebind. Each mask adds 0x180 to its field bit, so attentionText uses 0x182.
 */
public class MasterIntroductItemBinding extends ViewDataBinding {

    /**
     * Shows data.name.
     */
    private final TextView summary;

    /**
     * Shows data.title.
     */
    private final TextView description;

    /**
     * Shows data.introduction.
     */
    private final TextView footer;

    /**
     * Takes the attention text, its color, its background and the click listener; it is the only
     * view with more than one binding.
     */
    public final TextView masterName;
    public final SimpleDraweeView masterAvatar;
    /**
     * Found only through sViewsWithIds and never written here.
     */
    public final WordWrapLinerLayout masterLabels;
    private final LinearLayout root;

    private MasterInfoViewModel2 data;
    /**
     * Created on the first rebind that has a non-null model and kept afterwards; only the model
     * inside it changes.
     */
    private OnClickListenerImpl dataAttentionClickListener;
    /**
     * The -1 start is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // masterLabelList has no binding expression, so it is found by id and placed in slot 6.
        sViewsWithIds.put(R.id.masterLabelList, 6);
    }

    public MasterIntroductItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 observable slots, matching local field ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Seven view slots: 0 to 5 are the bound views and slot 6 is the label list.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.masterName = (TextView) bindings[2];

        this.masterName.setTag(null);
        this.masterAvatar = (SimpleDraweeView) bindings[1];

        this.masterAvatar.setTag(null);
        this.masterLabels = (WordWrapLinerLayout) bindings[6];

        this.root = (LinearLayout) bindings[0];

        this.root.setTag(null);

        this.summary = (TextView) bindings[3];

        this.summary.setTag(null);
        this.description = (TextView) bindings[4];

        this.description.setTag(null);
        this.footer = (TextView) bindings[5];

        this.footer.setTag(null);
        setRootTag(root);
        // Sets only bit 0x100, which every mask includes, so the first pass rewrites all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than calling it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 27 is handled, the same id that setData notifies. Other ids return false.
            case 27:
                setData((MasterInfoViewModel2) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(MasterInfoViewModel2 data) {
        this.data = data;
        synchronized (this) {
            // 0x80 is in every field mask and also in the 0x180 listener mask, so a new model
            // refreshes the seven fields and the click target.
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public MasterInfoViewModel2 getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to fields, not to the handler names: 0 buttonTextColor, 1 attentionText
        // (onChangeTitle), 2 avatar (onChangeHeadImage), 3 introduction (onChangeFooter), 4 title
        // (onChangeDescription), 5 buttonBackground, 6 name (onChangeSummary).
        switch (localFieldId) {
            case 0:
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeHeadImage((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFooter((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeBackground((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeSummary((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextColor(ObservableInt oldValue, int fieldId) {
        // Only fieldId 0, the id sent when the observable's value is set, marks the bit. true
        // tells the library to rebind, and any other id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHeadImage(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFooter(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBackground(ObservableField<Drawable> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSummary(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together lets changes made during this pass queue a
            // new one instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable dataBackground = null;
        String dataTitle = null;
        String dataAttentionText = null;
        String dataHeadImage = null;
        int dataTextColor = 0;
        String dataName = null;
        String dataIntroduction = null;
        MasterInfoViewModel2 data = this.data;
        View.OnClickListener dataAttentionClick = null;

        // Example: a change to name alone gives 0x40. Of the masks, only 0x1c0 contains 0x40, so
        // the only work is re-registering name and rewriting summary.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is buttonTextColor's own bit plus data and the full rebind. The same pattern
            // holds for each field block below.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableInt textColor = null;

                if (data != null) {
                    // read data.buttonTextColor
                    textColor = data.buttonTextColor;
                }
                updateRegistration(0, textColor);
                if (textColor != null) {
                    dataTextColor = textColor.get();
                }
            }
            // Only a new model or a full rebind refreshes the listener, because a field change
            // does not change which model receives clicks. With data null, dataAttentionClick
            // stays null.
            if ((dirtyFlags & 0x180L) != 0 && data != null) {
                OnClickListenerImpl listener;
                // The same instance is reused for every model, so rebinding costs no allocation
                // once the first one exists.
                if (this.dataAttentionClickListener == null) {
                    listener = new OnClickListenerImpl();
                    this.dataAttentionClickListener = listener;
                } else {
                    listener = this.dataAttentionClickListener;
                }
                // read data::onAttentionClick
                dataAttentionClick = listener.setModel(data);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> attentionText = null;

                if (data != null) {
                    // read data.attentionText
                    attentionText = data.attentionText;
                }
                // Moves the listener from the previous attentionText to this one, and drops it
                // when the value is null.
                updateRegistration(1, attentionText);
                if (attentionText != null) {
                    dataAttentionText = attentionText.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> headImage = null;

                if (data != null) {
                    // read data.avatar
                    headImage = data.avatar;
                }
                // The avatar string, or null, is kept for loadHeadImage below.
                updateRegistration(2, headImage);
                if (headImage != null) {
                    dataHeadImage = headImage.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> introduction = null;

                if (data != null) {
                    // read data.introduction
                    introduction = data.introduction;
                }
                updateRegistration(3, introduction);
                if (introduction != null) {
                    dataIntroduction = introduction.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> title = null;

                if (data != null) {
                    // read data.title
                    title = data.title;
                }
                updateRegistration(4, title);
                if (title != null) {
                    dataTitle = title.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<Drawable> background = null;

                if (data != null) {
                    // read data.buttonBackground
                    background = data.buttonBackground;
                }
                updateRegistration(5, background);
                if (background != null) {
                    dataBackground = background.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> name = null;

                if (data != null) {
                    // read data.name
                    name = data.name;
                }
                updateRegistration(6, name);
                if (name != null) {
                    dataName = name.get();
                }
            }
        }
        // Writes to masterName happen in this order: background, click listener, text, text color.
        // Each is gated by its own mask.
        if ((dirtyFlags & 0x1a0L) != 0) {

            // dataBackground is null when data or buttonBackground is null.
            ViewBindingAdapter.setBackground(this.masterName, dataBackground);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null model this passes a null listener, so clicks no longer reach a replaced
            // model.
            this.masterName.setOnClickListener((View.OnClickListener) dataAttentionClick);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Text is null when data or attentionText is null.
            TextViewBindingAdapter.setText(this.masterName, dataAttentionText);
        }
        // dataTextColor is 0 when data or buttonTextColor is null. Color 0 is fully transparent, so the
        // name text is then drawn invisibly.
        if ((dirtyFlags & 0x181L) != 0) {

            this.masterName.setTextColor(dataTextColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives null when data or avatar is null.
            MasterInfoViewModel.loadHeadImage(this.masterAvatar, dataHeadImage);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // summary receives name, which is null when either is missing.
            TextViewBindingAdapter.setText(this.summary, dataName);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // description receives title.
            TextViewBindingAdapter.setText(this.description, dataTitle);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // footer receives introduction.
            TextViewBindingAdapter.setText(this.footer, dataIntroduction);
        }
    }

    public static MasterIntroductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MasterIntroductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which builds this class from the layout id; root is used
        // for layout params and, when attachToRoot is true, as the parent.
        return (MasterIntroductItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_master_introduct, root, attachToRoot, bindingComponent);
    }

    public static MasterIntroductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MasterIntroductItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout_ attributes are dropped during inflation.
        final View view = inflater.inflate(R.layout.item_master_introduct, null, false);
        return bind(view, bindingComponent);
    }

    public static MasterIntroductItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MasterIntroductItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the tag "layout/item_master_introduct_0". The constructor sets that tag to
        // null, so the same view cannot be bound twice.
        if (!"layout/item_master_introduct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MasterIntroductItemBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the model it currently holds. setModel returns null for a null model, so
     * a view is only ever given an instance that has a model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MasterInfoViewModel2 model;

        public OnClickListenerImpl setModel(MasterInfoViewModel2 model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to onAttentionClick.
            model.onAttentionClick(arg0);
        }
    }
}
