/*
 * Checks both sides of the encrypted transport. BasePostRequest wraps a bean's JSON in an
 * AES-encrypted messageStr field. DecryptInterceptor replaces a string data field with the
 * decrypted JSON, while an array data field comes back as an array.
 */
package com.ixlador.ngj.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.LoginInfo;
import com.ixlador.ngj.network.http.DecryptInterceptor;
import com.ixlador.ngj.network.httpresult.BasePostRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DecryptInterceptorTest {

    /** The answer of a client whose server always sends this body. */
    private static JsonObject answer(final String body) throws Exception {
        // OkHttp runs application interceptors in the order they are added, so DecryptInterceptor
        // sees the body built by the second interceptor. That interceptor never calls proceed, so
        // no connection is made to the URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DecryptInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), body)).build())
                .build();
        String text = client.newCall(new Request.Builder().url("http://127.0.0.1/service/x").build()).execute().body().string();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void postBodyCarriesTheBeanEncrypted() {
        LoginInfo info = new LoginInfo();
        info.setLoginName("13800000001");
        String json = new com.google.gson.Gson().toJson(new BasePostRequest<>(info));
        // Decrypting messageStr with AESUtil must give the bean's JSON, here carrying the login
        // name.
        String messageStr = JsonParser.parseString(json).getAsJsonObject().get("messageStr").getAsString();
        assertEquals("13800000001", JsonParser.parseString(AESUtil.aesDecrypt(messageStr)).getAsJsonObject().get("loginName").getAsString());
    }

    @Test
    public void encryptedDataIsDecryptedAndPlainDataPassesUnchanged() throws Exception {
        // The data field is a JSON string holding ciphertext; after the interceptor it must be an
        // object with the name inside.
        String secret = AESUtil.aesEncrypt("{\"name\":\"一号牧场\"}");
        JsonObject decrypted = answer("{\"success\":\"true\",\"message\":\"ok\",\"data\":\"" + secret + "\"}");
        assertEquals("一号牧场", decrypted.getAsJsonObject("data").get("name").getAsString());

        JsonObject plain = answer("{\"success\":\"true\",\"message\":\"ok\",\"data\":[1,2]}");
        assertEquals(2, plain.getAsJsonArray("data").size());
    }
}
