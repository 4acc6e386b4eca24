/*
 * Binds a form layout to a RefundViewModel. Four observables (canSubmit, addButtonVisibility,
 * submitButtonColor, remarkText) and the plain remarkWatcher field feed the reason EditText, the
 * photo ImageView and the submit Button. Each observable change sets one bit in dirtyFlags through
 * onFieldChange and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose masks they hit. Text typed into reasonEdit flows back into
 * remarkText through inverseBindingListener, and the static inflate and bind methods create the
 * binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.merchant.ui.RefundViewModel;

import com.tortevio.R;

public class MerchantRefuseRefundApplyBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Holds the one view with no binding expression, photo_select_area, at index 4 of the array
   * mapBindings fills, so the constructor can fetch it by id rather than by tag.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.photo_select_area, 4);
  }
  // views
  public final LinearLayout photoSelectArea;
  private final LinearLayout rootLayout;
  private final EditText reasonEdit;
  private final ImageView photoView;
  private final Button submitButton;
  // variables
  private RefundViewModel viewModel;
  /**
   * Two-way path for the remark: when reasonEdit's text changes, its current string is copied into
   * viewModel.remarkText, and that set fires slot 3, raising bit 0x8 and a rebind of the edit's
   * text. If the model or its remarkText is null, the typed text is stored nowhere.
   */
  private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.remarkText.set
          //         is viewModel.remarkText.set((java.lang.String) callbackArg_0)
          String callbackArg_0 = TextViewBindingAdapter.getTextString(reasonEdit);
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          RefundViewModel viewModel = MerchantRefuseRefundApplyBinding.this.viewModel;
          // viewModel.remarkText != null
          boolean viewModelRemarkTextJavaLangObjectNull = false;
          // viewModel.remarkText
          android.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
              // viewModel.remarkText != null
              viewModelRemarkTextJavaLangObjectNull = (viewModel.remarkText) != (null);
              if (viewModelRemarkTextJavaLangObjectNull) {
                  viewModelRemarkText = viewModel.remarkText;

                  viewModelRemarkText.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  /**
   * Bit map: 0x1 canSubmit, 0x2 addButtonVisibility, 0x4 submitButtonColor, 0x8 remarkText, 0x10
   * the viewModel variable, 0x20 full invalidation. It starts at -1 (all bits set) until the
   * constructor's invalidateAll replaces it with 0x20, and every read and write of it happens
   * under the lock on this.
   */
  private long dirtyFlags = -1;
  
  public MerchantRefuseRefundApplyBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 4);
    // Five views are mapped: indices 0 to 3 come from binding tags and index 4 from viewIdMap.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.reasonEdit = (android.widget.EditText) bindings[1];
    this.reasonEdit.setTag(null);
    this.photoView = (android.widget.ImageView) bindings[2];
    this.photoView.setTag(null);
    this.submitButton = (android.widget.Button) bindings[3];
    this.submitButton.setTag(null);
    // photoSelectArea is found by id, so unlike the other four views its tag is not cleared.
    this.photoSelectArea = (android.widget.LinearLayout) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so one invalidation reapplies all five
        // view properties.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // Variable id 59 is the only one this layout accepts; any other id returns false so the
      // caller knows nothing was set.
      case 59 :
        setViewModel((app.merchant.ui.RefundViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setViewModel(app.merchant.ui.RefundViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 is in every mask, so a new model, or null, re-registers all four observables
        // and refreshes every view.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  public app.merchant.ui.RefundViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls in executeBindings: 0 canSubmit, 1
    // addButtonVisibility, 2 submitButtonColor, 3 remarkText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelVisibility((android.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelColor((android.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, the whole-value change an observable reports on set, marks the bit; any
      // other id returns false and causes no rebind. The three handlers below follow the same rule
      // with their own bit.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelVisibility(android.databinding.ObservableInt ViewModelVisibility, int fieldId) {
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
  private boolean onChangeViewModelColor(android.databinding.ObservableInt ViewModelColor, int fieldId) {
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
  private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Take and clear the bits under the lock, so a change arriving while views are being updated
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelVisibilityGet = 0;
    ObservableBoolean viewModelCanSubmit = null;
    boolean viewModelEnabled = false;
    TextViewBindingAdapter.AfterTextChanged viewModelRemarkWatcher = null;
    RefundViewModel viewModel = this.viewModel;
    java.lang.String viewModelTextGet = null;
    int viewModelColorColor = 0;

    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
          // viewModel.canSubmit
          if (viewModel != null) {
              viewModelCanSubmit = viewModel.canSubmit;
          }
          // canSubmit is registered in slot 0 even when null, which drops the listener on any
          // earlier model's field; slots 1 to 3 below behave the same way.
          updateRegistration(0, viewModelCanSubmit);
          if (viewModelCanSubmit != null) {
              viewModelEnabled = viewModelCanSubmit.get();
          }
      }
      // The watcher is a plain field, not an observable, so only a model change (0x10) or a full
      // invalidation (0x20) reloads it.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
          // viewModel.remarkWatcher
          viewModelRemarkWatcher = viewModel.remarkWatcher;
      }
      if ((dirtyFlags & 0x32L) != 0) {
          // viewModel.addButtonVisibility
          ObservableInt viewModelVisibility = viewModel != null ? viewModel.addButtonVisibility : null;
          updateRegistration(1, viewModelVisibility);
          if (viewModelVisibility != null) {
              viewModelVisibilityGet = viewModelVisibility.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {
          // viewModel.submitButtonColor
          ObservableInt viewModelColor = viewModel != null ? viewModel.submitButtonColor : null;
          updateRegistration(2, viewModelColor);
          if (viewModelColor != null) {
              viewModelColorColor = viewModelColor.get();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {
          // viewModel.remarkText
          ObservableField<java.lang.String> viewModelText = viewModel != null ? viewModel.remarkText : null;
          updateRegistration(3, viewModelText);
          if (viewModelText != null) {
              viewModelTextGet = viewModelText.get();
          }
      }
    }

    // Example: typing sets remarkText, so dirtyFlags is 0x8; 0x8 & 0x38 is nonzero and the text is
    // set, while 0x8 & 0x30 is zero, so the watcher is not reinstalled.
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.reasonEdit, viewModelTextGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Installs the model's after-text watcher together with inverseBindingListener, so each
        // edit reaches both; with a null model the watcher argument is null.
        TextViewBindingAdapter.setTextWatcher(this.reasonEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelRemarkWatcher, inverseBindingListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Visibility stays 0, which is View.VISIBLE, when the model or its field is missing.
        this.photoView.setVisibility(viewModelVisibilityGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // With no model or no color field the value stays 0, which becomes a fully transparent
        // ColorDrawable background.
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, android.databinding.adapters.Converters.convertColorToDrawable(viewModelColorColor));
    }
    // viewModelEnabled defaults to false, so the submit button is disabled whenever the model or
    // canSubmit is null.
    if ((dirtyFlags & 0x31L) != 0) {
        this.submitButton.setEnabled(viewModelEnabled);
    }
  }

  public static MerchantRefuseRefundApplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MerchantRefuseRefundApplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (MerchantRefuseRefundApplyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_merchant_refuse_refund_apply, root, attachToRoot, bindingComponent);
  }
  public static MerchantRefuseRefundApplyBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MerchantRefuseRefundApplyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and goes through bind, so the root tag check applies.
    return bind(inflater.inflate(R.layout.activity_merchant_refuse_refund_apply, null, false), bindingComponent);
  }
  public static MerchantRefuseRefundApplyBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MerchantRefuseRefundApplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root view's tag must name this layout; any other view, including one with no tag,
    // throws.
    if (!"layout/activity_merchant_refuse_refund_apply_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MerchantRefuseRefundApplyBinding(bindingComponent, view);
  }
}
