/*
 * Shows a refund-rules page whose title and body come from a RefundRuleBlock passed in the
 * launching intent under the key "refund_rules".
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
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
        Intent intent = this.getIntent();
        if (intent != null) {
            // The cast fails at runtime if the extra holds another Serializable type. With no
            // extra, the screen keeps its layout text, default title and header divider.
            ActivityDetailDTO.RefundRuleBlock refundRuleBlock = (ActivityDetailDTO.RefundRuleBlock) intent.getSerializableExtra("refund_rules");
            if (refundRuleBlock != null) {
                setTitle(refundRuleBlock.getTitle());
                setHeaderDividerVisible(View.GONE);
                refundRulesView.setText(refundRuleBlock.getContent());
            }
        }
    }
}
