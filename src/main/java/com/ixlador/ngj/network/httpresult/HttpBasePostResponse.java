/*
 * Response shape whose untyped data is handed out as text: getData gives null for null data, else
 * data.toString().
 */
package com.ixlador.ngj.network.httpresult;

public class HttpBasePostResponse<T> extends HttpBaseResponse {
    public Object data;
    public String getData() {
        if (data == null)
            return null;
        else {
            return data.toString();
        }
    }

    @Override
    public String toString() {
        return "HttpBasePostResponse{" +
                super.toString() +
                ", data=" + getData() +
                "} ";
    }
}
