/*
 * Shows one coupon that can still be received. createViewHolder binds the data-binding layout once
 * per view. Each bind sets a new CouponCardViewModel for the stored activity and coupon through
 * the binding's model variable. The binder holds one coupon, so it represents one row.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.ItemToReceiveCouponBinding;
import app.viewmodel.CouponCardViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class ToReceiveCouponBinder extends BaseBinder<BinderViewType> {

    private BaseActivity activity = null;
    private CouponDTO coupon = null;

    public ToReceiveCouponBinder(BaseActivity baseActivity, CouponDTO coupon) {
        super(baseActivity, BinderViewType.NORMAL_ITEM);
        this.activity = baseActivity;
        this.coupon = coupon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_to_receive_coupon;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ItemToReceiveCouponBinding binding = DataBindingUtil.bind(view);
        return new ToReceiveCouponViewHolder(view, binding); 
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToReceiveCouponViewHolder) {
            ((ToReceiveCouponViewHolder) holder).bind(coupon);
        }
    }

    private final class ToReceiveCouponViewHolder extends RecyclerView.ViewHolder {

        ItemToReceiveCouponBinding binding;

        public ToReceiveCouponViewHolder(View view, ItemToReceiveCouponBinding binding) {
            super(view);
            this.binding = binding;
        }

        public void bind(final CouponDTO coupon) {
            // The generated setter is setModel, not setViewModel, so the layout must declare a
            // variable named model.
            binding.setModel(new CouponCardViewModel(activity, coupon));
        }

    }
}
