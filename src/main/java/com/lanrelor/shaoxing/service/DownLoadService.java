/*
 * Downloads one file in the background and mirrors its progress in a custom notification.
 * onStartCommand reads the url, name and ico extras, posts a notification at 1% and starts a
 * DownloadThread. That thread hands mHandler to UpdataHttpClient and posts DOWN_LOAD_ERROR to it
 * if the call throws. mHandler edits the shared RemoteViews and Notification fields: first
 * progress, then either a tap-to-open view of the finished file or, on error, a tap-to-view action
 * for the url, after which the service stops itself. The target path is rebuilt from fileName and
 * url on every getloadFile call.
 */
package com.lanrelor.shaoxing.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.FileOpenUtils;
import com.lanrelor.shaoxing.utils.Toaster;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;

import java.io.File;

public class DownLoadService extends Service {

    private static final String TAG = "DownLoadService";
    // 下载完成
    private static final int DOWN_LOAD_COMPLETE = 3;
    // 下载错误
    private static final int DOWN_LOAD_ERROR = 2;
    // 更新进度条
    private static final int UPDATA_SIZE = 1;
    /**
     * Last path built by getloadFile; rewritten on every call.
     */
    private File downloadFile;
    /**
     * Set on the first start that carries an intent and never cleared here, so one service
     * instance starts at most one download thread.
     */
    private boolean running = false;
    NotificationManager updateNotificationManager = null;
    Notification updateNotification = null;
    private Intent updateIntent = null;
    PendingIntent updatePendingIntent = null;
    NotificationCompat.Builder notificationBuilder;
    RemoteViews contentView;
    String url = null;
    int id;
    String fileName;
    /**
     * Small icon resource from the ico extra, -1 when absent; it is also put in the notification's
     * image view when the download ends.
     */
    int ico;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification id from the creation time cast to int, which keeps only the low 32 bits;
        // every later notify reuses it so updates replace one notification.
        id = (int) System.currentTimeMillis();
        if (UpdataConstants.DEBUG) {
            Log.i(TAG, "updata service start");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (UpdataConstants.DEBUG) {
            Log.i(TAG, "updata onStartCommand start");
        }
        // A null intent, as in a restart by the system, or a start while a download runs skips all
        // setup and only returns Service's default value.
        if(intent!=null && !running) {
            running=true;
            url = intent.getStringExtra("url");
            fileName = intent.getStringExtra("name");
            ico = intent.getIntExtra("ico", -1);
            updateNotificationManager = (NotificationManager) this
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            // The first content intent wraps an empty Intent; completion or failure replaces it
            // with a useful one.
            updateIntent = new Intent();
            updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(ico);
            notificationBuilder.setContentIntent(updatePendingIntent);
            // contentView is kept in a field so the handler can edit it later and re-notify under
            // the same id.
            contentView = new RemoteViews(this.getPackageName(), R.layout.layout_notification_item);
            contentView.setTextViewText(R.id.notification_progress_layout_tv_title, getString(R.string.app_downloading, fileName));
            // The bar starts at 1 of 100 with a matching 1% label before any progress message
            // arrives.
            contentView.setProgressBar(R.id.notification_progress_layout_number_progress_bar, 100, 1, false);
            contentView.setTextViewText(R.id.notification_progress_layout_tv_progress, "1%");
            notificationBuilder.setContent(contentView);
            updateNotification = notificationBuilder.build();
            updateNotificationManager.notify(id, updateNotification);
            Toaster.show(this, R.string.download_open);
            // 开启一个新的线程下载
            new DownloadThread(mHandler, getloadFile(), url).start();
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued progress, completion and error messages so none of them edits the
        // notification after the service is destroyed.
        mHandler.removeMessages(DOWN_LOAD_COMPLETE);
        mHandler.removeMessages(DOWN_LOAD_ERROR);
        mHandler.removeMessages(UPDATA_SIZE);
    }

    /**
     * Created together with the service, so handleMessage runs on that thread's looper;
     * DownloadThread reaches the views only through messages to it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATA_SIZE:
                    // arg1 is the total size and arg2 the bytes done; e.g. 250 of 1000 gives 25%.
                    // A max of 0 would throw on division; the percentage is worked out in long.
                    int max = msg.arg1;
                    int index = msg.arg2;
                    contentView.setProgressBar(R.id.notification_progress_layout_number_progress_bar, 100, (int) (index * 100L / max), false);
                    contentView.setTextViewText(R.id.notification_progress_layout_tv_progress, (index * 100L) / max + "%");
                    // Posting again under the same id redraws the existing notification instead of
                    // adding a new one.
                    updateNotificationManager.notify(id, updateNotification);
                    break;
                case DOWN_LOAD_COMPLETE:
                    // Rebuilds the path from fileName and url, which matches the file the thread
                    // was given, since both fields are set only during the one guarded start.
                    Intent open = FileOpenUtils.openFile(getloadFile().getPath());
                    open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Tapping now opens the downloaded file; NEW_TASK is needed because the
                    // activity is started from a service rather than an activity.
                    updatePendingIntent = PendingIntent.getActivity(DownLoadService.this, 0, open, 0);
                    updateNotification.contentIntent = updatePendingIntent;
                    updateNotification.defaults = Notification.DEFAULT_SOUND;
                    contentView.setImageViewResource(R.id.notification_progress_layout_iv, ico);
                    contentView.setViewVisibility(R.id.notification_progress_layout_tv_content, View.VISIBLE);
                    // Hiding the progress views and showing the text line turns the item into a
                    // finished-download entry.
                    contentView.setViewVisibility(R.id.notification_progress_layout_progress, View.GONE);
                    contentView.setTextViewText(R.id.notification_progress_layout_tv_title, fileName);
                    contentView.setTextViewText(R.id.notification_progress_layout_tv_content, getString(com.pelvofen.tools.R.string.app_download_open));
                    notificationBuilder.setContent(contentView);
                    updateNotificationManager.notify(id, updateNotification);
                    // Stopping leads to onDestroy, which clears any messages still queued.
                    stopSelf();
                    break;
                case DOWN_LOAD_ERROR:
                    // On failure, tapping hands the original url to whichever app handles
                    // ACTION_VIEW for it.
                    Uri uri = Uri.parse(url);
                    Intent error_intent = new Intent(Intent.ACTION_VIEW, uri);
                    error_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    updatePendingIntent = PendingIntent.getActivity(DownLoadService.this, 0, error_intent, 0);
                    contentView.setImageViewResource(R.id.notification_progress_layout_iv, ico);
                    contentView.setViewVisibility(R.id.notification_progress_layout_progress, View.GONE);
                    contentView.setViewVisibility(R.id.notification_progress_layout_tv_content, View.VISIBLE);
                    contentView.setTextViewText(R.id.notification_progress_layout_tv_title, fileName);
                    contentView.setTextViewText(R.id.notification_progress_layout_tv_content, getString(R.string.app_download_error));
                    notificationBuilder.setContent(contentView);
                    updateNotification.contentIntent = updatePendingIntent;
                    updateNotificationManager.notify(id, updateNotification);
                    stopSelf();
                    break;
            }
        }
    };

    /**
     * Uses a hzdoctor/upload folder on external storage when that is mounted, otherwise the system
     * download cache directory, and creates the folder and its parents when absent.
     */
    private File getDownloadDir() {
        File downloadDir;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadDir = new File(Environment.getExternalStorageDirectory(), "/hzdoctor/upload");
        } else {
            downloadDir = Environment.getDownloadCacheDirectory();
        }
        if(!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return downloadDir;
    }

    /** 获取下载文件 */
    final File getloadFile() {
        // Names the file fileName plus the extension FileOpenUtils.getType gives for url; e.g.
        // name "report" with type "pdf" gives report.pdf in the download directory.
        downloadFile = new File(getDownloadDir(), fileName+"."+FileOpenUtils.getType(url));

        return downloadFile;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs the blocking download off the handler's thread; any exception from it is turned into a
     * DOWN_LOAD_ERROR message.
     */
    final class DownloadThread extends Thread {

        private Handler handler;
        private File file;
        private String url;

        public DownloadThread(Handler handler, File file, String url) {
            this.handler = handler;
            this.file = file;
            this.url = url;
        }

        public final void run() {
            super.run();
            try {
                UpdataHttpClient.downloadUpdataFile(url, file, handler);
            } catch(Exception e) {
                e.printStackTrace();
                // Posts to the service's own handler, the same object this thread received as
                // handler.
                mHandler.sendEmptyMessage(DOWN_LOAD_ERROR);
            }
        }
    }
}
