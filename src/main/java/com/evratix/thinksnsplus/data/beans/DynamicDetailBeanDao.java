/*
 * Maps DynamicDetailBean onto the SQLite table DYNAMIC_DETAIL_BEAN for greenDAO, keyed by the
 * sender's feed_mark rather than the server id. That lets a post still being sent have a row.
 * There are fifteen columns. Primitive fields go into NOT NULL columns and are always bound. The
 * author, images, video and likes are stored as Gson JSON, and the two lists are parsed back
 * through TypeTokens. Fields with no column come back at their defaults: comments, has_collect,
 * the repost fields and the transient ones. Comments sit in DYNAMIC_COMMENT_BEAN under the same
 * mark.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DYNAMIC_DETAIL_BEAN", written in the form of UserInfoBeanDao.
 */
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        /**
         * feed_mark is the primary key "_id". The server id is an ordinary nullable column, so a
         * post without a server id can still be cached.
         */
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        /**
         * Declared as int.class, which is why createTable makes STATE NOT NULL.
         */
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property Feed_content = new Property(4, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Feed_from = new Property(5, int.class, "feed_from", false, "FEED_FROM");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        public final static Property Deleted_at = new Property(7, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property Feed_digg_count = new Property(8, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_comment_count = new Property(9, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        /**
         * The boolean is stored as an INTEGER, 1 or 0.
         */
        public final static Property Has_digg = new Property(10, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property UserInfoBean = new Property(11, String.class, "userInfoBean", false, "USER_INFO_BEAN");
        public final static Property Images = new Property(12, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(13, String.class, "video", false, "VIDEO");
        public final static Property DigUserInfoList = new Property(14, String.class, "digUserInfoList", false, "DIG_USER_INFO_LIST");
    }

    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY becomes SQLite's rowid, so a NULL feed_mark on insert gets a
        // new number.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"ID\" INTEGER," + // 1: id
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"STATE\" INTEGER NOT NULL," + // 3: state
                "\"FEED_CONTENT\" TEXT," + // 4: feed_content
                "\"FEED_FROM\" INTEGER NOT NULL," + // 5: feed_from
                "\"CREATED_AT\" TEXT," + // 6: created_at
                "\"DELETED_AT\" TEXT," + // 7: deleted_at
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL," + // 8: feed_digg_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL," + // 9: feed_comment_count
                "\"HAS_DIGG\" INTEGER NOT NULL," + // 10: has_digg
                "\"USER_INFO_BEAN\" TEXT," + // 11: userInfoBean (JSON)
                "\"IMAGES\" TEXT," + // 12: images (JSON)
                "\"VIDEO\" TEXT," + // 13: video (JSON)
                "\"DIG_USER_INFO_LIST\" TEXT);"); // 14: digUserInfoList (JSON)
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // The statement is reused, so clearing first lets each skipped null leave its parameter
        // NULL.
        stmt.clearBindings();
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
        // Primitive fields are bound every time, which keeps the NOT NULL columns filled.
        stmt.bindLong(4, entity.getState());
        // bindString skips null, so the parameter keeps the NULL set by clearBindings.
        bindString(stmt, 5, entity.getFeed_content());
        stmt.bindLong(6, entity.getFeed_from());
        bindString(stmt, 7, entity.getCreated_at());
        bindString(stmt, 8, entity.getDeleted_at());
        stmt.bindLong(9, entity.getFeed_digg_count());
        stmt.bindLong(10, entity.getFeed_comment_count());
        // Stored as 1 or 0. readEntity reads any non-zero value back as true.
        stmt.bindLong(11, entity.getHas_digg() ? 1L : 0L);
        // Each nested object is written as Gson JSON. An empty list becomes "[]" and reads back as
        // an empty list, not null.
        bindString(stmt, 12, entity.getUserInfoBean() == null ? null : GSON.toJson(entity.getUserInfoBean()));
        bindString(stmt, 13, entity.getImages() == null ? null : GSON.toJson(entity.getImages()));
        bindString(stmt, 14, entity.getVideo() == null ? null : GSON.toJson(entity.getVideo()));
        bindString(stmt, 15, entity.getDigUserInfoList() == null ? null : GSON.toJson(entity.getDigUserInfoList()));
    }

    private static final Gson GSON = new Gson();

    /**
     * Binds only non-null text. A null value leaves the column NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * T is inferred from the setter receiving the result. The Type argument lets a list be
     * described through a TypeToken. A NULL column returns null without calling Gson.
     */
    private static <T> T fromJson(Cursor cursor, int index, java.lang.reflect.Type type) {
        return cursor.isNull(index) ? null : GSON.<T>fromJson(cursor.getString(index), type);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        // Wraps the raw Android statement, so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        DynamicDetailBean entity = new DynamicDetailBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        entity.setFeed_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // No null check is needed, because the STATE column is NOT NULL.
        entity.setState(cursor.getInt(offset + 3));
        entity.setFeed_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFeed_from(cursor.getInt(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeleted_at(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFeed_digg_count(cursor.getInt(offset + 8));
        entity.setFeed_comment_count(cursor.getInt(offset + 9));
        // The flag stored as 1 or 0 becomes true for any non-zero value.
        entity.setHas_digg(cursor.getShort(offset + 10) != 0);
        entity.setUserInfoBean(fromJson(cursor, offset + 11, UserInfoBean.class));
        // The anonymous TypeToken keeps the list's element type, so Gson builds ImagesBean objects
        // instead of generic maps.
        entity.setImages(fromJson(cursor, offset + 12, new TypeToken<List<DynamicDetailBean.ImagesBean>>() { }.getType()));
        entity.setVideo(fromJson(cursor, offset + 13, DynamicDetailBean.Video.class));
        entity.setDigUserInfoList(fromJson(cursor, offset + 14, new TypeToken<List<DynamicDigListBean>>() { }.getType()));
    }

    @Override
    public final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        // The row id becomes feed_mark, so a post inserted without a mark is keyed by its row
        // number.
        entity.setFeed_mark(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDetailBean entity) {
        return entity != null ? entity.getFeed_mark() : null;
    }

    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        // When this is false, greenDAO inserts a new row instead of updating one.
        return entity.getFeed_mark() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update a bean in place, for example on refresh, rather than
        // treating it as read-only.
        return true;
    }
}
