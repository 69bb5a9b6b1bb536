/*
 * Generic response whose data holds the payload. Used untyped, data is expected to be an encrypted
 * string. getDecodeData casts it to String and runs AESUtil.aesDecrypt on it. getResponseBean does
 * the same and then parses the plaintext with Gson into the class the caller passes.
 */
package com.ixlador.ngj.network.httpresult;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;

public class HttpResult<T> extends HttpBaseResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setRetValue(T retValue) {
        this.data = retValue;
    }

    public String getDecodeData() {
        // A non-String data value throws ClassCastException here, since this method has no try
        // block.
        return getData() == null ? null : AESUtil.aesDecrypt((String) getData());
    }

    @Override
    public String toString() {
        return "HttpBasePostResponse{" +
                super.toString() +
                ", retValue=" + getData() +
                "} ";
    }

    /**
     * 获取对应业务实体
     *
     * @param mClass 目标实体类型
     * @return 解密并解析后的实体，数据为空或解析失败时返回 null
     */
    public T getResponseBean(Class<T> mClass) {
        // Null or empty data returns null before any decryption is tried.
        if (TextUtils.isEmpty((String) getData())) {
            return null;
        }
        try {
            String obj = AESUtil.aesDecrypt((String) getData());
            return new Gson().fromJson(obj, mClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
