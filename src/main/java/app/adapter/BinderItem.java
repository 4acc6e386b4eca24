/*
 * Picks one of three row layouts from the view type, wraps the inflated row in a holder that looks
 * up every view any of those layouts might carry, and on bind casts the stored data to whatever
 * that view type expects. Banner and channel rows get a fresh pager adapter on every bind.
 * Activity rows get their picture, texts, price and a click that starts the detail screen. Every
 * navigation, whether from a card or a banner page, starts a screen from the activity passed in
 * through BaseBinder.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.ActivityDetailActivity;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.buyer.adapter.ChannelHorizontalScrollAdapter;
import com.tortevio.buyer.binder.type.BinderViewType;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.ChannelDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;

import java.util.List;

/**
 * A row of the activity home list; the view type says what the data is: HOME_BANNER a
 * List&lt;ADDTO&gt; shown as a paged banner, HOME_ACTIVITY_CHANNEL a List&lt;ChannelDTO&gt; shown as
 * paged channel cards, and any other type one ActivityDTO shown as a card that opens the activity.
 */
public class BinderItem<T> extends BaseBinder<BinderViewType> {

    /**
     * Held as given and cast only in bindViewHolder, so data that does not match the view type
     * fails there with a ClassCastException, not at construction.
     */
    private final T data;

    public BinderItem(Activity activity, T data, BinderViewType viewType) {
        super(activity, viewType);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getLayoutId() {
        // This switch must agree with the one in bindViewHolder. Any view type other than the two
        // named ones falls to the activity card layout.
        switch (viewType()) {
            case HOME_BANNER:
                return R.layout.item_binder_banner;
            case HOME_ACTIVITY_CHANNEL:
                return R.layout.item_binder_channel;
            default:
                return R.layout.item_binder_activity;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // BinderAdapter creates rows by view type alone, so this cast relies on the holder having
        // come from createViewHolder of a binder of the same view type.
        ItemViewHolder item = (ItemViewHolder) holder;
        switch (viewType()) {
            case HOME_BANNER:
                // A new adapter on each bind makes a recycled row show this binder's ads, not
                // those of the row it last held. A null list gives a pager with zero pages.
                item.pager.setAdapter(new BannerAdapter((List<ADDTO>) data));
                break;
            case HOME_ACTIVITY_CHANNEL:
                item.pager.setAdapter(new ChannelHorizontalScrollAdapter(getActivity(), (List<ChannelDTO>) data));
                break;
            default:
                // A null ActivityDTO passes the cast, and bindActivity then returns early, leaving
                // the row's views untouched.
                bindActivity(item, (ActivityDTO) data);
                break;
        }
    }

    private void bindActivity(ItemViewHolder item, final ActivityDTO activityDTO) {
        if (activityDTO == null) {
            return;
        }
        // A null or empty URL leaves the picture view as it was.
        if (!TextUtils.isEmpty(activityDTO.getPicUrl())) {
            item.picView.setImageURI(Uri.parse(activityDTO.getPicUrl()));
        }
        item.titleView.setText(activityDTO.getTitle());
        item.addressView.setText(activityDTO.getAddress());
        // The DTO holds the price in cents, and PriceFormatter.formatCents turns it into the shown
        // text.
        item.priceView.setText(PriceFormatter.formatCents(activityDTO.getPriceCent()));
        // The listener captures this activityDTO and replaces whatever listener the row had from
        // an earlier bind.
        item.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                // Only the activity id is passed, under the key activity_id.
                intent.putExtra("activity_id", activityDTO.getActivityId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Opens a tortevio:// link in the app and any other link in the H5 page.
     */
    private void openTarget(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        if (targetUrl.startsWith("tortevio://")) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
        } else {
            Intent intent = new Intent(getActivity(), H5WebviewActivity.class);
            intent.putExtra("h5_url", targetUrl);
            // The H5 page opens with its close button shown and its title hidden; the extra keys
            // are spelled exactly as the receiving screen reads them.
            intent.putExtra("show_h5_webivew_close_btn", true);
            intent.putExtra("show_h5_webview_title", false);
            getActivity().startActivity(intent);
        }
    }

    /**
     * The holder runs all five lookups once per inflated row. bindActivity uses the picture and
     * the three text views, while the banner and channel cases use only the pager.
     */
    private static final class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewPager pager;
        SimpleDraweeView picView;
        TextView titleView;
        TextView addressView;
        TextView priceView;

        ItemViewHolder(View view) {
            super(view);
            pager = (ViewPager) view.findViewById(R.id.item_pager);
            picView = (SimpleDraweeView) view.findViewById(R.id.item_pic);
            titleView = (TextView) view.findViewById(R.id.item_title);
            addressView = (TextView) view.findViewById(R.id.item_address);
            priceView = (TextView) view.findViewById(R.id.item_price);
        }
    }

    /**
     * One picture page per ad; the picture is the one of the ad's view type.
     */
    private final class BannerAdapter extends PagerAdapter {
        private final List<ADDTO> ads;

        BannerAdapter(List<ADDTO> ads) {
            this.ads = ads;
        }

        @Override
        public int getCount() {
            // A null ad list counts as zero pages, so instantiateItem is never asked to read from
            // it.
            return ads == null ? 0 : ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The ad may be null. pictureOf and the click handler both check for that, and such a
            // page shows an empty picture that does nothing when tapped.
            final ADDTO ad = ads.get(position);
            SimpleDraweeView picture = new SimpleDraweeView(container.getContext());
            String picUrl = pictureOf(ad);
            if (!TextUtils.isEmpty(picUrl)) {
                picture.setImageURI(Uri.parse(picUrl));
            }
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ad != null) {
                        openTarget(ad.getTargetUrl());
                    }
                }
            });
            // The page is added to the container here and removed again in destroyItem, as
            // PagerAdapter requires.
            container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return picture;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private String pictureOf(ADDTO ad) {
            if (ad == null) {
                return null;
            }
            // The ad's own view type chooses the cover: 1 takes coverDefault, 2 takes coverWarmUp,
            // and any other value takes onlyPic. A missing cover yields null, which leaves the
            // page blank.
            switch (ad.getViewType()) {
                case 1:
                    return ad.getCoverDefault() == null ? null : ad.getCoverDefault().getPicUrl();
                case 2:
                    return ad.getCoverWarmUp() == null ? null : ad.getCoverWarmUp().getPicUrl();
                default:
                    return ad.getOnlyPic() == null ? null : ad.getOnlyPic().getPicUrl();
            }
        }
    }
}
