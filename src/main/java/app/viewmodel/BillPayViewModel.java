/*
 * Drives a checkout page: it asks the server for a price quote built from billParam, keeps the
 * reply in payData, and from it fills the bound fields, the item views and orderParam. The user
 * then picks an address, a coupon and a pay type, and createOrder sends orderParam and hands the
 * reply to PaymentHelper. payData, billParam, orderParam, selectedAddress and selectedCouponId are
 * shared by all these steps. A quote must arrive before submitting, because isDiyPicsComplete
 * fails while payData is null. Code that changes the coupon check box itself raises
 * ignoreCheckChange first, so couponCheckedListener does not send a second request.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.base.LoginRedirectCallback;
import app.binders.SkuOrderInflater;
import app.dialog.OrderPayDialog;
import app.util.PriceFormatter;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.AddressManageActivity;
import com.tortevio.buyer.activity.CouponSelectActivity;
import com.tortevio.common.PaymentHelper;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.BillPayBackContentDTO;
import com.tortevio.eden.common.dto.BillPayParamDTO;
import com.tortevio.eden.common.dto.SkuOrderPayDTO;
import com.tortevio.eden.common.dto.SkuParamDTO;
import com.tortevio.eden.common.dto.order.OrderCreateParamDTO;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.sdk.module.consumer.address.AddressModule;
import com.tortevio.sdk.module.order.OrderModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillPayViewModel {
	/**
	 * Handed to every SkuOrderInflater; refreshBill first rebuilds billParam's buy list from the
	 * current payData and only then requests a new quote, because loadBillPayData sends whatever
	 * billParam holds at that moment.
	 */
	public class CouponRefresher{
		public void refreshBill(){
			updateBillItemList();
			loadBillPayData();
		}
	}
	/**
	 * 提交优惠券及获取优惠券后返回的数据
	 */
	private BillPayBackContentDTO payData;
	/**
	 * 计算价格的请求参数
	 */
	private BillPayParamDTO billParam;
	/**
	 * 提交订单的数据
	 */
	private OrderCreateParamDTO orderParam;
	/**
	 * 页面来源
	 */
	private int from=0;
	/**
	 * 选中的收货地址
	 */
	private AddressDTO selectedAddress;
	/**
	 * 选中的优惠券id,-1表示未选中优惠券
	 */
	private long selectedCouponId=-1;
	/**
	 * 优惠卷信息是否刷新
	 */
	private AtomicBoolean couponInfoInitialized=new AtomicBoolean(false);
	/**
	 * 收货人姓名
	 */
	public ObservableField<String> receiverName = new ObservableField<String>();
	/**
	 * 收货人电话
	 */
	public ObservableField<String> receiverPhone = new ObservableField<String>();
	/**
	 * 完整的收货地址
	 */
	public ObservableField<String> fullAddress = new ObservableField<String>();
	/**
	 * 物流收货地址,默认隐藏
	 */
	public ObservableField<Integer> logisticsVisible = new ObservableField<Integer>(
			View.GONE);
	/**
	 * 没有设置地址时显示文字
	 */
	public ObservableField<Integer> noAddressVisible = new ObservableField<Integer>(
			View.VISIBLE);
	/**
	 * 是否显示收货地址，默认隐藏
	 */
	public ObservableField<Integer> addressInfoVisible = new ObservableField<Integer>(
			noAddressVisible.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
	/**
	 * 进入提交订单按钮的费用（元）
	 */
	public ObservableField<String> payFeeYuan = new ObservableField<String>("0");
	/**
	 * 进入提交订单按钮的费用（分）
	 */
	public ObservableField<String> payFeeCent = new ObservableField<String>(
			"00");
	/**
	 * 是否存在要显示的商品
	 */
	public ObservableField<Boolean> hasItems = new ObservableField<Boolean>(
			false);
	/**
	 * 用户使用的优惠券名称
	 */
	public ObservableField<String> couponName = new ObservableField<String>();
	/**
	 * 使用优惠券检测框是否可用
	 */
	public ObservableField<Boolean> couponCheckEnabled = new ObservableField<Boolean>(
			true);
	/**
	 * 检测选择框的执行类
	 */
	public ObservableField<CompoundButton.OnCheckedChangeListener> couponCheckListener = new ObservableField<CheckBox.OnCheckedChangeListener>();
	/**
	 * 使用优惠券的选择的位置，默认隐藏
	 */
	public ObservableField<Integer> couponEntryVisible = new ObservableField<Integer>(
			View.GONE);
	/**
	 * 优惠前价格
	 */
	public ObservableField<String> totalFeeText = new ObservableField<String>();
	/**
	 * 优惠金额
	 */
	public ObservableField<String> discountText = new ObservableField<String>();
	/**
	 * 优惠金额是否显示，默认显示
	 */
	public ObservableField<Integer> couponDiscountVisible = new ObservableField<Integer>(
			View.VISIBLE);
	/**
	 * 显示空白页面
	 */
	public ObservableField<Integer> emptyViewVisible = new ObservableField<Integer>(
			View.GONE);
	/**
	 * 当自行代码触发优惠券check change事件不做处理
	 */
	private AtomicBoolean ignoreCheckChange = new AtomicBoolean(false);
	/**
	 * DIY的照片地址，非列表项时，保存diy图片地址
	 */
	private String diyPicUrl = null;
	/**
	 * Host screen; supplies views by id, the progress dialog, messages and activity launches for
	 * results.
	 */
	private BaseActivity activity;
	/**
	 * Looked up once in the constructor; the code sets it checked only inside an ignoreCheckChange
	 * guard.
	 */
	private CheckBox couponCheckBox;
	/**
	 * Field initializers, couponCheckedListener among them, run before this body, so the listener
	 * published here is not null. R.id.check_box must already be in the activity's layout, or
	 * setChecked below is called on null.
	 */
	public BillPayViewModel(BaseActivity activity,
			List<SkuParamDTO> buyItemList, int from) {
		super();
		this.activity = activity;
		this.from = from;
		this.refresher = new CouponRefresher();
		billParam = new BillPayParamDTO();
		billParam.setFrom(from);
		billParam.setBuyItemList(buyItemList);
		// 默认使用优惠券，按最大优惠计算
		billParam.setDiscountType(1);
		orderParam = new OrderCreateParamDTO();
		orderParam.setFrom(from);
		couponCheckListener.set(couponCheckedListener);
		couponCheckBox=(CheckBox) activity
				.findViewById(R.id.check_box);
		// setChecked notifies any listener synchronously, so the flag is raised just around it;
		// without it couponCheckedListener would start a quote request before there is any data.
		ignoreCheckChange.set(true);
		couponCheckBox.setChecked(true);
		ignoreCheckChange.set(false);
	}
	/**
	 * 设置非列表项目DIY图片
	 * @param picPath
	 */
	public void setDiyPicUrl(String picPath){
		this.diyPicUrl = picPath;
	}
	/**
	 * 优惠券选择后，自动选中优惠券
	 * 
	 * @param couponId
	 */
	public void onCouponSelected(long couponId) {
		// Stores the chosen id in both selectedCouponId and billParam, checks the box silently,
		// forces discount type 1 and asks for a new quote with that coupon.
		if (billParam != null) {
			this.selectedCouponId = couponId;
			billParam.setUserCouponId(selectedCouponId);
			// 重置优惠券CheckBox，不触发选择监听
			
			ignoreCheckChange.set(true);
			couponCheckBox.setChecked(true);
			ignoreCheckChange.set(false);
			
			billParam.setDiscountType(1);
			// 自动触发网络请求
			loadBillPayData();
		}
	}

	/**
	 * 优惠券切换时自动发起网络请求，由于优惠券生效需要改变订单参数；且多次点击需要将页面拖到最低端
	 */
	CompoundButton.OnCheckedChangeListener couponCheckedListener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Runs only for user toggles. Checked sends selectedCouponId with discount type 1;
			// unchecked sends coupon -1 with type 0 but keeps selectedCouponId, so checking the
			// box again restores the same coupon. Both branches refetch the quote and scroll down.
			if (!ignoreCheckChange.get()) {
				if (isChecked) {
					if (billParam != null) {
						billParam.setUserCouponId(selectedCouponId);
						// 使用优惠券优惠
						billParam.setDiscountType(1);
						couponDiscountVisible.set(View.VISIBLE);
						// 网络请求
						loadBillPayData();
					}
				} else {
					billParam.setUserCouponId(-1L);
					// 不使用优惠券优惠
					billParam.setDiscountType(0);
					couponDiscountVisible.set(View.GONE);
					loadBillPayData();
				}
				// 将滚动条滑动到最底部
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						if (activity != null && activity.findViewById(R.id.scrollView) != null) {
							ScrollView s = ((ScrollView) activity.findViewById(R.id.scrollView));
							s.fullScroll(View.FOCUS_DOWN);
						}
					}
				});
			}
		}
	};
	/**
	 * 优惠券选择后，改变订单的优惠状态
	 */
	private CouponRefresher refresher;
	

	/**
	 * 判断所有图片是否已上传
	 * 
	 * @return
	 */
	private boolean isDiyPicsComplete() {
		// Every normal item with diy type 2 needs a non-empty picture url; one missing url, or no
		// quote yet, blocks submitting.
		boolean complete=true;
		if (payData == null) {
			return false;
		}
		for (SkuOrderPayDTO sku : payData.getNormalItemList()) {
			if (sku.getDiyType() == 2 && TextUtils.isEmpty(sku.getDiyPicUrl())) {
				return false;
			}
		}
		return complete;
	}

	public void onSubmitClick(View view) {
		// Both checks must pass before the pay-type dialog opens; for example a quote with one DIY
		// item whose url is empty stops here with the need_diy_pic message.
		if(activity!=null && selectedAddress==null){
			activity.showMessage("请完善地址");
			return;
		}
		if(activity!=null && !isDiyPicsComplete()){
			
			activity.showMessage(activity.getString(R.string.need_diy_pic));
			return;
		}
		// The dialog reports the chosen pay type back to onPayTypeSelected, which builds and sends
		// the order.
		OrderPayDialog dialog = new OrderPayDialog(activity,
				null, false, new OrderPayDialog.OnPayTypeSelectedListener() {

					@Override
					public void onPayTypeSelected(int payType) {
						BillPayViewModel.this.onPayTypeSelected(payType);
					}
				});
		dialog.show();
	}

	/**
	 * Two independent requests, each showing and cancelling the progress dialog on its own.
	 */
	public void onRefreshClick(View view) {
		loadBillPayData();
		loadAddressList();
	}

	public void onPayTypeSelected(int payType) {
		if (orderParam != null) {
			orderParam.setPayType(payType);
		}
		// The item list is rebuilt right before sending, so notes and DIY picture urls reflect the
		// latest quote.
		updateOrderItemList();
		createOrder();
	}

	/**
	 * 更新页面中“去支付按钮”的文本信息
	 */
	private void updatePayFee() {
		// Splits payFeeCent into yuan and a two-digit cent part, for example 1234 gives "12" and
		// "34", and 205 gives "2" and "05". A negative fee leaves the labels and the order
		// fees as they were.
		if (payData != null && payData.getPayFeeCent() >= 0) {
			long dollars = payData.getPayFeeCent() / 100 > 0 ? payData
					.getPayFeeCent() / 100 : 0;
			payFeeYuan.set(Long.toString(dollars));
			long cents = payData.getPayFeeCent() % 100;
			String centString;
			if (cents < 10) {
				centString = "0" + Long.toString(cents);
			} else {
				centString = Long.toString(cents);
			}
			payFeeCent.set(centString);
			orderParam.setPayFeeCent(payData.getPayFeeCent());
			orderParam.setTotalFeeCent(payData.getTotalFeeCent());
		}
	}
	/**
	 * Clears the container and inflates normal items (flag true) before abnormal ones (flag
	 * false), each wired to refresher. With exactly one normal item of diy type 2, that item's url
	 * is replaced by diyPicUrl, even when diyPicUrl is null.
	 */
	private void renderItemViews() {
		LinearLayout container = (LinearLayout) activity
				.findViewById(R.id.skuContainer);
		container.removeAllViews();
		if (payData != null && payData.getNormalItemList() != null) {
			if (payData.getNormalItemList().size() > 0) {
				hasItems.set(true);
			} else {
				hasItems.set(false);
			}
			//只有一件DIY商品时，使用单独保存的DIY图片地址
			if(payData.getNormalItemList().size()==1 && payData.getNormalItemList().get(0).getDiyType()==2) {
				payData.getNormalItemList().get(0).setDiyPicUrl(diyPicUrl);
			}
			for (SkuOrderPayDTO sku : payData.getNormalItemList()) {
				new SkuOrderInflater(from, container, activity, sku, true, refresher);
			}
			
		}
		
		if (payData != null && payData.getAbnormalItemList() != null) {
			for (SkuOrderPayDTO sku : payData.getAbnormalItemList()) {
				new SkuOrderInflater(from, container, activity, sku, false, refresher);
			}
		}

	}

	/**
	 * 跳转选择地址页面
	 * 
	 * @param view
	 */
	public void onAddressClick(View view) {
		// Request code 55 identifies this launch in the activity's result callback; the current
		// address is passed so the list can mark it.
		Intent intent = new Intent(activity,
				AddressManageActivity.class);
		intent.putExtra("address_manage", 2);
		if (selectedAddress != null) {
			intent.putExtra("has_select_address", selectedAddress);
		}
		activity.startActivityForResult(intent, 55);
	}

	/**
	 * Sends a request only when billParam has at least one buy item; otherwise it just closes the
	 * progress dialog. On success the steps run in order: coupon texts, address, fee, item views,
	 * then the order list. renderItemViews must come before updateOrderItemList because it copies
	 * diyPicUrl into the single DIY item that the order list then reads.
	 */
	public void loadBillPayData() {
		if(activity!=null)
			activity.showProgressDialog();
		LoginRedirectCallback<BillPayBackContentDTO> callback = new LoginRedirectCallback<BillPayBackContentDTO>(
				activity) {
			@Override
			protected void onSuccess(BillPayBackContentDTO fetchData) {
				activity.cancelProgressDialog();
				emptyViewVisible.set(View.GONE);
				if (fetchData != null) {
					payData = fetchData;
					// 初始化优惠券
					updateCouponInfo();
					// 刷新页面收货信息
					refreshAddressView();
					// 更新应支付费用
					updatePayFee();
					// 刷新页面商品列表信息
					renderItemViews();
					//更新商品列表，保证diyPicUrl同样放入
					updateOrderItemList();
				} else {
					activity.showMessage("获取价格数据失败");
				}
			}

			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				super.handleErrorCode(errorCode);
				activity.cancelProgressDialog();
				// A failed quote shows the empty view in place of the page content.
				emptyViewVisible.set(View.VISIBLE);
			}
		};
		if (billParam != null && billParam.getBuyItemList() != null
				&& billParam.getBuyItemList().size() > 0) {
			OrderModule.getInstance().buy(callback, billParam);
		} else if (activity != null) {
			activity.cancelProgressDialog();
		}
	}

	/**
	 * 更新优惠卷信息
	 */
	private void updateCouponInfo() {
		// Entry and discount visibility are decided only on the first quote after
		// couponInfoInitialized was cleared; the coupon texts below are refreshed on every quote.
		// selectedCouponId takes the server's chosen coupon, so with discount type 1 it reflects
		// the best coupon the server picked.
		if (!couponInfoInitialized.get()) {
			couponInfoInitialized.set(true);
			if (payData != null && payData.getBuyCouponInfo() != null) {
				couponEntryVisible.set(View.VISIBLE);
				couponDiscountVisible.set(View.VISIBLE);
			} else {
				couponEntryVisible.set(View.GONE);
			}
		}
		// 总显示优惠券切换时的状态
		if (payData != null && payData.getBuyCouponInfo() != null) {
			selectedCouponId = payData.getBuyCouponInfo().getUserCouponId();
			this.couponName.set(payData.getBuyCouponInfo().getCouponName());
			totalFeeText.set(PriceFormatter.formatCents(payData
					.getTotalFeeCent()) + "元");
			discountText.set("-"
					+ PriceFormatter.formatCents(payData
							.getCouponDiscountCent()) + "元");
		}
	}

	/**
	 * 切换优惠券后、更新参数列表
	 */
	private void updateBillItemList() {
		// Rebuilds the buy list from the last quote: normal items keep their name, abnormal items
		// only id, count and note, and no DIY pictures are sent. It also clears
		// couponInfoInitialized and silently re-checks the box with discount type 1, so the next
		// quote recomputes the best discount.
		if (payData != null && billParam != null) {
			List<SkuParamDTO> buyParams = new ArrayList<SkuParamDTO>();
			if (payData.getNormalItemList() != null) {
				for (SkuOrderPayDTO sku : payData.getNormalItemList()) {
					SkuParamDTO param = new SkuParamDTO();
					param.setBuyNum(sku.getBuyNum());
					param.setSkuName(sku.getSkuName());
					param.setSkuId(sku.getSkuId());
					if (!TextUtils.isEmpty(sku.getNote())) {
						param.setNote(sku.getNote());
					}
					buyParams.add(param);
				}
			}
			if (payData.getAbnormalItemList() != null) {
				for (SkuOrderPayDTO sku : payData.getAbnormalItemList()) {
					SkuParamDTO param = new SkuParamDTO();
					param.setBuyNum(sku.getBuyNum());
					param.setSkuId(sku.getSkuId());
					if (!TextUtils.isEmpty(sku.getNote())) {
						param.setNote(sku.getNote());
					}
					buyParams.add(param);
				}
			}
			
			//设置选券状态按最大优惠
			couponInfoInitialized.set(false);
			// 默认使用优惠券，按最大优惠计算
			billParam.setDiscountType(1);
			ignoreCheckChange.set(true);
			couponCheckBox.setChecked(true);
			ignoreCheckChange.set(false);
			
			// 设置选择优惠
			billParam.setBuyItemList(buyParams);
		}
	}
	/**
	 * 更新提交订单的商品列表
	 */
	private void updateOrderItemList() {
		// Only normal items enter the order, each with its note and DIY picture when present;
		// abnormal items are left out. When the normal list is null, orderParam keeps its previous
		// list.
		if (payData != null && billParam != null) {
			List<SkuParamDTO> buyParams = new ArrayList<SkuParamDTO>();
			if (payData.getNormalItemList() != null) {
				for (SkuOrderPayDTO sku : payData.getNormalItemList()) {
					SkuParamDTO param = new SkuParamDTO();
					param.setBuyNum(sku.getBuyNum());
					param.setSkuName(sku.getSkuName());
					param.setSkuId(sku.getSkuId());
					if (!TextUtils.isEmpty(sku.getNote())) {
						param.setNote(sku.getNote());
					}
					if (!TextUtils.isEmpty(sku.getDiyPicUrl())) {
						param.setDiyPic(sku.getDiyPicUrl());
					}
					buyParams.add(param);
				}
				
				if (orderParam != null) {
					// 设置选择优惠
					orderParam.setBuyItemList(buyParams);
				}
			}
		}
	}

	/**
	 * With no address chosen yet, a default address is taken (the last one if several are marked);
	 * otherwise the entry with the same id replaces the held copy, picking up edits. The address
	 * view is refreshed after success and after errors.
	 */
	public void loadAddressList() {
		activity.showProgressDialog();
		LoginRedirectCallback<List<AddressDTO>> callback = new LoginRedirectCallback<List<AddressDTO>>(
				activity) {
			@Override
			protected void onSuccess(List<AddressDTO> addressList) {
				activity.cancelProgressDialog();
				if (addressList == null) {
					activity.showMessage("获取地址数据异常");
				} else {
					if (addressList.size() > 0) {
						for (AddressDTO address : addressList) {
							if (selectedAddress == null) {
								if (address.isDefault()) {
									selectedAddress = address;
								}
							} else {
								if (address.getId() == selectedAddress.getId()) {
									selectedAddress = address;
								}
							}
						}
					}
				}
				refreshAddressView();
			}

			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				activity.cancelProgressDialog();
				super.handleErrorCode(errorCode);
				refreshAddressView();
			}
		};
		AddressModule.getInstance().getAddressList(callback);
	}

	/**
	 * Stores the address and redraws at once; orderParam gets its id only if the quote needs
	 * logistics.
	 */
	public void setSelectedAddress(AddressDTO selectedAddress) {
		this.selectedAddress = selectedAddress;
		refreshAddressView();
	}
	/**
	 * 刷新收货地址信息
	 */
	private void refreshAddressView() {
		// Nothing happens before the first quote. When logistics is needed and an address is
		// chosen, the region's semicolons become spaces and the street is appended, e.g. region
		// "A;B" and address "C" show as "A B C", and the address id goes into orderParam.
		if (payData != null) {
			if (payData.isNeedLogistics()) {
				this.logisticsVisible.set(View.VISIBLE);
				// 是否有已选中收货地址
				if (selectedAddress != null) {
					noAddressVisible.set(View.GONE);
					addressInfoVisible.set(View.VISIBLE);
					receiverName.set(selectedAddress.getName());
					receiverPhone.set(selectedAddress.getPhone());
					StringBuffer fullAddressText = new StringBuffer();
					if (!TextUtils.isEmpty(selectedAddress.getRegion())) {
						fullAddressText.append(selectedAddress.getRegion()
								.trim().replace(";", " "));
					}
					if (!TextUtils.isEmpty(selectedAddress.getAddress())) {
						fullAddressText.append(" "
								+ selectedAddress.getAddress());
					}
					fullAddress.set(fullAddressText.toString().trim());
					orderParam.setAddressId(selectedAddress.getId());
				} else {
					noAddressVisible.set(View.VISIBLE);
					addressInfoVisible.set(View.GONE);
				}
			} else {
				this.logisticsVisible.set(View.GONE);
			}
		}
	}
	//创建订单
	public void createOrder() {
		// The coupon id comes from the last quote's coupon info, or -1 without one. The
		// order-created event is tracked on every success, before the reply is checked.
		activity.showProgressDialog();
		LoginRedirectCallback callback = new LoginRedirectCallback<OrderCreateResponseDTO>(activity) {
			@Override
			protected void onSuccess(OrderCreateResponseDTO fetchData) {
				//跟踪订单
				StatisticsEvents.trackOrderCreated();
				activity.cancelProgressDialog();
				if (fetchData != null && orderParam != null) {
					//在调用支付的实现类
					new PaymentHelper(activity,
							fetchData).startPay();
				} else {
					//支付数据获取异常
					activity.showMessage("获取支付数据失败");
				}
			};
		};
		if (payData != null && payData.getBuyCouponInfo() != null) {
			orderParam.setUserCouponId(payData.getBuyCouponInfo()
					.getUserCouponId());
		} else {
			orderParam.setUserCouponId(-1L);
		}
		OrderModule.getInstance().createOrder(callback, orderParam);
	}
	/**
	 * 优惠券选择入口，优惠券已选中的标记要传递进去
	 * @param view
	 */
	public void onCouponEntryClick(View view) {
		// Request code 73; the quote and the current coupon id are passed only when there are
		// normal items, so the selection page can mark the coupon in use.
		Intent intent = new Intent(activity,
				CouponSelectActivity.class);
		if(payData!=null && payData.getNormalItemList()!=null && payData.getNormalItemList().size()>0){
			intent.putExtra("data_from_bill_pay", payData);
			intent.putExtra("coupon_selected_to_mark", selectedCouponId);
		}
		activity.startActivityForResult(intent, 73);
	}
	
}
