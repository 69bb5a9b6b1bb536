/*
 * Holds an xname and num string pair. The fields are public, so the getters and setters are not
 * the only way to read or change them.
 */
package com.ixlador.ngj.model.data.herdprofile;

public class VarietyResultBean {

    public String xname;
    public String num;

    public String getXname() {
        return xname;
    }

    public void setXname(String xname) {
        this.xname = xname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
