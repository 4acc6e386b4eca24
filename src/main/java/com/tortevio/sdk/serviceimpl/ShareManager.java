/*
 * Wraps the Umeng social SDK for third-party OAuth, sharing and install checks, keyed by a small
 * platform number that toShareMedia turns into a SHARE_MEDIA value. One static instance holds the
 * application context. A static UMShareAPI is created the first time getInstance receives an
 * Activity. Umeng listeners pass results back to the app's callbacks together with the caller's
 * original platform number.
 */
package com.tortevio.sdk.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.integration.SdkHandler;
import app.integration.callback.EventCallback;
import app.integration.callback.ResultCallback;
import app.util.AppKeyManager;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

class ShareManager implements SdkHandler {

    private final String tag = ShareManager.class.getSimpleName();
    private static ShareManager instance;
    private static UMShareAPI shareApi;
    private Context context;

    private ShareManager(Context context){
        // Keeps the application context rather than the caller's, since the instance is static and
        // outlives any single Activity.
        this.context = context.getApplicationContext();
    }
    public static ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        // The share API is built only from an Activity context; calls with a plain Context leave
        // it null until a later call passes an Activity.
        if (shareApi == null && context instanceof Activity){
            shareApi = instance.getShareApi(context);
        }
        return instance;
    }

    private UMShareAPI getShareApi(Context context){
        if (shareApi == null) {
            shareApi = UMShareAPI.get(context);
        }
        return shareApi;
    }

    /**
     * Registers the WeChat, Sina Weibo and QQ Zone key pairs from AppKeyManager with
     * PlatformConfig for later auth and share calls.
     */
    @Override
    public void init(Context context) {
        //初始化平台分享
        PlatformConfig.setWeixin(AppKeyManager.getInstance().getWeiChatKey(), AppKeyManager.getInstance().getWeiChatSecret());
        PlatformConfig.setSinaWeibo(AppKeyManager.getInstance().getSinaKey(), AppKeyManager.getInstance().getSinaSecret());
        PlatformConfig.setQQZone(AppKeyManager.getInstance().getQqKey(),AppKeyManager.getInstance().getQqSecret());
    }


    @Override
    public void startRequest(final Activity activity, int platform, final EventCallback callback) {
        final int thirdType = platform;
        SHARE_MEDIA media = toShareMedia(platform);
        // startRequest and deleteAuth call shareApi without a null check, so getInstance must have
        // received an Activity before either runs.
        shareApi.doOauthVerify(activity, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Each listener reports the caller's platform number (not the SDK's
                    // SHARE_MEDIA) plus the SDK action code. Completion, error and cancel map to
                    // onResult, onError and onStatus, and a null callback is skipped.
                    callback.onResult(thirdType,i, map);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError(thirdType,i, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onStatus(thirdType,i);
                }
            }
        });
    }

    @Override
    public void deleteAuth(Activity activity, int type, final EventCallback callback) {
        final int thirdType = type;
        SHARE_MEDIA media = toShareMedia(type);
        // Removes the stored authorization for the mapped platform, reporting through the same
        // three callback paths as startRequest.
        shareApi.deleteOauth(activity, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onResult(thirdType,i, map);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError(thirdType,i, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onStatus(thirdType,i);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only when the share API exists; before that the result is dropped.
        if (shareApi != null)
            shareApi.onActivityResult(requestCode, resultCode, data);
    }


    // 0: QQ, 1: 微信, 2: 新浪微博, 3: 微信朋友圈，其他默认新浪微博
    private SHARE_MEDIA toShareMedia(int thirdType){
        // SINA is the starting value, so 2 and any unmatched number such as 7 both return SINA.
        SHARE_MEDIA media = SHARE_MEDIA.SINA;
        if (thirdType == 0) {
            media = SHARE_MEDIA.QQ;
        } else if (thirdType == 1) {
            media = SHARE_MEDIA.WEIXIN;
        }else if (thirdType == 2) {
            media = SHARE_MEDIA.SINA;
        }else if (thirdType == 3) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return media;
    }

    @Override
    public void shareToPlatform(final Activity activity, final String title, int platform, String url, String content, String targetUrl,
                                final ResultCallback callback) {
        final int thirdType = platform;
        SHARE_MEDIA media = toShareMedia(platform);
        // The url argument becomes the share image, while targetUrl is the link the share points
        // to.
        UMImage umImage = new UMImage(activity, url);
        ShareAction action = new ShareAction(activity).setPlatform(media)
                .withText(content).withTargetUrl(targetUrl).withMedia(umImage);
        // The title is set only when given; a null title leaves the action without one.
        if(title != null){
            action.withTitle(title);
        }
        // Success, error and cancel map to onSuccess, onFailure and onCancel with the caller's
        // platform number, and share() starts sharing once the listener is attached.
        action.setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onSuccess(thirdType);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) {
                    callback.onFailure(thirdType, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onCancel(thirdType);
                }
            }
        }).share();
    }

    @Override
    public boolean isAvailable(Activity ctx, int sharePlatform) {
        // Returns false while the share API is null; otherwise asks the SDK whether the mapped
        // platform's app is installed.
        return shareApi != null && shareApi.isInstall(ctx, toShareMedia(sharePlatform));
    }
}
