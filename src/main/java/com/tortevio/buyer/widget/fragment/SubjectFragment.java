/*
 * Shows the subject list and hands loading and paging to a SubjectListPresenter, which fills this
 * fragment's adapter. The presenter reports back through two callbacks: progressCallback shows or
 * hides the retry panel, and scrollCallback calls H on the list. onResume starts a first load only
 * when the presenter holds no data, and shows a progress dialog on the HomeActivity host. Paging
 * reads its cursor from the presenter's last SubjectListDTO.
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

import app.net.callback.ActionCallback;

import app.viewmodel.SubjectListPresenter;

import app.databinding.FragmentKnowListBinding;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.know.SubjectListDTO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

/**
 * 志趣列表页面
 */
public class SubjectFragment extends BaseFragment {

    private static final String TAG = SubjectFragment.class.getSimpleName();
    private FragmentKnowListBinding binding;

    private SubjectListPresenter viewModel;
    // 适配器
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    private XRecyclerView listView;// 列表
    private TextView title;

    /**
     * Retry panel. showEmptyHint shows it, hideEmptyHint hides it, and a tap on it reloads page
     * one.
     */
    private View refreshView;
    private TextView placeholderText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.fragment_know_list,
                container,
                false);

        // The host must be a BaseActivity. Both listeners are set before binding, so the presenter
        // has them before the first load in onResume.
        viewModel = new SubjectListPresenter((BaseActivity) getActivity());
        viewModel.setListener(progressCallback);
        viewModel.setFragmentListener(scrollCallback);
        binding.setViewModel(viewModel);
        // Must run after inflation, because initViews reads its views from the binding root.
        initViews();
        return binding.getRoot();
    }

    // 列表回调
    public ScrollCallback scrollCallback = new ScrollCallback() {
        @Override
        public void onScrollTop() {
            if (listView != null) {
                listView.H();
            }
        }
    };

    // 加载回调
    protected ActionCallback progressCallback = new ActionCallback() {
        @Override
        public void onAction() {
            showEmptyHint();
        }

        @Override
        public void onCancel() {
            if (refreshView != null && refreshView.getVisibility() == View.VISIBLE) {
                hideEmptyHint();
            }
        }
    };


    public interface ScrollCallback {
        public void onScrollTop();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        initTitle();
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads again on every resume while the presenter is empty, for example after a failed
        // first load. A list that already has data is not reloaded when the user returns.
        if (viewModel.isEmpty()) {
            refreshFirstPage();
        }

        // 统计
        StatisticsEvents.trackSubjectListEnter();
    }

    /**
     * 初始化title
     */
    private void initTitle() {
        title = (TextView) binding.getRoot().findViewById(R.id.title);
        setTitle("志趣");
    }

    // 刷新的监听
    XRecyclerView.a_2 refreshListener=new XRecyclerView.a_2() {
        @Override
        public void a() {
            // Passes refresh=true with a null cursor, unlike refreshFirstPage and reloadData,
            // which pass false.
            viewModel.loadSubjects(true, PAGE_SIZE, null, adapter);
        }

        @Override
        public void b() {
            // The cursor comes from the presenter's last list. With no list yet it is null, which
            // is the same as a first-page request.
            SubjectListDTO listDTO =viewModel.getSubjectList();
            String nextParam=listDTO==null?null:listDTO.getNextParam();
            viewModel.loadSubjects(false, PAGE_SIZE, nextParam, adapter);
        }
    };

    /**
     * Page size for every presenter request.
     */
    private static final int PAGE_SIZE=20;
    /**
     * 初始化listview
     */
    private void initList() {

        refreshView = binding.getRoot().findViewById(R.id.refreshView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });

        listView = binding.shoppingCarList;


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.a(layoutManager);
        listView.g(true);
        listView.f(true);
        // 设置加载和刷新形式
        listView.d(true);
        listView.a(refreshListener);
        listView.l(-1);
        listView.m(-1);
        listView.n(R.drawable.ic_pulltorefresh_arrow);
        ((SimpleItemAnimator)listView.getItemAnimator()).setSupportsChangeAnimations(false);
        listView.a(adapter);
    }


    /**
     * 首次刷新数据
     */
    private void refreshFirstPage() {
        // The host must be a HomeActivity for the progress dialog. Without an activity, the load
        // still starts.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.showProgressDialog();
        }
        viewModel.loadSubjects(false, PAGE_SIZE, null, adapter);
    }

    /**
     * 重新加载数据
     */
    protected void reloadData() {
        // Makes the same request as refreshFirstPage, triggered by a tap on the retry panel.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.showProgressDialog();
        }
        viewModel.loadSubjects(false, PAGE_SIZE, null, adapter);
    }

    protected void showEmptyHint() {
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
            // H is called on the list whenever the panel is shown, the same call that
            // scrollCallback makes.
            if (listView != null) {
                listView.H();
            }
        }
    }

    protected void hideEmptyHint() {
        if (refreshView != null) {
            refreshView.setVisibility(View.GONE);
        }
    }

     /*Title变化*/

    private void setTitle(String name) {
        // title is set in initTitle, so this must not run before it.
        title.setText(name);
    }

}
