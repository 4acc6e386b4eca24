/*
 * Binds one refund-flow record view model to a row layout: an icon, a title made from operator and
 * operation, a memo, up to three images and a process time. The model exposes fourteen observable
 * fields, and each is registered under a numbered slot. A change to one of them sets a matching
 * bit in dirtyFlags and asks for a rebind. executeBindings then copies and clears those bits,
 * reads only the fields whose bits are set, and pushes the values to their views, so one change
 * touches only its own views. Setting the model or calling invalidateAll sets a bit that every
 * mask contains, which refreshes all views and re-registers every field against the current model.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

import app.merchant.ui.RefundDetailModel;
import app.refundmodel.RefundFlowItemViewModel;
import app.viewmodel.SubjectItemViewModel;

/**
 * Holds the views of the row. The root, timeLine and content are public; the other views are
 * private and are written only from executeBindings.
 */
public class ItemRefundFlowBinding extends ViewDataBinding {
    /**
     * The three click listeners are created lazily on the first bind that has a model and are
     * reused afterwards; a rebind only changes the model they forward to.
     */
    private ActionClickListener actionListener;
    private FirstPicClickListener firstPicListener;
    private SecondPicClickListener secondPicListener;
    public final LinearLayout content;
    /**
     * Pending-change bits. Values 1 to 8192 (1 << 0 to 1 << 13) match slots 0 to 13 in
     * onFieldChange, 16384 marks a new model and 32768 marks a full invalidation. Every check in
     * executeBindings includes both 16384 and 32768, e.g. 49154 = 32768 + 16384 + 2 for memo
     * visibility.
     */
    private long dirtyFlags;
    /**
     * The number after mboundView is the view's index in the array returned by mapBindings; 0 is
     * the root and 1 to 9 carry bound values.
     */
    public final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final SimpleDraweeView mboundView6;
    private final SimpleDraweeView mboundView7;
    private final SimpleDraweeView mboundView8;
    private final TextView mboundView9;
    /**
     * May be null, in which case text and URLs bind as null, visibilities as 0 (View.VISIBLE), the
     * icon as resource 0, and the click listeners are removed.
     */
    private RefundFlowItemViewModel model;
    public final LinearLayout timeLine;
    /**
     * The row has no included layouts to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives array slots to views that have ids but no bound values, so mapBindings can find
     * timeLine and content.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Forwards clicks on the third image view, mboundView8, to the model's onClickThirdPic.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private RefundFlowItemViewModel model;

        /**
         * Returns null for a null model, so executeBindings installs no listener at all instead of
         * one that would dereference null in onClick.
         */
        public ActionClickListener bindModel(RefundFlowItemViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Reached only after bindModel got a non-null model, because only a non-null return is set
         * on the view.
         */
        public void onClick(View v) {
            this.model.onClickThirdPic(v);
        }
    }

    /**
     * Forwards clicks on mboundView6, the first image, to onClickFirstPic.
     */
    public static class FirstPicClickListener implements View.OnClickListener {
        private RefundFlowItemViewModel model;

        /**
         * Same null rule as ActionClickListener.bindModel: a null model yields no listener.
         */
        public FirstPicClickListener bindModel(RefundFlowItemViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.model.onClickFirstPic(v);
        }
    }

    /**
     * Forwards clicks on mboundView7, the second image, to viewSecondPicDetail.
     */
    public static class SecondPicClickListener implements View.OnClickListener {
        private RefundFlowItemViewModel model;

        public SecondPicClickListener bindModel(RefundFlowItemViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.model.viewSecondPicDetail(v);
        }
    }

    static {
        // Slots 10 and 11 follow the nine bound views, which gives mapBindings an array of 12
        // entries.
        sViewsWithIds.put(R.id.timeLine, 10);
        sViewsWithIds.put(R.id.content, 11);
    }

