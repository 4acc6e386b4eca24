/*
 * Backs the product detail screen. The constructor creates the section view models,
 * registerBinders hands them to the generated binding, and loadProductDetail fetches the product,
 * feeds each section and sets the buy or custom button state. loadSkuList caches the SKU data next
 * to the product detail, and showSkuPopup needs both loaded, returning silently otherwise.
 * loadRecommendList fills the recommendation container on its own. The optional loading listener
 * gets onAction after a detail error and onCancel after a success.
 */
package app.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.LinearLayout;

import app.base.LoginRedirectCallback;
import app.binders.ProductGridListView;
import app.databinding.ProductDetailActivityBinding;
import app.net.callback.ActionCallback;
import app.refundmodel.OrderSkuViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.SkuListDialog;
import com.tortevio.eden.common.ProductRecommendDTO;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.product.BasicInfoDTO;
import com.tortevio.eden.common.dto.product.PicInfoDTO;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.product.StatusInfoDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.module.consumer.product.ProductModule;

public class ProductDetailViewModel {
    private BaseActivity activity;
    private AttentionInfoViewModel attentionBinder;
    private PicturePagerViewModel imageBinder;
    private MasterInfoViewModel masterBinder;
    private AttributeGroupViewModel attributeBinder;
    private BasicInfoViewModel basicBinder;
    private ContentInfoViewModel contentBinder;

    private ActionCallback loadingListener;
    private ProductDetailDTO productDetail;

    private SkusDTO skus;
    private SkuListDialog skuPopup;
    private OrderSkuViewModel.SkuActionListener skuListener;

    /**
     * The section models exist before any data arrives, so the binding can be registered before
     * the detail loads.
     */
    public ProductDetailViewModel(BaseActivity act) {
        this.activity = act;
        attentionBinder = new AttentionInfoViewModel();
        imageBinder = new PicturePagerViewModel(act, 4, 3);
        masterBinder = new MasterInfoViewModel();
        attributeBinder = new AttributeGroupViewModel();
        basicBinder = new BasicInfoViewModel();
        contentBinder = new ContentInfoViewModel();
    }

    /**
     * A null binding is ignored; without this call the layout never sees the section models.
     */
    public void registerBinders(ProductDetailActivityBinding dataBinding) {
        if (dataBinding != null) {
            dataBinding.setAttentionInfo(attentionBinder);
            dataBinding.setImageCarousel(imageBinder);
            dataBinding.setOriginatorInfo(masterBinder);
            dataBinding.setAttributeData(attributeBinder);
            dataBinding.setBasicInfo(basicBinder);
            dataBinding.setContentList(contentBinder);
        }
    }

    public void setLoadingListener(ActionCallback listener) {
        this.loadingListener = listener;
    }

    public interface ProductDetailCallback {
        void onSuccess(ProductDetailDTO obj);

        void onFailure();
    }

    public void loadProductDetail(long productId, String returnPage, ProductDetailCallback callback) {
        LoginRedirectCallback<ProductDetailDTO> netcallback = new LoginRedirectCallback<ProductDetailDTO>(activity) {
            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // On an error code the loading listener is called first, then the caller's
                // onFailure.
                if (loadingListener != null) {
                    loadingListener.onAction();
                }
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            protected void onSuccess(ProductDetailDTO obj) {
                // With no activity or a null product, neither the loading listener nor the
                // callback is called.
                if (activity != null && obj != null) {
                    // Cached for showSkuPopup and getProductDetail.
                    ProductDetailViewModel.this.productDetail = obj;
                    attentionBinder.bind(obj.getAttentionInfo());
                    if (obj.getPics() != null) {
                        // These findViewById lookups assume the activity's layout already contains
                        // the target containers.
                        imageBinder.setPictures(obj.getPics().getPicList(), (LinearLayout)activity.findViewById(R.id.imgCircleList));
                    }
                    masterBinder.bindMaster(obj.getMasterInfo());
                    attributeBinder.bind((LinearLayout)activity.findViewById(R.id.attributeListView), obj.getAttributeInfo());
                    basicBinder.bind(obj.getBasicInfo());
                    contentBinder.bind((LinearLayout)activity.findViewById(R.id.productContentListView), obj.getContentInfo());

                    StatusInfoDTO statusObj = obj.getStatusInfo();
                    canBuy.set(statusObj.isCanBuy());
                    // canBuyOrCustom is also true when the status code is -1, even if buying is
                    // off.
                    canBuyOrCustom.set(statusObj.isCanBuy() || statusObj.getCode() == -1);
                    // A diyType of 2 in the basic info switches to the custom button with its
                    // localized label; any other value, including missing basic info, shows the
                    // buy button with the server's text.
                    if (obj.getBasicInfo() != null && obj.getBasicInfo().getDiyType() == 2) {
                        // 定制
                        buyVisibility.set(View.GONE);
                        customVisibility.set(View.VISIBLE);
                        customText.set(activity.getString(R.string.immediately_custom));
                    } else {
                        // 购买
                        buyVisibility.set(View.VISIBLE);
                        customVisibility.set(View.GONE);
                        buyText.set(statusObj.getBuyButtonText());
                    }
                    // The loading listener is cancelled after every section is bound, and the
                    // caller's onSuccess comes last.
                    if (loadingListener != null) {
                        loadingListener.onCancel();
                    }
                    if (callback != null) {
                        callback.onSuccess(obj);
                    }
                }
            }
        };
        ProductModule.getInstance().getProductDetail(productId, returnPage, netcallback);
    }

