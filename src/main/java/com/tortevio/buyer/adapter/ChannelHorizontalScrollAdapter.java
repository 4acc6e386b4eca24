/*
 * ViewPager adapter that shows one page per ChannelDTO. instantiateItem inflates a page, binds the
 * adapter's own view fields to it with ButterKnife and calls bindChannel. bindChannel sets a click
 * handler and fills the page according to the channel's view type; destroyItem removes the page
 * again. The fields are shared, so they point at the views of the most recently created page, and
 * bindChannel must run right after binding.
 */
package com.tortevio.buyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.image.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.FMRoundImageView;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.eden.common.dto.ChannelDTO;
import com.tortevio.sdk.common.FMLoadImgAsynTask;

import java.util.List;

public class ChannelHorizontalScrollAdapter extends PagerAdapter {
	private Context context;
	/**
	 * getCount and instantiateItem read this list directly, so it must be non-null.
	 */
	private List<ChannelDTO> channels;
	private LayoutInflater inflater;

	@Bind(R.id.channel_card)
	RelativeLayout channelCard;

	@Bind(R.id.channel_pic_only)
	SimpleDraweeView channelPicOnly;

	@Bind(R.id.card_info_icon)
	FMRoundImageView cardInfoIcon;
	@Bind(R.id.card_info_person_name)
	TextView cardInfoPersonName;
	// 嘉宾人物
	@Bind(R.id.card_info_person_title)
	TextView cardInfoPersonTitle;
	@Bind(R.id.card_info_activity_title)
	TextView cardInfoActivityTitle;
	@Bind(R.id.card_info_activity_desc)
	TextView cardInfoActivityDesc;
	@Bind(R.id.card_info_pic_container)
	LinearLayout cardInfoPicContainer;

	// 倒计时
	@Bind(R.id.card_info_by_countdown_ten)
	TextView cardInfoByCountdownTen;
	@Bind(R.id.card_info_by_countdown_bit)
	TextView cardInfoByCountdownBit;
	@Bind(R.id.card_info_by_countdown)
	LinearLayout cardInfoByCountdown;
	// 说明文字
	@Bind(R.id.card_info_by_desc)
	TextView cardInfoByDesc;

	// 每一个channel的view
	@Bind(R.id.channel_channel_default)
	RelativeLayout channelChannelDefault;
	@Bind(R.id.cardview)
	CardView cardview;

	public ChannelHorizontalScrollAdapter(Context context, List<ChannelDTO> channels) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object instantiateItem returns is the page view itself, so comparing identity is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ChannelDTO channel = channels.get(position);
		// The page is inflated without a parent and then added to the container explicitly.
		View view = inflater.inflate(R.layout.item_banner_channel, null);
		ButterKnife.bind(this, view);
		bindChannel(view, channel);
		container.addView(view);
		return view;
	}

	private void bindChannel(View view, final ChannelDTO channel) {
		if (channel != null) {
			view.setOnClickListener(new View.OnClickListener() {// item点击
						@Override
						public void onClick(View v) {
							// 跳转
							if (!TextUtils.isEmpty(channel.getTargetUrl())) {
								if (channel.getTargetUrl().startsWith("tortevio://")) {
									context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channel
											.getTargetUrl())));
								} else if (channel.getTargetUrl().startsWith("https")) {
									Intent i = new Intent(context, H5WebviewActivity.class);
									i.putExtra("h5_url", channel.getTargetUrl());
									i.putExtra("show_h5_webivew_close_btn", true);
									i.putExtra("show_h5_webview_title", false);
									context.startActivity(i);
								}
							}

						}
					});

			// View type 3 shows the default block with avatar, texts, pictures and countdown, and
			// type 99 shows a single picture. Any other type leaves the freshly inflated page as
			// its layout defines it.
			if (3 == channel.getViewType()) {
				// 默认频道类型
				channelChannelDefault.setVisibility(View.VISIBLE);
				cardInfoIcon.setVisibility(View.VISIBLE);
				channelPicOnly.setVisibility(View.GONE);
				ChannelDTO.ChannelExtendInfo channelDefault = channel.getChannelDefault();
				if (channelDefault != null) {
					// 显示默认频道
					if (!TextUtils.isEmpty(channelDefault.getMasterAvatar())) {
						// The width-based suffix from ScreenUtil is appended to the avatar URL
						// before the image is loaded.
						new FMLoadImgAsynTask(cardInfoIcon).execute(channelDefault.getMasterAvatar()
								+ ScreenUtil.getImageSuffixForWidth(cardInfoIcon.getWidth()));
					}
					cardInfoPersonName.setText(channelDefault.getMasterName());
					cardInfoPersonTitle.setText(channelDefault.getMasterTitle());

					cardInfoActivityTitle.setText(channelDefault.getTitle());
					cardInfoActivityDesc.setText(channelDefault.getSubTitle());

					// pic
					cardInfoPicContainer.removeAllViews();
					// Empty URLs are skipped; each remaining URL gets its own inflated picture
					// item, appended in list order.
					for (String urlStr : channelDefault.getPicUrls()) {

						if (!TextUtils.isEmpty(urlStr)) {
							LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(
									R.layout.diy_viewgroup_channel_pic, null);

							((SimpleDraweeView) layout.findViewById(R.id.channel_pic)).setImageURI(Uri.parse(urlStr
									+ ScreenUtil.getImageSuffixForWidth(layout.getWidth())));

							cardInfoPicContainer.addView(layout);
						}
					}

					// 剩余天数大于0则显示倒计时，否则显示说明文字
					if (channelDefault.getDaysRemain() <= 0) {
						cardInfoByCountdown.setVisibility(View.GONE);
						cardInfoByDesc.setVisibility(View.VISIBLE);
						cardInfoByDesc.setText(channelDefault.getExplain());
					} else {
						cardInfoByCountdown.setVisibility(View.VISIBLE);
						cardInfoByDesc.setVisibility(View.GONE);

						// Remaining days above zero are split into a tens view and a units view:
						// 23 gives 2 and 3. A value of 100 or more puts the whole quotient in the
						// tens view, so 123 shows 12 and 3.
						int i1 = channelDefault.getDaysRemain() / 10;
						int i2 = channelDefault.getDaysRemain() % 10;

						cardInfoByCountdownTen.setText(Integer.toString(i1));
						cardInfoByCountdownBit.setText(Integer.toString(i2));

					}
				}
			} else if (99 == channel.getViewType()) {
				// 仅图片频道类型
				channelChannelDefault.setVisibility(View.GONE);
				cardInfoIcon.setVisibility(View.GONE);
				channelPicOnly.setVisibility(View.VISIBLE);

				// The picture is loaded only when the pic-only data and its URL are both present;
				// otherwise the view stays empty.
				ChannelDTO.ChannelExtendOnlyPic onlyPic = channel.getOnlyPic();
				if (onlyPic != null && !TextUtils.isEmpty(onlyPic.getPicUrl())) {
					channelPicOnly.setImageURI(Uri.parse(onlyPic.getPicUrl() + ScreenUtil.getImageSuffixForWidth(channelPicOnly.getWidth())));
				}
			}
		}

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View v = (View) object;
		// Removes the page view that instantiateItem added. The bound fields still point at
		// whichever page was bound last.
		container.removeView(v);
	}

}
