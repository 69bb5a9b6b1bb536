/*
 * Shows two seed-source record forms on swipeable tabs: a ViewPager holds the inbound fragment and
 * the outbound fragment, and a TabLayout is linked to the pager. initData fills the fragment list
 * and the title list, and initView hands both to MyPagerAdapter. So initData must have run before
 * initView, and the two lists must keep the same length and order.
 */
package com.ixlador.ngj.module.business.materialService.provenancerecord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

public class ProvenanceRecordActivity extends BaseActivity implements View.OnClickListener {


    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Pages in tab order: index 0 is the inbound form and index 1 the outbound form, each paired
     * with the title at the same index in list_Title.
     */
    private ArrayList<Fragment> arrayList;
    private ArrayList<String> list_Title;

    @Override
    protected int getLayout() {
        return R.layout.activity_drugrecord;
    }


    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();

        arrayList.add(new ProvenanceWarehousingFragment());
        arrayList.add(new ProvenanceTreasuryFragment());

        // Titles are added in the same order as the fragments above, so each tab label matches its
        // page.
        list_Title.add(getResources().getString(R.string.provenance_warehousing));
        list_Title.add(getResources().getString(R.string.provenance_treasury));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.provenanceRecord);
        // The back button reports to onClick, where its id closes the screen.
        addBackButton().setOnClickListener(this);

        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, arrayList, list_Title));
        // Builds one tab per page of the adapter and keeps the tab selection and the current page
        // in step in both directions.
        tablayout.setupWithViewPager(viewpager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
        }
    }


}
