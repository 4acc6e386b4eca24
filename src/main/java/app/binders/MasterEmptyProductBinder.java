/*
 * Fills the placeholder row shown in an expert's product list when there is nothing to list. The
 * holder looks up an icon view and a tip text view once. Every bind sets the same fixed icon
 * background and message, whatever detail and position are passed in.
 */
package app.binders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseBinder;
import app.databinding.MasterIntroductItemBinding;
import app.viewmodel.MasterInfoViewModel2;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.MasterDetailDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

/**
 * 达人没商品时的空商品展示
 */
public class MasterEmptyProductBinder extends BaseBinder<BinderViewType> {

    private MasterDetailDTO detail;
    private BaseActivity activity;

    public MasterEmptyProductBinder(BaseActivity activity, MasterDetailDTO detail) {
        super(activity, BinderViewType.MASTER_EMPTY_PRODUCT);
        this.detail = detail;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_master_empty_product;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new MasterEmptyViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MasterEmptyViewHolder) {
            ((MasterEmptyViewHolder) holder).bind(detail, position);
        }
    }

    public class MasterEmptyViewHolder extends RecyclerView.ViewHolder {
        MasterIntroductItemBinding binding;
        MasterInfoViewModel2 viewModel = null;
        TextView iconView;
        TextView tipView;
        View emptyView;
        public MasterEmptyViewHolder(View view) {
            super(view);
            // Both views are looked up by id in the given layout; if the layout lacks either one,
            // bind fails with a null pointer.
            iconView = (TextView)view.findViewById(R.id.emptyIcon);
            tipView = (TextView)view.findViewById(R.id.tip);
        }

        public void bind(MasterDetailDTO detail, int position) {
            iconView.setBackgroundResource(R.drawable.life_artist_page_empty_recommendation_icon);
            // The message holds a line break, so it shows on two lines.
            tipView.setText("抱歉，我的好物暂时缺货\n关注我随时get新消息");
        }
    }
}
