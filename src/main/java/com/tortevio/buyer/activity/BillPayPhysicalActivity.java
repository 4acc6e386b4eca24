/*
 * Order-entry screen for buying a physical product: it shows the chosen SKU, lets the buyer pick a
 * quantity, a delivery address and a pay type, then creates the order and hands the result to
 * PayLauncher. onCreate reads the product and SKU from the intent and requires a logged-in buyer,
 * sending the user to SMS login otherwise. Quantity changes go through refreshQuantity, which asks
 * the server for a price whose check code later gates submission. Addresses come from the address
 * list service and from the address manager screen via onActivityResult. Pay now runs
 * validateInput, which fills orderParam from the views, then submitOrder.
 */
package com.tortevio.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.image.ScreenUtil;

import callback.ActivityCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.UrlRouter;
import app.util.PriceFormatter;
import app.util.PhoneValidator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.PayLauncher;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.PreOrderDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.eden.common.dto.order.OrderParamDTO;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.sdk.module.consumer.address.AddressModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.List;

/**
 * Relies on its generated ViewBinder to fill the annotated fields; they stay null until
 * ButterKnife.bind runs in onCreate.
 */
public class BillPayPhysicalActivity extends BaseActivity {
    @Bind(R.id.bill_info_buyer_logistics)
    TextView billInfoBuyerLogistics;
    @Bind(R.id.order_detail_name)
    TextView orderDetailName;
    @Bind(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @Bind(R.id.order_detail_address_detail)
    TextView orderDetailAddressDetail;
    @Bind(R.id.order_detail_receiver_info)
    RelativeLayout orderDetailReceiverInfo;
    @Bind(R.id.head)
    RelativeLayout head;
    @Bind(R.id.order_detail_item_img)
    SimpleDraweeView orderDetailItemImg;
    @Bind(R.id.order_detail_item_title)
    TextView orderDetailItemTitle;
    @Bind(R.id.order_detail_item_sku)
    TextView orderDetailItemSku;
    @Bind(R.id.order_detail_item_price_and_num)
    TextView orderDetailItemPriceAndNum;
    @Bind(R.id.order_detail_refund)
    Button orderDetailRefund;
    @Bind(R.id.order_detail_refund_status)
    TextView orderDetailRefundStatus;
    @Bind(R.id.activityInfo)
    RelativeLayout activityInfo;
    @Bind(R.id.order_detail_divider)
    View orderDetailDivider;
    @Bind(R.id.buy_title)
    TextView buyTitle;
    @Bind(R.id.count_left)
    TextView countLeft;
    @Bind(R.id.btn_diminishing)
    ImageView btnDiminishing;
    @Bind(R.id.buy_num)
    TextView buyNum;
    @Bind(R.id.btn_increasing)
    ImageView btnIncreasing;
    @Bind(R.id.bill_info)
    LinearLayout billInfo;
    @Bind(R.id.order_detail_info)
    RelativeLayout orderDetailInfo;
    @Bind(R.id.pay_title)
    TextView payTitle;
    @Bind(R.id.tv_pay_ali)
    TextView tvPayAli;
    @Bind(R.id.tv_pay_wechat)
    TextView tvPayWechat;
    @Bind(R.id.pay_type_area)
    LinearLayout payTypeArea;
    @Bind(R.id.bill_info_pay_type_alipay)
    RadioButton billInfoPayTypeAlipay;
    @Bind(R.id.bill_info_pay_type_wechat)
    RadioButton billInfoPayTypeWechat;
    @Bind(R.id.pay_radio_group)
    RadioGroup payRadioGroup;
    @Bind(R.id.bill_info_pay_type)
    RelativeLayout billInfoPayType;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.pay_now)
    LinearLayout payNow;
    @Bind(R.id.order_detail_leave_message)
    ClearEditText orderDetailLeaveMessage;
    /**
     * Request body built up across the screen: pay type on radio changes, then item, SKU, buyer
     * fields and address id at submit time.
     */
    private OrderParamDTO orderParam;
    private ProductDetailDTO productDetail;
    /**
     * Current quantity shown in buyNum. The +/- handlers keep it within 1..maxQuantity by
     * disabling the buttons at the ends.
     */
    private int buyQuantity = 1;
    private SkuDTO sku;
    /**
     * Upper bound for buyQuantity, derived from the SKU's per-order limit and stock in
     * loadIntentData.
     */
    private int maxQuantity;
    private AddressDTO address;
    private PreOrderDTO preOrder;
    /**
     * Check code from the last completed price calculation; a non-null value blocks pay now and
     * its message is shown instead.
     */
    private ErrorCode errorCode;
    /**
     * Id reported back after an address was edited in the address manager; while it is above zero,
     * loadAddresses swaps in the refreshed copy of the selected address.
     */
    private long addressEditId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife.bind, since binding looks views up in the content
        // view.
        setContentView(R.layout.activity_bill_info_physical);
        setHeaderDividerVisible(0);
        ButterKnife.bind(this);
        setTitle("填写订单信息");
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must run after binding because it writes into the bound views.
        loadIntentData();
    }

    /**
     * Reads the product and SKU passed by the caller, computes the quantity limits, fills the
     * product section and pay-type defaults, then either starts login or loads addresses and the
     * price.
     */
    private void loadIntentData() {
        orderParam = new OrderParamDTO();
        productDetail = (ProductDetailDTO) getIntent().getSerializableExtra("product_detail");
        sku = (SkuDTO) getIntent().getSerializableExtra("product_sku");
        // Without both objects nothing can be shown or priced, so the screen closes; the return
        // keeps the rest from dereferencing null.
        if (productDetail == null || sku == null) {
            showMessage("实物商品信息为空");
            finish();
            return;
        }
        //能购买的最大数量
        maxQuantity = sku.getLimitPerOrder() <= 0 ? sku.getQuantityLeft() : Math.min(sku.getLimitPerOrder(), sku.getQuantityLeft());
        // The starting quantity comes from what the caller already selected on the SKU, not from
        // the field's default of 1.
        buyQuantity = sku.getHasSelectBuyNum();

        //点击屏幕，隐藏键盘
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        //商品图片
        if (productDetail.getPics() != null && productDetail.getPics().getPicList() != null
                && productDetail.getPics().getPicList().length > 0
                && !TextUtils.isEmpty(productDetail.getPics().getPicList()[0])) {
            // Only the first picture is used; a width-based suffix from ScreenUtil is appended to
            // the URL before loading.
            orderDetailItemImg.setImageURI(Uri.parse(productDetail.getPics().getPicList()[0]
                    + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
        }
        orderDetailItemTitle.setText(productDetail.getBasicInfo().getTitle());
        orderDetailItemSku.setText(sku.getName());
        // Shows unit price and quantity, for example "12.50 元  x2" when the SKU costs 1250 cents
        // and two are chosen, assuming formatCents renders two decimals.
        orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s", PriceFormatter.formatCents(sku.getPriceCent()), buyQuantity));
        //默认支付宝支付
        orderParam.setPayType(1);
        // orderParam and the radio button are both set so the request and the UI agree on Alipay
        // (pay type 1) before the user picks.
        billInfoPayTypeAlipay.setChecked(true);

        // Keeps orderParam's pay type in step with the radio group: Alipay maps to 1 and WeChat to
        // 2. Any other id leaves it unchanged.
        payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bill_info_pay_type_alipay) {
                    orderParam.setPayType(1);
                } else if (checkedId == R.id.bill_info_pay_type_wechat) {
                    orderParam.setPayType(2);
                }
            }
        });

        UserDTO user = UserModule.getInstance().getLoginUser();
        // Only a logged-in BuyerDTO may order. Otherwise login is started with request code 68,
        // and addresses and price are loaded later in onActivityResult.
        if (user == null || (!(user instanceof BuyerDTO))) {
            Intent intent=new Intent(this,SmsLoginActivity.class);
            startActivityForResult(intent, 68);
        } else {
            // 获取地址信息
            loadAddresses();
            refreshQuantity();
        }
        // Runs in both branches, so the quantity label and +/- buttons are set even while login is
        // pending.
        updateQuantityButtons();
    }


    /**
     * Single click handler for the six views wired by the binder; each case is chosen by view id.
     */
    @OnClick({R.id.head, R.id.btn_diminishing, R.id.btn_increasing, R.id.tv_pay_ali, R.id.tv_pay_wechat, R.id.pay_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head://地址点击事件
                // Opens the address manager in mode 2, passing the current address so it can be
                // shown as selected. Request code 55 brings the choice back in onActivityResult.
                Intent intent = new Intent(BillPayPhysicalActivity.this, AddressManageActivity.class);
                intent.putExtra("address_manage", 2);
                intent.putExtra("has_select_address", address);
                startActivityForResult(intent, 55);
                break;
            case R.id.btn_diminishing://减
                // Decrementing always makes room to increase again. Example: going from 2 to 1
                // disables the decrease button, and going from 1 would clamp back to 1.
                btnIncreasing.setEnabled(true);
                buyQuantity--;
                if (buyQuantity <= 1) {
                    buyQuantity = 1;
                    btnDiminishing.setEnabled(false);
                }
                refreshQuantity();
                break;
            case R.id.btn_increasing://加
                // There is no clamp here; the button is disabled once the new value reaches
                // maxQuantity. With a max of 3, going from 2 to 3 disables it.
                btnDiminishing.setEnabled(true);
                buyQuantity++;
                if (buyQuantity >= maxQuantity) {
                    btnIncreasing.setEnabled(false);
                }
                refreshQuantity();
                break;
            case R.id.tv_pay_ali://支付宝支付
                payRadioGroup.check(R.id.bill_info_pay_type_alipay);
                orderParam.setPayType(1);
                break;
            case R.id.tv_pay_wechat://微信支付
                payRadioGroup.check(R.id.bill_info_pay_type_wechat);
                orderParam.setPayType(2);
                break;
            case R.id.pay_now://立即支付
                // validateInput also copies the form fields into orderParam, so it must run before
                // submit even when errorCode will block it.
                if (validateInput()) {
                    // Before the first price calculation returns, errorCode is still null, so only
                    // a check code that came back non-null stops submission here.
                    if (errorCode != null) {
                        showMessage(errorCode.getMessage());
                    } else {
                        showProgressDialog("正在提交中...");
                        orderParam.setItemId(productDetail.getBasicInfo().getId());
                        submitOrder();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the two screens this activity starts: the address manager (55) and SMS login (68).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 55://选址回来
                // Result 256 carries a newly selected address and 258 carries the id of an edited
                // one. In every case the list is reloaded so the shown address matches the server.
                if (resultCode == 256 && data != null) {
                    address = (AddressDTO) data.getSerializableExtra("select_address");
                } else if (resultCode == 258 && data != null) {
                    addressEditId = data.getLongExtra("addr_edit_id", -1);
                }
                loadAddresses();
                break;
            case 68:
                // After a successful login, this does what onCreate skipped. Any other result
                // closes the screen, since ordering needs a logged-in buyer.
                if (resultCode == 256) {
                    // 获取地址信息
                    loadAddresses();
                    refreshQuantity();
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * With no address, shows the prompt row and hides the receiver row; otherwise fills name,
     * phone and a one-line address.
     */
    private void updateAddressView() {
        if (address == null) {//无默认地址
            billInfoBuyerLogistics.setVisibility(View.VISIBLE);
            orderDetailReceiverInfo.setVisibility(View.GONE);
        } else {//有默认地址
            billInfoBuyerLogistics.setVisibility(View.GONE);
            orderDetailReceiverInfo.setVisibility(View.VISIBLE);
            orderDetailName.setText(address.getName());
            orderDetailPhone.setText(address.getPhone());
            // Region parts are separated by semicolons and become spaces. For example region "A;B"
            // with address "C" gives "A B C"; the final trim drops the leading space when the
            // region is empty.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(address.getRegion())) {
                sb.append(address.getRegion().trim().replace(";", " "));
            }
            if (!TextUtils.isEmpty(address.getAddress())) {
                sb.append(" " + address.getAddress());
            }
            orderDetailAddressDetail.setText(sb.toString().trim());
        }
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // A progress dialog may already be showing from the pay now branch; the callback base
        // class gets the activity and owns any further dialog handling.
        showProgressDialog();
        ActivityCallback<OrderBackDTO> callback = new ActivityCallback<OrderBackDTO>(this) {
            @Override
            protected void onSuccess(OrderBackDTO data) {
                OrderBackDTO orderBack = data;
                if (orderBack != null) {
                    // PayLauncher receives the created order and starts the payment flow for pay
                    // type 1 or 2 chosen earlier.
                    new PayLauncher(BillPayPhysicalActivity.this, orderBack, 2).start();
                } else {
                    BillPayPhysicalActivity.this.showMessage("获取支付数据失败");
                }

                //支付统计
                if(orderParam!=null){
                    // Statistics follow the pay type held in orderParam and are recorded whether
                    // or not order data came back.
                    if(2==orderParam.getPayType()){
                        StatisticsEvents.trackPayWechat();
                    }else if(1==orderParam.getPayType()){
                        StatisticsEvents.trackPayAli();
                    }
                }
            }
        };
        // Without an address no address id is set, but validateInput already requires the address
        // text, which is only filled when an address exists.
        if (address != null) {
            orderParam.setAddressId(address.getId());
        }
        OrderModule.getInstance().createOrder(callback, orderParam);
    }

    /**
     * 验证订单信息
     */
    private boolean validateInput() {
        // The quantity sent is what buyNum shows, which refreshQuantity and updateQuantityLabel
        // keep equal to buyQuantity.
        orderParam.setBuyNum(Integer.parseInt(buyNum.getText().toString()));
        // These checks read the views filled by updateAddressView, so they fail until an address
        // has been loaded or selected.
        if (TextUtils.isEmpty(orderDetailName.getText().toString())) {
            showMessage("请完善姓名");
            return false;
        }
        if (!PhoneValidator.isValid(orderDetailPhone.getText().toString())) {
            showMessage("请完善手机号");
            return false;
        }
        if (TextUtils.isEmpty(orderDetailAddressDetail.getText().toString())) {
            showMessage("请完善地址信息");
            return false;
        }
        // WeChat pay needs the WeChat app, so the check looks for its package; Alipay has no such
        // check here.
        orderParam.setSkuId(sku.getId());
        //判断支付环境
        if (2 == orderParam.getPayType()) {
            //微信
            if (!UrlRouter.isAppInstalled("com.tencent.mm")) {
                showMessage("微信未安装");
                return false;
            }
        }
        // Buyer fields are only copied after every check has passed, so a failed validation leaves
        // them unchanged from the last success.
        orderParam.setTrueName(orderDetailName.getText().toString());
        orderParam.setPhone(orderDetailPhone.getText().toString());
        orderParam.setMessage(orderDetailLeaveMessage.getText().toString());
        return true;
    }

    /**
     * Updates the quantity text and price line at once, then requests a fresh server price for the
     * new quantity.
     */
    private void refreshQuantity() {
        buyNum.setText(Integer.toString(buyQuantity));
        orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s", PriceFormatter.formatCents(sku.getPriceCent()), buyQuantity));
        refreshPrice();
    }

    /**
     * Asks the server to price item, SKU and quantity. On success it stores the result, records
     * its check code for the pay now gate and shows the amount to pay.
     */
    private void refreshPrice() {
        ActivityCallback<PreOrderDTO> callback = new ActivityCallback<PreOrderDTO>(this) {
            @Override
            protected void onSuccess(PreOrderDTO data) {
                PreOrderDTO preOrderBack = data;
                if (preOrderBack != null) {
                    preOrder = preOrderBack;
                    // Every successful reply replaces errorCode, so a later valid quantity clears
                    // an earlier failed check.
                    errorCode = preOrder.getCheckCode();
                    totalPrice.setText(PriceFormatter.formatCents(preOrder.getRealPayFee()) + " 元");
                } else {
                    BillPayPhysicalActivity.this.showMessage("获取支付数据失败");
                }
            }
        };
        // Calls can overlap on fast +/- taps; whichever reply arrives last sets the shown total
        // and errorCode.
        OrderModule.getInstance().calculatePrice(callback, productDetail.getBasicInfo().getId(), sku.getId(), buyQuantity);
    }

    /**
     * 更新购买数量显示和加减按钮状态
     */
    private void updateQuantityButtons() {
        // Sets the quantity text and limit label first, then the button states below.
        updateQuantityLabel();

        // 售罄或最多只能买1件
        if (sku.getQuantityLeft() == 0 || maxQuantity == 1) {
            // Out of stock or a max of 1 leaves no room to change the quantity, so both buttons
            // are off.
            btnDiminishing.setEnabled(false);
            btnIncreasing.setEnabled(false);
        } else {
            // At 1 only decrease is turned off; increase keeps whatever state it already had.
            if (buyQuantity <= 1) {
                btnDiminishing.setEnabled(false);
            } else
                // 1 < buyQuantity < maxQuantity时，加减按钮点击有效
                if (buyQuantity > 1 && buyQuantity < maxQuantity) {
                    btnDiminishing.setEnabled(true);
                    btnIncreasing.setEnabled(true);
                } else
                    // buyQuantity >= maxQuantity时，加按钮点击无效
                    if (buyQuantity >= maxQuantity) {
                        // At or above the maximum, further increments are blocked; decrease keeps
                        // its current state.
                        btnIncreasing.setEnabled(false);
                    }
        }
    }

    /**
     * 修改购买件数状态
     */
    private void updateQuantityLabel() {
        // Label cases: a max of 0 shows sold out, a max equal to the per-order limit shows the
        // limit, and a max of 10 or less shows the stock left. Example: limit 5 with 20 left gives
        // a limit label; limit 0 with 7 left gives a stock label; limit 0 with 50 left gives
        // nothing.
        buyNum.setText(Integer.toString(buyQuantity));
        // 显示库存限制
        StringBuffer remainBuffer = new StringBuffer();
        if (maxQuantity == 0) {
            remainBuffer.append("(售罄)");
        } else if (maxQuantity == sku.getLimitPerOrder()) {
            remainBuffer.append(String.format("(限购%s件)", maxQuantity));
        } else if (maxQuantity <= 10) {
            remainBuffer.append(String.format("(剩余%s件)", maxQuantity));
        }
        countLeft.setText(remainBuffer.toString());
    }

    /**
     * 自动填写收货地址
     */
    private void loadAddresses() {
        // Fetches the buyer's address list and picks which one to show, then refreshes the address
        // view.
        showProgressDialog();
        ActivityCallback<List<AddressDTO>> callback = new ActivityCallback<List<AddressDTO>>(this) {
            @Override
            protected void onSuccess(List<AddressDTO> data) {
                List<AddressDTO> addresses = data;
                BillPayPhysicalActivity.this.cancelProgressDialog();
                if (addresses == null) {
                    BillPayPhysicalActivity.this.showMessage("获取地址数据异常");
                } else {
                    if (addresses.size() > 0) {
                        for (AddressDTO ad : addresses) {
                            // With nothing chosen, the first entry flagged default is taken. After
                            // that the loop only matches by id, so later defaults are ignored.
                            if (address == null) {
                                // 未选地址时取默认地址
                                if (ad.isDefault()) {
                                    address = ad;
                                }
                            } else {
                                // After an edit, the selected address is replaced by the server
                                // copy with the same id so the edited name, phone or text appear.
                                if (addressEditId > 0 && ad.getId() == address.getId()) {
                                    address = ad;
                                }
                            }
                        }
                    }
                    // Runs even for an empty list, which leaves the prompt row visible when no
                    // address was chosen.
                    updateAddressView();
                }
            }

            @Override
            protected void onFailure(ErrorCode errorCode) {
                BillPayPhysicalActivity.this.cancelProgressDialog();
                super.onFailure(errorCode);
                updateAddressView();
            }
        };

        AddressModule.getInstance().getAddressList(callback);
    }
}
