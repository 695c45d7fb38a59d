/*
 * Stores one friend of a logged-in account as an ORMLite row, and also acts as a Parcelable and as
 * a list item whose view type depends on resid. Rows are scoped by user_name, so one table holds
 * friend lists for several accounts. Each static helper gets the database helper, runs its query
 * or batch, prints and swallows the exceptions it catches, and releases the helper in finally.
 * When a query fails, queryAll returns null and isEmpty returns true. addAll and deleteAll both
 * match rows by the id and user_name pair.
 */
package com.lanrelor.shaoxing.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lanrelor.shaoxing.activity.adapter.MultiTypeViewTypeListener;
import com.lanrelor.shaoxing.db.helper.CircleFriendsOpenDataBasetHelper;
import com.lanrelor.shaoxing.utils.UserUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

@DatabaseTable(tableName = "circle_friends")
public class CircleFriendsDB implements Parcelable, MultiTypeViewTypeListener {
    public static final String ID = "id";
    public static final String REAL_NAME = "real_name";
    public static final String USER_NAME = "user_name";
    public static final String SEX = "sex";
    public static final String DEPARTMENT = "department";
    public static final String DEPARTMENT_ID = "department_id";
    public static final String HOSPITAL_NAME = "hospital_name";
    public static final String HOSPITAL_ID = "hospital_id";
    public static final String POSITION = "position";
    public static final String PHONE = "phone";
    public static final String NAME_LETTER = "name_letter";
    public static final String ID_CARD = "id_card";
    public static final String PHOTO = "photo";
    public static final String _ID = "_id";
    public static final String FRIEND_SHIP = "friend_ship";
    @DatabaseField(columnName = _ID, generatedId = true)
    public long _id;
    /**
     * Friend id, which is not unique alone because the same id can appear under different
     * user_name values.
     */
    @DatabaseField(columnName = ID)
    public long id;
    @DatabaseField(columnName = REAL_NAME)
    public String real_name;
    /**
     * Owner account of the row; it is required and indexed because the queries here filter on it.
     */
    @DatabaseField(canBeNull = false, columnName = USER_NAME, index = true)
    public String user_name;
    @DatabaseField(columnName = SEX)
    public String sex;
    @DatabaseField(columnName = DEPARTMENT)
    public String department;
    @DatabaseField(columnName = DEPARTMENT_ID)
    public String department_id;
    @DatabaseField(columnName = HOSPITAL_NAME)
    public String hospital_name;
    @DatabaseField(columnName = HOSPITAL_ID)
    public String hospital_id;
    @DatabaseField(columnName = POSITION)
    public String position;
    @DatabaseField(columnName = PHONE)
    public String phone;
    /**
     * The column defaults to "#", and queryAll sorts by this column.
     */
    @DatabaseField(columnName = NAME_LETTER, defaultValue = "#")
    public String name_letter;
    @DatabaseField(columnName = ID_CARD)
    public String id_card;
    @DatabaseField(columnName = PHOTO)
    public String photo;

    @DatabaseField(columnName = FRIEND_SHIP)
    public String friend_ship;

    /**
     * Not a database column; it is carried only through the parcel and read by getType.
     */
    public int resid;

    /**
     * 该用户已有朋友记录（或查询出错）时返回true
     *
     * @param user_name 用户名
     */
    public static boolean isEmpty(Context context, String user_name) {

        boolean isEmpty = true;
        CircleFriendsOpenDataBasetHelper helper = CircleFriendsOpenDataBasetHelper.getHelper(context);
        try {

            // countOf counts the rows for this owner, and any count above 0 gives true.
            long size = helper.getCircleFriendsDao().queryBuilder().where().eq(CircleFriendsDB.USER_NAME, user_name).countOf();
            isEmpty = size > 0;
        } catch (SQLException e) {

            e.printStackTrace();
        } finally {


            OpenHelperManager.releaseHelper();
        }
        return isEmpty;
    }

    public static List<CircleFriendsDB> queryAll(Context context, String user_name) {
        // Stays null if the query throws, so callers must handle null as well as an empty list.
        List<CircleFriendsDB> db_list = null;

        CircleFriendsOpenDataBasetHelper helper = CircleFriendsOpenDataBasetHelper.getHelper(context);
        try {

            Dao<CircleFriendsDB, Integer> bookDao = helper.getCircleFriendsDao();
            // Sorted ascending by name_letter and limited to one owner, with distinct applied.
            db_list = bookDao.queryBuilder().orderBy(CircleFriendsDB.NAME_LETTER, true).distinct().where().eq(CircleFriendsDB.USER_NAME, user_name).query();
        } catch (SQLException e) {

            e.printStackTrace();
        } finally {


            OpenHelperManager.releaseHelper();
        }
        return db_list;
    }

