/*
 * Lets the user confirm consume codes for an order passed in from the previous screen. onCreate
 * reads an OrderVerifyDTO and a mode from the intent. showData then fills the header and, through
 * updateCodeArea, shows either the single-code area (mode 1, with one code from the intent) or the
 * quantity stepper (mode 2). onClick moves buyNum within its limits and, on check_now, sends
 * either a single-code request or a batch request. The matching callback then replaces the button
 * area with the success and check-time views.
 */
package com.tortevio.activity;

import android.content.Context;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.adapter.BaseListAdapter;
import callback.RequestCallback;
import image.ImageUrlHelper;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.util.DataUtil;
import com.tortevio.sdk.util.DateUtil;
import com.tortevio.widget.viewgroup.AT_MOST_ListView;

import java.util.List;

public class ConsumeCodeUsingActivity extends BaseActivity {

    @Bind(R.id.item_img)
    SimpleDraweeView orderDetailItemImg;
    @Bind(R.id.check_time_area)
    LinearLayout checkTimeArea;
    @Bind(R.id.detail_item_name)
    TextView detailItemName;
    @Bind(R.id.order_id)
    TextView orderId;
    @Bind(R.id.use_time)
    TextView useTime;
    @Bind(R.id.contacts)
    TextView contacts;
    @Bind(R.id.contacts_phone)
    TextView contactsPhone;
    @Bind(R.id.check_time)
    TextView checkTime;
    @Bind(R.id.check_code_success)
    LinearLayout checkCodeSuccess;
    @Bind(R.id.consume_code_area_inut)
    LinearLayout consumeCodeAreaInut;
    @Bind(R.id.consume_code_area_scan)
    RelativeLayout consumeCodeAreaScan;
    @Bind(R.id.check_now_area)
    MaterialRippleLayout checkNowArea;
    @Bind(R.id.consume_code_list)
    AT_MOST_ListView consumeCodeList;
    @Bind(R.id.buy_num)
    TextView buyNumTextView;
    @Bind(R.id.btn_diminishing)
    ImageView btnDiminishing;
    @Bind(R.id.btn_increasing)
    ImageView btnIncreasing;
    @Bind(R.id.check_now)
    Button checkNow;

    // 1: a single code passed in, 2: an order checked with a chosen quantity
    private int codeType;
    /**
     * Set once from the intent in onCreate; showData finishes the activity when it is null.
     */
    private OrderVerifyDTO orderVerify;
    private MyAdapter adapter;

