/*
 * Builds the attribute section of a product screen from an AttributeInfoDTO by setting observable
 * title and visibility flags and inflating one attribute row into a given LinearLayout for each
 * attribute. Each row's layout is attached to the container and given its own AttributeViewModel,
 * which receives the row's value text view so it can adjust that row's layout.
 */
package app.viewmodel;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.AttributeDTO;
import com.tortevio.eden.common.dto.product.AttributeInfoDTO;

import app.databinding.ProductAttributeBinding;
import app.util.AppInfoUtils;

public class AttributeGroupViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt rootVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt titleVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt attributesVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Appends rows to the container and never removes existing ones, so calling it twice on the
     * same container shows the attributes twice. A null attrInfo hides only the attribute area.
     * The title visibility is left as it was.
     */
    public void bind(LinearLayout container, AttributeInfoDTO attrInfo) {
        if (attrInfo != null) {
            attributesVisibility.set(View.VISIBLE);
            if (!TextUtils.isEmpty(attrInfo.getTitle())) {
                titleVisibility.set(View.VISIBLE);
                title.set(attrInfo.getTitle());
            } else {
                titleVisibility.set(View.GONE);
            }

            AttributeDTO[] attrs = attrInfo.getAttributes();
            // A null array is treated the same as an empty one, so the loop below runs zero times
            // and the attribute area is hidden.
            int attrsLen = attrs == null ? 0 : attrs.length;

            if (attrsLen == 0) {
                attributesVisibility.set(View.GONE);
            } else {
                attributesVisibility.set(View.VISIBLE);
            }

            for (int i = 0; i < attrsLen; i++) {
                // Passing true attaches each inflated row to the container straight away, so the
                // returned binding needs no manual addView.
                ProductAttributeBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(AppInfoUtils.appContext), R.layout.item_product_attribute, container, true);
                AttributeViewModel viewModel = new AttributeViewModel(attrs[i], binding.valueText);
                binding.setItem(viewModel);
            }
        } else {
            attributesVisibility.set(View.GONE);
        }
    }
}