    public static void addAll(Context context, final List<? extends CircleFriendsDB> datas) {
        CircleFriendsOpenDataBasetHelper helper = CircleFriendsOpenDataBasetHelper.getHelper(context);
        try {

            final Dao<CircleFriendsDB, Integer> bookDao = helper.getCircleFriendsDao();
            // callBatchTasks runs all the deletes and inserts as one batch; an exception inside
            // stops the rest and is caught below.
            bookDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {

                    DeleteBuilder<CircleFriendsDB, Integer> deleteBuilder = bookDao.deleteBuilder();
                    // An empty list clears every row whose user_name equals
                    // UserUtils.getUserRealName(), not a name taken from the list.
                    if (datas.size() == 0) {
                        deleteBuilder.where().eq(CircleFriendsDB.USER_NAME, UserUtils.getUserRealName());
                        deleteBuilder.delete();
                    } else {

                        // Each item replaces any row with the same id and user_name. For example,
                        // item id 7 for owner "a" deletes the old (7, "a") rows and then inserts
                        // the new one.
                        for (int i = 0; i < datas.size(); i++) {

                            CircleFriendsDB db = datas.get(i);
                            deleteBuilder.where().eq(CircleFriendsDB.ID, db.id).and().eq(CircleFriendsDB.USER_NAME, db.user_name);
                            deleteBuilder.delete();
                            bookDao.create(db);
                        }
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

    public static void deleteAll(Context context, final JSONArray ids, final String loginName) {
        // A null array does nothing and never gets the helper.
        if (ids != null) {
            CircleFriendsOpenDataBasetHelper helper = CircleFriendsOpenDataBasetHelper.getHelper(context);
            try {

                final Dao<CircleFriendsDB, Integer> bookDao = helper.getCircleFriendsDao();
                bookDao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {

                        int len = ids.length();
                        for (int i = 0; i < len; i++) {
                            // optLong gives 0 for a non-numeric entry, so such an entry deletes
                            // the rows with id 0 for loginName.
                            long id = ids.optLong(i);
                            DeleteBuilder<CircleFriendsDB, Integer> deleteBuilder = bookDao.deleteBuilder();
                            deleteBuilder.where().eq(CircleFriendsDB.ID, id).and().eq(CircleFriendsDB.USER_NAME, loginName);
                            deleteBuilder.delete();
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
    }

    public static <T extends CircleFriendsDB> void add(Context context, final T db) {

        CircleFriendsOpenDataBasetHelper helper = CircleFriendsOpenDataBasetHelper.getHelper(context);
        try {

            final Dao<CircleFriendsDB, Integer> bookDao = helper.getCircleFriendsDao();
            bookDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    // A plain insert with no delete before it, so adding an id that already exists
                    // for the same owner leaves two rows.
                    bookDao.create(db);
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
     * Deletes by id for the current user, like deleteAll.
     */
    public static void delete(Context context, long id) {
        final CircleFriendsOpenDataBasetHelper helper = CircleFriendsOpenDataBasetHelper.getHelper(context);
        try {
            final Dao<CircleFriendsDB, Integer> bookDao = helper.getCircleFriendsDao();
            DeleteBuilder<CircleFriendsDB, Integer> deleteBuilder = bookDao.deleteBuilder();
            // Matches user_name against UserUtils.getUserRealName() at call time, not a name
            // passed in, and runs as a single statement outside any batch.
            deleteBuilder.where().eq(CircleFriendsDB.ID, id).and().eq(CircleFriendsDB.USER_NAME, UserUtils.getUserRealName());
            deleteBuilder.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. A new field must be added at the same place in both.
        dest.writeLong(this._id);
        dest.writeString(this.department_id);
        dest.writeString(this.department);
        dest.writeString(this.hospital_id);
        dest.writeString(this.hospital_name);
        dest.writeLong(this.id);
        dest.writeString(this.id_card);
        dest.writeString(this.real_name);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeString(this.sex);
        dest.writeString(this.name_letter);
        dest.writeString(this.friend_ship);
        dest.writeString(this.position);
        dest.writeString(this.user_name);
        dest.writeInt(this.resid);
    }

    /**
     * No-arg constructor that ORMLite uses to build objects from query rows.
     */
    public CircleFriendsDB() {
    }

    protected CircleFriendsDB(Parcel in) {
        this._id = in.readLong();
        this.department_id = in.readString();
        this.department = in.readString();
        this.hospital_id = in.readString();
        this.hospital_name = in.readString();
        this.id = in.readLong();
        this.id_card = in.readString();
        this.real_name = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.sex = in.readString();
        this.name_letter = in.readString();
        this.friend_ship = in.readString();
        this.position = in.readString();
        this.user_name = in.readString();
        this.resid = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<CircleFriendsDB> CREATOR = new Creator<CircleFriendsDB>() {
        @Override
        public CircleFriendsDB createFromParcel(Parcel source) {
            return new CircleFriendsDB(source);
        }

        @Override
        public CircleFriendsDB[] newArray(int size) {
            return new CircleFriendsDB[size];
        }
    };

    @Override
    public int getType() {
        // A resid of 0 gives view type 0, and any other value, such as 5, gives type 1.
        return resid == 0 ? 0 : 1;
    }
}
