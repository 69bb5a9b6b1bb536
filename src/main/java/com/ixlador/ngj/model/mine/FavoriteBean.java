/*
 * Lists a user's favourites. Each row keeps its own id beside the embedded
 * InformationBean.ListBean, so the favourite's id and the news item's id are separate values.
 */
package com.ixlador.ngj.model.mine;

import com.ixlador.ngj.model.information.InformationBean;

import java.util.List;

/**
 * 我的收藏
 */
public class FavoriteBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private InformationBean.ListBean news;

        public String getId() {
            return id;
        }

        public InformationBean.ListBean getNews() {
            return news;
        }
    }
}
