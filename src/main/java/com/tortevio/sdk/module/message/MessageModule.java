/*
 * Singleton module that wraps Retrofit calls for push settings, reply and notify lists, and log
 * upload. Each call is enqueued asynchronously and answers through the caller's callback. It also
 * keeps an in-memory list of listeners, and `notifyMessageArrived` hands each push message to them
 * in registration order. The instance is created when the class loads, and that creates the API
 * proxy, so `NetworkManager` must be ready first.
 */
package com.tortevio.sdk.module.message;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.NewsDTO;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.eden.common.dto.PushSwitchDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.util.LogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class MessageModule extends BaseModule {

    private static final String TAG = MessageModule.class.getSimpleName();
    private static MessageModule instance = new MessageModule();

    /**
     * An `ArrayList`, so it allows duplicates: a listener registered twice is notified twice, and
     * `removeListener` removes only the first copy.
     */
    private List<MessageArrivedListener> registeredListener = new ArrayList<>();
    MessageModuleApi messageModuleApi = NetworkManager.getInstance().getRetrofit().create(MessageModuleApi.class);

    public static MessageModule getInstance() {
        return instance;
    }


    /**
     * 获取用户推送设置.
     *
     * @param callback 回调
     */
    public void getPushSetting(Callback<Result<PushSwitchDTO>> callback) {
        Call<Result<PushSwitchDTO>> call = messageModuleApi.getPushSetting();
        try {
            // `enqueue` returns at once; responses and network failures reach the callback, and
            // the catch covers only exceptions thrown while enqueueing.
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().printErrorDetail(TAG, e);
        }
    }

    /**
     * 更新用户推送设置.
     *
     * @param callback 回调
     * @param pushDto  推送配置
     */
    public void updatePushSetting(final Callback<Result<Boolean>> callback, final PushSwitchDTO pushDto) {
        // Each switch value is lowercased before it is sent as the query parameters activity,
        // order and comment; a null switch throws here, outside the try.
        Call<Result<Boolean>> ret = messageModuleApi.updatePushSetting(
                pushDto.getActivity().toLowerCase(), pushDto.getOrder().toLowerCase(), pushDto.getComment().toLowerCase());
        try {
            ret.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().printErrorDetail(TAG, e);
        }
    }

    /**
     * 获取消息列表
     *
     * @param callback    回调
     * @param beforeThan  查询的起点
     * @param consumerNum 每页的消息数量
     */
    public void getNewsList(Callback<Result<List<NewsDTO>>> callback, long beforeThan, long consumerNum) {
        // `beforeThan` and `consumerNum` pass unchanged as the query parameters `beforeThan` and
        // `num`.
        Call<Result<List<NewsDTO>>> ret = messageModuleApi.getNewsList(beforeThan, consumerNum);
        try {
            ret.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().printErrorDetail(TAG, e);
        }
    }

    /**
     * 获取通知列表
     *
     * @param callback    回调
     * @param beforeThan  查询的起点
     * @param consumerNum 每页的数据量
     */
    public void getNoticeList(Callback<Result<List<NoticeDTO>>> callback, long beforeThan, long consumerNum) {
        Call<Result<List<NoticeDTO>>> ret = messageModuleApi.getNoticeList(beforeThan, consumerNum);
        try {
            ret.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().printErrorDetail(TAG, e);
        }
    }

    /**
     * 上传日志文件
     */
    public void uploadLogFile(Callback<Result<Void>> callback, String userId, File logFile) {
        // The file is sent as a text/plain part named logFile with the file name userId plus
        // ".log"; for user u1 that is "u1.log", with description "log file for user : u1".
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("text/plain"), logFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("logFile", userId + ".log", fileRequestBody);
        String descriptionString = String.format("log file for user : %s", userId);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        // There is no try here, so any exception from building or enqueueing the request reaches
        // the caller.
        messageModuleApi.uploadLogFile(description, body).enqueue(callback);
    }

    /**
     * 注册消息的监听
     */
    public void registerListener(MessageArrivedListener arrivedListener) {
        registeredListener.add(arrivedListener);
    }

    /**
     * 移除消息的监听
     */
    public void removeListener(MessageArrivedListener arrivedListener) {
        registeredListener.remove(arrivedListener);
    }

    /**
     * 当消息到达时，通知到监听方
     */
    public void notifyMessageArrived(PushMessage pushMessage) {
        // Iterates the live list, so a listener that registers or removes a listener inside its
        // callback causes a ConcurrentModificationException.
        for (MessageArrivedListener listener : registeredListener) {
            listener.onMessageArrived(pushMessage);
        }
    }

    @Override
    protected void becomeActive() {

    }

    @Override
    protected void becomeUnActive() {

    }

    @Override
    protected void becomeLogin() {

    }

    @Override
    protected void becomLoginOut() {

    }
}
