/*
 * Stores SendDynamicDataBeanV2 rows in SEND_DYNAMIC_DATA_BEAN_V2 for greenDAO. bindValues turns an
 * entity into the ten statement parameters, and readEntity rebuilds it from the same ten cursor
 * columns in the same order. One shared Gson encodes the photos list to a JSON text column and
 * decodes it again. The images and video fields have no column, so they are not written here and
 * come back null on read.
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
 * DAO for table "SEND_DYNAMIC_DATA_BEAN_V2", written in the form of UserInfoBeanDao.
 */
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    /**
     * Properties of entity SendDynamicDataBeanV2; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor index after the offset and one less than the bind index. For
         * example, Feed_from has ordinal 3, is bound with bindLong(4, ...) and is read with
         * getInt(offset + 3).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_content = new Property(1, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Feed_mark = new Property(2, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property Feed_from = new Property(3, int.class, "feed_from", false, "FEED_FROM");
        public final static Property User_id = new Property(4, Long.class, "user_id", false, "USER_ID");
        public final static Property Created_at = new Property(5, String.class, "created_at", false, "CREATED_AT");
        public final static Property Photos = new Property(6, String.class, "photos", false, "PHOTOS");
        public final static Property VideoPath = new Property(7, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CoverPath = new Property(8, String.class, "coverPath", false, "COVER_PATH");
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
    }

    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FEED_FROM and STATE are NOT NULL because they come from int fields and are always bound.
        // Every other column is nullable, like the Long, String and List fields behind it.
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_CONTENT\" TEXT," + // 1: feed_content
                "\"FEED_MARK\" INTEGER," + // 2: feed_mark
                "\"FEED_FROM\" INTEGER NOT NULL," + // 3: feed_from
                "\"USER_ID\" INTEGER," + // 4: user_id
                "\"CREATED_AT\" TEXT," + // 5: created_at
                "\"PHOTOS\" TEXT," + // 6: photos (JSON)
                "\"VIDEO_PATH\" TEXT," + // 7: videoPath
                "\"COVER_PATH\" TEXT," + // 8: coverPath
                "\"STATE\" INTEGER NOT NULL);"); // 9: state
    }

    /**
     * With ifExists false, dropping a table that is absent makes execSQL throw instead of doing
     * nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        // Nullable fields are skipped rather than bound when null. Clearing first turns those
        // skipped parameters into NULL instead of leaving values from the previous entity bound on
        // the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getFeed_content() != null) stmt.bindString(2, entity.getFeed_content());
        if (entity.getFeed_mark() != null) stmt.bindLong(3, entity.getFeed_mark());
        // Bound with no null check, since an int always has a value.
        stmt.bindLong(4, entity.getFeed_from());
        if (entity.getUser_id() != null) stmt.bindLong(5, entity.getUser_id());
        if (entity.getCreated_at() != null) stmt.bindString(6, entity.getCreated_at());
        // Gson writes the list as JSON array text, for example ["/a.jpg","/b.jpg"]. An empty list
        // becomes [], which stays distinct from a null list, and a null list leaves the column
        // NULL.
        if (entity.getPhotos() != null) stmt.bindString(7, GSON.toJson(entity.getPhotos()));
        if (entity.getVideoPath() != null) stmt.bindString(8, entity.getVideoPath());
        if (entity.getCoverPath() != null) stmt.bindString(9, entity.getCoverPath());
        stmt.bindLong(10, entity.getState());
    }

    /**
     * A single static Gson is shared by all instances, both for writing and for reading the PHOTOS
     * column.
     */
    private static final Gson GSON = new Gson();

    @Override
    public final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        SendDynamicDataBeanV2 entity = new SendDynamicDataBeanV2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        // Reads the columns in exactly the order bindValues wrote them. Adding or moving a column
        // in one place without the other shifts every later field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_content(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeed_mark(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // No isNull check is needed because FEED_FROM is declared NOT NULL.
        entity.setFeed_from(cursor.getInt(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreated_at(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The TypeToken gives Gson the full List<String> type, which a class literal cannot
        // express because of erasure. Text that is not valid JSON makes fromJson throw instead of
        // returning null.
        entity.setPhotos(cursor.isNull(offset + 6) ? null
                : GSON.<List<String>>fromJson(cursor.getString(offset + 6), new TypeToken<List<String>>() { }.getType()));
        entity.setVideoPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCoverPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Replaces the SEND_ING default set in the field initializer with the stored state, for
        // example SEND_ERROR after a failed send.
        entity.setState(cursor.getInt(offset + 9));
    }

    @Override
    public final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        // The new row id becomes the entity id, so a later update or delete through this DAO can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
