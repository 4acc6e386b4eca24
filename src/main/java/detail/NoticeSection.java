/*
 * Handles the notice block of the detail screen: it shows an attention title and text, a
 * booking-tips entry and a refund-rule entry, and reacts to taps on those entries and on the
 * customer-service control. The constructor finds the views and registers this object as their
 * click listener. bind stores the three blocks and the service phone, and fills only the views
 * whose block is non-null. Taps then use whatever bind last stored, so a tap before bind, or after
 * binding a null block, shows a toast instead of opening a screen.
 */
package detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.CustomToast;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.buyer.activity.BookNoticeActivity;
import com.tortevio.buyer.activity.RefundActivity;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

/**
 * 详情页的温馨提醒部分
 */
public class NoticeSection implements View.OnClickListener {
    private final String tag = NoticeSection.class.getSimpleName();
    private Activity activity;
    private TextView attentionTitleView;
    private TextView attentionListView;
    private TextView bookTipsView;
    private TextView changeRuleView;
    private View changeRuleParentView;


    /**
     * Kept from bind so the click handlers can pass them on.
     */
    private ActivityDetailDTO.AttentionBlock attentionBlock;
    private ActivityDetailDTO.BookTipsBlock bookTipsBlock;
    private ActivityDetailDTO.RefundRuleBlock refundRuleBlock;
    private String servicePhone;

    public NoticeSection(Activity activityDetailActivity) {
        if (activityDetailActivity == null) {
            // bind needs a non-null activity here, since every view field stays null otherwise.
            FileLogger.getInstance().logError(tag, "activityDetailActivity is null");
        } else {
            this.activity = activityDetailActivity;

            attentionTitleView = (TextView) activityDetailActivity.findViewById(R.id.attentionTitle);
            attentionListView = (TextView) activityDetailActivity.findViewById(R.id.attentionList);

            bookTipsView = (TextView) activityDetailActivity.findViewById(R.id.bookTips);
            bookTipsView.setOnClickListener(this);

            changeRuleView = (TextView) activityDetailActivity.findViewById(R.id.changeRule);
            changeRuleParentView = activityDetailActivity.findViewById(R.id.changeRuleParent);
            changeRuleView.setOnClickListener(this);

            activityDetailActivity.findViewById(R.id.contactCustomerService).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookTips:
                // 预定须知
                openBookNotice(bookTipsBlock);
                break;
            case R.id.changeRule:
                // 退改规则
                openRefundRules(refundRuleBlock);
                break;
            case R.id.contactCustomerService:
                // Dials the number from the last bind, which is null until bind runs.
                PhoneCallDialogs.dialPhone(activity, servicePhone);
                break;
        }
    }

    public void bind(ActivityDetailDTO.AttentionBlock attentionBlock, ActivityDetailDTO.BookTipsBlock bookTipsBlock,
                     ActivityDetailDTO.RefundRuleBlock refundRuleBlock, String servicePhone) {
        // Missing blocks are only logged; binding continues and the views of the present blocks
        // are still filled.
        if (attentionBlock == null || bookTipsBlock == null || refundRuleBlock == null) {
            FileLogger.getInstance().logError(tag, "温馨提醒信息,attentionBlock=" + attentionBlock
                    + ",bookTipsBlock=" + bookTipsBlock + ",refundRuleBlock=" + refundRuleBlock);
        }
        this.servicePhone = servicePhone;

        this.attentionBlock = attentionBlock;
        this.bookTipsBlock = bookTipsBlock;
        this.refundRuleBlock = refundRuleBlock;

        if (attentionBlock != null) {
            attentionTitleView.setText(attentionBlock.getTitle());
            attentionListView.setText(attentionBlock.getContent());
        }
        if (bookTipsBlock != null) {
            // Entries are only ever made visible here; a later bind with a null block leaves them
            // as they were.
            bookTipsView.setVisibility(View.VISIBLE);
            bookTipsView.setText(bookTipsBlock.getTitle());
        }
        if (refundRuleBlock != null) {
            changeRuleParentView.setVisibility(View.VISIBLE);
            changeRuleView.setText(refundRuleBlock.getTitle());
        }
    }

    private void openBookNotice(ActivityDetailDTO.BookTipsBlock bookTipsBlock) {
        if (bookTipsBlock == null) {
            FileLogger.getInstance().logError(tag, "获取预订须知失败");
            CustomToast.makeText(activity, "暂无预订须知", 2400).show();
        } else {
            Intent intent = new Intent(activity, BookNoticeActivity.class);
            // The block is put directly as an extra, so its type must be Serializable or
            // Parcelable for this call to compile.
            intent.putExtra("book_notice", bookTipsBlock);
            activity.startActivity(intent);
        }
    }

    /**
     * Same flow as openBookNotice, for the refund rules screen.
     */
    private void openRefundRules(ActivityDetailDTO.RefundRuleBlock refundRulesBlock) {
        if (refundRulesBlock == null) {
            FileLogger.getInstance().logError(tag, "获取退改规则失败");
            CustomToast.makeText(activity, "暂无退改规则", 2400).show();
        } else {
            Intent intent = new Intent(activity, RefundActivity.class);
            intent.putExtra("refund_rules", refundRulesBlock);
            activity.startActivity(intent);
        }
    }

}
