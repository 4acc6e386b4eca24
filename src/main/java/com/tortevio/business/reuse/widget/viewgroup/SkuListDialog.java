/*
 * Bottom dialog that shows a product's SKU choices, built from a data-bound layout whose view
 * model, presenter, fills the list and reports user actions. createDialog() inflates the layout,
 * keeps its SKU list container, attaches a new OrderSkuViewModel and sizes the window. Each show()
 * rebinds the presenter with the product picture, current skuId, SKU set and purchase-mode flags.
 * It then installs a listener that closes the dialog before forwarding the action.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.ProductSkuListBinding;
import app.image.ScreenUtil;
import app.listener.OnSkuSelectedListener;
import app.refundmodel.OrderSkuViewModel;
import app.util.AppInfoUtils;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.CalendarPopup;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;

public class SkuListDialog {
    private static final String TAG = CalendarPopup.class.getSimpleName();
    private Activity activity;
    private Dialog dialog = null;
    private OnSkuSelectedListener callback;
    private ViewGroup container;
    OrderSkuViewModel presenter;
    private String selectedDate;
    private ActivitySKUDTO selectedSku;

    public SkuListDialog(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            // Without an activity no dialog, container or presenter is created.
            dialog = createDialog(activity);
        }
    }

    private Dialog createDialog(Activity activity) {
        ProductSkuListBinding skuBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_product_sku_list, null, false);
        container = skuBinding.skuListView;
        presenter = new OrderSkuViewModel();
        skuBinding.setViewModel(presenter);
        // Adds the strike-through flag to skuView's text paint while keeping its other flags.
        skuBinding.skuView.getPaint().setFlags(skuBinding.skuView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final Dialog dialog = new Dialog(activity, R.style.shareboard);
        dialog.setContentView(skuBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);//锚点在左下角
        int xpos = 0;
        lp.x = xpos;
        lp.y = 0;
        lp.width = -1;
        // Height is 70% of the screen height, truncated: a 1920-pixel screen gives 1344. With
        // width -1 (MATCH_PARENT) and bottom gravity, the dialog covers the lower part of the
        // screen at full width.
        lp.height = (int) (ScreenUtil.getScreenHeight(AppInfoUtils.appContext)*0.7);
        window.setAttributes(lp);
        return dialog;
    }


    public void show(String productPicUrl, String skuId, SkusDTO skus,
                     final OrderSkuViewModel.SkuActionListener listener, boolean isSecKills, boolean isGroupBuy,
                     boolean isUseCoupon, boolean isActivity)
    {
        // The same container is passed on every showing, so the presenter fills that one list view
        // each time.
        presenter.bind(productPicUrl, skuId, skus, container, isSecKills, isGroupBuy, isUseCoupon, isActivity);
        presenter.setSkuActionListener(new OrderSkuViewModel.SkuActionListener() {
            @Override
            public void onSkuSelected(SkuDTO skuDTO) {
                // The dialog closes before the caller's handler runs; a null listener just closes
                // it.
                dismiss();
                if (listener != null) {
                    listener.onSkuSelected(skuDTO);
                }

            }

            @Override
            public void onClickAddShoppingCar(SkuDTO skuDTO) {
                dismiss();
                if (listener != null) {
                    listener.onClickAddShoppingCar(skuDTO);
                }
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            // cancel() is used so the cancel listener runs, as it does for an outside touch.
            dialog.cancel();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
