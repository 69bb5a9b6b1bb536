/*
 * Shows the drug ledger as two swipeable tabs, drug stock-in and drug stock-out. initData builds
 * the two fragments and their titles, and initView hands both lists to MyPagerAdapter and links
 * the TabLayout to the pager, so the lists must be filled before initView builds the adapter.
 */
package com.ixlador.ngj.module.business.materialService.drugRecord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

//药品台账
public class DrugRecordActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tablayout;
    private ViewPager viewpager;
    private ArrayList<String> list_Title;
    private ArrayList<Fragment> arrayList;

    @Override
    protected int getLayout() {
        return R.layout.activity_drugrecord;
    }

    @Override
    protected void initData(){
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // Fragments and titles are paired by index. A new tab needs an entry at the same position
        // in both lists.
        arrayList.add(new DrugWarehousingFragment());
        arrayList.add(new DrugTreasuryFragment());

        list_Title.add(getResources().getString(R.string.drugs_warehousing));
        list_Title.add(getResources().getString(R.string.drugs_treasury));


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.drugRecord);
        addBackButton().setOnClickListener(this);
        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),mContext,arrayList,list_Title));
        // The tabs take their labels from the adapter's page titles, which come from list_Title.
        tablayout.setupWithViewPager(viewpager);
    }

     @Override
    public void onClick(View v) {
         // Only the back image is handled; other clicks do nothing.
         if (v.getId() == R.id.img_activity_left) {

             finish();
         }

    }
}
