/*
 * Shows one master's detail as a list and lets the user share it. onCreate binds the layout to a
 * MasterDetailLoader, which backs the data binding and fills the adapter. It then configures the
 * XRecyclerView, reads the master id from the launching intent and starts the first load. The
 * share board reads the MasterDetailDTO that the loader last stored, and refreshes reuse the
 * stored masterId.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.callback.ItemSelectListener;
import app.databinding.ActivityMasterDetailBinding;
import app.integration.callback.ResultCallback;
import app.util.FileLogger;
import app.viewmodel.MasterDetailLoader;

import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.MasterDetailDTO;
import com.tortevio.eden.common.dto.acivitydto.Gastronome;
import com.tortevio.sdk.serviceimpl.ServiceProvider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class MasterDetailActivity extends BaseActivity {
    private final String tag = MasterDetailActivity.class.getSimpleName();
    ActivityMasterDetailBinding binding = null;
    MasterDetailLoader detailPresenter;

    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
    /**
     * -1 means no id has been resolved yet; handleIntent overwrites it only from a digit-only
     * master_id query value or from the masterId extra.
     */
    private long masterId = -1;
    private ItemSelectListener gastronomeListener = new ItemSelectListener<Gastronome>() {
        @Override
        public void onSelect(Gastronome item) {
            Intent intent = new Intent(MasterDetailActivity.this, SmsLoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView reads binding.masterList, and handleIntent needs
        // detailPresenter, binding and adapter, so both must follow initContentView.
        initContentView();
        initView();
        handleIntent();
    }

    private void initContentView() {
        binding = (ActivityMasterDetailBinding) setDataBindingContentView(R.layout.activity_master_detail);
        detailPresenter = new MasterDetailLoader(this);
        detailPresenter.setCallback(visibilityListener);
        binding.setViewModel(detailPresenter);
    }

    private void initView() {
        setupTitle();
        setupRecyclerView();

        showRightButton(View.VISIBLE);
        setRightButtonImage(R.drawable.detail_nav_share_icon);
    }

    @Override
    public void onClickRightButton(View view) {
        showShareBoard(view);
    }

    public void showShareBoard(View view) {
        // Before any load has stored a detail this is null, and the else branch only logs instead
        // of opening the board.
        final MasterDetailDTO item = detailPresenter.getMasterDetail();
        if (item != null) {
            final String shareUrl = item.getShareUrl();
            // A null introduction is replaced by fixed text, so the shared content is never null.
            final String content = item.getIntroduction() ==null ? "24季生活家，提供人格化的严选产品，与您分享高品质的生活" : item.getIntroduction();
            // With name A and title B this gives A-B; a null part appears as the text null.
            final String title = item.getName() + "-" + item.getTitle();
            // A fixed suffix is appended to the avatar URL as it stands.
            final String imageUrl = item.getAvatar() + "@!200wp";
            // One callback serves all four share targets and reports success, failure or cancel
            // with a short toast.
            final ResultCallback callback = new ResultCallback() {
                @Override
                public void onSuccess(int errorCode) {
                    Toast.makeText(MasterDetailActivity.this,"分享成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int errorCode, Throwable tr) {
                    Toast.makeText(MasterDetailActivity.this,"分享失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(int errorCode) {
                    Toast.makeText(MasterDetailActivity.this,"分享取消", Toast.LENGTH_SHORT).show();
                }
            };
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button passes its own integer target code. The Weibo case alone sends a
                    // null title and a single-space body instead of the title and content.
                    switch (v.getId()) {
                        case R.id.shareWeichat:
                            ServiceProvider.getShareService(MasterDetailActivity.this).share(MasterDetailActivity.this, title == null ? "分享于食趣" : title, 1,
                                    imageUrl, content, shareUrl, callback);
                            break;
                        case R.id.shareFriendCircle:
                            ServiceProvider.getShareService(MasterDetailActivity.this).share(MasterDetailActivity.this, title == null ? "分享于食趣" : title, 3,
                                    imageUrl, content, shareUrl, callback);
                            break;
                        case R.id.shareQQ:
                            ServiceProvider.getShareService(MasterDetailActivity.this).share(MasterDetailActivity.this, title == null ? "分享于食趣" : title, 0,
                                    imageUrl, content, shareUrl, callback);
                            break;
                        case R.id.shareSinaWeibo:
                            ServiceProvider.getShareService(MasterDetailActivity.this).share(MasterDetailActivity.this, null, 2,
                                    imageUrl, " ", shareUrl, callback);
                            break;
                    }
                }
            };
            new ShareBoardDialog(this).showShareBoard(listener);
        } else {
            // item is always null on this branch, so the logged message ends in null.
            FileLogger.getInstance().logError(tag, "生活家详情："+item);
        }
    }

    private void setupTitle() {
        setTitle("生活家详情");
    }

    private void setupRecyclerView() {
        // MasterListActivity passes true to g and f and registers a listener. This screen passes
        // false to g, f and d and registers none; the other calls match that screen.
        XRecyclerView listView = binding.masterList;
        // setup
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.a(layoutManager);
        listView.g(false);
        listView.f(false);
        listView.d(false);

        listView.l(-1);
        listView.m(-1);
        listView.n(R.drawable.ic_pulltorefresh_arrow);

        // adapter
        listView.a(adapter);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // The query parameter wins over the extra. It is trimmed and accepted only if it
                // is non-empty and all digits, so " 42 " gives 42, while "-5" or "4a" is ignored.
                String masterIdStr = data.getQueryParameter("master_id");
                if (masterIdStr != null) {
                    masterIdStr = masterIdStr.trim();
                }
                if (!TextUtils.isEmpty(masterIdStr) && TextUtils.isDigitsOnly(masterIdStr)) {
                    masterId = Long.parseLong(masterIdStr);
                }
            }

            // The masterId extra is read only when the URI gave no usable id; a missing extra
            // leaves -1.
            if (masterId == -1) {
                masterId = intent.getLongExtra("masterId", -1);
            }
            // Only a positive id starts a load, so 0 or -1 leaves the list empty and shows no
            // progress dialog.
            if (masterId > 0) {
                showProgressDialog();
                detailPresenter.loadMasterDetail(masterId, binding.masterList, adapter);
            }
        }

    }

    @Override
    public void onRefreshView() {
        // Refresh repeats the load for the stored id whenever it is zero or more.
        if (masterId >= 0) {
            showProgressDialog();
            detailPresenter.loadMasterDetail(masterId, binding.masterList, adapter);
        }
    }

    @OnClick(R.id.currentCity)
    public void onClick(View view) {
        // The switch has only a default branch, so a currentCity tap arrives here but triggers no
        // action.
        switch (view.getId()) {

            default:
                break;
        }
    }
}
