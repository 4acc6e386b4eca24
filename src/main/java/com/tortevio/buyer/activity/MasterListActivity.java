/*
 * Shows a paged list of masters. onCreate binds the layout to a MasterListPresenter, configures
 * the XRecyclerView with the adapter and a listener, then loads the first page of 20. The
 * presenter keeps the last Page it received. One listener callback restarts from the first page,
 * the other requests the next page with that Page's next parameter, and onRefreshView repeats the
 * first-page load.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import app.callback.ItemSelectListener;
import app.databinding.ActivityMasterListBinding;
import app.viewmodel.MasterListPresenter;

import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.dto.MasterDTO;
import com.tortevio.eden.common.dto.acivitydto.Gastronome;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class MasterListActivity extends BaseActivity {
    ActivityMasterListBinding binding = null;
    MasterListPresenter listPresenter;

    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
    /**
     * a() reloads from the start with a null cursor. b() continues from the stored Page; if no
     * page has arrived yet, it still passes false but with a null cursor.
     */
    XRecyclerView.a_2 loadMoreListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            listPresenter.loadMasters(true, 20, null, adapter, binding.masterList);
        }

        @Override
        public void b() {
            Page<MasterDTO> masterPage = listPresenter.getMasterPage();
            listPresenter.loadMasters(false, 20, masterPage == null ? null : masterPage.getNextParam(), adapter, binding.masterList);
        }
    };
    private ItemSelectListener gastronomeListener = new ItemSelectListener<Gastronome>() {
        @Override
        public void onSelect(Gastronome item) {
            Toast.makeText(MasterListActivity.this,
                    "点击生活家，进入生活家详情信息页面", Toast.LENGTH_LONG)
                    .show();

            Intent intent = new Intent(MasterListActivity.this, SmsLoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentView must come first: setupRecyclerView reads binding.masterList, and
        // loadData and both listener callbacks use listPresenter.
        initContentView();
        initView();
        loadData();
    }

    private void initContentView() {
        binding = (ActivityMasterListBinding) setDataBindingContentView(R.layout.activity_master_list);
        listPresenter = new MasterListPresenter(this);
        listPresenter.setLoadingCallback(visibilityListener);
        binding.setViewModel(listPresenter);
    }

    private void initView() {
        setupTitle();
        setupRecyclerView();
    }

    private void setupTitle() {
        setTitle("生活家集市");
    }

    private void setupRecyclerView() {
        XRecyclerView listView = binding.masterList;
        // setup
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.a(layoutManager);
        // g and f get true here, where MasterDetailActivity passes false; d is false on both
        // screens.
        listView.g(true);
        listView.f(true);
        listView.d(false);

        listView.l(-1);
        listView.m(-1);
        listView.n(R.drawable.ic_pulltorefresh_arrow);
        // This registration is what routes the a() and b() callbacks above to listPresenter.
        listView.a(loadMoreListener);

        // adapter
        listView.a(adapter);
    }

    private void loadData() {
        Intent intent = getIntent();
        showProgressDialog();
        // true, page size 20 and a null cursor form the first-page request, which a() and
        // onRefreshView send as well.
        listPresenter.loadMasters(true, 20, null, adapter, binding.masterList);
    }

    @Override
    public void onRefreshView() {
        showProgressDialog();
        listPresenter.loadMasters(true, 20, null, adapter, binding.masterList);
    }

    @OnClick(R.id.currentCity)
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }
}
