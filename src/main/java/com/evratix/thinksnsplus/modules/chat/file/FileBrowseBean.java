/*
 * Holds one entry of the file picker: where it is, how it looks in the list, its size as a number
 * and as text, whether it is picked, and optional video info. Some values have two getters that
 * return the same field. Parcelable lets picked entries travel in an Intent. The Parcel
 * constructor reads the fields in exactly the order and types that writeToParcel writes them.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file or folder in the file picker.
 */
public class FileBrowseBean implements Parcelable {
    private String name;
    private String path;
    private long lastModified;
    private int iconRes;
    private boolean isFolder;
    private int childCount;
    private long size;
    private String sizeText;
    private boolean select;
    private FileVideo video;

    /**
     * Only the name is set here. The other fields keep their defaults until a setter runs.
     * FileBrowsePresenter matches picked entries by getFilePath, so the path has to be set before
     * an entry is picked.
     */
    public FileBrowseBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return name;
    }

    public String getFilePath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getModifiedTime() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public int getIcon() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isDirectory() {
        return isFolder;
    }

    public void setIsFolder(boolean folder) {
        isFolder = folder;
    }

    public int getFileCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getFileSize() {
        return sizeText;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public FileVideo getVideo() {
        return video;
    }

    public void setVideo(FileVideo video) {
        this.video = video;
    }

    /**
     * The order must match writeToParcel field for field; a swap would shift every later read.
     */
    protected FileBrowseBean(Parcel in) {
        name = in.readString();
        path = in.readString();
        lastModified = in.readLong();
        iconRes = in.readInt();
        // Booleans travel as one byte: 1 for true, 0 for false, and any nonzero byte reads back as
        // true.
        isFolder = in.readByte() != 0;
        childCount = in.readInt();
        size = in.readLong();
        sizeText = in.readString();
        select = in.readByte() != 0;
        // writeParcelable writes a null marker for a null video, so this reads back null in that
        // case.
        video = in.readParcelable(FileVideo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(lastModified);
        dest.writeInt(iconRes);
        dest.writeByte((byte) (isFolder ? 1 : 0));
        dest.writeInt(childCount);
        dest.writeLong(size);
        dest.writeString(sizeText);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeParcelable(video, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileBrowseBean> CREATOR = new Creator<FileBrowseBean>() {
        @Override
        public FileBrowseBean createFromParcel(Parcel in) {
            return new FileBrowseBean(in);
        }

        @Override
        public FileBrowseBean[] newArray(int size) {
            return new FileBrowseBean[size];
        }
    };
}
