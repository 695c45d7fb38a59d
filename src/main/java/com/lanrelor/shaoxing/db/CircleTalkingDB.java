/*
 * Stores chat messages in the "circle_talking" table through ORMLite, one row per message, with
 * every row belonging to a login name. Instances are table rows, and they can also be passed in an
 * Android Parcel. Each static helper follows the same steps: it gets the helper from
 * NewsOpenDataBaseHelper.getHelper, takes the DAO from getTalkinggDao, and builds a query, update
 * or delete filtered by login name. It then releases the helper in a finally block. Failures are
 * printed and turned into null, 0 or false, so callers cannot tell a failure from an empty result.
 * The column-name constants are shared by the field annotations and every query builder.
 */
package com.lanrelor.shaoxing.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lanrelor.shaoxing.db.helper.NewsOpenDataBaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

@DatabaseTable(tableName = "circle_talking")
public class CircleTalkingDB implements Parcelable {

    /**
     * Because the same constants name the columns and feed the filters, changing one of these
     * values renames the stored column and changes every query on it together.
     */
    public static final String ID = "id";

    public static final String ACCEPT_ID = "accept_id";
    public static final String _ID = "_id";
    public static final String ACCEPT_NAMES = "accept_name";

    public static final String CONTENT = "content";
    public static final String IS_ME = "is_me";
    public static final String PHOTO = "photo";

    public static final String CONTENT_TYPE = "content_type";
    public static final String IS_READ = "is_read";
    public static final String UPDATE_TIME = "update_time";
    public static final String LOGIN_NAME = "login_name";

    /**
     * The database generates _id on insert. The helpers never filter on it; they match on the
     * caller-supplied id instead.
     */
    @DatabaseField(columnName = _ID, generatedId = true)
    public long _id;
    @DatabaseField(columnName = ID)
    public long id;
    @DatabaseField(columnName = ACCEPT_ID)
    public long accept_id;
    @DatabaseField(columnName = ACCEPT_NAMES)
    public String accept_name;
    @DatabaseField(columnName = CONTENT)
    public String content;
    @DatabaseField(columnName = PHOTO)
    public String photo;
    @DatabaseField(columnName = IS_ME)
    public String is_me;
    @DatabaseField(columnName = CONTENT_TYPE)
    public String content_type;
    @DatabaseField(columnName = UPDATE_TIME)
    public String update_time;
    /**
     * The helpers treat is_read as a text flag: queryAllByUnRead selects "1", and both update
     * methods write "0".
     */
    @DatabaseField(columnName = IS_READ)
    public String is_read;

    @DatabaseField(columnName = LOGIN_NAME)
    public String login_name;

    /**
     * ORMLite uses this no-argument constructor to build each row it reads back from a query.
     */
    public CircleTalkingDB() {
    }


