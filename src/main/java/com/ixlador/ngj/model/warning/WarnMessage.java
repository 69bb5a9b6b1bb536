/*
 * Plain holder for one warning message's text and its type code; both fields start null, so null
 * means unset.
 */
package com.ixlador.ngj.model.warning;

/**
 * 类描述：预警消息
 */

public class WarnMessage {
    /**
     * 消息类型：饲料
     */
    public static final byte MSG_TYPE_FEED = 0;
    /**
     * 消息类型：药品
     */
    public static final byte MSG_TYPE_DRUG = 1;

    /**
     * 消息内容
     */
    public String content = null;


    /**
     * Boxed Byte so that null can mean no type; when set it takes MSG_TYPE_FEED or MSG_TYPE_DRUG.
     */
    public Byte msgType = null;
}
