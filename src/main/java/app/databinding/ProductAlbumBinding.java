/*
 * Attaches a layout holding a TorteVioScrollView and its LinearLayout body to a
 * ProductAlbumLoader, but binds no data: no observables are registered, and executeBindings only
 * clears the dirty bits. Callers reach scrollView and scrollBody through public fields and can
 * store a loader through setViewModel. Instances come from inflate, or from bind, which checks the
 * root tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.viewmodel.ProductAlbumLoader;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.TorteVioScrollView;

public class ProductAlbumBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Both views have no binding expressions and are located by id into slots 1 and 2; only the
    // root, slot 0, comes from a binding tag.
    viewIdMap.put(R.id.product_detail_scrollView, 1);
    viewIdMap.put(R.id.scrollViewBody, 2);
  }
  // views
  public final TorteVioScrollView scrollView;
  public final LinearLayout scrollBody;
  private final RelativeLayout rootLayout;
  // variables
  private ProductAlbumLoader viewModel;
  private long dirtyFlags = -1;
  
  public ProductAlbumBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, which is why onFieldChange returns false for every call.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
    this.scrollView = (com.tortevio.base.ui.widget.view.TorteVioScrollView) bindings[1];
    this.scrollBody = (android.widget.LinearLayout) bindings[2];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks full invalidation; executeBindings only clears it, since no view property
        // is bound.
        dirtyFlags = 0x2L;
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
      // Id 36 is the only variable accepted; other ids return false.
      case 36 :
        setViewModel((app.viewmodel.ProductAlbumLoader) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setViewModel(app.viewmodel.ProductAlbumLoader viewModel) {
    // Only stores the loader: no dirty bit is set and no rebind is requested, and no view reads
    // it.
    this.viewModel = viewModel;
  }
  public app.viewmodel.ProductAlbumLoader getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Once cleared, hasPendingBindings reports false until the next invalidateAll; no view is
      // touched.
      this.dirtyFlags = 0;
    }
  }
  public static ProductAlbumBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ProductAlbumBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ProductAlbumBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.tortevio.R.layout.activity_product_album, root, attachToRoot, bindingComponent);
  }
  public static ProductAlbumBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ProductAlbumBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.tortevio.R.layout.activity_product_album, null, false), bindingComponent);
  }
  public static ProductAlbumBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ProductAlbumBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's tag.
    if (!"layout/activity_product_album_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ProductAlbumBinding(bindingComponent, view);
  }
}
