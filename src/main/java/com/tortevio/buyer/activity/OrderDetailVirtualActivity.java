/*
 * Shows one order's details: its consume codes with a QR image, plus item, venue, buyer and
 * payment data. onResume reads order_id from the intent, and fetchOrderDetail asks OrderModule for
 * that order. On success the callback stores the result in orderDetail, refills MyAdapter with the
 * code list and calls renderOrderDetail. renderOrderDetail sets each view's text and visibility
 * from the order and its activity, then ends with updateBottomBar. onClick handles six views and
 * needs orderDetail loaded first. On a request error the refresh view appears, and onRefreshView
 * reruns loadOrder with the same orderId.
 */
package com.tortevio.buyer.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.ui.adapter.ListAdapter2;
import app.util.DateUtils;
import app.util.FileLogger;
import app.util.PriceFormatter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.AT_MOST_ListView;
import com.tortevio.common.qrcode.QrCodeGenerator;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.order.OrderActivityDTO;
import com.tortevio.eden.common.dto.order.OrderCodeDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.List;

/**
 * 虚拟商品类订单的详情
 */
public class OrderDetailVirtualActivity extends BaseActivity {
    
    /**
     * Used only as the tag for FileLogger errors on the map click path.
     */
    private final static String TAG=OrderDetailVirtualActivity.class.getSimpleName();
    
    /**
     * Stays null until the first successful fetch, and becomes null again if the server returns no
     * order. onClick checks it, and renderOrderDetail assumes it is set.
     */
    private OrderDetailDTO orderDetail;
    private MyAdapter adapter;
    
    @Bind(R.id.order_detail_consume_code_bg)
    SimpleDraweeView orderDetailConsumeCodeBg;
    
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    
    @Bind(R.id.order_detail_status_detail)
    TextView orderDetailStatusDetail;
    
    @Bind(R.id.order_detail_head_area)
    RelativeLayout orderDetailHeadArea;
    
    @Bind(R.id.order_detail_head_img)
    ImageView orderDetailHeadImg;
    
    @Bind(R.id.order_detail_consume_code_list)
    AT_MOST_ListView orderDetailConsumeCodeList;
    
    @Bind(R.id.order_consume_code_pic)
    ImageView orderConsumeCodePic;
    
    @Bind(R.id.order_detail_using_date)
    TextView orderDetailUsingDate;
    
