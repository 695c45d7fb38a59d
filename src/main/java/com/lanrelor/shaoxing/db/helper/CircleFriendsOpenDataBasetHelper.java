/*
 * Opens the SQLite file circle_friends.db through OrmLite and keeps one shared helper with one
 * cached DAO for CircleFriendsDB rows. Callers get the helper from getHelper and then the DAO from
 * getCircleFriendsDao. release drops both, so the next getHelper builds a fresh helper.
 */
package com.lanrelor.shaoxing.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanrelor.shaoxing.db.CircleFriendsDB;

import java.sql.SQLException;

public class CircleFriendsOpenDataBasetHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASENAME = "circle_friends.db";
    /**
     * Passed to the open helper: a file stored under a lower version triggers onUpgrade, which is
     * empty, so raising this number changes no tables.
     */
    private static final int DATABASEVERSION = 2;
    private static CircleFriendsOpenDataBasetHelper helper = null;

    private Dao<CircleFriendsDB, Integer> circleFriendsDao = null;
    private static final Object mLock = new Object();

    public CircleFriendsOpenDataBasetHelper(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    public static CircleFriendsOpenDataBasetHelper getHelper(Context context) {
        synchronized (mLock) {
            // Checked inside the lock so that concurrent first calls construct only one helper.
            if (helper == null) {
                helper = new CircleFriendsOpenDataBasetHelper(context);
            }
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CircleFriendsDB.class);
        } catch (SQLException e) {
            // A failed table creation is only printed, and the database still opens without the
            // table.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    public Dao<CircleFriendsDB, Integer> getCircleFriendsDao() throws SQLException {
        // Looked up once and reused until releaseDao sets it back to null.
        if (circleFriendsDao == null) {
            circleFriendsDao = getDao(CircleFriendsDB.class);
        }
        return circleFriendsDao;
    }

    public void releaseDao() {
        circleFriendsDao = null;
    }

    public static void release() {
        helper.releaseDao();
        helper = null;
    }
}
