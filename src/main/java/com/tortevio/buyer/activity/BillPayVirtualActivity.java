/*
 * Screen where a signed-in buyer books a virtual activity: it shows the chosen activity and SKU,
 * lets the user set a quantity and a pay type, and submits an order that hands off to payment.
 * onCreate reads the activity and SKU from the Intent, then either starts the price check right
 * away or first waits for a login result. Every quantity change calls refreshPriceAndCount, which
 * asks OrderModule to recompute the price. The answer fills preOrder and errorCode, and these
 * drive the total, the stock label and the plus/minus button states. Pay-now validates the form,
 * refuses while the last price check returned an error code, and only then creates the order and
 * starts PayLauncher.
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

import callback.ActivityCallback;

import app.image.ScreenUtil;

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
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.PreOrderDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.eden.common.dto.order.OrderParamDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.user.UserModule;

/**
 * 购票 虚拟打包服务类页面
 */
public class BillPayVirtualActivity extends BaseActivity {
	/**
	 * The bound fields are package-private rather than private so the binder class in this package
	 * can assign them.
	 */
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
	@Bind(R.id.name)
	ClearEditText name;
	@Bind(R.id.phone_num)
	ClearEditText phoneNum;
	@Bind(R.id.pay_title)
	TextView payTitle;
	@Bind(R.id.tv_pay_ali)
	TextView tvPayAli;
	@Bind(R.id.tv_pay_wechat)
	TextView tvPayWechat;
	@Bind(R.id.pay_type_area)
	LinearLayout payTypeArea;
	@Bind(R.id.refund_radio_only_money)
	RadioButton refundRadioOnlyMoney;
	@Bind(R.id.refund_radio_with_goods)
	RadioButton refundRadioWithGoods;
	@Bind(R.id.pay_radio_group)
	RadioGroup payRadioGroup;
	@Bind(R.id.scrollView)
	ScrollView scrollView;
	@Bind(R.id.total_price)
	TextView totalPrice;
	@Bind(R.id.pay_now)
	LinearLayout payNow;

	/** 订单的参数 **/
	private OrderParamDTO orderParam;

	/** 活动详情 **/
	private ActivityDetailDTO activityDetail;

	/** 选择的sku **/
	private SkuDTO sku;

	/** 价格试算返回的信息 **/
	private PreOrderDTO preOrder;

	/** 试算返回的错误码 **/
	private ErrorCode errorCode;

	/** 现有的购买数量 **/
	private int buyQuantity = 1;

