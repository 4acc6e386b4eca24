/*
 * Feeds a ViewPager with header covers. Each page is a freshly inflated layout that shows the
 * cover's default title. Tapping a page opens the cover's target URL, either as an ACTION_VIEW Uri
 * for the custom scheme or in H5WebviewActivity for https links. Pages are added to the container
 * in instantiateItem and removed in destroyItem. The page view itself is the key object the pager
 * tracks.
 */
package product.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.eden.common.dto.ProductCoverDTO;

import java.util.List;

public class HeaderCoverPagerAdapter extends PagerAdapter {

    private Context                 context;
    private List<ProductCoverDTO>   covers;

    public HeaderCoverPagerAdapter(Context context, List<ProductCoverDTO> covers) {
        super();
        this.context = context;
        this.covers = covers;
    }

    @Override
    public int getCount() {
        // Throws if covers is null; an empty list gives zero pages.
        return covers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the root layout params are not applied; the view is
        // attached through addView below.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.item_product_cover_header, null);
        // The modulo wraps the position into the list; since getCount equals the list size,
        // position 2 of 5 covers stays 2.
        bindCover(layout, covers.get(position % covers.size()));
        container.addView(layout);
        return layout;
    }

    private void bindCover(View layout, final ProductCoverDTO cover) {
        // A null cover gives a page with no click action and no title.
        if (cover == null) {
            return;
        }
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (context != null && !TextUtils.isEmpty(cover.getTargetUrl())) {
                    // Targets with the custom scheme prefix go to the system as an ACTION_VIEW
                    // Uri, and targets starting with "https" open in the web view. Any other
                    // target, such as plain http, does nothing.
                    if (cover.getTargetUrl().startsWith("tortevio://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cover
                                .getTargetUrl()));
                        context.startActivity(intent);
                    } else if (cover.getTargetUrl().startsWith("https")) {
                        Intent intent = new Intent(context, H5WebviewActivity.class);
                        intent.putExtra("h5_url", cover.getTargetUrl());
                        intent.putExtra("show_h5_webivew_close_btn", true);
                        intent.putExtra("show_h5_webview_title", false);
                        context.startActivity(intent);
                    }
                }
            }
        });

        TextView titleText = (TextView) layout.findViewById(R.id.title);
        if (cover != null && cover.getHomeCoverDefault() != null) {
            titleText.setText(cover.getHomeCoverDefault().getTitle());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only RelativeLayout objects are removed, which matches what instantiateItem returns; the
        // container is cast to ViewPager.
        if (object != null && object instanceof RelativeLayout) {
            RelativeLayout layout = (RelativeLayout) object;
            ((ViewPager) container).removeView(layout);
        }
    }

}
