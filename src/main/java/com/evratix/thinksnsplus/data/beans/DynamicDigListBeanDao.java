/*
 * Maps DynamicDigListBean through greenDAO to the two-column table DYNAMIC_DIG_LIST_BEAN.
 * bindValues puts id and user_id into statement slots 1 and 2, and readEntity reads them from
 * cursor columns offset and offset+1. updateKeyAfterInsert copies the row id SQLite assigns back
 * into the entity. The column order in createTable, the Property ordinals, the bind slots and the
 * cursor offsets must all agree.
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
 * DAO for table "DYNAMIC_DIG_LIST_BEAN", written in the form of UserInfoBeanDao.
 */
public class DynamicDigListBeanDao extends AbstractDao<DynamicDigListBean, Long> {

    public static final String TABLENAME = "DYNAMIC_DIG_LIST_BEAN";

    /**
     * Properties of entity DynamicDigListBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
    }

    public DynamicDigListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // where the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DIG_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER);"); // 1: user_id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DIG_LIST_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicDigListBean entity) {
        // Clearing first keeps a reused statement from carrying old values. An entity whose
        // user_id is null leaves slot 2 unbound, so it is stored as NULL rather than the 5 bound
        // for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicDigListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and _id comes first. A
        // NULL there yields a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicDigListBean readEntity(Cursor cursor, int offset) {
        DynamicDigListBean entity = new DynamicDigListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicDigListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(DynamicDigListBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so an insert with a null id gets a row id from SQLite. If
        // that id is 7, the entity's id becomes 7, and later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDigListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DynamicDigListBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
