/*
 * Hosts four StorageFragment pages in a ViewPager with a TabLayout for their titles, and closes on
 * the back button. initData fills the fragment list and the title list in the same order, so item
 * i of one is labelled by item i of the other. initView passes both lists to MyPagerAdapter, so it
 * depends on initData having filled them first.
 */
package com.ixlador.ngj.module.business.materialService.equipmentRecord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

public class EquipmentRecordActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<Fragment> arrayList;
    private ViewPager viewpager;
    private ArrayList<String> list_Title;
    private TabLayout tablayout;

    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // Each page gets its own number, 1 to 4, matching the title added at the same position
        // below.
        arrayList.add(StorageFragment.newInstance(1));
        arrayList.add(StorageFragment.newInstance(2));
        arrayList.add(StorageFragment.newInstance(3));
        arrayList.add(StorageFragment.newInstance(4));
        list_Title.add(getResources().getString(R.string.equipment_warehousing));
        list_Title.add(getResources().getString(R.string.equipment_treasury));
        list_Title.add(getResources().getString(R.string.equipment_repair));
        list_Title.add(getResources().getString(R.string.equipment_disinfection));
    }

    @Override
    protected int getLayout() {
        // Uses the drug record layout, which must contain the viewpager and tab_layout ids looked
        // up in initView.
        return R.layout.activity_drugrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.equipmentRecord);
        addBackButton().setOnClickListener(this);

        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, arrayList, list_Title));
        // The tabs take their labels from the pager adapter and stay in step with swiping.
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
