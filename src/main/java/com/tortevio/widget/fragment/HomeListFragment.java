/*
 * Shows the current city's activities as a paged list without a banner, following the same request
 * and fallback flow as FragmentPageHome. The list is configured only when initialize is called
 * after onCreateView. refresh empties the adapter at once and, 100 ms later, requests page 1.
 * Reaching the list's end runs onLoadMore for the next page. Request callbacks switch the list,
 * hint and reload views, falling back to DataBaseUtil's cached activities on error.
 */
package com.tortevio.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BinderItem;

import callback.RequestCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.activity.BaseActivity;
import com.tortevio.activity.HomeActivity;
import com.tortevio.binder.type.BinderSectionType;
import com.tortevio.binder.type.BinderViewType;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.util.DataBaseUtil;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.widget.viewgroup.FMXRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeListFragment extends Fragment {
    public static final String TAG = HomeListFragment.class.getSimpleName();

    private FMXRecyclerView recyclerView;
    /**
     * Set on the first initialize call, so setupRecyclerView runs at most once per fragment
     * instance.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Stays true until the first non-null page arrives; only that page is saved to DataBaseUtil.
     */
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
    /**
     * 1-based page for the next request; refresh resets it to 1 and onLoadMore recomputes it.
     */
    private int page = 1;
    private final static int pageSize = 20;
    /**
     * reload and hint are filled by HomeListFragment$$ViewBinder in onCreateView and cleared in
     * onDestroyView. The callbacks return early when either is null.
     */
    @Bind(R.id.reload)
    LinearLayout reload;
    @Bind(R.id.hint)
    TextView hint;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_list, null);
        recyclerView = (FMXRecyclerView) v.findViewById(R.id.card_list_jingxuan);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Must follow onCreateView, because setupRecyclerView uses recyclerView, which is null before
     * then. The list gets its layout manager, load listener and adapter only here.
     */
    public void initialize() {
        if (initialized.get() == false) {
            initialized.set(true);
            setupRecyclerView();
        }
    }

    /**
     * Pull-to-refresh does nothing; only load-more sends requests.
     */
    XRecyclerView.LoadingListener loadListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Every item is an activity here, so the count maps straight to a page: 0 items gives
            // 1, 20 gives 2, and 25 gives 25 / 20 + 2 = 3.
            page = adapter.getItemCount() % pageSize == 0 ? adapter.getItemCount() / pageSize + 1 : adapter.getItemCount() / pageSize + 2;
            loadActivities();
        }
    };

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.b(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.g(true);
        recyclerView.f(false);
        recyclerView.d(true);
        recyclerView.l(-1);
        recyclerView.m(-1);
        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingListener(loadListener);
        recyclerView.setAdapter(adapter);
    }
    /**
     * 刷新当前列表
     */
    public void refresh() {
        // The adapter is cleared immediately, even when recyclerView is still null and no reload
        // follows.
        if (adapter != null) {
            adapter.clear();
        }
        if (recyclerView != null) {
            // Runs 100 ms later on the UI thread, resetting page to 1 before requesting so the
            // first page is fetched.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    loadActivities();
                }
            }, 100);
        } else {
            LogManager.getInstance().printError(TAG, "Fragment 未初始化完毕");
        }
    }



    private void loadActivities() {
        final City currentCity = ActivityModule.getInstance().getCurrentCity();
        // Without a current city no request is sent and only a message is shown.
        if (currentCity != null) {
            RequestCallback<Page<ActivityDTO>> requestCallback = new RequestCallback<Page<ActivityDTO>>((HomeActivity) getActivity()) {

                @Override
                protected void onSuccess(Page<ActivityDTO> activityDTOPage) {
                    // Stops when the fragment is detached, before casting the activity.
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                    if (reload == null || hint == null) {
                        return;
                    }
                    recyclerView.J();
                    recyclerView.setVisibility(View.VISIBLE);
                    if (reload.getVisibility() == View.VISIBLE) {
                        reload.setVisibility(View.GONE);
                    }
                    if (activityDTOPage != null && activityDTOPage.getValues() != null) {
                        // Only the first non-null page is stored, whatever refreshes or load-mores
                        // follow.
                        if (firstLoad.get()) {
                            firstLoad.set(false);
                            DataBaseUtil.saveAvtivity(activityDTOPage.getValues());
                        }
                        showActivities(activityDTOPage.getValues());
                    } else {
                        LogManager.getInstance().printError(TAG, "返回数据为空");
                    }
                    // With no banner in this list, the hint shows exactly when no activity items
                    // are listed.
                    if (adapter.getItemCount() == 0) {
                        hint.setVisibility(View.VISIBLE);
                    } else {
                        hint.setVisibility(View.GONE);
                    }

                }


                @Override
                protected void onError(ErrorCode code) {
                    super.onError(code);
                    if (recyclerView != null&&recyclerView.getVisibility()==View.VISIBLE) {
                        recyclerView.J();

                    }
                    if (reload == null || hint == null) {
                        return;
                    }

                    // The branches are tried in order. Error code 1501 shows only the hint, and an
                    // empty list with cached activities shows the cache. An existing list stays
                    // visible; otherwise only the reload button is shown.
                    if (code != null && code.code == 1501) {
                        recyclerView.setVisibility(View.GONE);
                        reload.setVisibility(View.GONE);
                        hint.setVisibility(View.VISIBLE);
                    } else   if (adapter != null && adapter.getItemCount() == 0 &&DataBaseUtil.getCachedActivities()!=null) {
                        showActivities(DataBaseUtil.getCachedActivities());
                    }

                    else if (adapter != null && adapter.getItemCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        hint.setVisibility(View.GONE);
                        reload.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        hint.setVisibility(View.GONE);
                        reload.setVisibility(View.VISIBLE);
                    }
                }
            };

            ActivityModule.getInstance().getActivityList( currentCity.getId(), pageSize, page, requestCallback);
        } else {
            ((BaseActivity) getActivity()).showMessage("当前城市为空");
        }
    }
    /**
     * Only shows the progress dialog and does not call refresh. The dialog is cancelled by the
     * next successful load.
     */
    @OnClick(R.id.reload)
    public void onClick() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }
    /**
     * Wraps each DTO in a NORMAL_ITEM BinderItem and passes them all in one addAll call. It is
     * synchronized on the fragment so two calls cannot interleave.
     */
    private synchronized void showActivities(List<ActivityDTO> activityDTOs) {
        List<BinderItem> binderItems = new ArrayList<>();
        int size = activityDTOs == null ? 0 : activityDTOs.size();
        for (int i = 0; i < size; i++) {
            // 设置活动模块
            ActivityDTO activityDTO = activityDTOs.get(i);
            BinderItem<ActivityDTO> binderItem = new BinderItem<>(getActivity(), activityDTO, BinderViewType.NORMAL_ITEM);
            binderItems.add(binderItem);
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binderItems);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls reload and hint, so callbacks arriving later stop at their null checks.
        ButterKnife.unbind(this);
    }

}
