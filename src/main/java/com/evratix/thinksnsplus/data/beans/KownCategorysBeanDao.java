/*
 * Stores KownCategorysBean objects in a SQLite table that holds only the key, through greenDAO's
 * AbstractDao. The static createTable and dropTable set the table up before any statement touches
 * it. After that, greenDAO calls bindValues to fill insert and update statements, readKey and
 * readEntity to turn cursor rows back into beans, and updateKeyAfterInsert to hand the new row id
 * to the bean.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KOWN_CATEGORYS_BEAN", written in the form of UserInfoBeanDao.
 */
public class KownCategorysBeanDao extends AbstractDao<KownCategorysBean, Long> {

    public static final String TABLENAME = "KOWN_CATEGORYS_BEAN";

    /**
     * Properties of entity KownCategorysBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public KownCategorysBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KOWN_CATEGORYS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KOWN_CATEGORYS_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KownCategorysBean entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null id
        // then stays bound as NULL, and SQLite gives a NULL INTEGER PRIMARY KEY a fresh row id on
        // insert.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KownCategorysBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KownCategorysBean readEntity(Cursor cursor, int offset) {
        KownCategorysBean entity = new KownCategorysBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KownCategorysBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(KownCategorysBean entity, long rowId) {
        // Example: a bean inserted with a null id that SQLite stores as row 12 leaves here with id
        // 12, so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KownCategorysBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KownCategorysBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
