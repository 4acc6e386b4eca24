/*
 * Holds the views of one logistics timeline row and copies values from a LogisticsItemViewModel
 * into them. Calling setData, or a change in one of the model's four observable fields, sets a bit
 * in mDirtyFlags and asks the library for a rebind. executeBindings then takes and clears those
 * bits under the lock, moves the listeners to whichever fields the bits name, reads their current
 * values, and writes only the views those bits affect. mDirtyFlags is shared by the change
 * callbacks and executeBindings, and synchronized(this) guards every access to it. The constructor
 * calls invalidateAll, so the first pass writes every view. The static inflate and bind methods
 * are the ways to create an instance, and bind checks the root view's tag first.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.merchant.ui.RefundDetailModel;
import app.viewmodel.LogisticsItemViewModel;
import app.viewmodel.SubjectItemViewModel;

import com.tortevio.R;

/**
 * Binds one LogisticsItemViewModel to the item_logistics_into layout. Dirty bits: 0x1 lineVisibility, 0x2
 * eventTime, 0x4 context, 0x8 iconRes, 0x10 the data variable, 0x20 a full rebind.
 */
public class LogisticsIntoItemBinding extends ViewDataBinding {

    /**
     * executeBindings only sets this view's visibility, taken from lineVisibility, and never sets
     * its text.
     */
    private final TextView logisticsTime;

    /**
     * Gets its image from iconRes and its top margin from the lineVisibility branch, so a change
     * to either field reaches this view.
     */
    private final ImageView logisticsIcon;

    /**
     * Shows data.eventTime.
     */
    private final TextView logisticsTitle;

    /**
     * Shows data.context.
     */
    private final TextView logisticsContent;

    /**
     * Found through sViewsWithIds and never written by executeBindings, so callers can style it
     * directly.
     */
    public final LinearLayout timeLine;
    public final LinearLayout root;
    /** The row, the same view as root: the timeline beside the event's texts. */
    public final LinearLayout infoLayout;
    /**
     * Like timeLine, this view is only looked up and is never bound.
     */
    public final LinearLayout content;

