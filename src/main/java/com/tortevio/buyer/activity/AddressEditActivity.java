/*
 * Lets the user create or edit a delivery address. onCreate binds the views, then initViews reads
 * an optional AddressDTO from the intent, prefills the form, requests the device location and
 * wires the save button. After that, initPicker reads city.json from assets into three parallel
 * nested lists and builds the region picker from them. picker is assigned only in initPicker,
 * which runs after initViews has made the location request. The location callback matches the
 * first two characters of the located province and city against those lists to choose start
 * indices. Saving copies validated input into the DTO and sends it through AddressModule; a
 * positive returned id sets result 256 and closes the screen.
 */
package com.tortevio.buyer.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.PhoneValidator;
import app.base.LoginRedirectCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.AddressIDDTO;
import com.tortevio.sdk.module.consumer.address.AddressModule;
import com.tortevio.sdk.module.consumer.location.LocationModule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *收货地址编辑界面
 */
public class AddressEditActivity extends BaseActivity {

    @Bind(R.id.address_name_content)
    ClearEditText addressNameContent;
    @Bind(R.id.address_phone_content)
    ClearEditText addressPhoneContent;
    @Bind(R.id.address_where_content)
    TextView addressWhereContent;
    @Bind(R.id.address_area_detail_content)
    ClearEditText addressAreaDetailContent;
    @Bind(R.id.address_default)
    CheckBox addressDefault;
    private com.bigkoo.pickerview.a_2<String> picker;
    /**
     * Holds the parsed asset only between loadCityJson and parseCityList, which sets it back to
     * null.
     */
    private JSONObject cityJson;

