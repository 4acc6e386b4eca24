/*
 * Display state for one SKU option chip. bind sets the name; a SKU with zero stock gets a grey
 * outline, grey text and the disabled state, and any other SKU gets the black frame and is
 * enabled. highlight overrides the background and text colour to mark the selected chip. The
 * drawables are loaded from the application context when each instance is created.
 */
package app.refundmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.util.AppInfoUtils;

import com.tortevio.R;
import com.tortevio.eden.common.dto.sku.SkuDTO;

/**
 * 商品类型
 */
public class SkuItemViewModel {

    public ObservableInt textColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.black));

    public ObservableField<String> name = new ObservableField<>();

    /**
     * The two fixed backgrounds that bind switches between.
     */
    public Drawable borderDrawable = AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_border_979797);

    public Drawable boardDrawable = AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_board_black);

    public ObservableField<Drawable> background = new ObservableField<>(boardDrawable);

    public ObservableBoolean enabled = new ObservableBoolean(true);

    public void bind(SkuDTO sku) {
        if (sku != null) {
            // Only zero counts as sold out here, so a negative stock value still leaves the chip
            // enabled.
            if (sku.getQuantityLeft() == 0) {
                background.set(borderDrawable);
                textColor.set(Color.parseColor("#979797"));
                enabled.set(false);
            } else {
                background.set(boardDrawable);
                enabled.set(true);
                textColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.black));
            }
            name.set(sku.getName());
        }
    }

    /**
     * Call after bind. The next bind replaces these values, which is how OrderSkuViewModel clears
     * the previous selection.
     */
    public void highlight() {
        background.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_black_bg));
        textColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.white));
    }
}
