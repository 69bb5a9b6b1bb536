package com.ixlador.ngj.model.information;

import com.ixlador.ngj.model.business.BaseResquest;

/**
 * Every nested object is created through its getter, so set its values on the instance the getter
 * returns.
 */
public class InfoRequestBean extends BaseResquest {
    private String id;
    private User user;
    private NewsType newsType;
    private News news;
    private String type;

    /**
     * Inner classes are non-static, so each instance is tied to the enclosing request.
     */
    public class User{
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
    public class NewsType{
        private String value;

        public void setValue(String value) {
            this.value = value;
        }
    }
    public class News{
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Each call replaces newsType with a new empty instance and drops earlier values. Call once
     * per request and keep the result.
     */
    public NewsType getNewsType() {
        newsType = new NewsType();
        return newsType;
    }

    /**
     * Same as getNewsType: every call discards the previous news object.
     */
    public News getNews() {
        news = new News();
        return news;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same as getNewsType: every call discards the previous user.
     */
    public User getUser() {
        user = new User();
        return user;
    }

    public void setType(String type) {
        this.type = type;
    }
}
