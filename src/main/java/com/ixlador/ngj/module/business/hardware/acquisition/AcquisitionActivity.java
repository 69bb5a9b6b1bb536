/*
 * Shows a list of houses that carry acquisition sensors and opens the detail screen for the one
 * tapped. initData creates the presenter and initView then asks it for the list using the
 * application's sid, so initView depends on initData having run first. The answer comes back
 * through success, which stores the rows in data, shows their count and binds them to the
 * RecyclerView. The tap listener reads the same data list to build the intent for
 * AcquisitionDetailActivity.
 */
package com.ixlador.ngj.module.business.hardware.acquisition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.business.hardware.AcquisitionHouseBean;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillanceContract;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillancePresenter;

import java.util.List;

public class AcquisitionActivity extends BaseActivity implements View.OnClickListener, SurveillanceContract.SensorHouseView {
    /**
     * Created in initData and used by initView, so it must exist before the view is set up.
     */
    SurveillancePresenter surveillancePresenter;

    private RecyclerView rc_acquisition;
    private TextView tv_acpNum;
    /**
     * Stays null until success runs; tap positions index straight into this list, so it must match
     * the adapter's rows.
     */
    List<AcquisitionHouseBean.ListBean> data;

    /**
     * Passes the tapped row's id and code as the "id" and "code" extras, which
     * AcquisitionDetailActivity reads back for its request and title.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(mContext, AcquisitionDetailActivity.class);
            intent.putExtra("id", data.get(position).getId());
            intent.putExtra("code", data.get(position).getCode());
            startActivity(intent);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_cquisition;
    }

    @Override
    protected void initData() {
        surveillancePresenter = new SurveillancePresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.text_acquisition));
        // Back taps reach onClick, which only finishes for the img_activity_left id.
        addBackButton().setOnClickListener(this);

        rc_acquisition = $(R.id.rc_acquisition);
        tv_acpNum = $(R.id.tv_acpNum);

        // The request runs asynchronously and its result arrives in success.
        surveillancePresenter.getSensorCattleHouseList(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_activity_left:
                finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void success(AcquisitionHouseBean bean) {
        // Replaces the list that the tap listener indexes into.
        data = bean.getList();

        // The count is appended to the video_num text, so three rows show that text followed by
        // "3".
        tv_acpNum.setText(getResources().getString(R.string.video_num) + data.size());

        AcquisitionAdapter adapter = new AcquisitionAdapter(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_acquisition.setLayoutManager(manager);
        rc_acquisition.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rc_acquisition.setAdapter(adapter);
        rc_acquisition.addOnItemTouchListener(onItemClickListener);
    }

}
