/*
 * Binds one knowledge-subject entry to a RecyclerView row for a section-based binder adapter.
 * createViewHolder inflates its own item_subject binding, using the supplied view only to find the
 * parent. bindViewHolder passes the stored SubjectDTO and the row position to the holder. There
 * the first row gets no top gap and later rows get a fixed gap before the SubjectItemViewModel is
 * bound.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.adapter.BaseBinder;
import app.databinding.ItemSubjectBinding;
import app.viewmodel.SubjectItemViewModel;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.eden.common.dto.know.SubjectDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class SubjectListAdapter extends BaseBinder<BinderViewType> {

    private Activity activity;
    SubjectDTO subject;

    public SubjectListAdapter(Activity context, SubjectDTO subject) {
        super(context, BinderViewType.SUBJECT_LIST_ITEM);
        this.subject = subject;
        this.activity = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subject;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ViewGroup parent = null;
        // The parent is only used for layout parameters while inflating, since the binding is
        // created detached (attachToRoot false); a view without a ViewGroup parent gives null.
        if (view != null && view.getParent() instanceof ViewGroup) {
            parent = (ViewGroup)view.getParent();
        }
        ItemSubjectBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_subject, parent, false);
        return new SubjectViewHolder(itemBinding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubjectViewHolder) {
            SubjectViewHolder itemHolder = (SubjectViewHolder)holder;
            itemHolder.bind(subject, position);
        }
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder{

        SubjectItemViewModel viewModel = null;
        ItemSubjectBinding binding;

        public SubjectViewHolder(ItemSubjectBinding binding) {
            super(binding.getRoot());
             viewModel = new SubjectItemViewModel();
            this.binding = binding;
            binding.setViewModel(viewModel);
        }

        void bind(final SubjectDTO subject, int position) {
            // The listener removes itself on the first layout pass and does nothing else.
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            binding.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });

            // Position 0 gets a zero top margin. Any later position gets the space_between_block
            // dimension on both the image and the mask, so the mask stays lined up over the image.
            if (position == 0) {
                RelativeLayout.LayoutParams imageLayoutParams =
                        (RelativeLayout.LayoutParams)binding.imageView.getLayoutParams();
                RelativeLayout.LayoutParams maskLayoutParams =
                        (RelativeLayout.LayoutParams)binding.maskView.getLayoutParams();
                imageLayoutParams.topMargin = 0;
                maskLayoutParams.topMargin = 0;
                binding.imageView.setLayoutParams(imageLayoutParams);
                binding.maskView.setLayoutParams(maskLayoutParams);
            } else if (position > 0){
                // With no activity the margins are left as they were; negative positions also skip
                // both branches.
                if (activity != null) {
                    RelativeLayout.LayoutParams imageLayoutParams =
                            (RelativeLayout.LayoutParams)binding.imageView.getLayoutParams();
                    RelativeLayout.LayoutParams maskLayoutParams =
                            (RelativeLayout.LayoutParams)binding.maskView.getLayoutParams();
                    imageLayoutParams.topMargin = TorteVioApplication.appContext.getResources().
                            getDimensionPixelSize(R.dimen.space_between_block);
                    maskLayoutParams.topMargin = TorteVioApplication.appContext.getResources().
                            getDimensionPixelSize(R.dimen.space_between_block);
                    binding.imageView.setLayoutParams(imageLayoutParams);
                    binding.maskView.setLayoutParams(maskLayoutParams);
                }

            }
            viewModel.bind(subject, position);
        }
    }
}
