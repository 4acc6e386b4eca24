/*
 * Binds one content block (title, text and pictures) to observable visibility and text fields, and
 * inflates one image row per picture into a container supplied by the caller. It also declares two
 * static binding adapters, so layouts can set a top margin or a height from a float expression.
 */
package app.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.ContentBlockDTO;
import com.tortevio.eden.common.dto.product.PicInfo;

import app.databinding.ProductImgBinding;
import app.util.AppInfoUtils;

public class ContentBlockViewModel {
	public ObservableField<String> tag = new ObservableField<>();
	public ObservableInt titleVisibility = new ObservableInt(View.VISIBLE);
	public ObservableInt blockVisibility = new ObservableInt(View.VISIBLE);
	public ObservableInt extraVisibility = new ObservableInt(View.VISIBLE);
	public ObservableField<String> title = new ObservableField<>();
	public ObservableField<String> content = new ObservableField<>();
	public ObservableField<String> extra = new ObservableField<>();
	public ObservableInt headerVisibility = new ObservableInt(View.GONE);
	public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
	public ObservableInt picsVisibility = new ObservableInt(View.VISIBLE);
	private boolean showTop = false;

	/**
	 * The top margin is applied only when the view's layout params are LinearLayout params. For
	 * any other parent the attribute is silently ignored. The float is truncated, so 12.7 becomes
	 * 12.
	 */
	@BindingAdapter("android:layout_marginTop")
	public static void setLayoutMarginTop(View view, float marginTop) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) layoutParams).topMargin = (int) marginTop;
			view.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Unlike the margin adapter, this one applies to any parent type. It assumes the view already
	 * has layout params.
	 */
	@BindingAdapter("android:layout_height")
	public static void setLayoutHeight(View view, float height) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.height = (int) height;
		view.setLayoutParams(layoutParams);
	}

	/**
	 * The showTop flag is stored in a field. Picture rows are appended to imgListContainer, and
	 * existing children are not removed. A null block changes nothing.
	 */
	public void bind(ContentBlockDTO contentBlock, boolean showTop, LinearLayout imgListContainer) {
		if (contentBlock != null) {
			this.showTop = showTop;
			this.blockVisibility.set(View.VISIBLE);
			// An empty title hides both the title and the header, and a non-empty one shows both.
			// The header's initial state is GONE while the title's is VISIBLE.
			if (TextUtils.isEmpty(contentBlock.getTitle())) {
				this.titleVisibility.set(View.GONE);
				this.headerVisibility.set(View.GONE);
			} else {
				headerVisibility.set(View.VISIBLE);
				this.titleVisibility.set(View.VISIBLE);
			}
			this.title.set(contentBlock.getTitle());
			if (TextUtils.isEmpty(contentBlock.getContent())) {
				this.contentVisibility.set(View.GONE);
			} else {
				this.contentVisibility.set(View.VISIBLE);
				this.content.set(contentBlock.getContent());
			}

			// A null picture array counts as zero pictures and hides the picture area. Each
			// picture gets its own BannerItemViewModel bound to a freshly attached row.
			PicInfo[] picList = contentBlock.getPics();
			int picListlen = picList == null ? 0 : picList.length;
			picsVisibility.set(picListlen == 0 ? View.GONE : View.VISIBLE);
			for (int i = 0; i < picListlen; i++) {
				ProductImgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AppInfoUtils.appContext),
						R.layout.item_product_img, imgListContainer, true);
				BannerItemViewModel viewModel = new BannerItemViewModel();
				viewModel.setText(picList[i].getUrl());
				viewModel.setUrl(picList[i].getTarget());
				binding.setViewModel(viewModel);
			}
		}
	}
}
