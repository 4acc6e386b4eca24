/*
 * Shows one logistics tracking entry as a row with a timeline bar beside the info text. Each
 * holder wraps a freshly inflated data-bound layout with its own view model. bindViewHolder hands
 * the single logistics record and its position to that view model. A global layout listener keeps
 * the timeline height equal to the info block's measured height after each layout pass.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.adapter.BaseBinder;
import app.databinding.LogisticsIntoItemBinding;
import app.viewmodel.LogisticsItemViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.LogisticsInfoDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

/**
 * 实物物流信息Binder
 */
public class LogisticsBinder extends BaseBinder<BinderViewType> {

    private LogisticsInfoDTO logistics;
    private Activity activity;

    public LogisticsBinder(Activity activity, LogisticsInfoDTO logistics) {
        super(activity, BinderViewType.LOGISTICS_ITEM);
        this.logistics = logistics;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_logistics_into;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // The view passed in is used only to find a parent. The holder wraps a new layout,
        // inflated against that parent for layout params but not attached to it. With no parent,
        // inflation runs with a null root.
        ViewGroup vg = view != null && view.getParent() instanceof ViewGroup
                ? (ViewGroup)view.getParent()
                : null;
        LogisticsIntoItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_logistics_into, vg, false);

        // Sets match-parent width and wrap-content height on the info block.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.infoLayout.setLayoutParams(layoutParams);
        return new LogisticsViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LogisticsViewHolder) {
            ((LogisticsViewHolder)holder).bind(logistics, position);
        }
    }

    public class LogisticsViewHolder extends RecyclerView.ViewHolder {

        LogisticsItemViewModel viewModel = null;
        LogisticsIntoItemBinding binding;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

        public LogisticsViewHolder(LogisticsIntoItemBinding binding) {
            super(binding.getRoot());
            viewModel = new LogisticsItemViewModel();
            this.binding = binding;
            binding.setData(viewModel);
        }

        /**
         * The global layout listener is added on the first bind only, so each row keeps one.
         */
        void bind(LogisticsInfoDTO model, int position) {
            viewModel.bind(model, position);
            // 时间线高度跟随内容高度
            if (layoutListener == null) {
                layoutListener =

                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // Runs after every layout pass, so when a rebind changes the text
                            // height, the timeline follows on the next pass. For example, an info
                            // block laid out at 180 px sets the timeline height to 180 px.
                            ViewGroup.LayoutParams params = binding.timeLine.getLayoutParams();
                            params.height = binding.infoLayout.getHeight();
                            binding.timeLine.setLayoutParams(params);
                        }
                    };
                binding.infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
    }
}
