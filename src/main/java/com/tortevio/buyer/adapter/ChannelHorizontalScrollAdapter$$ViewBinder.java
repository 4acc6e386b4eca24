/*
 * Fills the fourteen view fields of ChannelHorizontalScrollAdapter from one channel page. bind
 * finds each required id in the source view, casts it to the field's declared type and stores it,
 * and unbind sets every field back to null. The adapter calls bind once for each page it creates,
 * passing that page's view, so after several pages the fields hold the views of the latest one. A
 * missing id makes findRequiredView throw with the quoted field name in its message.
 */
package com.tortevio.buyer.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.FMRoundImageView;

public class ChannelHorizontalScrollAdapter$$ViewBinder<T extends ChannelHorizontalScrollAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field for the error raised when the id is absent from the page
    // layout.
    view = finder.findRequiredView(source, R.id.channel_pic_only, "field 'channelPicOnly'");
    target.channelPicOnly = finder.castView(view, R.id.channel_pic_only, "field 'channelPicOnly'");
    // castView checks the found view against the field's type. A layout that changes a widget's
    // class therefore fails here rather than when the view is first used.
    view = finder.findRequiredView(source, R.id.card_info_person_name, "field 'cardInfoPersonName'");
    target.cardInfoPersonName = finder.castView(view, R.id.card_info_person_name, "field 'cardInfoPersonName'");
    view = finder.findRequiredView(source, R.id.card_info_person_title, "field 'cardInfoPersonTitle'");
    target.cardInfoPersonTitle = finder.castView(view, R.id.card_info_person_title, "field 'cardInfoPersonTitle'");
    view = finder.findRequiredView(source, R.id.card_info_activity_title, "field 'cardInfoActivityTitle'");
    target.cardInfoActivityTitle = finder.castView(view, R.id.card_info_activity_title, "field 'cardInfoActivityTitle'");
    view = finder.findRequiredView(source, R.id.card_info_activity_desc, "field 'cardInfoActivityDesc'");
    target.cardInfoActivityDesc = finder.castView(view, R.id.card_info_activity_desc, "field 'cardInfoActivityDesc'");
    view = finder.findRequiredView(source, R.id.card_info_pic_container, "field 'cardInfoPicContainer'");
    target.cardInfoPicContainer = finder.castView(view, R.id.card_info_pic_container, "field 'cardInfoPicContainer'");
    // The countdown uses two separate views, one for the tens digit and one for the units digit of
    // the remaining days.
    view = finder.findRequiredView(source, R.id.card_info_by_countdown_ten, "field 'cardInfoByCountdownTen'");
    target.cardInfoByCountdownTen = finder.castView(view, R.id.card_info_by_countdown_ten, "field 'cardInfoByCountdownTen'");
    view = finder.findRequiredView(source, R.id.card_info_by_countdown_bit, "field 'cardInfoByCountdownBit'");
    target.cardInfoByCountdownBit = finder.castView(view, R.id.card_info_by_countdown_bit, "field 'cardInfoByCountdownBit'");
    // The countdown row and the description text are alternatives; the adapter shows one and hides
    // the other.
    view = finder.findRequiredView(source, R.id.card_info_by_countdown, "field 'cardInfoByCountdown'");
    target.cardInfoByCountdown = finder.castView(view, R.id.card_info_by_countdown, "field 'cardInfoByCountdown'");
    view = finder.findRequiredView(source, R.id.card_info_by_desc, "field 'cardInfoByDesc'");
    target.cardInfoByDesc = finder.castView(view, R.id.card_info_by_desc, "field 'cardInfoByDesc'");
    // The default-channel block is the container the adapter switches between for type 3 and type
    // 99 pages.
    view = finder.findRequiredView(source, R.id.channel_channel_default, "field 'channelChannelDefault'");
    target.channelChannelDefault = finder.castView(view, R.id.channel_channel_default, "field 'channelChannelDefault'");
    view = finder.findRequiredView(source, R.id.card_info_icon, "field 'cardInfoIcon'");
    target.cardInfoIcon = finder.castView(view, R.id.card_info_icon, "field 'cardInfoIcon'");
    view = finder.findRequiredView(source, R.id.channel_card, "field 'channelCard'");
    target.channelCard = finder.castView(view, R.id.channel_card, "field 'channelCard'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
  }

  /**
   * Clears every field set in bind, so the adapter no longer refers to the last page's views.
   */
  @Override public void unbind(T target) {
    target.channelPicOnly = null;
    target.cardInfoPersonName = null;
    target.cardInfoPersonTitle = null;
    target.cardInfoActivityTitle = null;
    target.cardInfoActivityDesc = null;
    target.cardInfoPicContainer = null;
    target.cardInfoByCountdownTen = null;
    target.cardInfoByCountdownBit = null;
    target.cardInfoByCountdown = null;
    target.cardInfoByDesc = null;
    target.channelChannelDefault = null;
    target.cardInfoIcon = null;
    target.channelCard = null;
    target.cardview = null;
  }
}
