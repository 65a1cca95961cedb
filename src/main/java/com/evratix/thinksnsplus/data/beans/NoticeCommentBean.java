/*
 * Stands for a notice's comment with no fields, so its parceling writes no data and CREATOR builds
 * a fresh empty bean.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The comment of a notice (UserNoticeBean.NoticeData.comment); nothing reads its fields yet.
 */
public class NoticeCommentBean implements Parcelable {

    public NoticeCommentBean() {
    }

    /**
     * Any field added must be written here and read back in createFromParcel in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeCommentBean> CREATOR = new Creator<NoticeCommentBean>() {
        @Override
        public NoticeCommentBean createFromParcel(Parcel in) {
            return new NoticeCommentBean();
        }

        @Override
        public NoticeCommentBean[] newArray(int size) {
            return new NoticeCommentBean[size];
        }
    };
}