    @Bind(R.id.order_detail_consume_code_area)
    RelativeLayout orderDetailConsumeCodeArea;
    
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
    @Bind(R.id.order_detail_address)
    TextView orderDetailAddress;
    @Bind(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @Bind(R.id.order_detail_info)
    LinearLayout orderDetailInfo;
    @Bind(R.id.order_detail_buyer_info_name)
    TextView orderDetailBuyerInfoName;
    @Bind(R.id.order_detail_buyer_info_phone)
    TextView orderDetailBuyerInfoPhone;
    @Bind(R.id.order_detail_buyer_info)
    LinearLayout orderDetailBuyerInfo;
    @Bind(R.id.order_detail_pay_type)
    TextView orderDetailPayType;
    @Bind(R.id.order_detail_pay_origin)
    TextView orderDetailPayOrigin;
    @Bind(R.id.order_detail_pay_account)
    TextView orderDetailPayAccount;
    @Bind(R.id.order_detail_price)
    LinearLayout orderDetailPrice;
    @Bind(R.id.order_detail_order_num)
    TextView orderDetailOrderNum;
    @Bind(R.id.order_detail_make_order_time)
    TextView orderDetailMakeOrderTime;
    @Bind(R.id.order_detail_pay_time)
    TextView orderDetailPayTime;
    @Bind(R.id.order_detail_contact)
    LinearLayout orderDetailContact;
    @Bind(R.id.contact_tortevio_service)
    Button contactTortevioService;
    @Bind(R.id.bottom_btn_area)
    LinearLayout bottomBtnArea;
    @Bind(R.id.bottom_bar)
    RelativeLayout bottomBar;
    @Bind(R.id.order_detail_pay_time_area)
    LinearLayout orderDetailPayTimeArea;
    @Bind(R.id.order_detail_pay_text)
    TextView orderDetailPayText;
    @Bind(R.id.copyToClipboard)
    TextView copyToClipboard;
    @Bind(R.id.order_detail_leave_message)
    TextView orderDetailLeaveMessage;
    @Bind(R.id.order_detail_leave_message_area)
    RelativeLayout orderDetailLeaveMessageArea;
    /**
     * Holds -1 when the intent has no "order_id" extra, and loadOrder treats -1 as invalid.
     */
    private long orderId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_virtual);
        // Binding must follow setContentView because the binder looks the views up in the content
        // view. The adapter setup below relies on orderDetailConsumeCodeList already being bound.
        ButterKnife.bind(this);
        this.setTitle("订单详情");
        adapter = new MyAdapter(this);
        orderDetailConsumeCodeList.setAdapter(adapter);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refetches the order every time the screen returns to the front, for
        // instance after the refund screen closes, so the shown status stays current.
        orderId = getIntent().getLongExtra("order_id", -1);
        loadOrder();
    }
    
    private void loadOrder() {
        // -1 is the default given to getLongExtra, so this branch covers a missing extra. No
        // request is made, and the views keep their layout defaults.
        if (orderId == -1) {
            showMessage("订单数据错误");
        } else {
            fetchOrderDetail(orderId);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 39 closes this screen. Results for other codes fall through, and
        // onResume reloads the order.
        switch (requestCode) {
        case 39:
            finish();
            break;
        }
    }
    
    /**
     * Called only from the fetch callback, after the null check on orderDetail. A re-fetch
     * overwrites what an earlier render set, except where a branch changes a view in only some
     * cases.
     */
    private void renderOrderDetail() {
        if (!TextUtils.isEmpty(orderDetail.getOrderStatusDesc())) {
            this.setTitle("订单-" + orderDetail.getOrderStatusDesc());
        } else {
            this.setTitle("订单详情");
        }
        
        OrderActivityDTO activity = orderDetail.getActivity();
        // Without an activity nothing below runs, so every view except the title keeps what a
        // previous render or the layout left.
        if (activity == null) {
            showMessage("活动数据错误，请联系示例商城客服");
        } else {
            
            // 有消费码时显示消费码区域
            if (!TextUtils.isEmpty(orderDetail.getScanCode())) {
                orderDetailConsumeCodeArea.setVisibility(View.VISIBLE);
            } else {
                orderDetailConsumeCodeArea.setVisibility(View.GONE);
            }
            
            // These status checks override the scan-code choice above for statuses 1 to 5.
            // Example: status 4 with an empty scan code still shows the code area. For any other
            // status the scan-code choice stands and the head area is left unchanged.
            if (1 == orderDetail.getOrderStatus()) {// 未支付
                orderDetailConsumeCodeArea.setVisibility(View.GONE);
                orderDetailHeadArea.setVisibility(View.VISIBLE);
                orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_unpaid_icon));
            } else if (2 == orderDetail.getOrderStatus() || 3 == orderDetail.getOrderStatus()) {
                orderDetailConsumeCodeArea.setVisibility(View.VISIBLE);
                orderDetailHeadArea.setVisibility(View.GONE);
            } else if (5 == orderDetail.getOrderStatus()) {
                // Status 5 shows the head area but keeps whatever image it already had, because
                // only status 1 sets the icon.
                orderDetailConsumeCodeArea.setVisibility(View.GONE);
                orderDetailHeadArea.setVisibility(View.VISIBLE);
            } else if (4 == orderDetail.getOrderStatus()) {
                orderDetailConsumeCodeArea.setVisibility(View.VISIBLE);
                orderDetailHeadArea.setVisibility(View.GONE);
            }
            orderDetailStatus.setText(orderDetail.getDescTitle());
            orderDetailStatusDetail.setText(orderDetail.getDescMemo());

            orderDetailUsingDate.setText(String.format("有效期:%s", activity.getValidTime()));
            QrCodeGenerator qrCodeGenerator=new QrCodeGenerator();
            // The QR image is generated from the scan code whether or not that code is empty. When
            // generate returns null, the previous bitmap stays in place.
            Bitmap bitmap=qrCodeGenerator.generate(orderDetail.getScanCode());
            if(bitmap!=null){
                orderConsumeCodePic.setImageBitmap(bitmap);
            }
            // The image URL is the order's pic plus a suffix ScreenUtil picks for the view's
            // current width. Before the view is laid out, getWidth returns 0.
            orderDetailItemImg.setImageURI(Uri.parse(orderDetail.getPic() + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
            orderDetailItemTitle.setText(orderDetail.getTitle());
            orderDetailItemSku.setText(orderDetail.getSkuName());
            // Shows the unit price in yuan (formatCents), then "x" and the count, e.g. "... 元  x2".
            orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s", PriceFormatter.formatCents(orderDetail.getUnitPrice()),orderDetail.getNumber()));
            // There are three cases. A refundable order shows the button and hides the status
            // text. Refund status 2 hides the button and shows the status description when it is
            // non-empty. Anything else hides both.
            if(orderDetail.isRefundable()){// 如果可退款
                orderDetailRefund.setVisibility(View.VISIBLE);
                orderDetailRefundStatus.setVisibility(View.GONE);
            }else{
                if(2==orderDetail.getRefundStatus()){
                    orderDetailRefund.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(orderDetail.getRefundStatusDesc())){
                        orderDetailRefundStatus.setVisibility(View.VISIBLE);
                        orderDetailRefundStatus.setText(orderDetail.getRefundStatusDesc());
                    }
                }else{
                    orderDetailRefund.setVisibility(View.GONE);
                    orderDetailRefundStatus.setVisibility(View.GONE);
                }
            }
            orderDetailPhone.setText(activity.getTelephone());
            orderDetailAddress.setText(activity.getAddr());
            if(!TextUtils.isEmpty(orderDetail.getMessage())){
                orderDetailLeaveMessageArea.setVisibility(View.VISIBLE);
                orderDetailLeaveMessage.setText(orderDetail.getMessage());
            }else{
                orderDetailLeaveMessageArea.setVisibility(View.GONE);
            }
            orderDetailBuyerInfoName.setText(orderDetail.getTrueName());
            orderDetailBuyerInfoPhone.setText(orderDetail.getPhone());
            // 此处后根据订单的状态的不同，显示的情况会有所不同
            orderDetailPayType.setText(NetParams.PayType.getPayTypeDesc(orderDetail.getPayType()));
            orderDetailPayOrigin.setText(PriceFormatter.formatCents(orderDetail.getOriPrice()) + " 元");
            orderDetailPayAccount.setText(PriceFormatter.formatCents(orderDetail.getPayPrice()) + " 元");
            // The label reads "需付金额" (amount due) for status 1 and "实付金额" (amount paid) otherwise.
            // orderDetailPayAccount shows the pay price in both cases.
            if(1==orderDetail.getOrderStatus()){
                orderDetailPayText.setText("需付金额");
            }else{
                orderDetailPayText.setText("实付金额");
            }
            orderDetailOrderNum.setText(Long.toString(orderDetail.getOrderId()));
            orderDetailMakeOrderTime.setText(DateUtils.formatDate(orderDetail.getCreateTime(), "yyyy.MM.dd HH:mm"));
            // Pay time is optional. A null value hides the whole row instead of showing an empty
            // time.
            if(orderDetail.getPayTime()!=null){
                orderDetailPayTimeArea.setVisibility(View.VISIBLE);
                orderDetailPayTime.setText(DateUtils.formatDate(orderDetail.getPayTime(), "yyyy.MM.dd HH:mm"));
            } else{
                orderDetailPayTimeArea.setVisibility(View.GONE);
            }
            updateBottomBar();
        }
    }
    
    @OnClick({ R.id.order_detail_phone, R.id.activityInfo, R.id.order_detail_refund , R.id.order_detail_address , R.id.contact_tortevio_service , R.id.copyToClipboard})
    public void onClick(View v) {
        // Clicks can arrive before the first fetch finishes or after it returned no order. Every
        // action is refused until orderDetail is set, including the service call that does not use
        // it.
        if (orderDetail == null) {
            showMessage("数据错误，请确认");
            return;
        }
        switch (v.getId()) {
        case R.id.order_detail_phone:
            if(orderDetail.getActivity()!=null){
                PhoneCallDialogs.callPhone(this, orderDetail.getActivity().getTelephone());
            }
            break;
        case R.id.activityInfo:
            Intent intent = new Intent(this, ActivityDetailActivity.class);
            if (orderDetail != null) {
                intent.putExtra("activity_id", orderDetail.getItemId());
            }
            startActivity(intent);
            break;
        // 发起退款
        case R.id.order_detail_refund:
            Intent orderRefunding= new Intent(this, OrderRefundingVirtualActivity.class);
            orderRefunding.putExtra("orderDetail",orderDetail);
            // The whole orderDetail goes to the refund screen as an extra, so OrderDetailDTO must
            // be a type that putExtra accepts, such as Parcelable or Serializable.
            startActivityForResult(orderRefunding, 37);
            break;
        case R.id.copyToClipboard:
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text shown in orderDetailOrderNum rather than reading orderDetail, so the
            // clipboard gets exactly what the user sees.
            cmb.setText(orderDetailOrderNum.getText().toString());
            showMessage("已复制到剪贴板");
            break;
        case R.id.contact_tortevio_service:
            // 拨打电话
            PhoneCallDialogs.callPhone(this, Config.ServerConfig.getInstance().getFanTel());
            break;
        case R.id.order_detail_address:
            // 打开地图页面查看
            Intent intentToMapActivity = new Intent(this, MapActivity.class);
            // Without an activity or a location string the map screen is not opened at all; only
            // the missing location is logged.
            if(orderDetail.getActivity()==null){
                break;
            }
            String locationStr=orderDetail.getActivity().getLocation();
            if(locationStr==null){
                FileLogger.getInstance().logError(OrderDetailVirtualActivity.TAG, "经纬度信息为空");
                break;
            }
            // Both the full-width and the ASCII comma are accepted as separators. "116.39，39.91"
            // becomes ["116.39", "39.91"] and then LatLng(39.91, 116.39), latitude first. A part
            // that is not numeric is logged and the map opens without coordinates.
            locationStr=locationStr.replace('，', ',');
            String[] locationArr = locationStr.split(",");
            if (locationArr != null && locationArr.length > 1) {
                // 位置串为“经度,纬度”
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(locationArr[1]), Double.parseDouble(locationArr[0]));
                    intentToMapActivity.putExtra("lat_lon_location", latLng);
                } catch (NumberFormatException e) {
                    FileLogger.getInstance().logError(OrderDetailVirtualActivity.TAG, "invalid location: " + locationStr);
                }
            }
            intentToMapActivity.putExtra("activity_name", orderDetail.getActivity().getPoi());
            intentToMapActivity.putExtra("activity_addr", orderDetail.getActivity().getAddr());
            startActivity(intentToMapActivity);
            
            break;
        }
    }
    
    private void fetchOrderDetail(long orderId) {
        // The request completes later through the callback, so nothing after getOrderDetail may
        // assume orderDetail is filled.
        showProgressDialog();
        LoginRedirectCallback<OrderDetailDTO> callback = new LoginRedirectCallback<OrderDetailDTO>(this) {
            @Override
            protected void onSuccess(OrderDetailDTO result) {
                // The result is stored before the null check. A null result therefore also
                // discards an order loaded earlier, and later clicks show the error message.
                orderDetail = result;
                if (orderDetail == null) {
                    showMessage("订单数据异常");
                    return;
                } else {
                    // Clearing first keeps codes from an earlier load from piling up when onResume
                    // re-fetches. A null code list leaves the list empty.
                    adapter.clear();
                    if (orderDetail.getCodeList() != null) {
                        List<OrderCodeDTO> codes = orderDetail.getCodeList();
                        adapter.appendAll(codes);
                        adapter.notifyChanged();
                    }
                    hideRefreshView();
                    renderOrderDetail();
                }
            }
            @Override
            protected void handleErrorCode(ErrorCode _errorCode) {
                // The base handler runs first. Then the refresh view is shown so the user can
                // retry through onRefreshView, which calls loadOrder again.
                super.handleErrorCode(_errorCode);
                showRefreshView();
            }
        };
        OrderModule.getInstance().getOrderDetail(callback, orderId);
    }
    
    class MyAdapter extends ListAdapter2<OrderCodeDTO> {
        
        public MyAdapter(Context context) {
            super(context);
        }
        
        /**
         * Returns the adapter's own items list rather than a new list, so changes made through it
         * change the rows.
         */
        public List<OrderCodeDTO> getCodeList() {
            return items;
        }
        
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            OrderCodeDTO data = items.get(position);
            ViewHolder holder = null;
            // A null view means there is no recycled row, so one is inflated and gets a new holder
            // in its tag. Otherwise the tagged holder is reused, and bindCodeStatus must reset
            // every property it sets.
            if (view == null) {
                view = inflateView(R.layout.item_order_code);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            this.bindCodeStatus(holder, data);
            return view;
        }
        
        private void bindCodeStatus(ViewHolder holder, OrderCodeDTO data) {
            // 灰色
            if (2 == data.getCodeStatus() || 3 == data.getCodeStatus() || 6 == data.getCodeStatus()) {
                holder.code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.codeStatus.setTextColor(getResources().getColor(R.color.gray_light));
                // 绿色
            } else if (1 == data.getCodeStatus()) {
                // setFlags replaces the whole flag set, so recycled rows must get only the
                // anti-alias flag explicitly to drop an earlier strike-through.
                holder.code.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.codeStatus.setTextColor(getResources().getColor(R.color.text_color_green));
            } else if (5 == data.getCodeStatus() || 4 == data.getCodeStatus()) {
                holder.code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.codeStatus.setTextColor(getResources().getColor(R.color.red_price));
            } else if (7 == data.getCodeStatus()) {
                holder.code.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.codeStatus.setTextColor(getResources().getColor(R.color.gray_light));
            } else {
                holder.code.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.codeStatus.setTextColor(getResources().getColor(R.color.text_color_green));
            }
            // Must come after setFlags, because setFlags replaces the whole flag set and would
            // clear the fake-bold flag again.
            holder.code.getPaint().setFakeBoldText(true);
            // The regex matches each run of four characters not at the end and appends a space.
            // "123456789" becomes "1234 5678 9", and "12345678" becomes "1234 5678" with no
            // trailing space.
            holder.code.setText(data.getCode().replaceAll(".{4}(?!$)", "$0 "));
            holder.codeStatus.setText(data.getCodeStatusDesc());
        }
        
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
    
    // 监听用户按到返回键的情况, 将home页面切出来到最上面
    @Override
    public void onBackPressed() {
        // When hasCachedActivity reports no HomeActivity, HomeActivity is started before leaving.
        // The login broadcast is sent first if the user is logged in. super.onBackPressed then
        // closes this screen in either case.
        TorteVioApplication application = TorteVioApplication.appContext;
        if (!application.hasCachedActivity(HomeActivity.class.getSimpleName())) {
            if (UserModule.getInstance().isLogin()) {
                Intent intent=new Intent("com.tortevio.broadcast.action.USER_LOGIN");
                sendBroadcast(intent);
            }
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    private void updateBottomBar() {
        // The button area is emptied on every render. For any status other than 1 the whole bar is
        // hidden; for status 1 its visibility is left unchanged.
        bottomBtnArea.removeAllViews();
        if (1 != orderDetail.getOrderStatus()) {// 如果不是未支付，隐藏底部的bar
            bottomBar.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onRefreshView() {
        loadOrder();
    }
}