    public void loadRecommendList(long productId) {
        LoginRedirectCallback<ProductRecommendDTO> netcallback = new LoginRedirectCallback<ProductRecommendDTO>(activity) {
            // The empty override replaces the base class's error-code handling for this request.
            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
            }

            @Override
            protected void onSuccess(ProductRecommendDTO obj) {
                // Each success builds a new ProductGridListView over the recommendList container
                // from the returned values.
                new ProductGridListView((LinearLayout)activity.findViewById(R.id.recommendList), activity, obj.getValues());
            }
        };
        ProductModule.getInstance().getRecommendProductList(productId, netcallback);
    }

    /**
     * 加载sku列表
     */
    public void loadSkuList(long productId, boolean autoShowPopup, OrderSkuViewModel.SkuActionListener listener, boolean showPlaceOrder, boolean showAddShoppingCar, boolean showShowBuyUpdate, boolean showRemark) {
        LoginRedirectCallback<SkusDTO> callback = new LoginRedirectCallback<SkusDTO>(activity) {
            @Override
            protected void showErrorMessage(ErrorCode errorCode) {
                if (autoShowPopup) {
                    super.showErrorMessage(errorCode);
                }
            }

            @Override
            protected void onSuccess(SkusDTO obj) {
                // The list is cached even when no popup opens, so a later showSkuPopup call can
                // use it.
                ProductDetailViewModel.this.skus = obj;
                if (autoShowPopup) {
                    showSkuPopup(activity, listener, showPlaceOrder, showAddShoppingCar, showShowBuyUpdate, showRemark);
                }
            }
        };
        ProductModule.getInstance().getProductSKUList(productId, callback);
    }

    public void showSkuPopup(BaseActivity activity, OrderSkuViewModel.SkuActionListener listener, boolean showPlaceOrder, boolean showAddShoppingCar, boolean showShowBuyUpdate, boolean showRemark) {
        // Both the product detail and the SKU list must already be loaded; otherwise nothing is
        // shown.
        if (productDetail == null || skus == null || activity == null) {
            return;
        }
        // A new dialog replaces skuPopup on every call, so isSkuPopupShowing reports on the latest
        // one.
        skuPopup = new SkuListDialog(activity);
        PicInfoDTO picInfo = productDetail.getPics();
        BasicInfoDTO basicInfo = productDetail.getBasicInfo();
        // When the product has no picture info, the dialog is created but not shown.
        if (picInfo != null) {
            String[] pics = picInfo.getPicList();
            String mainPicUrl = null;
            // The first picture becomes the dialog's main image. No pictures gives a null URL, and
            // missing basic info gives a null title.
            if (pics != null && pics.length > 0) {
                mainPicUrl = pics[0];
            }
            String title = basicInfo != null ? basicInfo.getTitle() : null;
            skuPopup.show(title, mainPicUrl, skus, listener, showPlaceOrder, showAddShoppingCar, showShowBuyUpdate, showRemark);
        }
    }

    public boolean isSkuPopupShowing() {
        return skuPopup != null && skuPopup.isShowing();
    }

    public SkusDTO getSkus() {
        return skus;
    }

    public ProductDetailDTO getProductDetail() {
        return productDetail;
    }

    public void setSkuListener(OrderSkuViewModel.SkuActionListener skuListener) {
        this.skuListener = skuListener;
    }

    ///////////////////////////////////////////// binding 数据 /////////////////////////////////////////////////
    public ObservableBoolean canBuy = new ObservableBoolean(false);
    /**
     * Before the detail loads, both flags are false and both buttons are GONE; buyText keeps its
     * preset label until the server's button text replaces it.
     */
    public ObservableBoolean canBuyOrCustom = new ObservableBoolean(false);

    public ObservableField<String> buyText = new ObservableField<>("立即购买");
    public ObservableField<String> customText = new ObservableField<>("立即定制");
    public ObservableInt buyVisibility = new ObservableInt(View.GONE);
    public ObservableInt customVisibility = new ObservableInt(View.GONE);

    public void release() {

    }
}
