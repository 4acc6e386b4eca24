/*
 * Binds a layout made of a root RelativeLayout, an EditText and a submit button to a
 * RefundApplyViewModel. The view model's reason field is two-way bound to the text field, while
 * buttonColor sets the button background and submitEnabled sets its enabled state. Setters and
 * observable callbacks set bits in the mDirtyFlags mask and request a rebind. executeBindings then
 * takes and clears the mask under a lock and re-reads only the values whose bits are set. Text
 * typed by the user flows back through textInverseListener into viewModel.reason.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.viewmodel.RefundApplyViewModel;

import com.tortevio.R;

public class ApplyArbitrateBinding extends ViewDataBinding {
  /**
   * Both null, so mapBindings is given no included layouts and no extra id-mapped views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  
  public final Button submitButton;
  private final RelativeLayout mboundView0;
  private final EditText mboundView1;
  private RefundApplyViewModel mViewModel;
  // Writes the edited text back into viewModel.reason
  private InverseBindingListener textInverseListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.reason.get()
          //         is viewModel.reason.set((java.lang.String) callbackArg_0)
          String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
          // viewModel
          RefundApplyViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.reason != null
          boolean viewModelReasonJavaLangObjectNull = false;
          // viewModel.reason
          android.databinding.ObservableField<java.lang.String> viewModelReason = null;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelReason = viewModel.reason;

              viewModelReasonJavaLangObjectNull = (viewModelReason) != (null);
              if (viewModelReasonJavaLangObjectNull) {

                  viewModelReason.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  
  /**
   * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;
  
  public ApplyArbitrateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
      // 3 is the number of observable slots this binding can register, ids 0 to 2, one each for
      // buttonColor, reason and submitEnabled.
      super(bindingComponent, root, 3);
    // The array indexes follow the layout's tags: 0 is the root, 1 is the EditText and 2 is the
    // button.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.submitButton = (Button) bindings[2];
    this.submitButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    
    setRootTag(root);
    // Forces the first full bind, so the views get their values once a view model is set.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone matches every mask tested in executeBindings (0x18,
        // 0x19, 0x1a, 0x1c and 0x1f), so everything is re-read.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch(variableId) {
        
        // Id 1 is the view model variable; any other id returns false so the caller knows this
        // binding does not hold that variable.
        case 1 :
            setViewModel((RefundApplyViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }
  
  public void setViewModel(RefundApplyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 is part of the masks 0x18, 0x19, 0x1a and 0x1c, so swapping the view model
        // re-reads all three fields and the text watcher.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public RefundApplyViewModel getViewModel() {
    return mViewModel;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is buttonColor,
    // 1 is reason and 2 is submitEnabled, whatever the handler names say.
    switch (localFieldId) {
        case 0 :
            return onChangeCount((android.databinding.ObservableInt) object, fieldId);
        case 1 :
            return onChangeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCount(android.databinding.ObservableInt ViewModelButtonColor, int fieldId) {
    switch (fieldId) {
        // fieldId 0 is a change of the whole value; setting the bit and returning true lets the
        // base class schedule a rebind.
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        
    }
    return false;
  }
  private boolean onChangeText(android.databinding.ObservableField<java.lang.String> ViewModelReason, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        
    }
    return false;
  }
  private boolean onChangeEnabled(android.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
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
    // Copying and clearing the mask under the lock means changes that arrive during this pass set
    // fresh bits and cause another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelButtonColorGet = 0;
    android.databinding.ObservableInt viewModelButtonColor = null;
    java.lang.String viewModelReasonGet = null;
    android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelReasonWatcher = null;
    RefundApplyViewModel viewModel = mViewModel;
    boolean viewModelSubmitEnabledGet = false;
    android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
    android.databinding.ObservableField<java.lang.String> viewModelReason = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // The watcher depends only on the view model or a full invalidate (0x18), so changes to
        // the observable fields leave it alone.
        if (((dirtyFlags & 0x18L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.reasonWatcher
                    viewModelReasonWatcher = viewModel.reasonWatcher;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonColor
                    viewModelButtonColor = viewModel.buttonColor;
                }
                // Runs even when the value is null, so after a view model swap the old observable
                // in slot 0 is replaced and no longer tracked.
                updateRegistration(0, viewModelButtonColor);


                // A null field leaves the colour at 0.
                if (viewModelButtonColor != null) {
                    // read viewModel.buttonColor.get()
                    viewModelButtonColorGet = viewModelButtonColor.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.reason
                    viewModelReason = viewModel.reason;
                }
                updateRegistration(1, viewModelReason);


                // A null reason field leaves the text value null.
                if (viewModelReason != null) {
                    // read viewModel.reason.get()
                    viewModelReasonGet = viewModelReason.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                updateRegistration(2, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

        // Example: a buttonColor change sets flags to 0x1, and 0x1 & 0x19 is nonzero, so the
        // background is refreshed, while 0x1 & 0x1a is 0, so the text is not touched.
        ViewBindingAdapter.setBackground(this.submitButton, Converters.convertColorToDrawable(viewModelButtonColorGet));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // A missing view model or field leaves this false, which disables the button.
        this.submitButton.setEnabled(viewModelSubmitEnabledGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, viewModelReasonGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // Only the after-change watcher from the view model and the inverse listener are attached;
        // the before-change and on-change callbacks are null.
        TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelReasonWatcher, textInverseListener);
    }
  }
  public static ApplyArbitrateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ApplyArbitrateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil, which inflates the layout and returns the binding created for
    // it.
    return (ApplyArbitrateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_apply_arbirate, root, attachToRoot, bindingComponent);
  }
  public static ApplyArbitrateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ApplyArbitrateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates the layout with no parent, then runs the same tag check as bind.
    return bind(inflater.inflate(R.layout.activity_apply_arbirate, null, false), bindingComponent);
  }
  public static ApplyArbitrateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ApplyArbitrateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root's tag must equal this layout's binding tag; any other view throws a
    // RuntimeException that names the tag actually found.
    if (!"layout/activity_apply_arbirate_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ApplyArbitrateBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.buttonColor
      flag 1 (0x2L): viewModel.reason
      flag 2 (0x4L): viewModel.submitEnabled
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
