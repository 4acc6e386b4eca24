/*
 * Item binder for one refund-flow row type in a RecyclerView. createViewHolder inflates a
 * data-bound layout with full-width parameters. Each holder owns a RefundFlowItemViewModel, and
 * bindViewHolder fills it from the single RefundFlowDTO plus the row position. A layout listener
 * keeps each row's timeline line as tall as its content plus a margin.
 */
package app.ui.refund;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.refundmodel.RefundFlowItemViewModel;

import app.databinding.ItemRefundFlowBinding;

import com.tortevio.R;
import com.tortevio.eden.common.dto.RefundFlowDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class RefundFlowAdapter extends BaseBinder<BinderViewType> {
    /**
     * One DTO shared by every row. Rows differ only by the position passed to the view model.
     */
    RefundFlowDTO refundFlow;
    private Activity activity;

    public RefundFlowAdapter(Activity context, RefundFlowDTO model) {
        super(context, BinderViewType.REFUND_FLOW_ITEM);
        refundFlow = model;
        this.activity = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_refund_flow;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ViewGroup parent = null;
        // The given view is used only to find a parent for inflation. With no ViewGroup parent,
        // inflation runs with a null root.
        if (view != null && view.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) view.getParent();

        }
        // attachToRoot is false, so the RecyclerView adds the row itself.
        ItemRefundFlowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_refund_flow, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds a right margin from activity_horizontal_margin, leaving the other margins at zero.
        lp.rightMargin = (int) activity.getResources().getDimension(R.dimen.activity_horizontal_margin);
        binding.getRoot().setLayoutParams(lp);
        return new RefundFlowViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if (holder instanceof RefundFlowViewHolder) {
            ((RefundFlowViewHolder) holder).bind(refundFlow, position);
        }
    }

    public class RefundFlowViewHolder extends RecyclerView.ViewHolder {
        ItemRefundFlowBinding binding;
        RefundFlowItemViewModel detailView = null;

        public RefundFlowViewHolder(ItemRefundFlowBinding container) {
            super(container.getRoot());
            detailView = new RefundFlowItemViewModel();

            binding = container;
            // The view model is bound once per holder and refilled on each bind.
            binding.setModel(detailView);
            // The listener stays registered, so it runs on every layout pass, not just the first.
            binding.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams lp = binding.timeLine.getLayoutParams();
                    int marginH = (int) activity.getResources().getDimension(R.dimen.activity_vertical_margin);
                    // For example, content 120px tall with a 16px margin gives a 136px timeline.
                    lp.height = binding.content.getHeight() + marginH;
                    binding.timeLine.setLayoutParams(lp);
                }
            });
        }

        /**
         * The position is passed with the DTO so the view model can pick that row's entry.
         */
        void bind(final RefundFlowDTO flow, int position) {
            detailView.bind(flow, position);
        }

    }


}
