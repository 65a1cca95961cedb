// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.InMemoryServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file travels as its sender's path (url): the sender's copy keeps it as its path; a receiver's copy
 * has no path until downloadAttachment copies the file to getPathForSave().
 */
public class FileAttachment implements MsgAttachment {
    private String path;
    private String url;
    private long size;
    private String displayName;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The local copy once there is one, else where a download puts it. */
    public String getPathForSave() {
        if (path != null) {
            return path;
        }
        String name = displayName == null ? "" : displayName;
        int dot = name.lastIndexOf('.');
        return InMemoryServer.storageRoot() + "/file/" + Integer.toHexString(String.valueOf(url).hashCode())
                + "_" + size + (dot >= 0 ? name.substring(dot) : "");
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject o = new JSONObject().put("name", displayName).put("size", size).put("url", url);
            if (!send) {
                o.put("path", path);
            }
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
