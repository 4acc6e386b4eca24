/*
 * Drives a SKU chooser panel. bind inflates one row per SKU into the given parent and makes each
 * row's title clickable. It also preselects the first SKU with stock, or the only SKU. selectSku
 * copies the chosen SKU's picture, price, stock, limit text and stored purchase count into
 * observable fields and sets the plus/minus controls. onClickIncrease and onClickDecrease move
 * selectedBuyNum between 1 and a cap: the smaller of quantityLeft and limitPerOrder, or
 * quantityLeft when limitPerOrder is not positive. They write the count back onto the selected
 * SKU, and onClickBuy and onClickAddShoppingCar hand that SKU to the listener set through
 * setSkuActionListener.
 */
package app.refundmodel;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemSkuBinding;
import app.image.ScreenUtil;
import app.util.AppInfoUtils;
import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.CustomToast;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;

public class OrderSkuViewModel {

    public ObservableField<String> picUrl = new ObservableField<>();

    public ObservableField<String> priceText = new ObservableField<>();

    public ObservableField<String> originalPriceText = new ObservableField<>();

    public ObservableInt promotionVisibility = new ObservableInt(View.GONE);

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> limitText = new ObservableField<>("");

    public SkuItemViewModel[] skuItems = null;

    public ObservableField<String> quantityLeftText = new ObservableField<>("");

    public ObservableField<String> selectedBuyNumText = new ObservableField<>("");

    /**
     * Purchase count for the selected SKU; selectSku loads it from the SKU and the click handlers
     * keep it between 1 and the cap.
     */
    private int selectedBuyNum = 1;

    public ObservableInt buyButtonText = new ObservableInt(R.string.immediately_book);

    public ObservableInt buyButtonVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt addCartVisibility = new ObservableInt(View.VISIBLE);

    public ObservableBoolean increaseEnabled = new ObservableBoolean(false);

    public ObservableBoolean decreaseEnabled = new ObservableBoolean(false);

    /**
     * Both steppers start disabled and stay so until selectSku finds room to change the count.
     */
    public ObservableField<Drawable> increaseIcon = new ObservableField<>(AppInfoUtils.appContext.getResources().
            getDrawable(R.drawable.order_increasing_disable));

    public ObservableField<Drawable> decreaseIcon = new ObservableField<>(AppInfoUtils.appContext.getResources().
            getDrawable(R.drawable.order_diminishing_disable));

    private long itemId;

    /**
     * A value of zero or below, such as -1, means no per-order limit in the cap and limit-text
     * logic.
     */
    private int limitPerOrder;

    /**
     * Stays null until some SKU is selected; onClickBuy checks for this.
     */
    private SkuDTO selectedSku;

    private SkuActionListener skuActionListener;

    private SkuDTO[] skus;

    private String defaultPic;

    private boolean hasSelection = false;

    /**
     * Stock of the selected SKU, clamped to zero or more in selectSku and reused by both stepper
     * handlers.
     */
    private int quantityLeft;

    public ObservableInt quantityVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt buyNumTextColor = new ObservableInt(Color.parseColor("#333333"));

    public ObservableField<String> remark = new ObservableField<>("");

