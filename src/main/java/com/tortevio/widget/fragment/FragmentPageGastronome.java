/*
 * Fragment that shows a pull-to-refresh list of sample gastronome entries built locally, each of
 * which opens the SMS login screen when tapped. onCreateView keeps the inflated view behind a weak
 * reference. While that view survives, it is reused by detaching it from its old parent and
 * binding it again, so the recycler view and adapter are set up only when a new view is inflated.
 * Refresh and load-more each wait 1500 ms on a Handler. Refresh then replaces the adapter's items
 * with a new batch of 20 sample entries, and load-more appends 20 more.
 */
package com.tortevio.widget.fragment;

import app.adapter.BinderAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import binder.GastronomeItem;

import listener.GastronomeClickListener;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.activity.SmsLoginActivity;
import com.tortevio.binder.type.BinderSectionType;
import com.tortevio.binder.type.BinderViewType;
import com.tortevio.eden.common.dto.acivitydto.Gastronome;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.adapter.BinderItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FragmentPageGastronome extends Fragment {

    @Bind(R.id.currentCity)
    TextView currentCity;

    /**
     * The reference is weak, so the view can be collected once nothing else holds it. When get()
     * returns null, onCreateView inflates a new view.
     */
    protected WeakReference<View> cachedView;

    @Bind(R.id.gastronomeList)
    XRecyclerView gastronomeRecycleView;
    /**
     * Created along with the fragment, so its items outlast a recreated view. initRecyclerView
     * resets them only when a new view is inflated.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> sectionAdapter = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = cachedView == null ? null : cachedView.get();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gastronome, container, false);
            cachedView = new WeakReference<View>(view);
            ButterKnife.bind(this, view);
            initRecyclerView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // A view can have only one parent, so it is removed from the previous container
                // before it is returned for the new one.
                parent.removeView(view);
            }
            // Binding is needed again because onDestroyView unbinds the fields even when
            // cachedView still holds the view.
            ButterKnife.bind(this, view);
        }
        return view;
    }

    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing first means a refresh leaves exactly one batch of 20 entries,
                    // whereas onLoadMore appends to the entries already there.
                    sectionAdapter.clear();
                    sectionAdapter.addItems(BinderSectionType.LIST_ITEM, createItems());
                    // The check covers the case where onDestroyView unbound the view during the
                    // 1500 ms wait.
                    if (gastronomeRecycleView != null) {
                        gastronomeRecycleView.H();
                    }
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sectionAdapter.addItems(BinderSectionType.LIST_ITEM, createItems());
                    if (gastronomeRecycleView != null) {
                        gastronomeRecycleView.I();
                    }
                }
            }, 1500);
        }
    };

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.b(LinearLayoutManager.VERTICAL);
        gastronomeRecycleView.setLayoutManager(layoutManager);
        gastronomeRecycleView.l(22);
        gastronomeRecycleView.m(7);
        gastronomeRecycleView.n(R.drawable.iconfont_downgrey);
        gastronomeRecycleView.setLoadingListener(refreshListener);
        sectionAdapter.clear();
        sectionAdapter.addItems(BinderSectionType.LIST_ITEM, createItems());
        gastronomeRecycleView.setAdapter(sectionAdapter);
    }

    /**
     * Builds 20 entries for i from 0 to 19. Level is i - 1, so it runs from -1 to 18, and each
     * name and description ends with i. Every entry shares the same click listener.
     */
    private List<BinderItem> createItems() {
        List<BinderItem> items = new ArrayList<BinderItem>();
        for (int i = 0; i < 20; i++) {
            Gastronome master = new Gastronome();
            master.setMasterName("张三" + i);
            master.setMasterDesc("张三著名的美食家" + i);
            master.setLevel(i - 1);
            master.setMasterIcon("http://g.hiphotos.baidu.com/image/w%3D310/sign=bb99d6add2c8a786be2a4c0f5708c9c7/d50735fae6cd7b8900d74cd40c2442a7d9330e29.jpg");
            master.setLabel("示例顾问团");
            GastronomeItem item = new GastronomeItem(getActivity(), master);
            item.setClickListener(clickListener);
            items.add(item);
        }
        return items;
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener already exists
     * when initRecyclerView first calls createItems.
     */
    private GastronomeClickListener<Gastronome> clickListener = new GastronomeClickListener<Gastronome>() {
        @Override
        public void onItemClick(Gastronome master) {
            Toast.makeText(FragmentPageGastronome.this.getActivity(), "点击生活家，进入生活家详情信息页面", Toast.LENGTH_LONG).show();

            // The intent is built from the host activity and started from this fragment, so the
            // fragment must still be attached when an item is tapped.
            Intent intent = new Intent(FragmentPageGastronome.this.getActivity(), SmsLoginActivity.class);
            FragmentPageGastronome.this.startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.currentCity)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.currentCity:
                break;
        }
    }
}
