/*
 * Screen that lists the cities the server supports and lets the user open one in the home
 * activity. onViewCreated builds a new adapter, and its refreshData asks ActivityModule for one
 * page of cities. The success callback fills the adapter, then matches the located city by code to
 * copy in its names and id and show the location row. The host must be a HomeActivity, because it
 * is cast to that type to receive the chosen city and to be told when this page is hidden or
 * shown. setCurrentCity and the city request can finish in either order, since both call
 * matchCurrentCity, which does nothing until both currentCity and cityList are present.
 */
package com.tortevio.widget.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import callback.RequestCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.activity.BaseActivity;
import com.tortevio.activity.HomeActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.CityDTO;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.util.JsonUtils;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.widget.viewgroup.AT_MOST_ListView;

import java.util.List;

import retrofit2.Call;

/**
 * 选择城市页面
 * <p>
 * 使用ListView展示
 */
public class FragmentPageCityChoose extends Fragment
{
    public static final String TAG = FragmentPageCityChoose.class.getSimpleName();

    private static final int REQUEST_CODE = 99;
    /**
     * Replaced by setupListView on each call. requestCities and onHiddenChanged use whichever
     * adapter is current.
     */
    private MyAdapter adapter;
    private List<CityDTO> cityList;
    private City currentCity;

    @Bind(R.id.listview) AT_MOST_ListView listview;
    /**
     * Page number sent with each city request. Nothing in this class changes it, so it stays 1.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The view is inflated with no parent, so layout params from the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_city_choose, null);
        // Binding has to happen here, before onViewCreated calls setupListView, because
        // setupListView uses listview.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity) getActivity()).onPageCityChooseHidden(false);
        //初始化城市列表
        setupListView();
    }

    private void setupListView()
    {
        adapter = new MyAdapter(getActivity());

        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Converts the row's DTO to a City by serialising it to JSON and reading it back
                // as City, so fields with matching names carry over.
                City opendCity = JsonUtils.toBean(JsonUtils.toString((CityDTO) adapter.getItem(position)), City.class);

                ((HomeActivity) getActivity()).setOpenedCity(opendCity);
                ((HomeActivity) getActivity()).showHomeView();
            }
        });
        // Starts the network request. The list stays empty until onSuccess passes data to setData.
        adapter.refreshData();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears listview and location. After this, updateLocation finds location null and skips
        // its work.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Bind(R.id.location) TextView location;

    public void updateLocation(int visibility)
    {
        // location is null before binding and after unbind. currentCity must be set here, because
        // its Chinese name goes into the label, and matchCurrentCity guarantees this.
        if (location != null)
        {
            location.setText("GPS定位:" + currentCity.getCityNameCn());
            location.setVisibility(visibility);
        }
    }

    /**
     * List adapter over CityDTO. Its refresh goes through the fragment's network request instead
     * of loading anything itself. The inherited dataList is filled by setData in the request
     * callback.
     */
    class MyAdapter extends listadapter.BaseListAdapter<CityDTO>
    {

        public MyAdapter(Context context)
        {
            super(context);
        }

        @Override
        public void refreshData()
        {
            requestCities();
        }

        public List<CityDTO> getCities()
        {
            return dataList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            CityDTO info = dataList.get(position);

            ViewHolder viewHolder = null;
            // A recycled row already carries its holder in its tag, so the holder's view lookup
            // runs once per row view, not once per position.
            if (convertView == null)
            {
                convertView = inflateView(R.layout.item_city_dto);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            bindView(viewHolder, info);

            return convertView;
        }

        private void bindView(ViewHolder viewHolder, CityDTO info)
        {
            // Shows the Chinese and English names joined by a middle dot. For example, names 北京
            // and Beijing produce 北京·Beijing.
            viewHolder.city.setText(info.getCityNameCn() + "·" + info.getCityNameEn());
        }

        class ViewHolder
        {
            @Bind(R.id.city) TextView city;

            ViewHolder(View view)
            {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 请求支持的城市列表
     */
    private void requestCities()
    {
        // The callback is built with the host cast to HomeActivity, so this request must start
        // while the fragment is attached to one.
        final RequestCallback<Page<CityDTO>> callback = new RequestCallback<Page<CityDTO>>(((HomeActivity) getActivity()))
        {
            @Override
            protected void onSuccess(Page<CityDTO> data)
            {
                if (data != null)
                {
                    cityList = data.getValues();
                    // A null or empty list leaves the adapter's previous rows in place.
                    // matchCurrentCity still runs, and it returns at once when cityList is null.
                    if (cityList != null && cityList.size() > 0)
                    {
                        adapter.setData(cityList);
                    }
                    matchCurrentCity();
                }
            }

            @Override
            public void onFailure(Call<Result<Page<CityDTO>>> call, Throwable t)
            {
                // The activity is fetched fresh and checked for null here, because getActivity
                // returns null if the fragment has been detached by the time the request fails.
                BaseActivity activity = (BaseActivity) FragmentPageCityChoose.this.getActivity();
                if (activity != null)
                {
                    activity.showMessage("请求城市列表异常");
                }
            }
        };
        ActivityModule.getInstance().getSupportCity(callback, REQUEST_CODE, pageIndex);
    }

    /**
     * For each list entry whose code equals the located city's code, copies the Chinese name,
     * English name and id into currentCity and shows the location label. If no code matches, the
     * label is left as it was. currentCity's code must not be null, because equals is called on
     * it.
     */
    private void matchCurrentCity()
    {
        if (currentCity == null || cityList == null)
        {
            return;
        }

        for (CityDTO city : cityList)
        {
            if (currentCity != null && currentCity.getCode().equals(city.getCode()))
            {
                currentCity.setCityNameCn(city.getCityNameCn());
                currentCity.setCityNameEn(city.getCityNameEn());
                currentCity.setId(city.getId());

                //更新最后一个重新定位功能提示信息
                updateLocation(View.VISIBLE);
            }

        }
    }

    /**
     * Hands the located city to the home activity as it stands now, which can be before matching
     * has filled in its names and id, and then returns to the home view.
     */
    @OnClick(R.id.location) public void onClick() {
        ((HomeActivity) getActivity()).setOpenedCity(currentCity);
        ((HomeActivity) getActivity()).showHomeView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the page is shown again with no rows, for example after a failed request, the
        // cities are requested again. This uses whichever adapter setupListView created last.
        if (!hidden) {
            if (adapter != null && adapter.getCount() <= 0) {
                adapter.refreshData();
            }
        }

        ((HomeActivity) getActivity()).onPageCityChooseHidden(hidden);
    }

    /**
     * A null city is only logged. matchCurrentCity then returns at once.
     */
    public void setCurrentCity(City currentCity) {
        this.currentCity = currentCity;

        if (this.currentCity == null) {
            LogManager.getInstance().println(TAG, "注入定位城市失败");
        }

        matchCurrentCity();
    }
}
