/*
 * Follow request adding a settable item id and focus days, both strings, to the token and paging
 * fields of BaseResquest.
 */
package com.ixlador.ngj.model.business.warning;

import com.ixlador.ngj.model.business.BaseResquest;

/**
 * 关注（取消/延期）
 */
public class FollowResquest extends BaseResquest {
    private String id;
    private String focusDay;

    public void setId(String id) {
        this.id = id;
    }

    public void setFocusDay(String focusDay) {
        this.focusDay = focusDay;
    }
}
