/*
 * Shows one of the user's coupons. Each bind creates a CouponViewModel for the stored CouponDTO
 * and sets it on the data binding. It then sets the model's status from the owning
 * CouponFragment's coupon type. Only when that type is 1 does the row get a click handler. That
 * handler opens the coupon's schema either as an ACTION_VIEW Uri or in H5WebviewActivity.
 */
package app.binders;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.CouponItemBinding;
import app.viewmodel.CouponViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.buyer.widget.fragment.CouponFragment;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class MineCouponBinder extends BaseBinder<BinderViewType> {

    private CouponDTO coupon = null;
    private BaseActivity activity = null;
    /**
     * Asked for the coupon type on every bind, so it must be non-null by then.
     */
    private CouponFragment fragment;

    public MineCouponBinder(BaseActivity activity, final CouponDTO coupon, CouponFragment fragment) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.activity = activity;
        this.coupon = coupon;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_coupon;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new MineCouponViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MineCouponViewHolder) {
            ((MineCouponViewHolder) holder).bind(coupon);
        }
    }

    private final class MineCouponViewHolder extends RecyclerView.ViewHolder {

        CouponItemBinding binding = null;

        public MineCouponViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);

        }

        public void bind(final CouponDTO coupon) {
            // A null coupon, or a view without a data binding, leaves the row untouched.
            if (coupon == null || binding == null) {
                return;
            }

            CouponViewModel viewModel = new CouponViewModel(activity, coupon);
            binding.setViewModel(viewModel);

            //基本券卡去链接
            if (1 == fragment.getCouponType()) {
                // Installed only for type 1; for any other type this bind sets no listener.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Nothing happens for a null or empty schema, or when there is no
                        // activity.
                        if (coupon == null || activity == null
                                || TextUtils.isEmpty(coupon.getSchema())) {
                            return;
                        }

                        // A schema with the custom scheme prefix checked here goes to the system
                        // as an ACTION_VIEW Uri. Any other non-empty schema goes to the web view,
                        // not only https ones.
                        if (coupon.getSchema().startsWith("tortevio://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(coupon
                                    .getSchema()));
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, H5WebviewActivity.class);
                            intent.putExtra("h5_url", coupon.getSchema());
                            // The extras ask the web view to show its close button and hide its
                            // title; the key strings are passed exactly as written.
                            intent.putExtra("show_h5_webivew_close_btn", true);
                            intent.putExtra("show_h5_webview_title", false);
                            activity.startActivity(intent);
                        }
                    }
                });
            }

            // The status is set after the click wiring and uses the same type read from the
            // fragment.
            viewModel.setStatus(fragment.getCouponType());
        }

    }
}
