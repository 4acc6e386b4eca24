/*
 * Holds bindable text, icon and connector-line state for one row of a logistics tracking list,
 * filled by bind.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.tortevio.R;
import com.tortevio.eden.common.dto.LogisticsInfoDTO;

import app.util.DateUtils;

public class LogisticsItemViewModel {

    public ObservableField<String> context = new ObservableField<>();
    public ObservableField<String> eventTime = new ObservableField<>();
    public ObservableInt iconRes = new ObservableInt(R.drawable.refund_details_star_point);
    public ObservableInt lineVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Position 0 gets the star icon with its line hidden; every later position gets the next-point
     * icon with the line shown. A null dto leaves all fields as they were.
     */
    public void bind(LogisticsInfoDTO dto, int pos) {
        if(dto != null) {
            context.set(dto.getContext());
            // The pattern gives year.month.day hour:minute:second.
            eventTime.set(DateUtils.formatDate(dto.getEventTime(), "yyyy.MM.dd HH:mm:ss"));

            if(pos == 0) {
                iconRes.set(R.drawable.refund_details_star_point);
                lineVisibility.set(View.GONE);
            } else {
                iconRes.set(R.drawable.refund_details_next_point);
                lineVisibility.set(View.VISIBLE);
            }

        }
    }
}
