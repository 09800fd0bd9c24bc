package com.selvatra.cristo.Model;

/**
 * One dashboard background image: a server image (id, name, URL) or a bundled drawable.
 */
public class HomeBackground {
    private int id;
    private String name;
    private String imageUrl;
    private int drawableRes;
    private String flag;

    public HomeBackground(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public HomeBackground(int drawableRes, String flag) {
        this.drawableRes = drawableRes;
        this.flag = flag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
