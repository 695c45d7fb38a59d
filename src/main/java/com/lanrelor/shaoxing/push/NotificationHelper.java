/*
 * Turns a parsed push message into a status-bar notification, or skips it when the app already
 * shows the matching conversation. show derives an ID from msg_type plus target_id and then calls
 * intent(). intent() checks the message screen tracked by AppContext. On a match it reloads that
 * screen, triggers a SyncService update and returns true, so nothing is posted. Otherwise it
 * points the Intent at HomeActivity with type, target and name extras. show then sets the static
 * needSound and needVibrate flags from the message's sound field, builds the notification, and
 * showMessageNotificationLocal reads those flags and posts it.
 */
package com.lanrelor.shaoxing.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.service.SyncService;

import java.util.zip.Adler32;

public final class NotificationHelper {

    /**
     * Written by show and read in showMessageNotificationLocal; being static they are shared
     * across calls, so each posted notification uses the values set by the latest show.
     */
    public static boolean needSound = false;
    public static boolean needVibrate = false;

    public static void show(final Context context, PushReceiverMessage message) {
        
		//获取系统的NotificationManager服务
		final NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// E.g. msgType "1" and target_id 42 give "142", so messages with the same type and target
		// get the same ID and replace each other in the status bar.
		int NOTIFICATION_ID = getNofiticationID(message.msgType+message.target_id);
        Intent i = new Intent();
        // intent() runs before the content check, so its screen reload and SyncService calls
        // happen even for messages with blank content.
        if(intent(context, message, i)) return ;
        // Blank or whitespace-only content posts nothing.
        if (message.content == null || message.content.trim().length() == 0) return;
        // Only the exact string "default" turns sound and vibration on; a missing key yields ""
        // from optString and turns them off.
        if("default".equals(message.sound))
        {
        	//如果push消息指出要播放sound或需要vibrate，开启通知栏Sound和Vibrate
            needSound = true;
            needVibrate = true;
        }
        else
        {
            // 关闭通知栏Sound和Vibrate
            needSound = false;
            needVibrate = false;
        }
        // The request code is the notification ID, and FLAG_UPDATE_CURRENT makes a later message
        // with the same ID update the extras of the existing PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setContentTitle(message.title)
        .setContentText(message.content)
        .setSmallIcon(R.drawable.ic_launcher)
        ;
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
		notification.contentIntent = contentIntent;
		// 配置系统的通知栏
		showMessageNotificationLocal(context,mNotificationManager, notification, NOTIFICATION_ID);
		
    }
    
    /**
     * Adds a green LED blink and auto-cancel on click, applies the sound and vibration flags, then
     * posts under the given ID.
     */
    private static void showMessageNotificationLocal(Context context,
			NotificationManager mNotificationManager, Notification notification,int NOTIFICATION_ID) {
		// LED设置
		notification.ledARGB = Color.GREEN;
		// LED on for 300 ms, then off for 1000 ms.
		notification.ledOnMS = 300;
		notification.ledOffMS = 1000;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		// 点击清空
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// 通知栏显示和声音控制
		if (needSound && needVibrate) {
			notification.defaults = Notification.DEFAULT_SOUND
					| Notification.DEFAULT_VIBRATE;
		} else if (needSound) {
			notification.defaults = Notification.DEFAULT_SOUND;
		} else if (needVibrate) {
			notification.defaults = Notification.DEFAULT_VIBRATE;
		}
		// Posting with an ID already in use replaces that notification.
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}
    
    /**
     * Returns 0 for a null or empty string; otherwise an Adler32 checksum of the string's
     * default-charset bytes, made non-negative.
     */
    public static int getNofiticationID(String content)
	{

		if (TextUtils.isEmpty(content))
		{
			return 0;
		} else
		{
			int r = 0;
			Adler32 a = new Adler32();
			a.update(content.getBytes());
			// getValue is an unsigned 32-bit value in a long, so the int cast wraps large values:
			// 0x80000001 becomes -2147483647, which abs turns into 2147483647.
			r = (int) a.getValue();
			if (r < 0)
			{
				r = Math.abs(r);
			}
			if (r < 0)
			{
				r = Math.abs(r);
			}

			return r;
		}

	}
    
