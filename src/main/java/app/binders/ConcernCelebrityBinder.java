/*
 * Shows one followed-celebrity entry through data binding. The holder binds the item layout once.
 * Each bind clears the tag layout and sets a fresh ConcernCelebrityViewModel built from the stored
 * activity and DTO. The binder holds a single DTO, so it represents one row of the list.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.CelebrityItemBinding;
import app.viewmodel.ConcernCelebrityViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ConcernCelebrityDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class ConcernCelebrityBinder extends BaseBinder<BinderViewType> {

    private ConcernCelebrityDTO celebrity = null;
    private BaseActivity activity = null;

    public ConcernCelebrityBinder(BaseActivity activity, ConcernCelebrityDTO celebrity) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.activity = activity;
        this.celebrity = celebrity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_celebrity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CelebrityViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CelebrityViewHolder) {
            ((CelebrityViewHolder) holder).bind(celebrity);
        }
    }

    private final class CelebrityViewHolder extends RecyclerView.ViewHolder {

        CelebrityItemBinding binding = null;

        public CelebrityViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the generated binding to the view that was already
            // inflated, so the layout must be a data-binding layout.
            binding = DataBindingUtil.bind(view);
        }

        public void bind(final ConcernCelebrityDTO celebrity) {
            // Tags are cleared first, so a reused row drops the tags of its previous celebrity
            // even when the new DTO is null.
            binding.tagLayout.clearLayout();

            if (celebrity == null || binding == null || binding.getRoot() == null) {
                return;
            }

            // A new view model is created on each bind, and the layout reads all displayed fields
            // from it.
            ConcernCelebrityViewModel viewModel = new ConcernCelebrityViewModel(activity, celebrity);
            binding.setViewModel(viewModel);

            // A new listener is set on each bind and replaces any listener from an earlier bind.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (celebrity == null || activity == null) {
                        return;
                    }
                }
            });
        }

    }
}
