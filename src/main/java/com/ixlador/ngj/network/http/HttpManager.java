/*
 * Holds one shared OkHttpClient and sends JSON POST requests through it, either blocking or
 * enqueued. Application interceptors run in the order they are added, so requests pass the
 * session-timeout, logging and decrypt interceptors in turn, and responses come back in reverse;
 * logging and the session check therefore see decrypted bodies. Enqueued results are parsed with
 * fastjson into HttpBasePostResponse on OkHttp's threads and handed to a StringHttpResultCallback
 * on the main thread. Each request carries a string tag, which cancel and isTagRunning match
 * against the dispatcher's queued and running calls.
 */
package com.ixlador.ngj.network.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ixlador.ngj.library.util.StringUtil;
import com.ixlador.ngj.network.httpresult.HttpBasePostResponse;

import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpManager {
    public static final String FAST_LOGIN_TAG = "fastLoginTag";

    private OkHttpClient mOkHttpClient;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile HttpManager mHttpManager;
    private Handler mHandler;

    /**
     * In seconds, so a response may take up to ten minutes to arrive, while connecting and writing
     * get ten seconds each.
     */
    private static final int DEFAULT_READ_TIMEOUT = 600;
    private static final byte DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;

    private static final String TAG = "HttpManager";
    /**
     * Used whenever a caller gives no tag, so cancel(null) reaches all such requests.
     */
    private static final String DEFAULT_HTTP_TAG = "defaultHttpTag";

    public static final int RESPONSE_CODE_NEED_LOGIN = 999;
    public static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TYPE_STREAM = MediaType.parse("application/octet-stream");
    private Gson gson;

    /**
     * Returns the shared client itself, so calls made on it pass through the same interceptors and
     * the same dispatcher that cancel inspects.
     */
    public OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }

    private HttpManager() {
        // Bound to the main looper, so every callback posted through it runs on the UI thread,
        // whichever OkHttp thread finished the call.
        mHandler = new Handler(Looper.getMainLooper());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the decrypted data, so it is
        // only enabled when verbose logging is switched on for TAG.
        loggingInterceptor.setLevel(android.util.Log.isLoggable(TAG, android.util.Log.VERBOSE)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new SessionTimeoutInterceptor())//会话id过期拦截器
                .addInterceptor(loggingInterceptor)//日志拦截器
                .addInterceptor(new DecryptInterceptor());
        mOkHttpClient = builder.build();
    }


    /**
     * The outer null check skips locking once the instance exists; the inner one, under the lock,
     * stops two threads that both saw null from building two clients.
     */
    public static HttpManager getInstance() {
        if (mHttpManager == null) {
            synchronized (HttpManager.class) {
                if (mHttpManager == null) {
                    mHttpManager = new HttpManager();
                }
            }
        }
        return mHttpManager;
    }


    /**
     * 功能描述：post异步请求获取返回值String
     *
     * @param requestUrl   请求URL
     * @param paramsJson   请求参数
     * @param resultBack   请求回调<br>
     */
    public void postAsync(String requestUrl, String paramsJson, StringHttpResultCallback resultBack) {
        postAsync(requestUrl, paramsJson, DEFAULT_HTTP_TAG, resultBack);
    }

    /**
     * 功能描述：post同步请求获取返回值 请注意此方法需要再线程中使用
     *
     * @param requestUrl 请求URL
     * @param paramsJson 请求参数
     * @param tag        请求tag
     * @return Response<br>
     */
    public Response postSync(String requestUrl, String paramsJson, String tag) {

        // Stays null when execute throws, so callers must check for null; a non-null response is
        // returned whatever its status code, and closing it is left to the caller.
        Response response = null;
        RequestBody body = RequestBody.create(TYPE_JSON, paramsJson);
        Request request = new Request.Builder().url(requestUrl)
                .post(body).tag(tag)
                .build();
        try {
            response = mOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 功能描述：post同步请求获取返回值 请注意此方法需要再线程中使用
     *
     * @param requestUrl 请求URL
     * @param paramsJson 请求参数
     * @return Response<br>
     */
    public Response postSync(String requestUrl, String paramsJson) {

        return postSync(requestUrl, paramsJson, DEFAULT_HTTP_TAG);
    }

    /**
     * 功能描述：post异步请求获取返回值String
     *
     * @param requestUrl   请求URL
     * @param paramsJson   请求参数
     * @param tagName      请求标记 可以为null 如果需要通过取消操作 调用cancel取消通过
     * @param resultBack   请求回调<br>
     */
    public void postAsync(String requestUrl, String paramsJson, String tagName, StringHttpResultCallback resultBack) {
        //提交的是String类型
        RequestBody body = FormBody.create(TYPE_JSON, paramsJson);
        // Null or empty tags fall back to the default tag so these requests can still be found by
        // cancel.
        Request request = new Request.Builder().url(requestUrl)
                .post(body)
                .tag(StringUtil.isEmpty(tagName) ? DEFAULT_HTTP_TAG : tagName)
                .build();
        executeForJsonAsync(request, resultBack);
    }

    private void executeForJsonAsync(final Request request, final StringHttpResultCallback resultBack) {


        //将数据发送至服务端 同时创建一个回调接口接收服务器的相应
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(request, e, resultBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                //如果返回值在 400-599之间 认为接口访问失败，不做解析
                if (response.code() >= 400 && response.code() <= 599) {
                    // For a 4xx or 5xx status the body text becomes the exception message and no
                    // parsing is tried; any other status, 3xx included, takes the success path.
                    try {
                        sendFailResultCallback(response.request(), new RuntimeException(response.body().string()), resultBack);
                    } catch (IOException e) {
                        sendFailResultCallback(response.request(), new RuntimeException("服务器返回结果码在（400-599）之间,但读取具体信息出错"), resultBack);
                    }
                    return;
                }

                // string() reads the whole body and closes it.
                try {
                    //将数据从json中取出 再解析
                    String string = response.body().string();
                    sendSuccessResultCallback(string, resultBack);
                } catch (IOException e) {
                    sendFailResultCallback(response.request(), new RuntimeException("读取具体信息出错"), resultBack);
                } catch (RuntimeException e) {
                    // Parsing in sendSuccessResultCallback runs on this OkHttp thread, so
                    // malformed JSON shows up here as a runtime exception and is reported through
                    // onFailure.
                    sendFailResultCallback(response.request(), e, resultBack);
                }
            }
        });
    }

    /**
     * 功能描述：通过文件名来获取Mime
     *
     * @param fileName
     * @return String<br>
     */
    public static String guessMimeType(String fileName) {
        // Looks the name's extension up in the JDK file name map; names it does not know, or names
        // without an extension, fall back to application/octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    //处理并分发返回结果
    private void sendSuccessResultCallback(final String object, final StringHttpResultCallback callback) {
        // With no callback the body has already been read, but it is dropped before parsing.
        if (callback == null) return;
        // Parsing happens before posting, on the calling thread; only the finished object crosses
        // to the main thread.
        final JSONObject jsonObject = JSON.parseObject(object);
        final HttpBasePostResponse httpBasePostResponse = JSON.toJavaObject(jsonObject, HttpBasePostResponse.class);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(httpBasePostResponse);
            }
        });
    }

    private void sendFailResultCallback(final Request request, final Exception e, final StringHttpResultCallback callback) {
        // A null callback makes failures silent as well.
        if (callback == null) return;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }

    /**
     * @param tag 要取消的请求标记，为null时取消默认标记的请求
     */
    public void cancel(String tag) {
        if (tag == null) {
            tag = DEFAULT_HTTP_TAG;
        }
        // Both lists are scanned because a tag can match calls still waiting in the queue as well
        // as calls already executing; every match is cancelled, not just the first.
        synchronized (mOkHttpClient.dispatcher().getClass()) {

            for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }

            for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
        }
    }

    /**
     * @param tag 查看请求标记是否仍在执行
     * @return
     */
    public boolean isTagRunning(String tag) {
        // Returns true at the first queued or running call whose tag equals the given string;
        // finished calls are in neither list, so they count as not running.
        synchronized (mOkHttpClient.dispatcher().getClass()) {

            for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag()))
                    return true;
            }

            for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag()))
                    return true;
            }
        }
        return false;
    }

}
