/*
 * Turns a BasicInfoDTO into display strings for a product's title, price line, service line and
 * original price. The DTO's integer cent amounts are formatted by PriceFormatter. Only the fields
 * that bind sets change; the promotion, badge and price-unit fields are left unset here.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.tortevio.eden.common.dto.product.BasicInfoDTO;

import app.util.PriceFormatter;

public class BasicInfoViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> priceUnit = new ObservableField<>();
    public ObservableField<String> serviceText = new ObservableField<>();
    public ObservableField<String> promotion = new ObservableField<>();
    public ObservableField<String> badge = new ObservableField<>();
    public ObservableField<String> oriPriceText = new ObservableField<>();
    public ObservableInt oriPriceVisibility = new ObservableInt(View.GONE);

    /**
     * A null DTO leaves every field at its previous value.
     */
    public void bind(BasicInfoDTO basicInfo) {
        if (basicInfo != null) {
            title.set(basicInfo.getTitle());
            StringBuffer priceTextSb = new StringBuffer();
            // Equal min and max show one price, otherwise a range. With unit "kg", a range reads
            // "A - B 元/kg", where A and B are the formatted min and max. Without a unit the "/"
            // part is dropped.
            if (basicInfo.getMinPriceCent() == basicInfo.getMaxPriceCent()) {
                priceTextSb.append(PriceFormatter.formatCents(basicInfo.getMinPriceCent()));
            } else {
                priceTextSb.append(PriceFormatter.formatCents(basicInfo.getMinPriceCent())).append(" - ").append(PriceFormatter.formatCents(basicInfo.getMaxPriceCent()));
            }
            priceTextSb.append(" 元");
            if (!TextUtils.isEmpty(basicInfo.getUnit())) {
                priceTextSb.append("/").append(basicInfo.getUnit());
            }
            this.priceText.set(priceTextSb.toString());

            // Joins the quality, delivery and refund types with " | ". Delivery and refund are
            // only appended once the buffer already holds text. With an empty quality type the
            // service text therefore stays empty, whatever the other two hold.
            StringBuffer serviceSb = new StringBuffer();
            if (!TextUtils.isEmpty(basicInfo.getQualityType())) {
                serviceSb.append(basicInfo.getQualityType());
            }
            if (!TextUtils.isEmpty(basicInfo.getDeliveryType()) && serviceSb.length() > 0) {
                serviceSb.append(" | ").append(basicInfo.getDeliveryType());
            }
            if (!TextUtils.isEmpty(basicInfo.getRefundType()) && serviceSb.length() > 0) {
                serviceSb.append(" | ").append(basicInfo.getRefundType());
            }
            this.serviceText.set(serviceSb.toString());
            // The original price is compared with the minimum price, not the maximum. Any
            // difference shows the "原价" line, and equal values hide it.
            if (basicInfo.getMinPriceCent() != basicInfo.getOriPriceCent()) {
	            this.oriPriceVisibility.set(View.VISIBLE);
	            oriPriceText.set("原价： " + PriceFormatter.formatCents(basicInfo.getOriPriceCent()));
            } else {
	            this.oriPriceVisibility.set(View.GONE);
            }
        }
    }
}
