/*
 * Handles Umeng push messages. The raw "body" extra is parsed into a PushPayload, and its content
 * JSON is turned into a typed PushMessage chosen by its "type" field. Each parsed message is
 * broadcast inside the app's own package. When parsing yields a message, a notification is then
 * posted with the payload's ticker, title and text, and tapping it opens a screen chosen by the
 * message type. Parsing must run first, because showNotification needs a non-null message.
 */
package com.tortevio.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.util.FileLogger;
import app.util.GsonUtils;

import com.tortevio.R;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.buyer.activity.MessageCenterActivity;
import com.tortevio.buyer.activity.OrderDetailPhysicalActivity;
import com.tortevio.buyer.activity.OrderDetailVirtualActivity;
import com.tortevio.sdk.module.consumer.message.PushMessage;
import com.umeng.message.UmengBaseIntentService;

import push.PushPayload;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentService extends UmengBaseIntentService {
    /**
     * Tag written to the file log together with parse exceptions.
     */
    private static final String logTag = PushIntentService.class.getName();

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);

        String contentBodyString = intent.getStringExtra("body");

        try {
            // A body that is not valid JSON throws JSONException, which is only printed, so
            // nothing is broadcast or shown.
            PushPayload pushPayload = new PushPayload(new JSONObject(contentBodyString));
            PushMessage pushMessage = parsePushMessage(pushPayload.content);
            if(pushMessage != null){
                // If parsing returns null, for an unmatched type or bad content JSON, no
                // notification is built.
                showNotification(pushPayload.ticker, pushPayload.title, pushPayload.text, pushMessage);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析推送内容中的消息数据
     */
    private PushMessage parsePushMessage(String contentBodyJU) {
        // Stays null unless one of the six known types matches. For an unknown type the null is
        // still broadcast and returned.
        PushMessage message = null;
        if(contentBodyJU != null){
            try {
                JSONObject jsonObject = new JSONObject(contentBodyJU);
                String type = jsonObject.optString("type");
                if (type != null) {
                    // The six type checks are separate ifs, not else-ifs. If more than one
                    // matched, the last matching Gson parse would be kept.
                    if(PushMessage.Type.COMMENT.isType(type)){
                        message = GsonUtils.fromJson(contentBodyJU, PushMessage.Type.COMMENT.clazz);
                    }
                    if(PushMessage.Type.REFUND.isType(type)){
                        message = GsonUtils.fromJson(contentBodyJU, PushMessage.Type.REFUND.clazz);
                    }
                    if(PushMessage.Type.USERLOG.isType(type)){
                        message = GsonUtils.fromJson(contentBodyJU, PushMessage.Type.USERLOG.clazz);
                    }
                    // USERLOG and NEWVERSION messages are parsed and broadcast, but
                    // showNotification builds no intent for them, so they post no notification.
                    if(PushMessage.Type.NEWVERSION.isType(type)){
                        message = GsonUtils.fromJson(contentBodyJU, PushMessage.Type.NEWVERSION.clazz);
                    }
                    if(PushMessage.Type.GOODSONDELIVERY.isType(type)){
                        message = GsonUtils.fromJson(contentBodyJU, PushMessage.Type.GOODSONDELIVERY.clazz);
                    }
                    if(PushMessage.Type.PUSHSCHEMA.isType(type)){
                        message = GsonUtils.fromJson(contentBodyJU, PushMessage.Type.PUSHSCHEMA.clazz);
                    }
                    broadcastMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Bad content JSON is written to the file log as well as printed, and null is
                // returned.
                FileLogger.getInstance().logException(logTag, e);
            }
        }
        return message;
    }

    private void broadcastMessage(PushMessage message){
        Intent intent = new Intent("com.tortevio.broadcast.action.MSG_ARRIVED");
        intent.putExtra("msg", message);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The message must be non-null because getType is called on it directly. A notification is
     * posted only when one of the branches below builds an intent.
     */
    public void showNotification(String fTicker, String title, String body, PushMessage message) {
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(this.NOTIFICATION_SERVICE);

        Intent intent = null;

        if(PushMessage.Type.COMMENT.isType(message.getType())){
            intent = new Intent(this, MessageCenterActivity.class);
        }

        else if(PushMessage.Type.REFUND.isType(message.getType())){
            PushMessage.RefundDTO msg = (PushMessage.RefundDTO) message;
            if(msg != null){
                // 退款信息通知到订单详情
                if(2L == msg.getOrderType()){
                    // 实物订单 - 订单详情
                    intent = new Intent(this, OrderDetailPhysicalActivity.class);
                }else {
                    // 虚拟订单 - 订单详情
                    intent = new Intent(this, OrderDetailVirtualActivity.class);
                }
                intent.putExtra("order_id", msg.getOrderId());
            }
        }

        else if(PushMessage.Type.GOODSONDELIVERY.isType(message.getType())){
            PushMessage.GoodOnDeliveryDTO msg = (PushMessage.GoodOnDeliveryDTO) message;
            if(msg != null){
                // 商品配送信息 - 实物订单 - 订单详情
                intent = new Intent(this, OrderDetailPhysicalActivity.class);
                intent.putExtra("order_id", msg.getOrderId());
            }
        }

        else if(PushMessage.Type.PUSHSCHEMA.isType(message.getType())){
            PushMessage.PushSchemaDTO msg = (PushMessage.PushSchemaDTO) message;
            // A null or empty schema leaves intent null, so no notification is posted.
            if(msg != null && !TextUtils.isEmpty(msg.getSchema())){
                // 自定义scheme
                if(msg.getSchema().startsWith("tortevio://")){
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getSchema()));
                }else{
                    intent = new Intent(this, H5WebviewActivity.class);
                    intent.putExtra("h5_url", msg.getSchema());
                    intent.putExtra("show_h5_webivew_close_btn", true);
                    intent.putExtra("show_h5_webview_title", false);
                }
            }
        }

        if(intent != null){
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
            // replaces its extras. A newer push for the same screen therefore overwrites the order
            // id or URL of an older one.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Notification.Builder mBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_inform)
                    .setTicker(fTicker)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(pIntent);

            // 华为设备单独设置小图标
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null && manufacturer.toLowerCase(Locale.US).indexOf("huawei") != -1) {
                mBuilder.setSmallIcon(R.drawable.ic_inform);
            }

            Notification notification = mBuilder.getNotification();
            // Auto-cancel removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // The id is fixed, so each new push notification replaces the previous one instead of
            // stacking.
            int id = 1;
            mNotificationManager.notify(id, notification);
        }
    }
}
