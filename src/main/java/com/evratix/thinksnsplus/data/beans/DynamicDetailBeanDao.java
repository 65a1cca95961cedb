package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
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
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
    }

    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"ID\" INTEGER," + // 1: id
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"STATE\" INTEGER NOT NULL);"); // 3: state
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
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
        stmt.bindLong(4, entity.getState());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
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
        entity.setState(cursor.getInt(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        entity.setFeed_mark(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDetailBean entity) {
        return entity != null ? entity.getFeed_mark() : null;
    }

    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        return entity.getFeed_mark() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
