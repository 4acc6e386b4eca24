/*
 * Drives the coupon picker shown while paying a bill. The constructor turns the bill's normal
 * items into sku and quantity pairs, wires the RecyclerView found in the given root view, and at
 * once requests the coupons usable for those items. The result is published in the coupons field,
 * and lists for the fillData attribute reach CouponAdapter through the static binding adapter. The
 * adapter tracks one checked position and pre-checks the coupon whose id matches the id passed in.
 * Tapping an available coupon returns its id to the calling activity and finishes it after a short
 * delay.
 */
package app.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.LoginRedirectCallback;
import app.databinding.ItemSelectCouponBinding;
import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BillPayBackContentDTO;
import com.tortevio.eden.common.dto.BillPayCouponBackDTO;
import com.tortevio.eden.common.dto.BillPayCouponParamDTO;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.eden.common.dto.SelectSKUDTO;
import com.tortevio.eden.common.dto.SkuOrderPayDTO;
import com.tortevio.sdk.module.order.OrderModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易优惠顶
 */
public class CouponSelectViewModel2 {
    private final static String TAG = CouponSelectViewModel2.class.getSimpleName();
    private BillPayBackContentDTO billPayContent;
    private ArrayList<SelectSKUDTO> selectedSkus;

    private Handler handler = new Handler();
    private BaseActivity activity = null;

    public ObservableField<Integer> loadingVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> noCouponVisibility = new ObservableField<>(View.GONE);
    public ObservableField<List<CouponDTO>> coupons = new ObservableField<>();

    private RecyclerView recyclerView;
    private CouponAdapter adapter = null;
    private View rootView = null;
    /**
     * Id of the coupon the caller already chose. Only values above zero pre-check a row, so -1 or
     * 0 means no row starts checked.
     */
    private long selectedCouponId = -1;

    public CouponSelectViewModel2(BaseActivity activity, View rootVidew,
                                 BillPayBackContentDTO billPayContent,
                                 long selectedCouponId) {
        this.activity = activity;
        this.billPayContent = billPayContent;
        selectedSkus = new ArrayList<>();
        adapter = new CouponAdapter(this.activity);
        this.rootView = rootVidew;
        this.selectedCouponId = selectedCouponId;

        setupRecyclerView();
    }

