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
     * Sets newsType to a new empty instance only when it is null, so earlier values are kept.
     */
    public NewsType getNewsType() {
        if (newsType == null) newsType = new NewsType();
        return newsType;
    }

    /**
     * Same as getNewsType: the previous news object is kept; a new one is created only when null.
     */
    public News getNews() {
        if (news == null) news = new News();
        return news;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same as getNewsType: the previous user is kept; a new one is created only when null.
     */
    public User getUser() {
        if (user == null) user = new User();
        return user;
    }

    public void setType(String type) {
        this.type = type;
    }
}
