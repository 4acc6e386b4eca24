/*
 * Callback that hands one selected ActivitySKUDTO to its listener.
 */
package app.listener;

import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;

public interface OnSkuSelectedListener {
    void onSkuSelected(ActivitySKUDTO SKUDTO);
}