    /**
     * billPayContent must be non-null, and its normal item list, when present, must be an
     * ArrayList for the cast to succeed. If the RecyclerView or the activity is missing, the error
     * is logged and no coupons are requested here.
     */
    protected void setupRecyclerView() {
        if (rootView != null) {
            recyclerView = (RecyclerView) rootView.findViewById(R.id.coupon_select_lv);
        }

        final ArrayList<SkuOrderPayDTO> skuOrderPayDTOs = (ArrayList<SkuOrderPayDTO>) (billPayContent.getNormalItemList());
        if (skuOrderPayDTOs != null) {
            // Each bill item becomes a SelectSKUDTO holding only the sku id and the buy count. The
            // list is built once here and reused as the request body by every later refresh,
            // including retries.
            for (SkuOrderPayDTO skuOrderPayDTO : skuOrderPayDTOs) {
                SelectSKUDTO selectSKUDTO = new SelectSKUDTO();
                selectSKUDTO.setSkuId(skuOrderPayDTO.getSkuId());
                selectSKUDTO.setBuyNum(skuOrderPayDTO.getBuyNum());
                selectedSkus.add(selectSKUDTO);
            }
        }
        if (recyclerView != null && activity != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new MarginDecoration(activity.getResources()
                    .getDimensionPixelSize(R.dimen.my_coupon_card_margin)));

            refresh();
        }
        else {
            FileLogger.getInstance().logError(TAG, "mRecycleView || mBaseActivity为空，绑定失败");
        }
    }

    public void refresh() {
        requestCoupons();
    }

    /**
     * Shows the progress dialog and asks OrderModule for received coupons that match selectedSkus;
     * the results arrive through the callback below.
     */
    private void requestCoupons() {
        if (activity != null) {
            activity.showProgressDialog();
        }
        LoginRedirectCallback<BillPayCouponBackDTO> callback = new LoginRedirectCallback<BillPayCouponBackDTO>(activity
        ) {
            @Override
            protected void onSuccess(BillPayCouponBackDTO data) {
                if (CouponSelectViewModel2.this.recyclerView != null) {

                }

                loadingVisibility.set(View.GONE);
                // A null response or a null list leaves the fields unchanged. An empty list shows
                // the no-coupon view and a non-empty one hides it; either way the list is then
                // published through coupons.
                if (data != null && data.getCoupons() != null) {
                    if (data.getCoupons().size() > 0) {
                        noCouponVisibility.set(View.GONE);
                    }
                    else {
                        noCouponVisibility.set(View.VISIBLE);
                    }
                    coupons.set(data.getCoupons());
                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                // On failure the view tied to loadingVisibility is shown only when no coupons are
                // displayed yet, so a failed retry does not cover a list that is already on
                // screen. onRetryClick reissues the request.
                if (adapter != null && adapter.getItemCount() == 0) {
                    loadingVisibility.set(View.VISIBLE);
                }
            }
        };

        BillPayCouponParamDTO orderParam = new BillPayCouponParamDTO();
        orderParam.setBuyItemList(selectedSkus);

        OrderModule.getInstance().getReceivedCouponList(callback, orderParam);
    }

    public void onRetryClick(View view) {
        refresh();
    }

    /**
     * Receives list values for the fillData attribute and replaces the adapter's list as a whole.
     * It acts only when the RecyclerView's adapter is a CouponAdapter, and notifyDataSetChanged
     * then rebinds every row with empty payloads.
     */
    @BindingAdapter("fillData")
    public static void bindCoupons(RecyclerView recyclerView, List<CouponDTO> coupons) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (recyclerView != null && adapter != null && adapter instanceof CouponAdapter) {
            ((CouponAdapter) recyclerView.getAdapter()).setCoupons(coupons);
            ((CouponAdapter) recyclerView.getAdapter()).notifyDataSetChanged();
        }
    }

    public class MarginDecoration extends RecyclerView.ItemDecoration {

        private int margin;

        public MarginDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Only position 0 gets a top offset, while every item gets a bottom one. With a 12 px
            // margin, the first card has 12 px above it and each card 12 px below, so neighbouring
            // cards are 12 px apart rather than 24.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = margin;
            }

            outRect.bottom = margin;
        }

    }

    public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;

        private List<CouponDTO> coupons;

        /**
         * Adapter position of the checked row, or -1 when no row is checked. It is set either by a
         * matching selectedCouponId during a full bind or by a tap.
         */
        private int selectedPosition = -1;

        public CouponAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            coupons = new ArrayList<>();
        }

        public void setCoupons(List<CouponDTO> coupons) {
            this.coupons = coupons;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.item_select_coupon, parent, false);
            return new CouponViewHolder(v);
        }

        /**
         * This overload only logs. Because the payload overload below is overridden, RecyclerView
         * binds rows through that one instead.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FileLogger.getInstance().logInfo(TAG, "onBindViewHolder");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List payloads) {

            final CouponViewHolder holder = (CouponViewHolder) viewHolder;
            final CouponDTO coupon = coupons.get(position);
            // Empty payloads mean a full bind: a fresh item view model is created, and the row is
            // checked when its coupon id equals selectedCouponId. A non-empty payload, as sent by
            // the tap handler, only updates the check mark from selectedPosition.
            if (payloads.isEmpty()) {
                holder.bind(coupon);
                if (selectedCouponId > 0 && coupon.getId() == selectedCouponId) {
                    selectedPosition = position;
                    holder.setChecked(true);
                }
            }
            else {
                holder.setChecked(selectedPosition == position);
            }

            // Holders are recycled, so an unavailable coupon must clear the listener. Otherwise a
            // row reused from an available coupon would stay tappable.
            if (coupon != null && coupon.isAvailable()) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: row 2 is checked and the user taps row 5. Row 5 is checked at
                        // once and row 2 is scheduled for a payload rebind. selectedPosition
                        // becomes 5 before that rebind runs, so row 2 then evaluates 5 == 2 and is
                        // unchecked.
                        if (selectedPosition != position) {
                            holder.setChecked(true);
                            if (selectedPosition != -1) {
                                // 用 payload 刷新上一个选中项，只更新勾选状态
                                notifyItemChanged(selectedPosition, 10);
                            }

                            selectedPosition = position;
                        }
                        // Tapping an already checked row skips the reselection but still returns
                        // its id. The result is delivered after 150 ms, when selectedPosition is
                        // this row, so couponId is this row's coupon id. Nothing is posted if the
                        // activity is already finishing.
                        if (activity != null && !activity.isFinishing()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    long couponId = selectedPosition >= 0 && coupon != null ? coupon.getId() : -1;
                                    // 256: 选中优惠券的结果码
                                    activity.setResult(256, (activity.getIntent
                                            ().putExtra("coupon_selected", couponId)));
                                    activity.finish();
                                }
                            }, 150);
                        }
                    }
                });

            }
            else {
                viewHolder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // A null list passed to setCoupons counts as empty.
            return coupons == null ? 0 : coupons.size();
        }

        public class CouponViewHolder extends RecyclerView.ViewHolder {

            /**
             * Replaced on every full bind of a non-null coupon; until then, setChecked does
             * nothing.
             */
            CouponSelectViewModel viewModel;
            ItemSelectCouponBinding binding;

            public CouponViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
            }

            public void bind(CouponDTO couponDTO) {
                if (couponDTO != null) {
                    viewModel = new CouponSelectViewModel(activity, couponDTO);
                    binding.setViewModel(viewModel);
                }
            }

            public void setChecked(boolean isChecked) {
                if (viewModel != null) {
                    viewModel.setSelected(isChecked);
                }
            }
        }
    }
}
