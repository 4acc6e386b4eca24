/*
 * Holds references to the six views of a list layout: the root, a title, an XRecyclerView, a
 * relative layout with a text view, and an image. No view takes a value from the model.
 * setViewModel only stores the presenter, no observable slot is registered, and executeBindings
 * just clears the pending flag. The static inflate and bind methods build an instance from the
 * layout resource or from a root view that is already inflated.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import app.viewmodel.SubjectListPresenter;

public class FragmentKnowListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView placeholderImage;
    public final TextView refreshText;
    public final RelativeLayout refreshLayout;
    public final XRecyclerView shoppingCarList;
    public final TextView titleText;
    private SubjectListPresenter viewModel;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Five views are found by id into slots 1–5; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.shoppingCarList, 2);
        viewsWithIds.put(R.id.refreshView, 3);
        viewsWithIds.put(R.id.refreshTxt, 4);
        viewsWithIds.put(R.id.placeholder, 5);
    }

    public FragmentKnowListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, since no field is ever registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.placeholderImage = (ImageView)bindings[5];
        this.refreshText = (TextView)bindings[4];
        this.refreshLayout = (RelativeLayout)bindings[3];
        this.shoppingCarList = (XRecyclerView)bindings[2];
        this.titleText = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag set here; it simply marks a pass as pending.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet = true;
        switch(variableId) {
            // Only variable id 55 is accepted; a value of another type makes the cast throw, and
            // any other id returns false.
            case 55:
                this.setViewModel(SubjectListPresenter.class.cast(variable));
                break;
            default:
                return false;
        }
        return variableSet;
    }

    public void setViewModel(SubjectListPresenter viewModel) {
        // No dirty bit is set and no rebind is requested, because nothing in this layout reads the
        // presenter.
        this.viewModel = viewModel;
    }

    public SubjectListPresenter getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentKnowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentKnowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentKnowListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_know_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentKnowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentKnowListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_know_list, null, false), bindingComponent);
    }

    public static FragmentKnowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentKnowListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string makes bind throw a RuntimeException
        // that reports the tag it found.
        if (!"layout/fragment_know_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKnowListBinding(bindingComponent, view);
    }
}
