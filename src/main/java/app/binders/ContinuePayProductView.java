/*
 * Adds one sku row for a pending payment. When isPaying is true, it inflates
 * databind_continue_to_pay_sku directly into parent and binds a SkuContinuePayViewModel for the
 * product. When false, the constructor adds nothing.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ContinueToPaySkuBinding;
import app.viewmodel.SkuContinuePayViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.SkuContinuePayDTO;

public class ContinuePayProductView {

    public ContinuePayProductView(LinearLayout parent, BaseActivity activity, SkuContinuePayDTO product,
            boolean isPaying) {
        if (isPaying) {
            ContinueToPaySkuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.databind_continue_to_pay_sku, parent, true);
            binding.setViewModel(new SkuContinuePayViewModel(activity, product));
        }
    }
}
