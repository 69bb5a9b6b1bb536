/*
 * Lists the houses that have video and opens the video detail screen for the one tapped. initView
 * starts two independent asynchronous requests: the presenter's house list, which comes back
 * through success, and a token request in postParameter. That token is stored in accessToken and
 * handed to EZOpenSDK. The tap listener forwards the row's id, its code as "name" and whatever
 * accessToken holds at that moment. A tap that comes before the token response therefore passes
 * the empty starting value.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.videogo.openapi.EZOpenSDK;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.model.business.hardware.VideoHouseBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SurveillanceActivity extends BaseActivity implements View.OnClickListener, SurveillanceContract.HouseListView {

    /**
     * Held through the contract interface; created in initData before initView uses it.
     */
    private SurveillanceContract.Presenter mPresenter;

    private RecyclerView rc_acquisition;
    private TextView tv_acpNum;
    /**
     * Set by success; tap positions index into it.
     */
    List<VideoHouseBean.ListBean> data;
    /**
     * Starts empty and is written from the token response callback, which runs off the main
     * thread, while taps read it.
     */
    private String accessToken = "";

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(mContext, SurveillanceDetailsActivity.class);
            intent.putExtra("id", data.get(position).getId());
            // The row's code is sent under the key "name".
            intent.putExtra("name", data.get(position).getCode());
            intent.putExtra("accessToken", accessToken);
            startActivity(intent);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_surveillance;
    }

    @Override
    protected void initData() {
        mPresenter = new SurveillancePresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.text_surveillance);
        addBackButton().setOnClickListener(this);

        rc_acquisition = $(R.id.rc_acquisition);
        tv_acpNum = $(R.id.tv_acpNum);

        // Which of the two requests finishes first is not fixed.
        mPresenter.getHardwareHouseList(MainApplication.getInstance().getSid());

        postParameter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_activity_left) {
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void success(List<VideoHouseBean.ListBean> data) {
        this.data = data;

        // The row count is appended to the video_num text.
        tv_acpNum.setText(getResources().getString(R.string.video_num) + data.size());

        SurveillanceAdapter adapter = new SurveillanceAdapter(mContext, data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_acquisition.setLayoutManager(manager);
        rc_acquisition.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rc_acquisition.setAdapter(adapter);
        rc_acquisition.addOnItemTouchListener(onItemClickListener);
    }

    // Fetches an access token for the video SDK
    public void postParameter() {
        // The token endpoint is sent a form-encoded body.
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        OkHttpClient client = new OkHttpClient();

        String content = "appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET";
        RequestBody requestBody = RequestBody.create(mediaType, content);
        // The ngj.ys7.url system property can replace the base address; the token path is always
        // appended to it.
        String url = System.getProperty("ngj.ys7.url", "https://open.ys7.com") + "/api/lapp/token/get";
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // enqueue returns at once, and OkHttp runs the callbacks later on its own background
        // thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String resultJson = response.body().string();
                // The whole body is read as a string and parsed into a JSONObject before the
                // "data" entry is looked up.
                JSONObject jsonObject = FastjsonUtil.toJsonObject(resultJson);
                JSONObject dataJson = (JSONObject) jsonObject.get("data");
                // Expects a JSON object under "data" holding an "accessToken" string. A response
                // without "data" leaves the token as it was.
                if (dataJson == null) {
                    return;
                }
                // The field is written before the SDK is given the token, so later taps forward
                // the same token the SDK holds.
                accessToken = dataJson.getString("accessToken");

                EZOpenSDK.getInstance().setAccessToken(accessToken);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }
        });
    }
}
