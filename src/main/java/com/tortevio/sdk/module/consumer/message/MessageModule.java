/*
 * Wraps the message endpoints of MessageModuleApi behind one shared instance and relays push
 * messages to registered listeners. Each request method builds a fresh Retrofit Call and enqueues
 * it, so results reach the caller's Callback asynchronously. Push delivery is separate from the
 * network path: a caller of notifyMessageArrived fans the message out, in registration order, to
 * every listener added through registerListener and not yet removed.
 */
package com.tortevio.sdk.module.consumer.message;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.NewsDTO;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.eden.common.dto.PushSwitchDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 消息模块SDK
 */
public class MessageModule extends BaseModule {

    private final static String TAG = MessageModule.class.getSimpleName();
    /**
     * Created eagerly when the class loads, and construction builds messageModuleApi from
     * NetworkManager's Retrofit, so NetworkManager must be ready before MessageModule is first
     * touched.
     */
    private static MessageModule instance = new MessageModule();
    /**
     * Keeps listeners in registration order; duplicates are allowed, so a listener added twice is
     * called twice per message and needs two removals.
     */
    private List<MessageArrivedListener> registeredListener = new ArrayList<>();
    MessageModuleApi messageModuleApi = NetworkManager.getInstance().getRetrofit().create(MessageModuleApi.class);

    public static MessageModule getInstance() {
        return instance;
    }

    /**
     * 获取推送配置
     */
    public void getPushSetting(Callback<Result<PushSwitchDTO>> callback) {
        Call<Result<PushSwitchDTO>> call = messageModuleApi.getPushSetting();
        // If enqueue throws, the exception is only printed and logged; the callback is then never
        // invoked, so the caller gets no failure signal.
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 修改推送设置
     */
    public void updatePushSetting(Callback<Result<Boolean>> callback, PushSwitchDTO pushSwitchDTO) {
        // Switch values are lowercased before sending; a null getter result throws
        // NullPointerException here, before the try block, so it reaches the caller.
        Call<Result<Boolean>> call = messageModuleApi.updatePushSetting(pushSwitchDTO.getActivity().toLowerCase(),
                pushSwitchDTO.getOrder().toLowerCase(), pushSwitchDTO.getComment().toLowerCase());
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * @param beforeThan 从第几条消息之前开始获取
     * @param num        获取消息的数目
     */
    public void getNewsList(
            Callback<Result<List<NewsDTO>>> callback,
            long beforeThan,
            long num
    ) {
        Call<Result<List<NewsDTO>>> call = messageModuleApi.getNewsList(beforeThan, num);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * @param beforeThan 从第几条消息之前开始获取
     * @param num        获取消息的数目
     */
    public void getNoticeList(
            Callback<Result<List<NoticeDTO>>> callback,
            long beforeThan,
            long num
    ) {
        Call<Result<List<NoticeDTO>>> call = messageModuleApi.getNoticeList(beforeThan, num);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    public void uploadLogFile(
            Callback<Result<Void>> callback,
            String userId,
            File file
    ) {
        // Builds a two-part upload: the file as part "logFile" typed text/plain and named after
        // the user, e.g. userId "42" gives filename "42.log" and description "log file for user :
        // 42". This enqueue has no try block, so its exceptions reach the caller.
        RequestBody requestLogFile = RequestBody.create(MediaType.parse("text/plain"), file);

        MultipartBody.Part logFile = MultipartBody.Part.createFormData("logFile", userId + ".log", requestLogFile);
        String strDesc = String.format("log file for user : %s", userId);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), strDesc);
        messageModuleApi.uploadLogFile(description, logFile).enqueue(callback);
    }

    public void registerListener(MessageArrivedListener messageArrivedListener) {
        registeredListener.add(messageArrivedListener);
    }

    public void removeListener(MessageArrivedListener messageArrivedListener) {
        registeredListener.remove(messageArrivedListener);
    }

    /**
     * Runs listeners synchronously on the calling thread in registration order; a listener that
     * throws stops delivery to those after it.
     */
    public void notifyMessageArrived(PushMessage message) {
        for (MessageArrivedListener listener : registeredListener) {
            listener.onMessageArrived(message);
        }
    }

    /**
     * The BaseModule lifecycle hooks do nothing here, so activity, login and logout changes leave
     * registered listeners in place.
     */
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
