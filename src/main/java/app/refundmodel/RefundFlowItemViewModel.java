/*
 * Holds display state for one step of a refund history timeline. bind copies the operation,
 * operator, formatted time and optional memo from a RefundFlowDTO. Position 0 gets the star icon
 * and no connector line, and up to the first three picture URLs are shown. Tapping a picture opens
 * ViewPicturesActivity with the step's full URL list and the tapped index. Two static binding
 * adapters load remote images sized to the view and set int drawable resources through
 * "android:src".
 */
package app.refundmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.image.ScreenUtil;
import app.util.AppInfoUtils;
import app.util.DateUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.ViewPicturesActivity;
import com.tortevio.eden.common.dto.RefundFlowDTO;

import java.util.List;

/**
 * 操作
 */
public class RefundFlowItemViewModel {

    public ObservableField<String> operator = new ObservableField<>();

    public ObservableField<String> operation = new ObservableField<>();

    public ObservableField<String> processTime = new ObservableField<>();

    public ObservableField<String> memo = new ObservableField<>();

    public ObservableInt picVisibility = new ObservableInt(View.GONE);

    public ObservableInt pic1Visibility = new ObservableInt(View.GONE);

    public ObservableInt pic2Visibility = new ObservableInt(View.GONE);

    public ObservableInt pic3Visibility = new ObservableInt(View.GONE);

    public ObservableField<String> pic1Url = new ObservableField<>();

    public ObservableField<String> pic2Url = new ObservableField<>();

    public ObservableField<String> pic3Url = new ObservableField<>();

    public ObservableInt starIcon = new ObservableInt(R.drawable.refund_details_star_point);

    public ObservableInt lineVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt memoVisibility = new ObservableInt(View.GONE);

    private List<String> pics;

    /**
     * A null segment leaves every field unchanged.
     */
    public void bind(RefundFlowDTO segment, int position) {
        if (segment != null) {
            operation.set(segment.getOperation());
            operator.set(segment.getOperator());
            processTime.set(DateUtils.formatMillis(segment.getProcessTime(), "yyyy.MM.dd HH:mm:ss"));
            String memoText = segment.getMemo();
            // An empty memo only hides the memo view; the memo field keeps its earlier text.
            if (TextUtils.isEmpty(memoText)) {
                memoVisibility.set(View.GONE);
            } else {
                memoVisibility.set(View.VISIBLE);
                memo.set(memoText);
            }
            // Position 0 is drawn with the star icon and no connector line; every later step gets
            // the next-point icon and a visible line.
            if (position == 0) {
                starIcon.set(R.drawable.refund_details_star_point);
                lineVisibility.set(View.GONE);
            } else {
                starIcon.set(R.drawable.refund_details_next_point);
                lineVisibility.set(View.VISIBLE);
            }
            // Kept so openPicViewer can pass every URL, including any beyond the three shown.
            pics = segment.getPics();
            showPics(pics);
        }

    }

    @BindingAdapter("loadrefundflowimage")
    public static void loadRefundFlowImage(SimpleDraweeView picView, String url) {
        if (picView != null && url != null && url.trim().length() != 0 && picView.getVisibility() == View.VISIBLE) {
            picView.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(picView.getWidth())));
        }
    }

    /**
     * Handles "android:src" bound to an int, so layouts can bind a resource id such as starIcon
     * directly.
     */
    @BindingAdapter("android:src")
    public static void loadImageResource(ImageView image, int resId) {
        if (image != null) {
            image.setImageResource(resId);
        }
    }

    /**
     * A null list leaves all visibilities as they were. A non-empty list first hides the three
     * slots, then reveals one per URL. Example: 2 URLs show the container, pic1 and pic2, and keep
     * pic3 hidden; URLs past the third are ignored. An empty list hides the container.
     */
    private void showPics(List<String> pics) {
        if (pics != null) {
            int picCount = pics.size();
            if (picCount > 0) {
                picVisibility.set(View.VISIBLE);
                pic1Visibility.set(View.GONE);
                pic2Visibility.set(View.GONE);
                pic3Visibility.set(View.GONE);
            } else {
                picVisibility.set(View.GONE);
            }
            for (int i = 0; i < picCount; i++) {
                switch (i) {
                    case 0:
                        pic1Visibility.set(View.VISIBLE);
                        pic1Url.set(pics.get(i));
                        break;
                    case 1:
                        pic2Visibility.set(View.VISIBLE);
                        pic2Url.set(pics.get(i));
                        break;
                    case 2:
                        pic3Visibility.set(View.VISIBLE);
                        pic3Url.set(pics.get(i));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void onClickFirstPic(View view) {
        openPicViewer(0);
    }

    public void viewSecondPicDetail(View view) {
        openPicViewer(1);
    }

    public void onClickThirdPic(View view) {
        openPicViewer(2);
    }

    /**
     * Needs FLAG_ACTIVITY_NEW_TASK because the activity is started from the application context
     * rather than an Activity. Does nothing when bind has not stored a picture list.
     */
    private void openPicViewer(int selectedIndex) {
        if (pics != null) {
            Intent intent = new Intent(AppInfoUtils.appContext, ViewPicturesActivity.class);
            String[] picUrls = new String[pics.size()];
            pics.toArray(picUrls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("activity_img_url_list", picUrls);
            intent.putExtra("activity_detail_select_img_index", selectedIndex);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }

}
