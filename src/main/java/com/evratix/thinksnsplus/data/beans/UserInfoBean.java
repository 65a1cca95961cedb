/*
 * Holds one user's profile and relationship data and moves it between Android components as a
 * Parcelable. Values come in through the setters, the full-column constructor or the Parcel
 * constructor. getShowName derives the display label from remake and name. writeToParcel and the
 * Parcel constructor form a pair that must write and read the same fields in the same order, each
 * starting with BaseListBean's part through super. The currency, extra, verified, tags, vip and
 * remake_phone fields cross the Parcel as strings made by their converters and are rebuilt from
 * those strings on the way in.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.MineVipBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.StringListConvert;

import java.util.List;

/**
 * A user, as the server sends it and as USER_INFO_BEAN stores it (see UserInfoBeanDao). The first
 * 41 fields are the table's columns in ordinal order; his_look_me, his_look_its, isSelected and
 * dynamicAttachList are screen state only. IM is public because Kotlin callers read the field
 * {@code .IM} next to the getter's {@code .im}.
 */
public class UserInfoBean extends BaseListBean implements Parcelable {

    /**
     * Boxed, so it can be null; the Parcel code keeps that null through writeValue and readValue
     * rather than turning it into 0.
     */
    private Long user_id;
    private String name;
    private String phone;
    private String email;
    private String intro;
    private int sex;
    private String location;
    private boolean following;
    private boolean follower;
    private String created_at;
    private String updated_at;
    private long local_update;
    private String deleted_at;
    private Avatar avatar;
    private String localAvatar;
    private Avatar cover;
    private IntegrationBean currency;
    private UserInfoExtraBean extra;
    private VerifiedBean verified;
    private List<UserTagBean> tags;
    private String im_pwd_hash;
    private int friends_count;
    private int feed_topics_count;
    private boolean initial_password;
    private boolean has_deleted;
    private boolean blacked;
    private int can_pub;
    private String invite_code;
    private int inviter;
    private MineVipBean vip;
    public String IM;
    private int IM_state;
    private String remake;
    private String remake_bio;
    private List<String> remake_phone;
    private int look_me;
    private int look_its;
    private String remake_pic;
    private int canceled;
    private int is_friend;
    private int is_check;
    private int his_look_me;
    private int his_look_its;
    private int isSelected;
    /**
     * Held only in memory: no constructor sets it and the Parcel code skips it, so it is null
     * unless setDynamicAttachList is called.
     */
    private List<DynamicAttachBean> dynamicAttachList;

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for flags.
     */
    public UserInfoBean() {
    }

    /**
     * Sets only the key; with name and remake both null, getShowName returns null until one of
     * them is set.
     */
    public UserInfoBean(Long user_id) {
        this.user_id = user_id;
    }

    /**
     * Parameters follow field order; the four fields after is_check are not parameters and keep 0
     * or null.
     */
    public UserInfoBean(Long user_id,
            String name,
            String phone,
            String email,
            String intro,
            int sex,
            String location,
            boolean following,
            boolean follower,
            String created_at,
            String updated_at,
            long local_update,
            String deleted_at,
            Avatar avatar,
            String localAvatar,
            Avatar cover,
            IntegrationBean currency,
            UserInfoExtraBean extra,
            VerifiedBean verified,
            List<UserTagBean> tags,
            String im_pwd_hash,
            int friends_count,
            int feed_topics_count,
            boolean initial_password,
            boolean has_deleted,
            boolean blacked,
            int can_pub,
            String invite_code,
            int inviter,
            MineVipBean vip,
            String IM,
            int IM_state,
            String remake,
            String remake_bio,
            List<String> remake_phone,
            int look_me,
            int look_its,
            String remake_pic,
            int canceled,
            int is_friend,
            int is_check) {
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.intro = intro;
        this.sex = sex;
        this.location = location;
        this.following = following;
        this.follower = follower;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.local_update = local_update;
        this.deleted_at = deleted_at;
        this.avatar = avatar;
        this.localAvatar = localAvatar;
        this.cover = cover;
        this.currency = currency;
        this.extra = extra;
        this.verified = verified;
        // Lists and objects are kept by reference, not copied, so later changes the caller makes
        // to them show through this bean.
        this.tags = tags;
        this.im_pwd_hash = im_pwd_hash;
        this.friends_count = friends_count;
        this.feed_topics_count = feed_topics_count;
        this.initial_password = initial_password;
        this.has_deleted = has_deleted;
        this.blacked = blacked;
        this.can_pub = can_pub;
        this.invite_code = invite_code;
        this.inviter = inviter;
        this.vip = vip;
        this.IM = IM;
        this.IM_state = IM_state;
        this.remake = remake;
        this.remake_bio = remake_bio;
        this.remake_phone = remake_phone;
        this.look_me = look_me;
        this.look_its = look_its;
        this.remake_pic = remake_pic;
        this.canceled = canceled;
        this.is_friend = is_friend;
        this.is_check = is_check;
    }

