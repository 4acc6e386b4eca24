/*
 * Backs the personal page with observable profile text and three badges: coupons, unread messages
 * and unpaid orders. bindUserInfo fills the profile fields and starts three independent requests.
 * Each successful request writes its result to PrefsUtil under its own key, and a matching refresh
 * method reads that value back to set the badge. onClick routes views to screens. Login-gated
 * entries call requestUserInfo when no user is logged in, and a successful fetch loops back into
 * bindUserInfo. clearUserInfo resets the visible state.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.CouponManageActivity;
import com.tortevio.buyer.activity.FMServerChooseActivity;
import com.tortevio.buyer.activity.InviteFriendsActivity;
import com.tortevio.buyer.activity.MessageCenterActivity;
import com.tortevio.buyer.activity.MyConcernActivity;
import com.tortevio.buyer.activity.OrderManageActivity;
import com.tortevio.buyer.activity.PersonalInfoActivity;
import com.tortevio.buyer.activity.SettingActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.order.CouponListBackDataDTO;
import com.tortevio.eden.common.dto.order.OrderListBackDataDTO;
import com.tortevio.merchant.activity.MerchantLoginActivity;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.user.UserModule;
import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.util.FileLogger;
import app.util.PrefsUtil;

public class MineViewModel {
    private final static String TAG = MineViewModel.class.getSimpleName();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> couponCount = new ObservableField<>();
    /**
     * The visibility fields hold View constants and start as GONE, so each badge stays hidden
     * until its data arrives.
     */
    public ObservableField<Integer> couponVisible = new ObservableField<>(View.GONE);
    public ObservableField<String> unreadCount = new ObservableField<>();
    public ObservableField<Integer> unreadVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> guideVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> payBadgeVisible = new ObservableField<>(View.GONE);
    public ObservableField<String> description = new ObservableField<>();
    private BaseActivity activity;

    public void setGuideVisible(boolean visible) {
        if (visible) {
            guideVisible.set(View.VISIBLE);
        } else {
            guideVisible.set(View.GONE);
        }
    }

    public MineViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    @BindingAdapter({"loadPersonalImg"})
    public static void loadAvatar(SimpleDraweeView avatar, String url) {
        if (avatar == null || url == null || TextUtils.isEmpty(url)) {
            avatar.setImageURI(Uri.parse(""));
            return;
        }
        avatar.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(avatar.getWidth())));
    }

    /**
     * buyer must be non-null. An empty avatar or nick keeps the previous value instead of blanking
     * it.
     */
    public void bindUserInfo(BuyerDTO buyer) {
        if (!TextUtils.isEmpty(buyer.getAvatar())) {
            avatar.set(buyer.getAvatar());
        }
        if (!TextUtils.isEmpty(buyer.getNick())) {
            nickName.set(buyer.getNick());
        }
        if (activity != null)
            description.set(activity.getResources().getString(R.string.click_desc));

        // The three loads run independently, so their badges can update in any order.
        loadUnreadCount();
        loadCoupons();
        loadUnpaidOrders();
    }

    /**
     * An empty avatar string reaches loadAvatar, which sets an empty Uri.
     */
    public void clearUserInfo() {
        avatar.set("");
        if (activity != null) {
            description.set(activity.getResources().getString(R.string.click_desc));
            nickName.set(activity.getResources().getString(R.string.home_mine_unlogin));
            // This second description write replaces the click_desc text set two lines above.
            description.set(activity.getResources().getString(R.string.home_mine_unlogin_desc));
        }
        // Only the fields are hidden. The values cached in PrefsUtil stay, so a later
        // refreshCouponBadge call shows the cached coupons again.
        couponVisible.set(View.GONE);
        unreadVisible.set(View.GONE);
        payBadgeVisible.set(View.GONE);
    }

    public void onClick(View view) {

        if (activity == null) {
            FileLogger.getInstance().logError(TAG, "上下文mBaseActivity 为空");
            return;
        }
        // The login user is read once per click. When it is null, each gated case below fetches
        // user info instead of navigating.
        UserDTO loginUser = UserModule.getInstance().getLoginUser();

        Intent intent = null;
        switch (view.getId()) {

            // reload always refetches, whatever the login state.
            case R.id.reload:
                requestUserInfo();
                break;
            // This and every gated case through mine_invite_friends open nothing when logged out.
            // Even after requestUserInfo succeeds, the tapped screen does not open, so the user
            // must tap again.
            case R.id.header_area: // 点击头像
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, PersonalInfoActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case R.id.order_all: //全部订单
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, OrderManageActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case R.id.order_topay: // 待付款
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, OrderManageActivity.class);
                    // The order_selected extra tells this entry (1) apart from the receive entry
                    // (2). The all-orders entry sends no extra.
                    intent.putExtra("order_selected", 1);
                    activity.startActivity(intent);
                }
                break;

            case R.id.order_receive: //待收货
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, OrderManageActivity.class);
                    intent.putExtra("order_selected", 2);
                    activity.startActivity(intent);
                }
                break;

            case R.id.mine_coupon://我的优惠券
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, CouponManageActivity.class);
                    activity.startActivity(intent);
                }
                break;


            case R.id.mine_concern:// 我的关注
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, MyConcernActivity.class);
                    activity.startActivity(intent);
                }
                break;

            case R.id.mine_mymessage://我的信息
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, MessageCenterActivity.class);
                    activity.startActivity(intent);
                }
                break;


            case R.id.mine_invite_friends:// 邀请好友
                if (loginUser == null) {
                    requestUserInfo();
                } else {
                    intent = new Intent(activity, InviteFriendsActivity.class);
                    activity.startActivity(intent);
                }
                break;


            // The settings, merchant and server-choice entries open without any login check.
            case R.id.mine_setting:// 系统设置
                intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.mine_merchant:
                intent = new Intent(activity, MerchantLoginActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.server_choose: //服务器设置
                intent = new Intent(activity, FMServerChooseActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a progress dialog only when an activity exists. The callback is still built with the
     * possibly null activity.
     */
    private void requestUserInfo() {
        if (activity != null) {
            activity.showProgressDialog();
        }
        LoginRedirectCallback<BuyerDTO> callback = new LoginRedirectCallback<BuyerDTO>(activity) {
            @Override
            protected void onSuccess(BuyerDTO data) {
                if (data != null) {
                    // Binding again also restarts all three badge loads.
                    bindUserInfo(data);
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
            }
        };

        UserModule.getInstance().getUserInfo(callback);
    }


    private void loadUnreadCount() {
        LoginRedirectCallback<UnreadCountDTO> callback = new LoginRedirectCallback<UnreadCountDTO>(activity) {

            @Override
            protected void onSuccess(UnreadCountDTO unread) {
                if (unread != null) {
                    // The count is cached before the badge is refreshed, because
                    // refreshUnreadBadge reads it back from PrefsUtil rather than taking the DTO.
                    PrefsUtil.putObject("msg_unread", unread);
                    refreshUnreadBadge();
                }
            }

            @Override
            protected void showErrorMessage(ErrorCode errorCode) {
                if (errorCode != null) {
                    FileLogger.getInstance().logError(TAG, errorCode.getMessage());
                }
            }
        };

        OrderModule.getInstance().getUnReadNum(callback);
    }

    private void loadCoupons() {

        LoginRedirectCallback<CouponListBackDataDTO> callback = new LoginRedirectCallback<CouponListBackDataDTO>(activity) {
            @Override
            protected void onSuccess(CouponListBackDataDTO data) {
                // A response whose values list is null is neither cached nor shown, so the
                // previous cache and badge remain.
                if (data != null && data.getValues() != null) {
                    PrefsUtil.putObject("coupon_received", data);
                    refreshCouponBadge();
                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
            }

        };

        // Fetches coupons with fixed arguments 1, 100 and an empty string. The badge later counts
        // whatever list comes back.
        OrderModule.getInstance().getCouponByType(callback, 1, 100, "");
    }

    private void loadUnpaidOrders() {

        LoginRedirectCallback<OrderListBackDataDTO> callback = new LoginRedirectCallback<OrderListBackDataDTO>(activity) {

            // 等待付款订单
            @Override
            protected void onSuccess(OrderListBackDataDTO data) {
                if (data != null && data.getValues() != null) {
                    // Only a yes/no flag is cached. For example, three unpaid orders store true
                    // and no orders store false.
                    PrefsUtil.putBoolean("order_nopay", data.getValues().size() > 0);
                    refreshPayBadge();
                }
            }

            @Override
            protected void showErrorMessage(ErrorCode errorCode) {
                if (errorCode != null) {
                    FileLogger.getInstance().logError(TAG, errorCode.getMessage());
                }
            }
        };

        OrderModule.getInstance().getOrderByType(callback, 3, 10, "");
    }

    /**
     * Unlike refreshUnreadBadge, this sets the field on the calling thread without posting to the
     * UI thread.
     */
    private void refreshPayBadge() {

        if (PrefsUtil.getBoolean("order_nopay")) {
            payBadgeVisible.set(View.VISIBLE);
        } else {
            payBadgeVisible.set(View.GONE);
        }
    }

    /**
     * activity must be non-null here because runOnUiThread is called on it without a check.
     */
    private void refreshUnreadBadge() {
        final UnreadCountDTO unread = (UnreadCountDTO) PrefsUtil.getObject("msg_unread");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A total of 5 shows the badge with the text "5". A total of 0 hides it but leaves
                // the old count text in place.
                if (unread != null && unread.getTotal() > 0) {
                    unreadVisible.set(View.VISIBLE);
                    unreadCount.set(Long.toString(unread.getTotal()));
                } else {
                    unreadVisible.set(View.GONE);
                }
            }
        });
    }


    /**
     * Public so the coupon badge can be re-rendered from the cache alone. The count is the cached
     * list's size, so 3 coupons show "3".
     */
    public void refreshCouponBadge() {
        CouponListBackDataDTO coupon = (CouponListBackDataDTO) PrefsUtil.getObject("coupon_received");
        if (coupon != null && coupon.getValues() != null && coupon.getValues().size() > 0) {
            couponVisible.set(View.VISIBLE);
            couponCount.set(Integer.toString(coupon.getValues().size()));
        } else {
            couponVisible.set(View.GONE);
        }
    }
}
