package com.evratix.baseproject.impl.photoselector;

/**
 * A picture the user chose: where it is.
 */
public class ImageBean {
    private String imgUrl;

    public ImageBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
