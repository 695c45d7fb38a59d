/*
 * Applies download messages to the owning service's notification on the handler's looper. A
 * progress message redraws the bar and the percent text. An error makes the notification open the
 * download URL when tapped. Completion makes it open the APK installer, and also launches the
 * installer at once. Both the error and completion branches stop the service.
 */
package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvofen.tools.R;

/**
 * <p> 名称 UpdataServiceHandler.java</p>
 * <p> 描述 处理下载进度、失败和完成的通知</p>
 */
class UpdataServiceHandler extends Handler {

	final UpdataService service;

	UpdataServiceHandler(UpdataService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UpdataService.UPDATA_SIZE: // 下载进度
			int total = msg.arg1;
			int down = msg.arg2;
			// Integer percentage with truncation, for example down 333 of total 1000 gives 33. A
			// total of 0 throws ArithmeticException.
			int level = (down * 100) / total;
			service.contentView.setProgressBar(
					R.id.notification_progress_layout_number_progress_bar, 100,
					level, false);
			service.contentView.setTextViewText(
					R.id.notification_progress_layout_tv_progress, level + "%");
			// Posting again under the same id replaces the visible notification instead of adding
			// a new one.
			service.updateNotificationManager.notify(service.notificationId,
					service.updateNotification);// 发出通知
			break;
		case UpdataService.DOWN_LOAD_ERROR: // 下载失败
			// 下载失败重据定向
			Uri uri = Uri.parse(service.url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// 设置新任务
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// PendingIntent 绑定 Intent
			service.updatePendingIntent = PendingIntent.getActivity(service, 0,
					it, 0);
			service.contentView.setImageViewResource(
					R.id.notification_progress_layout_iv, service.config
							.getAppico());
			// Hides the progress area and shows the text line, which then holds the error message.
			service.contentView.setViewVisibility(
					R.id.notification_progress_layout_progress, View.GONE);
			service.contentView.setViewVisibility(
					R.id.notification_progress_layout_tv_content, View.VISIBLE);
			service.contentView
					.setTextViewText(
							R.id.notification_progress_layout_tv_title,
							service.config.getAppname());
			service.contentView.setTextViewText(
					R.id.notification_progress_layout_tv_content,
					service.getString(R.string.app_download_error));
			service.notificationBuilder.setContent(service.contentView);

			// The tap action is set directly on the Notification that was already built, so it
			// takes effect on the next notify.
			service.updateNotification.contentIntent = service.updatePendingIntent;
			service.updateNotificationManager.notify(service.notificationId,
					service.updateNotification);// 发出通知

			service.stopSelf();
			break;
		case UpdataService.DOWN_LOAD_COMPLETE: // 下载完成
			// 获取文件应用：
			Uri filename = Uri.fromFile(service.apkFile);
			Intent completeIntent = new Intent(Intent.ACTION_VIEW);
			completeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The APK MIME type makes the system package installer handle the intent.
			completeIntent.setDataAndType(filename,
					"application/vnd.android.package-archive");
			service.updatePendingIntent = PendingIntent.getActivity(service, 0,
					completeIntent, 0);

			service.updateNotification.contentIntent = service.updatePendingIntent;
			// Only this final notification plays the default sound.
			service.updateNotification.defaults = Notification.DEFAULT_SOUND;

			service.contentView.setImageViewResource(
					R.id.notification_progress_layout_iv, service.config
							.getAppico());
			service.contentView.setViewVisibility(
					R.id.notification_progress_layout_tv_content, View.VISIBLE);
			service.contentView.setViewVisibility(
					R.id.notification_progress_layout_progress, View.GONE);
			service.contentView
					.setTextViewText(
							R.id.notification_progress_layout_tv_title,
							service.config.getAppname());
			service.contentView.setTextViewText(
					R.id.notification_progress_layout_tv_content,
					service.getString(R.string.app_download_complete));
			service.notificationBuilder.setContent(service.contentView);

			service.updateNotificationManager.notify(service.notificationId,
					service.updateNotification);// 发出通知

			// NEW_TASK is needed because the activity is started from a Service context.
			service.startActivity(completeIntent);// 下载完成后打开安装界面
			// stopSelf leads to onDestroy, which drops any messages still queued.
			service.stopSelf();
			break;
		}
	}

}
