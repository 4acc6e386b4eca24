/*
 * Presents one followed entry from a ConcernCelebrityDTO for data binding. The constructor copies
 * name, title, avatar, labels and follow state into observable fields once. Two static binding
 * adapters turn the avatar URL and the label list into views. A tap opens a detail page through a
 * deep-link intent, and a checkbox listener sends a follow or unfollow request. The activity
 * passed in is used both to launch intents and as the context of the request callback.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.TagLayout;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ConcernCelebrityDTO;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;

import java.util.List;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;

public class ConcernCelebrityViewModel {
    private static final String TAG = ConcernCelebrityViewModel.class.getSimpleName();

    private ConcernCelebrityDTO concern;
    private BaseActivity activity;

    public ConcernCelebrityViewModel(BaseActivity activity, ConcernCelebrityDTO concern) {
        this.concern = concern;
        this.activity = activity;
        bindFields();
    }

    /**
     * Runs once from the constructor, so later changes to the DTO are not mirrored. labels stays
     * null when the list is null or empty, and bindTags treats both of those cases alike.
     */
    private void bindFields() {
        if (concern != null) {
            name.set(concern.getName());
            title.set(concern.getTitle());
            avatar.set(concern.getAvatar());
            if (concern.getLabels() != null && concern.getLabels().size() > 0) {
                labels.set(concern.getLabels());
            }
            if (concern.getAttention()) {
                attention.set(true);
            } else {
                attention.set(false);
            }
        }
    }

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Boolean> attention = new ObservableField<>();
    public ObservableField<List<String>> labels = new ObservableField<>();

    /**
     * Appends a width-based suffix from ScreenUtil to the URL before loading, so the requested
     * image depends on the view's current width.
     */
    @BindingAdapter("loadPersonalImg")
    public static void loadAvatar(SimpleDraweeView view, String imageUrl) {
        if (view != null) {
            view.setImageURI(Uri.parse(imageUrl + ScreenUtil.getImageSuffixForWidth(view.getWidth())));
        }
    }

    /**
     * Rebuilds the tags from scratch on each binding. The layout is cleared first, so a null or
     * empty list leaves it empty. Each label becomes a gray 10sp TextView with 10-pixel margins on
     * all sides and a rounded gray border, created with the application context.
     */
    @BindingAdapter("setTags")
    public static void bindTags(TagLayout layout, List<String> labels) {
        if (layout != null) {
            layout.clearLayout();
            if (labels == null || labels.size() <= 0) {
                return;
            }
            for (int i = 0; i < labels.size(); i++) {
                TextView textView = new TextView(TorteVioApplication.appContext);
                textView.setText(labels.get(i));
                textView.setTextColor(TorteVioApplication.appContext.getResources().getColor(R.color.gray));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 10, 10);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.shape_board_1dp_gray_circular);
                layout.addView(textView);
            }
        }
    }

    /**
     * Does nothing unless both the DTO and the activity are set. The page opens through an
     * ACTION_VIEW intent whose URI carries the DTO id as a query parameter.
     */
    public void openDetail(View view) {
        if (concern != null && activity != null) {
            String url = "tortevio://fanmeihost/master_detail?master_id=" + concern.getId();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * The DTO takes the checkbox's new state before the request is sent. An error is shown and
     * restores the previous state on the DTO, the attention field and the checkbox.
     */
    public View.OnClickListener attentionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null && view instanceof CheckBox) {
                final CheckBox checkBox = (CheckBox) view;
                // A CheckBox has already toggled when onClick fires, so this is the state the user
                // asked for.
                final boolean attentionState = checkBox.isChecked();
                concern.setAttention(attentionState);
                LoginRedirectCallback callback = new LoginRedirectCallback<Boolean>(activity) {

                    @Override
                    protected void handleErrorCode(ErrorCode errorCode) {
                        super.handleErrorCode(errorCode);
                        concern.setAttention(!attentionState);
                        attention.set(!attentionState);
                        checkBox.setChecked(!attentionState);
                    }

                    @Override
                    protected void onSuccess(Boolean data) {
                        activity.showMessage("操作成功");
                    }

                };
                // A checked box sends action code 1 and an unchecked one sends 2. The third
                // argument is 2 in both cases.
                ConcernModule.getInstance().attentionProduct(concern.getId(), attentionState ? 1 : 2, 2, callback);
            }
        }
    };
}
