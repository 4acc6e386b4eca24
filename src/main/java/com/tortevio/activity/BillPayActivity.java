/*
 * Collects booking details for an activity (buyer name, phone, quantity, an optional date SKU and
 * a payment method), keeps a server-computed price in step with them, then creates an order and
 * hands it to Alipay or WeChat. Intent extras supply the activity, the chosen SKU and the full SKU
 * list. Each quantity or SKU change goes through refreshBuyNum and refreshPrice, whose callback
 * stores preOrder and checkError and then lets updateStockInfo adjust the stepper buttons and the
 * stock label. The pay button runs validateInput, which copies form fields into the shared
 * orderParam, and then submitOrder, whose callback stores orderBack and calls startPay. Alipay
 * results come back through payHandler, which reads orderBack to decide where to navigate.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import listener.OnSkuSelectListener;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.base.ui.widget.view.SkuCalendarPicker;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.PreOrderDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.eden.common.dto.order.OrderParamDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.order.PayResult;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.AppUtils;
import com.tortevio.sdk.util.DataUtil;
import com.tortevio.sdk.util.DateUtil;
import com.tortevio.sdk.util.SharedPreferenceUtil;
import com.tortevio.sdk.util.ValidateUtil;
import com.tortevio.widget.viewgroup.SkuListPicker;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import callback.RequestCallback;

import image.ImageUrlUtil;

import java.util.List;

/**
 * 填写预约信息Activity
 *
 */
public class BillPayActivity extends BaseActivity {

    @Bind(R.id.total_price)
    TextView totalPrice;

    @Bind(R.id.header_bg)
    SimpleDraweeView headerBg;

