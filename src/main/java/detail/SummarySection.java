/*
 * Drives the summary block of the activity detail screen. The constructor finds and sizes the
 * views and registers itself as click listener, and bind fills them from a SummaryBlock. onClick
 * routes taps to the map, the phone dialer, the picture viewer, a refresh callback, or a slide-up
 * panel with the master's description. bind keeps the block and image list in fields that the
 * click handlers read, so the map, phone, picture and show-panel actions do nothing before bind.
 * showMasterDetail and hideMasterDetail share a timestamp for the time-on-screen event and a flag
 * that blocks overlapping close animations.
 */
package detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.util.DateUtils;
import app.util.FileLogger;
import app.util.PriceFormatter;
import app.util.PrefsUtil;
import text.TextUtil;

import com.amap.api.maps2d.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.buyer.activity.ActivityDetailActivity;
import com.tortevio.buyer.activity.MapActivity;
import com.tortevio.buyer.activity.ViewPicturesActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

import java.util.List;

public class SummarySection implements View.OnClickListener {
    private static final String tag = SummarySection.class.getSimpleName();
    private Activity activity;
    private TextView activityTitleView;
    private TextView activityNameView;
    private TextView activityPriceView;
    private TextView canRefundView;
    private TextView canReverseView;
    private TextView bookDateView;

    private TextView limitBuyView;

    private TextView activityPlaceView;
    private TextView activityRestaurantNameView;
    private TextView activityTelView;
    private SimpleDraweeView activityImage;
    private SimpleDraweeView gastronomeImageView;
    private TextView gastronomeTitleView;
    private TextView gastronomeLabelView;
    private TextView masterTitleView;
    private TextView masterContentView;
    private TextView gastronomeDescriptionView;
    private View masterDetailLayout;
    private TextView moreDescriptionView;

    private ImageView closeMasterDetailButton;
    private View masterDetailView;

    /**
     * Wall-clock time when the panel was last opened; hideMasterDetail subtracts it to report how
     * long the panel stayed up.
     */
    private long detailShownAt;
    private ActivityDetailActivity.RefreshListener callback;

    private ActivityDetailDTO.SummaryBlock summaryBlock;
    private List<String> imageUrls;

    /**
     * True from the start of the close animation until its end callback, so repeated taps cannot
     * start a second close.
     */
    boolean masterDetailAnimating = false;

    public SummarySection(Activity activityDetailActivity) {
        // A null activity is logged and leaves every view null; bind checks for this and only
        // logs.
        if (activityDetailActivity == null) {
            FileLogger.getInstance().logError(tag, "activityDetailActivity is null");
        } else {
            this.activity = activityDetailActivity;

            activityImage = (SimpleDraweeView) activityDetailActivity.findViewById(R.id.activityDefaultImage);
            masterDetailLayout = activityDetailActivity.findViewById(R.id.masterDetailLayout);
            masterDetailLayout.setOnClickListener(this);

            masterTitleView = (TextView) activityDetailActivity.findViewById(R.id.masterDetailTitle);
            masterContentView = (TextView) activityDetailActivity.findViewById(R.id.masterDetailContent);

            closeMasterDetailButton = (ImageView) activityDetailActivity.findViewById(R.id.closeMasterDetail);
            closeMasterDetailButton.setOnClickListener(this);

            masterDetailView = activityDetailActivity.findViewById(R.id.masterDetailView);

            canRefundView = (TextView) activityDetailActivity.findViewById(R.id.canRefund);
            canReverseView = (TextView) activityDetailActivity.findViewById(R.id.canReverse);
            limitBuyView = (TextView) activityDetailActivity.findViewById(R.id.limitBuy);

            int width = ScreenUtil.getScreenWidth(activityDetailActivity);
            // The main image is sized to the full screen width with a 5:4 ratio: a 1080-pixel-wide
            // screen gives 1080 * 4 / 5 = 864 pixels of height.
            int height = width * 4 / 5;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            activityImage.setLayoutParams(layoutParams);
            activityImage.setOnClickListener(this);

            activityTitleView = (TextView) activityDetailActivity.findViewById(R.id.activityTitle);
            activityNameView = (TextView) activityDetailActivity.findViewById(R.id.activityName);
            activityPriceView = (TextView) activityDetailActivity.findViewById(R.id.activityPrice);

            activityDetailActivity.findViewById(R.id.activityPlaceArea).setOnClickListener(this);
            activityPlaceView = (TextView) activityDetailActivity.findViewById(R.id.activityPlace);
            activityRestaurantNameView = (TextView) activityDetailActivity.findViewById(R.id.activityRestaurantName);
            activityTelView = (TextView) activityDetailActivity.findViewById(R.id.activityTel);

            activityDetailActivity.findViewById(R.id.activityTelArea).setOnClickListener(this);

            gastronomeDescriptionView = (TextView) activityDetailActivity.findViewById(R.id.gastronomeDescription);
            bookDateView = (TextView) activityDetailActivity.findViewById(R.id.bookDate);
            bookDateView.setOnClickListener(this);

            gastronomeTitleView = (TextView) activityDetailActivity.findViewById(R.id.gastronomeTitle);
            gastronomeLabelView = (TextView) activityDetailActivity.findViewById(R.id.gastronomeLabel);
            moreDescriptionView = (TextView) activityDetailActivity.findViewById(R.id.moreDescription);
            moreDescriptionView.setOnClickListener(this);

            gastronomeImageView = (SimpleDraweeView) activityDetailActivity.findViewById(R.id.gastronomeImg);
        }
    }

