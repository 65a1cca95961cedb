/*
 * Maps WithdrawalsListBean to the one-column SQLite table WITHDRAWALS_LIST_BEAN through greenDAO's
 * AbstractDao, with the Long id stored in column _id. The static createTable and dropTable set up
 * and remove the table. greenDAO calls bindValues to fill an insert or update statement,
 * updateKeyAfterInsert to copy the new row id back, and readKey and readEntity to rebuild an
 * entity from a cursor whose columns for this table start at offset.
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
 * DAO for table "WITHDRAWALS_LIST_BEAN", written in the form of UserInfoBeanDao.
 */
public class WithdrawalsListBeanDao extends AbstractDao<WithdrawalsListBean, Long> {

    public static final String TABLENAME = "WITHDRAWALS_LIST_BEAN";

    /**
     * Properties of entity WithdrawalsListBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary key, column _id; a new column needs the next ordinal plus matching
         * changes in createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public WithdrawalsListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's row id, so an insert with no bound id gets a
        // fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"WITHDRAWALS_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WITHDRAWALS_LIST_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WithdrawalsListBean entity) {
        // Clears the previous entity's values, since greenDAO reuses statements; a null id then
        // stays unbound and SQLite picks it.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WithdrawalsListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WithdrawalsListBean readEntity(Cursor cursor, int offset) {
        WithdrawalsListBean entity = new WithdrawalsListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WithdrawalsListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(WithdrawalsListBean entity, long rowId) {
        // Receives SQLite's row id after an insert, so an entity inserted with a null id learns
        // its key here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WithdrawalsListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(WithdrawalsListBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
