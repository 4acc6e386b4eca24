/*
 * Holds an attention notice's title and content as observable strings for data binding; bind
 * copies both from the DTO and ignores null, keeping the previous values.
 */
package app.viewmodel;

import android.databinding.ObservableField;

import com.tortevio.eden.common.dto.product.AttentionInfoDTO;

public class AttentionInfoViewModel {

    public ObservableField<String> title = new ObservableField<String>();

    public ObservableField<String> content = new ObservableField<String>();


    public void bind(AttentionInfoDTO attentionInfo) {
        if (attentionInfo != null) {
            content.set(attentionInfo.getContent());
            title.set(attentionInfo.getTitle());
        }
    }
}