    public int getImageHeight() {
        // Reports the image's laid-out height, or 0 when no image view was found.
        return activityImage != null ? activityImage.getHeight() : 0;
    }

    public void setCallback(ActivityDetailActivity.RefreshListener callback) {
        this.callback = callback;
    }

    public void bind(ActivityDetailDTO.SummaryBlock summaryBlock, List<String> imageUrls) {
        if (summaryBlock == null || activity == null) {
            FileLogger.getInstance().logError(tag, "活动简介获取失败,summaryBlock=" + summaryBlock
                    + ",activity=" + activity);
        } else {
            this.summaryBlock = summaryBlock;
            this.imageUrls = imageUrls;

            // The header joins the restaurant and master names with a fixed separator character.
            activityTitleView.setText(summaryBlock.getRestaurantName() + "一" + summaryBlock.getMasterName());

            String url = summaryBlock.getLargePicUrl();
            if (!TextUtils.isEmpty(url)) {
                activityImage.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffix()));
                activityImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            activityNameView.setText(summaryBlock.getActivityName());
            StringBuffer price = new StringBuffer();
            String priceText = PriceFormatter.formatCents(summaryBlock.getPrice());
            // The length of the number alone marks where the larger text size ends.
            int priceLength = priceText.length();

            price.append(priceText).append(" 元");
            if (!TextUtils.isEmpty(summaryBlock.getUnit())) {
                price.append("/");
                price.append(summaryBlock.getUnit());
            }
            // Two passes of size spans set the number at size 20 and the rest at 14. For priceText
            // "128" and unit "份", the 7-character "128 元/份" gets size 20 on [0, 3) and size 14 on
            // [3, 7).
            CharSequence spPrice = TextUtil.editTextSize(
                    TextUtil.editTextSize(price.toString(),
                            new TextUtil.TextSizeEntity[]{new TextUtil.TextSizeEntity(20, 0, priceLength)}),
                    new TextUtil.TextSizeEntity[]{new TextUtil.TextSizeEntity(14, priceLength, price.length())});
            activityPriceView.setText(spPrice);

            activityPlaceView.setText(summaryBlock.getDetailAddr());
            activityRestaurantNameView.setText(summaryBlock.getRestaurantName());
            activityTelView.setText(summaryBlock.getActivityTel());

            String gastronomeDescription = summaryBlock.getGastronomeDescription();
            gastronomeDescriptionView.setText(gastronomeDescription);

            // When no layout has been built yet, getLineCount() returns 0, so the text is then
            // left without a line cap.
            if (gastronomeDescription != null) {
                // 超过4行时只显示4行，行数依赖于measure()之后的结果
                if (gastronomeDescriptionView.getLineCount() > 4) {
                    Layout layout = gastronomeDescriptionView.getLayout();
                    if (layout != null) {
                        if (layout.getLineCount() > 4) {
                            // 第四行中没有回车时，末尾显示省略号
                            int index = 3;
                            int end = layout.getLineEnd(index);
                            int start = layout.getLineStart(index);
                            // The fourth line's range must be non-empty, must not start at the
                            // very beginning and must end before the text's end before it is cut
                            // out; otherwise no ellipsis is set.
                            if (end > start && end > 0 && start > 0 && end < gastronomeDescription.length()) {
                                String text = gastronomeDescription.substring(start, end);
                                if (text != null && text.indexOf("\n") == -1) {
                                    gastronomeDescriptionView.setEllipsize(TextUtils.TruncateAt.END);
                                }
                            }
                        }
                    }
                    // The four-line cap applies whether or not the ellipsis was set.
                    gastronomeDescriptionView.setMaxLines(4);
                }
            }

            /****************日期展示，库存类型不为2时不能点击******************/
            StringBuffer dateBuf = new StringBuffer();
            dateBuf.append(DateUtils.formatMillis(summaryBlock.getStartTime(), "MM月dd日"));
            // Start and end are compared as exact timestamps, so a single date appears only when
            // they are identical; any difference, even within one day, yields a start~end range.
            if (summaryBlock.getStartTime() != summaryBlock.getEndTime()) {
                dateBuf.append("~").append(DateUtils.formatMillis(summaryBlock.getEndTime(), "MM月dd日"));
            }
            bookDateView.setText(dateBuf.toString());
            // Only inventory type 2 keeps the date tappable; for any other type it is disabled and
            // only the left compound drawable is kept, dropping the top, right and bottom ones.
            if (summaryBlock.getInvnetoryType() != 2) {
                bookDateView.setEnabled(false);
                Drawable[] drawables = bookDateView.getCompoundDrawables();
                if (drawables != null && drawables.length > 0) {
                    bookDateView.setCompoundDrawables(drawables[0], null, null, null);
                }
            }
            /****************日期展示结束******************/

            gastronomeTitleView.setText(summaryBlock.getCommentTitle());
            String label = summaryBlock.getGastronomeTitle();
            if (label == null) {
                label = "";
            }
            // A null label becomes empty; outer spaces are trimmed and each inner space becomes a
            // line break, so "A B C" shows on three lines.
            label = label.trim().replace(' ', '\n');
            gastronomeLabelView.setText(label);

            String imageUrl = summaryBlock.getMasterPicUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The size suffix uses the view's current width, which reflects the laid-out size
                // when bind runs.
                int width = gastronomeImageView.getWidth();
                gastronomeImageView.setImageURI(Uri.parse(imageUrl + ScreenUtil.getImageSuffixForWidth(width)));
            }

