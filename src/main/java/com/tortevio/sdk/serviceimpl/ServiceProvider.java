package com.tortevio.sdk.serviceimpl;

import android.content.Context;

import app.integration.SdkHandler;
import app.integration.SessionCallback;

public class ServiceProvider {

    public static SdkHandler getShareService(final Context context){
        return ShareManager.getInstance(context);
    }

    public static SessionCallback getPushService(){
        return PushManager.getInstance();
    }

}
