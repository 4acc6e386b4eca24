/*
 * Runs the buyer screen for asking a refund on a physical order. It handles either a new request
 * (apply_refund_action 1, built from an OrderDetailDTO) or an edit of an existing refund record
 * (2, built from a RefundRecordDetailDTO). initData reads the intent and wires the type radios,
 * the reason picker and the amount watcher, and populateViews then prefills the form. Up to three
 * cropped photos arrive through a chain of activity results and are saved as files. On submit,
 * validateInput checks the form and submitRefund sends it through OrderModule, with the amount in
 * cents.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.util.AppConstants;
import app.util.BitmapUtils;
import app.util.FileLogger;
import app.util.PriceFormatter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.RefundActionDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.module.order.OrderModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 实物类简单退款申请
 */
public class OrderRefundingPhysicalActivity extends BaseActivity {

    private static final String TAG = OrderRefundingPhysicalActivity.class.getSimpleName();

    /**
     * Request codes for the photo chain. CAMERA opens the chooser, TAKE_PHOTO and PICK_IMAGE
     * return a source image, and MODIFY_PICTURE returns the cropped bitmap.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int REQUEST_CODE_MODIFY_PICTURE = 4;
    /**
     * Camera output always goes to this one file name in external storage, so each capture
     * overwrites the previous one before it is cropped.
     */
    private static final String PHOTO_FILE_NAME = "temp.jpg";
    private static final String IMAGE_MIME_TYPE = "image/*";
    /**
     * Limit checked by updatePhotoSelectVisibility: once three photos are saved, the add icon is
     * hidden.
     */
    private static final int MAX_PHOTO_COUNT = 3;

    /**
     * Static, so the numbers in saved photo file names keep rising across instances of this screen
     * in the same process, giving tem_refund0.png, tem_refund1.png and so on.
     */
    private static AtomicInteger photoCounter = new AtomicInteger();

    @Bind(R.id.order_refund_item_img)
    SimpleDraweeView orderRefundItemImg;
    @Bind(R.id.order_refund_item_name)
    TextView orderRefundItemName;
    @Bind(R.id.order_refund_item_property)
    TextView orderRefundItemProperty;
    @Bind(R.id.activityInfo)
    LinearLayout activityInfo;
    @Bind(R.id.head)
    RelativeLayout head;
    @Bind(R.id.refund_radio_group)
    RadioGroup refundRadioGroup;
    @Bind(R.id.refund_radio_only_money)
    RadioButton refundRadioOnlyMoney;
    @Bind(R.id.refund_radio_with_goods)
    RadioButton refundRadioWithGoods;
    @Bind(R.id.refund_option)
    RelativeLayout refundOption;
    @Bind(R.id.physical_order_refunding_money)
    ClearEditText physicalOrderRefundingMoney;
    @Bind(R.id.refund_amount)
    LinearLayout refundAmount;
    @Bind(R.id.refund_reason)
    TextView refundReason;
    @Bind(R.id.refund_describtion)
    ClearEditText refundDescribtion;
    @Bind(R.id.refund_describtion_area)
    LinearLayout refundDescribtionArea;
    @Bind(R.id.photo_select_area)
    LinearLayout photoSelectArea;
    @Bind(R.id.photo_select)
    ImageView photoSelect;
    @Bind(R.id.physical_order_refunding_money_display)
    TextView physicalOrderRefundingMoneyDisplay;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    /**
     * Set only when applyRefundAction is 1.
     */
    private OrderDetailDTO orderDetail;

    /**
     * Set only when applyRefundAction is 2.
     */
    private RefundRecordDetailDTO refundRecordDetail;

    private ArrayList<String> refundReasons = null;

    private OptionsPickerView<String> reasonPicker;

    // 退款类型
    private int refundType = 1;

    /**
     * Saved photo files in the order they were added. A file's index becomes its upload name, so
     * the first is refund0.png.
     */
    private List<File> photoFiles = new ArrayList<>();