    /**
     * Null is allowed: every read then falls back to its default, and the listeners are dropped.
     */
    private LogisticsItemViewModel data;
    /**
     * The -1 start is replaced by the full-rebind bit when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.timeLine, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    public LogisticsIntoItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Seven slots: 0 to 4 hold the views that have bindings, and 5 and 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.content = (LinearLayout) bindings[6];
        this.logisticsTime = (TextView) bindings[1];

        // Clears the tag that mapBindings used to locate this view.
        this.logisticsTime.setTag(null);
        this.logisticsIcon = (ImageView) bindings[2];

        this.logisticsIcon.setTag(null);
        this.logisticsTitle = (TextView) bindings[3];

        this.logisticsTitle.setTag(null);
        this.logisticsContent = (TextView) bindings[4];

        this.logisticsContent.setTag(null);
        this.timeLine = (LinearLayout) bindings[5];

        this.root = (LinearLayout) bindings[0];
        // Aliases root, so any change made through infoLayout also applies to root.
        this.infoLayout = this.root;

        this.root.setTag(null);

        setRootTag(root);
        // Every mask in executeBindings includes 0x20, so this first pass writes all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x20 alone already covers every field.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the first change until executeBindings takes the bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 26, the same id that setData notifies, is accepted, and a value of the wrong
        // type fails the cast. Any other id returns false.
        switch (variableId) {
            case 26:
                setData((LogisticsItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(LogisticsItemViewModel data) {
        // The field is assigned before the bit is set, so a rebind that is already queued reads
        // the new model.
        this.data = data;
        synchronized (this) {
            // Bit 0x10 is part of every mask, so a new model rereads all four fields and moves
            // every registration over to it.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public LogisticsItemViewModel getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is lineVisibility
        // (onChangeStatus), 1 is eventTime (onChangeTitle), 2 is context (onChangeContent) and 3
        // is iconRes (onChangeIcon).
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeIcon((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(ObservableInt oldValue, int fieldId) {
        // Only fieldId 0, the id these observables send when set() changes their value, marks the
        // field dirty. Returning true makes the library schedule a rebind.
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

    private boolean onChangeContent(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableInt oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets new bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int dataLineVisibility = 0;
        int dataIcon = 0;
        String dataEventTime = null;
        float rootApplyRefundRecordFirstTimeIconMarginTopLogisticsIconApplyRefundRecordNoneFirstTimeIconMarginTop = 0f;
        String dataContext = null;
        LogisticsItemViewModel data = this.data;

        // Example: if only eventTime changed, dirty is 0x2. Only the 0x32 blocks match, so only
        // logisticsTitle is rewritten, while the icon, the margin and the other text are left
        // alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With data or lineVisibility null, dataLineVisibility stays 0, which is View.VISIBLE, so
            // the time is shown and the non-first icon margin is chosen.
            if ((dirtyFlags & 0x31L) != 0) {
                // This block works out both the time's visibility and the icon's top margin.
                // getDimension gives the margin in pixels for the current display.
                ObservableInt lineVisibility = null;

                if (data != null) {
                    // read data.lineVisibility
                    lineVisibility = data.lineVisibility;
                }
                // Registering null, when data or lineVisibility is null, drops the listener on the
                // previous lineVisibility field.
                updateRegistration(0, lineVisibility);
                if (lineVisibility != null) {
                    dataLineVisibility = lineVisibility.get();
                }

                // read data.lineVisibility == View.GONE
                boolean dataLineVisibilityIsGone = (dataLineVisibility == android.view.View.GONE);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (dataLineVisibilityIsGone) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read data.lineVisibility == View.GONE ? @dimen/apply_refund_record_first_time_icon_margin_top : @dimen/apply_refund_record_none_first_time_icon_margin_top
                rootApplyRefundRecordFirstTimeIconMarginTopLogisticsIconApplyRefundRecordNoneFirstTimeIconMarginTop = (dataLineVisibilityIsGone ? logisticsIcon.getResources().getDimension(R.dimen.apply_refund_record_first_time_icon_margin_top) : logisticsIcon.getResources().getDimension(R.dimen.apply_refund_record_none_first_time_icon_margin_top));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> eventTime = null;

                if (data != null) {
                    // read data.eventTime
                    eventTime = data.eventTime;
                }
                // Moves the listener from the previous eventTime to this one, so changes in a
                // replaced model's field no longer mark this row dirty.
                updateRegistration(1, eventTime);
                if (eventTime != null) {
                    dataEventTime = eventTime.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> context = null;

                if (data != null) {
                    // read data.context
                    context = data.context;
                }
                updateRegistration(2, context);
                if (context != null) {
                    dataContext = context.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt icon = null;

                if (data != null) {
                    // read data.iconRes
                    icon = data.iconRes;
                }
                // With data or iconRes null, dataIcon stays 0 and that 0 is still passed on to
                // setSrcResource.
                updateRegistration(3, icon);
                if (icon != null) {
                    dataIcon = icon.get();
                }
            }
        }
        // All reads finish before any write. Each write uses the same mask as its read, so a view
        // is never set from a default that was not read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            // The lineVisibility value is used directly as a visibility, so it must be View.VISIBLE,
            // INVISIBLE or GONE. GONE also selects the first-time icon margin.
            this.logisticsTime.setVisibility(dataLineVisibility);
            // Hands the chosen pixel margin to RefundDetailModel.setLayoutMarginTop for
            // logisticsIcon.
            RefundDetailModel.setLayoutMarginTop(this.logisticsIcon, rootApplyRefundRecordFirstTimeIconMarginTopLogisticsIconApplyRefundRecordNoneFirstTimeIconMarginTop);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            SubjectItemViewModel.setSrcResource(this.logisticsIcon, dataIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title receives eventTime, which is null when data or eventTime is null.
            TextViewBindingAdapter.setText(this.logisticsTitle, dataEventTime);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The content receives context, which is null when data or context is null.
            TextViewBindingAdapter.setText(this.logisticsContent, dataContext);
        }
    }

    public static LogisticsIntoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LogisticsIntoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate reaches this class's constructor through the layout id. root
        // supplies layout params and, when attachToRoot is true, becomes the parent.
        return (LogisticsIntoItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_logistics_into, root, attachToRoot, bindingComponent);
    }

    public static LogisticsIntoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LogisticsIntoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root's layout_ attributes are not applied.
        final View view = inflater.inflate(R.layout.item_logistics_into, null, false);
        return bind(view, bindingComponent);
    }

    public static LogisticsIntoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LogisticsIntoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_logistics_into_0". The constructor sets that
        // view's tag to null, so a second bind on the same view fails here with RuntimeException.
        if (!"layout/item_logistics_into_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogisticsIntoItemBinding(bindingComponent, view);
    }
}
