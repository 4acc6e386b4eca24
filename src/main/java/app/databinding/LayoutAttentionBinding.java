/*
 * Shows an AttentionInfoViewModel in layout_attention: model.title becomes the text of nameText
 * and model.content the text of subtitleText. setModel, invalidateAll and changes to either
 * observed field set bits in mDirtyFlags and request a rebind. executeBindings clears the bits
 * under a lock, then re-reads, re-registers and rewrites only the fields whose mask matches.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortevio.R;

/**
 * Binds an AttentionInfoViewModel to layout_attention. The bits are 0x1 title, 0x2 content, 0x4 a
 * new model reference and 0x8 a full rebind.
 */
public class LayoutAttentionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.contactCustomerService, 3);
    }


    /**
     * subtitleText shows model.content; titleText is the view with id contactCustomerService and
     * gets no value here.
     */
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    private final android.widget.LinearLayout container;
    /**
     * Shows model.title.
     */
    private final android.widget.TextView nameText;
    // variables
    private app.viewmodel.AttentionInfoViewModel model;
    private long mDirtyFlags = -1L;

    public LayoutAttentionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 is model.title and 1 is model.content.
        super(bindingComponent, root, 2);
        // Four entries: indices 0 to 2 come from tagged views and index 3 from the sViewIds id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because both field masks, 0xd and 0xe, contain it.
            mDirtyFlags = 0x8L;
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
            // 2 is the model variable's id, matching setModel's notifyPropertyChanged(2); other
            // ids return false.
            case 2:
                setModel((app.viewmodel.AttentionInfoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(app.viewmodel.AttentionInfoViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new model refreshes title and content together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public app.viewmodel.AttentionInfoViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration in executeBindings: slot 0 is model.title and slot
        // 1 is model.content.
        switch (localFieldId) {
            case 0:
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, model.title; bit 0x1 rewrites nameText.
     */
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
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
     * Handles slot 1, model.content; bit 0x2 rewrites subtitleText.
     */
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values default to null, so with no model, or a null field, the TextViews receive
        // null text.
        java.lang.String modelContentGet = null;
        java.lang.String modelTitleGet = null;
        app.viewmodel.AttentionInfoViewModel model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new model or a title change. A content
            // change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.ObservableField<java.lang.String> modelTitle = null;

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                updateRegistration(0, modelTitle);

                    if (modelTitle != null) {
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2. Example: if only the title changes, 0x1 is set and 0x1 & 0xe
            // = 0, so content is neither re-read nor re-registered.
            if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableField<java.lang.String> modelContent = null;

                    if (model != null) {
                        // read model.content
                        modelContent = model.content;
                    }
                updateRegistration(1, modelContent);

                    if (modelContent != null) {
                        modelContentGet = modelContent.get();
                    }
            }
        }
        // Writing only under the matching mask keeps a skipped read's null from blanking the view.
        if ((dirtyFlags & 0xeL) != 0) {

            // subtitleText shows model.content and nameText shows model.title, each only when its
            // own mask matches.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTitleGet);
        }
    }

    public static LayoutAttentionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttentionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutAttentionBinding>inflate(inflater, R.layout.layout_attention, root, attachToRoot, bindingComponent);
    }
    public static LayoutAttentionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttentionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.layout_attention, null, false), bindingComponent);
    }
    public static LayoutAttentionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttentionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if (!"layout/layout_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAttentionBinding(bindingComponent, view);
    }

}
