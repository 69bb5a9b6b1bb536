/*
 * Plain data holder for one news list item: a position, title, date text, image URL and an int
 * favorite flag, set through the full constructor or the setters and read back through getters.
 */
package com.ixlador.ngj.model.information;

/**
 * 资讯信息
 */
public class ChildInformationBean {
   /**
    * Ordinal of the item; the sample list in the information DataUtils numbers entries from 1, not
    * 0.
    */
   int position;
   String childTitle;//标题
   String date;//资讯日期
   String childImgUrl;
   int isFavorites;//是否收藏  0 不收藏  1收藏

    /**
     * Leaves every string null and both ints 0, which for isFavorites reads as not favorited.
     */
    public ChildInformationBean() {

    }

    public ChildInformationBean(int position, String childTitle, String date, String childImgUrl, int isFavorites) {
        this.position = position;
        this.childTitle = childTitle;
        this.date = date;
        this.childImgUrl = childImgUrl;
        this.isFavorites = isFavorites;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getChildImgUrl() {
        return childImgUrl;
    }

    public void setChildImgUrl(String childImgUrl) {
        this.childImgUrl = childImgUrl;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }
}
