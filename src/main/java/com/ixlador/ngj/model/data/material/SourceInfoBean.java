/*
 * Lists breeding-stock sources, each with a code, a type given as a name and value pair, and a
 * SupplierInfo. The intake and dispatch record beans embed ListBean to identify which source
 * moved.
 */
package com.ixlador.ngj.model.data.material;

import com.ixlador.ngj.model.business.material.feed.SupplierInfo;

import java.util.List;

/**
 * 种源信息列表
 */
public class SourceInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String code;
        private TypeBean type;//种源类型
        private SupplierInfo supplier;

        public String getCode() {
            return code;
        }

        public TypeBean getType() {
            return type;
        }

        public SupplierInfo getSupplier() {
            return supplier;
        }
    }

    /**
     * Has the same name and value shape as FeedTypeBean but is a separate class, so the two are
     * not interchangeable.
     */
    public static class TypeBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