    /**
     * Does nothing when skus or skuItemsParent is null. Rows are attached to the parent on
     * inflation, so a second call on the same parent adds another set of rows.
     */
    public void bind(String title, String picUrl, SkusDTO skus, ViewGroup skuItemsParent,
                     boolean hideQuantity, boolean readOnly, boolean buyImmediately, boolean hideAddCart) {
        if (skus != null && skuItemsParent != null) {
            itemId = skus.getItemId();
            defaultPic = picUrl;
            hasSelection = false;
            this.title.set(title);
            // In read-only mode the button visibilities keep their current values and only the
            // count text turns grey.
            if (!readOnly) {
                if (hideAddCart) {
                    buyButtonVisibility.set(View.GONE);
                    addCartVisibility.set(View.VISIBLE);
                }

                // Applied after hideAddCart, so when both flags are true the buy button shows and
                // the cart button is hidden.
                if (buyImmediately) {
                    buyButtonVisibility.set(View.VISIBLE);
                    //如果是私人定制商品，按钮显示为立即定制
                    if (skus.getDiyType() == 2) {
                        buyButtonText.set(R.string.immediately_custom);
                    } else {
                        buyButtonText.set(R.string.immediately_buy);
                    }
                    addCartVisibility.set(View.GONE);
                }
            } else {
                buyNumTextColor.set(Color.parseColor("#979797"));
            }

            quantityVisibility.set(!hideQuantity ? View.VISIBLE : View.GONE);

            if (hideQuantity) {
                remark.set("");
            } else {
                remark.set("");
            }

            limitPerOrder = skus.getLimitPerOrder();
            priceText.set(PriceFormatter.formatCents(skus.getMinPriceCent()) + ""
                    + PriceFormatter.formatCents(skus.getMaxPriceCent()) + "");
            // When the limit is -1, limitText keeps its previous value here; selectSku rewrites it
            // anyway once a SKU is selected.
            if (skus.getLimitPerOrder() != -1) {
                limitText.set("" + skus.getLimitPerOrder() + "");
            }
            this.skus = skus.getSkus();
            // A null SKU array gives zero rows and leaves skuItems as it was.
            int skuCount = this.skus == null ? 0 : this.skus.length;
            if (skuCount > 0) {
                skuItems = new SkuItemViewModel[skuCount];
            }
            for (int i = 0; i < skuCount; i++) {
                // Each SKU gets the item-level diyType.
                this.skus[i].setDiyType(skus.getDiyType());
                ItemSkuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AppInfoUtils.appContext), R.layout.item_sku, skuItemsParent, true);
                skuItems[i] = new SkuItemViewModel();
                binding.setViewModel(skuItems[i]);
                skuItems[i].bind(this.skus[i]);
                // Copies the loop index into a final local so each click listener selects its own
                // row.
                final int position = i;
                binding.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebinding every row first resets the previous highlight, because
                        // SkuItemViewModel.bind restores the normal background and colour.
                        // selectSku then highlights the tapped row.
                        updateSkuItems(OrderSkuViewModel.this.skus);
                        selectSku(skuItems[position], OrderSkuViewModel.this.skus[position]);
                    }
                });
                // Preselects the first SKU with stock; a lone SKU is selected even if sold out.
                // Example: stock [0, 3, 5] selects index 1, [0] selects index 0, and [0, 0]
                // selects nothing, leaving selectedSku null.
                if (!hasSelection && (this.skus[i].getQuantityLeft() > 0 || skuCount == 1)) {
                    selectSku(skuItems[i], this.skus[i]);
                    hasSelection = true;
                }
            }
        }
    }

    private void selectSku(SkuItemViewModel skuItem, SkuDTO sku) {
        if (skuItems != null) {
            int skuItemsCount = skuItems.length;
        }
        if (sku != null && skuItem != null) {
            selectedSku = sku;
            String url;
            // Falls back to the item picture passed to bind when the SKU has none.
            if (sku.getPic() == null) {
                url = defaultPic;
            } else {
                url = sku.getPic();
            }
            picUrl.set(url);
            // bind runs before highlight so the highlight colours are not overwritten.
            skuItem.bind(sku);
            skuItem.highlight();
            priceText.set(PriceFormatter.formatCents(sku.getPriceCent()) + "");
            if (sku.isPromotion()) {
                originalPriceText.set(PriceFormatter.formatCents(sku.getOriPriceCent()) + "");
                promotionVisibility.set(View.VISIBLE);
            } else {
                promotionVisibility.set(View.GONE);
            }
            quantityLeft = sku.getQuantityLeft();
            if (quantityLeft < 0) {
                quantityLeft = 0;
            }
            // The exact count is shown only when fewer than 10 remain.
            if (quantityLeft >= 10) {
                quantityLeftText.set("");
            } else {
                quantityLeftText.set("" + quantityLeft);
            }

            // Shows the smaller of stock and limit. Example: limit 5, stock 3 gives "3"; limit 5,
            // stock 8 gives "5"; limit -1, stock 12 gives ""; limit -1, stock 4 gives "4".
            if (quantityLeft < limitPerOrder) {
                limitText.set("" + quantityLeft + "");
            } else if (quantityLeft >= limitPerOrder && limitPerOrder > 0) {
                limitText.set("" + limitPerOrder + "");
            } else if (limitPerOrder <= 0) {
                if (quantityLeft >= 10) {
                    limitText.set("");
                } else {
                    limitText.set("" + quantityLeft + "");
                }
            }

            // Each SKU carries its own count, so switching back to a SKU restores what was chosen
            // for it.
            selectedBuyNum = sku.getHasSelectBuyNum();
            selectedBuyNumText.set(String.valueOf(sku.getHasSelectBuyNum()));


            // Cap is min(quantityLeft, limitPerOrder); when there is no limit it is replaced by
            // quantityLeft below.
            int buyMax;
            if (quantityLeft < limitPerOrder) {
                buyMax = quantityLeft;
            } else {
                buyMax = limitPerOrder;
            }
            // A cap of one allows no change, so both steppers are disabled. Example: limit 1,
            // stock 9 gives cap 1.
            if (buyMax == 1 || (limitPerOrder <= 0 && quantityLeft == 1)) {
                resetBuyButtons();
            } else {
                if (limitPerOrder <= 0) {
                    buyMax = quantityLeft;
                }
                // Below the cap, minus is enabled only above 1. At the cap, plus is disabled. A
                // count above the cap matches neither branch and leaves the steppers as they were.
                if (selectedBuyNum < buyMax) {
                    if (selectedBuyNum > 1) {
                        enableBuyButtons();
                    } else if (selectedBuyNum == 1) {
                        decreaseEnabled.set(false);
                        increaseEnabled.set(true);
                        decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_disable));
                        increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_normal));
                    }
                } else if (selectedBuyNum == buyMax) {
                    decreaseEnabled.set(true);
                    increaseEnabled.set(false);
                    decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_normal));
                    increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_disable));
                }

            }
        }
    }

    /**
     * Recomputes the cap from the stored quantityLeft and limitPerOrder. Example: limit 5, stock 3
     * gives cap 3; a count of 2 becomes 3 and plus is disabled, and a further tap would reach 4
     * and be stepped back to 3.
     */
    public void onClickIncrease(View view) {
        int buyMax;
        if (quantityLeft < limitPerOrder) {
            buyMax = quantityLeft;
        } else {
            buyMax = limitPerOrder;
        }
        if (buyMax == 1 || (limitPerOrder <= 0 && quantityLeft == 1)) {
            resetBuyButtons();
        } else {
            if (limitPerOrder <= 0) {
                buyMax = quantityLeft;
            }
            // After an increase the count is at least 2, so minus becomes usable.
            decreaseEnabled.set(true);
            decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_normal));
            selectedBuyNum++;
            if (selectedBuyNum >= buyMax) {
                if (selectedBuyNum > buyMax) {
                    selectedBuyNum--;
                }
                increaseEnabled.set(false);
                increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_disable));
            }
            selectedBuyNumText.set(String.valueOf(selectedBuyNum));
            // Writes the count onto the selected SKU so it is kept across reselection and sent
            // with the SKU.
            syncSelectBuyNum(selectedBuyNum);
        }

    }

    /**
     * Changes the SKU object itself, which selectSku reads back through getHasSelectBuyNum.
     */
    private void syncSelectBuyNum(int selectedBuyNum) {
        if (selectedSku != null) {
            selectedSku.setHasSelectBuyNum(selectedBuyNum);
        }
    }

    public void resetBuyButtons() {
        decreaseEnabled.set(false);
        increaseEnabled.set(false);
        decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_disable));
        increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_disable));
    }

    public void enableBuyButtons() {
        decreaseEnabled.set(true);
        increaseEnabled.set(true);
        decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_normal));
        increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_normal));
    }

    /**
     * Mirrors onClickIncrease with a floor of 1. Here the cap is used only to detect the no-change
     * case. Example: a count of 2 becomes 1 and disables minus; a count of 1 would reach 0 and is
     * stepped back to 1.
     */
    public void onClickDecrease(View view) {
        int buyMax;
        if (quantityLeft < limitPerOrder) {
            buyMax = quantityLeft;
        } else {
            buyMax = limitPerOrder;
        }
        if (buyMax == 1 || (limitPerOrder <= 0 && quantityLeft == 1)) {
            resetBuyButtons();
        } else {
            // A decrease leaves the count below the cap, so plus is re-enabled.
            increaseEnabled.set(true);
            increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_normal));
            selectedBuyNum--;
            if (selectedBuyNum <= 1) {
                if (selectedBuyNum <= 0) {
                    selectedBuyNum++;
                }
                decreaseEnabled.set(false);
                decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_disable));
            }
            selectedBuyNumText.set("" + selectedBuyNum);
            syncSelectBuyNum(selectedBuyNum);
        }

    }

    /**
     * With no selection only a toast is shown. Otherwise the current per-order limit is stamped on
     * the SKU before it is passed on. Nothing happens when no listener is set.
     */
    public void onClickBuy(View view) {
        if (selectedSku == null) {
            CustomToast.makeText(AppInfoUtils.appContext, "", 2400).show();
        } else if (skuActionListener != null) {
            selectedSku.setLimitPerOrder(limitPerOrder);
            skuActionListener.onSkuSelected(selectedSku);
        }
    }

    /**
     * 添加到购物车
     */
    public void onClickAddShoppingCar(View view){
        // Passes selectedSku even when it is null because nothing was selected.
        if(skuActionListener != null){
            skuActionListener.onClickAddShoppingCar(selectedSku);
        }
    }
    /**
     * Rebinds each row with the SKU at the same index; bind fills skus and skuItems in parallel.
     */
    private void updateSkuItems(SkuDTO[] skus) {
        if (skus != null) {
            int skuItemsCount = skuItems == null ? 0 : skuItems.length;
            for (int i = 0; i < skuItemsCount; i++) {
                if (skuItems[i] != null) {
                    skuItems[i].bind(skus[i]);
                }
            }
        }
    }

    /**
     * Binding adapter for "loadskuimage". It skips null or blank URLs and views that are not
     * visible, and appends a ScreenUtil size suffix based on the view's current width.
     */
    @BindingAdapter("loadskuimage")
    public static void loadSkuImage(SimpleDraweeView skuImgView, String url) {
        if (skuImgView != null && url != null && url.trim().length() != 0 && skuImgView.getVisibility() == View.VISIBLE) {
            skuImgView.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(skuImgView.getWidth())));
        }
    }

    public void setSkuActionListener(SkuActionListener skuActionListener) {
        this.skuActionListener = skuActionListener;
    }

    /**
     * Receives the user's SKU choice from the buy and add-to-cart actions.
     */
    public interface SkuActionListener {
        void onSkuSelected(SkuDTO sku);

        void onClickAddShoppingCar(SkuDTO sku);
    }
}
