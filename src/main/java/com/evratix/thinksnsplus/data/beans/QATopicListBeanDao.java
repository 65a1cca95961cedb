/*
 * Keeps QATopicListBean objects in QA_TOPIC_LIST_BEAN through greenDAO, storing nothing but the
 * key column. The static createTable and dropTable handle table setup. At run time greenDAO binds
 * the id with bindValues and rebuilds beans from rows with readEntity. After an insert, greenDAO
 * passes the chosen row id to updateKeyAfterInsert.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QA_TOPIC_LIST_BEAN", written in the form of UserInfoBeanDao.
 */
public class QATopicListBeanDao extends AbstractDao<QATopicListBean, Long> {

    public static final String TABLENAME = "QA_TOPIC_LIST_BEAN";

    /**
     * Properties of entity QATopicListBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public QATopicListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix lets this run against a database that already has the table
        // without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QA_TOPIC_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_TOPIC_LIST_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QATopicListBean entity) {
        // Cleared so a null id leaves the key parameter NULL instead of the last bound id; SQLite
        // then picks a row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QATopicListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QATopicListBean readEntity(Cursor cursor, int offset) {
        QATopicListBean entity = new QATopicListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QATopicListBean entity, int offset) {
        // Reads the key at offset + 0, turning a NULL column into a null id rather than 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(QATopicListBean entity, long rowId) {
        // Returning rowId also gives greenDAO the key it can track the bean under.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QATopicListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(QATopicListBean entity) {
        return entity.getId() != null;
    }

    /**
     * Lets greenDAO refill an already loaded bean in place through the three-argument readEntity
     * instead of building a new one.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
