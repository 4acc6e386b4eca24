/*
 * Shows the shopping cart in a data-bound layout, and a CartViewModel loads the cart into this
 * fragment's BinderAdapter. onCreateView creates the binding, the view model and a fresh adapter,
 * and registers stateListener and cartListener before initViews sets up the title bar and the
 * list. Each onResume reloads the cart only when the logged-in user is a BuyerDTO, and records a
 * cart-entry event. The right title button toggles the view model's edit mode and redraws the
 * rows. stateListener shows or hides the tappable refresh view, and tapping that view reloads the
 * cart.
 */
package com.tortevio.buyer.widget.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.ShoppingCarBinding;

import app.net.callback.ActionCallback;

import app.viewmodel.CartViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.activity.ShoppingCarActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class CartFragment extends BaseFragment {

    /**
     * Recreated in every onCreateView; initHeader and initRecyclerView read their views from its
     * root, so both must run after it is assigned.
     */
    private ShoppingCarBinding binding;

    /**
     * Null until onCreateView runs, which is why onEditClick checks it before toggling edit mode.
     */
    private CartViewModel presenter;

    /**
     * This same instance is given both to the list and to presenter.loadCart, so the rows the view
     * model fills are the rows the list shows.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    private XRecyclerView recyclerView;

    private TextView rightButton;

    private TextView titleView;
    /**
     * Besides reloading on tap, its visibility is the flag stateListener.onCancel reads before
     * hiding the empty state.
     */
    private View refreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.activity_shopping_car, container, false);
        // The cast requires the host to be a BaseActivity; loadCartIfBuyer and refreshCart go
        // further and cast it to HomeActivity.
        presenter = new CartViewModel((BaseActivity) getActivity());
        // A new view gets new rows, so no row keeps the listeners of an earlier view's model.
        adapter = new BinderAdapter<>();
        // stateListener switches the empty state on and off; cartListener only calls H() on the
        // list, and only once the list exists.
        presenter.setLoadListener(stateListener);
        presenter.setErrorListener(cartListener);
        binding.setViewModel(presenter);
        // initHeader must come first: it finds titleView and rightButton, which setTitle and
        // setRightText dereference.
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        initHeader();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen fetches the cart again and shows a
        // progress dialog.
        loadCartIfBuyer();
        StatisticsEvents.trackCartEnter();
    }

    /*
    * 初始化顶部
    * */
    private void initHeader() {
        View view = binding.getRoot();
        binding.titleBar.setVisibility(View.VISIBLE);
        rightButton = (TextView) view.findViewById(R.id.rightBtn);
        titleView = (TextView) view.findViewById(R.id.title);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick(v);
            }
        });
        // Safe only after the two findViewById calls above; if either view is missing from the
        // layout, these calls throw NullPointerException.
        setTitle("购物车");
        setRightText("编辑");
    }

    /*
    初始化RecyclerView,空态和刷新
     */
    private void initRecyclerView() {
        View v = binding.getRoot();
        refreshView = v.findViewById(R.id.refreshView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCart();
            }
        });
        recyclerView = binding.shoppingCarList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.g(false);
        recyclerView.f(true);
        recyclerView.d(false);
        recyclerView.setLoadingListener(refreshListener);
        recyclerView.l(-1);
        recyclerView.m(-1);
        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        // The cast assumes the list's item animator is a SimpleItemAnimator. With change
        // animations off, the full-range notify in onEditClick redraws rows in place without a
        // cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    /*
    * 当用户为买家时加载购物车
    * */
    private void loadCartIfBuyer() {
       // A null user (not logged in) or any user that is not a BuyerDTO loads nothing, so the list
       // keeps whatever it showed before.
       UserDTO userDTO = UserModule.getInstance().getLoginUser();
        if (userDTO != null) {
            if (userDTO instanceof BuyerDTO) {
                FragmentActivity activity = getActivity();
                // When the fragment is detached, getActivity() is null and the dialog is skipped,
                // but the load below still runs.
                if (activity != null) {
                    ((HomeActivity) activity).showProgressDialog();
                }
                // The first argument is false here and in refreshCart, and true only from the
                // pull-to-refresh listener.
                presenter.loadCart(false, adapter);
            }
        }
    }

    /**
     * A pull reloads the cart through loadCart(true, …) without a progress dialog; onLoadMore is
     * empty, so scrolling to the end requests nothing.
     */
    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            presenter.loadCart(true, adapter);
        }

        @Override
        public void onLoadMore() {
        }
    };

    /**
     * 购物车刷新回调
     */
    public ShoppingCarActivity.RefreshListener cartListener = new ShoppingCarActivity.RefreshListener() {
        @Override
        public void onRefresh() {
            // recyclerView is null until initRecyclerView runs, so a callback before then does
            // nothing.
            if (recyclerView != null) {
                recyclerView.H();
            }
        }
    };

    /**
     * Tapping the refresh view runs this. It is the same load as loadCartIfBuyer, but without the
     * buyer check.
     */
    protected void refreshCart() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((HomeActivity) activity).showProgressDialog();
        }
        presenter.loadCart(false, adapter);
    }

    /**
     * 点击顶部右侧按钮切换编辑模式
     *
     * @param v 被点击的按钮
     */
    public void onEditClick(View v) {
        if (presenter != null) {
            // The mode is flipped first and then read back. For example, from false it becomes
            // true, the button reads "完成" and f(false) is applied; a second tap restores "编辑" and
            // f(true).
            presenter.setEditMode(!presenter.isEditMode());
            if (presenter.isEditMode()) {
                setRightText("完成");
                recyclerView.f(false);
            } else {
                setRightText("编辑");
                recyclerView.f(true);
            }
            // Every row is marked changed, so each one rebinds and draws itself for the new mode.
            if (adapter != null)adapter.notifyItemRangeChanged(0, adapter.getItemCount() + 1);
        }
    }

    /**
     * 当购物车加载失败回调此事件，显示空态
     */
    protected void showEmptyState() {
        // Before initRecyclerView has run, this does nothing at all.
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
            // The edit button is hidden while the empty state shows, so edit mode cannot be
            // toggled on an empty cart.
            setRightVisibility(View.GONE);
            if (recyclerView != null) {
                recyclerView.H();
            }
        }
    }

    /**
     * 当购物车加载成功回调此事件，隐藏掉空态
     */
    protected void hideEmptyState() {
        // Restores the edit button that showEmptyState hid.
        if (refreshView != null) {
            refreshView.setVisibility(View.GONE);
            setRightVisibility(View.VISIBLE);
        }
    }

    /**
     * onAction shows the empty state. onCancel hides it only if it is currently showing, so the
     * right button's visibility changes only when the empty state was actually up.
     */
    protected ActionCallback stateListener = new ActionCallback() {
        @Override
        public void onAction() {
            showEmptyState();
        }

        @Override
        public void onCancel() {
            if (refreshView != null && refreshView.getVisibility() == View.VISIBLE) {
                hideEmptyState();
            }
        }
    };

    /*
    * 设置标题名称
    * */
    private void setTitle(String title) {
        titleView.setText(title);
    }

    /*
    * 设置右按钮文字
    * */
    private void setRightText(String text) {
        rightButton.setText(text);
    }

    /*
    * 设置右按钮可见性
    * */
    private void setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public interface ActionListener {
        void onAction();
    }
}
