/*
 * Builds CartItemViewModel rows wired to a CartViewModel's itemSelectListener, toggles their
 * selection and checks the cart's observable totals and button states. A second test renders one
 * row through ItemShoppingCarBinding to check its SKU area in and out of edit mode. The item
 * helper assembles a CartItem from a SKU price, a quantity and a buy status. shown finds a
 * TextView by its text and walks up its parents to confirm it is really visible.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.ItemShoppingCarBinding;

import com.tortevio.buyer.activity.ShopScreens;

import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.eden.common.dto.shoppingcar.CartItemStatus;
import com.tortevio.eden.common.dto.shoppingcar.SkuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cart rows report taps to the cart through CartViewModel.itemSelectListener, as
 * ShoppingCartAdapter wires them; the cart total counts only selected buyable rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CartSelectionTotalsTest {

    /**
     * The price is in cents and sits on the SKU; canBuy on the status decides whether a selected
     * row counts toward the total.
     */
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
        // Handing the row the cart's listener is what links the row's toggles to the cart's
        // totals.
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

        // Worked example: the selected buyable rows give 1250 + 305 = 1555 cents. The expired row
        // (9900 × 3) is selected too but cannot be bought, so it adds nothing.
        first.onToggleSelect(null);
        second.onToggleSelect(null);
        expired.onToggleSelect(null);
        // 1555 cents splits into an integer part of "15" and a decimal part of ".55".
        assertEquals("15", cart.priceInteger.get().toString());
        assertEquals(".55", cart.priceDecimal.get());
        assertEquals(View.VISIBLE, cart.totalVisibility.get());
        assertTrue(cart.settleEnabled.get());

        // Deselecting the first row leaves 305 cents, shown as "3" and ".05"; the decimal part
        // keeps two digits.
        first.onToggleSelect(null);
        assertEquals("3", cart.priceInteger.get().toString());
        assertEquals(".05", cart.priceDecimal.get());

        // Only the unbuyable row is still selected now. The assertions require the total to be
        // hidden and both settle and delete to be disabled.
        second.onToggleSelect(null);
        assertEquals(View.GONE, cart.totalVisibility.get());
        assertFalse(cart.settleEnabled.get());
        assertFalse(cart.deleteEnabled.get());
    }

    /** A row shows its SKU in and out of edit mode; in edit mode its SKU area takes the tap that changes it. */
    @Test
    public void rowShowsItsSkuInBothModes() {
        CartItem item = item(1250, 1, true);
        // 250克 is the SKU name the row must display in both modes.
        item.getSkuInfo().setSkuName("250克");
        CartItemViewModel row = row(new CartViewModel(null), item);
        ItemShoppingCarBinding binding = ItemShoppingCarBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        binding.setViewModel(row);
        // The same binding is re-evaluated for each mode. The SKU name must stay shown, and the
        // 修改规格 label must be shown only in edit mode.
        for (boolean edit : new boolean[] {false, true}) {
            row.setEditMode(edit);
            binding.executePendingBindings();
            assertTrue(shown(binding.getRoot(), "250克"));
            assertEquals(edit, shown(binding.getRoot(), "修改规格"));
        }
        // Finds the first clickable view whose subtree holds the 修改规格 label, meaning the area that
        // takes the SKU-change tap. Edit mode is still on from the loop's last pass, so the area
        // must be visible.
        View skuArea = ShopScreens.first(binding.getRoot(), v -> v.hasOnClickListeners() && ShopScreens.first(v, t -> t instanceof TextView
                && "修改规格".equals(((TextView) t).getText().toString())) != null);
        assertTrue(skuArea != null && skuArea.getVisibility() == View.VISIBLE);
    }

    /** A text view with the text is there with it and all its parents visible. */
    private static boolean shown(View root, String text) {
        // Finds the first TextView whose text matches exactly; null if there is none.
        View view = ShopScreens.first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        // Climbs from the match to the root, stopping where the parent is not a View; any hidden
        // ancestor means the text is not on screen.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        // A missing match skips the loop and ends here as false.
        return view != null;
    }
}