    /**
     * The remark the current user gave this user, else the user's own name.
     */
    public String getShowName() {
        // TextUtils.isEmpty treats null and "" alike. With remake "" and name "n1" the result is
        // "n1", and with remake "r1" it is "r1" whatever name holds. If remake is empty, name is
        // returned as is, even when it is null.
        return TextUtils.isEmpty(remake) ? name : remake;
    }

    /**
     * Returns the same field as getFollower.
     */
    public boolean isFollower() {
        return follower;
    }

    /**
     * Returns the same field as getBlacked.
     */
    public boolean isBlacked() {
        return blacked;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean getFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getLocal_update() {
        return local_update;
    }

    public void setLocal_update(long local_update) {
        this.local_update = local_update;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public Avatar getCover() {
        return cover;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }

    public IntegrationBean getCurrency() {
        return currency;
    }

    public void setCurrency(IntegrationBean currency) {
        this.currency = currency;
    }

    public UserInfoExtraBean getExtra() {
        return extra;
    }

    public void setExtra(UserInfoExtraBean extra) {
        this.extra = extra;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public String getIm_pwd_hash() {
        return im_pwd_hash;
    }

    public void setIm_pwd_hash(String im_pwd_hash) {
        this.im_pwd_hash = im_pwd_hash;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public int getFeed_topics_count() {
        return feed_topics_count;
    }

    public void setFeed_topics_count(int feed_topics_count) {
        this.feed_topics_count = feed_topics_count;
    }

    public boolean getInitial_password() {
        return initial_password;
    }

    public void setInitial_password(boolean initial_password) {
        this.initial_password = initial_password;
    }

    public boolean getHas_deleted() {
        return has_deleted;
    }

    public void setHas_deleted(boolean has_deleted) {
        this.has_deleted = has_deleted;
    }

    public boolean getBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public int getCan_pub() {
        return can_pub;
    }

    public void setCan_pub(int can_pub) {
        this.can_pub = can_pub;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInviter() {
        return inviter;
    }

    public void setInviter(int inviter) {
        this.inviter = inviter;
    }

    public MineVipBean getVip() {
        return vip;
    }

    public void setVip(MineVipBean vip) {
        this.vip = vip;
    }

    public String getIM() {
        return IM;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    public int getIM_state() {
        return IM_state;
    }

    public void setIM_state(int IM_state) {
        this.IM_state = IM_state;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getRemake_bio() {
        return remake_bio;
    }

    public void setRemake_bio(String remake_bio) {
        this.remake_bio = remake_bio;
    }

    public List<String> getRemake_phone() {
        return remake_phone;
    }

    public void setRemake_phone(List<String> remake_phone) {
        this.remake_phone = remake_phone;
    }

    public int getLook_me() {
        return look_me;
    }

    public void setLook_me(int look_me) {
        this.look_me = look_me;
    }

    public int getLook_its() {
        return look_its;
    }

    public void setLook_its(int look_its) {
        this.look_its = look_its;
    }

    public String getRemake_pic() {
        return remake_pic;
    }

    public void setRemake_pic(String remake_pic) {
        this.remake_pic = remake_pic;
    }

    public int getCanceled() {
        return canceled;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public int getHis_look_me() {
        return his_look_me;
    }

    public void setHis_look_me(int his_look_me) {
        this.his_look_me = his_look_me;
    }

    public int getHis_look_its() {
        return his_look_its;
    }

    public void setHis_look_its(int his_look_its) {
        this.his_look_its = his_look_its;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public List<DynamicAttachBean> getDynamicAttachList() {
        return dynamicAttachList;
    }

    public void setDynamicAttachList(List<DynamicAttachBean> dynamicAttachList) {
        this.dynamicAttachList = dynamicAttachList;
    }
    /**
     * Parcels every column plus his_look_me, his_look_its and isSelected; the structured columns
     * travel as the same JSON their converters store. dynamicAttachList is not parcelled.
     */
    protected UserInfoBean(Parcel in) {
        // Must come first, because writeToParcel writes BaseListBean's part before this class's
        // fields and a Parcel is read back in the order it was written.
        super(in);
        // readValue pairs with writeValue and returns null when null was written, so an absent
        // user_id survives the trip.
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        intro = in.readString();
        sex = in.readInt();
        location = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        following = in.readByte() != 0;
        follower = in.readByte() != 0;
        created_at = in.readString();
        updated_at = in.readString();
        local_update = in.readLong();
        deleted_at = in.readString();
        // The class loader is used to find Avatar's creator; a null avatar written by
        // writeParcelable reads back as null.
        avatar = in.readParcelable(Avatar.class.getClassLoader());
        localAvatar = in.readString();
        cover = in.readParcelable(Avatar.class.getClassLoader());
        // A fresh converter turns the string written by writeToParcel back into the object, so
        // both sides must use the same converter type for the text to parse.
        currency = new IntegrationBeanConverter().convertToEntityProperty(in.readString());
        extra = new ExtraParamsConverter().convertToEntityProperty(in.readString());
        verified = new VerifiedBeanConverter().convertToEntityProperty(in.readString());
        tags = new UserTagsBeanConverter().convertToEntityProperty(in.readString());
        im_pwd_hash = in.readString();
        friends_count = in.readInt();
        feed_topics_count = in.readInt();
        initial_password = in.readByte() != 0;
        has_deleted = in.readByte() != 0;
        blacked = in.readByte() != 0;
        can_pub = in.readInt();
        invite_code = in.readString();
        inviter = in.readInt();
        vip = new MineVipBeanConvert().convertToEntityProperty(in.readString());
        IM = in.readString();
        IM_state = in.readInt();
        remake = in.readString();
        remake_bio = in.readString();
        // The phone list is rebuilt from one string by StringListConvert, the same class that
        // flattens it in writeToParcel.
        remake_phone = new StringListConvert().convertToEntityProperty(in.readString());
        look_me = in.readInt();
        look_its = in.readInt();
        remake_pic = in.readString();
        canceled = in.readInt();
        is_friend = in.readInt();
        is_check = in.readInt();
        // These three are read after every stored column because writeToParcel writes them last; a
        // new field has to go at the same position in both methods.
        his_look_me = in.readInt();
        his_look_its = in.readInt();
        isSelected = in.readInt();
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. A Parcel carries no field names,
     * so a single field out of place shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, which lets a null Long be written and read back
        // as null; writeLong takes a primitive and could not carry it.
        dest.writeValue(user_id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(intro);
        dest.writeInt(sex);
        dest.writeString(location);
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeByte((byte) (follower ? 1 : 0));
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeLong(local_update);
        dest.writeString(deleted_at);
        dest.writeParcelable(avatar, flags);
        dest.writeString(localAvatar);
        dest.writeParcelable(cover, flags);
        // Each structured field is flattened to the string its converter produces; the matching
        // read applies convertToEntityProperty to that same string.
        dest.writeString(new IntegrationBeanConverter().convertToDatabaseValue(currency));
        dest.writeString(new ExtraParamsConverter().convertToDatabaseValue(extra));
        dest.writeString(new VerifiedBeanConverter().convertToDatabaseValue(verified));
        dest.writeString(new UserTagsBeanConverter().convertToDatabaseValue(tags));
        dest.writeString(im_pwd_hash);
        dest.writeInt(friends_count);
        dest.writeInt(feed_topics_count);
        dest.writeByte((byte) (initial_password ? 1 : 0));
        dest.writeByte((byte) (has_deleted ? 1 : 0));
        dest.writeByte((byte) (blacked ? 1 : 0));
        dest.writeInt(can_pub);
        dest.writeString(invite_code);
        dest.writeInt(inviter);
        dest.writeString(new MineVipBeanConvert().convertToDatabaseValue(vip));
        dest.writeString(IM);
        dest.writeInt(IM_state);
        dest.writeString(remake);
        dest.writeString(remake_bio);
        dest.writeString(new StringListConvert().convertToDatabaseValue(remake_phone));
        dest.writeInt(look_me);
        dest.writeInt(look_its);
        dest.writeString(remake_pic);
        dest.writeInt(canceled);
        dest.writeInt(is_friend);
        dest.writeInt(is_check);
        dest.writeInt(his_look_me);
        dest.writeInt(his_look_its);
        // isSelected is last on both sides. dynamicAttachList is never written, so a copy rebuilt
        // from the Parcel has it null.
        dest.writeInt(isSelected);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name when it rebuilds a UserInfoBean from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all the reading.
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill.
            return new UserInfoBean[size];
        }
    };

    /**
     * Settings and counts of the user that the server sends as one object.
     */
    public static class UserInfoExtraBean {
        /**
         * No method of this class assigns it, so a new instance reports 0.
         */
        private int feeds_count;

        public int getFeeds_count() {
            return feeds_count;
        }
    }

    /**
     * Each of these four converters only fixes BaseConvert's type argument to one field's type;
     * the conversion itself is inherited. The Parcel code creates a new instance for every call.
     */
    public static class IntegrationBeanConverter extends BaseConvert<IntegrationBean> {
    }

    public static class ExtraParamsConverter extends BaseConvert<UserInfoExtraBean> {
    }

    public static class VerifiedBeanConverter extends BaseConvert<VerifiedBean> {
    }

    /**
     * Converts the whole tag list as one value, matching the single string the Parcel carries for
     * tags.
     */
    public static class UserTagsBeanConverter extends BaseConvert<List<UserTagBean>> {
    }
}
