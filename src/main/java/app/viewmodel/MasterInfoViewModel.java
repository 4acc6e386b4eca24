/*
 * Exposes a master's name, title and avatar as bindable fields and opens the detail screen for the
 * bound master. A null argument to bindMaster leaves the previous master and fields in place, and
 * onClickDetail does nothing while no master is bound.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.buyer.activity.MasterDetailActivity;
import com.tortevio.eden.common.dto.product.MasterInfoDTO;

import app.util.AppInfoUtils;

public class MasterInfoViewModel {

    public ObservableField<String> masterName = new ObservableField<>();
    public ObservableField<String> masterTitle = new ObservableField<>();
    public ObservableField<String> masterAvatar = new ObservableField<>();

    private MasterInfoDTO master;

    public void bindMaster(MasterInfoDTO master) {
        if (master != null) {
            this.master = master;
            masterName.set(master.getName());
            masterTitle.set(master.getTitle());
            masterAvatar.set(master.getAvatar());
        }
    }

    /**
     * Binding adapter for the loadHeadImg attribute. It loads only into a visible view with a
     * non-blank URL, appending the fixed suffix before parsing.
     */
    @BindingAdapter("loadHeadImg")
    public static void loadHeadImage(SimpleDraweeView head_icon, String headImgUrl) {

        if (null != head_icon && headImgUrl != null && headImgUrl.trim().length() != 0 && head_icon.getVisibility() == View.VISIBLE) {
            head_icon.setImageURI(Uri.parse(headImgUrl + "@!200wp"));
        }
    }


    public void onClickDetail(View view) {

        if (master != null) {
            // The application context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(AppInfoUtils.appContext, MasterDetailActivity.class);
            intent.putExtra("masterId", master.getMasterId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }
}
