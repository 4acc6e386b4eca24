/*
 * Shows one order. onResume reads the order id and requests its detail, and the success callback
 * fills the code list and calls refreshViews to set the title, visibility, QR code and texts for
 * the order's status. onClick opens refund, map, activity detail, phone calls or payment. Payment
 * fetches pay parameters, then either runs Alipay on a background thread and posts its result to
 * payHandler on the main thread, or sends a WeChat request. For unpaid orders, a countdown updates
 * the time left each second and disables paying at zero.
 */
package com.tortevio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import request.RequestCallback;
import counter.CountdownListener;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import image.ImageSizeHelper;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps2d.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ToastHelper;
import com.tortevio.base.ui.widget.viewgroup.CallUtil;
import com.tortevio.common.qrcode.QrCodeHelper;
import com.tortevio.eden.common.dto.OrderActivityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.eden.common.dto.order.OrderCodeDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.order.PayResult;
import com.tortevio.sdk.timer.TorteVioCounter;
import com.tortevio.sdk.util.AppUtils;
import com.tortevio.sdk.util.DataUtil;
import com.tortevio.sdk.util.DateUtil;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.sdk.util.TextUtil;
import com.tortevio.widget.viewgroup.AT_MOST_ListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

public class OrderDetailActivity extends BaseActivity {
	private final static String TAG = OrderDetailActivity.class.getSimpleName();
	/**
	 * The what value that marks an Alipay result message for payHandler.
	 */
	private final static int PAY_RESULT_MSG = 0X01;
	/**
	 * Package name that must be installed before a WeChat payment is started.
	 */
	private final static String WECHAT_PACKAGE = "com.tencent.mm";

	@Bind(R.id.order_detail_consume_code_list)
	AT_MOST_ListView consumeCodeList;
	@Bind(R.id.order_detail_time_left)
	TextView orderDetailTimeLeft;
	@Bind(R.id.order_detail_time_count_area)
	LinearLayout orderDetailTimeCountArea;
	@Bind(R.id.order_detail_using_date)
	TextView orderDetailUsingDate;
	@Bind(R.id.order_detail_consume_code_area)
	RelativeLayout orderDetailConsumeCodeArea;
	@Bind(R.id.order_detail_item_img)
	SimpleDraweeView orderDetailItemImg;
	@Bind(R.id.order_detail_item_name)
	TextView orderDetailItemName;
	@Bind(R.id.order_detail_phone)
	TextView orderDetailPhone;
	@Bind(R.id.order_detail_address)
	TextView orderDetailAddress;
	@Bind(R.id.order_detail_quantity)
	TextView orderDetailQuantity;
	@Bind(R.id.order_detail_pay_account)
	TextView orderDetailPayPrice;
	@Bind(R.id.order_detail_order_num)
	TextView orderDetailOrderNum;
	@Bind(R.id.order_detail_order_time)
	TextView orderDetailOrderTime;
	@Bind(R.id.order_detail_contact_name)
	TextView orderDetailContactName;
	@Bind(R.id.order_detail_contact_phone)
	TextView orderDetailContactPhone;
	@Bind(R.id.apply_refund)
	Button applyRefund;
	@Bind(R.id.pay_now)
	Button payNow;
	@Bind(R.id.order_detail_consume_code_bg)
	SimpleDraweeView orderDetailConsumeCodeBg;
	@Bind(R.id.address)
	LinearLayout address;
	@Bind(R.id.activityInfo)
	RelativeLayout activityInfo;

	/**
	 * Read from the intent extra order_id on each resume; -1 means the extra was missing.
	 */
	private long orderId;
	/**
	 * Null until a detail request succeeds; onClick refuses to act while it is null.
	 */
	private OrderDetailDTO orderDetail;

	private OrderBackDTO orderBack;
	private MyAdapter adapter;
	@Bind(R.id.order_consume_code_pic)
	ImageView orderConsumeCodePic;

