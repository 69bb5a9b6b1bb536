/*
 * Hosts two pages, medicine in and medicine out, in a ViewPager linked to a TabLayout, with a left
 * navigation control that closes the activity.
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

public class MedicineActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rlNavLeft;
    private ViewPager viewpager;
    private TabLayout tablayout;
    private ArrayList<Fragment> arrayList;
    private ArrayList<String> list_Title;

    @Override
    protected void initData() {
        // Fragments and titles are added in the same order and passed to MyPagerAdapter together,
        // so index 0 is the in page and index 1 the out page in both lists.
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();
        arrayList.add(new MedicineInFragment());
        arrayList.add(new MedicineOutFragment());

        list_Title.add(getResources().getString(R.string.medicineIn));
        list_Title.add(getResources().getString(R.string.medicineOut));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.drugRecord_data));
        addBackButton();
        rlNavLeft=$(R.id.rl_activity_left);
        rlNavLeft.setOnClickListener(this);
        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);
        // Uses the lists built in initData, so initData has to run before initView.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext,arrayList,list_Title));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_activity_left) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_material;
    }
}
