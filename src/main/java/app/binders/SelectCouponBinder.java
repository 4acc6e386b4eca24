/*
 * Shows one coupon in a selection list. createViewHolder binds the data-binding layout and hands
 * the binding to the holder. Each bind replaces the view model with a new CouponSelectViewModel
 * built from the stored activity and coupon. The layout takes all its content from that view
 * model.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.ItemSelectCouponBinding;
import app.viewmodel.CouponSelectViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class SelectCouponBinder extends BaseBinder<BinderViewType> {

    private CouponDTO coupon = null;
    private BaseActivity activity = null;

    public SelectCouponBinder(BaseActivity activity, final CouponDTO coupon) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_coupon;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // The binding is created once per holder view and kept, so later binds only swap the view
        // model.
        ItemSelectCouponBinding binding = DataBindingUtil.bind(view);
        return new SelectCouponViewHolder(view, binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCouponViewHolder) {
            ((SelectCouponViewHolder) holder).bind(coupon);
        }
    }

    private final class SelectCouponViewHolder extends RecyclerView.ViewHolder {

        ItemSelectCouponBinding binding;

        public SelectCouponViewHolder(View view, ItemSelectCouponBinding binding) {
            super(view);
            this.binding = binding;
        }

        public void bind(CouponDTO coupon) {
            // A null coupon is passed straight to the view model; nothing here checks it.
            binding.setViewModel(new CouponSelectViewModel(activity, coupon));
        }

    }
}
