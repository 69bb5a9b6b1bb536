/*
 * Lists feed entries by id and name, each tagged with a FeedTypeBean. FeedBean reuses ListBean as
 * the feed that a stock row refers to.
 */
package com.ixlador.ngj.model.data.material;

import java.util.List;

/**
 * 饲料名称列表
 */
public class FeedNameBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private FeedTypeBean type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public FeedTypeBean getType() {
            return type;
        }
    }
}
