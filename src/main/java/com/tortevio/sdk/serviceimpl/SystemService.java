/*
 * Keeps the offset between server time and the device clock, so getServerTime can return server
 * time.
 */
package com.tortevio.sdk.serviceimpl;

import app.util.GsonUtils;

import java.io.Serializable;

public class SystemService implements Serializable{

	private static SystemService instance=new SystemService();
    private long serverTime;
    
    private long valideTime=0;
    
    private SystemService(){
    	
    }

    public static SystemService getInstance(){
    	return instance;
    }

	public void parseServerConfig(String data){
		SystemService tmp = GsonUtils.getGson().fromJson(data, SystemService.class);
		if(tmp != null){
			// For example, a server time of 10,000 ms with a local time of 9,000 gives an offset
			// of 1,000; until a parse succeeds the offset stays 0.
			valideTime=tmp.serverTime-System.currentTimeMillis();
			serverTime = System.currentTimeMillis()+valideTime;
		}
	}
	
	public long getServerTime(){
		return System.currentTimeMillis()+valideTime;
	}
}
