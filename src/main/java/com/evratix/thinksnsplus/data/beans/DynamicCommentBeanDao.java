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
 * DAO for table "DYNAMIC_COMMENT_BEAN", written in the form of UserInfoBeanDao.
 */
public class DynamicCommentBeanDao extends AbstractDao<DynamicCommentBean, Long> {

    public static final String TABLENAME = "DYNAMIC_COMMENT_BEAN";

    /**
     * Properties of entity DynamicCommentBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Comment_id = new Property(0, Long.class, "comment_id", true, "_id");
        public final static Property Feed_mark = new Property(1, Long.class, "feed_mark", false, "FEED_MARK");
    }

    public DynamicCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_COMMENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: comment_id
                "\"FEED_MARK\" INTEGER);"); // 1: feed_mark
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_COMMENT_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicCommentBean entity) {
        stmt.clearBindings();
        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(1, comment_id);
        }
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicCommentBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicCommentBean readEntity(Cursor cursor, int offset) {
        DynamicCommentBean entity = new DynamicCommentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicCommentBean entity, int offset) {
        entity.setComment_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_mark(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(DynamicCommentBean entity, long rowId) {
        entity.setComment_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicCommentBean entity) {
        return entity != null ? entity.getComment_id() : null;
    }

    @Override
    public boolean hasKey(DynamicCommentBean entity) {
        return entity.getComment_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
