/*
 * Shows one past consume-code check. The screen reads a record id from the launching intent, asks
 * OrderModule for that record and, when the reply arrives, fills the header views and a list of
 * codes. onCreate sets the layout, binds the views and creates the adapter before loadDetail
 * starts the request, because the success callback calls showDetail, which uses all of them.
 * consumedRecord is set only from a non-null reply, so showDetail must not run before that.
 * MyAdapter turns each Long code into a bold, formatted row.
 */
package com.tortevio.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.ui.adapter.BaseListAdapter;
import callback.RequestCallback;
import image.ImageUrlHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.util.DataUtil;
import com.tortevio.sdk.util.DateUtil;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.widget.viewgroup.AT_MOST_ListView;

import java.util.List;

/**
 * 消费码列表（验证消码详情）
 */
public class ConsumeCodeDetailActivity extends BaseActivity {

    /**
     * Log tag used when the intent carries no usable record id.
     */
    private static final String TAG = ConsumeCodeDetailActivity.class.getSimpleName();

    @Bind(R.id.item_img)
    SimpleDraweeView orderDetailItemImg;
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
    @Bind(R.id.consume_code_list)
    AT_MOST_ListView consumeCodeList;

    private ConsumedRecordDTO consumedRecord;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consume_code_detail);
        setCenterTitle("验证消费码");
        // Binding must follow setContentView so that the views exist when they are looked up.
        ButterKnife.bind(this);

        adapter = new MyAdapter(this);
        loadDetail();
    }

    protected void showDetail() {
        consumeCodeList.setAdapter(adapter);
        // addAll appends to whatever the adapter already holds, so the list shows only the reply's
        // codes when this is the first call.
        adapter.addAll(consumedRecord.getCodeList());
        if (!TextUtils.isEmpty(consumedRecord.getPic())) {
            // The URL is pic plus a size suffix chosen from the view's current width; an empty or
            // null pic leaves the image view as it is.
            orderDetailItemImg.setImageURI(Uri.parse(consumedRecord.getPic() + ImageUrlHelper.getSizeSuffix(orderDetailItemImg.getWidth())));
        }
        detailItemName.setText(consumedRecord.getTitle());
        orderId.setText(Long.toString(consumedRecord.getOrderId()));
        useTime.setText(consumedRecord.getActivityTime());
        contacts.setText(consumedRecord.getTrueName());
        contactsPhone.setText(consumedRecord.getPhone());
        // The check time goes through DateUtil.toTime with a pattern of year.month.day followed by
        // 24-hour hour:minute.
        checkTime.setText(DateUtil.toTime(consumedRecord.getCheckTime(), "yyyy.MM.dd HH:mm"));
    }

    private void loadDetail() {
        RequestCallback<ConsumedRecordDTO> callback = new RequestCallback<ConsumedRecordDTO>(
                this) {
            @Override
            protected void onSuccess(ConsumedRecordDTO consumedRecordDTO) {
                if (consumedRecordDTO != null) {
                    consumedRecord = consumedRecordDTO;
                    showDetail();
                } else {
                    showMessage("查询消码数据错误");
                }
            }

            @Override
            protected void onError(ErrorCode errorCode) {
                // Only error codes 1208 and 1210 show the server's message; any other code matches
                // no case, so this override shows nothing for it.
                switch (errorCode.code) {
                    case 1208:
                    case 1210:
                        showMessage(errorCode.getMessage());
                        break;
                }
            }
        };
        // A missing extra yields -1. Any id of 0 or less skips the request and only logs, so the
        // views keep what the layout defines.
        long id = getIntent().getLongExtra("consume_code_record_id", -1);
        if (id > 0) {
            OrderModule.getInstance().getCheckHistoryItemDetail(callback, id);
        } else {
            LogManager.getInstance().printError(TAG, "传入消码记录ID为空");
        }
    }

    class MyAdapter extends BaseListAdapter<Long> {

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Returns the adapter's own list reference, so changes made through it change the
         * adapter's data.
         */
        public List<Long> getCodes() {
            return items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            long order = items.get(position);
            MyAdapter.ViewHolder holder;
            // Rows are recycled: a row is inflated and its holder stored as the tag only when
            // convertView is null; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = inflate(R.layout.item_consume_code);
                holder = new MyAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) convertView.getTag();
            }
            bindCode(holder, order);
            return convertView;
        }

        private void bindCode(MyAdapter.ViewHolder holder, long code) {
            // Bold comes from the paint's fake-bold flag and is applied on every bind, not only
            // when the row is inflated.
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
