/*
 * Builds one Retrofit client on HttpManager's shared OkHttp client, with Gson for bodies and an
 * RxJava adapter so that service methods return Observables. It creates each service interface
 * once in the constructor. The instance is a lazily built singleton, and every getter hands out a
 * proxy that shares the same base URL and client.
 */
package com.ixlador.ngj.network.retrofit;

import com.ixlador.ngj.network.http.HttpManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofitService {


    private static final String URL_BUSINESS_SERVE = "http://api.service.example";

    /**
     * Appended after the host and ends with a slash, which Retrofit requires of any base URL that
     * has a path.
     */
    private static final String PROJECT_APP_NAME = "/service/";

    private Retrofit retrofit;
    private HttpUserService userService;
    private HttpBusinessService businessService;
    private HttpDictionaryService dictionaryService;
    private HttpEarlyWarningService earlyWarningService;
    private HttpInformationService informationService;
    private HttpDataService dataService;

    private HttpRetrofitService() {
        String url = getRESTfulServeUrl();
        retrofit = new Retrofit.Builder()
                .client(HttpManager.getInstance().getmOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url).build();

        // Each proxy turns annotated method calls into requests against the base URL, so each
        // getter always returns the same object.
        userService = retrofit.create(HttpUserService.class);
        businessService = retrofit.create(HttpBusinessService.class);
        dictionaryService = retrofit.create(HttpDictionaryService.class);
        earlyWarningService = retrofit.create(HttpEarlyWarningService.class);
        informationService = retrofit.create(HttpInformationService.class);
        dataService = retrofit.create(HttpDataService.class);
    }

    private static class SingletonHolder {
        /**
         * The JVM initialises this holder, and so builds the client, only on the first getInstance
         * call, and class initialisation runs once even under concurrent calls.
         */
        private static final HttpRetrofitService INSTANCE = new HttpRetrofitService();
    }

    public static HttpRetrofitService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取URL
     *
     * @return 获取项目 url
     */
    protected String getRESTfulServeUrl() {
        // The host comes from the ngj.api.url system property, or the default if it is unset. For
        // example, with no property the result is the default host followed by /service/.
        return System.getProperty("ngj.api.url", URL_BUSINESS_SERVE) + PROJECT_APP_NAME;
    }

    public HttpUserService getUserService() {
        return userService;
    }

    public HttpBusinessService getBusinessService() {
        return businessService;
    }

    public HttpDictionaryService getDictionaryService() {
        return dictionaryService;
    }

    public HttpEarlyWarningService getEarlyWarningService() {
        return earlyWarningService;
    }

    public HttpInformationService getInformationService() {
        return informationService;
    }

    public HttpDataService getDataService() {
        return dataService;
    }
}