    /**
     * Returns true when the login name has one or more rows, and false if the count fails.
     */
    public static boolean isEmpty(Context context, String loginName) {

        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        boolean isEmpty = false;
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            QueryBuilder<CircleTalkingDB, Integer> qb = dao.queryBuilder();


            // countOf runs a SELECT COUNT limited to the login name, so no rows are loaded just to
            // test for their presence.
            long count = qb.where().eq(LOGIN_NAME, loginName).countOf();
            isEmpty = count > 0 ? true : false;

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // This runs after a count that succeeds and after one that throws, so every call is
            // paired with one release.
            OpenHelperManager.releaseHelper();
        }
        return isEmpty;
    }

    public static List<CircleTalkingDB> queryAll(Context context, String loginName) {
        // Only this method guards against a null context. It returns null, which is the same value
        // it returns when the query fails.
        if (context == null) return null;
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);

        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            QueryBuilder<CircleTalkingDB, Integer> qb = dao.queryBuilder();
            // Passing false sorts descending. update_time is a String column, so values compare as
            // text: "9" comes before "10".
            qb.orderBy(CircleTalkingDB.UPDATE_TIME, false);
            return qb.where().eq(LOGIN_NAME, loginName).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }

        // This is reached only when the query threw, because the try block otherwise returns the
        // list.
        return null;
    }

    public static List<CircleTalkingDB> queryNewsById(Context context, long id, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            QueryBuilder<CircleTalkingDB, Integer> qb = dao.queryBuilder();

            // This matches the caller's id, not the generated _id. It gives an empty list when
            // nothing matches and null only on an exception. It can return more than one row if
            // add stored the same id twice.
            return qb.where().eq(ID, id).and().eq(LOGIN_NAME, loginName).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    public static List<CircleTalkingDB> queryAllByUnRead(Context context, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);

        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            QueryBuilder<CircleTalkingDB, Integer> qb = dao.queryBuilder();
            qb.orderBy(CircleTalkingDB.UPDATE_TIME, false);
            // Rows are returned newest first by update_time text, like queryAll, but only those
            // whose flag is still "1".
            return qb.where().eq(IS_READ, "1").and().eq(LOGIN_NAME, loginName).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    /**
     * Marks the conversation with talking_id (its accept_id) read for the login name, and returns
     * how many rows changed.
     */
    public static int UpdateNewsByRead(Context context, long talking_id, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            UpdateBuilder<CircleTalkingDB, Integer> ub = dao.updateBuilder();
            ub.updateColumnValue(IS_READ, "0").where().eq(ACCEPT_ID, talking_id).and().eq(LOGIN_NAME, loginName);
            PreparedUpdate<CircleTalkingDB> query = ub.prepare();
            // update returns the changed-row count. A count of 0 can mean that no conversation
            // matched or that the catch below ran.
            return dao.update(query);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }

    /**
     * _id is not used; every row of the login name is marked read. The result is 0 if running it
     * throws.
     */
    public static int UpdateSystemNewsByRead(Context context, long _id, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            UpdateBuilder<CircleTalkingDB, Integer> ub = dao.updateBuilder();
            // No accept_id condition is added, so a single call clears the flag across every
            // conversation of the login name.
            ub.updateColumnValue(IS_READ, "0").where().eq(LOGIN_NAME, loginName);
            PreparedUpdate<CircleTalkingDB> query = ub.prepare();
            return dao.update(query);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }

    /**
     * The acceptId argument is matched against ACCEPT_ID, removing every message in the
     * conversation with that recipient for the login name.
     */
    public static int DeleteNewsByTarget(Context context, long acceptId, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            DeleteBuilder<CircleTalkingDB, Integer> delete = dao.deleteBuilder();
            // The two conditions are joined with and(), so rows with the same accept_id under
            // another login name are kept.
            delete.where().eq(ACCEPT_ID, acceptId).and().eq(LOGIN_NAME, loginName);
            return delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }

    /**
     * Deletes the rows of content_type _type for the login name.
     */
    public static int DeleteNewsByType(Context context, String _type, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            DeleteBuilder<CircleTalkingDB, Integer> delete = dao.deleteBuilder();
            // eq compares _type exactly, so only rows whose content_type string is identical are
            // removed.
            delete.where().eq(CONTENT_TYPE, _type).and().eq(LOGIN_NAME, loginName);
            return delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }

    public static int DeleteNewsById(Context context, long id, String loginName) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            DeleteBuilder<CircleTalkingDB, Integer> delete = dao.deleteBuilder();
            // This can remove more than one row when add stored duplicates of the same id under
            // one login name.
            delete.where().eq(ID, id).and().eq(LOGIN_NAME, loginName);
            return delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }


    // Replaces any stored row with the same id and login name by the given one
    public static void addAll(Context context, final List<? extends CircleTalkingDB> datas) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            final Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();

            // callBatchTasks runs the whole loop as one batch. An exception inside the loop ends
            // the batch and is caught below.
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (int i = 0; i < datas.size(); i++) {
                        CircleTalkingDB talk = datas.get(i);
                        // The delete runs before each create. For example, given the list [A(id 5,
                        // "u"), B(id 5, "u")], A is created and then removed when B is processed,
                        // so only B remains.
                        DeleteBuilder<CircleTalkingDB, Integer> delete = dao.deleteBuilder();
                        delete.where().eq(ID, talk.id).and().eq(LOGIN_NAME, talk.login_name);
                        delete.delete();
                        // create stores the object and sets its _id field to the newly generated
                        // key, replacing any _id it carried, for example from a Parcel.
                        dao.create(talk);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    public static <T extends CircleTalkingDB> void add(Context context, final T data) {
        NewsOpenDataBaseHelper dataBaseHelper = NewsOpenDataBaseHelper.getHelper(context);
        try {
            final Dao<CircleTalkingDB, Integer> dao = dataBaseHelper.getTalkinggDao();
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    // Unlike addAll, this does not delete first, so repeated calls with the same
                    // id and login name leave duplicate rows.
                    dao.create(data);
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }


    /**
     * Fields are read in the exact order writeToParcel writes them: three longs, then eight
     * strings, with update_time before is_me. Adding a field means inserting it at the same
     * position in both methods.
     */
    protected CircleTalkingDB(Parcel in) {
        this._id = in.readLong();
        this.id = in.readLong();
        this.accept_id = in.readLong();
        this.accept_name = in.readString();
        this.content = in.readString();
        this.photo = in.readString();
        this.content_type = in.readString();
        this.is_read = in.readString();
        this.update_time = in.readString();
        this.is_me = in.readString();
        this.login_name = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a row from a Parcel, and newArray to size the
     * typed arrays it unparcels.
     */
    public static final Parcelable.Creator<CircleTalkingDB> CREATOR = new Parcelable.Creator<CircleTalkingDB>() {
        @Override
        public CircleTalkingDB createFromParcel(Parcel source) {
            return new CircleTalkingDB(source);
        }

        @Override
        public CircleTalkingDB[] newArray(int size) {
            return new CircleTalkingDB[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor, because Parcel values are read by
        // position, not by name.
        dest.writeLong(this._id);
        dest.writeLong(this.id);
        dest.writeLong(this.accept_id);
        dest.writeString(this.accept_name);
        dest.writeString(this.content);
        dest.writeString(this.photo);
        dest.writeString(this.content_type);
        dest.writeString(this.is_read);
        dest.writeString(this.update_time);
        dest.writeString(this.is_me);
        dest.writeString(this.login_name);
    }
}