  /**
   * Quantity for a batch check. It starts at 1, and updateCodeArea overwrites it when the order
   * allows at most one code.
   */
  private int buyNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consume_code_using);
        setCenterTitle("验证消费码");
        ButterKnife.bind(this);

        adapter = new MyAdapter(this);
        orderVerify = (OrderVerifyDTO) getIntent().getSerializableExtra("consume_check_dto");
        // A missing mode extra defaults to 1, the single-code mode.
        codeType = getIntent().getIntExtra("consume_code_type", 1);
        showData();
    }

    protected void showData() {
        if (orderVerify == null) {
            showMessage("数据错误");
            // With no DTO, nothing else is bound and the screen closes after the message.
            finish();
        } else {
            updateCodeArea();
            consumeCodeList.setAdapter(adapter);
            if (!TextUtils.isEmpty(orderVerify.getPic())) {
                orderDetailItemImg.setImageURI(Uri.parse(orderVerify.getPic()+ ImageUrlHelper.getSizeSuffix(orderDetailItemImg.getWidth())));
            }
            detailItemName.setText(orderVerify.getTitle());
            orderId.setText(Long.toString(orderVerify.getOrderId()));
            useTime.setText(orderVerify.getActivityTime());
            contacts.setText(orderVerify.getTrueName());
            contactsPhone.setText(orderVerify.getPhone());
            if (1 == codeType) {
                // Long.parseLong throws NumberFormatException when the code extra is absent or not
                // a decimal number, so mode 1 needs a numeric consume_code extra.
                String code = getIntent().getStringExtra("consume_code");
                adapter.clear();
                adapter.add(Long.parseLong(code));
            } else if (2 == codeType) {
                // Batch mode starts with an empty list; codes appear only after batchCheckCallback
                // fills it.
                adapter.clear();
            }
        }
    }


    private void updateCodeArea() {
        if (1 == codeType) {
            consumeCodeAreaInut.setVisibility(View.VISIBLE);
            consumeCodeAreaScan.setVisibility(View.GONE);
        } else if (2 == codeType) {
            consumeCodeAreaInut.setVisibility(View.GONE);
            consumeCodeAreaScan.setVisibility(View.VISIBLE);
            // Decrement starts disabled because buyNum begins at its floor of 1.
            btnDiminishing.setEnabled(false);
            // When the order allows at most one code, buyNum is pinned to that number and
            // increment is locked. A number of 1 gives buyNum 1 with checking enabled; 0 or less
            // gives that same buyNum with checking disabled. For a larger number, such as 5, this
            // block is skipped, buyNum stays 1 and increment stays enabled.
            if(orderVerify.getNumber()<=1){
                if(orderVerify.getNumber()<=0) {
                    checkNow.setEnabled(false);
                }else {
                    checkNow.setEnabled(true);
                }
                btnIncreasing.setEnabled(false);
                buyNum =  orderVerify.getNumber();
                buyNumTextView.setText(Integer.toString(buyNum));
            }
        }
    }

    @OnClick({R.id.btn_diminishing, R.id.btn_increasing, R.id.check_now})
    public void onClick(View view) {
        switch (view.getId()) {
            // Decrement re-enables increment, then clamps at 1: from 2 it lands on 1 and disables
            // itself, so this button never takes buyNum below 1.
            case R.id.btn_diminishing:
                btnIncreasing.setEnabled(true);
                buyNum--;
                if (buyNum <= 1) {
                    buyNum = 1;
                    btnDiminishing.setEnabled(false);
                }
                buyNumTextView.setText(Integer.toString(buyNum));
                break;
            case R.id.btn_increasing:
                btnDiminishing.setEnabled(true);
                // The upper bound is kept by disabling the button once buyNum reaches the order's
                // number, not by clamping. With number 3, clicks take 1 to 2, then 2 to 3, and the
                // button is disabled.
                buyNum++;
                if (orderVerify != null) {
                    if (buyNum >= orderVerify.getNumber()) {
                        btnIncreasing.setEnabled(false);
                    }
                }
                buyNumTextView.setText(Integer.toString(buyNum));
                break;
            case R.id.check_now:
                showProgressDialog();
                // Mode 1 with a code in the list checks that first code alone. Every other case,
                // including mode 1 with an empty list, checks buyNum codes of the order in one
                // batch request.
                if (1 == codeType && adapter.getCount() > 0) {
                    OrderModule.getInstance().consumeCodeUsing(checkNowCallback, adapter.getItem(0));
                } else {
                    OrderModule.getInstance().consumeCodesUsing(batchCheckCallback, orderVerify.getOrderId(), buyNum);
                }
                break;
        }
    }

    /**
     * Created as a field initializer with this activity as the callback's context. On a non-null
     * reply it hides the check button area and shows the success view and the formatted check
     * time.
     */
    private RequestCallback<ConsumedRecordDTO> checkNowCallback = new RequestCallback<ConsumedRecordDTO>(this) {
        @Override
        protected void onSuccess(ConsumedRecordDTO consumedRecordDTO) {
            if (consumedRecordDTO != null) {
                checkNowArea.setVisibility(View.GONE);
                checkCodeSuccess.setVisibility(View.VISIBLE);
                checkTimeArea.setVisibility(View.VISIBLE);
                checkTime.setText(DateUtil.toTime(consumedRecordDTO.getCheckTime(), "yyyy.MM.dd HH:mm"));
            } else {
                showMessage("消费码数据查询错误");
            }
        }
    };

    /**
     * Besides showing the success views, the batch reply switches the stepper back to the code
     * area and replaces the list with the codes the server returned.
     */
    private RequestCallback<ConsumedRecordDTO> batchCheckCallback = new RequestCallback<ConsumedRecordDTO>(this) {
        @Override
        protected void onSuccess(ConsumedRecordDTO consumedRecordDTO) {
            if (consumedRecordDTO != null) {
                checkCodeSuccess.setVisibility(View.VISIBLE);
                consumeCodeAreaInut.setVisibility(View.VISIBLE);
                consumeCodeAreaScan.setVisibility(View.GONE);
                checkNowArea.setVisibility(View.GONE);
                checkTimeArea.setVisibility(View.VISIBLE);
                checkTime.setVisibility(View.VISIBLE);
                checkTime.setText(DateUtil.toTime(consumedRecordDTO.getCheckTime(), "yyyy.MM.dd HH:mm"));
                adapter.clear();
                adapter.addAll(consumedRecordDTO.getCodeList());
            } else {
                showMessage("消费码数据查询错误");
            }
        }
    };

    class MyAdapter extends BaseListAdapter<Long> {

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Returns the adapter's own list, not a copy.
         */
        public List<Long> getCodes() {
            return items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows reuse the tagged ViewHolder when convertView is given; item_consume_code is
            // inflated only for new rows.
            long order = items.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.item_consume_code);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            bindCode(holder, order);
            return convertView;
        }

        private void bindCode(ViewHolder holder, long code) {
            holder.code.getPaint().setFakeBoldText(true);
            holder.code.setText(DataUtil.formatConsumeCode(Long.toString(code)));
        }

        class ViewHolder {

            @Bind(R.id.code)
            TextView code;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