	/**
	 * Order matters here: views must be inflated before ButterKnife.bind, bind must run before
	 * loadIntentData touches scrollView, and orderParam must exist before initViews sets its pay
	 * type.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_info_virtual);
		setHeaderDividerVisible(View.VISIBLE);
		ButterKnife.bind(this);
		setTitle("填写预约信息");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		orderParam = new OrderParamDTO();

		loadIntentData();
		initViews();

		//登录
		UserDTO loginUser = UserModule.getInstance().getLoginUser();
		// Only a BuyerDTO counts as logged in here; any other user type is sent to the SMS login
		// screen, as if there were no user.
		if (loginUser != null && loginUser instanceof BuyerDTO){
			refreshPriceAndCount();
			fillBuyerInfo();
		}else{
			startActivityForResult(new Intent(this, SmsLoginActivity.class), 69);
		}


	}

	/**
	 * Without an activity detail the screen shows a message and finishes. finish only schedules
	 * closing, so the rest of onCreate still runs, and later steps check activityDetail for null.
	 */
	private void loadIntentData() {
		activityDetail = (ActivityDetailDTO) getIntent().getSerializableExtra("activity_detail");
		sku = (SkuDTO) getIntent().getSerializableExtra("cativity_date_select_dto");
		if (activityDetail == null) {
			showMessage("活动ID为空");
			finish();
		} else {
			// Touching the scroll area hides the keyboard for whichever field has focus. Returning
			// false lets the ScrollView still receive the touch and scroll.
			scrollView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					View focus = BillPayVirtualActivity.this.getCurrentFocus();
					if (focus != null)
						imm.hideSoftInputFromWindow(focus.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					return false;
				}
			});
		}
	}

	private void initViews() {
		// The quantity starts at 1, the minimum onClick allows, so decrementing is disabled from
		// the start.
		btnDiminishing.setEnabled(false);
		if (activityDetail != null && activityDetail.getSummary() != null) {
			if (!TextUtils.isEmpty(activityDetail.getSummary().getLargePicUrl()))
				orderDetailItemImg.setImageURI(Uri.parse(activityDetail.getSummary().getLargePicUrl()
						+ ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
			orderDetailItemTitle.setText(activityDetail.getSummary().getActivityName());
			if (sku != null) {
				orderDetailItemSku.setText(sku.getName());
				// Shows the formatted unit price followed by the quantity, for example "… 元  x1"
				// on first display. refreshPriceAndCount rewrites it with the same format whenever
				// the quantity changes.
				orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s",
						PriceFormatter.formatCents(sku.getPriceCent()),
						buyQuantity));
			}
		}

		// Pay type 1 pairs with the refund_radio_only_money button and the tvPayAli label, and 2
		// pairs with refund_radio_with_goods and tvPayWechat. The default set here matches the
		// radio checked on the next line.
		orderParam.setPayType(1);
		payRadioGroup.check(R.id.refund_radio_only_money);
		// This listener keeps orderParam in step with the radio group. It fires only for later
		// check changes, which is why the initial type is set directly above.
		payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.refund_radio_only_money) {
					orderParam.setPayType(1);
				} else if (checkedId == R.id.refund_radio_with_goods) {
					orderParam.setPayType(2);
				}
			}
		});
	}

	private void fillBuyerInfo(){
		UserDTO loginUser = UserModule.getInstance().getLoginUser();
		if (loginUser != null && loginUser instanceof BuyerDTO){
			BuyerDTO buyerDTO = (BuyerDTO) loginUser;
			name.setText(buyerDTO.getNick());
			// A phone number of 0 or less is treated as absent and leaves the field empty instead
			// of showing "0".
			phoneNum.setText(buyerDTO.getPhone()>0?Long.toString(buyerDTO.getPhone()):"");
		}
	}

	/**
	 * Request 69 is the login screen started from onCreate. Any result other than 256 closes this
	 * screen, so the form is never used without a logged-in buyer.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 69:
				// 256: 登录成功
				if (resultCode == 256){
					refreshPriceAndCount();
					fillBuyerInfo();
				}else{
					finish();
				}
				break;
		}
	}

	@OnClick({ R.id.btn_diminishing, R.id.btn_increasing, R.id.tv_pay_ali, R.id.tv_pay_wechat, R.id.pay_now })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_diminishing:
			btnIncreasing.setEnabled(true);
			// The quantity is clamped to at least 1. Decrementing from 2 gives 1 and disables the
			// minus button; incrementing re-enables it.
			buyQuantity--;
			if (buyQuantity <= 1) {
				buyQuantity = 1;
				btnDiminishing.setEnabled(false);
			}
			refreshPriceAndCount();
			break;

		case R.id.btn_increasing:
			btnDiminishing.setEnabled(true);
			// The upper limit comes from the last price check. For example, with canBuyQuantity 3,
			// reaching 3 disables plus. Before any check has answered, the count still rises and a
			// "please wait" message is shown.
			buyQuantity++;

			if (preOrder != null) {
				if (buyQuantity >= preOrder.getCanBuyQuantity()) {
					btnIncreasing.setEnabled(false);
				}
			} else {
				showMessage("价格计算中,请稍后...");
			}
			refreshPriceAndCount();

			break;

		case R.id.tv_pay_ali:
			payRadioGroup.check(R.id.refund_radio_only_money);
			orderParam.setPayType(1);

			break;

		case R.id.tv_pay_wechat:
			payRadioGroup.check(R.id.refund_radio_with_goods);
			orderParam.setPayType(2);

			break;

		case R.id.pay_now:
			// 校验
			if (validateInput()) {
				// errorCode is the check code from the most recent price calculation, so a failed
				// check blocks submission even when the form is valid.
				if (errorCode != null) {
					showMessage(errorCode.getMessage());
				} else {
					showProgressDialog("正在提交中...");
					orderParam.setItemId(activityDetail.getActivityId());
					submitOrder();
				}
			}
			break;
		}
	}

	/** 提交订单 **/
	private void submitOrder() {
		// The callback needs both the order result and a prior price check; if either is missing,
		// payment is not launched.
		showProgressDialog();
		ActivityCallback<OrderBackDTO> callback = new ActivityCallback<OrderBackDTO>(BillPayVirtualActivity.this) {
			@Override
			protected void onResult(OrderBackDTO data) {
				if (data == null || preOrder == null) {
					BillPayVirtualActivity.this.showMessage("获取支付数据失败");
				} else {
					new PayLauncher(BillPayVirtualActivity.this, data, 1)
							.launch();
				}

				// 统计
				if (orderParam != null) {
					// The pay-type event is recorded whenever the order call returns a result,
					// including when payment could not be launched.
					if (2 == orderParam.getPayType()) {
						StatisticsEvents.trackPayWechat();
					} else if (1 == orderParam.getPayType()) {
						StatisticsEvents.trackPayAli();
					}
				}
			}
		};
		OrderModule.getInstance().createOrder(callback, orderParam);

	}

	/** 支付前 验证用户填写的信息 **/
	private boolean validateInput() {
		boolean flag = false;
		// The order quantity is read back from the buyNum text rather than from buyQuantity. After
		// a sold-out check, updateCountLeft has set that text to "0", so 0 is what gets sent.
		orderParam.setBuyNum(Integer.parseInt(buyNum.getText().toString()));
		if (TextUtils.isEmpty(name.getText().toString())) {
			showMessage("请完善姓名");
		} else if (!PhoneValidator.isValid(phoneNum.getText().toString())) {
			showMessage("请完善手机号");
		} else {
			// Name and phone are checked first, then the WeChat package check is applied only for
			// pay type 2. orderParam receives the name and phone only when every check passes, and
			// the method returns true only in that case.
			if (sku != null) {
				orderParam.setSkuId(sku.getId());
			}
			if (2 == orderParam.getPayType() && !UrlRouter.isAppInstalled("com.tencent.mm")) {
				showMessage("微信未安装");
			} else {
				orderParam.setTrueName(name.getText().toString());
				orderParam.setPhone(phoneNum.getText().toString());
				flag = true;
			}
		}
		return flag;

	}

	/** 刷新数量数据 **/
	private void refreshPriceAndCount() {
		// Every quantity change redraws the count and unit-price line at once, then asks the
		// server to recompute the total; the total and stock label update later in the callback.
		buyNum.setText(Integer.toString(buyQuantity));
		if (sku != null)
			orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s",
					PriceFormatter.formatCents(sku.getPriceCent()),
					buyQuantity));
		requestPreOrder();
	}

	/** 预下单 请求后台 计算价格 **/
	private void requestPreOrder() {
		if (activityDetail == null)
			return;
		long activityId = activityDetail.getActivityId();
		// When no SKU was passed, -1 is sent as the SKU id instead of skipping the request.
		long skuId = sku == null ? -1L : sku.getId();
		ActivityCallback<PreOrderDTO> callback = new ActivityCallback<PreOrderDTO>(BillPayVirtualActivity.this) {

			@Override
			protected void onResult(PreOrderDTO data) {
				if (data != null) {
					preOrder = data;
					// errorCode is overwritten on every successful response, so a null check code
					// clears an earlier error and re-enables pay-now.
					errorCode = preOrder.getCheckCode();
					// 刷新数据
					updateTotalPrice();
					updateCountLeft();

				} else {
					BillPayVirtualActivity.this.showMessage("获取支付数据失败");
				}
			}

		};

		OrderModule.getInstance().calculatePrice(callback, activityId, skuId, buyQuantity);

	}

	/** 更新总价 **/
	private void updateTotalPrice() {
		if (preOrder != null) {
			// The server's real pay fee, in cents, is formatted for display; the screen never
			// multiplies the unit price by the quantity itself.
			totalPrice.setText(PriceFormatter.formatCents(preOrder.getRealPayFee()) + " 元");
		}
	}

	/** 显示可购票数量(限购) **/
	private void updateCountLeft() {
		// 全部售罄
		if (errorCode == null && preOrder.getCanBuyQuantity() == 0) {
			// Sold out means no error code and zero purchasable tickets. Both buttons are locked
			// and the quantity display drops to 0.
			btnDiminishing.setEnabled(false);
			btnIncreasing.setEnabled(false);
			countLeft.setText("(售罄)");
			buyNum.setText(Integer.toString(0));
		} else {
			StringBuffer remainString = new StringBuffer();
			//仅可购买一张，按钮不可点击
			if (preOrder.getCanBuyQuantity() == 1) {
				// With only one ticket purchasable, the quantity is fixed at 1, so both buttons
				// are locked.
				btnDiminishing.setEnabled(false);
				btnIncreasing.setEnabled(false);
			}
			//限购
			if (preOrder.getLimitPerOrder() == preOrder.getCanBuyQuantity()) {
				// A purchasable quantity equal to the per-order limit shows a limit label;
				// otherwise 10 or fewer shows a remaining label. For example, limit 5 with 5
				// purchasable shows "(限购5)", limit 5 with 3 purchasable shows "(剩余3)", and 20
				// purchasable with limit 5 shows nothing.
				remainString.append("(限购");
			} else {
				//少量票
				if (preOrder.getCanBuyQuantity() <= 10) {
					remainString.append("(剩余");
				}
			}
			if (remainString.length() > 0) {
				// The prefix is placed in the format string itself, so the closing parenthesis and
				// the count are appended the same way for both labels.
				countLeft.setText(String.format(remainString.toString() + "%s)", preOrder.getCanBuyQuantity()));
			} else {
				countLeft.setText("");
			}

		}

	}

}
