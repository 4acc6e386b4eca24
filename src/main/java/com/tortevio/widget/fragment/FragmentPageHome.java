/*
 * Shows the current city's activities as a paged list in an FMXRecyclerView, with an optional
 * banner item at position 0 of the same adapter. refresh is public and is also run by the reload
 * button. It clears the adapter and, 100 ms later, requests page 1 of activities and the banner.
 * Reaching the list's end runs onLoadMore, which derives the next page from the item count. On
 * failure, banners fall back to SharedPreferenceUtil and activities to DataBaseUtil, and the drag
 * listener drives the host HomeActivity's home bar.
 */
package com.tortevio.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.util.DataBaseUtil;
import com.tortevio.sdk.util.JsonUtils;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.sdk.util.SharedPreferenceUtil;
import com.tortevio.widget.viewgroup.FMXRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPageHome extends Fragment {
    public static final String TAG = FragmentPageHome.class.getSimpleName();
    /**
     * reload and hint are filled by FragmentPageHome$$ViewBinder in onCreateView and nulled in
     * onDestroyView. The request callbacks treat null as the views being gone.
     */
    @Bind(R.id.reload)
    LinearLayout reload;
    @Bind(R.id.hint)
    TextView hint;
    LinearLayoutManager layoutManager;
    private FMXRecyclerView recyclerView;
    /**
     * This is the 1-based page number sent with the next activity request. refresh resets it to 1
     * and onLoadMore recomputes it.
     */
    private int page = 1;
    /**
     * Stays true until the first non-null page arrives, so only that first page is written to
     * DataBaseUtil by this fragment instance.
     */
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    /**
     * Shared by every callback, it holds a banner inserted at index 0, when one loaded, and the
     * activity items, all in the LIST_ITEM section.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
    /**
     * Used both as the request page size and as the divisor onLoadMore uses to turn an item count
     * into a page number.
     */
    private final static int pageSize = 20;
    private boolean loading = false;
    private int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, null);
        recyclerView = (FMXRecyclerView) v.findViewById(R.id.card_list_jingxuan);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setDragListener(new HomeBarScrollListener());
        setupRecyclerView();
        ((HomeActivity) getActivity()).setIgnoreView(view);

    }

    /**
     * 加载banner 同时保存banner数据到缓存
     */
    private void loadBanner() {
        final City city = ActivityModule.getInstance().getCurrentCity();
        // Without a current city the id is 0, so the request and the SharedPreferences key both
        // use that id.
        final long cityId = city != null ? city.getId() : 0L;
        final RequestCallback<List<ADDTO>> homeAdCallback = new RequestCallback<List<ADDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(List<ADDTO> data) {

                if (data != null && data.size() > 0) {
                    BinderItem binderItem = new BinderItem(getActivity(), data, BinderViewType.HOME_BANNER);
                    // Inserting at 0 puts the banner above any activities already listed.
                    // onLoadMore and HomeBarScrollListener both look for it at position 0.
                    adapter.insert(BinderSectionType.LIST_ITEM, binderItem, 0);
                    // The JSON is written from a task submitted to TaskManager rather than inline.
                    // Each successful load overwrites the entry for that city id.
                    TaskManager.getInstance().submitTask(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferenceUtil.setStringValue(Long.toString(cityId), JsonUtils.toString(data));
                        }
                    });
                }
            }

            @Override
            protected void onError(ErrorCode code) {
                super.onError(code);
                String cache = SharedPreferenceUtil.getString(Long.toString(cityId));
                List<ADDTO> cachedBanners = new Gson().fromJson(cache, new TypeToken<List<ADDTO>>() {
                }.getType());
                if (cachedBanners != null && cachedBanners.size() > 0) {
                    BinderItem binderItem = new BinderItem(getActivity(), cachedBanners, BinderViewType.HOME_BANNER);
                    adapter.insert(BinderSectionType.LIST_ITEM, binderItem, 0);
                }
            }
        };
        if (city != null) {
            ActivityModule.getInstance().getBannerAd(homeAdCallback, city.getId());
        } else {
            ActivityModule.getInstance().getBannerAd(homeAdCallback, 0L);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Pull-to-refresh does nothing here; only load-more sends requests, through page and
     * loadActivities.
     */
    XRecyclerView.LoadingListener loadListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Next page from the number of activity items shown, leaving out the banner. 40 items
            // gives 40 / 20 + 1 = 3, 0 items gives 1, and 45 items gives 45 / 20 + 2 = 4.
            int count = adapter.getItemCount();
            if (count > 0 && adapter.getItem(0).getViewType() == BinderViewType.HOME_BANNER) {
                count--;
            }
            page = count % pageSize == 0 ? count / pageSize + 1 : count / pageSize + 2;
            loadActivities();
        }
    };

    /**
     * 这个回调专门为FMXRecyclerView设计，主要用于{@link HomeActivity#refreshHomeBar(boolean)}，通过滑动的状态，来影响
     * HomeActivity中的HomeBar的显隐
     */
    class HomeBarScrollListener implements FMXRecyclerView.DragListener {

        @Override
        public void onOffsetChanged(float offset) {
            // 如果数据未加载或没有数据，则默认展开顶部布局，
            // 如果数据加载完成 且存在数据 只有当第一条不为NORMAL_ITEM才做后续操作
            if (adapter == null || adapter.getItemCount() <= 0
                    || adapter.getItem(0).getViewType() != BinderViewType.NORMAL_ITEM) {
                // Any positive offset passes true to refreshHomeBar; zero or negative passes
                // false. For example, 12.5 gives true and 0 gives false.
                if (offset > 0)
                    ((HomeActivity) getActivity()).refreshHomeBar(true);
                else
                    ((HomeActivity) getActivity()).refreshHomeBar(false);
            }
        }
    }

    /**
     * Called only from onViewCreated. It attaches loadListener and the shared adapter, so
     * load-more and every callback act on the same items.
     */
    private void setupRecyclerView() {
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
        // Before onCreateView has run, recyclerView is null, so nothing is cleared or loaded and
        // only an error is logged.
        if (recyclerView != null) {
            // Runs 100 ms later on the UI thread. Clearing first and resetting page keeps new
            // results from joining the old ones, and the banner still lands at index 0 whichever
            // request returns first.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.clear();
                    }
                    page = 1;
                    loadActivities();
                    loadBanner(); // 刷新banner
                }
            }, 100);
        } else {
            LogManager.getInstance().printError(TAG, "Fragment 未初始化完毕");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows a progress dialog that a successful activity load or a missing city cancels.
     */
    @OnClick(R.id.reload)
    public void onClick() {
        ((BaseActivity) getActivity()).showProgressDialog();
        refresh();
    }

    private void loadActivities() {
        // Requests the page numbered by page, pageSize items long, for the current city. Without a
        // city no request is sent, and the dialog is cancelled with a message instead.
        final City currentCity = ActivityModule.getInstance().getCurrentCity();
        if (currentCity != null) {
            RequestCallback<Page<ActivityDTO>> requestCallback = new RequestCallback<Page<ActivityDTO>>((HomeActivity) getActivity()) {

                @Override
                protected void onSuccess(Page<ActivityDTO> activityDTOPage) {
                    // A detached fragment has no activity, so the callback stops before the cast
                    // and any view work.
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                    // After onDestroyView the bound views are null. The dialog was already
                    // dismissed above, and nothing else is touched.
                    if (reload == null || hint == null) {
                        return;
                    }
                    recyclerView.J();
                    recyclerView.setVisibility(View.VISIBLE);
                    if (reload.getVisibility() == View.VISIBLE) {
                        reload.setVisibility(View.GONE);
                    }
                    if (activityDTOPage != null && activityDTOPage.getValues() != null) {
                        // Only the first non-null page this fragment receives goes to
                        // DataBaseUtil; later pages and refreshes are shown but not saved.
                        if (firstLoad.get()) {
                            firstLoad.set(false);
                            DataBaseUtil.saveAvtivity(activityDTOPage.getValues());
                        }
                        showActivities(activityDTOPage.getValues());
                    } else {
                        LogManager.getInstance().printError(TAG, "返回数据为空");
                    }
                    // The count includes a banner, so the hint stays hidden when only a banner is
                    // listed.
                    if (adapter.getItemCount() == 0) {
                        hint.setVisibility(View.VISIBLE);
                    } else {
                        hint.setVisibility(View.GONE);
                    }
                }


                @Override
                protected void onError(ErrorCode code) {
                    super.onError(code);
                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.J();

                    }
                    if (reload == null || hint == null) {
                        return;
                    }

                    // The branches are tried in order. Error code 1501 hides the list and reload
                    // button and shows the hint. Otherwise an empty list with cached activities
                    // shows the cache, and existing items keep the list visible. Only an empty
                    // list with no cache shows the reload button.
                    if (code != null && code.code == 1501) {
                        recyclerView.setVisibility(View.GONE);
                        reload.setVisibility(View.GONE);
                        hint.setVisibility(View.VISIBLE);
                    } else if (adapter != null && adapter.getItemCount() == 0 && DataBaseUtil.getCachedActivities() != null) {
                        showActivities(DataBaseUtil.getCachedActivities());
                    } else if (adapter != null && adapter.getItemCount() > 0) {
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
            ActivityModule.getInstance().getActivityList(currentCity.getId(), pageSize, page, requestCallback);
        } else {
            ((BaseActivity) getActivity()).cancelProgressDialog();
            ((BaseActivity) getActivity()).showMessage("当前城市为空");
        }
    }

    /**
     * Wraps each DTO in a NORMAL_ITEM BinderItem and passes them all in one addAll call, and a
     * null list yields no items. It is synchronized on the fragment, so two calls cannot
     * interleave.
     */
    private synchronized void showActivities(List<ActivityDTO> activityDTOs) {
        List<BinderItem> binderItems = new ArrayList<>();
        int size = activityDTOs == null ? 0 : activityDTOs.size();
        for (int i = 0; i < size; i++) {
            // 设置活动模块
            ActivityDTO activityDTO = activityDTOs.get(i);
            BinderItem<ActivityDTO> binderItem;
            binderItem = new BinderItem<>(getActivity(), activityDTO, BinderViewType.NORMAL_ITEM);
            binderItems.add(binderItem);
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binderItems);
        }
    }
}
