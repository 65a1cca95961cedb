/*
 * Stores RequestFriendBean in an eight-column SQLite table with greenDAO. The object-valued fields
 * user, targets and content do not fit a column directly, so bindValues turns each into a String
 * through its converter before binding. readEntity turns the stored text back, skipping the
 * converter whenever the value or column is null. The Properties for those three are typed String
 * because they describe the stored column, not the bean field. Statement parameters run one above
 * the property ordinal and cursor columns sit at offset plus ordinal; for example, STATUS, ordinal
 * 4, is bound at parameter 5 and read from offset + 4.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REQUEST_FRIEND_BEAN", written in the form of UserInfoBeanDao.
 */
public class RequestFriendBeanDao extends AbstractDao<RequestFriendBean, Long> {

    public static final String TABLENAME = "REQUEST_FRIEND_BEAN";

    /**
     * Properties of entity RequestFriendBean; the ordinal is the column's place in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Targets = new Property(2, String.class, "targets", false, "TARGETS");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Is_send = new Property(5, boolean.class, "is_send", false, "IS_SEND");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Updated_at = new Property(7, String.class, "updated_at", false, "UPDATED_AT");
    }

    /**
     * There is one converter instance per column; user and targets use separate instances of the
     * same class, and all three are final fields that live as long as the DAO.
     */
    public final RequestFriendBean.UserInfoConverter userConverter = new RequestFriendBean.UserInfoConverter();
    public final RequestFriendBean.UserInfoConverter targetsConverter = new RequestFriendBean.UserInfoConverter();
    public final RequestFriendBean.RequestMessageListConverter contentConverter = new RequestFriendBean.RequestMessageListConverter();

    public RequestFriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only STATUS and IS_SEND are NOT NULL, matching the two primitive fields that are always
        // bound; the other columns accept NULL for unset bean fields.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_FRIEND_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER\" TEXT," + // 1: user
                "\"TARGETS\" TEXT," + // 2: targets
                "\"CONTENT\" TEXT," + // 3: content
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"IS_SEND\" INTEGER NOT NULL ," + // 5: is_send
                "\"TYPE\" TEXT," + // 6: type
                "\"UPDATED_AT\" TEXT);"); // 7: updated_at
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_FRIEND_BEAN\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RequestFriendBean entity) {
        // The reused statement is cleared so that every field skipped below as null ends up NULL,
        // not the previous request's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        UserInfoBean user = entity.getUser();
        if (user != null) {
            // Only a non-null user is converted, so the converter is never called with null.
            stmt.bindString(2, userConverter.convertToDatabaseValue(user));
        }
        UserInfoBean targets = entity.getTargets();
        if (targets != null) {
            stmt.bindString(3, targetsConverter.convertToDatabaseValue(targets));
        }
        List<RequestFriendBean.RequestMessageBean> content = entity.getContent();
        // An empty list is not null, so it still goes through contentConverter and is stored as
        // text rather than NULL.
        if (content != null) {
            stmt.bindString(4, contentConverter.convertToDatabaseValue(content));
        }
        stmt.bindLong(5, entity.getStatus());
        // is_send becomes 1 or 0 in the NOT NULL column.
        stmt.bindLong(6, entity.getIs_send() ? 1L : 0L);
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(8, updated_at);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RequestFriendBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RequestFriendBean readEntity(Cursor cursor, int offset) {
        RequestFriendBean entity = new RequestFriendBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RequestFriendBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL USER column gives a null user without calling the converter; otherwise the text
        // is turned back into a UserInfoBean.
        entity.setUser(cursor.isNull(offset + 1) ? null : userConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setTargets(cursor.isNull(offset + 2) ? null : targetsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setContent(cursor.isNull(offset + 3) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        // STATUS is NOT NULL, so it is read with no isNull check; for example, a stored 1 gives
        // status 1.
        entity.setStatus(cursor.getInt(offset + 4));
        // Any non-zero stored value reads as true, mirroring the 1/0 written in bindValues.
        entity.setIs_send(cursor.getShort(offset + 5) != 0);
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated_at(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(RequestFriendBean entity, long rowId) {
        // Example: a request inserted with no id that SQLite stores as row 3 gets id 3, which
        // hasKey then reports as present.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RequestFriendBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RequestFriendBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
