/*
 * Carries two strings, imageBase and suffixName, through plain getters and setters; both start
 * null and nothing here checks or combines them.
 */
package com.ixlador.ngj.model.mine;

public class HeadUrlInfo {
    private String imageBase;

    private String suffixName;

    public String getImageBase() {
        return imageBase;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }
}
