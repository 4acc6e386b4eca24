/*
 * Binds one home-page row in one of three looks, chosen by the view type passed in: a banner
 * carousel, a hot-sales block, or a recommended product card. getLayoutId and createViewHolder
 * pick the layout and the matching holder class from the same view type. bindViewHolder then
 * dispatches on the holder's class and casts the single data object to what that holder expects.
 * Banner and hot-sales holders are bound once per holder instance, tracked by flags and by the
 * last holder reference kept on the binder.
 */
package app.binders;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.ProductRecommendBinding;
import app.viewmodel.ProductCardViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.FMHomeHotSalesView;
import com.tortevio.business.reuse.widget.viewgroup.FMRollHeaderView;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.eden.common.dto.product.ProductHotSalesDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 首页商品展示信息
 */
public class HomeProductBinder extends BaseBinder<BinderViewType> {

    private static final String logTag = HomeProductBinder.class.getSimpleName();
    /**
     * Single payload for this binder, cast in bindViewHolder. Its runtime type must fit the view
     * type: a list of covers for the banner, a list of hot-sales items for hot sales, and a
     * product for anything else.
     */
    private Object data;
    private BaseActivity activity;

    // banner和热卖商品每个holder只绑定一次
    private AtomicBoolean bannerLoaded = new AtomicBoolean(false);
    /**
     * Last banner holder that was bound. It is compared by reference, so a different holder
     * instance is bound even when the flag is already set.
     */
    private RecyclerView.ViewHolder bannerHolder;
    /**
     * These flags belong to the binder; a recycled holder is not bound again, a new holder is.
     */
    private AtomicBoolean hotSalesLoaded = new AtomicBoolean(false);
    /**
     * Last hot-sales holder bound, used the same way as bannerHolder.
     */
    private RecyclerView.ViewHolder hotSalesHolder;

    public HomeProductBinder(BaseActivity activity, Object data, BinderViewType viewType) {
        super(activity, viewType);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        // Must stay in step with createViewHolder, since each view type maps to one layout here
        // and to the holder that finds its views in that layout. Any type other than banner or hot
        // sales falls through to the product card.
        return viewType() == BinderViewType.HOME_PRODUCT_BANNER ? R.layout.layout_banner_product :
                (viewType() == BinderViewType.HOME_PRODUCT_HOT_SALES) ? R.layout.layout_banner_hot_sales :
                        R.layout.item_product_recommend;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return viewType() == BinderViewType.HOME_PRODUCT_BANNER ? new BannerViewHolder(view) :
                (viewType() == BinderViewType.HOME_PRODUCT_HOT_SALES ? new HotSalesViewHolder(view) :
                        new ProductViewHolder(view));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // Binds only when nothing has been bound yet or when this holder differs from the
            // remembered one. For example, binding the same holder again skips the call, while a
            // newly created holder is bound and becomes the remembered one.
            if(!bannerLoaded.get() || bannerHolder != holder) {
                ((BannerViewHolder) holder).bindBanners((List<ProductCoverDTO>) data);
                bannerHolder = holder;
                bannerLoaded.set(true);
            }
        } else if (holder instanceof HotSalesViewHolder) {
            if(!hotSalesLoaded.get() || hotSalesHolder != holder){
                hotSalesLoaded.set(true);
                hotSalesHolder = holder;
                ((HotSalesViewHolder) holder).bindHotSales((List<ProductHotSalesDTO>) data);
            }
        } else if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bindProduct((ProductDTO) data);
        }
    }

    /**
     * 推荐商品
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        ProductRecommendBinding binding;

        public ProductViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bindProduct(ProductDTO product) {
            // A null product leaves the previously set view model in place, so a recycled holder
            // keeps showing its old card.
            if (product != null) {

                ProductCardViewModel vm = new ProductCardViewModel(activity, product);
                binding.setViewModel(vm);

            }
        }
    }

    /**
     * 热卖出口和名人
     */
    public final class HotSalesViewHolder extends RecyclerView.ViewHolder {
        private FMHomeHotSalesView hotSalesView;

        public HotSalesViewHolder(View view) {
            super(view);
            hotSalesView = (FMHomeHotSalesView) view.findViewById(R.id.product_hot_sales_and_celebrity);
        }

        public void bindHotSales(List<ProductHotSalesDTO> hotSales) {
            hotSalesView.setProducts(hotSales);
            hotSalesView.loadCelebrities(activity);
        }
    }

    /**
     * banner
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private FMRollHeaderView bannerView;

        public BannerViewHolder(View view) {
            super(view);
            bannerView = (FMRollHeaderView) view.findViewById(R.id.banner);
            // Topics load once, when the holder is created, not on every bind.
            bannerView.loadTopics(activity);
        }

        public void bindBanners(final List<ProductCoverDTO> banners) {
            bannerView.setCovers(banners);
            bannerView.setClickListener(new FMRollHeaderView.BannerClickListener() {
                @Override
                public void onBannerClick(int position) {
                    // The position comes from the carousel and indexes the list captured at bind
                    // time.
                    ProductCoverDTO banner = banners.get(position);
                    if (banner != null && !TextUtils.isEmpty(banner.getTargetUrl())) {
                        // Targets with the app's own scheme prefix go to the system as a view
                        // intent. Any other non-empty URL opens the in-app web page screen with
                        // its close button shown and its title hidden.
                        if (banner.getTargetUrl().startsWith("tortevio://")) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getTargetUrl())));
                        } else {
                            Intent intent = new Intent(activity, H5WebviewActivity.class);
                            intent.putExtra("h5_url", banner.getTargetUrl());
                            intent.putExtra("show_h5_webivew_close_btn", true);
                            intent.putExtra("show_h5_webview_title", false);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }
}
