package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.eden.common.dto.shoppingcar.CartItemStatus;
import com.tortevio.eden.common.dto.shoppingcar.SkuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cart rows report taps to the cart through CartViewModel.itemSelectListener, as
 * ShoppingCartAdapter wires them; the cart total counts only selected buyable rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CartSelectionTotalsTest {

    private static CartItem item(int priceCent, int buyNum, boolean canBuy) {
        SkuInfo sku = new SkuInfo();
        sku.setPriceCent(priceCent);
        CartItemStatus status = new CartItemStatus();
        status.setCanBuy(canBuy);
        CartItem item = new CartItem();
        item.setSkuInfo(sku);
        item.setStatus(status);
        item.setBuyNum(buyNum);
        return item;
    }

    private static CartItemViewModel row(CartViewModel cart, CartItem item) {
        CartItemViewModel row = new CartItemViewModel(null, cart.itemSelectListener);
        row.bind(item);
        return row;
    }

    @Test
    public void togglingRowsUpdatesTotalAndButtons() {
        CartViewModel cart = new CartViewModel(null);
        CartItemViewModel first = row(cart, item(1250, 1, true));
        CartItemViewModel second = row(cart, item(305, 1, true));
        CartItemViewModel expired = row(cart, item(9900, 3, false));

        first.onToggleSelect(null);
        second.onToggleSelect(null);
        expired.onToggleSelect(null);
        assertEquals("15", cart.priceInteger.get().toString());
        assertEquals(".55", cart.priceDecimal.get());
        assertEquals(View.VISIBLE, cart.totalVisibility.get());
        assertTrue(cart.settleEnabled.get());

        first.onToggleSelect(null);
        assertEquals("3", cart.priceInteger.get().toString());
        assertEquals(".05", cart.priceDecimal.get());

        second.onToggleSelect(null);
        assertEquals(View.GONE, cart.totalVisibility.get());
        assertFalse(cart.settleEnabled.get());
        assertFalse(cart.deleteEnabled.get());
    }
}
