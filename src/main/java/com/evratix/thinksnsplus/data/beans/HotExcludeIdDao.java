/*
 * Stores HotExcludeId rows through greenDAO in HOT_EXCLUDE_ID, a table with the key column _id
 * alone. bindValues binds the id to slot 1, and readKey and readEntity read it from the cursor
 * column at offset. After an insert, updateKeyAfterInsert writes back the row id SQLite assigned.
 * The one column's position is shared by the Property ordinal 0, bind slot 1 and cursor offset +
 * 0.
 */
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
 * DAO for table "HOT_EXCLUDE_ID", written in the form of UserInfoBeanDao.
 */
public class HotExcludeIdDao extends AbstractDao<HotExcludeId, Long> {

    public static final String TABLENAME = "HOT_EXCLUDE_ID";

    /**
     * Properties of entity HotExcludeId; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public HotExcludeIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, _id is the SQLite row id. Inserting two rows with the same id
        // fails on the second.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_EXCLUDE_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_EXCLUDE_ID\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HotExcludeId entity) {
        // The statement may be reused, so clearing first turns a null id into NULL rather than the
        // last bound id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HotExcludeId entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HotExcludeId readEntity(Cursor cursor, int offset) {
        // Builds a new entity and fills it through the overload below, so both read paths use the
        // same column mapping.
        HotExcludeId entity = new HotExcludeId();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotExcludeId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(HotExcludeId entity, long rowId) {
        // Stores the SQLite row id in the entity and returns it, so greenDAO and the object hold
        // the same key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotExcludeId entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HotExcludeId entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
