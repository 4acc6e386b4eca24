/*
 * Backs a master's profile header. bind copies name, title, introduction and avatar into
 * observable fields, styles the follow button from the attention flag, and inflates one label view
 * per label into the word-wrap container. onAttentionClick toggles following optimistically: the
 * button changes before the request, then the callbacks set the DTO's flag and
 * refreshAttentionState redraws the button from it. masterDetail is the state shared by bind, the
 * click and the callbacks.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.WordWrapLinerLayout;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.MasterDetailDTO;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;

import app.base.LoginRedirectCallback;
import app.util.AppInfoUtils;

import java.util.List;

import retrofit2.Call;

public class MasterInfoViewModel2 {
    /**
     * The defaults match the not-followed style: white text on the red background with "+ 关注".
     */
    public ObservableInt buttonTextColor = new ObservableInt(Color.parseColor("#ffffff"));
    public ObservableField<String> attentionText = new ObservableField<>("+ 关注");
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Drawable> buttonBackground = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    private BaseActivity activity;

    private WordWrapLinerLayout labelContainer;

    private MasterDetailDTO masterDetail;

    public MasterInfoViewModel2(BaseActivity activity, WordWrapLinerLayout labelContainer) {
        this.activity = activity;
        this.labelContainer = labelContainer;
    }

    /**
     * A null dto is still stored, so the fields keep old values and later attention clicks return
     * early.
     */
    public void bind(MasterDetailDTO dto) {
        this.masterDetail = dto;

        if(dto != null) {
            name.set(dto.getName());
            title.set(dto.getTitle());
            introduction.set(dto.getIntroduction());
            avatar.set(dto.getAvatar());


            List<String> labels = dto.getLabels();
            if(dto.isAttention()) {
                buttonTextColor.set(Color.parseColor("#e03335"));
                attentionText.set("已关注");
                buttonBackground.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_border_e03335));
            } else {
                buttonTextColor.set(Color.parseColor("#ffffff"));
                attentionText.set("+ 关注");
                buttonBackground.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_red_bg));
            }

            int size = labels == null ? 0 : labels.size();

            // Clearing first keeps a rebind from duplicating labels; each label is inflated with
            // no parent and then added in list order.
            labelContainer.removeAllViews();
            for(int i=0; i< size; i++) {
                View labelView = LayoutInflater.from(AppInfoUtils.appContext).inflate(R.layout.item_label, null);

                TextView label = (TextView) labelView.findViewById(R.id.label);
                label.setText(labels.get(i));

                labelContainer.addView(labelView);
            }
        }
    }

    /**
     * 关注/取消关注
     *
     * @param v
     */
    public void onAttentionClick(View v) {
        if(masterDetail == null) {
            return;
        }
        toggleAttention(masterDetail);
    }

    /**
     * Reads the flag from the masterDetail field. If already following, it shows the not-followed
     * style and sends the request with 2 and unfollowCallback; otherwise it shows the followed
     * style and sends 1 with followCallback. The third argument is 2 in both.
     */
    private void toggleAttention(MasterDetailDTO master) {

        LoginRedirectCallback followCallback, unfollowCallback;

        // On failure the flag goes back to false and on success it becomes true; either way
        // refreshAttentionState redraws the button from the flag.
        followCallback = new LoginRedirectCallback<Boolean>(activity) {
            @Override
            public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                masterDetail.setAttention(false);
                refreshAttentionState(masterDetail);
            }

            @Override
            protected void onSuccess(Boolean result) {
                masterDetail.setAttention(true);
                refreshAttentionState(masterDetail);
            }
        };

        // Mirrors followCallback: failure restores true, success sets false, and the button is
        // redrawn from the result.
        unfollowCallback = new LoginRedirectCallback<Boolean>(activity) {
            @Override
            public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                masterDetail.setAttention(true);
                refreshAttentionState(masterDetail);
            }

            @Override
            protected void onSuccess(Boolean result) {
                masterDetail.setAttention(false);
                refreshAttentionState(masterDetail);
            }
        };

        // The DTO flag is not changed here, only in the callbacks, so the button shows the
        // expected state while the request is pending.
        if(masterDetail.isAttention()) {
            buttonBackground.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_red_bg));
            attentionText.set("+ 关注");
            buttonTextColor.set(Color.parseColor("#ffffff"));
            ConcernModule.getInstance().attentionProduct(masterDetail.getId(), 2, 2, unfollowCallback);
        } else {
            buttonBackground.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_border_e03335));
            attentionText.set("已关注");
            buttonTextColor.set(Color.parseColor("#e03335"));
            ConcernModule.getInstance().attentionProduct(masterDetail.getId(), 1, 2, followCallback);
        }
    }

    /**
     * Sets all three button fields from the flag: true gives the bordered background, "已关注" and
     * red text; false gives the red background, "+ 关注" and white text. A null DTO changes nothing.
     */
    private void refreshAttentionState(MasterDetailDTO masterDetail) {
        if(masterDetail != null) {
            if(masterDetail.isAttention()) {
                buttonBackground.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_border_e03335));
                attentionText.set("已关注");
                buttonTextColor.set(Color.parseColor("#e03335"));
            } else {
                buttonBackground.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.shape_red_bg));
                attentionText.set("+ 关注");
                buttonTextColor.set(Color.parseColor("#ffffff"));
            }
        }
    }
}
