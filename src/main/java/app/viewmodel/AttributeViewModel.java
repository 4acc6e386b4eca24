/*
 * Holds the name and value of one product attribute for a bound row. It also moves the value view
 * beside the key view when the name is long.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.AttributeDTO;

import app.util.AppInfoUtils;

public class AttributeViewModel {
    public AttributeViewModel(AttributeDTO dto, View view) {
        if (dto != null && view != null) {
            name.set(dto.getName());
            value.set(dto.getValue());

            // A trimmed name longer than 3 characters, such as "Material", puts the value to the
            // right of the key with a horizontal margin. Shorter names leave the layout untouched.
            // The cast requires the value view to sit in a RelativeLayout.
            if (dto.getName().trim().length() > 3) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.attributeKey);
                layoutParams.leftMargin = (int) AppInfoUtils.appContext.getResources()
                        .getDimension(R.dimen.activity_horizontal_margin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> value = new ObservableField<>();
}
