/*
 * Started service that listens for Otto DeadEvents: it registers with the bus in onCreate,
 * unregisters in onDestroy, and in between turns contact or news change events that reached no
 * subscriber into reload flags on AppContext. The static helpers start it with a CONTACT_SYNC or
 * NEWS_SYNC action and an id extra, while onStartCommand only returns the default value without
 * reading them.
 */
package com.lanrelor.shaoxing.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.Events;
import com.lanrelor.shaoxing.utils.BusProvider;

public class SyncService extends Service {

    public static final String CONTACT_SYNC = "com.lanrelor.contact.action.SYNC";
    public static final String NEWS_SYNC = "com.lanrelor.news.action.SYNC";

    @Override
    public void onCreate() {
        super.onCreate();
        BusProvider.register(this);
    }

    /**
     * Passes -1 as group_id, the value used when no group is given.
     */
    public static void updateContact(Context context) {
        updateContact(context, -1L);
    }

    public static void updateContact(Context context, long groupId) {
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(SyncService.CONTACT_SYNC);
        intent.putExtra("group_id", groupId);
        context.startService(intent);
    }

    /**
     * The news overloads fill in null for type and -1L for target_id; only target_id is written to
     * the intent.
     */
    public static void updateNews(Context context) {
        updateNews(context, null, -1L);
    }

    public static void updateNews(Context context, String type) {
        updateNews(context, type, -1L);
    }

    public static void updateNews(Context context, Long target_id) {
        updateNews(context,null,target_id);
    }

    public static void updateNews(Context context, String type, Long target_id) {
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(SyncService.NEWS_SYNC);
        intent.putExtra("target_id", target_id);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Otto posts a DeadEvent wrapping any event that found no subscriber; the two checks are
     * independent and each sets its own AppContext flag, so the change is recorded for later.
     */
    @Subscribe
    public void deadEvent(DeadEvent event) {
        if (event != null && event.event instanceof Events.ContactChangeEvent) {
            AppContext.reloadContact = true;
        }
        if (event != null && event.event instanceof Events.NewsChangeEvent) {
            AppContext.reloadNews = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; after it the reload flags are no longer set.
        BusProvider.unregister(this);
    }
}