    public ItemRefundFlowBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the number of observable slots (0 to 13) that the model's fields are registered
        // under.
        super(bindingComponent, root, 14);
        this.dirtyFlags = -1;
        // Walks the view tree and returns views indexed 0 to 11; indices 10 and 11 are found by id
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared once the view is found; the root gets its
        // binding tag from setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SimpleDraweeView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SimpleDraweeView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.timeLine = (LinearLayout) bindings[10];
        setRootTag(root);
        // Schedules the first full pass, so the views are filled as soon as a model is set and the
        // binding executes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them. Nothing is lost, because 32768
            // is in every mask in executeBindings and so makes every section run.
            this.dirtyFlags = 32768;
        }
        requestRebind();
    }

    /**
     * True while there is any change that executeBindings has not yet applied.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only id 48, the id that setModel reports through notifyPropertyChanged. Any other id
     * returns false, so the caller can tell that this layout has no such variable. A value that is
     * not a RefundFlowItemViewModel fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 48:
                setModel((RefundFlowItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(RefundFlowItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 16384 makes every section of executeBindings run, so each field is re-read from
            // the new model. Each updateRegistration call also moves its slot from the old model's
            // observable to the new one.
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public RefundFlowItemViewModel getModel() {
        return this.model;
    }

    /**
     * Routes a change from slot localFieldId, as registered by the updateRegistration calls in
     * executeBindings, to the handler for that field; this numbering must match those calls.
     * Returning true makes the base class schedule a rebind, and false ignores the change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIconResId((ObservableInt) object, fieldId);
            case 1:
                return onChangeModelMemoVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeModelLineVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeModelPic3Url((ObservableField) object, fieldId);
            case 4:
                return onChangeModelPic1Visibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeModelOperator((ObservableField) object, fieldId);
            case 6:
                return onChangeModelOperation((ObservableField) object, fieldId);
            case 7:
                return onChangeModelPic3Visibility((ObservableInt) object, fieldId);
            case 8:
                return onChangeModelPic2Url((ObservableField) object, fieldId);
            case 9:
                return onChangeModelProcessTime((ObservableField) object, fieldId);
            case 10:
                return onChangeModelMemo((ObservableField) object, fieldId);
            case 11:
                return onChangeModelPicVisibility((ObservableInt) object, fieldId);
            case 12:
                return onChangeModelPic1Url((ObservableField) object, fieldId);
            case 13:
                return onChangeModelPic2Visibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets bit 1 << n for its slot n, here slot 0 and bit 1. Only fieldId 0, a change
     * of the whole observable value, counts.
     */
    private boolean onChangeModelIconResId(ObservableInt iconResId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelMemoVisibility(ObservableInt memoVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelLineVisibility(ObservableInt lineVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelPic3Url(ObservableField<String> pic3Url, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelPic1Visibility(ObservableInt pic1Visibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Operator (bit 32) and operation (bit 64, next handler) both feed the single title check,
     * 49248.
     */
    private boolean onChangeModelOperator(ObservableField<String> operator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelOperation(ObservableField<String> operation, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelPic3Visibility(ObservableInt pic3Visibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelPic2Url(ObservableField<String> pic2Url, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelProcessTime(ObservableField<String> processTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelMemo(ObservableField<String> memo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelPicVisibility(ObservableInt picVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 12 sets bit 4096, which is tested by mask 53248 = 49152 + 4096.
     */
    private boolean onChangeModelPic1Url(ObservableField<String> pic1Url, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelPic2Visibility(ObservableInt pic2Visibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Works in two phases. It first reads the changed observables into locals, then writes them to
     * the views, and each write is guarded by the same mask as its read, so a view is touched only
     * when its input changed. Example: a memoVisibility change sets bit 2. Both 2 & 65535 and 2 &
     * 49154 are non-zero and every other mask gives 0, so only mboundView4's visibility is
     * written.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while binding sets a
        // fresh bit and causes another pass, instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt iconResId = null;
        FirstPicClickListener firstPicClickListener = null;
        int modelIconResIdGet = 0;
        SecondPicClickListener secondPicClickListener = null;
        int modelMemoVisibilityGet = 0;
        ActionClickListener actionClickListener = null;
        RefundFlowItemViewModel model = this.model;
        float iconMarginTop;
        int modelPic3VisibilityGet;
        String modelPic2UrlGet;
        int modelPic2VisibilityGet;
        String modelPic3UrlGet;
        int modelPic1VisibilityGet;
        String titleOperatorOperation;
        String modelPic1UrlGet;
        int modelLineVisibilityGet;
        int modelPicVisibilityGet;
        String modelProcessTimeGet;
        String modelMemoGet;
        // 65535 covers all sixteen model, invalidate and field bits; if none is set, the else
        // branch leaves every value at its default.
        if ((dirtyFlags & 65535) != 0) {
            // 49153 = 32768 + 16384 + 1: a full refresh, a new model, or a starIcon change.
            if ((dirtyFlags & 49153) != 0) {
                if (model != null) {
                    iconResId = model.starIcon;
                }
                // Registering slot 0 routes later starIcon changes to onChangeModelIconResId; a
                // null value clears the slot.
                updateRegistration(0, iconResId);
                if (iconResId != null) {
                    modelIconResIdGet = iconResId.get();
                }
            }
            if ((dirtyFlags & 49154) != 0) {
                ObservableInt memoVisibility;
                if (model != null) {
                    memoVisibility = model.memoVisibility;
                } else {
                    memoVisibility = null;
                }
                updateRegistration(1, memoVisibility);
                if (memoVisibility != null) {
                    modelMemoVisibilityGet = memoVisibility.get();
                }
            }
            // The listeners depend only on the model reference, so they are rebound just on a new
            // model or a full refresh. With a null model all three stay null, and the views'
            // listeners are then set to null below.
            if ((dirtyFlags & 49152) != 0 && model != null) {
                FirstPicClickListener firstPicListenerValue;
                if (this.firstPicListener == null) {
                    firstPicListenerValue = new FirstPicClickListener();
                    this.firstPicListener = firstPicListenerValue;
                } else {
                    firstPicListenerValue = this.firstPicListener;
                }
                // Reusing the cached listener keeps one object per binding; bindModel only
                // retargets it.
                firstPicClickListener = firstPicListenerValue.bindModel(model);
                SecondPicClickListener secondPicListenerValue;
                if (this.secondPicListener == null) {
                    secondPicListenerValue = new SecondPicClickListener();
                    this.secondPicListener = secondPicListenerValue;
                } else {
                    secondPicListenerValue = this.secondPicListener;
                }
                secondPicClickListener = secondPicListenerValue.bindModel(model);
                ActionClickListener actionListenerValue;
                if (this.actionListener == null) {
                    actionListenerValue = new ActionClickListener();
                    this.actionListener = actionListenerValue;
                } else {
                    actionListenerValue = this.actionListener;
                }
                actionClickListener = actionListenerValue.bindModel(model);
            }
            // 49156 adds bit 4 for lineVisibility, which drives both mboundView1's visibility and
            // the icon's top margin.
            if ((dirtyFlags & 49156) != 0) {
                ObservableInt lineVisibility;
                if (model != null) {
                    lineVisibility = model.lineVisibility;
                } else {
                    lineVisibility = null;
                }
                updateRegistration(2, lineVisibility);
                if (lineVisibility != null) {
                    modelLineVisibilityGet = lineVisibility.get();
                } else {
                    modelLineVisibilityGet = 0;
                }
                // A gone line (View.GONE) marks the first record, which uses its own icon margin
                boolean lineGone = modelLineVisibilityGet == 8;
                if ((dirtyFlags & 49156) != 0) {
                    if (lineGone) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                // getDimension returns pixels, taken from one of two dimen resources depending on
                // whether the line is gone.
                if (lineGone) {
                    iconMarginTop = this.mboundView2.getResources().getDimension(R.dimen.apply_refund_record_first_time_icon_margin_top);
                } else {
                    iconMarginTop = this.mboundView2.getResources().getDimension(R.dimen.apply_refund_record_none_first_time_icon_margin_top);
                }
            } else {
                // When lineVisibility is not checked, these values are never written to a view,
                // because the write uses the same mask 49156.
                iconMarginTop = 0.0f;
                modelLineVisibilityGet = 0;
            }
            if ((dirtyFlags & 49160) != 0) {
                ObservableField<String> pic3Url;
                if (model != null) {
                    pic3Url = model.pic3Url;
                } else {
                    pic3Url = null;
                }
                updateRegistration(3, pic3Url);
                if (pic3Url != null) {
                    modelPic3UrlGet = pic3Url.get();
                } else {
                    modelPic3UrlGet = null;
                }
            } else {
                modelPic3UrlGet = null;
            }
            if ((dirtyFlags & 49168) != 0) {
                ObservableInt pic1Visibility;
                if (model != null) {
                    pic1Visibility = model.pic1Visibility;
                } else {
                    pic1Visibility = null;
                }
                updateRegistration(4, pic1Visibility);
                if (pic1Visibility != null) {
                    modelPic1VisibilityGet = pic1Visibility.get();
                } else {
                    modelPic1VisibilityGet = 0;
                }
            } else {
                modelPic1VisibilityGet = 0;
            }
            // 49248 = 49152 + 32 + 64, so a change to either operator or operation rebuilds the
            // title, which needs both.
            if ((dirtyFlags & 49248) != 0) {
                ObservableField<String> operator;
                ObservableField<String> operation;
                if (model != null) {
                    operator = model.operator;
                    operation = model.operation;
                } else {
                    operation = null;
                    operator = null;
                }
                updateRegistration(5, operator);
                updateRegistration(6, operation);
                String modelOperatorGet = operator != null ? operator.get() : null;
                String modelOperationGet = operation != null ? operation.get() : null;
                // For example, operator "Clerk" and operation "refunded" give the title "Clerk
                // refunded".
                titleOperatorOperation = modelOperatorGet + " " + modelOperationGet;
            } else {
                titleOperatorOperation = null;
            }
            if ((dirtyFlags & 49280) != 0) {
                ObservableInt pic3Visibility;
                if (model != null) {
                    pic3Visibility = model.pic3Visibility;
                } else {
                    pic3Visibility = null;
                }
                updateRegistration(7, pic3Visibility);
                if (pic3Visibility != null) {
                    modelPic3VisibilityGet = pic3Visibility.get();
                } else {
                    modelPic3VisibilityGet = 0;
                }
            } else {
                modelPic3VisibilityGet = 0;
            }
            if ((dirtyFlags & 49408) != 0) {
                ObservableField<String> pic2Url;
                if (model != null) {
                    pic2Url = model.pic2Url;
                } else {
                    pic2Url = null;
                }
                updateRegistration(8, pic2Url);
                if (pic2Url != null) {
                    modelPic2UrlGet = pic2Url.get();
                } else {
                    modelPic2UrlGet = null;
                }
            } else {
                modelPic2UrlGet = null;
            }
            if ((dirtyFlags & 49664) != 0) {
                ObservableField<String> processTime;
                if (model != null) {
                    processTime = model.processTime;
                } else {
                    processTime = null;
                }
                updateRegistration(9, processTime);
                if (processTime != null) {
                    modelProcessTimeGet = processTime.get();
                } else {
                    modelProcessTimeGet = null;
                }
            } else {
                modelProcessTimeGet = null;
            }
            if ((dirtyFlags & 50176) != 0) {
                ObservableField<String> memo;
                if (model != null) {
                    memo = model.memo;
                } else {
                    memo = null;
                }
                updateRegistration(10, memo);
                if (memo != null) {
                    modelMemoGet = memo.get();
                } else {
                    modelMemoGet = null;
                }
            } else {
                modelMemoGet = null;
            }
            // 49152 + 2048: a new model, a full refresh or a picVisibility change updates
            // mboundView5.
            if ((dirtyFlags & 51200) != 0) {
                ObservableInt picVisibility;
                if (model != null) {
                    picVisibility = model.picVisibility;
                } else {
                    picVisibility = null;
                }
                updateRegistration(11, picVisibility);
                if (picVisibility != null) {
                    modelPicVisibilityGet = picVisibility.get();
                } else {
                    modelPicVisibilityGet = 0;
                }
            } else {
                modelPicVisibilityGet = 0;
            }
            if ((dirtyFlags & 53248) != 0) {
                ObservableField<String> pic1Url;
                if (model != null) {
                    pic1Url = model.pic1Url;
                } else {
                    pic1Url = null;
                }
                updateRegistration(12, pic1Url);
                if (pic1Url != null) {
                    modelPic1UrlGet = pic1Url.get();
                } else {
                    modelPic1UrlGet = null;
                }
            } else {
                modelPic1UrlGet = null;
            }
            // 57344 = 49152 + 8192, the bit of slot 13, the last observable slot.
            if ((dirtyFlags & 57344) != 0) {
                ObservableInt pic2Visibility;
                if (model != null) {
                    pic2Visibility = model.pic2Visibility;
                } else {
                    pic2Visibility = null;
                }
                updateRegistration(13, pic2Visibility);
                if (pic2Visibility != null) {
                    modelPic2VisibilityGet = pic2Visibility.get();
                } else {
                    modelPic2VisibilityGet = 0;
                }
            } else {
                modelPic2VisibilityGet = 0;
            }
        } else {
            modelPic1UrlGet = null;
            actionClickListener = null;
            iconMarginTop = 0.0f;
            modelPic3VisibilityGet = 0;
            modelMemoVisibilityGet = 0;
            modelProcessTimeGet = null;
            modelLineVisibilityGet = 0;
            modelPicVisibilityGet = 0;
            secondPicClickListener = null;
            modelPic2UrlGet = null;
            modelPic2VisibilityGet = 0;
            modelIconResIdGet = 0;
            modelPic3UrlGet = null;
            titleOperatorOperation = null;
            firstPicClickListener = null;
            modelPic1VisibilityGet = 0;
            modelMemoGet = null;
        }
        // mboundView1 takes lineVisibility directly, so View.GONE hides it; the margin chosen
        // above goes to the icon view through RefundDetailModel.setLayoutMarginTop.
        if ((dirtyFlags & 49156) != 0) {
            this.mboundView1.setVisibility(modelLineVisibilityGet);
            RefundDetailModel.setLayoutMarginTop(this.mboundView2, iconMarginTop);
        }
        if ((dirtyFlags & 49153) != 0) {
            // Resource id 0 is passed on when the model or starIcon is null.
            SubjectItemViewModel.setSrcResource(this.mboundView2, modelIconResIdGet);
        }
        if ((dirtyFlags & 49248) != 0) {
            // Sets the title text that was built above from operator and operation.
            TextViewBindingAdapter.setText(this.mboundView3, titleOperatorOperation);
        }
        if ((dirtyFlags & 50176) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelMemoGet);
        }
        if ((dirtyFlags & 49154) != 0) {
            this.mboundView4.setVisibility(modelMemoVisibilityGet);
        }
        if ((dirtyFlags & 51200) != 0) {
            this.mboundView5.setVisibility(modelPicVisibilityGet);
        }
        if ((dirtyFlags & 49168) != 0) {
            // Each image has separate visibility and URL checks, so a changed URL reloads only
            // that image through loadRefundFlowImage.
            this.mboundView6.setVisibility(modelPic1VisibilityGet);
        }
        if ((dirtyFlags & 53248) != 0) {
            RefundFlowItemViewModel.loadRefundFlowImage(this.mboundView6, modelPic1UrlGet);
        }
        if ((dirtyFlags & 49152) != 0) {
            // The first, second and third images get their own listeners; a null listener, which
            // comes from a null model, removes the one set before.
            this.mboundView6.setOnClickListener(firstPicClickListener);
            this.mboundView7.setOnClickListener(secondPicClickListener);
            this.mboundView8.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 57344) != 0) {
            this.mboundView7.setVisibility(modelPic2VisibilityGet);
        }
        if ((dirtyFlags & 49408) != 0) {
            RefundFlowItemViewModel.loadRefundFlowImage(this.mboundView7, modelPic2UrlGet);
        }
        if ((dirtyFlags & 49280) != 0) {
            this.mboundView8.setVisibility(modelPic3VisibilityGet);
        }
        if ((dirtyFlags & 49160) != 0) {
            RefundFlowItemViewModel.loadRefundFlowImage(this.mboundView8, modelPic3UrlGet);
        }
        if ((dirtyFlags & 49664) != 0) {
            // Writes the process time text; it is null whenever the model or its processTime field
            // is null.
            TextViewBindingAdapter.setText(this.mboundView9, modelProcessTimeGet);
        }
    }

    public static ItemRefundFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRefundFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_refund_flow and returns its binding; attachToRoot decides
        // whether the row is added to root.
        return (ItemRefundFlowBinding) DataBindingUtil.inflate(inflater, R.layout.item_refund_flow, root, attachToRoot, bindingComponent);
    }

    public static ItemRefundFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRefundFlowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters that depend on a parent are not built,
        // then binds the new view.
        return bind(inflater.inflate(R.layout.item_refund_flow, null, false), bindingComponent);
    }

    public static ItemRefundFlowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRefundFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout's root; any other tag, or no tag, throws
        // a RuntimeException that shows the tag found.
        if ("layout/item_refund_flow_0".equals(view.getTag())) {
            return new ItemRefundFlowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
