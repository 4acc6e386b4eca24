/*
 * Drives one order line on the bill screen. setType picks the layout. refresh derives the purchase
 * cap from the per-order limit and remaining stock, then fills the title, price, note and DIY
 * picture fields from the order. The plus and minus handlers change buyNum, write it back to the
 * order and ask the bill to recompute through the refresher callback. The note watcher and the
 * quantity handlers edit the shared order in place, so it must be non-null before they run.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tortevio.R;
import com.tortevio.buyer.activity.ImgChooseActivity;
import com.tortevio.eden.common.dto.SkuOrderPayDTO;

import app.util.PriceFormatter;

public class OrderItemViewModel {
    private Activity activity;

    private int buyNum = 1; //当前数量
    /**
     * Derived in refresh from the limit and the stock; 0 when nothing is left.
     */
    private int maxBuyNum; //最大可购买数量, 库存
    public ObservableField<Boolean> canIncrease = new ObservableField<Boolean>(true);
    public ObservableField<Boolean> canDecrease = new ObservableField<Boolean>(true);
    public ObservableField<String> itemTitle = new ObservableField<>();
    public ObservableField<String> skuName = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<String> stockHint = new ObservableField<>();
    public ObservableField<String> picUrl = new ObservableField<>();

    public ObservableField<String> buyNumText = new ObservableField<>(Integer.toString(buyNum));
    public ObservableField<String> note = new ObservableField<>();

    public ObservableField<Integer> diyVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<String> diyPicUrl = new ObservableField<>();
    public ObservableField<Integer> diyLabelRes = new ObservableField<>(R.string.add_label);
    public ObservableField<Integer> typeOneVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> typeTwoVisibility = new ObservableField<>(View.GONE);
    private SkuOrderPayDTO order;
    private BillPayViewModel.CouponRefresher callback;


    public TextWatcher noteWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Each keystroke copies the text into note and into the order, so the order holds the
            // note without a separate save step.
            int sLength = s.length();
            if (sLength >= 0) {
                note.set(s.toString());
                order.setNote(note.get());
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {

        }
    };

    public OrderItemViewModel(Activity activity, SkuOrderPayDTO item, BillPayViewModel.CouponRefresher callback) {

        this.activity = activity;
        this.order = item;
        this.callback = callback;

    }

    /**
     * Leaves activity null, so onClickChooseImage needs the other constructor.
     */
    public OrderItemViewModel(SkuOrderPayDTO item, BillPayViewModel.CouponRefresher callback) {

        this.order = item;
        this.callback = callback;

    }


    /**
     * Type 1 shows the first layout and type 2 the second; any other value keeps the current
     * visibility. refresh runs in every case.
     */
    public void setType(int type) {
        if (1 == type) {
            typeOneVisibility.set(View.VISIBLE);
            typeTwoVisibility.set(View.GONE);
        } else if (2 == type) {
            typeOneVisibility.set(View.GONE);
            typeTwoVisibility.set(View.VISIBLE);
        }

        refresh();
    }


    private void refresh() {

        if (order != null) {

            // A limit of 0 or less means no limit, so the cap is the stock; otherwise the smaller
            // value wins. Example: a limit of 5 with 3 left gives 3, and no limit with 20 left
            // gives 20.
            maxBuyNum = order.getLimitPerOrder() <= 0 ? order.getQuantityLeft() : Math.min(order.getLimitPerOrder(), order.getQuantityLeft());
            buyNum = order.getBuyNum();

        }

        // These only disable buttons, so a button enabled earlier stays enabled. A count of 1
        // disables minus only and leaves the cap check to the block below.
        if (buyNum <= 1) {
            this.canDecrease.set(false);

        } else if (buyNum >= maxBuyNum) {
            this.canIncrease.set(false);
        }

        // With at most one unit available both buttons are disabled and buyNum is forced to the
        // cap, which can be 0. A changed quantity goes to the order and the bill is priced again.
        if (maxBuyNum <= 1) {
            this.canDecrease.set(false);
            this.canIncrease.set(false);
            buyNum = maxBuyNum;
            if (order.getBuyNum() != buyNum) {
                notifyChanged();
            }
        }

        // With a limit, the limit hint wins whenever the cap equals the limit, even if the stock
        // is the same; otherwise the stock hint shows. Without a limit, the stock hint shows only
        // for a cap of 10 or less.
        if (order.getLimitPerOrder() > 0) {
            if (maxBuyNum == order.getLimitPerOrder()) {
                this.stockHint.set(String.format("(限购%s件)", maxBuyNum));
            } else if (maxBuyNum == order.getQuantityLeft()) {
                this.stockHint.set(String.format("(库存%s件)", maxBuyNum));
            }
        } else {
            if (maxBuyNum <= 10) {
                this.stockHint.set(String.format("(库存%s件)", maxBuyNum));
            } else {
                this.stockHint.set("");
            }
        }

        buyNumText.set(Integer.toString(buyNum));
        bindOrder();

        bindDiy();
    }

    /**
     * 购买数量 +1
     *
     * @param view
     */
    public void onClickIncrease(View view) {
        // The cap is kept by disabling plus once buyNum reaches maxBuyNum; the increment itself is
        // not bounded.
        this.canDecrease.set(true);
        buyNum++;

        if (buyNum >= maxBuyNum) {
            this.canIncrease.set(false);
        }

        notifyChanged();
    }

    /**
     * 购买数量 -1
     *
     * @param view
     */
    public void onClickDecrease(View view) {
        this.canIncrease.set(true);
        buyNum--;

        // Clamped so minus never goes below one unit.
        if (buyNum <= 1) {
            buyNum = 1;
            this.canDecrease.set(false);
        }

        notifyChanged();
    }

    private void notifyChanged() {

        // buyNum is written to the order before refreshBill so the recomputed bill sees the new
        // count.
        buyNumText.set(Integer.toString(buyNum));
        order.setBuyNum(buyNum);
        if (callback != null) {
            callback.refreshBill();
        }
    }

    private void bindOrder() {
        if (order != null) {
            itemTitle.set(order.getItemTitle());
            skuName.set(order.getSkuName());
            priceText.set(String.format("%s 元", PriceFormatter.formatCents(order.getPriceCent())));
            // Read from the order, so it shows the count loaded with the order or last written by
            // notifyChanged.
            countText.set(String.format("x%s", order.getBuyNum()));
            picUrl.set(order.getPicUrl());

            if (!TextUtils.isEmpty(order.getNote())) {
                note.set(order.getNote());
            } else {
                note.set(null);
            }


        }

    }


    public void onClickChooseImage(View view) {

        // The result comes back to the host activity with request code 1.
        Intent intent = new Intent(activity, ImgChooseActivity.class);
        activity.startActivityForResult(intent, 1);

    }


    private void bindDiy() {
        // DIY type 2 shows the picture block; the label reads change when a picture is set and add
        // when it is not.
        if (order.getDiyType() == 2)//有diy
        {
            diyVisibility.set(View.VISIBLE);
            diyPicUrl.set(order.getDiyPicUrl());
            if (!TextUtils.isEmpty(order.getDiyPicUrl())) {
                diyLabelRes.set(R.string.change_label);
            } else {
                diyLabelRes.set(R.string.add_label);
            }
        } else {
            diyVisibility.set(View.GONE);
        }
    }

}