	/**
	 * Seconds left to pay: the remaining time in milliseconds divided by 1000.
	 */
	public long mTimeCountLeft = 0;
	/**
	 * Created only on the first refreshViews of an unpaid order with time left, and stopped in
	 * onDestroy.
	 */
	private TorteVioCounter timeCounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		ButterKnife.bind(this);
		setCenterTitle("订单详情");

		// The adapter must be set before any load, because the detail callback clears and refills
		// it.
		adapter = new MyAdapter(this);
		consumeCodeList.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The id is read and the order loaded again on every resume, so coming back from the
		// refund or map screens shows fresh order data.
		orderId = getIntent().getLongExtra("order_id", -1);
		loadOrder();
	}

	private void loadOrder() {
		if (orderId == -1) {
			showMessage("订单数据错误");
		} else {
			loadOrderDetail(orderId);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 39 is the request code used to open the payment success screen, so coming back from it
		// closes this screen too.
		case 39:
			finish();
			break;
		}
	}

	/**
	 * Assumes orderDetail and its activity are both non-null; it is called only from the load
	 * callback, after the orderDetail null check.
	 */
	private void refreshViews() {
		if (orderDetail.isRefundable()) {
			applyRefund.setVisibility(View.VISIBLE);
		} else {
			applyRefund.setVisibility(View.GONE);
		}

		// Status 1 shows the unpaid title and the pay button; 2, 3 and 4 show the consume codes; 5
		// hides the codes, the countdown and the pay button. Any other status leaves these views
		// as they were.
		if (1 == orderDetail.getOrderStatus()) {
			setCenterTitle("订单-待支付");
			orderDetailConsumeCodeArea.setVisibility(View.GONE);

			payNow.setVisibility(View.VISIBLE);
			if (orderDetail.getRemainingTime() > 0) {
				payNow.setEnabled(true);
				orderDetailTimeCountArea.setVisibility(View.VISIBLE);
				// For example, 90500 ms left gives 90 seconds, which the counter counts down by
				// one every 1000 ms to 0.
				mTimeCountLeft = orderDetail.getRemainingTime() / 1000;
				// A later refresh does not restart the counter, so it keeps counting from the
				// value of the first load.
				if (timeCounter == null) {
					timeCounter = new TorteVioCounter(this, true);
					timeCounter.start(mTimeCountLeft, 0, TorteVioCounter.CounterType.DECREASE, 1000, timeCountListener);
				}
			} else {
				// With no time left the pay button stays visible but cannot be pressed.
				payNow.setEnabled(false);
			}

		} else if (2 == orderDetail.getOrderStatus() || 3 == orderDetail.getOrderStatus()) {
			setCenterTitle("订单-可使用");
			orderDetailConsumeCodeArea.setVisibility(View.VISIBLE);
			orderDetailTimeCountArea.setVisibility(View.GONE);
			payNow.setVisibility(View.GONE);
		} else if (5 == orderDetail.getOrderStatus()) {
			setCenterTitle("订单-已取消");
			orderDetailConsumeCodeArea.setVisibility(View.GONE);
			orderDetailTimeCountArea.setVisibility(View.GONE);
			payNow.setVisibility(View.GONE);
		} else if (4 == orderDetail.getOrderStatus()) {
			setCenterTitle("订单-已完成");
			orderDetailConsumeCodeArea.setVisibility(View.VISIBLE);
			orderDetailTimeCountArea.setVisibility(View.GONE);
			payNow.setVisibility(View.GONE);
		}

		OrderActivityDTO activity = orderDetail.getActivity();
		orderDetail.setPic(orderDetail.getPic());
		// The image URL gets a size suffix chosen from the view's current width.
		orderDetailItemImg.setImageURI(Uri.parse(orderDetail.getPic() + ImageSizeHelper.suffixFor(orderDetailItemImg.getWidth())));

		// An order with a SKU is valid on one day only; otherwise the range runs from the
		// activity's start time to its end time, both shown as year.month.day.
		if (orderDetail.isHasSku()) {
			orderDetailUsingDate.setText(String.format("有效期：仅限%s使用", DateUtil.toTime(orderDetail.getActivityTime(), "yyyy.MM.dd")));
		} else {
			String startDate = DateUtil.toTime(activity.getStartTime(), "yyyy.MM.dd");
			String endDate = DateUtil.toTime(activity.getEndTime(), "yyyy.MM.dd");
			orderDetailUsingDate.setText("有效期：" + startDate + "-" + endDate);
		}

		QrCodeHelper helper = new QrCodeHelper();
		// The QR code holds the order id as decimal text; if encoding returns null, the view keeps
		// the image it already had.
		Bitmap bitmap = helper.encode(Long.toString(orderDetail.getOrderId()));
		if (bitmap != null) {
			orderConsumeCodePic.setImageBitmap(bitmap);
		}

		orderDetailItemName.setText(orderDetail.getTitle());
		orderDetailPhone.setText(activity.getTelephone());
		orderDetailAddress.setText(orderDetail.getActivity().getAddr());
		orderDetailQuantity.setText(Integer.toString(orderDetail.getNumber()));
		orderDetailPayPrice.setText(DataUtil.longToString(orderDetail.getPayPrice()) + "元");
		orderDetailOrderNum.setText(Long.toString(orderDetail.getOrderId()));
		orderDetailOrderTime.setText(DateUtil.toTime(orderDetail.getCreateTime(), "yyyy-MM-dd HH:mm"));
		orderDetailContactName.setText(orderDetail.getTrueName());
		orderDetailContactPhone.setText(orderDetail.getPhone());
	}

	/**
	 * The ids in the annotation match the six views that get click listeners when the view is
	 * bound.
	 */
	@OnClick({ R.id.pay_now, R.id.order_detail_call, R.id.address, R.id.activityInfo, R.id.order_detail_tortevio_call, R.id.apply_refund })
	public void onClick(View view) {
		// The detail loads asynchronously, so a click before the first successful load only shows
		// an error message.
		if (orderDetail == null) {
			showMessage("数据错误，请确认");
			return;
		}

		switch (view.getId()) {
		case R.id.apply_refund:
			Intent refundIntent = new Intent(this, OrderRefundingActivity.class);
			refundIntent.putExtra("orderDetail", orderDetail);
			startActivityForResult(refundIntent, 37);
			break;

		case R.id.pay_now:
			// The WeChat install check uses the order's own pay type, while startPay later
			// branches on the pay type the server returns.
			if (2 == orderDetail.getPayType()) {
				boolean isAvaible = AppUtils.isAvailable(WECHAT_PACKAGE);
				if (!isAvaible) {
					showMessage("微信未安装");
					return;
				}
			}
			payForOrder();
			break;

		case R.id.address:
			Intent mapIntent = new Intent(this, MapActivity.class);
			String location = orderDetail.getActivity().getLocation();
			// Without a location the map screen is not opened at all; only an error is logged.
			if (location == null) {
				LogManager.getInstance().printError(TAG, "经纬度信息为空");
				break;
			}
			// location is "longitude,latitude", full-width commas accepted
			String[] latLon = location.replace('，', ',').split(",");
			if (latLon != null && latLon.length > 1) {
				// The string gives longitude first, but LatLng takes latitude first, hence index 1
				// and then 0. A non-numeric part is logged and the map opens without coordinates.
				try {
					mapIntent.putExtra("lat_lon_location", new LatLng(Double.parseDouble(latLon[1]), Double.parseDouble(latLon[0])));
				} catch (NumberFormatException e) {
					LogManager.getInstance().printError(TAG, "invalid location: " + location);
				}
			}
			mapIntent.putExtra("activity_name", orderDetail.getActivity().getPoi());
			mapIntent.putExtra("activity_addr", orderDetail.getActivity().getAddr());
			startActivity(mapIntent);
			break;
		case R.id.activityInfo:
			Intent intent = new Intent(this, ActivityDetailActivity.class);
			if (orderDetail != null) {
				intent.putExtra("activity_id", orderDetail.getItemId());
			}
			startActivity(intent);
			break;
		case R.id.order_detail_call:
			CallUtil.call(this, orderDetail.getActivity().getTelephone());
			break;
		case R.id.order_detail_tortevio_call:
			// The service phone number comes from the shared server config, not from the order.
			String torteVioTel = Config.ServerConfig.getInstance().getFanTel();
			CallUtil.call(this, torteVioTel);
			break;
		}
	}

	private void loadOrderDetail(long orderId) {
		showProgressDialog();
		RequestCallback<OrderDetailDTO> callback = new RequestCallback<OrderDetailDTO>(this) {

			@Override
			protected void onSuccess(OrderDetailDTO response) {
				orderDetail = response;
				if (orderDetail == null) {
					showMessage("订单数据异常");
					return;
				} else {
					// Clearing first keeps the list from repeating codes when the order is
					// reloaded on each resume.
					adapter.clear();

					// A null code list leaves the list empty, but the rest of the screen is still
					// refreshed.
					if (orderDetail.getCodeList() != null) {
						List<OrderCodeDTO> codeList = orderDetail.getCodeList();
						adapter.addAll(codeList);
						adapter.refresh();
					}
					refreshViews();
				}
			}
		};
		OrderModule.getInstance().getOrderDetail(callback, orderId);
	}

	private void payForOrder() {
		showProgressDialog();
		RequestCallback<OrderBackDTO> callback = new RequestCallback<OrderBackDTO>(this) {

			@Override
			protected void onSuccess(OrderBackDTO response) {
				if (response != null) {
					orderBack = response;
					startPay(orderBack);
				} else {
					showMessage("获取支付数据失败");
				}
			}
		};
		// Asks for pay parameters for the existing order by its id; a null response shows an error
		// and starts no payment.
		OrderModule.getInstance().payForOldOrder(callback, orderId);
	}

	private void startPay(final OrderBackDTO back) {
		// Pay type 1 is Alipay, whose blocking pay call runs on a TaskManager thread; its raw
		// result string is posted as a message so it is handled on the main thread. Pay type 2
		// builds a WeChat PayReq from the server's fields, and its result does not come back
		// through this class. Other pay types do nothing.
		if (1 == back.getPayType()) {
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					PayTask alipay = new PayTask(OrderDetailActivity.this);
					String result = alipay.pay(back.getOrderInfo(), true);
					Message msg = new Message();
					msg.what = PAY_RESULT_MSG;
					msg.obj = result;
					payHandler.sendMessage(msg);
				}
			};
			TaskManager.getInstance().submitTask(payRunnable);
		} else if (2 == back.getPayType()) {
			IWXAPI api = WXAPIFactory.createWXAPI(this, null);
			api.registerApp(getString(R.string.WX_APP_ID));

			PayReq request = new PayReq();
			request.appId = getString(R.string.WX_APP_ID);
			request.partnerId = back.getPartnerId();
			request.prepayId = back.getPrepayId();
			request.packageValue = back.getPkg();
			request.nonceStr = back.getNonceStr();
			request.timeStamp = back.getTimeStamp();
			request.transaction = Long.toString(back.getOrderId());
			request.sign = back.getSign();
			request.extData = Long.toString(back.getOrderId());

			api.registerApp(getString(R.string.WX_APP_ID));
			api.sendReq(request);
		}
	}

	/**
	 * Created with the activity on the main thread, so messages sent from the Alipay thread are
	 * handled there, where starting activities and showing messages can happen.
	 */
	private Handler payHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PAY_RESULT_MSG:
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();

				// 9000 opens the success screen with request code 39, so returning from it
				// finishes this screen; 6001 and 8000 only show a message, and any other status is
				// shown as a failure.
				if (TextUtils.equals(resultStatus, "9000")) {
					Intent intent = new Intent(OrderDetailActivity.this, ReserveSuccessActivity.class);
					intent.putExtra("order_id", orderDetail.getOrderId());
					intent.putExtra("pay_type", 1);
					startActivityForResult(intent, 39);
				} else if (TextUtils.equals(resultStatus, "6001")) {
					showMessage("操作取消");
				} else if (TextUtils.equals(resultStatus, "8000")) {
					showMessage("支付结果确认中");
				} else {
					showMessage("支付失败");
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops the countdown so it does not keep ticking into the views of a destroyed screen.
		if (timeCounter != null) {
			timeCounter.stop();
		}
	}

	class MyAdapter extends BaseListAdapter<OrderCodeDTO> {

		public MyAdapter(Context context) {
			super(context);
		}

		public List<OrderCodeDTO> getData() {
			return dataList;
		}

		/**
		 * Inflates a row and its holder only when no recycled view is given; a recycled row reuses
		 * the holder stored in its tag and is bound again in full.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderCodeDTO code = dataList.get(position);

			ViewHolder holder;
			if (convertView == null) {
				convertView = inflate(R.layout.item_order_code);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			bindCodeItem(holder, code);
			return convertView;
		}

		private void bindCodeItem(ViewHolder holder, OrderCodeDTO code) {
			// setFlags replaces all paint flags, so each branch sets anti-aliasing again, and a
			// recycled row loses any strike-through left from its previous code. Statuses 2, 3 and
			// 6 are struck through in light gray, 1 is plain green, and 4 and 5 are struck through
			// in red.
			if (2 == code.getCodeStatus() || 3 == code.getCodeStatus() || 6 == code.getCodeStatus()) {
				holder.code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				holder.codeStatus.setTextColor(getResources().getColor(R.color.gray_light));

			} else if (1 == code.getCodeStatus()) {
				holder.code.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
				holder.codeStatus.setTextColor(getResources().getColor(R.color.text_color_green));
			} else if(5 == code.getCodeStatus()||4 ==code.getCodeStatus()){
				holder.code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				holder.codeStatus.setTextColor(getResources().getColor(R.color.red_price));
			}
			// In the grouping regex below, the lookahead keeps a space from being added after the
			// last block: 123456789012 becomes 1234 5678 9012, and 12345 becomes 1234 5.
			holder.code.getPaint().setFakeBoldText(true);
			// group the code in blocks of four characters
			holder.code.setText(code.getCode().replaceAll(".{4}(?!$)", "$0 "));
			holder.codeStatus.setText(code.getCodeStatusDesc());
		}

		/**
		 * Holds the two text views of one row so getView does not look them up again for each
		 * bind.
		 */
		class ViewHolder {
			@Bind(R.id.code)
			TextView code;
			@Bind(R.id.code_status)
			TextView codeStatus;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	CountdownListener timeCountListener = new CountdownListener() {

		@Override
		public void onTick(final long countdown) {
			// countdown is in seconds; 125 gives minute 2 and second 5, shown as 02:05, with a
			// leading zero for values below 10.
			long minute = countdown / 60;
			long second = countdown % 60;
			String timeLeftStr = "支付剩余时间 " + (minute >= 10 ? Long.toString(minute) : "0" + Long.toString(minute)) + ":" + (second >= 10 ? Long.toString(second) : "0" + Long.toString(second));
			final String text = timeLeftStr;
			// onTick may run off the main thread, so the text is set through runOnUiThread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The last five characters, which are the mm:ss part while minutes stay below
					// 100, are shown in red, and the rest in gray.
					orderDetailTimeLeft.setText(TextUtil.editTextColor(text, new TextUtil.TextColorEntity[] { new TextUtil.TextColorEntity(getResources().getColor(R.color.gray_light), 0, text.length() - 5),
							new TextUtil.TextColorEntity(getResources().getColor(R.color.red_price), text.length() - 5, text.length()) }));
					// At zero the countdown area is hidden and the pay button is disabled, but it
					// stays visible.
					if (0 == countdown) {
						orderDetailTimeCountArea.setVisibility(View.GONE);
						payNow.setEnabled(false);
					}
				}
			});
		}
	};
	
	private void showRefundRules(ActivityDetailDTO.RefundRuleBlock rule) {
		if(rule == null) {
			LogManager.getInstance().printError(TAG, "获取退改规则失败");
			ToastHelper.makeText(this, "暂无退改规则", 2400).show();
			return;
		}
		
		Intent intent = new Intent(this, RefundActivity.class);
		intent.putExtra("refund_rules", rule);
		startActivity(intent);
	}
}
