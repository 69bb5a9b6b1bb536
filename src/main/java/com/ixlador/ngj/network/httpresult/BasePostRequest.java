/*
 * Holds one request model as the AESUtil.aesEncrypt output of its Gson JSON, the only state this
 * body carries.
 */
package com.ixlador.ngj.network.httpresult;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;

public class BasePostRequest<E> {
    private String messageStr;

    private BasePostRequest() {
    }

    public BasePostRequest(E model) {
        // Serializes with the model's runtime class, so subclass fields are included; a null model
        // throws NullPointerException at getClass().
        this.messageStr = AESUtil.aesEncrypt(new Gson().toJson(model, model.getClass()));
    }

    public String getEncryptParam() {
        return messageStr;
    }
    public void setEncryptParam(String encryptParam){
        this.messageStr=encryptParam;
    }
}
