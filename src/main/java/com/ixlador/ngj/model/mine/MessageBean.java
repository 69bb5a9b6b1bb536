/*
 * Lists notification messages with an id, title, content, publisher, time and read flag. Only the
 * read flag has a setter, so it is the one field a caller can change after loading.
 */
package com.ixlador.ngj.model.mine;

import java.util.List;

/**
 * 消息通知
 */
public class MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String content;
        private String publishUser;
        private long operTime;
        /**
         * This reverses the usual boolean sense: marking a message read means setting 0, and a
         * check for unread must test for 1.
         */
        private int ifRead;//0 已读 1 未读

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishUser() {
            return publishUser;
        }

        public long getOperTime() {
            return operTime;
        }

        public int getifRead() {
            return ifRead;
        }

        public void setifRead(int ifRead) {
            this.ifRead = ifRead;
        }
    }
}
