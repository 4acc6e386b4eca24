/*
 * Adds one SKU order row to a given container as a side effect of construction; the object keeps
 * no state afterward. A normal order inflates the normal layout with an OrderItemViewModel, which
 * also receives the coupon refresher and the index as its type. Otherwise, the other layout gets
 * an OrderItemViewModel2 built from the model alone.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ContinueToPayAbmoralSkuBinding;
import app.databinding.DatabindOrderBuyNormalSkuBinding;
import app.viewmodel.BillPayViewModel;
import app.viewmodel.OrderItemViewModel;
import app.viewmodel.OrderItemViewModel2;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.SkuOrderPayDTO;

/**
 * Sku订单信息
 */
public class SkuOrderInflater {

    public SkuOrderInflater (int index, LinearLayout container, BaseActivity activity, SkuOrderPayDTO model,
                               boolean isNormal, BillPayViewModel.CouponRefresher refresher) {
        if (isNormal) {
            // Inflated with attachToParent set to true, so the row is appended to the container
            // right away and callers need not add it.
            DatabindOrderBuyNormalSkuBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.databind_order_buy_normal_sku, container, true);
            OrderItemViewModel vm = new OrderItemViewModel(activity, model, refresher);
            binding.setViewModel(vm);
            vm.setType(index);

        } else {
            ContinueToPayAbmoralSkuBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.databind_continue_to_pay_abmoral_sku, container, true);
            OrderItemViewModel2 vm = new OrderItemViewModel2(model);
            binding.setViewModel(vm);
        }
    }
}