    @Bind(R.id.pay_radio_group)
    RadioGroup payRadioGroup;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.head)
    RelativeLayout head;

    @Bind(R.id.buy_num)
    TextView buyNumTextView;
    @Bind(R.id.name)
    ClearEditText name;
    @Bind(R.id.phone_num)
    ClearEditText phoneNum;
    @Bind(R.id.pay_now)
    LinearLayout reserveNow;
    @Bind(R.id.time_select)
    TextView timeSelect;
    @Bind(R.id.count_left)
    TextView countLeft;
    @Bind(R.id.experience_time)
    RelativeLayout experienceTime;
    @Bind(R.id.btn_diminishing)
    ImageView btnDiminishing;
    @Bind(R.id.btn_increasing)
    ImageView btnIncreasing;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Quantity the user has chosen. It starts at 1 and is sent to calculatePrice, while the
     * quantity actually ordered is read back from buyNumTextView in validateInput.
     */
    private int buyNum = 1;
    /**
     * Message code for the Alipay result string that startPay posts to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * Package that must be installed before a pay-type-2 (WeChat) order passes validateInput.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * Response from createOrder. It is set before startPay runs and is read by payHandler for the
     * order id.
     */
    private OrderBackDTO orderBack;
    /**
     * Request built up across the screen: pay type from the radio group, pay price from the latest
     * price result, and buyer fields, SKU, quantity and item id at submission.
     */
    private OrderParamDTO orderParam;
    private ActivityDetailDTO activityDetail;
    /**
     * Chosen date SKU, taken from the intent or from the picker. Inventory type 2 needs it before
     * any price is requested.
     */
    private ActivitySKUDTO selectedSku;
    private List<ActivitySKUDTO> skuList;
    /**
     * Latest price result. It stays null until the first calculatePrice succeeds, and the increase
     * button checks for that.
     */
    private PreOrderDTO preOrder;
    /**
     * Check code from the latest price result. A non-null value blocks submission and its message
     * is shown instead.
     */
    private ErrorCode checkError;


    @Override
    protected void onCreate(Bundle st) {
        super.onCreate(st);
        setContentView(R.layout.activity_bill_info);
        // Binding must happen before initData and initPaymentViews, because both write to the
        // bound views.
        ButterKnife.bind(this);
        setCenterTitle("填写预约信息");
        // ADJUST_PAN pans the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // orderParam is created before initData because the price request started there writes the
        // pay price into it.
        orderParam = new OrderParamDTO();
        // init data
        initData();
        // init payment view
        initPaymentViews();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        //活动信息
        activityDetail = (ActivityDetailDTO) getIntent().getSerializableExtra("activity_detail");
        // Both extras may be null. A null SKU list makes showSkuPicker show an error instead of a
        // picker.
        selectedSku = (ActivitySKUDTO) getIntent().getSerializableExtra("cativity_date_select_dto");
        skuList = (List<ActivitySKUDTO>) getIntent().getSerializableExtra("activity_all_sku");

        // Without an activity the screen shows a message and finishes, and the rest of initData is
        // skipped; initPaymentViews still runs afterwards.
        if (activityDetail == null) {
            showMessage("活动ID为空");
            finish();
        } else {
            // 需要选择SKU
            if (2 == activityDetail.getSummary().getInvnetoryType()) {
                // Inventory type 2 requires a date SKU. The date row is shown, and refreshPrice
                // skips its request until selectedSku is set.
                experienceTime.setVisibility(View.VISIBLE);
                if (selectedSku == null) {
                    showMessage("请先选择购买日期");
                }
            } else {
                // 不需要选择SKU
                experienceTime.setVisibility(View.GONE);
            }
            // 加载用户信息
            UserDTO user = UserModule.getInstance().getLoginUser();
            if (user != null) {
                name.setText(user.getNick());
                // A phone value of 0 or less counts as absent and leaves the field blank.
                phoneNum.setText(user.getPhone() > 0 ? Long.toString(user.getPhone()) : "");
            }
            // 点击关闭输入
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                // Every touch on the scroll view hides the keyboard. Returning false leaves the
                // event unconsumed, so scrolling still works.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                }
            });

            // 填充活动相关信息
            if (activityDetail != null && activityDetail.getSummary() != null) {
                title.setText(activityDetail.getSummary().getActivityName());
                if (activityDetail.getSummary().getLargePicUrl() != null) {
                    // The image URL gets a size suffix that ImageUrlUtil computes from headerBg's
                    // current width.
                    headerBg.setImageURI(Uri.parse(activityDetail.getSummary().getLargePicUrl() + ImageUrlUtil.getSizeSuffix(headerBg.getWidth())));
                }
            }
            // 刷新购买数量视图
            refreshBuyNum();
        }
    }

    /**
     * 处理付款信息
     */
    private void initPaymentViews() {

        // Quantity starts at 1, so the decrease button starts disabled.
        btnDiminishing.setEnabled(false);

        // 显示已选择的日期
        if (selectedSku != null) {
            timeSelect.setText(DateUtil.toTime(selectedSku.getDate(), "yyyy.MM.dd"));
        }
        // Alipay (pay type 1) is the default. The listener keeps the pay type in step with the
        // radio group, using 2 for WeChat; any other checked id leaves the pay type unchanged.
        orderParam.setPayType(1);
        payRadioGroup.check(R.id.pay_radio_ali);
        payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pay_radio_ali) {
                    orderParam.setPayType(1);
                } else if (checkedId == R.id.pay_radio_wechat) {
                    orderParam.setPayType(2);
                }
            }
        });
    }

    /**
     * Picking a date whose quantity is above 0 makes it the selected SKU, resets quantity to 1
     * along with both buttons, and requests a new price. Picks with no stock are ignored.
     */
    private void showSkuPicker(List<ActivitySKUDTO> listDate) {
        if (listDate != null) {
            OnSkuSelectListener callBack = new OnSkuSelectListener() {
                @Override
                public void onSkuSelected(ActivitySKUDTO skuDTO) {
                    if (skuDTO.getQuantity() > 0) {
                        selectedSku = skuDTO;
                        timeSelect.setText(DateUtil.toTime(selectedSku.getDate(), "yyyy.MM.dd"));
                        buyNum = 1;
                        buyNumTextView.setText(Integer.toString(buyNum));
                        btnDiminishing.setEnabled(false);
                        btnIncreasing.setEnabled(true);
                        // 刷新价格
                        refreshPrice();
                    }
                }
            };
            // The calendar picker is used only when there are more than five dates and a SKU is
            // already selected, because it is given that SKU's date string. Otherwise the list
            // picker is shown; for example, 8 dates with no selection still get the list.
            if (listDate.size() > 5 && selectedSku != null) {
                new SkuCalendarPicker(this).show(listDate, selectedSku.getStrDate(), callBack);
            } else {
                new SkuListPicker(this).show(listDate, callBack);
            }

        } else {
            showMessage("日期数据异常");
        }
    }

    @OnClick({R.id.experience_time, R.id.btn_diminishing, R.id.btn_increasing, R.id.tv_pay_ali, R.id.tv_pay_wechat, R.id.pay_now})
    public void onClick(View v) {
        // One handler for every click wired by the view binder, dispatched on the view id.
        switch (v.getId()) {
            // 选择预约日期
            case R.id.experience_time:
                showSkuPicker(skuList);
                break;

            // Decrease never goes below 1. For example, 2 becomes 1 and the button disables
            // itself. It always re-enables increase and then requests a price for the new count.
            case R.id.btn_diminishing:
                btnIncreasing.setEnabled(true);
                buyNum -= 1;
                if (buyNum <= 1) {
                    buyNum = 1;
                    btnDiminishing.setEnabled(false);
                }
                refreshBuyNum();
                break;
            // Increase enables decrease and adds one. With a price result it disables itself once
            // the count reaches canBuyQuantity, for example 4 to 5 with canBuyQuantity 5. Without
            // a result it still adds one, but shows a wait message.
            case R.id.btn_increasing:
                btnDiminishing.setEnabled(true);
                buyNum += 1;
                if (preOrder != null) {
                    if (buyNum >= preOrder.getCanBuyQuantity()) {
                        btnIncreasing.setEnabled(false);
                    }
                } else {
                    showMessage("价格计算中,请稍后...");
                }
                refreshBuyNum();
                break;
            // Tapping a payment label checks the matching radio button and also sets the pay type
            // directly.
            case R.id.tv_pay_ali:
                payRadioGroup.check(R.id.pay_radio_ali);
                orderParam.setPayType(1);
                break;
            case R.id.tv_pay_wechat:
                payRadioGroup.check(R.id.pay_radio_wechat);
                orderParam.setPayType(2);
                break;
            case R.id.pay_now:
                // Submission needs valid input and no check error from the latest price result.
                // Only then are the progress dialog shown, the item id set and the order created.
                if (validateInput()) {
                    // 校验 最大购买量
                    if (checkError != null) {
                        showMessage(checkError.getMessage());
                        break;
                    }
                    // 调接口创建订单
                    showProgressDialog("正在提交中...");
                    // set item id
                    orderParam.setItemId(activityDetail.getActivityId());
                    // submit order
                    submitOrder();
                }
                break;
        }
    }

    private void submitOrder() {
        showProgressDialog();
        //创建订单请求
        RequestCallback<OrderBackDTO> callBack =
                new RequestCallback<OrderBackDTO>(this) {
                    // A non-null response is kept in orderBack before startPay, so payHandler can
                    // read the order id later; a null response only shows an error.
                    @Override
                    protected void onSuccess(OrderBackDTO data) {
                        if (data != null) {
                            BillPayActivity.this.orderBack = data;
                            BillPayActivity.this.startPay(BillPayActivity.this.orderBack);
                        } else {
                            BillPayActivity.this.showMessage("获取支付数据失败");
                        }
                    }
                };
        //创建订单
        OrderModule.getInstance().createOrder(callBack, orderParam);
    }

    /**
     * Checks quantity, name, phone, date, then WeChat availability, in that order. It shows the first
     * failure's message and returns false. Quantity is always copied. The other fields are copied
     * only as far as the checks pass.
     */
    private boolean validateInput() {
        boolean success = false;
        // The quantity comes from the displayed text, not from buyNum. A sold-out screen showing 0
        // therefore fails the first check.
        int shownNum = Integer.parseInt(buyNumTextView.getText().toString());
        orderParam.setBuyNum(shownNum);
        if (shownNum < 1) {
            showMessage("已售罄");
        } else if (TextUtils.isEmpty(name.getText().toString())) {
            showMessage("请完善姓名");
        } else if (!ValidateUtil.validateMobile(phoneNum.getText().toString())) {
            showMessage("请完善手机号");
        } else {
            // Here isHasSKU decides whether a chosen date SKU is needed. When it is not, the
            // activity's default SKU id is used.
            if (activityDetail.isHasSKU()) {
                // 选了具体日期后会有sku
                if (selectedSku == null) {
                    showMessage("请先选择一个日期");
                    return success;
                }
                orderParam.setSkuId(selectedSku.getId());
            } else {
                orderParam.setSkuId(activityDetail.getDefaultSkuId());
            }
            // WeChat payment requires the WeChat package to be installed. Name and phone are
            // copied only after every check passes.
            if (2 == orderParam.getPayType() &&
                    !AppUtils.isAvailable(WECHAT_PACKAGE)) {
                showMessage("微信未安装");
            } else {
                orderParam.setTrueName(name.getText().toString());
                orderParam.setPhone(phoneNum.getText().toString());
                success = true;
            }
        }
        return success;
    }

    /**
     * 刷新库存和价格
     */
    private void refreshBuyNum() {
        // Shows buyNum, then requests a price for that quantity.
        buyNumTextView.setText(Integer.toString(buyNum));
        //刷新订单信息  价格信息
        refreshPrice();
    }

    /**
     * 刷新价格
     */
    private void refreshPrice() {
        // For inventory type 2 no price is requested until a SKU is chosen, so preOrder stays as
        // it was.
        if (2 == activityDetail.getSummary().getInvnetoryType() && selectedSku == null) {
            return;
        }
        showProgressDialog("价格计算中,请稍后...");
        long activityId = activityDetail.getActivityId();
        // The selected SKU's id is used for inventory type 2; otherwise the activity's default SKU
        // id is used.
        long skuId = 2 ==
                activityDetail.getSummary().getInvnetoryType() ?
                selectedSku.getId() : activityDetail.getDefaultSkuId();

        //获取预订单信息请求
        RequestCallback<PreOrderDTO> callBack =
                new RequestCallback<PreOrderDTO>(this) {
                    @Override
                    protected void onSuccess(PreOrderDTO data) {
                        // Stores the result and its check code, which gates submission. The real
                        // pay fee is written both to the label, via DataUtil.longToString plus the
                        // yuan suffix, and to orderParam, and then the stock view is updated.
                        if (data != null) {
                            BillPayActivity.this.preOrder = data;
                            BillPayActivity.this.checkError = BillPayActivity.this.preOrder.getCheckCode();
                            BillPayActivity.this.totalPrice
                                    .setText(DataUtil.longToString(BillPayActivity.this.preOrder.getRealPayFee()) + "元");
                            orderParam.setPayPrice(BillPayActivity.this.preOrder.getRealPayFee());
                            updateStockInfo();
                        } else {
                            BillPayActivity.this.showMessage("获取支付数据失败");
                        }
                    }
                };
        //预下单
        OrderModule.getInstance().calculatePrice(callBack, activityId, skuId, buyNum);
    }


    /**
     * The handler is created along with the activity, so Alipay results posted from the background
     * task are handled on the activity's thread. It is also used to delay finish after a WeChat
     * request.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // Parses the raw Alipay result string and branches on its status.
                    PayResult result = new PayResult((String) msg.obj);

                    result.getResult();
                    String resultStatus = result.getResultStatus();

                    // Status 9000 opens the success screen with pay type 1 and the order id, then
                    // closes this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(BillPayActivity.this, ReserveSuccessActivity.class);
                        intent.putExtra("pay_type", 1);
                        intent.putExtra("order_id", orderBack.getOrderId());
                        startActivity(intent);
                        finish();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showMessage("支付结果确认中");

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 跳转到订单详情
                            SharedPreferenceUtil.setBooleanValue("order_nopay", true);
                            // Status 6001 first sets the order_nopay preference flag and then
                            // opens order detail for this order. Any status other than 9000, 8000
                            // or 6001 only shows a failure message and keeps the screen open.
                            Intent intent = new Intent(BillPayActivity.this, OrderDetailActivity.class);
                            intent.putExtra("order_id", orderBack.getOrderId());
                            startActivity(intent);
                            finish();
                        } else {
                            // 其他值就可以判断为支付失败
                            showMessage("支付失败");

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    private void startPay(final OrderBackDTO backDto) {
        // Pay type 1 runs Alipay's PayTask on a TaskManager task rather than the calling thread,
        // and posts the result string to payHandler as MSG_PAY_RESULT.
        if (1 == backDto.getPayType()) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(BillPayActivity.this);
                    String result = alipay.pay(backDto.getOrderInfo(), true);
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Runnable thread = payRunnable;
            TaskManager.getInstance().submitTask(thread);

        } else if (2 == backDto.getPayType()) {
            // Pay type 2 builds a WeChat PayReq from the server's fields, with the order id in
            // extData, and sends it. The screen closes 2000 ms later whatever the outcome.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(BillPayActivity.this, null);
            msgApi.registerApp(getString(R.string.WX_APP_ID));
            PayReq request = new PayReq();
            request.appId = getString(R.string.WX_APP_ID);
            request.partnerId = backDto.getPartnerId();
            request.prepayId = backDto.getPrepayId();
            request.packageValue = backDto.getPkg();
            request.nonceStr = backDto.getNonceStr();
            request.timeStamp = backDto.getTimeStamp();
            request.sign = backDto.getSign();
            request.extData = Long.toString(backDto.getOrderId());
            msgApi.registerApp(getString(R.string.WX_APP_ID));
            msgApi.sendReq(request);
            payHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }


    /**
     * 刷新库存
     */
    private void updateStockInfo() {
        // With no check error and nothing left to buy, both buttons are disabled, the label shows
        // sold out and the count shows 0, which validateInput then rejects.
        if (checkError == null && preOrder.getCanBuyQuantity() == 0) {
            btnDiminishing.setEnabled(false);
            btnIncreasing.setEnabled(false);
            countLeft.setText("(售罄)");
            buyNumTextView.setText(Integer.toString(0));
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            // A single buyable unit disables both buttons, since the quantity is already 1.
            if (preOrder.getCanBuyQuantity() == 1) {
                btnDiminishing.setEnabled(false);
                btnIncreasing.setEnabled(false);

            }
            // If the per-order limit equals the buyable count, for example 5 and 5, the label
            // reads "(限购5)". Otherwise a count of 99 or fewer, for example 30, gives "(剩余30)", and
            // a count above 99, for example 150, clears the label.
            if (preOrder.getLimitPerOrder() == preOrder.getCanBuyQuantity()) {
                stringBuffer.append("(限购");
            } else if (preOrder.getCanBuyQuantity() <= 99) {
                stringBuffer.append("(剩余");
            }

            if (stringBuffer.length() > 0) {
                countLeft.setText(String.format(stringBuffer.toString() + "%s)", preOrder.getCanBuyQuantity()));
            } else {
                countLeft.setText("");
            }
        }
    }
}
