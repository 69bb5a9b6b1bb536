package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): a shared medium (address, title,
 * description, thumbnail); toString tells what would be shared.
 */
public abstract class BaseMediaObject {

    protected final String url;
    private String title;
    private String description;
    private UMImage thumb;

    BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + url + ", " + title + ", " + description + ", thumb=" + thumb + "}";
    }
}
