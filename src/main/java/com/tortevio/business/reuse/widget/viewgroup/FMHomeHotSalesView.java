/*
 * Shows a home-page block with a list of hot-selling products and a horizontal strip of celebrity
 * cards. The constructor inflates the layout into this frame, finds the list, the strip, the
 * strip's container and a "show all" button, and wires their click handlers. Products arrive later
 * through setProducts. Celebrities arrive through loadCelebrities, whose success callback passes
 * the page's values to showCelebrities. Product clicks open an app-scheme link, a web page in
 * H5WebviewActivity or a master's detail screen, and celebrity cards get view models built with
 * the activity stored by loadCelebrities.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.ItemHomeCelebrityBinding;
import app.image.ScreenUtil;
import app.session.ForceLogoutCallback;
import app.ui.adapter.ListAdapter2;
import app.util.AppInfoUtils;
import app.util.PriceFormatter;
import app.viewmodel.ConcernCelebrityViewModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.buyer.activity.MasterDetailActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ConcernCelebrityDTO;
import com.tortevio.eden.common.dto.product.ProductHotSalesDTO;
import com.tortevio.sdk.module.master.MasterModule;

import java.util.List;

public class FMHomeHotSalesView extends FrameLayout {
    private static final String TAG = FMHomeHotSalesView.class.getSimpleName();

    private Context context;
    private AT_MOST_ListView hotSalesList;
    private RecyclerView celebrityRecycler;
    private TextView showCelebrityButton;
    private CelebrityAdapter celebrityAdapter;
    private MyAdapter productAdapter;
    private LinearLayout celebrityListArea;
    /**
     * Set by loadCelebrities and read when celebrity cards are bound. Cards only exist after that
     * call's success callback, so it is set before any card uses it.
     */
    private BaseActivity activity;

    public FMHomeHotSalesView(Context context) {
        this(context, null);
    }

    public FMHomeHotSalesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors land here with null attributes and style 0, so all setup runs
     * once per instance in initViews.
     */
    public FMHomeHotSalesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children to this frame, which the
        // findViewById calls below rely on.
        View.inflate(context, R.layout.layout_product_hot_sales_and_celebrity, this);

        hotSalesList = (AT_MOST_ListView) findViewById(R.id.hot_sales_list);
        celebrityListArea = (LinearLayout) findViewById(R.id.celebrity_list_info_area);
        showCelebrityButton = (TextView) findViewById(R.id.showCelebrityList);
        celebrityRecycler = (RecyclerView) findViewById(R.id.id_recyclerview_horizontal);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        celebrityRecycler.setLayoutManager(layoutManager);
        //add margin between images in recyclerview
        float margin = context.getResources().getDimension(R.dimen.home_celebtiry_card_margin);
        // The decoration only adds a left offset, so every card, the first one included, is pushed
        // right by this dimension, truncated to whole pixels by the int cast.
        celebrityRecycler.addItemDecoration(new SpacingItemDecoration((int) margin));
        hotSalesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicks that come before setProducts, or at a position at or past the adapter's
                // count, are ignored, so getItem below is only reached for an existing row.
                if (productAdapter == null || position >= productAdapter.getCount()) {
                    return;
                }
                ProductHotSalesDTO dto = productAdapter.getItem(position);
                // A row with no item, an empty target URL, or a URL that
                // AppInfoUtils.matchesPageType rejects shows a short toast and opens nothing.
                if (dto == null || TextUtils.isEmpty(dto.getTargetUrl())
                        || !AppInfoUtils.matchesPageType(context, dto.getTargetUrl())) {
                    Toast.makeText(context, "非法的url", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Links in the app's own scheme go out as a VIEW intent for the system to resolve.
                // Every other accepted link opens inside H5WebviewActivity with its close button
                // shown and its title hidden.
                if (dto.getTargetUrl().startsWith("tortevio://")) {//tortevio native 内部打开
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dto.getTargetUrl())));
                } else {
                    Intent intent = new Intent(context, H5WebviewActivity.class);
                    intent.putExtra("h5_url", dto.getTargetUrl());
                    intent.putExtra("show_h5_webivew_close_btn", true);
                    intent.putExtra("show_h5_webview_title", false);
                    context.startActivity(intent);

                }
            }
        });
        showCelebrityButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the master list through an app-scheme VIEW intent, whatever celebrities
                // are currently shown.
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("tortevio://fanmeihost/master_list")));
            }
        });
    }


    /**
     * Each call builds a fresh adapter, so earlier products are replaced, not appended. The
     * adapter is attached before replaceAll fills it.
     */
    public void setProducts(List<ProductHotSalesDTO> list) {
        productAdapter = new MyAdapter(context);
        hotSalesList.setAdapter(productAdapter);
        productAdapter.replaceAll(list);
    }


    /**
     * 调用接口加载明星数据
     *
     * @param activity                   调用该方法的activity
     */
    public void loadCelebrities(BaseActivity activity) {
        // Kept so celebrity view models can be built with it later. A second call replaces it for
        // cards bound afterwards.
        this.activity = activity;
        ForceLogoutCallback<Page<ConcernCelebrityDTO>> callback =
                new ForceLogoutCallback<Page<ConcernCelebrityDTO>>(this.activity) {
                    @Override
                    protected void handleErrorCode(ErrorCode reason) {
                        // Errors are handled only by the superclass, so a failed request leaves
                        // the celebrity area as it was.
                        super.handleErrorCode(reason);
                    }

                    @Override
                    protected void onSuccess(Page<ConcernCelebrityDTO> data) {
                        // A null page likewise leaves the area untouched, while a page with null
                        // or empty values hides it through showCelebrities.
                        if (data != null) {
                            showCelebrities(data.getValues());
                        }
                    }
                };

        MasterModule.getInstance().getHomeMasterList(10, "", callback);
    }

    /**
     * 根据调用接口加载数据情况设置明星列表
     */
    private void showCelebrities(List<ConcernCelebrityDTO> data) {
        // Each non-empty result gets a fresh adapter holding that same list, replacing any earlier
        // adapter. A null or empty list hides the whole area rather than showing an empty strip.
        if (null != data && data.size() > 0) {
            celebrityListArea.setVisibility(VISIBLE);
            celebrityAdapter = new CelebrityAdapter(context, data);
            celebrityRecycler.setAdapter(celebrityAdapter);
        } else {
            celebrityListArea.setVisibility(GONE);
        }
    }

    //RecyclerView.ItemDecoration
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int leftMargin;

        public SpacingItemDecoration(int space) {
            leftMargin = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Only the left side is set; the other sides keep the values the RecyclerView passed
            // in.
            outRect.left = leftMargin;
        }

    }

    class MyAdapter extends ListAdapter2<ProductHotSalesDTO> {

        public MyAdapter(Context context) {
            super(context);
        }

        public List<ProductHotSalesDTO> getProducts() {
            return items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Declared final so the click listener below captures this row's item.
            final ProductHotSalesDTO item = items.get(position);
            ViewHolder holder;
            // A new row is inflated and stores its ViewHolder as the tag, while a recycled row
            // takes the holder from its tag. Every row from this adapter therefore carries one.
            if (convertView == null) {
                convertView = inflateView(R.layout.item_product_hot_sales);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener is set again on every call so a recycled row opens the master of its
            // current item, not the master of the item it showed before.
            convertView.findViewById(R.id.header_area).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item with no recommendation has no master id, so a toast is shown instead
                    // of opening MasterDetailActivity.
                    if (item.getProductRecommend() != null) {
                        Intent intent = new Intent(context, MasterDetailActivity.class);
                        intent.putExtra("masterId", item.getProductRecommend().getMasterId());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "生活家没有绑定", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            bindItem(holder, item);
            return convertView;
        }


        private void bindItem(ViewHolder holer, ProductHotSalesDTO item) {
            // Clears the row's views and returns when the item or its recommendation is null, so
            // a recycled row shows nothing from its previous item.
            if (item == null || item.getProductRecommend() == null) {
                holer.productPic.setImageURI(Uri.parse(""));
                holer.homeProductTitle.setText("");
                holer.homeProductDesc.setText("");
                holer.homeProductPrice.setText("");
                holer.personPic.setImageURI(Uri.parse(""));
                holer.personName.setText("");
                return;
            }

            ProductHotSalesDTO.HotSalesDTO recommend = item.getProductRecommend();
            int screenWidth = ScreenUtil.getScreenWidth(context);
            ViewGroup.LayoutParams lp = holer.productPic.getLayoutParams();
            // The picture spans the full screen width, and its height is this fraction of that
            // width. On a 1080-pixel-wide screen the height is 1080 * 0.5714285969734192 = 617.14,
            // cast down to 617.
            lp.height = (int) (screenWidth * 0.5714285969734192);
            lp.width = screenWidth;
            holer.productPic.setLayoutParams(lp);
            if (recommend.getPicUrl() != null) {
                // The size suffix is picked from the view's current width, which stays 0 until the
                // view has been laid out. A newly inflated row therefore asks with 0 rather than
                // the width set above.
                holer.productPic.
                        setImageURI(Uri.parse(recommend.getPicUrl() +
                                ScreenUtil.getImageSuffixForWidth(holer.productPic.getWidth())));
            } else {
                holer.productPic.setImageURI(Uri.parse(""));
            }
            holer.homeProductTitle.setText(recommend.getTitle());
            holer.homeProductDesc.setText(recommend.getDesc());
            // The cent amount is formatted by PriceFormatter.formatCents and then followed by " 元"
            // through %s.
            holer.homeProductPrice.setText(String.format("%s 元", PriceFormatter.formatCents(recommend.getPriceCent())));

            // The product picture above only checks for null, but the avatar is also skipped for
            // an empty string and gets an empty URI instead.
            if (!TextUtils.isEmpty(recommend.getMasterAvatar())) {
                holer.personPic.
                        setImageURI(Uri.parse(recommend.getMasterAvatar() +
                                ScreenUtil.getImageSuffixForWidth(holer.personPic.getWidth())));
            } else {
                holer.personPic.setImageURI(Uri.parse(""));
            }
            holer.personName.setText(recommend.getMasterName());
        }

        /**
         * Filled by ButterKnife.bind in the constructor, which finds each annotated id in the row
         * view. A row layout missing one of these ids fails at that point.
         */
        class ViewHolder {
            @Bind(R.id.home_hot_sales_product_pic)
            SimpleDraweeView productPic;
            @Bind(R.id.home_hot_sales_product_title)
            TextView homeProductTitle;
            @Bind(R.id.home_hot_sales_product_desc)
            TextView homeProductDesc;
            @Bind(R.id.home_hot_sales_product_price)
            TextView homeProductPrice;
            @Bind(R.id.home_hot_sales_person_pic)
            SimpleDraweeView personPic;
            @Bind(R.id.home_hot_sales_person_name)
            TextView personName;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Keeps the list it is given, not a copy, so its count and items follow that list.
     */
    class CelebrityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private List<ConcernCelebrityDTO> celebrities;

        public CelebrityAdapter(Context context, List<ConcernCelebrityDTO> datas) {
            inflater = LayoutInflater.from(context);
            celebrities = datas;
        }

        public class CelebrityViewHolder extends RecyclerView.ViewHolder {

            ItemHomeCelebrityBinding binding;

            public CelebrityViewHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
            }

            public void bind(ConcernCelebrityDTO data) {
                // A null item or a null binding leaves the card as it was, so a recycled card can
                // keep showing the previous celebrity.
                if (null != data && null != binding) {
                    // A new view model is made on every bind, using the activity that
                    // loadCelebrities stored.
                    ConcernCelebrityViewModel viewModel = new ConcernCelebrityViewModel(activity, data);
                    binding.setViewModel(viewModel);
                }
            }
        }

        @Override
        public int getItemCount() {
            return celebrities.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_home_celebrity, parent, false);
            CelebrityViewHolder holder = new CelebrityViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only CelebrityViewHolder, the sole type onCreateViewHolder makes, is bound; any
            // other holder is skipped.
            if (holder instanceof CelebrityViewHolder) {
                ConcernCelebrityDTO dto = celebrities.get(position);
                ((CelebrityViewHolder) holder).bind(dto);
            }

        }
    }
}
