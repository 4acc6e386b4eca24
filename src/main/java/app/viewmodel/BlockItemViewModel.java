/*
 * Mirrors one BlockItem into observable price, title and picture fields for a bound layout and,
 * once bound, opens the item's target URI as a view intent on click.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;

import app.util.AppInfoUtils;
import app.util.PriceFormatter;

import com.tortevio.eden.common.dto.product.album.BlockItem;

public class BlockItemViewModel {
    private BlockItem item;
    public ObservableField<String> priceText = new ObservableField<String>();
    public ObservableField<String> titleText = new ObservableField<String>();
    public ObservableField<String> picUrl = new ObservableField<String>();


    public void bind(BlockItem item) {
        // A null item leaves the previously bound item and every field unchanged.
        if (item != null) {
            this.item = item;
            // The cent amount is formatted by PriceFormatter, then the yuan suffix is appended.
            priceText.set(PriceFormatter.formatCents(item.getPriceCent()) + "元");
            titleText.set(item.getTitle());
            picUrl.set(item.getPic());
        }
    }

    public void openItem(View view) {
        if (item != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getTarget()));
            // NEW_TASK is required because the launch uses the application context, not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }
}
