/*
 * Receives JPush callbacks and turns their JSON extras into a NotifyMessage that drives navigation
 * to MessageDetailsActivity. A custom message is parsed from its extra field and shown as a local
 * notification whose tap opens that activity. A tapped system notification is parsed from its
 * notification extras and opens the same activity directly. The notificationManager and builder
 * fields are filled by initNotificationChannel, so showCustomNotification calls it before touching
 * either. A message that fails to parse is dropped with no notification or navigation.
 */
package com.norronor.portal.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.norronor.portal.App;
import com.norronor.portal.R;
import com.norronor.portal.bean.NotifyMessage;
import com.norronor.portal.ui.activity.MessageDetailsActivity;
import com.norronor.portal.utils.Strings;
import com.google.gson.Gson;

import com.alibaba.fastjson.TypeReference;

import org.jetbrains.annotations.Nullable;

public class NorronorJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Null until initNotificationChannel runs; both are rebuilt on every custom message.
     */
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder builder = null;
    Gson gson = new Gson();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // A custom message shows nothing by itself, so a local notification is built from its
        // payload here.
        super.onMessage(context, customMessage);
        XLog.d("自定义消息：" + customMessage);
        showCustomNotification(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        XLog.d("通知：" + notificationMessage);
        openNotification(context, notificationMessage);
    }

    private void openNotification(Context context, NotificationMessage notificationMessage) {
        // With empty extras there is no category to route on, so the tap opens nothing.
        if (Strings.isEmpty(notificationMessage.notificationExtras))
            return;
        NotifyMessage notifyMessage = parseNotifyMessage(notificationMessage.notificationExtras);

        if (notifyMessage == null)
            return;
        Intent intent = createDetailsIntent(context, notifyMessage);//跳转到目标页面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This second call replaces the flags set just above, leaving NEW_TASK plus CLEAR_TOP;
        // NEW_TASK is needed because a receiver context is not an Activity, and CLEAR_TOP drops
        // activities stacked above an existing MessageDetailsActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    private void showCustomNotification(Context context, CustomMessage customMessage) {
        NotifyMessage notifyInfo = parseNotifyMessage(customMessage.extra);
        if (notifyInfo == null)
            return;
        initNotificationChannel(context);

        // Fixed request code 1000 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras with the latest message's category.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 1000, createDetailsIntent(context, notifyInfo), PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(notifyInfo.getTitle());//通知标题
        builder.setContentText(notifyInfo.getContent());//通知内容
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.logo);
        // Fixed id 1 means each new custom message replaces the previously shown one, so only the
        // latest stays visible.
        notificationManager.notify(1, builder.build());

    }

    /**
     * On Android O and later it registers the "jpush_notify" channel; calling
     * createNotificationChannel again with the same id does not reset an existing channel's
     * importance, lights or vibration. A fresh builder is made on every call, so no setting
     * carries over from an earlier notification.
     */
    private void initNotificationChannel(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        /*
         * 设置channelId
         */
        String CHANNEL_ID = "jpush_notify";// 默认值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "jpush";
            String Description = "zhicheng jpush notify";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Millisecond timings alternating off and on, starting with a 100 ms pause and then
            // 200 ms of vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Built from App.getContext() rather than the passed context; below O the channel id is
        // ignored.
        builder = new NotificationCompat.Builder(App.getContext(), CHANNEL_ID);
    }

    @Nullable
    private NotifyMessage parseNotifyMessage(String str) {
        NotifyMessage notifyInfo = null;
        try {
            notifyInfo = gson.fromJson(str, new TypeReference<NotifyMessage>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notifyInfo;
    }

    /**
     * data_1 always carries the raw category code, while data gets a display title only for the
     * six known codes, so any other code leaves data unset; e.g. "deductAudit" sets data to
     * "冲账审批".
     */
    private Intent createDetailsIntent(Context context, NotifyMessage notifyInfo) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        Bundle extras = new Bundle();
        extras.putString("data_1", notifyInfo.getCategoryCode());
        if (Strings.isEquals("announcement", notifyInfo.getCategoryCode())) {
            extras.putString("data", "集团公告");
        } else if (Strings.isEquals("priceAudit", notifyInfo.getCategoryCode())) {
            extras.putString("data", "流程消息");
        } else if (Strings.isEquals("areaBrief", notifyInfo.getCategoryCode())) {
            extras.putString("data", "运营简报");
        } else if (Strings.isEquals("deductAudit", notifyInfo.getCategoryCode())) {
            extras.putString("data", "冲账审批");
        } else if (Strings.isEquals("interalControl", notifyInfo.getCategoryCode())) {
            extras.putString("data", "内控提醒");
        } else if (Strings.isEquals("marketRemind", notifyInfo.getCategoryCode())) {
            extras.putString("data", "营销提醒");
        }
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
