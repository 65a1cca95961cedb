/*
 * Maps DynamicCommentBean onto the SQLite table DYNAMIC_COMMENT_BEAN for greenDAO: it creates and
 * drops the table, binds a bean's fields to a statement for insert or update, and fills a bean
 * from a cursor row. Properties, createTable, bindValues and readEntity share one column order, 0
 * to 8. Bind indices are that number plus one, and cursor reads use offset plus that number. The
 * comment's two users are stored as Gson JSON text and parsed back into UserInfoBean. comment_id
 * is the key, so an insert that has no id takes SQLite's new row id.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;

import com.google.gson.Gson;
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
        /**
         * The true flag marks this as the primary key. It is stored in "_id", the column name
         * greenDAO expects for the key.
         */
        public final static Property Comment_id = new Property(0, Long.class, "comment_id", true, "_id");
        public final static Property Feed_mark = new Property(1, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property Comment_mark = new Property(2, Long.class, "comment_mark", false, "COMMENT_MARK");
        public final static Property User_id = new Property(3, Long.class, "user_id", false, "USER_ID");
        public final static Property Reply_to_user_id = new Property(4, Long.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Comment_content = new Property(5, String.class, "comment_content", false, "COMMENT_CONTENT");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        /**
         * Declared as String because the column holds the user's JSON text, not the bean itself.
         */
        public final static Property CommentUser = new Property(7, String.class, "commentUser", false, "COMMENT_USER");
        public final static Property ReplyUser = new Property(8, String.class, "replyUser", false, "REPLY_USER");
    }

    public DynamicCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement gets IF NOT EXISTS, so running it on a database
        // that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY becomes SQLite's rowid. A row inserted with a NULL key
        // therefore gets a new number, which updateKeyAfterInsert copies into the bean.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_COMMENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: comment_id
                "\"FEED_MARK\" INTEGER," + // 1: feed_mark
                "\"COMMENT_MARK\" INTEGER," + // 2: comment_mark
                "\"USER_ID\" INTEGER," + // 3: user_id
                "\"REPLY_TO_USER_ID\" INTEGER," + // 4: reply_to_user_id
                "\"COMMENT_CONTENT\" TEXT," + // 5: comment_content
                "\"CREATED_AT\" TEXT," + // 6: created_at
                "\"COMMENT_USER\" TEXT," + // 7: commentUser (JSON)
                "\"REPLY_USER\" TEXT);"); // 8: replyUser (JSON)
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_COMMENT_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicCommentBean entity) {
        // The statement object is reused for many rows. Clearing first means a null field leaves
        // its parameter NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(1, comment_id);
        }
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
        // These three go to parameters 3, 4 and 5 (3 + i). For example, i = 2 binds
        // reply_to_user_id at 5, the REPLY_TO_USER_ID column. A null value is skipped and stays
        // NULL.
        Long[] longs = {entity.getComment_mark(), entity.getUser_id(), entity.getReply_to_user_id()};
        for (int i = 0; i < longs.length; i++) {
            if (longs[i] != null) {
                stmt.bindLong(3 + i, longs[i]);
            }
        }
        // These are bound at 6 to 9: content at 6, created_at at 7, commentUser's JSON at 8 and
        // replyUser's JSON at 9. A null user is not serialised, so its column stays NULL, and
        // readEntity reads it back as null.
        String[] texts = {entity.getComment_content(), entity.getCreated_at(),
                entity.getCommentUser() == null ? null : GSON.toJson(entity.getCommentUser()),
                entity.getReplyUser() == null ? null : GSON.toJson(entity.getReplyUser())};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(6 + i, texts[i]);
            }
        }
    }

    /**
     * A static field is initialised when the class loads, before any instance exists. So
     * bindValues and readEntity can use it even though it is declared after them.
     */
    private static final Gson GSON = new Gson();

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicCommentBean entity) {
        // Wraps the raw Android statement, so both overloads go through one set of binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset + 0.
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
        // Column k is read at offset + k, while bindValues wrote it at index k + 1. The two
        // numbering schemes must stay in step.
        entity.setComment_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_mark(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setComment_mark(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReply_to_user_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setComment_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Turns the stored JSON back into a UserInfoBean. A NULL column gives null rather than
        // reaching Gson.
        entity.setCommentUser(cursor.isNull(offset + 7) ? null : GSON.fromJson(cursor.getString(offset + 7), UserInfoBean.class));
        entity.setReplyUser(cursor.isNull(offset + 8) ? null : GSON.fromJson(cursor.getString(offset + 8), UserInfoBean.class));
    }

    @Override
    public final Long updateKeyAfterInsert(DynamicCommentBean entity, long rowId) {
        // Copies the SQLite row id into comment_id, so a comment inserted without an id ends up
        // keyed by its row number.
        entity.setComment_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicCommentBean entity) {
        return entity != null ? entity.getComment_id() : null;
    }

    @Override
    public boolean hasKey(DynamicCommentBean entity) {
        // When this is false, greenDAO inserts a new row instead of updating one.
        return entity.getComment_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update a bean in place, for example on refresh, rather than
        // treating it as read-only.
        return true;
    }
}
