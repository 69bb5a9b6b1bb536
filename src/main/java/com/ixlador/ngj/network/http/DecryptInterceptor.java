/*
 * Decrypts the data field of successful JSON responses as they return through the OkHttp chain.
 * The body is buffered and parsed into HttpResult, and when data is a string it is AES-decrypted
 * and spliced into a rebuilt envelope that replaces the original body. The class also has a helper
 * that starts a login through HttpUserManager to fetch a token.
 */
package com.ixlador.ngj.network.http;

import com.google.gson.Gson;
import com.ixlador.ngj.library.constants.BaseApplication;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return decrypt(response);
    }

    /**
     * 将返回结果中加密的data解密，并重新封装成Response
     *
     * @param response
     * @return
     */
    private Response decrypt(Response response) throws IOException {
        // Non-2xx responses are returned untouched, and their bodies are never read here.
        if (response.isSuccessful()) {
            // 获得返回的结果 String
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // The string is read from a clone of this buffer, so the original body keeps its bytes
            // and stays readable when the response is returned unchanged.
            Buffer buffer = source.buffer();

            //获取编码格式
            Charset charset = Charset.defaultCharset();

            MediaType contentType = responseBody.contentType();

            if (contentType != null) {
                // The Content-Type charset parameter wins, so application/json; charset=utf-8
                // gives UTF-8; with no parameter, or no type at all, the platform default is kept.
                charset = contentType.charset(charset);
            }

            //使用该格式读取字符串内容
            String body = buffer.clone().readString(charset);

            HttpResult result = new Gson().fromJson(body, HttpResult.class);

            // Only a data field that Gson produced as a String is treated as ciphertext; any other
            // shape skips decryption and returns the original response.
            if (result.getData() instanceof String) {
                String decrypt = AESUtil.aesDecrypt((String) result.getData());
                // The decrypted text goes in raw as the data value, so it must itself be JSON:
                // success true, message ok and decrypted {"id":1} give
                // {"success":true,"message":"ok","data":{"id":1}}.
                String json = "{\"success\":" + result.success + ",\"message\":\"" + result.message + "\",\"data\":" + decrypt + "}";
                //将解密出来的数据重新赋值给ResponseBody，再重新赋值给Response
                ResponseBody body1 = ResponseBody.create(contentType, json);
                // The new response keeps the original status and headers and carries the rebuilt
                // body under the original content type.
                response = response.newBuilder().body(body1).build();
            }

        }
        return response;
    }


    /**
     * 根据Response，判断Token是否失效
     *
     * @param response
     * @return
     */
    private boolean isTokenExpired(Response response) {
        return response.code() == 200;
    }

    /**
     * 登录获取最新的Token
     *
     * @return
     */
    private String getNewToken() throws IOException {
        final String[] token = new String[1];
        HttpUserManager.login("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(BaseApplication.getInstance(), false) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        boolean success = Boolean.parseBoolean(httpResult.success);
                        if (success) {
                            token[0] = (String) httpResult.getData();
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
        return token[0];
    }
}
