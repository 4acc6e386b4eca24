/*
 * Shows an expert's introduction in a data-bound row. Each holder creates one MasterInfoViewModel2
 * from the activity and the label container found in the layout, and sets it on the binding. Later
 * binds only pass the detail DTO into that view model.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.MasterIntroductItemBinding;
import app.viewmodel.MasterInfoViewModel2;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.WordWrapLinerLayout;
import com.tortevio.eden.common.dto.MasterDetailDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

/**
 * 达人介绍
 */
public class MasterIntroBinder extends BaseBinder<BinderViewType> {

    private MasterDetailDTO introduction;
    private BaseActivity activity;

    public MasterIntroBinder(BaseActivity activity, MasterDetailDTO introduction) {
        super(activity, BinderViewType.MASTER_DETAIL_INTRO);
        this.introduction = introduction;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_master_introduct;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // Binds the given view instead of inflating a new one. The view must come from the layout
        // returned by getLayoutId, or the binding class will not match.
        MasterIntroductItemBinding binding = DataBindingUtil.bind(view);
        return new MasterIntroViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder gets the same introduction held by the binder.
        if (holder instanceof MasterIntroViewHolder) {
            ((MasterIntroViewHolder)holder).bind(this.introduction, position);
        }
    }

    public class MasterIntroViewHolder extends RecyclerView.ViewHolder {
        MasterIntroductItemBinding binding;
        MasterInfoViewModel2 viewModel = null;
        public MasterIntroViewHolder(MasterIntroductItemBinding binding) {
            super(binding.getRoot());
            // The label container is found in this holder's root once and given to the view model
            // when the holder is created.
            viewModel = new MasterInfoViewModel2(activity, (WordWrapLinerLayout)binding.getRoot().findViewById(R.id.masterLabelList));
            this.binding = binding;
            binding.setData(viewModel);
        }

        public void bind(MasterDetailDTO introduction, int position) {
            viewModel.bind(introduction);
        }
    }
}
