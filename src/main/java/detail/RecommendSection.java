/*
 * Fills the recommendation block of the detail screen. The constructor finds the title, image and
 * list container. bindStrengths sets the title, loads the picture, and appends one inflated row
 * per strength text, each with a leading icon chosen by its position. A null activity at
 * construction is logged and makes bindStrengths only log.
 */
package detail;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.util.FileLogger;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

import java.util.List;

/**
 * 详情页的推荐理由部分
 */
public class RecommendSection {
    private static final String tag = RecommendSection.class.getSimpleName();
    private Activity activity;
    private TextView recommendTitleView;
    private SimpleDraweeView recommendImage;
    private LinearLayout recommendListLayout;

    public RecommendSection(Activity activityDetailActivity) {
        if (activityDetailActivity == null) {
            FileLogger.getInstance().logError(tag, "activityDetailActivity is null");
        } else {
            this.activity = activityDetailActivity;
            recommendTitleView = (TextView) activityDetailActivity.findViewById(R.id.recommendTitle);
            recommendListLayout = (LinearLayout) activityDetailActivity.findViewById(R.id.recommendList);
            recommendImage = (SimpleDraweeView) activityDetailActivity.findViewById(R.id.recommendImg);

        }
    }

    public void bindStrengths(ActivityDetailDTO.StrengthsBlock strengthsBlock) {
        // The activity check covers the case where the constructor received null and no views were
        // looked up.
        if (strengthsBlock == null || activity == null) {
            FileLogger.getInstance().logError(tag, "悦享推荐信息获取失败,recommendInfoBlock=" + strengthsBlock
                    + ",activity=" + activity);
        } else {
            recommendTitleView.setText(strengthsBlock.getTitle());
            if (!TextUtils.isEmpty(strengthsBlock.getPicUrl())) {
                // The size suffix comes from the image view's current width, so it reflects the
                // laid-out size at the time bind is called.
                recommendImage.setImageURI(Uri.parse(strengthsBlock.getPicUrl()
                        + ScreenUtil.getImageSuffixForWidth(recommendImage.getWidth())));
            }

            List<String> strengthList = strengthsBlock.getStrengths();
            // A null strengths list is treated as empty.
            int itemCount = strengthList == null ? 0 : strengthList.size();
            // Rows are appended to the existing list layout; nothing clears earlier rows.
            for (int index = 0; index < itemCount; index++) {
                View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_recommend_reason, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.dot);
                // Positions 0, 1 and 2 get three different icons, and every later row reuses the
                // second one, so four strengths show status, experience, reward, experience.
                switch (index) {
                    case 0:
                        imageView.setImageResource(R.drawable.detail_spotlight_status_icon);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.detail_spotlight_experience_icon);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.detail_spotlight_reward_icon);
                        break;
                    default:
                        imageView.setImageResource(R.drawable.detail_spotlight_experience_icon);
                }
                TextView textView = (TextView) itemView.findViewById(R.id.recommentReason);
                textView.setText(strengthList.get(index));
                recommendListLayout.addView(itemView);
            }

        }
    }
}
