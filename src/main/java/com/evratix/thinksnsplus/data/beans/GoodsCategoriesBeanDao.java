/*
 * Maps GoodsCategoriesBean through greenDAO to GOODS_CATEGORIES_BEAN, which has two columns, _id
 * and NAME. bindValues writes the id and name into slots 1 and 2. readEntity reads them back from
 * cursor columns offset and offset+1. updateKeyAfterInsert sets the id SQLite generated for a row
 * inserted without one. The createTable column order, the Property ordinals, the bind slots and
 * the cursor offsets must stay aligned.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_CATEGORIES_BEAN", written in the form of UserInfoBeanDao.
 */
public class GoodsCategoriesBeanDao extends AbstractDao<GoodsCategoriesBean, Long> {

    public static final String TABLENAME = "GOODS_CATEGORIES_BEAN";

    /**
     * Properties of entity GoodsCategoriesBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public GoodsCategoriesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is a plain TEXT column with no NOT NULL, so a category without a name is stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_CATEGORIES_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_CATEGORIES_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GoodsCategoriesBean entity) {
        // Clears bindings from the previous entity so that unbound slots mean NULL. Without this,
        // a category with a null name would keep the earlier entity's name in slot 2.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A null name is left unbound and so stored as NULL. A non-null name, including an empty
        // one, is bound as text.
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GoodsCategoriesBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoodsCategoriesBean readEntity(Cursor cursor, int offset) {
        GoodsCategoriesBean entity = new GoodsCategoriesBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodsCategoriesBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull check keeps a stored NULL as a null name rather than reading the column as a
        // string.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(GoodsCategoriesBean entity, long rowId) {
        // Copies the SQLite row id into the entity. A category inserted with a null id and given
        // row 9 afterwards has id 9.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodsCategoriesBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GoodsCategoriesBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
