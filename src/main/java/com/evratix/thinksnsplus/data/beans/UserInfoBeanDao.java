/*
 * Maps UserInfoBean objects to and from the USER_INFO_BEAN SQLite table through greenDAO.
 * Properties fixes each field's ordinal and column. createTable lays the columns out in that
 * order, both bindValues methods write the field with ordinal k into statement slot k + 1, and
 * both readEntity methods read it back from cursor column offset + k. Nested objects and lists
 * pass through the converter fields, which turn them into TEXT on write and parse them back on
 * read. Primitive fields are always written to NOT NULL columns, while absent object fields stay
 * unbound and so become NULL.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.AvatarConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.MineVipBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.StringListConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN".
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out as a literal instead of using
     * this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; its Java name is user_id but its column is _id, so queries
         * built from this Property address _id. The ordinal is what ties a property to its cursor
         * column and its bind slot. Adding a column means taking the next ordinal (41) and adding
         * it at the matching place in createTable, both bindValues methods, both readEntity
         * methods and the UserInfoBean constructor.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        /**
         * Primitive int fields such as sex have no null state, so their columns are declared NOT
         * NULL and are always bound.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        /**
         * Boolean fields are stored in INTEGER columns as 1 or 0 and read back by testing the
         * stored value for non-zero.
         */
        public final static Property Following = new Property(7, boolean.class, "following", false, "FOLLOWING");
        public final static Property Follower = new Property(8, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(10, String.class, "updated_at", false, "UPDATED_AT");
        /**
         * A long rather than a Long, so local_update is always written and a missing value reads
         * back as 0, never null.
         */
        public final static Property Local_update = new Property(11, long.class, "local_update", false, "LOCAL_UPDATE");
        public final static Property Deleted_at = new Property(12, String.class, "deleted_at", false, "DELETED_AT");
        /**
         * Declared with String.class because the column holds the text that avatarConverter
         * produces, while the entity field itself is an Avatar object; the same holds for cover,
         * currency, extra, verified, tags, vip and remake_phone.
         */
        public final static Property Avatar = new Property(13, String.class, "avatar", false, "AVATAR");
        public final static Property LocalAvatar = new Property(14, String.class, "localAvatar", false, "LOCAL_AVATAR");
        public final static Property Cover = new Property(15, String.class, "cover", false, "COVER");
        public final static Property Currency = new Property(16, String.class, "currency", false, "CURRENCY");
        public final static Property Extra = new Property(17, String.class, "extra", false, "EXTRA");
        public final static Property Verified = new Property(18, String.class, "verified", false, "VERIFIED");
        public final static Property Tags = new Property(19, String.class, "tags", false, "TAGS");
        public final static Property Im_pwd_hash = new Property(20, String.class, "im_pwd_hash", false, "IM_PWD_HASH");
        public final static Property Friends_count = new Property(21, int.class, "friends_count", false, "FRIENDS_COUNT");
        public final static Property Feed_topics_count = new Property(22, int.class, "feed_topics_count", false, "FEED_TOPICS_COUNT");
        public final static Property Initial_password = new Property(23, boolean.class, "initial_password", false, "INITIAL_PASSWORD");
        public final static Property Has_deleted = new Property(24, boolean.class, "has_deleted", false, "HAS_DELETED");
        public final static Property Blacked = new Property(25, boolean.class, "blacked", false, "BLACKED");
        public final static Property Can_pub = new Property(26, int.class, "can_pub", false, "CAN_PUB");
        public final static Property Invite_code = new Property(27, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Inviter = new Property(28, int.class, "inviter", false, "INVITER");
        public final static Property Vip = new Property(29, String.class, "vip", false, "VIP");
        public final static Property IM = new Property(30, String.class, "IM", false, "IM");
        public final static Property IM_state = new Property(31, int.class, "IM_state", false, "IM_STATE");
        public final static Property Remake = new Property(32, String.class, "remake", false, "REMAKE");
        public final static Property Remake_bio = new Property(33, String.class, "remake_bio", false, "REMAKE_BIO");
        public final static Property Remake_phone = new Property(34, String.class, "remake_phone", false, "REMAKE_PHONE");
        public final static Property Look_me = new Property(35, int.class, "look_me", false, "LOOK_ME");
        public final static Property Look_its = new Property(36, int.class, "look_its", false, "LOOK_ITS");
        public final static Property Remake_pic = new Property(37, String.class, "remake_pic", false, "REMAKE_PIC");
        public final static Property Canceled = new Property(38, int.class, "canceled", false, "CANCELED");
        public final static Property Is_friend = new Property(39, int.class, "is_friend", false, "IS_FRIEND");

        /**
         * Ordinal 40 is the last one, so the table has 41 columns and the highest bind slot used
         * is 41.
         */
        public final static Property Is_check = new Property(40, int.class, "is_check", false, "IS_CHECK");
    }

    /**
     * Avatar and cover have one AvatarConvert instance each, so the two columns are converted
     * independently even though they share a converter type.
     */
    public final AvatarConvert avatarConverter = new AvatarConvert();
    public final AvatarConvert coverConverter = new AvatarConvert();
    /**
     * Currency, extra, verified and tags use converter classes nested in UserInfoBean, so changing
     * how those objects serialise happens there, and text already stored must still parse after
     * such a change.
     */
    public final UserInfoBean.IntegrationBeanConverter currencyConverter = new UserInfoBean.IntegrationBeanConverter();
    public final UserInfoBean.ExtraParamsConverter extraConverter = new UserInfoBean.ExtraParamsConverter();
    public final UserInfoBean.VerifiedBeanConverter verifiedConverter = new UserInfoBean.VerifiedBeanConverter();
    public final UserInfoBean.UserTagsBeanConverter tagsConverter = new UserInfoBean.UserTagsBeanConverter();
    /**
     * The vip column holds the text form of a MineVipBean produced by this converter.
     */
    public final MineVipBeanConvert vipConverter = new MineVipBeanConvert();
    /**
     * Turns the List<String> held in remake_phone into one TEXT value on write and back into a
     * list on read.
     */
    public final StringListConvert remake_phoneConverter = new StringListConvert();

    /**
     * Builds the DAO from its table configuration alone, without a DaoSession.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO bound to a DaoSession as well as its table configuration.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "USER_INFO_BEAN",
        // so it does nothing when the table exists; with false it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order. _id is INTEGER PRIMARY KEY, which in SQLite makes it
        // the rowid, so inserting it as NULL lets SQLite assign the next id. Every primitive field
        // gets NOT NULL and every object or converted field gets a nullable TEXT column.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"EMAIL\" TEXT," + // 3: email
                "\"INTRO\" TEXT," + // 4: intro
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LOCATION\" TEXT," + // 6: location
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 7: following
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 8: follower
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"UPDATED_AT\" TEXT," + // 10: updated_at
                "\"LOCAL_UPDATE\" INTEGER NOT NULL ," + // 11: local_update
                "\"DELETED_AT\" TEXT," + // 12: deleted_at
                "\"AVATAR\" TEXT," + // 13: avatar
                "\"LOCAL_AVATAR\" TEXT," + // 14: localAvatar
                "\"COVER\" TEXT," + // 15: cover
                "\"CURRENCY\" TEXT," + // 16: currency
                "\"EXTRA\" TEXT," + // 17: extra
                "\"VERIFIED\" TEXT," + // 18: verified
                "\"TAGS\" TEXT," + // 19: tags
                "\"IM_PWD_HASH\" TEXT," + // 20: im_pwd_hash
                "\"FRIENDS_COUNT\" INTEGER NOT NULL ," + // 21: friends_count
                "\"FEED_TOPICS_COUNT\" INTEGER NOT NULL ," + // 22: feed_topics_count
                "\"INITIAL_PASSWORD\" INTEGER NOT NULL ," + // 23: initial_password
                "\"HAS_DELETED\" INTEGER NOT NULL ," + // 24: has_deleted
                "\"BLACKED\" INTEGER NOT NULL ," + // 25: blacked
                "\"CAN_PUB\" INTEGER NOT NULL ," + // 26: can_pub
                "\"INVITE_CODE\" TEXT," + // 27: invite_code
                "\"INVITER\" INTEGER NOT NULL ," + // 28: inviter
                "\"VIP\" TEXT," + // 29: vip
                "\"IM\" TEXT," + // 30: IM
                "\"IM_STATE\" INTEGER NOT NULL ," + // 31: IM_state
                "\"REMAKE\" TEXT," + // 32: remake
                "\"REMAKE_BIO\" TEXT," + // 33: remake_bio
                "\"REMAKE_PHONE\" TEXT," + // 34: remake_phone
                "\"LOOK_ME\" INTEGER NOT NULL ," + // 35: look_me
                "\"LOOK_ITS\" INTEGER NOT NULL ," + // 36: look_its
                "\"REMAKE_PIC\" TEXT," + // 37: remake_pic
                "\"CANCELED\" INTEGER NOT NULL ," + // 38: canceled
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 39: is_friend
                "\"IS_CHECK\" INTEGER NOT NULL );"); // 40: is_check
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "USER_INFO_BEAN", which does
        // nothing when the table is missing; with false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into the greenDAO statement wrapper, using slot ordinal + 1
     * because statement parameters count from 1 while Property ordinals count from 0.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing first resets every slot to NULL. A reused statement would otherwise keep the
        // previous entity's values in the slots this call skips for null fields.
        stmt.clearBindings();

        // A null user_id leaves slot 1 as NULL, so on insert SQLite picks the id for the _id
        // column.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; sex goes to
        // slot 6, one past its ordinal 5.
        stmt.bindLong(6, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(8, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        // local_update is a long and goes to slot 12 without any null check.
        stmt.bindLong(12, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }

        // Object fields are converted only when present, so the converter is never handed null and
        // an absent avatar is stored as NULL.
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(15, localAvatar);
        }

        // Cover goes through its own converter into slot 16, right after the plain localAvatar
        // string in slot 15.
        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(16, coverConverter.convertToDatabaseValue(cover));
        }

        // currency is stored in slot 17 as the text currencyConverter makes from the
        // IntegrationBean.
        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(17, currencyConverter.convertToDatabaseValue(currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(18, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(19, verifiedConverter.convertToDatabaseValue(verified));
        }

        // A null tags list leaves slot 20 NULL, which readEntity turns back into a null list,
        // while a present list, even an empty one, is stored as whatever text tagsConverter yields
        // for it.
        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(20, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(21, im_pwd_hash);
        }
        stmt.bindLong(22, entity.getFriends_count());
        stmt.bindLong(23, entity.getFeed_topics_count());
        stmt.bindLong(24, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(25, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(26, entity.getBlacked() ? 1L : 0L);
        // can_pub, inviter, IM_state, look_me, look_its, canceled, is_friend and is_check are int
        // fields, each bound as a long in the slot one past its ordinal.
        stmt.bindLong(27, entity.getCan_pub());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(28, invite_code);
        }
        stmt.bindLong(29, entity.getInviter());

        // vip is serialised by vipConverter into slot 30; if it is null the slot stays NULL.
        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(30, vipConverter.convertToDatabaseValue(vip));
        }

        String IM = entity.getIM();
        if (IM != null) {
            stmt.bindString(31, IM);
        }
        stmt.bindLong(32, entity.getIM_state());

        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(33, remake);
        }

        String remake_bio = entity.getRemake_bio();
        if (remake_bio != null) {
            stmt.bindString(34, remake_bio);
        }

        // The phone list is flattened by remake_phoneConverter into slot 35.
        List<String> remake_phone = entity.getRemake_phone();
        if (remake_phone != null) {
            stmt.bindString(35, remake_phoneConverter.convertToDatabaseValue(remake_phone));
        }
        stmt.bindLong(36, entity.getLook_me());
        stmt.bindLong(37, entity.getLook_its());

        String remake_pic = entity.getRemake_pic();
        if (remake_pic != null) {
            stmt.bindString(38, remake_pic);
        }
        stmt.bindLong(39, entity.getCanceled());
        stmt.bindLong(40, entity.getIs_friend());
        // is_check, ordinal 40, fills the last slot, 41; a slot number that does not match
        // createTable's column order would store the value in another column.
        stmt.bindLong(41, entity.getIs_check());
    }

    /**
     * Same mapping as the DatabaseStatement version but for the Android SQLiteStatement type. The
     * two bodies must stay in step, or rows would be written differently depending on which
     * statement type the framework uses.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Resets every slot to NULL so fields skipped below for being null do not inherit values
        // from an earlier bind.
        stmt.clearBindings();

        // An unset user_id again leaves slot 1 NULL so SQLite assigns the id on insert.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // From here on each primitive is bound whatever its value, as in the other bindValues.
        stmt.bindLong(6, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // Booleans follow the same 1 and 0 encoding here as in the DatabaseStatement version.
        stmt.bindLong(8, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        stmt.bindLong(12, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }

        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            // Converted values are bound as strings only when the source object is non-null.
            stmt.bindString(14, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(15, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(16, coverConverter.convertToDatabaseValue(cover));
        }

        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(17, currencyConverter.convertToDatabaseValue(currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(18, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(19, verifiedConverter.convertToDatabaseValue(verified));
        }

        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(20, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(21, im_pwd_hash);
        }
        stmt.bindLong(22, entity.getFriends_count());
        stmt.bindLong(23, entity.getFeed_topics_count());
        stmt.bindLong(24, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(25, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(26, entity.getBlacked() ? 1L : 0L);
        stmt.bindLong(27, entity.getCan_pub());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(28, invite_code);
        }
        stmt.bindLong(29, entity.getInviter());

        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(30, vipConverter.convertToDatabaseValue(vip));
        }

        String IM = entity.getIM();
        if (IM != null) {
            stmt.bindString(31, IM);
        }
        stmt.bindLong(32, entity.getIM_state());

        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(33, remake);
        }

        String remake_bio = entity.getRemake_bio();
        if (remake_bio != null) {
            stmt.bindString(34, remake_bio);
        }

        List<String> remake_phone = entity.getRemake_phone();
        if (remake_phone != null) {
            stmt.bindString(35, remake_phoneConverter.convertToDatabaseValue(remake_phone));
        }
        stmt.bindLong(36, entity.getLook_me());
        stmt.bindLong(37, entity.getLook_its());

        String remake_pic = entity.getRemake_pic();
        if (remake_pic != null) {
            stmt.bindString(38, remake_pic);
        }
        stmt.bindLong(39, entity.getCanceled());
        stmt.bindLong(40, entity.getIs_friend());
        // The final slot, 41, must match the last slot of the other bindValues.
        stmt.bindLong(41, entity.getIs_check());
    }

    /**
     * Reads only the key from a cursor whose entity columns start at offset, giving null when _id
     * is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity straight from one cursor row. Column offset + k feeds constructor
        // argument k, so the argument order must match the Property ordinals; for example, with
        // offset 0, is_check comes from column 40. Nullable columns go through isNull so a NULL
        // becomes null rather than 0 or an empty value, and converted columns are parsed only when
        // non-NULL. Primitive columns are read without an isNull check, relying on their NOT NULL
        // constraint.
        UserInfoBean entity = new UserInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
                cursor.getInt(offset + 5), // sex
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
                cursor.getShort(offset + 7) != 0, // following
                cursor.getShort(offset + 8) != 0, // follower
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_at
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updated_at
                cursor.getLong(offset + 11), // local_update
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deleted_at
                cursor.isNull(offset + 13) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 13)), // avatar
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // localAvatar
                cursor.isNull(offset + 15) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 15)), // cover
                cursor.isNull(offset + 16) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 16)), // currency
                cursor.isNull(offset + 17) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 17)), // extra
                cursor.isNull(offset + 18) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 18)), // verified
                cursor.isNull(offset + 19) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 19)), // tags
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // im_pwd_hash
                cursor.getInt(offset + 21), // friends_count
                cursor.getInt(offset + 22), // feed_topics_count
                cursor.getShort(offset + 23) != 0, // initial_password
                cursor.getShort(offset + 24) != 0, // has_deleted
                cursor.getShort(offset + 25) != 0, // blacked
                cursor.getInt(offset + 26), // can_pub
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // invite_code
                cursor.getInt(offset + 28), // inviter
                cursor.isNull(offset + 29) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 29)), // vip
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // IM
                cursor.getInt(offset + 31), // IM_state
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // remake
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // remake_bio
                cursor.isNull(offset + 34) ? null : remake_phoneConverter.convertToEntityProperty(cursor.getString(offset + 34)), // remake_phone
                cursor.getInt(offset + 35), // look_me
                cursor.getInt(offset + 36), // look_its
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // remake_pic
                cursor.getInt(offset + 38),// canceled
                cursor.getInt(offset + 39),// is_friend
                cursor.getInt(offset + 40)// is_check
        );
        // The constructor already received every column, so nothing else is set before returning.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one, using the same columns and null rules as the other readEntity. Each of the 41
        // columns has a setter call here, so a new column must be added in both readEntity
        // methods.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The same non-zero test as in the constructor path turns the stored 1 or 0 back into a
        // boolean.
        entity.setFollowing(cursor.getShort(offset + 7) != 0);
        entity.setFollower(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocal_update(cursor.getLong(offset + 11));
        entity.setDeleted_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL column sets the field to null; otherwise the stored text is parsed back into an
        // Avatar.
        entity.setAvatar(cursor.isNull(offset + 13) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setLocalAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCover(cursor.isNull(offset + 15) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCurrency(cursor.isNull(offset + 16) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setExtra(cursor.isNull(offset + 17) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setVerified(cursor.isNull(offset + 18) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setTags(cursor.isNull(offset + 19) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setIm_pwd_hash(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFriends_count(cursor.getInt(offset + 21));
        entity.setFeed_topics_count(cursor.getInt(offset + 22));
        entity.setInitial_password(cursor.getShort(offset + 23) != 0);
        entity.setHas_deleted(cursor.getShort(offset + 24) != 0);
        entity.setBlacked(cursor.getShort(offset + 25) != 0);
        entity.setCan_pub(cursor.getInt(offset + 26));
        entity.setInvite_code(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setInviter(cursor.getInt(offset + 28));
        entity.setVip(cursor.isNull(offset + 29) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setIM(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIM_state(cursor.getInt(offset + 31));
        entity.setRemake(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setRemake_bio(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // A NULL remake_phone column yields a null list, not an empty one.
        entity.setRemake_phone(cursor.isNull(offset + 34) ? null : remake_phoneConverter.convertToEntityProperty(cursor.getString(offset + 34)));
        entity.setLook_me(cursor.getInt(offset + 35));
        entity.setLook_its(cursor.getInt(offset + 36));
        entity.setRemake_pic(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCanceled(cursor.getInt(offset + 38));
        entity.setIs_friend(cursor.getInt(offset + 39));
        // is_check at offset + 40 is the last column this entity occupies in the cursor.
        entity.setIs_check(cursor.getInt(offset + 40));
     }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // After an insert greenDAO passes the new SQLite row id here; because _id is the rowid,
        // that value becomes the entity's user_id and the returned key.
        entity.setUser_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        // Returns null for a null entity as well as for an entity whose user_id is unset.
        return entity != null ? entity.getUser_id() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Unlike getKey this reads from the entity directly, so the caller must pass a non-null
        // entity; a null user_id means the row has no key yet.
        return entity.getUser_id() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type through the write
        // and read methods above.
        return true;
    }

}
