/*
 * Backs one item in a list of followed products. It shows the item's title, picture and price,
 * lets the user toggle the follow state, open the product page, or pick a SKU to add to the cart.
 * On construction it binds the DTO and starts an asynchronous product-detail request whose result
 * is stored in productDetail. The cart flow fetches the SKU list and then opens a SkuListDialog
 * using that stored detail. If the detail has not arrived, the dialog is replaced by an error
 * message. Network results come back through LoginRedirectCallback subclasses tied to the
 * activity.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.SkuListDialog;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ConcernProductDTO;
import com.tortevio.eden.common.dto.product.BasicInfoDTO;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.tortevio.sdk.module.consumer.product.ProductModule;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.refundmodel.OrderSkuViewModel.SkuActionListener;
import app.util.PriceFormatter;

public class ConcernProductViewModel {
	private BaseActivity activity;
	private ConcernProductDTO concernProduct;
	private ProductDetailDTO productDetail;

	public ObservableField<String> picUrl = new ObservableField<>();
	public ObservableField<String> title = new ObservableField<>();
	public ObservableField<Boolean> concerned = new ObservableField<>(true);
	public ObservableField<String> priceText = new ObservableField<>();

	private static final String TAG = ConcernProductViewModel.class.getSimpleName();

	public ConcernProductViewModel(BaseActivity activity, ConcernProductDTO concernProductDTO) {
		this.concernProduct = concernProductDTO;
		this.activity = activity;
		bind();
	}

	/**
	 * Runs once from the constructor. A null DTO skips both binding and the detail request, and
	 * the observable fields keep their defaults.
	 */
	private void bind() {
		if (concernProduct == null)
			return;
		title.set(concernProduct.getTitle());
		picUrl.set(concernProduct.getPic());
		priceText.set(PriceFormatter.formatCents(concernProduct.getPriceCent()) + "元");
		if (concernProduct.isHasConcerned()) {
			concerned.set(true);
		} else {
			concerned.set(false);
		}
		// Fires a detail request with an empty source string. The response is kept only for
		// showSkuDialog, and nothing on screen changes when it arrives.
		loadProductDetail(concernProduct.getItemId(), "");
	}

	public void loadProductDetail(long productId, String source) {
		LoginRedirectCallback<ProductDetailDTO> callback = new LoginRedirectCallback<ProductDetailDTO>(activity) {

			@Override
			protected void onSuccess(ProductDetailDTO dto) {
				// A null response leaves any earlier productDetail in place.
				if (dto != null) {
					productDetail = dto;
				}
			}

			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				super.handleErrorCode(errorCode);
			}
		};
		ProductModule.getInstance().getProductDetail(productId, source, callback);
	}

	/**
	 * Binding adapter for the loadProductImg attribute. It appends a width-based suffix from
	 * ScreenUtil to the URL, using the view's current width. That width is 0 if the view has not
	 * been laid out yet.
	 */
	@BindingAdapter({"loadProductImg"})
	public static void loadProductImg(SimpleDraweeView imageView, String url) {
		if (imageView != null)
			imageView.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(imageView.getWidth())));
	}

	/**
	 * Handles clicks on both the item root and the cart button, telling them apart by view id. The
	 * root opens the product page through an ACTION_VIEW intent built from the item id. The cart
	 * button opens the SKU selector with only the remark editor enabled.
	 */
	public void onRootClick(View view) {
		if (view.getId() == R.id.concern_product_root) {
			String uri = "tortevio://fanmeihost/product_detail?product_id=" + concernProduct.getItemId();
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} else if (view.getId() == R.id.to_shopping_car) {
			this.showSkuSelector(false, false, false, true);
		}
	}

	private SkuListDialog skuDailog;
	/**
	 * Shows a progress dialog before the asynchronous SKU request. Nothing in this class hides it
	 * again.
	 */
	private void showSkuSelector(boolean showBuy, boolean showShoppingCar, boolean showBuyNumPanel, boolean showRemarkEdit) {
		activity.showProgressDialog();
		fetchSkus(concernProduct.getItemId(), true, skuListener, showBuy, showShoppingCar, showBuyNumPanel, showRemarkEdit);
	}

	/**
	 * Listener handed to the SKU dialog. Selecting a SKU only shows a not-available message.
	 * Adding to the cart sends the SKU id and the chosen buy count to ShoppingCarModule.
	 */
	SkuActionListener skuListener = new SkuActionListener() {

		@Override
		public void onSkuSelected(SkuDTO sku) {
			activity.showMessage("功能未开放");
		}

		@Override
		public void onClickAddShoppingCar(SkuDTO skuDto) {
			LoginRedirectCallback callback = new LoginRedirectCallback(activity){

				@Override
				protected void onSuccess(Object result) {
					activity.showMessageWithIcon("成功加入购物车");
				}
			};
			activity.showProgressDialog();
			ShoppingCarModule.getInstance().addShoppingCar(skuDto.getId(), skuDto.getHasSelectBuyNum(), callback );
		}
	};

	/**
	 * When show is false the request still runs, but the success result is discarded and error
	 * messages are suppressed. The boolean flags are passed through unchanged to showSkuDialog.
	 */
	public void fetchSkus(long productId, final boolean show, final SkuActionListener listener, final boolean showBuy, final boolean showShoppingCar, final boolean showBuyNumPanel,
	                      final boolean showRemarkEdit) {
		LoginRedirectCallback<SkusDTO> callback = new LoginRedirectCallback<SkusDTO>(activity) {

			@Override
			protected void onSuccess(SkusDTO dto) {
				if (show) {
					// Uses whatever productDetail holds at this moment, which may still be null if
					// the detail request from bind has not finished.
					showSkuDialog(listener, showBuy, showShoppingCar, showBuyNumPanel, showRemarkEdit, productDetail, dto);
				}
			}

			@Override
			protected void showErrorMessage(ErrorCode errorCode) {
				if (show) {
					super.showErrorMessage(errorCode);
				}
			}
		};
		ProductModule.getInstance().getProductSKUList(productId, callback);
	}

	public void showSkuDialog(SkuActionListener listener, boolean showBuy, boolean showShoppingCar, boolean showBuyNumPanel, boolean showRemarkEdit, ProductDetailDTO
			product, SkusDTO skus) {
		// Either input missing shows a data-error message and no dialog.
		if (product == null || skus == null) {
			activity.showMessage("商品数据错误");
			return;
		}
		skuDailog = new SkuListDialog(activity);
		String pic;
		// Prefers the first picture from the product detail and falls back to the DTO's picture
		// when the list is null or empty. The title falls back to the DTO in the same way when the
		// detail has no basic info.
		String[] pics = product.getPics().getPicList();
		if (pics != null && pics.length > 0) {
			pic = pics[0];
		} else {
			pic = concernProduct.getPic();
		}
		String title;
		BasicInfoDTO basicInfo = product.getBasicInfo();
		if (basicInfo != null) {
			title = basicInfo.getTitle();
		} else {
			title = concernProduct.getTitle();
		}
		skuDailog.show(title, pic, skus, listener, showBuy, showShoppingCar, showBuyNumPanel, showRemarkEdit);
	}

	/**
	 * Updates the DTO before the request is sent, so the UI reflects the new state at once. On an
	 * error, both the DTO and the checkbox are set back to the opposite value. Clicks on views
	 * that are not CheckBoxes are ignored.
	 */
	public View.OnClickListener concernClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == null || !(v instanceof CheckBox)) {
				return;
			}
			final CheckBox checkBox = (CheckBox) v;
			final boolean result = checkBox.isChecked();
			// Keep the DTO in step with the checkbox state
			concernProduct.setHasConcerned(result);

			LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(activity) {

				@Override
				protected void onSuccess(Boolean result) {
					activity.showMessage("操作成功");

				}

				@Override
				protected void handleErrorCode(ErrorCode errorCode) {
					super.handleErrorCode(errorCode);
					concernProduct.setHasConcerned(!result);
					checkBox.setChecked(!result);
				}

			};
			// Sends 1 when the box is now checked and 2 when unchecked, together with a fixed
			// third argument of 1.
			ConcernModule.getInstance().attentionProduct(concernProduct.getItemId(), result ? 1 : 2, 1, callback);
		}
	};
}
