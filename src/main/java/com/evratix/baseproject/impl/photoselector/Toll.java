/*
 * Holds what viewing an image costs: whether it is paid, an amount, a type string and a node
 * number. It can be passed in a Parcel or serialized. writeToParcel and the Parcel constructor
 * must keep the same field order, since the Parcel carries no field names.
 */
package com.evratix.baseproject.impl.photoselector;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What viewing an image costs: paid says whether the current user may see it.
 */
public class Toll implements Parcelable, Serializable {
    /**
     * Starts true, so a Toll built with the no-argument constructor counts as paid.
     */
    private boolean paid = true;
    private long toll_money;
    private String toll_type_string;
    private int paid_node;

    public Toll() {
    }

    protected Toll(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false.
        paid = in.readByte() != 0;
        toll_money = in.readLong();
        toll_type_string = in.readString();
        paid_node = in.readInt();
    }

    public boolean isPaid() {
        return paid;
    }

    /**
     * Returns the same value as isPaid.
     */
    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public long getToll_money() {
        return toll_money;
    }

    public void setToll_money(long toll_money) {
        this.toll_money = toll_money;
    }

    public String getToll_type_string() {
        return toll_type_string;
    }

    public void setToll_type_string(String toll_type_string) {
        this.toll_type_string = toll_type_string;
    }

    public int getPaid_node() {
        return paid_node;
    }

    public void setPaid_node(int paid_node) {
        this.paid_node = paid_node;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeLong(toll_money);
        dest.writeString(toll_type_string);
        dest.writeInt(paid_node);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Toll> CREATOR = new Creator<Toll>() {
        @Override
        public Toll createFromParcel(Parcel in) {
            return new Toll(in);
        }

        @Override
        public Toll[] newArray(int size) {
            return new Toll[size];
        }
    };
}
