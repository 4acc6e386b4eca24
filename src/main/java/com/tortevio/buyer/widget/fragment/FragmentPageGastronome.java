/*
 * Shows a list of masters built locally by buildMasterList, 20 at a time, with pull-to-refresh and
 * load-more each finished after a 1500 ms delay. The inflated view is cached in a WeakReference:
 * onCreateView reuses it when it still exists, detaching it from its old parent and rebinding the
 * fields, and otherwise inflates, binds and initializes the list. Fields are bound by the
 * ButterKnife binder and released in onDestroyView. Tapping a row shows a toast and opens
 * SmsLoginActivity.
 */
package com.tortevio.buyer.widget.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.binders.MasterAttentionBinder;

import app.callback.ItemSelectListener;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.SmsLoginActivity;
import com.tortevio.eden.common.dto.MasterDTO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;
import app.adapter.BinderAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FragmentPageGastronome extends BaseFragment {

    @Bind(R.id.currentCity)
    TextView currentCity;

    @Bind(R.id.gastronomeList)
    XRecyclerView gastronomeRecycleView;

    /**
     * Weak, so the cached view can be garbage-collected, in which case onCreateView inflates and
     * initializes a new one.
     */
    protected WeakReference<View> cachedView;

    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = cachedView != null ? cachedView.get() : null;
        if (v != null) {
            // A View can have only one parent; returning it while still attached to the old
            // container would throw IllegalStateException when the new container adds it.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
            // The fields must be rebound because onDestroyView unbound them. initRecyclerView is
            // skipped because the cached list still has its adapter and rows.
            ButterKnife.bind(this, v);
        } else {
            v = inflater.inflate(R.layout.fragment_gastronome, container, false);
            cachedView = new WeakReference<>(v);
            ButterKnife.bind(this, v);
            initRecyclerView();
        }
        return v;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gastronomeRecycleView.setLayoutManager(linearLayoutManager);

        gastronomeRecycleView.l(22);
        gastronomeRecycleView.m(7);
        gastronomeRecycleView.n(R.drawable.iconfont_downgrey);
        gastronomeRecycleView.setLoadingListener(refreshListener);
        // Clearing first means a fresh list always starts with exactly 20 rows.
        adapter.clear();
        adapter.addAll(BinderSectionType.LIST_ITEM, buildMasterList());
        gastronomeRecycleView.setAdapter(adapter);
    }

    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The list is captured now because unbinding in onDestroyView can null the field
            // before the delayed Runnable runs.
            final XRecyclerView recyclerView = gastronomeRecycleView;
            // A Handler created here posts to this thread's looper, the main thread for listener
            // callbacks, so the Runnable touches views on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A refresh replaces the rows with a new 20, while a load-more appends 20;
                    // after one refresh and two load-mores there are 60 rows.
                    adapter.clear();
                    adapter.addAll(BinderSectionType.LIST_ITEM, buildMasterList());
                    recyclerView.H();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
            final XRecyclerView recyclerView = gastronomeRecycleView;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.addAll(BinderSectionType.LIST_ITEM, buildMasterList());
                    recyclerView.I();
                }
            }, 1500);
        }
    };

    /**
     * Builds 20 MasterDTO rows whose name and title end in their index, 0 to 19, all with the same
     * avatar address, each wired to clickListener. The cast requires the host to be a
     * BaseActivity.
     */
    private List<BaseBinder> buildMasterList() {

        List<BaseBinder> binderList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            MasterDTO masterDTO = new MasterDTO();
            masterDTO.setName("沈鸿飞" + i);
            masterDTO.setTitle("沈鸿飞著名的美食家" + i);
            masterDTO.setAvatar("http://g.hiphotos.baidu.com/image/w%3D310/sign=bb99d6add2c8a786be2a4c0f5708c9c7/d50735fae6cd7b8900d74cd40c2442a7d9330e29.jpg");
            MasterAttentionBinder dishBinder = new MasterAttentionBinder(((BaseActivity) getActivity()), masterDTO);
            dishBinder.setClickListener(clickListener);
            binderList.add(dishBinder);
        }

        return binderList;
    }

    /**
     * Raw-typed field shared by every row binder; each selection shows a toast and then starts
     * SmsLoginActivity.
     */
    private ItemSelectListener clickListener = new ItemSelectListener<MasterDTO>(){
        @Override
        public void onSelect(MasterDTO master) {
            Toast.makeText(getActivity(), "点击生活家，进入生活家详情信息页面", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getActivity(), SmsLoginActivity.class);
            startActivity(intent);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, but the view itself survives in cachedView for the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.currentCity)
    public void onClick(View view) {
        // No case performs any action, so a currentCity tap currently ends here.
        switch (view.getId()) {
            case R.id.currentCity:
                break;
            default:
                break;
        }
    }
}