            // Counts the status tags already shown, so only tags after the first visible one get a
            // left margin.
            int state = 0;
            if (!TextUtils.isEmpty(summaryBlock.getRefundType())) {
                canRefundView.setVisibility(View.VISIBLE);
                canRefundView.setText(summaryBlock.getRefundType());
                state++;
            }

            if (!TextUtils.isEmpty(summaryBlock.getReserveType())) {
                // The post-increment tests the count before this tag is added, so the reserve tag
                // gets a margin only when the refund tag is visible.
                if (state++ > 0) {
                    float margin = activity.getResources().getDimension(R.dimen.activity_detail_description_state_margin_left);
                    setLeftMargin(canReverseView, margin);
                }
                canReverseView.setVisibility(View.VISIBLE);
                canReverseView.setText(summaryBlock.getReserveType());
            }

            if (summaryBlock.getLimitPerOrder() > 0) {
                // The purchase limit gets a margin when either earlier tag is visible; a limit of
                // 2 shows the text 限购2份.
                if (state > 0) {
                    float margin = activity.getResources().getDimension(R.dimen.activity_detail_description_state_margin_left);
                    setLeftMargin(limitBuyView, margin);
                }
                limitBuyView.setVisibility(View.VISIBLE);
                limitBuyView.setText("限购" + summaryBlock.getLimitPerOrder() + "份");
            }
        }
    }

    /**
     * The view's parent must supply LinearLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    private void setLeftMargin(View view, float leftMargin) {
        if (view != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = (int) leftMargin;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.masterDetailLayout:
            // Tapping the panel's outer layout and tapping the close button both close the panel.
            case R.id.closeMasterDetail:
                hideMasterDetail();
                break;
            case R.id.activityPlaceArea:
                // 打开地图
                openMap();
                break;
            case R.id.activityTelArea:
                // 拨打电话
                dialActivityTel();
                break;
            case R.id.moreDescription:
                showMasterDetail();
                break;
            // After bind, the date view is disabled unless inventory type is 2, so once bound this
            // refresh request only arrives for that type.
            case R.id.bookDate:
                notifyCallback();
                break;
            case R.id.activityDefaultImage:
                openPictures();
                break;
        }
    }

    private void showMasterDetail() {
        if (summaryBlock != null) {
            // The open time is recorded before the animations so the close handler can measure
            // display time.
            detailShownAt = System.currentTimeMillis();
            masterDetailLayout.setVisibility(View.VISIBLE);
            // The outer layout fades in while the inner panel slides up from the bottom; both
            // texts come from the stored block.
            Animation alphaAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_show_animation);
            masterDetailLayout.startAnimation(alphaAnimation);

            masterTitleView.setText(summaryBlock.getMasterTitle());
            masterContentView.setText(summaryBlock.getGastronomeDescription());

            Animation slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.base_slide_bottom_in);
            masterDetailView.startAnimation(slideAnimation);
        }
    }

    private void hideMasterDetail() {
        if (!masterDetailAnimating) {
            // The flag is set before any animation starts and cleared only in onAnimationEnd, so
            // taps during the fade-out are ignored.
            masterDetailAnimating = true;
            Animation slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.base_slide_bottom_out);
            masterDetailView.startAnimation(slideAnimation);

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_dispear_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The layout is hidden only once the fade-out completes, which keeps it on
                    // screen while it animates.
                    masterDetailLayout.setVisibility(View.GONE);
                    masterDetailAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            masterDetailLayout.startAnimation(animation);
            // Display time in milliseconds since the last open, narrowed to int for the statistics
            // event; it is reported when the close starts, not when it finishes.
            long detailShownTime = System.currentTimeMillis() - detailShownAt;
            StatisticsEvents.trackActivityDetailKnowHim((int) detailShownTime);
        }
    }

    private void openMap() {
        if (activity != null && summaryBlock != null) {
            Intent intent = new Intent(activity, MapActivity.class);
            // The saved city is used only when it really is a City; its code goes in as an extra.
            Object object = PrefsUtil.getObject("city");
            if (object != null && object instanceof City) {
                intent.putExtra("city_code", ((City) object).getCode());
            }

            String location = summaryBlock.getLocation();
            // Without a location the map is not opened at all; only the error is logged.
            if (location == null) {
                FileLogger.getInstance().logError(tag, "经纬度信息为空");
            } else {
                // Full-width commas are normalised first. The order is "longitude,latitude", so
                // "116.4,39.9" becomes LatLng(39.9, 116.4). A non-numeric part is logged and the
                // map opens without coordinates.
                String[] locationList = location.replace('，', ',').split(",");
                // A location with no comma yields one part and also opens the map without
                // coordinates.
                if (locationList != null && locationList.length > 1) {
                    try {
                        LatLng latLng = new LatLng(Double.parseDouble(locationList[1]), Double.parseDouble(locationList[0]));
                        intent.putExtra("lat_lon_location", latLng);
                    } catch (NumberFormatException e) {
                        FileLogger.getInstance().logError(tag, "invalid location: " + location);
                    }
                }

                intent.putExtra("activity_name", summaryBlock.getRestaurantName());
                intent.putExtra("activity_addr", summaryBlock.getAddr());
                activity.startActivity(intent);
            }
        }
    }

    private void openPictures() {
        if (summaryBlock != null && activity != null) {
            Intent intent = new Intent(activity, ViewPicturesActivity.class);
            // The viewer opens only when an image list was bound; an empty list still opens it
            // with an empty array.
            if (imageUrls != null) {
                String[] imageUrlList = new String[imageUrls.size()];
                imageUrls.toArray(imageUrlList);
                intent.putExtra("activity_img_url_list", imageUrlList);
                activity.startActivity(intent);
            }
        }
    }

    private void notifyCallback() {
        // The refresh listener is optional; without setCallback, taps on the date do nothing.
        if (callback != null) {
            callback.onRefresh();
        }
    }

    private void dialActivityTel() {
        if (summaryBlock != null && activity != null) {
            // The number comes from the stored block at tap time and is the same value shown in
            // the phone field.
            String tel = summaryBlock.getActivityTel();
            PhoneCallDialogs.dialPhone(activity, tel);
        }
    }
}
