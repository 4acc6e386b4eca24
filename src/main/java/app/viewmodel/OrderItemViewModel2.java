/*
 * Exposes one ordered SKU's title, SKU name, price-and-quantity text, picture URL and reason as
 * observable strings. All of them are filled once from the DTO in the constructor.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.tortevio.eden.common.dto.SkuOrderPayDTO;

import app.util.PriceFormatter;

public class OrderItemViewModel2 {

    private SkuOrderPayDTO orderDto;

    public ObservableField<String> itemTitle = new ObservableField<>();
    public ObservableField<String> skuName = new ObservableField<>();
    public ObservableField<String> priceAndNum = new ObservableField<>();
    public ObservableField<String> picUrl = new ObservableField<>();
    public ObservableField<String> reason = new ObservableField<>();

    public OrderItemViewModel2(SkuOrderPayDTO dto) {
        this.orderDto = dto;
        bindData();
    }

    private void bindData() {
        if (orderDto != null) {
            itemTitle.set(orderDto.getItemTitle());
            skuName.set(orderDto.getSkuName());
            // With a buy count of 3, the text reads as the formatted price followed by " 元  x3".
            priceAndNum.set(String.format("%s 元  x%d", PriceFormatter.formatCents(orderDto.getPriceCent()), orderDto.getBuyNum()));
            picUrl.set(orderDto.getPicUrl());
            // An empty reason is stored as null rather than an empty string. A null DTO leaves
            // every field unset.
            if (!TextUtils.isEmpty(orderDto.getReason())) {
                reason.set(orderDto.getReason());
            } else {
                reason.set(null);
            }
        }
    }
}
