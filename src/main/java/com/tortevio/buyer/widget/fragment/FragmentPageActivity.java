/*
 * Home fragment that shows a banner row, a channel row and paged activity rows for the current
 * city in one RecyclerView backed by a single BinderAdapter. refreshData waits two seconds, clears
 * the adapter, resets paging and the cache flags, then starts the activity, banner and channel
 * loads, which all insert into that shared adapter from their callbacks. Successful results are
 * saved to CacheStore through TaskManager, and error callbacks may read those saves back, then
 * show the list if the adapter has rows or the reload view if not. Pull gestures are passed to
 * HomeActivity to show or hide its bar.
 */
package com.tortevio.buyer.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.BinderItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ActivityCallback;

import util.CacheStore;
import util.JsonUtil;
import util.LogUtils;
import util.UrlRouter;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.business.reuse.widget.viewgroup.FMXRecyclerView;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.ChannelDTO;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPageActivity extends BaseFragment {

    /**
     * Log tag for the LogUtils calls in refreshData and in the activity callback.
     */
    public static final String tag = FragmentPageActivity.class.getSimpleName();
    private FMXRecyclerView recyclerView;
    /**
     * Tells the first onStart, which always refreshes, apart from later ones, which refresh only
     * if the adapter is empty.
     */
    private AtomicBoolean hasStarted = new AtomicBoolean(false);
    /**
     * Set true for a positive pull distance and false otherwise, just before
     * HomeActivity.refreshHomeBar is called; getHomeBarVisible hands out this same object.
     */
    public AtomicBoolean homeBarVisible = new AtomicBoolean(true);

    /**
     * Next activity page to request. loadActivities sends the current value and post-increments
     * it, and the callbacks step it back after an error or an empty page so that page is asked for
     * again; e.g. a request for page 1 leaves 2, and an error sets it back to 1.
     */
    private int page = 1;
    /**
     * Rows asked for per activity page.
     */
    private static final int pageSize = 20;
    /**
     * Both flags are reset by refreshData when the list is cleared. After one live page or one
     * cache load, later errors never add cached rows again, so they cannot duplicate rows.
     */
    private AtomicBoolean activitiesLoaded = new AtomicBoolean(false);
    private AtomicBoolean cacheLoaded = new AtomicBoolean(false);

    /**
     * Shared by all three loaders; row order depends on which callback lands first, which is why
     * the banner and channel inserts look at position 0.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> binderAdapter =
            new BinderAdapter<BinderSectionType, BinderViewType>();
    /**
     * Shown instead of the list when an error leaves the adapter empty; tapping it runs onClick.
     * It is null after onDestroyView unbinds, so the callbacks check it.
     */
    @Bind(R.id.reload)
    LinearLayout reload;

    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home, null);

        recyclerView = (FMXRecyclerView) v.findViewById(R.id.card_list_jingxuan);
        // Binds reload and its click listener to this root; ButterKnife.unbind in onDestroyView
        // releases reload again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //通知到home activity
        recyclerView.setOnPullListener(new PullDownListener());
        // The loading listener and adapter are attached here, before onStart's first refreshData
        // posts its runnable on recyclerView.
        setupRecyclerView();
        // The host is cast to HomeActivity here and in the callbacks, so this fragment must be
        // hosted by a HomeActivity.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setIgnoreView(view);
        }
    }

    //加载广告条数据
    private void loadBanner() {
        // A null city falls back to id 0 in both the request and the cache key, so a cached banner
        // is read back under the same key it was written with.
        final City city = ActivityModule.getInstance().getCurrentCity();
        ActivityCallback<List<ADDTO>> addtoCallback =
                new ActivityCallback<List<ADDTO>>((BaseActivity) getActivity()) {
                    @Override
                    protected void onError(ErrorCode errorCode) {
                        // Falls back to the banner cached for this city; a non-empty list is
                        // inserted at position 0 so the banner stays the first row.
                        super.onError(errorCode);
                        //加载缓存数据
                        String json = CacheStore.get("home_banner" + Long.toString(city != null ? city.getId() : 0L));
                        List<ADDTO> bannerList = JsonUtil.fromJson(json,
                                new TypeToken<List<ADDTO>>() {
                                }.getType());
                        if (bannerList != null && bannerList.size() > 0) {
                            BinderItem local_banner =
                                    new BinderItem(
                                            getActivity(),
                                            bannerList,
                                            BinderViewType.HOME_BANNER);
                            binderAdapter.add(BinderSectionType.LIST_ITEM, local_banner, 0);
                            if (getActivity() != null) {
                                ((HomeActivity) getActivity()).initPullDownNarrow();
                            }
                        }
                        // Visibility rule shared by the three error handlers: any row in the
                        // adapter shows the list and hides reload, while an empty adapter does the
                        // opposite.
                        if(recyclerView != null && reload != null) {
                            if(binderAdapter != null && binderAdapter.getCount() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                if(reload.getVisibility() == View.VISIBLE) {
                                    reload.setVisibility(View.GONE);
                                }
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                if(reload.getVisibility() != View.VISIBLE) {
                                    reload.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        recyclerView.c(0);
                    }

                    @Override
                    protected void onSuccess(final List<ADDTO> addtoList) {
                        if (addtoList != null && addtoList.size() > 0) {
                            // Removes entries whose app-scheme target URL UrlRouter cannot handle;
                            // null and other URLs are kept. If all entries are removed, no banner
                            // row is added or cached.
                            Iterator<ADDTO> iterator = addtoList.iterator();
                            while (iterator.hasNext()) {
                                ADDTO addto = iterator.next();
                                if (addto.getTargetUrl() != null &&
                                        addto.getTargetUrl().startsWith("tortevio://") && !UrlRouter.canHandle(getActivity(), addto.getTargetUrl())) {
                                    iterator.remove();
                                }
                            }
                            if (addtoList.size() > 0) {
                                BinderItem banner =
                                        new BinderItem(
                                                getActivity(),
                                                addtoList,
                                                BinderViewType.HOME_BANNER);
                                binderAdapter.add(BinderSectionType.LIST_ITEM, banner, 0);
                                //banner图片加上缓存
                                TaskManager.getInstance().submitTask(new Runnable() {
                                    @Override
                                    public void run() {
                                        CacheStore.put("home_banner" + Long.toString(city != null ? city.getId() : 0L), JsonUtil.toJson(addtoList));
                                    }
                                });

                            }
                            if (getActivity() != null) {
                                ((HomeActivity) getActivity()).initPullDownNarrow();
                            }
                        }
                        recyclerView.c(0);
                    }
                };
        if (city != null) {
            ActivityModule.getInstance().getBannerAd(addtoCallback, city.getId());
        } else {
            ActivityModule.getInstance().getBannerAd(addtoCallback, 0L);
        }
    }

    private void loadChannels() {
        final ActivityCallback<List<ChannelDTO>> channelCallback = new ActivityCallback<List<ChannelDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onError(ErrorCode errorCode) {
                super.onError(errorCode);
                //加载缓存数据
                String json = CacheStore.get("home_activity_channel");
                List<ChannelDTO> channelDTOList = JsonUtil.fromJson(json,
                        new TypeToken<List<ChannelDTO>>() {
                        }.getType());
                if (channelDTOList != null && channelDTOList.size() > 0) {
                    BinderItem local_banner =
                            new BinderItem(
                                    getActivity(),
                                    channelDTOList,
                                    BinderViewType.HOME_ACTIVITY_CHANNEL);
                    // With a banner already first, the channel row goes to 1, else to 0; a banner
                    // that arrives later is put at 0 and pushes the channel row to 1.
                    if (binderAdapter.getCount() > 0 && binderAdapter.getItem(0).getViewType() == BinderViewType.HOME_BANNER) {
                        binderAdapter.add(BinderSectionType.LIST_ITEM, local_banner, 1);
                    } else {
                        binderAdapter.add(BinderSectionType.LIST_ITEM, local_banner, 0);
                    }
                }
                if (recyclerView != null && reload != null) {
                    if (binderAdapter != null && binderAdapter.getCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (reload.getVisibility() == View.VISIBLE) {
                            reload.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        if (reload.getVisibility() != View.VISIBLE) {
                            reload.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            protected void onSuccess(final List<ChannelDTO> channel) {

                if (channel != null && channel.size() > 0) {
                    Iterator<ChannelDTO> iterator = channel.iterator();
                    while (iterator.hasNext()) {
                        ChannelDTO channelDTO = iterator.next();
                        // Same app-scheme filter as the banner list.
                        if (channelDTO.getTargetUrl() != null && channelDTO.getTargetUrl().startsWith("tortevio://")
                                && !UrlRouter.canHandle(getActivity(), channelDTO.getTargetUrl())) {
                            iterator.remove();
                        }

                    }
                    // Built from the filtered list, which is also the list saved to the channel
                    // cache below.
                    BinderItem activityBanner =
                            new BinderItem(
                                    getActivity(),
                                    channel,
                                    BinderViewType.HOME_ACTIVITY_CHANNEL);

                    if (binderAdapter.getCount() > 0 && binderAdapter.getItem(0).getViewType() == BinderViewType.HOME_BANNER) {
                        binderAdapter.add(BinderSectionType.LIST_ITEM, activityBanner, 1);
                    } else {
                        binderAdapter.add(BinderSectionType.LIST_ITEM, activityBanner, 0);
                    }
                    TaskManager.getInstance().submitTask(new Runnable() {
                        @Override
                        public void run() {
                            CacheStore.put("home_activity_channel", JsonUtil.toJson(channel));
                        }
                    });
                }


            }
        };

        ActivityModule.getInstance().getChannelData(channelCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void setupRecyclerView() {

        recyclerView.g(true);
        recyclerView.f(false);
        recyclerView.d(true);
        recyclerView.l(-1);
        recyclerView.m(-1);
        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingListener(refreshListener);
        recyclerView.setAdapter(binderAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Later starts reload only when the adapter holds no rows, e.g. after every load failed
        // and no cache was found.
        if (!hasStarted.get()) {
            hasStarted.set(true);
            refreshData();
        } else if (binderAdapter != null && binderAdapter.getCount() <= 0) {
            refreshData();
        }
    }

    /**
     * 数据刷新
     */
    public void refreshData() {
        if (recyclerView != null) {
            // The clear, the resets and the loads run together 2000 ms later; rows that earlier
            // callbacks add during that wait are removed by this clear.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binderAdapter != null) {
                        binderAdapter.clear();
                    }
                    // Resetting page and both flags lets the next first page be cached again and
                    // lets an activity error fall back to the cache once more.
                    page = 1;
                    activitiesLoaded.set(false);
                    cacheLoaded.set(false);
                    // Each of the three loaders inserts into binderAdapter from its own callback,
                    // and none checks whether the others have finished.
                    loadActivities();
                    loadBanner();
                    loadChannels();
                }
            }, 2000);
        } else {
            // If the view does not exist yet, nothing is scheduled and the call is only logged.
            LogUtils.getInstance().d(tag, "Fragment 未初始化完毕");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets reload to null through the view binder; recyclerView keeps its reference.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.reload)
    public void onClick() {
        refreshData();
    }


    private void loadActivities() {
        // The dialog is shown on every call, including next-page requests from refreshListener;
        // both callbacks and the null-city branch cancel it.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }

        final City city = ActivityModule.getInstance().getCurrentCity();
        if (city != null) {
            final ActivityCallback<Page<ActivityDTO>> callback = new ActivityCallback<Page<ActivityDTO>>((HomeActivity) getActivity()) {
                @Override
                protected void onError(ErrorCode errorCode) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).cancelProgressDialog();
                    }
                    // Undoes the post-increment made at the request: a request for page 3 left
                    // page at 4, and this puts it back to 3 so the next call asks for page 3
                    // again.
                    page--;
                    super.onError(errorCode);
                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.J();
                    }

                    // For code 1501, both the list and reload are hidden, a message is shown, and
                    // no cache is read.
                    if (errorCode != null && recyclerView != null && errorCode.code == 1501) {
                        recyclerView.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showMessage("城市暂未开放");
                        }
                        if (reload != null && reload.getVisibility() == View.VISIBLE) {
                            reload.setVisibility(View.GONE);
                        }
                    } else {
                        // The cache is tried only while neither a live page nor the cache has
                        // filled the list since the last refresh; e.g. if page 2 fails after page
                        // 1 arrived, only the visibility below is updated.
                        if (!activitiesLoaded.get() && !cacheLoaded.get()) {
                            //加载缓存数据
                            String json = CacheStore.get("home_actlist" + Long.toString(city.getId()));
                            List<ActivityDTO> activityDTOList = JsonUtil.fromJson(json,
                                    new TypeToken<List<ActivityDTO>>() {
                                    }.getType());
                            if (activityDTOList != null && activityDTOList.size() > 0) {
                                //加载列表的数据封装
                                addActivities(activityDTOList);
                                cacheLoaded.set(true);
                            }
                        }
                        if (recyclerView != null && reload != null) {
                            if (binderAdapter != null && binderAdapter.getCount() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                if (reload.getVisibility() == View.VISIBLE) {
                                    reload.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                if (reload.getVisibility() != View.VISIBLE) {
                                    reload.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                }


                @Override
                protected void onSuccess(final Page<ActivityDTO> BargainActivities) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).cancelProgressDialog();
                    }
                    // Any success shows the list and hides reload, even when the page is empty or
                    // null.
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (reload != null && reload.getVisibility() == View.VISIBLE) {
                        reload.setVisibility(View.GONE);
                    }
                    if (BargainActivities != null && BargainActivities.getValues() != null) {
                        // An empty page steps page back, so the next request repeats it instead of
                        // moving further past the end: if page 3 comes back empty, page ends at 3,
                        // not 4.
                        if (BargainActivities.getValues().size() <= 0) {
                            page--;
                        }
                        addActivities(BargainActivities.getValues());
                        // Only the first page received after each refresh is cached.
                        // Later pages never overwrite it.
                        if (!activitiesLoaded.get()) {
                            activitiesLoaded.set(true);
                            //加上缓存
                            TaskManager.getInstance().submitTask(new Runnable() {
                                @Override
                                public void run() {
                                    CacheStore.put("home_actlist" + Long.toString(city.getId()), JsonUtil.toJson(BargainActivities.getValues()));
                                }
                            });
                        }

                    } else {
                        // A null page or null list adds nothing and leaves page unchanged.
                        LogUtils.getInstance().d(tag, "返回数据为空");
                    }
                }
            };

            // page++ passes the current number and advances it before the call, so the decrements
            // in the callbacks step back to the page just asked for.
            ActivityModule.getInstance().getActivityList(city.getId(), pageSize, page++, callback);
        } else {
            // Without a city, no request is made and page is unchanged; only the dialog is closed
            // and a message is shown.
            if(getActivity() != null) {
                ((BaseActivity)getActivity()).cancelProgressDialog();
                ((BaseActivity)getActivity()).showMessage("当前城市为空");
            }
        }
    }

    /**
     * Wraps each ActivityDTO as a NORMAL_ITEM row and adds them with one addAll call; null or
     * empty input builds an empty batch. Synchronized on the fragment, so concurrent calls add
     * their batches one after another.
     */
    private synchronized void addActivities(final List<ActivityDTO> result) {
        List binderItems = new ArrayList<>();
        int count = result == null ? 0 : result.size();
        for (int i = 0; i < count; i++) {
            final ActivityDTO activity = result.get(i);
            BinderItem binderItem =
                    new BinderItem(
                            getActivity(),
                            activity,
                            BinderViewType.NORMAL_ITEM);
            binderItems.add(binderItem);
        }
        if (binderAdapter != null) {
            binderAdapter.addAll(BinderSectionType.LIST_ITEM, binderItems);
        }

    }

    /**
     * Returns the live flag itself, so callers see later pull updates.
     */
    public AtomicBoolean getHomeBarVisible() {
        return homeBarVisible;
    }

    /**
     * Passes pull gestures to HomeActivity.
     */
    class PullDownListener implements FMXRecyclerView.OnPullListener {

        @Override
        public void onPullDistance(float distance) {
            // The bar is updated only when the adapter is empty or its first row is not a
            // NORMAL_ITEM row; then a distance above 0 shows it, and 0 or below hides it.
            if (binderAdapter == null || binderAdapter.getCount() <= 0 || binderAdapter.getItem(0).getViewType() != BinderViewType.NORMAL_ITEM) {
                if (distance > 0) {
                    if (getActivity() != null) {
                        homeBarVisible.set(true);
                        ((HomeActivity) getActivity()).refreshHomeBar();
                    }
                } else {
                    if (getActivity() != null) {
                        homeBarVisible.set(false);
                        ((HomeActivity) getActivity()).refreshHomeBar();
                    }
                }
            }

        }

        @Override
        public void onRefreshing() {
            //通知homeactivity 需要隐藏提示
            ((HomeActivity) getActivity()).hidePullDownNarrow();
        }
    }

    /**
     * Set on recyclerView by setupRecyclerView. b() calls loadActivities with page already
     * advanced by the previous request, so it fetches the following page; a() does nothing.
     */
    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void a() {

        }

        @Override
        public void b() {
            loadActivities();
        }

    };

}
