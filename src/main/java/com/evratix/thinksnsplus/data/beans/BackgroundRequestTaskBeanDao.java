/*
 * Maps BackgroundRequestTaskBean to three-column rows and back for greenDAO's AbstractDao. Writes
 * go through bindValues, which turns the enum and the map into text with the converters. Reads go
 * through readEntity, which turns that text back. Both follow the column order fixed in Properties
 * and createTable. After an insert, updateKeyAfterInsert puts the new row id on the entity, and
 * getKey and hasKey then report it.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;

import java.util.HashMap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BACKGROUND_REQUEST_TASK_BEAN", written in the form of UserInfoBeanDao.
 */
public class BackgroundRequestTaskBeanDao extends AbstractDao<BackgroundRequestTaskBean, Long> {

    public static final String TABLENAME = "BACKGROUND_REQUEST_TASK_BEAN";

    /**
     * Properties of entity BackgroundRequestTaskBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MethodType = new Property(1, String.class, "methodType", false, "METHOD_TYPE");
        public final static Property Params = new Property(2, String.class, "params", false, "PARAMS");
    }

    /**
     * One converter per DAO instance, shared by bindValues and readEntity.
     */
    public final BackgroundRequestTaskBean.MethodTypeConverter methodTypeConverter = new BackgroundRequestTaskBean.MethodTypeConverter();
    public final BackgroundRequestTaskBean.ParamsConverter paramsConverter = new BackgroundRequestTaskBean.ParamsConverter();

    public BackgroundRequestTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns a value when
        // none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BACKGROUND_REQUEST_TASK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"METHOD_TYPE\" TEXT," + // 1: methodType
                "\"PARAMS\" TEXT);"); // 2: params
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKGROUND_REQUEST_TASK_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BackgroundRequestTaskBean entity) {
        // The statement is reused across rows, so old bindings are cleared first; a null field
        // then stays unbound and is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1 while Property ordinals count from 0. So ordinal 0
            // (_id) binds at 1, METHOD_TYPE at 2 and PARAMS at 3.
            stmt.bindLong(1, id);
        }
        BackgroundTaskRequestMethodConfig methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(2, methodTypeConverter.convertToDatabaseValue(methodType));
        }
        HashMap<String, Object> params = entity.getParams();
        if (params != null) {
            stmt.bindString(3, paramsConverter.convertToDatabaseValue(params));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BackgroundRequestTaskBean entity) {
        // Wraps the raw SQLite statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BackgroundRequestTaskBean readEntity(Cursor cursor, int offset) {
        BackgroundRequestTaskBean entity = new BackgroundRequestTaskBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BackgroundRequestTaskBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL column gives a null field without calling the converter; otherwise the stored
        // text is turned back into the enum or the map.
        entity.setMethodType(cursor.isNull(offset + 1) ? null : methodTypeConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setParams(cursor.isNull(offset + 2) ? null : paramsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public final Long updateKeyAfterInsert(BackgroundRequestTaskBean entity, long rowId) {
        // Called after insert with the id SQLite assigned, e.g. rowId 5 sets id to 5 and returns
        // 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BackgroundRequestTaskBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BackgroundRequestTaskBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
