/*
 * Holds a page of news items. Each ListBean carries an id, title, picture, summary, time,
 * favourite flag and a NewsTypeBean category. ListBean and NewsTypeBean have a getter and a setter
 * for every field, the bean style that fastjson reads and writes for the cached list. FavoriteBean
 * embeds ListBean as the news inside each favourite.
 */
package com.ixlador.ngj.model.information;

import java.util.List;

/**
 * 资讯列表
 */
public class InformationBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条资讯（列表以 JSON 缓存，fastjson 读写）
     */
    public static class ListBean {
        private String id;
        private String title;
        private String picUrl;
        private String notTbbHtml;//摘要
        /**
         * A long with no unit fixed here, so code that formats it must know whether it counts
         * seconds or milliseconds.
         */
        private long operTime;
        /**
         * An int rather than a boolean, so a favourite test must compare against 1. It holds the
         * default 0 when the data leaves it out.
         */
        private int ifCollection;//1 已收藏
        private NewsTypeBean newsType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getNotTbbHtml() {
            return notTbbHtml;
        }

        public void setNotTbbHtml(String notTbbHtml) {
            this.notTbbHtml = notTbbHtml;
        }

        public long getOperTime() {
            return operTime;
        }

        public void setOperTime(long operTime) {
            this.operTime = operTime;
        }

        public int getIfCollection() {
            return ifCollection;
        }

        /**
         * Changes only this object; any cached JSON copy of the list keeps the old value until the
         * list is written again.
         */
        public void setIfCollection(int ifCollection) {
            this.ifCollection = ifCollection;
        }

        public NewsTypeBean getNewsType() {
            return newsType;
        }

        public void setNewsType(NewsTypeBean newsType) {
            this.newsType = newsType;
        }
    }

    /**
     * A category as a name and value pair, shaped like FeedTypeBean but with setters.
     */
    public static class NewsTypeBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
