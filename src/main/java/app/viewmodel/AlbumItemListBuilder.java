/*
 * Rebuilds a binder adapter's list from an array of album items: the adapter is cleared, each
 * ItemInfo is wrapped in a ProductGridBinder tied to the activity, and the list is set under the
 * LIST_ITEM section in array order.
 */
package app.viewmodel;

import android.app.Activity;

import app.adapter.BinderAdapter;
import app.binders.ProductGridBinder;

import com.tortevio.eden.common.dto.product.album.ItemInfo;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.ArrayList;
import java.util.List;

public class AlbumItemListBuilder {

    public void fillItems(Activity activity, BinderAdapter<BinderSectionType, BinderViewType> adapter, ItemInfo[] items) {
        List binders = new ArrayList();
        // A null array counts as empty, so the adapter ends up cleared with an empty list.
        int len = items == null ? 0 : items.length;
        adapter.clear();
        for (int index = 0; index < len; index++) {
            binders.add(new ProductGridBinder(activity, items[index]));
        }
        adapter.setItems(BinderSectionType.LIST_ITEM, binders);
    }

}
