/*
 * Lists the cities supported by the server and returns the one the user picks to the caller.
 * onCreate binds the views and calls initList. initList reads the cached location city, attaches
 * the adapter and starts the first loadCities through adapter.refresh. A successful load fills the
 * adapter, and syncLocationCity updates the cached city and shows the GPS button; a failure
 * reveals the reload row, whose click loads again. Either pick ends the activity with result code
 * 256 and a City in the extra "city_choose".
 */
package com.tortevio.buyer.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.adapter.BaseListAdapter;
import callback.ActivityCallback;
import util.CacheStore;
import app.util.GsonUtils;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.AT_MOST_ListView;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.CityDTO;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;

import java.util.List;

public class CityChooseActivity extends BaseActivity {
	public static final String TAG = CityChooseActivity.class.getSimpleName();
	private MyAdapter adapter;
	private City locationCity;
	/**
	 * City type sent with every getSupportCity request.
	 */
	private static final int cityType = 99;
	/**
	 * Only page 1 is ever requested; nothing here changes this value.
	 */
	private int currentPage = 1;
	private List<CityDTO> cityList;
	@Bind(R.id.listview)
	 AT_MOST_ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_choose);
		ButterKnife.bind(this);
		setTitle("城市列表");
		setHeaderDividerVisible(View.VISIBLE);
		initList();
	}
	private void initList() {
		// May be null when no city is cached; a click on the location button then does nothing.
		locationCity = (City) CacheStore.get("location_city");
		adapter = new MyAdapter(this);

		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				CityDTO city = adapter.getItem(pos);
				// The list item is copied into a City by serialising it to JSON and parsing it
				// back, because the result extra carries a City rather than a CityDTO.
				String json = GsonUtils.toJson(city);
				City c = GsonUtils.fromJson(json, City.class);
				// The activity's own launch intent is reused as the result data, so any extras it
				// arrived with are returned as well.
				setResult(256, getIntent().putExtra("city_choose", c));
				finish();
			}
		});
		adapter.refresh();
	}
	@Bind(R.id.location)
	TextView location;
	@Bind(R.id.reload)
	LinearLayout reload;

	@OnClick({ R.id.location, R.id.reload })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location:// 定位城市
			if (locationCity != null) {
				setResult(256, getIntent().putExtra("city_choose", locationCity));
				finish();
			}
			break;
		case R.id.reload:
			loadCities();// 加载城市列表
			break;
		default:
			break;
		}
	}
	/**
	 * 显示GPS定位按钮(定位成功的情况下显示定位城市名)
	 * 
	 * @param from 按钮的可见性
	 */
	public void showLocation(int from) {
		// The label text is set only when both the view and the cached city exist; the visibility
		// is applied in every case.
		if (location != null && locationCity != null) {
			location.setText("GPS定位:" + locationCity.getCityNameCn());// 显示第一个按钮
		}
		location.setVisibility(from);
	}
	/**
	 * 加载城市列表
	 */
	private void loadCities() {
		// The progress dialog is cancelled in both onSuccess and onFailure.
		showProgressDialog();
		ActivityCallback callback = new ActivityCallback<Page<CityDTO>>(this) {
			@Override
			protected void onSuccess(Page<CityDTO> page) {

				cancelProgressDialog();

				// A successful reply hides the reload row that an earlier failure may have shown.
				if (reload.getVisibility() == View.VISIBLE) {
					reload.setVisibility(View.GONE);
				}
				if (page != null) {
					cityList = page.getValues();
					// A null or empty value list leaves the rows the adapter already has
					// unchanged.
					if (cityList != null && cityList.size() > 0) {
						adapter.replaceAll(cityList);
					}
					syncLocationCity();
				}
			}

			@Override
			protected void onFailure(ErrorCode errorCode) {
				super.onFailure(errorCode);
				cancelProgressDialog();
				// A failure shows the reload row, so the user can retry through onClick.
				if (View.GONE == reload.getVisibility()) {
					reload.setVisibility(View.VISIBLE);
				}
			}
		};
		ActivityModule.getInstance().getSupportCity(callback, cityType, currentPage);
	}

	/**
	 * 同步已定位的城市
	 */
	private void syncLocationCity() {
		// Matches the cached city to the loaded list by code. On a match it copies the Chinese
		// name, the English name and the id into the cached object and makes the location button
		// visible.
		if (locationCity != null && cityList != null) {
			for (CityDTO c : cityList) {
				if (locationCity != null && locationCity.getCode().equals(c.getCode())) {
					locationCity.setCityNameCn(c.getCityNameCn());
					locationCity.setCityNameEn(c.getCityNameEn());
					locationCity.setId(c.getId());
					showLocation(View.VISIBLE);
				}
			}
		}
	}
	class MyAdapter extends BaseListAdapter<CityDTO> {
		public MyAdapter(Context context) {
			super(context);
		}

		public void refresh() {
			loadCities();// 加载城市列表
		}

		public List<CityDTO> getItems() {
			return this.items;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			CityDTO city = items.get(position);
			ViewHolder holder;
			// Rows are reused: a new row gets a ViewHolder stored as its tag, and a recycled row
			// returns its holder from the tag.
			if (view == null) {
				view = inflateView(R.layout.item_city_dto);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			bindItem(holder, city);
			return view;
		}

		private void bindItem(ViewHolder holder, CityDTO city) {
			// Each row reads as the Chinese name, a middle dot and the English name, for example
			// 上海·Shanghai.
			holder.city.setText(city.getCityNameCn() + "·" + city.getCityNameEn());
		}

		class ViewHolder {
			@Bind(R.id.city)
			TextView city;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