    /**
     * These three lists run in parallel: cities.get(i) holds the cities of provinces.get(i), and
     * areas.get(i).get(j) holds the areas of city j in province i.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    /**
     * Comes from the intent when editing or is created in checkInput for a new address; checkInput
     * writes into it and saveAddress sends it.
     */
    private AddressDTO address;
    private AtomicBoolean editingFlag = new AtomicBoolean(false);
    /**
     * First two characters of the located province and city names, used by selectLocatedCity for
     * substring matching.
     */
    private String province;
    private String city;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        setHeaderDividerVisible(View.GONE);
        setTitle("收货地址");
        initViews();
        initPicker();
    }

    private void initViews() {
        // A null extra means a new address, so the form starts empty.
        address = (AddressDTO)getIntent().getSerializableExtra("address_detail");
        if (address != null) {
            editingFlag.set(false);
            fillForm();
        }
        showRightButton(View.VISIBLE);
        setRightButtonText("保存");
        LocationModule.getInstance().getLocationAndUpdate(new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation aMapLocation) {
                cancelProgressDialog();
                if (aMapLocation.getErrorCode() == 0) {
                    // A province name of at least two characters is cut to its first two
                    // characters for matching. A shorter city name is kept whole.
                    if (aMapLocation.getProvince().length()>=2 ) {
                        province= (String) aMapLocation.getProvince().subSequence(0, 2);
                        city= aMapLocation.getCity().length()>=2 ? (String) aMapLocation.getCity().subSequence(0, 2) : aMapLocation.getCity();
                        selectLocatedCity();
                    }
                    else {
                        // Both fallbacks pass index 0 for all three levels.
                        picker.a(0,0,0);
                    }
                }
                else {
                    picker.a(0,0,0);
                }
            }
        });
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // checkInput writes each field into address as it passes, so a later failed check
                // still leaves the earlier fields updated.
                if (checkInput()) {
                    saveAddress();
                }
            }
        });
    }

    private void initPicker() {
        // Loading and parsing must finish first because the three lists are handed to the picker
        // when it is built.
        loadCityJson();
        parseCityList();
        picker = new com.bigkoo.pickerview.a_2<>(this);
        picker.a(provinces, cities,
                areas, true);
        picker.a(false, false, false);
        picker.a(new com.bigkoo.pickerview.a_2.a_3() {
            @Override
            public void a(int options1, int option2, int options3) {
                // The three indices address the parallel lists. The text comes out as "province
                // city area" with single spaces, which checkInput later turns into semicolons.
                StringBuilder sb = new StringBuilder();
                sb.append(provinces.get(options1)).append(" ").append(cities.get(options1).get
                        (option2)).append(" ").append(areas.get(options1).get(option2).get(options3));
                addressWhereContent.setText(sb.toString());
            }
        });
    }

    /**
     * 加载省市区数据
     */
    private void loadCityJson() {
        //读取文本文件
        try {
            // The whole asset is read in 1 KB chunks and then decoded as UTF-8. On an IO or JSON
            // error the stack trace is printed and cityJson is left unset.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            InputStream is =  getAssets().open("city.json");
            int len = -1;
            byte[] buf=new byte[1024];
            while( ( len=is.read(buf)) != -1 )
                buffer.write(buf,0,len);
            is.close();

            cityJson = new JSONObject(buffer.toString("utf-8"));
        }
        catch (IOException t){
            t.printStackTrace();
        }
        catch (JSONException t) {
            t.printStackTrace();
        }
    }

    // 解析json数据
    private void parseCityList(){
        try {
            // Expected shape: a "citylist" array of objects, each with "name" and a "city" array,
            // whose entries have "name" and an "area" array of strings.
            JSONArray cityList = cityJson.getJSONArray("citylist");
            for (int i = 0;i < cityList.length(); i++) {
                JSONObject oProv = cityList.getJSONObject(i);
                String provName = oProv.getString("name");
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> areaNames = new ArrayList<ArrayList<String>>();

                // This local list hides the field of the same name, which is why the field is
                // reached through this.cities below.
                JSONArray cities = oProv.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject oCity = cities.getJSONObject(j);
                    cityNames.add(oCity.getString("name"));

                    ArrayList<String> areas = new ArrayList<String>();
                    JSONArray oAreas = oCity.getJSONArray("area");
                    for (int k = 0; k < oAreas.length(); k++) {
                        areas.add(oAreas.getString(k));
                    }
                    areaNames.add(areas);

                }

                // A province is added to all three lists only after its cities parse completely. A
                // JSONException partway through therefore drops that whole province and keeps the
                // three lists the same length.
                provinces.add(provName);
                this.cities.add(cityNames);
                this.areas.add(areaNames);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        cityJson = null;
    }

    private void fillForm() {
        addressNameContent.setText(address.getName());
        addressPhoneContent.setText(address.getPhone());
        addressAreaDetailContent.setText(address.getAddress());
        addressDefault.setChecked(address.isDefault());
        if (!TextUtils.isEmpty(address.getRegion())) {
            // The stored region is semicolon-separated; "A;B;C" becomes "A B C " to match the
            // picker's text, and checkInput trims the trailing space.
            String[] strings = address.getRegion().trim().split(";");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strings.length; i++) {
                sb.append(strings[i]).append(" ");
            }
            addressWhereContent.setText(sb.toString());
        }

    }

    private boolean checkInput() {
        // This is where the DTO for a new address is created.
        if (address == null)
            address = new AddressDTO();
        if (TextUtils.isEmpty(addressNameContent.getText().toString())) {
            showMessage("请完善收货人姓名");
            return false;
        }
        else
            address.setName(addressNameContent.getText().toString());

        // The phone must pass PhoneValidator.isMobileNumber; an empty field is left to that check.
        if (!PhoneValidator.isMobileNumber(addressPhoneContent.getText().toString())) {
            showMessage("请输入有效手机号");
            return false;
        }
        else
            address.setPhone(addressPhoneContent.getText().toString());

        if (TextUtils.isEmpty(addressAreaDetailContent.getText().toString())) {
            showMessage("请完善收货人详细地址");
            return false;
        }
        else
            address.setAddress(addressAreaDetailContent.getText().toString());

        if (TextUtils.isEmpty(addressWhereContent.getText().toString())) {
            showMessage("请完善收货人城市");
            return false;
        }
        else
            address.setRegion(addressWhereContent.getText().toString().trim().replace(" ",";"));
        address.setDefault(addressDefault.isChecked());
        return true;
    }

    /**
     * 根据初次定位结果设置省市区
     */
    private void selectLocatedCity() {
        // o3 is never changed, so the area level always starts at index 0. Each index stays 0 when
        // nothing matches.
        int o1 = 0, o2 = 0, o3 = 0;
        // There is no break, so the last matching entry wins. If two provinces both contain the
        // prefix, the later one is chosen.
        for (int i = 0; i < provinces.size(); i++) {
            if (!TextUtils.isEmpty(province) && provinces.get(i).contains(province)) {
                o1 = i;
            }
        }
        // Only the cities of the chosen province o1 are searched.
        for (int i = 0; i < cities.get(o1).size(); i++) {
            if (!TextUtils.isEmpty(city) && cities.get(o1).get(i).contains(city)) {
                o2 = i;
            }
        }
        picker.a(o1, o2, o3);
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        LoginRedirectCallback<AddressIDDTO> callback = new LoginRedirectCallback<AddressIDDTO>(AddressEditActivity.this) {
            @Override
            protected void onSuccess(AddressIDDTO addressIDDTO) {
                // Success needs a non-null result with an id above 0; anything else shows an error
                // message and the screen stays open.
                if (addressIDDTO != null && addressIDDTO.getId() > 0l) {
                    // Result code 256 tells the calling screen that an address was saved.
                    AddressEditActivity.this.setResult(256);
                    AddressEditActivity.this.finish();
                }
                else
                    AddressEditActivity.this.showMessage("保存数据异常");
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // The base class handles the error code first, and then the generic failure
                // message is shown.
                super.handleErrorCode(errorCode);
                AddressEditActivity.this.showMessage("保存数据失败");
            }
        };
        AddressModule.getInstance().saveAddress(callback,address);
    }

    /**
     * The generated binder's click listener calls this method for the region view.
     */
    @OnClick(R.id.address_where_content) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_where_content:
                picker.d();
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the decor view's window token, since it may still
                // be open from one of the edit fields.
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                break;
        }
    }
}
