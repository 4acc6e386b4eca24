/*
 * Binds a layout of text views to a PayTimerViewModel. Six digit strings (hourTens, hourOnes,
 * minuteTens, minuteOnes, secondTens, secondOnes) and expireAlert go into seven TextViews, and
 * timerVisibility sets detailArea's visibility. Clicks on titleView and the two option buttons go
 * to the model's onClick. Each of the eight observables sets one bit in dirtyFlags on change, and
 * executeBindings later clears the bits and rewrites only the views whose masks they hit. One
 * ClickHandler per binding is reused and retargeted when the model changes.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewmodel.PayTimerViewModel;

import com.tortevio.R;

public class PayTypeChooseBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // navigation_type_area has no binding expression and is fetched by id into slot 12.
    viewIdMap.put(R.id.navigation_type_area, 12);
  }
  // views
  public final TextView titleView;
  public final LinearLayout detailArea;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final LinearLayout optionArea;
  public final TextView optionButtonOne;
  public final TextView optionButtonTwo;
  public final TextView labelFive;
  public final TextView labelSix;
  public final TextView labelSeven;
  private final RelativeLayout rootLayout;
  private final TextView labelFour;
  // variables
  private PayTimerViewModel viewModel;
  /**
   * Cached listener reused across rebinds, created on the first bind that has a model.
   */
  private ClickHandler clickHandler;
  /**
   * Bit map: 0x1 secondOnes, 0x2 minuteTens, 0x4 secondTens, 0x8 hourTens, 0x10 expireAlert, 0x20
   * timerVisibility, 0x40 hourOnes, 0x80 minuteOnes, 0x100 the viewModel variable, 0x200 full
   * invalidation. It starts at -1 until the constructor's invalidateAll sets 0x200, and it is
   * guarded by the lock on this.
   */
  private long dirtyFlags = -1;
  
  public PayTypeChooseBinding(DataBindingComponent bindingComponent, View root) {
    // Eight observable slots, local field ids 0 to 7.
    super(bindingComponent, root, 8);
    // Thirteen views are mapped: indices 0 to 11 through binding tags and index 12 (optionArea)
    // through viewIdMap.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.detailArea = (android.widget.LinearLayout) bindings[2];
    this.detailArea.setTag(null);
    this.labelOne = (android.widget.TextView) bindings[3];
    this.labelOne.setTag(null);
    this.labelTwo = (android.widget.TextView) bindings[5];
    this.labelTwo.setTag(null);
    this.labelThree = (android.widget.TextView) bindings[7];
    this.labelThree.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelFour = (android.widget.TextView) bindings[9];
    this.labelFour.setTag(null);
    // optionArea is found by id, so its tag is not cleared like the others.
    this.optionArea = (android.widget.LinearLayout) bindings[12];
    this.optionButtonOne = (android.widget.TextView) bindings[10];
    this.optionButtonOne.setTag(null);
    this.optionButtonTwo = (android.widget.TextView) bindings[11];
    this.optionButtonTwo.setTag(null);
    this.labelFive = (android.widget.TextView) bindings[4];
    this.labelFive.setTag(null);
    this.labelSix = (android.widget.TextView) bindings[6];
    this.labelSix.setTag(null);
    this.labelSeven = (android.widget.TextView) bindings[8];
    this.labelSeven.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every mask in executeBindings, so one invalidation rebinds every label,
        // detailArea and the click listeners.
        dirtyFlags = 0x200L;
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
      // Id 57 is the only variable this layout accepts; other ids return false.
      case 57 :
        setViewModel((app.viewmodel.PayTimerViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setViewModel(app.viewmodel.PayTimerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x100 is in every mask, so replacing the model re-registers all eight observables
        // and refreshes every view.
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  public app.viewmodel.PayTimerViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration order in executeBindings, not the handler names: 0
    // secondOnes, 1 minuteTens, 2 secondTens, 3 hourTens, 4 expireAlert, 5 timerVisibility, 6
    // hourOnes, 7 minuteOnes. For example, onChangeViewModelTitle (slot 0) sets 0x1, which
    // rewrites labelSeven from secondOnes.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelLabelOne((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelLabelTwo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelLabelThree((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelLabelFour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelLabelFive((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, the whole-value change sent by set, marks a bit; any other id is ignored
      // and returns false. The seven handlers below follow the same pattern with their own bit.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelDetail(android.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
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
  private boolean onChangeViewModelLabelOne(android.databinding.ObservableField<java.lang.String> ViewModelLabelOne, int fieldId) {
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
  private boolean onChangeViewModelLabelTwo(android.databinding.ObservableField<java.lang.String> ViewModelLabelTwo, int fieldId) {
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
  private boolean onChangeViewModelLabelThree(android.databinding.ObservableField<java.lang.String> ViewModelLabelThree, int fieldId) {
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
  private boolean onChangeViewModelVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelLabelFour(android.databinding.ObservableField<java.lang.String> ViewModelLabelFour, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelLabelFive(android.databinding.ObservableField<java.lang.String> ViewModelLabelFive, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes arriving during the pass set new bits for the
    // next rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler clickHandler = null;
    java.lang.String viewModelHourTensGet = null;
    java.lang.String viewModelExpireAlertGet = null;
    int viewModelVisibilityGetUnboxed = 0;
    java.lang.String viewModelMinuteTensGet = null;
    java.lang.String viewModelHourOnesGet = null;
    java.lang.String viewModelMinuteOnesGet = null;
    java.lang.String viewModelSecondTensGet = null;
    java.lang.Integer viewModelVisibilityGet = null;
    app.viewmodel.PayTimerViewModel viewModel = this.viewModel;
    java.lang.String viewModelSecondOnesGet = null;

    // 0x3ff covers every bit, so with dirtyFlags 0 nothing is read.
    if ((dirtyFlags & 0x3ffL) != 0) {
      if ((dirtyFlags & 0x301L) != 0) {
          // viewModel.secondOnes.get()
          ObservableField<java.lang.String> viewModelSecondOnes = viewModel != null ? viewModel.secondOnes : null;
          // When the model is absent, null is registered, which unregisters whatever slot 0 held
          // before; the other slots below behave the same way.
          updateRegistration(0, viewModelSecondOnes);
          if (viewModelSecondOnes != null) {
              viewModelSecondOnesGet = viewModelSecondOnes.get();
          }
      }
      // Without a model, clickHandler stays null, so the three views lose their listeners when the
      // 0x300 branch below runs.
      if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
          // read viewModel::onClick, reusing one handler instance
          if (this.clickHandler == null) {
              this.clickHandler = new ClickHandler();
          }
          // setValue returns the same instance retargeted at the new model; it returns null only
          // for a null model, which this branch never passes.
          clickHandler = this.clickHandler.setValue(viewModel);
      }
      if ((dirtyFlags & 0x302L) != 0) {
          // viewModel.minuteTens.get()
          ObservableField<java.lang.String> viewModelMinuteTens = viewModel != null ? viewModel.minuteTens : null;
          updateRegistration(1, viewModelMinuteTens);
          if (viewModelMinuteTens != null) {
              viewModelMinuteTensGet = viewModelMinuteTens.get();
          }
      }
      if ((dirtyFlags & 0x304L) != 0) {
          // viewModel.secondTens.get()
          ObservableField<java.lang.String> viewModelSecondTens = viewModel != null ? viewModel.secondTens : null;
          updateRegistration(2, viewModelSecondTens);
          if (viewModelSecondTens != null) {
              viewModelSecondTensGet = viewModelSecondTens.get();
          }
      }
      if ((dirtyFlags & 0x308L) != 0) {
          // viewModel.hourTens.get()
          ObservableField<java.lang.String> viewModelHourTens = viewModel != null ? viewModel.hourTens : null;
          updateRegistration(3, viewModelHourTens);
          if (viewModelHourTens != null) {
              viewModelHourTensGet = viewModelHourTens.get();
          }
      }
      if ((dirtyFlags & 0x310L) != 0) {
          // viewModel.expireAlert.get()
          ObservableField<java.lang.String> viewModelExpireAlert = viewModel != null ? viewModel.expireAlert : null;
          updateRegistration(4, viewModelExpireAlert);
          if (viewModelExpireAlert != null) {
              viewModelExpireAlertGet = viewModelExpireAlert.get();
          }
      }
      if ((dirtyFlags & 0x320L) != 0) {
          // viewModel.timerVisibility.get()
          ObservableField<java.lang.Integer> viewModelTimerVisibility = viewModel != null ? viewModel.timerVisibility : null;
          updateRegistration(5, viewModelTimerVisibility);
          // timerVisibility holds a boxed Integer; a missing field or a null value unboxes to 0
          // through safeUnbox, which is View.VISIBLE.
          viewModelVisibilityGet = viewModelTimerVisibility != null ? viewModelTimerVisibility.get() : null;
          viewModelVisibilityGetUnboxed = DynamicUtil.safeUnbox(viewModelVisibilityGet);
      }
      if ((dirtyFlags & 0x340L) != 0) {
          // viewModel.hourOnes.get()
          ObservableField<java.lang.String> viewModelHourOnes = viewModel != null ? viewModel.hourOnes : null;
          updateRegistration(6, viewModelHourOnes);
          if (viewModelHourOnes != null) {
              viewModelHourOnesGet = viewModelHourOnes.get();
          }
      }
      if ((dirtyFlags & 0x380L) != 0) {
          // viewModel.minuteOnes.get()
          ObservableField<java.lang.String> viewModelMinuteOnes = viewModel != null ? viewModel.minuteOnes : null;
          updateRegistration(7, viewModelMinuteOnes);
          if (viewModelMinuteOnes != null) {
              viewModelMinuteOnesGet = viewModelMinuteOnes.get();
          }
      }
    }
    // Listeners are reset only on a model change or full invalidation, because the handler depends
    // on nothing but the model reference.
    if ((dirtyFlags & 0x300L) != 0) {
        this.titleView.setOnClickListener((android.view.View.OnClickListener)clickHandler);
        this.optionButtonOne.setOnClickListener((android.view.View.OnClickListener)clickHandler);
        this.optionButtonTwo.setOnClickListener((android.view.View.OnClickListener)clickHandler);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        // Example: after timerVisibility is set, dirtyFlags is 0x20; only masks 0x3ff and 0x320
        // match, so detailArea's visibility changes and no label text is rewritten.
        this.detailArea.setVisibility(viewModelVisibilityGetUnboxed);
    }
    // Each label updates only on its own bit: labelOne hourTens, labelFive hourOnes, labelTwo
    // minuteTens, labelSix minuteOnes, labelThree secondTens, labelSeven secondOnes, labelFour
    // expireAlert.
    if ((dirtyFlags & 0x308L) != 0) {
        TextViewBindingAdapter.setText(this.labelOne, viewModelHourTensGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        TextViewBindingAdapter.setText(this.labelTwo, viewModelMinuteTensGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {
        TextViewBindingAdapter.setText(this.labelThree, viewModelSecondTensGet);
    }
    if ((dirtyFlags & 0x310L) != 0) {
        TextViewBindingAdapter.setText(this.labelFour, viewModelExpireAlertGet);
    }
    if ((dirtyFlags & 0x340L) != 0) {
        TextViewBindingAdapter.setText(this.labelFive, viewModelHourOnesGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {
        TextViewBindingAdapter.setText(this.labelSix, viewModelMinuteOnesGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        TextViewBindingAdapter.setText(this.labelSeven, viewModelSecondOnesGet);
    }
  }

  public static PayTypeChooseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PayTypeChooseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (PayTypeChooseBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_paytype_choose, root, attachToRoot, bindingComponent);
  }
  public static PayTypeChooseBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PayTypeChooseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflating without a parent routes through bind, so the tag check applies.
    return bind(inflater.inflate(R.layout.activity_paytype_choose, null, false), bindingComponent);
  }
  public static PayTypeChooseBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PayTypeChooseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; otherwise a RuntimeException reports the tag that was
    // found.
    if (!"layout/activity_paytype_choose_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PayTypeChooseBinding(bindingComponent, view);
  }
  /**
   * Single listener shared by titleView and both option buttons; it forwards the clicked view to
   * the current model's onClick.
   */
  public static class ClickHandler implements android.view.View.OnClickListener{
      private app.viewmodel.PayTimerViewModel value;
      public ClickHandler setValue(app.viewmodel.PayTimerViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {

        // value is non-null whenever this handler is attached, because setValue returns null for a
        // null model and the binding then installs no listener.
        this.value.onClick(view) ;
      }
  }
}
