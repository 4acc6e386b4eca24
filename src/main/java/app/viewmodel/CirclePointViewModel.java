/*
 * Drives one indicator dot. setBackgroundRes paints a drawable directly onto the binding's circle
 * view and does nothing when the binding is null.
 */
package app.viewmodel;

import android.databinding.ObservableInt;

import com.tortevio.R;
import app.databinding.ItemImgCirclePointBinding;

public class CirclePointViewModel {

    /**
     * Starts as the black dot drawable. setBackgroundRes does not update this field.
     */
    public ObservableInt backgroundRes = new ObservableInt(R.drawable.black_img_circle_point);

   ItemImgCirclePointBinding binding;

    public CirclePointViewModel(ItemImgCirclePointBinding binding) {
        this.binding = binding;
    }

    public void setBackgroundRes(int resourceId) {
        if (binding != null) {
            binding.circle.setBackgroundResource(resourceId);
        }
    }
}
