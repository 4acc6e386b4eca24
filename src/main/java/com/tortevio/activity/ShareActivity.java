/*
 * Activity for a demo screen whose buttons all reach one onClick that switches on the view id. The
 * ids route to login, authorization removal or sharing through a ShareManager, to a QR scan or QR
 * render, to an RSA encrypt/decrypt pair that shares encryptedBytes, or to image embed/extract
 * helpers. ButterKnife binding and the ShareManager are both set up in onCreate, so every button
 * relies on onCreate having run. Results come back through onActivityResult, which hands every
 * result to the manager before handling the scan, and through extractionListener and onEmbedded.
 */
package com.tortevio.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import share.ShareManager;
import callback.LoginCallback;
import callback.ShareCallback;
import factory.ShareManagerFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.common.Push.PushIntentService;
import com.tortevio.common.qrcode.CaptureActivity;
import com.tortevio.common.qrcode.QRCodeUtils;
import com.tortevio.eden.common.dto.AppKeys;
import com.tortevio.sdk.util.CoderUtil;
import com.tortevio.sdk.util.RSACoder;
import com.tortevio.sdk.util.SecretKeyUtil;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ShareActivity extends Activity implements View.OnClickListener, info.guardianproject.f5android.a_2.a_3 {
    @Bind(R.id.QQAuth)
    TextView QQAuth;
    @Bind(R.id.DelQQAuth)
    TextView DelQQAuth;
    @Bind(R.id.WeixinAuth)
    TextView WeixinAuth;
    @Bind(R.id.DelWeixinAuth)
    TextView DelWeixinAuth;
    @Bind(R.id.SinaWeiboAuth)
    TextView SinaWeiboAuth;
    @Bind(R.id.DelSinaAuth)
    TextView DelSinaAuth;
    @Bind(R.id.shareQQ)
    TextView shareQQ;
    @Bind(R.id.shareSina)
    TextView shareSina;
    @Bind(R.id.shareWeChat)
    TextView shareWeChat;
    @Bind(R.id.scancode)
    TextView scancode;
    @Bind(R.id.createCode)
    TextView createCode;
    @Bind(R.id.code)
    ImageView code;
    /**
     * Assigned in initManager from onCreate and used by every login, deleteAuth, share and
     * onActivityResult call, so it is null until onCreate runs.
     */
    ShareManager shareManager;
    /**
     * Passed as the url argument in all four share cases of onClick.
     */
    private String shareImageUrl = "https://img.shop.example/pic-activity-detail-25-19468dd3110b437a829c1a2d7d90f907.jpg@!800wp";

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // Must follow setContentView, because the generated binder looks up required views in the
        // inflated layout and throws if they are not there yet.
        ButterKnife.bind(this);
        //友盟推送代码
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Hands PushIntentService to the push agent as its service class, before the share manager
        // is created.
        mPushAgent.setPushIntentServiceClass(PushIntentService.class);

        initManager();

    }

    private void initManager() {
        shareManager = ShareManagerFactory.create(this);
    }
    /**
     * The five targets that share() offers in its panel through setDisplayList.
     */
    final  SHARE_MEDIA[] shareMediaList = new  SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE };
    /**
     * Shared by share(): each callback shows a short toast made of the platform value plus a
     * success, failure or cancel message.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t){
            Toast.makeText(ShareActivity.this,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Decodes the launcher icon into a Bitmap, wraps it with this activity as a j_2, and builds
     * one ShareAction carrying text, title, target link, that media and shareListener; open()
     * shows the panel restricted to shareMediaList.
     */
    private void share() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
        j_2 image = new j_2(ShareActivity.this ,bitmap);
        new ShareAction(ShareActivity.this).setDisplayList(shareMediaList)
                .withText("呵呵")
                .withTitle("title")
                .withTargetUrl("http://www.baidu.com")
                .withMedia(image)
                .setListenerList(shareListener)
                .open();
    }

    /** Sina login*/
    private void loginSinaWeibo() {
        // Platform 2 here matches deleteAuth(2) for the DelSinaAuth button, so the login and
        // removal buttons of a pair pass the same integer.
        shareManager.login(this, 2, new LoginCallback() {
            @Override
            public void onComplete(int platform, int action, Map<String, String> data) {
                Toast.makeText(ShareActivity.this,"sinalogin ok",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onError(int platform, int action, Throwable err) {
                Toast.makeText(ShareActivity.this,"sinalogin error",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onCancel(int platform, int action) {
                Toast.makeText(ShareActivity.this,"sinalogin cancel",Toast.LENGTH_LONG).show();
            }
        });
    }

    /** QQ login */
    private void loginQQ() {
        // Platform 0, the same value that DelQQAuth passes to deleteAuth.
        shareManager.login(this, 0, new LoginCallback() {
            @Override
            public void onComplete(int platform, int action, Map<String, String> data) {
                Toast.makeText(ShareActivity.this,"qqlogin ok",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int platform, int action, Throwable err) {
                Toast.makeText(ShareActivity.this,"qqlogin error",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(int platform, int action) {
                Toast.makeText(ShareActivity.this,"qqlogin cancel",Toast.LENGTH_LONG).show();
            }

        });
    }

    /** WeChat login*/
    private void loginWeChat() {
        // Platform 1, the same value that DelWeixinAuth passes to deleteAuth.
        shareManager.login(this, 1, new LoginCallback() {
            @Override
            public void onComplete(int platform, int action, Map<String, String> data) {
                Toast.makeText(ShareActivity.this,"weichat login ok",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int platform, int action, Throwable err) {
                Toast.makeText(ShareActivity.this,"wei chat login error",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onCancel(int platform, int action) {
                Toast.makeText(ShareActivity.this,"wei chat login cancel",Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Passes the caller's platform integer (0, 1 or 2 from onClick) straight to the manager.
     * Inside the callback the parameter named platform shadows this one, and only a fixed toast is
     * shown.
     */
    private void deleteAuth(int platform) {
        shareManager.deleteAuth(this, platform, new LoginCallback() {
            @Override
            public void onComplete(int platform, int action, Map<String, String> data) {
                Toast.makeText(ShareActivity.this,"del login ok",Toast.LENGTH_LONG).show();


            }

            @Override
            public void onError(int platform, int action, Throwable err) {
                Toast.makeText(ShareActivity.this," del login error",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onCancel(int platform, int action) {
                Toast.makeText(ShareActivity.this,"del login cancel" ,Toast.LENGTH_LONG).show();

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the switch so the manager sees every result, whatever the request code,
        // not just the scan.
        shareManager.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one the scancode case passes to startActivityForResult.
            case 1:
                if (resultCode == RESULT_OK) {
                    // Read only on RESULT_OK, so a cancelled scan, whose data may be null, shows
                    // nothing.
                    Toast.makeText(this, data.getStringExtra("qr_code_value"), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * All three methods are empty, so the four share buttons give no feedback on success, error or
     * cancel.
     */
    ShareCallback shareCallback = new ShareCallback() {

        @Override
        public void onResult(int type) {}

        @Override
        public void onError(int type, Throwable err) {}

        @Override
        public void onCancel(int type) {}
    };

    @Override
    @OnClick({R.id.QQAuth, R.id.DelQQAuth, R.id.WeixinAuth, R.id.DelWeixinAuth, R.id.SinaWeiboAuth,
            R.id.DelSinaAuth, R.id.shareQQ, R.id.shareSina, R.id.shareWeChat,R.id.shareWeChatCirce,R.id.scancode,R.id.createCode,R.id.getAppKey,R.id.embedKey,R.id.encrypt,R.id.decrypt})
    public void onClick(View v) {
        // The ids handled here are the ones listed in @OnClick. An id that matches no case falls
        // through the switch without any action, since there is no default.
        switch (v.getId()) {
            case R.id.QQAuth:
                loginQQ();
                break;
            case R.id.DelQQAuth:
                deleteAuth(0);
                break;
            case R.id.WeixinAuth:
                loginWeChat();
                break;
            case R.id.DelWeixinAuth:
                deleteAuth(1);
                break;
            case R.id.SinaWeiboAuth:
                loginSinaWeibo();
                break;
            case R.id.DelSinaAuth:
                deleteAuth(2);
                break;
            case R.id.shareQQ:
                    // The type integers are 0 for shareQQ, 2 for shareSina, 1 for shareWeChat and
                    // 3 for shareWeChatCirce. shareSina is the only case that passes null as
                    // platformName.
                    shareContent(this, "qq", 0, shareImageUrl, "fenxiang txt", "http://www.baidu.com", shareCallback);
                break;
            case R.id.shareSina:
                 shareContent(this, null, 2, shareImageUrl, "fenxiang txt", "http://www.baidu.com", shareCallback);
                break;
            case R.id.shareWeChat:
                shareContent(this, "weixin", 1, shareImageUrl, "fenxiang txt", "http://www.baidu.com", shareCallback);
                break;
            case R.id.shareWeChatCirce:
                shareContent(this, "pengyouquan", 3, shareImageUrl, "fenxiang txt", "http://www.baidu.com", shareCallback);
                break;
            case R.id.getAppKey:
                try {
                    // The asset stream goes into the b_2 constructor together with
                    // extractionListener, whose onExtractionResult receives the output. The
                    // extractor object is not kept after this case.
                    InputStream is =getAssets().open("logo.jpg");
                    //todo 耗时操作
                    info.guardianproject.f5android.b_2 extractor = new info.guardianproject.f5android.b_2(extractionListener,is);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.embedKey:
                // Serializes a default AppKeys to JSON and gives it to a_2 with a fixed output
                // path and this activity, which implements a_2.a_3 and so receives onEmbedded.
                AppKeys appKeys = new AppKeys();
                String jsonString = appKeys.toJsonString();
                info.guardianproject.f5android.a_2 embedder = new info.guardianproject.f5android.a_2(ShareActivity.this, "/storage/emulated/0/f5/log_embed_1.jpg",jsonString);
                break;
            case R.id.encrypt:
                String content = "skdjfhslkdjflsdkjflsdkjfkllkadjsflskjflskdjfldsjaflalfjklsdkjflksdajflksdjalfkjlskadjflksdjflkjsdlkfjlsdkjflksdjflksdjflksdjflkajslfjklsdkjflsdkjflkdsjflkdsjalfjksldkjfdlskjsdfhjksdjfhkksjdfh";
                // Stored in the field so that a later decrypt click can use it. Until encrypt has
                // been clicked once, decrypt passes the field's initial null.
                encryptedBytes = CoderUtil.encryptionByRSAPublicKey(content);
                break;
            case R.id.decrypt:
                try {
                    // The decrypted bytes are read as UTF-8. UnsupportedEncodingException is
                    // caught first and only printed, while any other failure also shows the
                    // "decrypt error" toast.
                    byte[] decryptedBytes = CoderUtil.decryptionByRSAPrivateKey(encryptedBytes);
                    Toast.makeText(ShareActivity.this, new String(decryptedBytes, "UTF-8"), Toast.LENGTH_LONG).show();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ShareActivity.this, "decrypt error", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.scancode:
                // Request code 1 ties this scan to the case 1 branch of onActivityResult.
                startActivityForResult(new Intent(this, CaptureActivity.class), 1);
                break;
            case R.id.createCode:
                QRCodeUtils qrCodeUtils = new QRCodeUtils();// 初始化工具类
                // Encodes the fixed text "nihao" as a QR bitmap and shows it in the bound code
                // ImageView.
                Bitmap logo = qrCodeUtils.createQRCode("nihao");
                code.setImageBitmap(logo);
                break;
        }
    }

    /**
     * Runs an RSA round trip. Both keys come from SecretKeyUtil as Base64 strings and are decoded
     * to bytes, the source bytes are encrypted with the public key and printed as Base64, and then
     * they are decrypted with the private key and printed. getBytes() uses the platform default
     * charset while the result is read as UTF-8, which gives the same text for this ASCII string.
     */
    private void demoRsaEncryption() throws Exception {
        RSACoder rsaCoder = new RSACoder();
        String publicKey = SecretKeyUtil.getRsaPublicKey();
        String privateKey = SecretKeyUtil.getRsaPrivateKey();
        System.out.println("================密钥对构造完毕,甲方将公钥公布给乙方，开始进行加密数据的传输=============");
        //甲方进行数据的加密
        String sourceStr = "aattaggcctegthththfef/aat.mp4";
        System.out.println("===========甲方向乙方发送加密数据==============");
        System.out.println("原文:" + sourceStr);
        byte[] s = Base64.decode(publicKey, Base64.DEFAULT);
        byte[] str = sourceStr.getBytes();
        byte[] code1 = RSACoder.encryptByPublicKey(str, s);
        System.out.println("加密后的数据：" + Base64.encodeToString(code1, Base64.DEFAULT));
        //乙方使用私钥对数据进行解密
        byte[] jiemi = Base64.decode(privateKey,Base64.DEFAULT);
        byte[] decrypted = RSACoder.decryptByPrivateKey(code1, jiemi);
        System.out.println("jiemi后的数据：" + new String(decrypted,"UTF-8"));
    }
    /**
     * The only state shared between the encrypt and decrypt cases; it is overwritten on each
     * encrypt click.
     */
    private byte[] encryptedBytes;

    /**
     *
     * @param platformName  微信 qq 新浪微博等
     * @param type  分享类型
     * @param url  分享图片链接
     * @param content  分享文字
     * @param toURL  分享链接
     * @param callback  回调
     */
    private void shareContent(Activity activity, String platformName, int type, String url, String content, String toURL, ShareCallback callback) {
        // Forwards all arguments unchanged to the manager; the activity argument is always this in
        // onClick.
        shareManager.share(activity, platformName, type, url, content, toURL, callback);
    }

    // Logs the key extracted from the image
    info.guardianproject.f5android.b_2.a_2 extractionListener = new info.guardianproject.f5android.b_2.a_2(){
        @Override
        public void onExtractionResult(ByteArrayOutputStream resultBaos) {
            // toByteArray returns a copy of everything written to the stream, and that copy is
            // decoded as UTF-8 and logged under the tag "tag".
            byte[] arrayOfAppKey = resultBaos.toByteArray();
            try {
                Log.d("tag",new String(arrayOfAppKey,"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    };


    // Logs the path of the image the key was embedded into
    @Override
    public void onEmbedded(File file) {
        // Logs under the tag "t" the absolute path of the file passed in.
        Log.d("t",file.getAbsolutePath());
    }

}
