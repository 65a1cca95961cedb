/*
 * Maps DigRankBean to a one-column table for greenDAO. bindValues binds the key for inserts and
 * updates, and readKey and readEntity take it from the cursor at the offset greenDAO passes.
 * updateKeyAfterInsert stores the SQLite row id on the entity, which getKey and hasKey then read.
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
 * DAO for table "DIG_RANK_BEAN", written in the form of UserInfoBeanDao.
 */
public class DigRankBeanDao extends AbstractDao<DigRankBean, Long> {

    public static final String TABLENAME = "DIG_RANK_BEAN";

    /**
     * Properties of entity DigRankBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DigRankBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which makes it the row id that SQLite fills in on
        // insert when it is unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DIG_RANK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIG_RANK_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DigRankBean entity) {
        // Old bindings are wiped first because the statement is reused; a null id is then left
        // unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DigRankBean entity) {
        // Wraps the SQLite statement so the same binding code serves both overloads.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DigRankBean readEntity(Cursor cursor, int offset) {
        DigRankBean entity = new DigRankBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DigRankBean entity, int offset) {
        // NULL in the key column becomes a null id, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(DigRankBean entity, long rowId) {
        // E.g. an insert returning row id 20 sets id to 20 and returns 20.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DigRankBean entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DigRankBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
