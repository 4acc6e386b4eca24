/*
 * Shows refund rules that the caller passes in as a serializable RefundRuleBlock under the
 * "refund_rules" extra. The block's title becomes the header title and its content becomes the
 * body text.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

public class RefundActivity extends BaseActivity {
    @Bind(R.id.refundRules)
    TextView refundRulesView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_rules);
        ButterKnife.bind(this);
        loadRefundRules();
    }

    private void loadRefundRules() {
        Intent intent = getIntent();
        // If there is no intent or no such extra, nothing is set here. The title, header divider
        // and text stay as the layout and base class left them.
        if (intent != null) {
            ActivityDetailDTO.RefundRuleBlock refundRules = (ActivityDetailDTO.RefundRuleBlock) intent.getSerializableExtra("refund_rules");
            if (refundRules != null) {
                setCenterTitle(refundRules.getTitle());
                setHeaderDividerVisible(View.GONE);
                refundRulesView.setText(refundRules.getContent());
            }
        }
    }
}
