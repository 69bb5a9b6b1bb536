/*
 * Common response fields, message and a string-valued success flag, with two named status values;
 * toString prints success only.
 */
package com.ixlador.ngj.network.httpresult;

public class HttpBaseResponse {

    public static final String STATUS_SUCCESS = "true";
    public static final String STATUS_FAIL = "fail";
    public String message;
    public String success;

    @Override
    public String toString() {
        return "HttpBaseResponse{" +
                "success=" + success +
                '}';
    }
}
