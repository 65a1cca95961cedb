/*
 * Persists LocationBean rows in a five-column SQLite table with greenDAO. Each Properties ordinal
 * fixes three places at once: the column's position in createTable, the statement parameter in
 * bindValues (ordinal plus one, since SQLite parameters start at 1), and the cursor column in
 * readEntity (offset plus ordinal). The nullable fields id, name and path are bound only when set
 * and are read back through isNull. pid and has_children are NOT NULL columns, always bound and
 * read directly.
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
 * DAO for table "LOCATION_BEAN", written in the form of UserInfoBeanDao.
 */
public class LocationBeanDao extends AbstractDao<LocationBean, Long> {

    public static final String TABLENAME = "LOCATION_BEAN";

    /**
     * Properties of entity LocationBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pid = new Property(2, long.class, "pid", false, "PID");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Has_children = new Property(4, boolean.class, "has_children", false, "HAS_CHILDREN");
    }

    public LocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PID\" INTEGER NOT NULL ," + // 2: pid
                "\"PATH\" TEXT," + // 3: path
                "\"HAS_CHILDREN\" INTEGER NOT NULL );"); // 4: has_children
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        // Clearing first matters because the statement is reused: a bean with a null name would
        // otherwise be written with the previous bean's name instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getPid());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // has_children is stored as 1 or 0 in the INTEGER column.
        stmt.bindLong(5, entity.getHas_children() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        LocationBean entity = new LocationBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is needed here because createTable declares PID NOT NULL, so a stored
        // row always has a value.
        entity.setPid(cursor.getLong(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Reverses the 1/0 encoding of bindValues; for example, a stored 1 reads back as true.
        entity.setHas_children(cursor.getShort(offset + 4) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocationBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LocationBean entity) {
        // Expects a non-null bean, unlike getKey, which answers null for a null bean.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
