/*
 * Opens the SQLite file news.db through OrmLite and serves DAOs for CircleNewsDB, CircleTalkingDB
 * and MessagesSentDB rows. One helper is shared through getHelper. Each DAO is fetched on its
 * first request and cached in a field, and release clears the DAO fields and the shared helper
 * together.
 */
package com.lanrelor.shaoxing.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanrelor.shaoxing.db.CircleNewsDB;
import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.db.MessagesSentDB;

import java.sql.SQLException;

public class NewsOpenDataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASENAME = "news.db";
    /**
     * When an existing file holds a lower version, onUpgrade runs instead of onCreate; it is
     * empty, so no tables are added or changed.
     */
    private static final int DATABASEVERSION = 4;
    private static NewsOpenDataBaseHelper helper = null;

    private Dao<CircleNewsDB, Integer> messageDao = null;
    private Dao<CircleTalkingDB, Integer> talkingDao = null;
    private Dao<MessagesSentDB, Integer> messagesSentDao = null;

    private static final Object mLock = new Object();

    public NewsOpenDataBaseHelper(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    public static NewsOpenDataBaseHelper getHelper(Context context) {
        synchronized (mLock) {
            // Tested under mLock so that two threads making the first call cannot each build a
            // helper.
            if (helper == null) {
                helper = new NewsOpenDataBaseHelper(context);
            }
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // All three tables share one try block: if CircleNewsDB fails, the later two are skipped,
        // and the error is only printed.
        try {
            TableUtils.createTable(connectionSource, CircleNewsDB.class);
            TableUtils.createTable(connectionSource, MessagesSentDB.class);
            TableUtils.createTable(connectionSource, CircleTalkingDB.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    public Dao<CircleNewsDB, Integer> getMessageDao() throws SQLException {
        // A null field means the DAO has not been fetched yet or was cleared by releaseDao.
        if (messageDao == null) {
            messageDao = getDao(CircleNewsDB.class);
        }
        return messageDao;
    }

    public Dao<CircleTalkingDB, Integer> getTalkinggDao() throws SQLException {
        if (talkingDao == null) {
            talkingDao = getDao(CircleTalkingDB.class);
        }
        return talkingDao;
    }

    public Dao<MessagesSentDB, Integer> getMessagesSentDao() throws SQLException {
        if (messagesSentDao == null) {
            messagesSentDao = getDao(MessagesSentDB.class);
        }
        return messagesSentDao;
    }

    public void releaseDao() {
        messageDao = null;
        messagesSentDao = null;
        talkingDao = null;
    }

    public static void release() {
        // Clears the cached DAOs before dropping the shared reference, so the next getHelper
        // builds a new helper whose getters fetch new DAOs.
        helper.releaseDao();
        helper = null;
    }
}