	/**
	 * Returns true when the open screen already shows this conversation, after reloading it;
	 * otherwise fills i to open HomeActivity and returns false.
	 */
	private static boolean intent(Context context, PushReceiverMessage message, Intent i) {
     
		// CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already on the back stack instead of
		// stacking a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// May be null; each branch checks it before use.
		AppContext.ActivityMessageLife m = AppContext.getAppContext().getMessageLife();
		
		// temp3 picks the target: "01" maps to type extra 2, "02" to 1 and "03" to 3; any other
		// value leaves i with only its flags.
		if("01".equals(message.temp3))
		{
            //文本消息
            if(MessageReceiver.NOTIFATION_TYPE_TEXT.equals(message.msgType))
            {
            	if(m!=null && m.getMessageType()==2) 
            	{
            		// Same type and same conversation: reload it and sync only that message id.
            		if(m.getMessageId() == message.target_id)
            		{
                		m.load();
                		SyncService.updateNews(context,m.getMessageId());
                		return true;
            		}
            		else
            		{
            			// A different conversation: run a general sync and open HomeActivity on
            			// type 2 with the target id and temp1 as the name.
            			SyncService.updateNews(context);
                		i.setClass(context, HomeActivity.class);
                		i.putExtra("type", 2);	
                		i.putExtra("target", message.target_id);	
                		i.putExtra("name", message.temp1);	
            		}
            	}
            	else
            	{
            		SyncService.updateNews(context);
            		i.setClass(context, HomeActivity.class);
            		i.putExtra("type", 2);	
            		i.putExtra("target", message.target_id);
            		i.putExtra("name", message.temp1);	
            	}
            }
            //图片消息
            else if(MessageReceiver.NOTIFATION_TYPE_PIC.equals(message.msgType))
            {
               	// Picture messages reload without any SyncService call, and the fallback intent
               	// carries only the type extra.
               	if(m!=null && m.getMessageType()  == 2 && m.getMessageId() == message.target_id) 
            	{
                	m.load();
                	return true;
            	}
               	else
               	{
               		SyncService.updateNews(context);
               		i.setClass(context, HomeActivity.class);
               		i.putExtra("type", 2);
               	}
            }
            //语音消息
            else if(MessageReceiver.NOTIFATION_TYPE_SOUND.equals(message.msgType))
            {
               	// Sound messages behave like pictures, but the fallback intent also carries target
               	// and name.
               	if(m!=null && m.getMessageType()  == 2 && m.getMessageId() == message.target_id) 
            	{
                	m.load();
                	return true;
            	}
               	else
               	{
               		SyncService.updateNews(context);
               		i.setClass(context, HomeActivity.class);
               		i.putExtra("type", 2);
               		i.putExtra("target", message.target_id);
               		i.putExtra("name", message.temp1);
               	}
            }
		}
		else if("02".equals(message.temp3))
		{
            //文本消息
            if(MessageReceiver.NOTIFATION_TYPE_TEXT.equals(message.msgType))
            {
            	// Type "02" matches on screen type 1 alone, with no id comparison.
            	if(m!=null && m.getMessageType()  == 1) 
            	{
                	m.load();
                	return true;
            	}
               	else
               	{
               		SyncService.updateNews(context);
               		i.setClass(context, HomeActivity.class);
               		i.putExtra("type", 1);
               	}
            }
		}
		else if("03".equals(message.temp3))
		{
            //文本消息
            if(MessageReceiver.NOTIFATION_TYPE_TEXT.equals(message.msgType))
            {
            	// Mirrors the "01" text branch, using screen type 3 and type extra 3.
            	if(m!=null && m.getMessageType()  == 3) 
            	{
            		if(m.getMessageId() == message.target_id)
            		{
                		m.load();
                		SyncService.updateNews(context,m.getMessageId());
                		return true;
            		}
            		else
            		{
            			SyncService.updateNews(context);
                		i.setClass(context, HomeActivity.class);
                		i.putExtra("type", 3);	
                		i.putExtra("target", message.target_id);	
                		i.putExtra("name", message.temp1);	
            		}
            	}
            	else
            	{
            		SyncService.updateNews(context);
            		i.setClass(context, HomeActivity.class);
            		i.putExtra("type", 3);
               		i.putExtra("target", message.target_id);
               		i.putExtra("name", message.temp1);	
            	}
            }
            //图片消息
            else if(MessageReceiver.NOTIFATION_TYPE_PIC.equals(message.msgType))
            {
            	// Mirrors the "01" picture branch, with type 3.
            	if(m!=null && m.getMessageType()  == 3 && m.getMessageId() == message.target_id) 
            	{
                	m.load();
                	return true;
            	}
               	else
               	{
               		SyncService.updateNews(context);
               		i.setClass(context, HomeActivity.class);
               		i.putExtra("type", 3);
               	}
            }
		}		
		return false;
	}

}
