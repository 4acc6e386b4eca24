/*
 * Shows one order item on the pay-again screen. The constructor formats title, option name, price
 * with quantity, picture and note into observable fields, and shows a DIY picture when the DIY
 * type is 2. Clicking the image opens a dialog with that picture. Clicking the item opens an
 * activity or product detail page by deep link, chosen by item type.
 */
package app.viewmodel;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.SkuContinuePayDTO;

import app.image.ScreenUtil;
import app.util.PriceFormatter;

public class SkuContinuePayViewModel {

    private SkuContinuePayDTO dto;
    private BaseActivity activity;


    public SkuContinuePayViewModel(BaseActivity activity, SkuContinuePayDTO dto) {
        this.dto = dto;
        this.activity = activity;
        bindFields();
    }

    private void bindFields() {
        if (dto != null) {
            title.set(dto.getTitle());
            skuName.set(dto.getSkuName());
            // Example: if the formatter returns "12.50" and buyNum is 3, the text is "12.50 元
            // x3".
            price.set(String.format("%s 元  x%d", PriceFormatter.formatCents(dto.getPriceCent()), dto.getBuyNum()));
            picUrl.set(dto.getPicUrl());
            // A null or empty note hides the note row and clears its text.
            if (!TextUtils.isEmpty(dto.getNote())) {
                noteVisibility.set(View.VISIBLE);
                note.set(dto.getNote());
            } else {
                noteVisibility.set(View.GONE);
                note.set(null);
            }
            //若为DIY则显示DIY图片
            if (dto.getDiyType() == 2) {
                diyVisibility.set(View.VISIBLE);
                diyPic.set(dto.getDiyPic());
            } else {
                diyVisibility.set(View.GONE);
            }
        }
    }

    public void onImageClick(View view) {
        showImageDialog();
    }

    /**
     * The dialog is not cancelable, so it closes only through the close view's click listener.
     */
    private void showImageDialog() {

        final Dialog dialog = new Dialog(activity, R.style.transparent_dialog);
        dialog.setCancelable(false);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_image_dialog, null);
        SimpleDraweeView img = (SimpleDraweeView) dialogView.findViewById(R.id.img);
        img.setImageURI(Uri.parse(diyPic.get() + ScreenUtil.getImageSuffixForWidth(img.getWidth())));
        dialogView.findViewById(R.id.layoutClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Item types 1 and 2 map to two deep-link pages with the item id as a query parameter. Any
     * other type leaves the URL empty, and nothing opens.
     */
    public void openItemDetail(View view) {
        if (dto != null) {
            String url = "";
            if (1 == dto.getItemType()) {
                //活动详情
                url = "tortevio://fanmeihost/activity_detail?activity_id=" + dto.getItemId();
            } else if (2 == dto.getItemType()) {
                //商品详情
                url = "tortevio://fanmeihost/product_detail?product_id=" + dto.getItemId();
            }

            if (!TextUtils.isEmpty(url) && activity != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }

    }

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> skuName = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableField<String> picUrl = new ObservableField<>();
    public ObservableField<String> note = new ObservableField<>();
    /**
     * Starts VISIBLE, but bindFields sets it whenever a DTO is given.
     */
    public ObservableField<Integer> noteVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> diyVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> diyPic = new ObservableField<>();
}
