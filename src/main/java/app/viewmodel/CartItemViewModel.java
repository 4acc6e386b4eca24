/*
 * Drives one shopping-cart row. bind copies a CartItem into observable fields for price, quantity,
 * purchase limit, promotion, selection and availability. The click handlers change the count, the
 * selection or the SKU: they update the local CartItem and fields and send the change through
 * ShoppingCarModule. Count changes and selection toggles are reported to the CartActionListener,
 * while deletion goes to the separate CartItemListener. The SKU list for the edit dialog is cached
 * in skus per item id, and all edits mutate the same CartItem instance that was bound, so its
 * holder sees them.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.refundmodel.OrderSkuViewModel;
import app.util.AppInfoUtils;
import app.util.NetUtil;
import app.util.PriceFormatter;
import app.viewmodel.CartViewModel.CartActionListener;
import app.viewmodel.CartViewModel.CartItemListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.SkuListDialog;
import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.eden.common.dto.shoppingcar.CartItemStatus;
import com.tortevio.eden.common.dto.shoppingcar.SkuInfo;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.module.consumer.product.ProductModule;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;

import java.util.HashMap;
import java.util.Map;

public class CartItemViewModel {
    /**
     * Starts unchecked; bind, setSelected and onToggleSelect swap it between the checked and
     * unchecked radio drawables.
     */
    public ObservableField<Drawable> selectIcon = new ObservableField<>(
            AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
    /**
     * ObservableInt defaults to 0, which is View.VISIBLE, so before bind resolves the status both
     * the buy area and the unavailable area start visible.
     */
    public ObservableInt buyVisibility = new ObservableInt();
    public ObservableInt unavailableVisibility = new ObservableInt(View.VISIBLE);

    public ObservableField<Drawable> labelIcon = new ObservableField<>(
            AppInfoUtils.appContext.getResources().getDrawable(R.drawable.expired_icon));
    public ObservableField<String> picUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> skuName = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableInt labelVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> limitText = new ObservableField<>();
    public ObservableInt editVisibility = new ObservableInt(View.GONE);

    public ObservableInt bottomVisibility = new ObservableInt(View.GONE);
    public ObservableInt extraVisibility = new ObservableInt();

    public ObservableField<String> originalPriceText = new ObservableField<>();
    public ObservableInt originalPriceVisibility = new ObservableInt(View.GONE);
    public ObservableField<Drawable> decreaseIcon = new ObservableField<>(
            AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_normal));
    public ObservableField<Drawable> increaseIcon = new ObservableField<>(
            AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_normal));
    public ObservableField<String> quantityText = new ObservableField<>();
    public ObservableInt actionVisibility = new ObservableInt(View.GONE);
    // sku
    private SkusDTO skus;
    /**
     * Receives only deletion notices; count and selection changes go to the CartActionListener
     * kept in listener.
     */
    private CartItemListener cartItemListener;

    public void setCartItemListener(CartItemListener cartItemListener) {
        this.cartItemListener = cartItemListener;
    }

    /**
     * The bound row data; count, selection and SKU edits change this object in place.
     */
    private CartItem cartItem;
    private boolean editable;
    private CartActionListener listener;
    private Activity activity;

    /**
     * Every LoginRedirectCallback here casts the activity to BaseActivity, so any other Activity
     * type fails with a ClassCastException on the first server call.
     */
    public CartItemViewModel(Activity activity, CartActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Passing null clears cartItem but leaves every observable field showing the previous row.
     */
    public void bind(CartItem obj) {
        this.cartItem = obj;
        if (obj != null) {
            // Edit mode is applied first, so the edit and bottom areas follow obj.isEdit() even
            // when SkuInfo is missing.
            setEditMode(obj.isEdit());
            SkuInfo skuInfo = obj.getSkuInfo();
            if (skuInfo != null) {
                title.set(skuInfo.getItemTitle());
                skuName.set(skuInfo.getSkuName());
                // For example, with buyNum 3 the text is the formatted unit price, the yuan suffix
                // and then " X3".
                priceText.set(PriceFormatter.formatCents(skuInfo.getPriceCent()) + "元 X" + obj.getBuyNum());
                quantityText.set("" + obj.getBuyNum());
                picUrl.set(skuInfo.getPicUrl());

                if (skuInfo.isPromotion()) {
                    // In edit mode the original price is hidden even for a promotion.
                    if (obj.isEdit()) {
                        originalPriceVisibility.set(View.GONE);
                    } else {
                        originalPriceVisibility.set(View.VISIBLE);
                        originalPriceText.set(PriceFormatter.formatCents(skuInfo.getOriPriceCent()) + " 元");
                    }
                } else {
                    originalPriceVisibility.set(View.GONE);
                }

                // A limit of 0 or less means there is no per-order limit, and the limit text is
                // empty.
                if (skuInfo.getLimitPerOrder() > 0) {
                    limitText.set("限购" + skuInfo.getLimitPerOrder() + "件");
                } else {
                    limitText.set("");
                }

                // Decrease is drawn disabled at exactly one, the floor that decreaseNum enforces.
                if (obj.getBuyNum() == 1) {
                    decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_disable));
                } else {
                    decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_normal));
                }

                // Increase is drawn disabled only once a positive limit is reached, e.g. limit 3
                // with buyNum 3 or more; with no limit it stays normal.
                if (obj.getBuyNum() >= skuInfo.getLimitPerOrder() && skuInfo.getLimitPerOrder() > 0) {
                    increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_disable));
                } else {
                    increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_normal));
                }
                // Resets the action area and the label; the status block below may show the label
                // again.
                hideActions();
            }
            CartItemStatus status = obj.getStatus();
            if (status != null) {
                // The label is hidden first, so that only label type 1 shows it again below.
                labelVisibility.set(View.GONE);
                selectIcon.set(obj.isSelected() ? AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_checked)
                        : AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
                // A buyable item shows the buy area; otherwise the unavailable area is shown, with
                // an optional label.
                if (status.isCanBuy()) {
                    unavailableVisibility.set(View.GONE);
                    buyVisibility.set(View.VISIBLE);
                } else {
                    buyVisibility.set(View.GONE);
                    unavailableVisibility.set(View.VISIBLE);
                    int labelType = status.getLabelType();
                    if (labelType == 1) {// 过期
                        labelIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.expired_icon));
                        labelVisibility.set(View.VISIBLE);
                    } else if (labelType == 2) {// 预热
                        labelIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.warm_up_icon));
                    }
                }
            }
        }
    }

    /**
     * Changes only the icon and the model flag; listeners are notified by onToggleSelect, not
     * here.
     */
    public void setSelected(boolean isSelected) {
        selectIcon.set(isSelected ? AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_checked)
                : AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
        if (cartItem != null) {
            cartItem.setSelected(isSelected);
        }
    }

    public void onDecrease(View view) {
        // Without a network the count is left untouched and a toast is shown instead.
        if (!NetUtil.isNetworkAvailable()) {
            Toast.makeText(activity, "您的网络貌似不好用哦", Toast.LENGTH_SHORT).show();
        } else {
            // The local count and fields change first, so syncNum sends the already clamped count.
            decreaseNum();
            syncNum(cartItem);
        }
    }

    /**
     * Sends the row's SKU id with the current buyNum. The success handler is empty because the
     * fields already show the local change before the reply.
     */
    public void syncNum(CartItem obj) {
        if (obj != null) {
            SkuInfo skuInfo = obj.getSkuInfo();
            if (skuInfo != null) {
                LoginRedirectCallback callback = new LoginRedirectCallback((BaseActivity) activity) {
                    @Override
                    protected void onSuccess(Object obj) {

                    }
                };
                ShoppingCarModule.getInstance().editShoppingCarNum(skuInfo.getSkuId(), obj.getBuyNum(), callback);
            }
        }
    }

    /**
     * Nothing changes without a SkuInfo. The count is raised, then clamped to a positive limit,
     * e.g. limit 5 and buyNum 5 gives 6, then 5.
     */
    private synchronized void increaseNum() {
        if (cartItem != null && cartItem.getSkuInfo() != null) {
            cartItem.setBuyNum(cartItem.getBuyNum() + 1);
            SkuInfo skuInfo = cartItem.getSkuInfo();
            // MAX_VALUE means no limit, so the clamp below never fires when limitPerOrder is 0 or
            // less.
            int maxBuy = Integer.MAX_VALUE;
            if (skuInfo.getLimitPerOrder() > 0) {
                maxBuy = skuInfo.getLimitPerOrder();
            }
            if (cartItem.getBuyNum() >= maxBuy && maxBuy > 0) {
                cartItem.setBuyNum(maxBuy);
            }
            refreshQuantityIcons();
            quantityText.set(String.valueOf(cartItem.getBuyNum()));
            priceText.set(PriceFormatter.formatCents(skuInfo.getPriceCent()) + "元 X" + cartItem.getBuyNum());
            if (listener != null) {
                // The listener sees the final, clamped count, after the icons and texts are
                // refreshed.
                listener.onNumChanged(cartItem);
            }
        }
    }

    private synchronized void decreaseNum() {
        if (cartItem != null && cartItem.getSkuInfo() != null) {
            // The count is lowered first and then clamped at both ends: buyNum 1 becomes 0 and
            // then 1, and buyNum 8 with a limit of 5 becomes 7 and then 5.
            cartItem.setBuyNum(cartItem.getBuyNum() - 1);
            SkuInfo skuInfo = cartItem.getSkuInfo();
            int maxBuy = Integer.MAX_VALUE;
            if (skuInfo.getLimitPerOrder() > 0) {
                maxBuy = skuInfo.getLimitPerOrder();
            }
            if (cartItem.getBuyNum() >= maxBuy && maxBuy > 0) {
                cartItem.setBuyNum(maxBuy);
            } else if (cartItem.getBuyNum() <= 0) {
                cartItem.setBuyNum(1);
            }
            refreshQuantityIcons();
            quantityText.set(String.valueOf(cartItem.getBuyNum()));
            priceText.set(PriceFormatter.formatCents(skuInfo.getPriceCent()) + "元 X" + cartItem.getBuyNum());
            if (listener != null) {
                listener.onNumChanged(cartItem);
            }
        }
    }

    /**
     * Uses the same icon rules as bind. SkuInfo is read here without a null check, so callers must
     * have checked it; both count methods do.
     */
    private void refreshQuantityIcons() {
        if (cartItem != null) {
            SkuInfo skuInfo = cartItem.getSkuInfo();
            int maxBuy = Integer.MAX_VALUE;
            if (skuInfo.getLimitPerOrder() > 0) {
                maxBuy = skuInfo.getLimitPerOrder();
            }
            int buyNum = cartItem.getBuyNum();

            if (buyNum == 1) {
                decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_disable));
            } else {
                decreaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_diminishing_normal));
            }

            if (buyNum >= maxBuy && maxBuy > 0) {
                increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_disable));
            } else {
                increaseIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.order_increasing_normal));
            }
        }
    }

    public void onIncrease(View view) {
        if (!NetUtil.isNetworkAvailable()) {
            Toast.makeText(activity, "您的网络貌似不好用哦", Toast.LENGTH_SHORT).show();
        } else {
            if (cartItem != null) {
                SkuInfo skuInfo = cartItem.getSkuInfo();
                // At a positive limit the click returns before increaseNum, so neither the count
                // nor the server changes, e.g. limit 2 with buyNum 2.
                if (skuInfo != null && cartItem.getBuyNum() >= skuInfo.getLimitPerOrder() && skuInfo.getLimitPerOrder() > 0) {
                    return;
                }
            }
            increaseNum();
            syncNum(cartItem);
        }
    }
    ///////////////////////////////////////////// binding 数据 /////////////////////////////////////////////////

    @BindingAdapter("loadShoppingCarImg")
    public static void loadShoppingCarImg(SimpleDraweeView imgView, String url) {
        // Skips null or blank URLs and views that are not visible; the URL gets a size suffix that
        // ScreenUtil picks from the view's current width.
        if (imgView != null && url != null && url.trim().length() != 0 && imgView.getVisibility() == View.VISIBLE) {
            imgView.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(imgView.getWidth())));
        }
    }

    /**
     * Lets layouts bind android:src to an int drawable resource id.
     */
    @BindingAdapter("android:src")
    public static void setSrcRes(ImageView imgView, int resid) {
        if (imgView != null) {
            imgView.setImageResource(resid);
        }
    }

    public void onToggleSelect(View view) {
        if (cartItem != null) {
            // Flips the stored flag, then reports the new state: onSelected once selected,
            // onDeselected otherwise.
            setSelected(!cartItem.isSelected());
            if (listener != null) {
                if (cartItem.isSelected()) {
                    listener.onSelected(cartItem);
                } else {
                    listener.onDeselected(cartItem);
                }
            }
        }
    }

    /**
     * 编辑商品
     */
    public void onEditClick(View view) {
        // 弹出sku选择框
        SkuInfo skuInfo = cartItem == null ? null : cartItem.getSkuInfo();
        long itemId = skuInfo == null ? -1 : skuInfo.getItemId();
        // The cached list is reused only when it belongs to this row's item id; otherwise loadSkus
        // fetches it, and loadSkus sends nothing when there is no SKU info.
        if (skus != null && skus.getItemId() == itemId) {
            // 使用已加载数据
            showSkuPopup(skus);
        } else {
            // 加载sku列表
            loadSkus();
        }
    }

    /**
     * Opens the SKU dialog over the loaded list; its add-to-cart action is handled here as a swap
     * of this row's SKU.
     */
    private void showSkuPopup(final SkusDTO skus) {
        if (skus != null) {
            SkuListDialog dialog = new SkuListDialog(activity);
            OrderSkuViewModel.SkuActionListener listener = new OrderSkuViewModel.SkuActionListener() {
                @Override
                public void onClickAddShoppingCar(final SkuDTO skuDTO) {
                    if (cartItem != null) {
                        SkuInfo skuInfo = cartItem.getSkuInfo();

                        if (skuInfo != null) {
                            // skuInfo is the row's SkuInfo at click time; it is changed in place
                            // only after the server accepts the swap.
                            LoginRedirectCallback callback = new LoginRedirectCallback((BaseActivity) activity) {
                                @Override
                                protected void onSuccess(Object obj) {
                                    // Copies the chosen SKU's values into the existing SkuInfo,
                                    // then takes the per-order limit from the item-level SKU list.
                                    skuInfo.copySkuValue(skuDTO);
                                    if (skus != null) {
                                        skuInfo.setLimitPerOrder(skus.getLimitPerOrder());
                                    }
                                    cartItem.setSkuInfo(skuInfo);
                                    skuName.set(skuDTO.getName());

                                    priceText.set(PriceFormatter.formatCents(skuDTO.getPriceCent()) + "元 X" + cartItem.getBuyNum());
                                    if (skus.getLimitPerOrder() > 0) {
                                        limitText.set("限购" + skus.getLimitPerOrder() + "件");
                                    } else {
                                        limitText.set("");
                                    }
                                    // Edit mode is applied again so the edit and bottom areas stay
                                    // shown while the row is being edited.
                                    setEditMode(cartItem.isEdit());
                                }
                            };
                            // Sends the old SKU id, the new SKU id and the unchanged buy count.
                            ShoppingCarModule.getInstance().editShoppingCarSku(skuInfo.getSkuId(), skuDTO.getId(), cartItem.getBuyNum(), callback);
                        }
                    }
                }

                @Override
                public void onSkuSelected(SkuDTO obj) {
                }
            };
            // The four flags sit in the positions that ProductDetailViewModel fills with
            // showPlaceOrder, showAddShoppingCar, showShowBuyUpdate and showRemark, so this dialog
            // gets only the first and the last one enabled.
            dialog.show(skus.getItemTitle(), skus.getItemPicUrl(), skus, listener, true, false, false, true);
        }
    }

    /**
     * 加载 sku 列表
     */
    private void loadSkus() {
        // The result is cached in skus before the popup opens, so a later edit click on the same
        // item skips the request.
        LoginRedirectCallback<SkusDTO> callback = new LoginRedirectCallback<SkusDTO>((BaseActivity) activity) {
            @Override
            protected void onSuccess(SkusDTO obj) {
                skus = obj;
                showSkuPopup(skus);
            }
        };
        // Without a cart item or SKU info the callback is built, but no request is sent.
        if (cartItem != null && cartItem.getSkuInfo() != null) {
            ProductModule.getInstance().getProductSKUList(cartItem.getSkuInfo().getItemId(), callback);
        }
    }

    /**
     * 是否可编辑
     */
    public synchronized void setEditMode(boolean editable) {
        // The edit and bottom areas are always switched together.
        if (editable) {
            editVisibility.set(View.VISIBLE);
            bottomVisibility.set(View.VISIBLE);
        } else {
            editVisibility.set(View.GONE);
            bottomVisibility.set(View.GONE);
        }
    }

    public void onOpenDetail(View view) {
        // Builds a detail URI on the app's scheme and host: item type 1 gets the activity_detail
        // path with activity_id, type 2 gets product_detail with product_id, and any other type
        // has the bare id appended after the host part.
        StringBuffer sb = new StringBuffer();
        sb.append("tortevio://").append("fanmeihost/");
        if (cartItem != null) {
            SkuInfo skuInfo = cartItem.getSkuInfo();
            if (skuInfo != null) {
                if (skuInfo.getItemType() == 1) {
                    sb.append("activity_detail?").append("activity_id=");
                } else if (skuInfo.getItemType() == 2) {
                    sb.append("product_detail?").append("product_id=");
                }
                sb.append(skuInfo.getItemId());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
                if (activity != null) {
                    // The launch goes through the Activity, so, unlike the application-context
                    // launches, no NEW_TASK flag is added.
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * The action area and the label are shown and hidden as a pair.
     */
    public void showActions() {
        actionVisibility.set(View.VISIBLE);
        labelVisibility.set(View.VISIBLE);
    }

    public void hideActions() {
        actionVisibility.set(View.GONE);
        labelVisibility.set(View.GONE);
    }

    public void onItemClick(View view) {

    }

    /**
     * Binds android:layout_height to a float by truncation, e.g. 48.7 becomes 48; the view must
     * already have layout params.
     */
    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The row is reported deleted to cartItemListener right away: before the server replies, and
     * even when no request was sent because SkuInfo was missing.
     */
    public void deleteItem() {
        if (cartItem != null) {
            SkuInfo skuInfo = cartItem.getSkuInfo();
            if (skuInfo != null) {
                Map<String, Object> params = new HashMap<String, Object>();
                // The request takes an array of SKU ids under the skuIds key; here the array holds
                // only this row's id.
                long[] skuIds = new long[]{skuInfo.getSkuId()};
                params.put("skuIds", skuIds);
                LoginRedirectCallback callback = new LoginRedirectCallback((BaseActivity) activity) {
                    @Override
                    protected void onSuccess(Object obj) {

                    }
                };
                ShoppingCarModule.getInstance().deleteShoppingCar(params, callback);
            }
            if (cartItemListener != null) {
                cartItemListener.onDeleted(cartItem);
            }
        }
    }

    public void onShareClick(View view) {

    }
}
