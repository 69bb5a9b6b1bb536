/*
 * Adds a feedback text to the base request fields; this class offers no getter for content.
 */
package com.ixlador.ngj.model.mine;

import com.ixlador.ngj.model.business.BaseResquest;

/**
 * 意见反馈
 */
public class FeedbackInfo extends BaseResquest {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
