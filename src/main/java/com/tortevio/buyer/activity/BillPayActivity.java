/*
 * Order form for buying either one product or the items sent from the cart. initData turns the
 * intent extras into a list of SkuParamDTO and hands it to a BillPayViewModel bound to the layout.
 * onResume either reloads addresses, bill data and the custom image URL, or sends a logged-out
 * user to SMS login. onActivityResult handles address selection, login, coupon choice, and a chain
 * for a custom label image. That chain runs from a source choice through gallery, camera or crop
 * into LabelCustomActivity. The URL it returns is handed to the view model on the next onResume.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.databinding.ActivityBillInfoBinding;
import app.util.BitmapUtils;
import app.util.FileLogger;
import app.util.UriUtils;
import app.viewmodel.BillPayViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.SkuParamDTO;
import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.sdk.module.user.UserModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BillPayActivity extends BaseActivity {

    /**
     * The camera writes its photo to this file in the external storage root, and request 2 reads
     * the same file back.
     */
    private static final String TEMP_LABEL_IMAGE_NAME = "label-temp.jpg";
    private static final String CROPPED_LABEL_IMAGE_NAME = "cropped-label-temp.jpg";
    private static final String IMAGE_MIME_TYPE = "image/*";

    ActivityBillInfoBinding binding;
    /**
     * Holds the view model despite its name. It stays null when initData finishes early for a
     * missing product.
     */
    BillPayViewModel adapter;

    // 单个商品购买时选中的商品
    private SkuDTO sku;

    private AddressDTO address;

    // 支付从哪里启动
    private int buyFrom;

    /**
     * Set on result 80 and pushed to the view model in onResume, which runs after onActivityResult
     * when the label screen closes.
     */
    private String customImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("填写订单");

        setHeaderDividerVisible(View.VISIBLE);

        // 软键盘弹出时平移界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initData();

        StatisticsEvents.trackBuyEnter();
    }

    private void initData() {

        // 数据容器
        List<SkuParamDTO> skuParamDTOs = new ArrayList<>();

        buyFrom = getIntent().getIntExtra("buy_from", 1);

        if (1 == buyFrom) {
            // 当前页面操作的是一个商品
            sku = (SkuDTO) getIntent().getSerializableExtra("select_sku");

            // 商品必须不能为空
            if (null == sku) {
                // Finishing returns before the layout and view model are set up, which is why
                // onResume checks the adapter for null.
                showMessage("商品信息为空");
                finish();
                return;
            }

            SkuParamDTO skuDTO = new SkuParamDTO();
            // The quantity comes from the count the user picked on the product, stored on the
            // SkuDTO.
            skuDTO.setBuyNum(sku.getHasSelectBuyNum());
            skuDTO.setSkuId(sku.getId());
            skuDTO.setSkuName(sku.getSkuName());
            skuDTO.setNote("");

            skuParamDTOs.add(skuDTO);

        } else { // 当前页面操作的是多个商品且商品是从购物车点击进入的

            // 当前页面操作的是多个商品
            ArrayList<CartItem> serializableExtra = (ArrayList<CartItem>) getIntent().getSerializableExtra("data_from_car");

            // A missing cart extra leaves the list empty, and the view model is still created with
            // it.
            if (null != serializableExtra) {

                for (CartItem cartItem : serializableExtra) {
                    SkuParamDTO skuDTO = new SkuParamDTO();
                    skuDTO.setNote("");
                    skuDTO.setSkuName(null != cartItem.getSkuInfo() ? cartItem.getSkuInfo().getSkuName() : "");
                    // A cart item without sku info gets an empty name and id -1.
                    skuDTO.setSkuId(null != cartItem.getSkuInfo() ? cartItem.getSkuInfo().getSkuId() : -1L);
                    skuDTO.setBuyNum(cartItem.getBuyNum());
                    skuParamDTOs.add(skuDTO);
                }
            }

        }

        binding = (ActivityBillInfoBinding) setDataBindingContentView(R.layout.activity_bill_info);
        adapter = new BillPayViewModel(this, skuParamDTOs, buyFrom);
        binding.setPresenter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs after every returned activity, so addresses and bill data are fetched
        // again each time this screen comes back.
        if (UserModule.getInstance().isLogin()) {
            if (null != adapter) {
                adapter.loadAddressList();
                adapter.loadBillPayData();

                // 配置定制图片的地址
                adapter.setDiyPicUrl(customImageUrl);
            }
        } else {
            Intent intent = new Intent(this, SmsLoginActivity.class);
            // Request 35 is checked below by login state rather than by result code.
            startActivityForResult(intent, 35);
            overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 55: {
                // A cancelled pick keeps the previous address, which may still be null on the
                // first pick. setSelectedAddress is called in either case.
                if (256 == resultCode && null != data) { // 选择地址成功
                    address = (AddressDTO) data.getSerializableExtra("select_address");
                }

                // 设置选择的地址
                adapter.setSelectedAddress(address);
                break;
            }

            case 35: { // 登录回调处理
                // If the user is still not logged in when login returns, the order form closes.
                if (UserModule.getInstance().isLogin()) {
                    FileLogger.getInstance().logRaw("登陆成功");
                } else {
                    this.finish();
                }
            }
            break;

            case 73: { // 票券选择回调
                if (256 == resultCode) {
                    if (null != data) {
                        // -1 is passed on when the extra is missing.
                        long couponSelected = data.getLongExtra("coupon_selected", -1L);
                        if (null != adapter) {
                            adapter.onCouponSelected(couponSelected);
                        }
                    }
                }

            }
            break;

            // 上传图片时的图片选择处理
            case 1: {
                // For request 1 the result code carries the chosen source: 17 opens the gallery
                // under request 3, and 18 opens the camera under request 2.
                switch (resultCode) {
                    case 17: {
                        // 从相册选择图片
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
                        startActivityForResult(intent, 3);
                    }
                    break;
                    case 18: {
                        // 拍摄照片
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File tempFile = new File(Environment.getExternalStorageDirectory(), TEMP_LABEL_IMAGE_NAME);
                        // With EXTRA_OUTPUT set, the camera saves the full image to the file and
                        // returns no image data, so request 2 reads the file path instead.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(cameraIntent, 2);
                    }
                    break;
                }
            }
            break;

            case 2: { // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    File tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + TEMP_LABEL_IMAGE_NAME);
                    startLabelCustom(tempFile.getAbsolutePath());
                }
            }
            break;

            case 3: {// 打开相册获取照片
                if (data != null) {
                    Uri uri = data.getData();
                    // UriUtils turns the content URI from the gallery into a file path for the
                    // label screen.
                    startLabelCustom(UriUtils.getPath(getApplicationContext(), uri));
                }
            }
            break;

            case 4: { // 调用系统裁剪的照片数据的回调
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (null != extras) {

                        // The crop result carries the bitmap in the "data" extra because
                        // startPhotoZoom asks for return-data.
                        Bitmap photo = extras.getParcelable("data");

                        // 获取到裁剪输出的图片文件
                        File file = BitmapUtils.saveBitmap(photo, CROPPED_LABEL_IMAGE_NAME);

                        startLabelCustom(file.getAbsolutePath());
                    }
                }
            }
            break;

            case 80: { // 图片自定义回调
                Log.e("test", "onActivityResult");
                if (null != data) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The URL changes only when the label screen returns this key, so
                        // otherwise the previous custom image is kept.
                        if (extras.containsKey("label_custom_image_url")) {
                            customImageUrl = extras.getString("label_custom_image_url");
                            Log.e("test", "uri: " + customImageUrl);
                        }
                    }
                }
            }
            break;
        }
    }

    private void startLabelCustom(String picUrl) {
        Intent intent = new Intent(this, LabelCustomActivity.class);
        intent.putExtra("label_custom_image_url", picUrl);
        startActivityForResult(intent, 80);
    }

    public void startPhotoZoom(Uri uri) {
        // Asks the system crop screen for a square 200 by 200 crop returned as a bitmap. The
        // result arrives as request 4.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_MIME_TYPE);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("circleCrop", false);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 4);
    }


}
