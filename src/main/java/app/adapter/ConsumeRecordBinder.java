/*
 * Binds one consumed-code record to a RecyclerView row of the check-history layout. The binder
 * holds its record and activity. createViewHolder wraps the inflated view in RecordViewHolder,
 * which looks up its views once. bindViewHolder hands the stored record to bind, which fills the
 * views and wires the card tap to open ConsumeCodeDetailActivity with the record id as an extra.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.PriceFormatter;

import com.tortevio.R;
import com.tortevio.eden.common.dto.order.ConsumedRecordListDTO;
import com.tortevio.merchant.activity.ConsumeCodeDetailActivity;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class ConsumeRecordBinder extends BaseBinder<BinderViewType> {

    /**
     * The constructor's activity, kept as a Context so the click listener can build and start the
     * detail Intent.
     */
    private Context context;
    private ConsumedRecordListDTO record;

    public ConsumeRecordBinder(Activity activity, ConsumedRecordListDTO record) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.context = activity;
        this.record = record;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_check;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new RecordViewHolder(v);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders this binder created are filled. The position is not used because the binder
        // carries exactly one record.
        if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bind(record);
        }
    }

    private final class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView statusText;
        private TextView codeText;
        private TextView totalText;
        private TextView descText;
        private TextView checkTimeText;
        private View cardView;

        public RecordViewHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.check_status);
            codeText = itemView.findViewById(R.id.code);
            totalText = itemView.findViewById(R.id.code_total);
            descText = itemView.findViewById(R.id.code_desc);
            checkTimeText = itemView.findViewById(R.id.code_check_time);
            cardView = itemView.findViewById(R.id.cardView);
        }

        /**
         * A null dto returns before any view changes or any click listener is set.
         */
        public void bind(final ConsumedRecordListDTO dto) {
            if (dto == null) {
                return;
            }

            // Only the first code is shown, formatted by formatCardNumber. When the list is null
            // or empty, neither codeText nor totalText is changed.
            if (dto.getCodeList() != null && dto.getCodeList().size() > 0) {
                codeText.setText(PriceFormatter.formatCardNumber(Long.toString(dto.getCodeList().get(0))));
                // The count label appears only for more than one code, e.g. three codes give
                // "共3位". A single code hides it with GONE so it takes no space.
                if (dto.getCodeList().size() > 1) {
                    totalText.setVisibility(View.VISIBLE);
                    totalText.setText(String.format("共%s位", dto.getCodeList().size()));
                } else {
                    totalText.setVisibility(View.GONE);
                }
            }

            descText.setText(dto.getTitle());

            // A null check time leaves the time text as it was; otherwise it is formatted to
            // month, day, hour and minute.
            if (dto.getCheckTime() != null) {
                checkTimeText.setText(DateUtils.formatDate(dto.getCheckTime(), "MM月dd日 HH:mm"));
            }

            // The listener captures dto, so a tap sends the record id of the record bound at that
            // moment.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ConsumeCodeDetailActivity.class);
                    if (dto != null) {
                        intent.putExtra("consume_code_record_id", dto.getRecordId());
                    }
                    context.startActivity(intent);
                }
            });

        }
    }
}
