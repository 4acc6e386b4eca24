/*
 * Shows a single consume-code check record to a merchant. onCreate inflates the layout, binds the
 * view fields and calls loadRecord. loadRecord reads the record id from the launching intent and
 * asks MerchantOrderModule for that record's detail. On success the returned DTO is kept in
 * consumedRecord, and fillViews copies its picture, title, order id, activity time, contact name,
 * phone, check time and code count into the views. consumedRecord is set only inside the success
 * callback, so fillViews must not run before a non-null record has arrived.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.session.ForceLogoutCallback;
import app.util.DateUtils;
import app.util.FileLogger;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;

public class ConsumeCodeDetailActivity extends BaseActivity {

    /**
     * Log tag taken from the class's simple name, used when the intent carries no usable record
     * id.
     */
    private static final String TAG = ConsumeCodeDetailActivity.class.getSimpleName();

    /**
     * Stays null until the detail request succeeds with data.
     */
    private ConsumedRecordDTO consumedRecord;

    @Bind(R.id.consume_code_num)              TextView consumeCodeNum;
    @Bind(R.id.item_img)                      SimpleDraweeView orderDetailItemImg;
    @Bind(R.id.detail_item_name)              TextView detailItemName;
    @Bind(R.id.order_id)                      TextView orderId;
    @Bind(R.id.use_time)                      TextView useTime;
    @Bind(R.id.contacts)                      TextView contacts;
    @Bind(R.id.contacts_phone)                TextView contactsPhone;
    @Bind(R.id.check_time)                    TextView checkTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_code_detail);
        setTitle("验证消费码");

        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before loadRecord because fillViews writes to these fields.
        ButterKnife.bind(this);

        loadRecord();
    }

    protected void fillViews() {
        // The image URL is the picture path plus a size suffix chosen from the image view's
        // current width; an empty picture leaves the image view untouched.
        if (!TextUtils.isEmpty(consumedRecord.getPic())) {
            Uri uri = Uri.parse(consumedRecord.getPic() + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth()));
            orderDetailItemImg.setImageURI(uri);
        }
        detailItemName.setText(consumedRecord.getTitle());
        orderId.setText(Long.toString(consumedRecord.getOrderId()));
        useTime.setText(consumedRecord.getActivityTime());
        contacts.setText(consumedRecord.getTrueName());
        contactsPhone.setText(consumedRecord.getPhone());

        checkTime.setText(DateUtils.formatDate(consumedRecord.getCheckTime(), "yyyy.MM.dd HH:mm"));
        // The count shown is the size of the code list, so a list of three codes displays as "3份";
        // with a null list this view keeps its layout text.
        if (consumedRecord.getCodeList() != null) {
            consumeCodeNum.setText(String.format("%s份", consumedRecord.getCodeList().size()));
        }
    }

    private void loadRecord() {
        // 查询消码记录详情回调
        ForceLogoutCallback<ConsumedRecordDTO> callback = new ForceLogoutCallback<ConsumedRecordDTO>(this) {
            @Override
            protected void onSuccess(ConsumedRecordDTO data) {
                // A null payload is treated as an error, and nothing is filled.
                if (data != null) {
                    consumedRecord = data;
                    fillViews();
                }
                else showMessage("查询消码数据错误");
            }

            @Override
            protected void onBusinessError(ErrorCode error) {
                // 这两类业务错误直接提示服务端消息
                switch (error.code) {
                    case 1208:
                        showMessage(error.getMessage());
                        return;
                    case 1210:
                        showMessage(error.getMessage());
                        return;
                    default:
                        return;
                }
            }
        };

        Intent intent = getIntent();
        // -1 is the default when the extra is absent, and the check below also rejects zero, so
        // only a positive id sends the request; otherwise the problem is only logged and the views
        // stay unfilled.
        long recordId = intent.getLongExtra("consume_code_record_id", -1);
        if (recordId > 0) {
            MerchantOrderModule.getInstance().getCheckHistoryItemDetail(callback, recordId);
        }
        else {
            FileLogger.getInstance().logError(TAG, "传入消码记录ID为空");
        }
    }

}
