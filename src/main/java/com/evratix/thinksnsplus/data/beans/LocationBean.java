/*
 * Carries one place between Android components as a Parcelable. writeToParcel writes id, name,
 * pid, path and has_children in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place of the server's area list (a row of LOCATION_BEAN, see LocationBeanDao): its parent (pid, 0 at the
 * top), its full name from the top down (path, what a user's location holds) and whether it has places below.
 */
public class LocationBean implements Parcelable {

    private Long id;
    private String name;
    private long pid;
    private String path;
    private boolean has_children;

    public LocationBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getHas_children() {
        return has_children;
    }

    public void setHas_children(boolean has_children) {
        this.has_children = has_children;
    }

    protected LocationBean(Parcel in) {
        // readValue pairs with writeValue so a null id survives the trip, which a plain readLong
        // could not carry.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        pid = in.readLong();
        path = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        has_children = in.readByte() != 0;
    }

    /**
     * Keep this order in step with the Parcel constructor; swapping two writes of the same type,
     * such as name and path, would silently swap their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeLong(pid);
        dest.writeString(path);
        dest.writeByte((byte) (has_children ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