    /**
     * 1 means a new refund on orderDetail and 2 means an edit of refundRecordDetail. validateInput
     * and submitRefund treat any value other than 1 as the edit case.
     */
    private int applyRefundAction = 0;


    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the views exist. initData
     * must come before populateViews because it decides which DTO is loaded and attaches the
     * amount watcher that populateViews' setText then triggers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refunding_physical);
        ButterKnife.bind(this);
        setTitle("申请退款");
        initData();
        populateViews();
    }

    private void initData() {

        // A missing extra defaults to 1, the new-refund path.
        applyRefundAction = getIntent().getIntExtra("apply_refund_action", 1);
        if (1 == applyRefundAction) {
            orderDetail = (OrderDetailDTO) getIntent().getSerializableExtra("orderDetail");
        } else if (2 == applyRefundAction) {
            refundRecordDetail = (RefundRecordDetailDTO) getIntent().getSerializableExtra("refund_record_detail_dto");
        } else {
            showMessage("退款数据错误");
        }
        // Even after finish here, onCreate still calls populateViews, which then fills nothing
        // because both of its DTO checks fail.
        if (orderDetail == null && refundRecordDetail == null) {
            showMessage("订单数据错误");
            finish();
        } else {
            // Keeps refundType in step with the radios: only_money sets 1 and with_goods sets 2.
            // Any other check id leaves the value unchanged.
            refundRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                    if (checkId == R.id.refund_radio_only_money) {
                        refundType = 1;
                    } else if (checkId == R.id.refund_radio_with_goods) {
                        refundType = 2;
                    }
                }
            });

            // 退款原因
            refundReasons = AppConstants.RefundReasons.getRefundReasonList();

            // 退款原因
            reasonPicker = new OptionsPickerView<>(this);
            // Only the first column gets data, so the reasons are picked from a single list.
            reasonPicker.setPicker(refundReasons, null, null, true);
            // 不循环滚动
            reasonPicker.setCyclic(false, false, false);
            reasonPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 is an index into the same refundReasons list that was given to
                    // setPicker. The chosen text goes straight into refundReason, which
                    // validateInput and submitRefund read back.
                    String reason = refundReasons.get(options1);
                    refundReason.setText(reason);
                }
            });
            // Attached before populateViews runs, so prefilling the amount also runs the watcher.
            physicalOrderRefundingMoney.addTextChangedListener(moneyTextWatcher);
        }

    }

    /**
     * Fills the form from the DTO that matches applyRefundAction. Prices are in cents, so a
     * payPrice of 1999 shows as 19.99 both in the field and in the 退款金额 label.
     */
    protected void populateViews() {
        if (1 == applyRefundAction && orderDetail != null) {
            if (!TextUtils.isEmpty(orderDetail.getPic())) {
                orderRefundItemImg.setImageURI(Uri.parse(orderDetail.getPic() + ScreenUtil.getImageSuffixForWidth(orderRefundItemImg.getWidth())));
            }
            orderRefundItemName.setText(orderDetail.getTitle());
            orderRefundItemProperty.setText(orderDetail.getSkuName());
            // 退款类型
            refundRadioOnlyMoney.setChecked(true);
            refundType = 1;
            // 退款金额
            physicalOrderRefundingMoney.setText(PriceFormatter.formatCents(orderDetail.getPayPrice()));
            // 退款金额displayer
            physicalOrderRefundingMoneyDisplay.setText(String.format("退款金额 (%s 元)", PriceFormatter.formatMoney(orderDetail.getPayPrice() / 100f)));
        } else if (2 == applyRefundAction && refundRecordDetail != null) {
            // 是在编辑退款，退款记录Dto
            if (!TextUtils.isEmpty(refundRecordDetail.getPic())) {
                orderRefundItemImg.setImageURI(Uri.parse(refundRecordDetail.getPic() + ScreenUtil.getImageSuffixForWidth(orderRefundItemImg.getWidth())));
            }
            orderRefundItemName.setText(refundRecordDetail.getDescTitle());
            orderRefundItemProperty.setText(refundRecordDetail.getSkuName());
            // 退款类型
            if (1 == refundRecordDetail.getRefundType()) {
                // Record refund types 1 and 2 map to the two radios. Any other value leaves both
                // unchecked and refundType as it was.
                refundRadioOnlyMoney.setChecked(true);
                refundType = 1;
            } else if (2 == refundRecordDetail.getRefundType()) {
                refundRadioWithGoods.setChecked(true);
                refundType = 2;
            }
            // 退款金额
            physicalOrderRefundingMoney.setText(PriceFormatter.formatCents(refundRecordDetail.getRefundFee()));
            // 退款金额displayer
            physicalOrderRefundingMoneyDisplay.setText(String.format("退款金额 (%s 元)", PriceFormatter.formatMoney(refundRecordDetail.getRefundFee() / 100f)));
            // 退款理由
            refundReason.setText(refundRecordDetail.getReasonType());
            // 理由描述
            refundDescribtion.setText(refundRecordDetail.getReason());

        }
    }

    /**
     * One handler serves the three clickable views. The ViewBinder forwards each click here along
     * with the view, and the switch chooses by id.
     */
    @OnClick({R.id.refund_reason, R.id.photo_select, R.id.bt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_reason:
                reasonPicker.d();
                break;
            case R.id.photo_select:
                // The chooser answers in onActivityResult under REQUEST_CODE_CAMERA, with result
                // code 17 or 18.
                startActivityForResult(new Intent(this, ImgChooseActivity.class), REQUEST_CODE_CAMERA);
                break;
            case R.id.bt_submit:
                if (validateInput()) {
                    submitRefund();
                    // Made unclickable once the request has started, so the same form is not sent
                    // again. Only handleErrorCode in submitRefund's callback turns it back on.
                    btSubmit.setClickable(false);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Keeps the amount field a plain decimal with at most two decimal places, and refreshes the
     * yuan label after each edit.
     */
    private TextWatcher moneyTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Cuts extra decimals. For 12.345 the dot is at index 2 and 6 - 1 - 2 = 3 digits
                // follow it, so the text becomes the first five characters, 12.34.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    // Calling setText from inside the watcher runs the watcher again on the
                    // shortened text.
                    physicalOrderRefundingMoney.setText(s);
                }
            }
            // A lone dot becomes 0.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                physicalOrderRefundingMoney.setText(s);
            }
            // A leading zero may only be followed by a dot. 05 is cut back to 0, while 0.5 is
            // kept.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    physicalOrderRefundingMoney.setText(s.subSequence(0, 1));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Parses the field's current text rather than s, so the label shows any value that
            // onTextChanged has reset. Text that does not parse, including an empty field, is
            // logged and reported as a format error.
            try {
                physicalOrderRefundingMoneyDisplay.setText(String.format("退款金额 (%s 元)", PriceFormatter.formatMoney(Double.parseDouble(physicalOrderRefundingMoney.getText().toString()))));
            } catch (Exception e) {
                FileLogger.getInstance().logError(TAG, "输入金额格式错误");
                showMessage("输入金额格式错误");
            }
        }
    };

    /**
     * Returns true only when the amount is present, above zero, no higher than the limit for this
     * mode, and a reason has been picked. Each failure shows one message and stops the checks.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(physicalOrderRefundingMoney.getText())) {
            showMessage("请输入退款金额");
        } else if (Double.parseDouble(physicalOrderRefundingMoney.getText().toString()) * 100 <= 0) {
            showMessage("请输入大于零的退款金额");
        } else {
            if (1 == applyRefundAction) {
                // The comparison is in cents: "19.99" becomes 1999 against payPrice.
                if (Math.round(Double.parseDouble(physicalOrderRefundingMoney.getText().toString()) * 100) > orderDetail.getPayPrice()) {
                    showMessage("退款金额不能超过付款金额");
                    return valid;
                }
            } else {
                // In edit mode the ceiling is the record's existing refundFee, not the order's pay
                // price.
                if (Math.round(Double.parseDouble(physicalOrderRefundingMoney.getText().toString()) * 100) > refundRecordDetail.getRefundFee()) {
                    showMessage("退款金额不能超过付款金额");
                    return valid;
                }
            }

            // If refundReason still holds the refund_reson_select string, no reason has been
            // picked from reasonPicker.
            if (getResources().getString(R.string.refund_reson_select).equals(refundReason.getText().toString())) {
                showMessage("选择退款原因");
            } else {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Drives the photo chain: chooser result, then gallery or camera, then crop, then addPhoto.
     * Each step starts the next with startActivityForResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:// 选择图片方式返回
                switch (resultCode) {
                    // 17 opens the gallery filtered to images. 18 starts the camera and tells it
                    // to write into PHOTO_FILE_NAME in external storage.
                    case 17:
                        // 从相册中选图片
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                IMAGE_MIME_TYPE);

                        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                        break;

                    case 18:
                        // 拍照
                        Intent intentFromCapture = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);

                        File file = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intentFromCapture, REQUEST_CODE_TAKE_PHOTO);
                        break;
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                // This branch reads the image back from the path given to the capture intent, not
                // from data, and sends it on to crop.
                Uri data_take = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + PHOTO_FILE_NAME));
                startPhotoZoom(data_take);
                break;

            case REQUEST_CODE_PICK_IMAGE:
                // A gallery pick is cropped only if an Intent came back; its data Uri is the
                // picked image.
                if (data != null)
                    startPhotoZoom(data.getData());
                break;

            case REQUEST_CODE_MODIFY_PICTURE: {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Because startPhotoZoom sets return-data, the cropped bitmap arrives
                        // under the data extra.
                        Bitmap bitmap = extras.getParcelable("data");
                        addPhoto(bitmap);
                    }
                }
                break;
            }
        }
    }

    /**
     * Saves the bitmap, records its file, and adds a thumbnail row with a delete button to
     * photoSelectArea. The row is tagged with its file, so the view and the list entry stay
     * paired.
     */
    private void addPhoto(Bitmap bitmap) {
        final File photoFile = BitmapUtils.saveBitmap(bitmap, "tem_refund" + photoCounter.getAndIncrement() + ".png");

        photoFiles.add(photoFile);
        // 构造一个拍照图片item
        final LinearLayout itemView = (LinearLayout) LayoutInflater.from(OrderRefundingPhysicalActivity.this).inflate(R.layout.diy_viewgroup_refund, null);
        photoSelectArea.addView(itemView);
        itemView.setTag(photoFile);
        String imgUrl = "file:///" + photoFile.getAbsolutePath();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sd_refund_pic);
        simpleDraweeView.setImageURI(Uri.parse(imgUrl));
        // Deleting removes the thumbnail, the file on disk and its list entry. It then shows the
        // add icon again when fewer than three photos remain.
        itemView.findViewById(R.id.btn_refund_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSelectArea.removeView(itemView);
                if (photoFile != null) {
                    photoFile.delete();
                    photoFiles.remove(photoFile);
                    updatePhotoSelectVisibility();
                }
            }
        });
        // Runs after each add, so the third photo hides the add icon.
        updatePhotoSelectVisibility();
    }

    private void updatePhotoSelectVisibility() {
        if (photoFiles.size() < MAX_PHOTO_COUNT) {
            photoSelect.setVisibility(View.VISIBLE);
        } else {
            photoSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the callback, the photo parts and the amount in cents. It then calls refundOrder for
     * a new refund or editRefundOrder for an edit; both take the same type, description, reason,
     * amount and photos.
     */
    private void submitRefund() {
        showProgressDialog("正在提交申请，请稍后...");
        LoginRedirectCallback<RefundActionDTO> callback = new LoginRedirectCallback<RefundActionDTO>(this) {
            @Override
            protected void onSuccess(RefundActionDTO refundDto) {
                // A success with refundId above zero closes the screen with result 256 for the
                // caller. A zero or negative id only shows a failure message.
                cancelProgressDialog();
                if (refundDto != null) {
                    if (refundDto.getRefundId() > 0) {
                        showMessageWithIcon("退款申请已经提交");
                        setResult(256);
                        finish();
                    } else {
                        showMessage("退款失败,请稍后再试或者联系客服");
                    }
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // Errors are passed to the base callback for handling, and the submit button is
                // re-enabled so the user can try again.
                cancelProgressDialog();
                super.handleErrorCode(errorCode);
                btSubmit.setClickable(true);
            }
        };

        long amount;
        Map<String, RequestBody> photos = new HashMap<>();
        if (photoFiles.size() > 0) {
            for (int i = 0; i < photoFiles.size(); i++) {
                // Each key closes the quoted part name and adds a filename. A header built as
                // name="key" therefore reads name="files"; filename="refund0.png" for the first
                // photo.
                photos.put("files\"; filename=\"refund" + i + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), photoFiles.get(i)));
            }
        }
        try {
            // Rounding to cents instead of truncating keeps inputs exact: 0.29 * 100 is
            // 28.999999999999996 as a double, which rounds to 29.
            amount = Math.round(Double.parseDouble(physicalOrderRefundingMoney.getText().toString()) * 100);

            if (1 == applyRefundAction) {
                OrderModule.getInstance().refundOrder(callback, orderDetail.getOrderId(), refundType, refundDescribtion.getText().toString(), refundReason.getText().toString(), amount, photos);
            } else {
                OrderModule.getInstance().editRefundOrder(callback, refundRecordDetail.getRefundId(), refundType, refundDescribtion.getText().toString(), refundReason.getText().toString(), amount, photos);
            }
        } catch (Exception e) {
            // Reached when the amount text does not parse; nothing is sent.
            showMessage("请输入正确的金额");
        }

    }

    /**
     * 修改图片
     */
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 1:1, 300 by 300 circular crop of uri. Through return-data it
        // also asks for the bitmap itself in the result, which onActivityResult passes to
        // addPhoto.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // set crop properties
        intent.putExtra("crop", "true");
        // aspect ratio
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("circleCrop", true);

        // output size
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, REQUEST_CODE_MODIFY_PICTURE);

    }
}
