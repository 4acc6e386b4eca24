/*
 * Loads the app's key set once from the bundled asset logo.jpg and keeps it in a static field that
 * the getters read. initAppKeyAndSecret opens the asset and hands it to b_2 with a listener. That
 * listener turns the bytes it receives into a UTF-8 string, parses it into AppKeys, then
 * initialises the share manager. Until the listener has stored the keys, every getter returns
 * null. The singleton's constructor starts this load with the context held in AppUtils.mContext.
 */
package com.tortevio.sdk.util;

import android.content.Context;

import callback.InitCallback;

import com.tortevio.eden.common.dto.AppKeys;

import share.ShareManagerFactory;

import info.guardianproject.f5android.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * App Secret Keys
 */
public class SecretKeyUtil {
	private static final String tag = SecretKeyUtil.class.getSimpleName();

	/**
	 * Volatile, which the double-checked locking in getInstance needs so that another thread does
	 * not see a partly constructed instance.
	 */
	private volatile static SecretKeyUtil instance = null;

	/**
	 * Null until the listener parses the extracted bytes; volatile so that getters on other
	 * threads see the value once it is set.
	 */
	private static volatile AppKeys appKeys;

	/**
	 * 单例模式
	 */
	public static SecretKeyUtil getInstance() {
		if (instance == null) {
			synchronized (SecretKeyUtil.class) {
				if (instance == null) {
					instance = new SecretKeyUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 隐藏构造方法
	 */
	private SecretKeyUtil() {
		initAppKeyAndSecret(AppUtils.mContext, null);
	}

	/**
	 * 从F5获取AppKey和AppSecret
	 * @param context
	 */
	public static synchronized void initAppKeyAndSecret(final Context context, final InitCallback callback) {
		try {
			if (context == null) {
				LogManager.getInstance().printError(tag,
						"context is null");
				return;
			}
			// Runs the extraction only while no keys are stored; once they are set, later calls go
			// straight to the callback check.
			if (appKeys == null) {
				b_2.a_2 listener = new b_2.a_2() {

					@Override
					public void onExtractionResult(ByteArrayOutputStream out) {

						if (out == null) {
							LogManager.getInstance().printError(tag,
									"failed to get app key");
						} else {
							try {
								byte[] bytesOfAppKeys = out.toByteArray();
								initAppKeys(new String(bytesOfAppKeys, "UTF-8"));
							} catch (UnsupportedEncodingException e) {
								LogManager.getInstance().printError(tag,
										e.getLocalizedMessage());
								// Returns before the share manager is initialised, so a decoding
								// failure leaves appKeys unset and sharing uninitialised.
								return;
							}

							ShareManagerFactory.getInstance(context).init(
									context);
							LogManager.getInstance().println(tag,
									"init appkey completed");

						}
					}
				};
				InputStream is = context.getAssets().open("logo.jpg");
				new b_2(listener, is);
			}
			// The callback fires only when keys are already stored at this point; when this call
			// started the extraction, that holds only if the listener ran before the b_2
			// constructor returned.
			if(callback!=null&& appKeys!=null)
				callback.onInitialized();
		} catch (IOException e) {
			LogManager.getInstance().printError(tag, e.getLocalizedMessage());
		}
	}

	private static void initAppKeys(String HttpMsg) {
		appKeys = AppKeys.formJson(HttpMsg);
	}

	public String getWeichatAppkey() {
		String weiChatAppKey =null;
		if(appKeys!=null){
			weiChatAppKey=appKeys.getWeiChatKey();
		}
		return weiChatAppKey;
	}

	public String getWeichatAppSecret() {
		String weiChatAppSecret =null;
		if(appKeys!=null){
			weiChatAppSecret=appKeys.getWeiChatSecret();
		}
		return weiChatAppSecret;
	}

	public String getQQAppKey() {
		String qqAppKey =null;
		if(appKeys!=null){
			qqAppKey =appKeys.getQQKey();
		}
		return qqAppKey;
	}

	public String getQQSecret() {
		String qqSecret =null;
		if(appKeys!=null){
			qqSecret=appKeys.getQQSecret();
		}
		return qqSecret;
	}

	public  String getSinaAppKey() {
		String sinaAppKey =null;
		if(appKeys!=null){
			sinaAppKey=appKeys.getSinaKey();
		}
		return sinaAppKey;
	}

	public String getSinaAppSecret() {
		String sinaAppSecret =null;
		if(appKeys!=null){
			sinaAppSecret =appKeys.getSinaSecret();
		}
		return sinaAppSecret;
	}


	public static String getRsaPrivateKey() {
		String rsaPrivateKey =null;
		if(appKeys!=null){
			rsaPrivateKey =appKeys.getRsaPrivateKey();
		}
		return rsaPrivateKey;
	}
	public static String getRsaPublicKey() {
		String rsaPublicKey =null;
		if(appKeys!=null){
			rsaPublicKey =appKeys.getRsaPublicKey();
		}
		return rsaPublicKey;
	}

	public  byte[] getAESRawKey() {
		byte[] aesRawKey =null;
		if(appKeys!=null){
			// The stored AES key is a string, which AESUtil.toByte converts to raw bytes.
			aesRawKey=AESUtil.toByte(appKeys.getAESRawKey());
		}
		return aesRawKey;
	}

	public  String getAppKey() {
		String appKey =null;
		if(appKeys!=null){
			appKey=appKeys.getAppKey();
		}
		return appKey;
	}

	public String getAppSecret() {
		String appSecret =null;
		if(appKeys!=null){
			appSecret=appKeys.getAppSecret();
		}
		return appSecret;
	}

}
