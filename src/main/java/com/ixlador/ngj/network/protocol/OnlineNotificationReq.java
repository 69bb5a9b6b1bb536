/*
 * Plain public-field holder for a pushed notification: long send time and recipient id, text
 * content and a url; its toString label differs from its class name.
 */
package com.ixlador.ngj.network.protocol;

public class OnlineNotificationReq {
    public long sendTime;
    public long recipientId;
    public String content;
    public String url;

    @Override
    public String toString() {
        return "ReceivedSysNotify{" +
                super.toString() +
                ", sendTime='" + sendTime + '\'' +
                ", recipientId=" + recipientId +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                "} ";
    }
}
