/*
 * Backs one subject row: bind stores the subject and exposes its picture, title and last-modified
 * date formatted as month and day, and onItemClick opens the detail screen with the subject id.
 * Static binding adapters load the row image with a width-dependent URL suffix and set an
 * ImageView from a resource id.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.buyer.activity.ActivityKnowDetail;
import com.tortevio.eden.common.dto.know.SubjectDTO;

import app.image.ScreenUtil;
import app.util.AppInfoUtils;
import app.util.DateUtils;

public class SubjectItemViewModel {

    public ObservableField<String> imageUrl = new ObservableField<String>();
    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<String> dateText = new ObservableField<String>();

    private SubjectDTO subject;


    //SUPPRESS CHECKSTYLE HiddenFieldCheck
    public void bind(SubjectDTO subject, int position) {
        // A null subject leaves the prior fields and stored subject in place, so a later click
        // opens the earlier subject.
        if (subject != null) {
            this.subject = subject;
            imageUrl.set(subject.getPicUrl());
            title.set(subject.getTitle());
            dateText.set(DateUtils.formatDate(subject.getLastModifyTime(), "MM月dd日"));
        }
    }

    @BindingAdapter("loadSubjectListItemImg")
    public static void loadSubjectImage(SimpleDraweeView facade, String url) {
        // Nothing loads for hidden views or blank URLs; the suffix uses the view's width at call
        // time.
        if (facade != null && url != null && url.trim().length() != 0 && facade.getVisibility() == View.VISIBLE) {
            Uri uri = Uri.parse(url + ScreenUtil.getImageSuffixForWidth(facade.getWidth()));

            facade.setImageURI(uri);
        }
    }


    /**
     * Handles android:src when it is bound to an int resource id.
     */
    @BindingAdapter("android:src")
    public static void setSrcResource(ImageView imageview, int resId){
        if(imageview != null) {

            imageview.setImageResource(resId);
        }
    }

    public void onItemClick(View v) {
        if (subject != null) {
            Intent intent = new Intent(AppInfoUtils.appContext, ActivityKnowDetail.class);
            // Passes the id under the key subject_id; NEW_TASK is needed because a non-activity
            // context starts the screen.
            intent.putExtra("subject_id", subject.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }
}
