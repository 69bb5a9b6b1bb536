/*
 * Hosts the source intake and source outgoing fragments as two tabs, a ViewPager driven by
 * MyPagerAdapter and linked to a TabLayout, under a title with a back button.
 */
package com.ixlador.ngj.module.data.material;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * 来源记录
 */
public class SourceActivity extends BaseActivity implements View.OnClickListener {


    RelativeLayout rlNavLeft;

    private TabLayout tablayout;

    private ViewPager viewpager;


    /**
     * Fragments and tab titles are paired by index, so both lists must be filled in the same
     * order; initData fills them before initView hands them to the adapter.
     */
    private ArrayList<Fragment> arrayList;
    private ArrayList<String> list_Title;


    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();
        arrayList.add(new SourceInFragment());
        arrayList.add(new SourceOutFragment());
        list_Title.add(getResources().getString(R.string.sourceIn));
        list_Title.add(getResources().getString(R.string.sourceOut));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.provenanceRecord_data));
        addBackButton();
        rlNavLeft = $(R.id.rl_activity_left);
        // Tapping the left navigation area finishes the activity through onClick.
        rlNavLeft.setOnClickListener(this);
        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, arrayList, list_Title));
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_material;
    }
}
