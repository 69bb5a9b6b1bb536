/*
 * Hosts a two-tab pager of feed records, built on the same activity_material layout as the device
 * screen, with the inbound feed fragment on the first page and the outbound one on the second.
 * initData fills the fragment and title lists, and initView gives them to the pager adapter and
 * binds the tab strip. The left navigation area finishes the activity.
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

public class FeedActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<Fragment> arrayList;
    private ArrayList<String> list_Title;
    RelativeLayout rlNavLeft;

    private ViewPager viewpager;
    private TabLayout tablayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_material;
    }

    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();

        // The order of the fragments fixes the page order, and the titles below must follow the
        // same order.
        arrayList.add(new FeedInFragment());
        arrayList.add(new FeedOutFragment());
        list_Title.add(getResources().getString(R.string.feedIn));
        list_Title.add(getResources().getString(R.string.feedOut));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.feedRecord_data));
        addBackButton();
        rlNavLeft = $(R.id.rl_activity_left);
        rlNavLeft.setOnClickListener(this);
        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, arrayList, list_Title));
        // Binding happens after the adapter is set, so the tab strip can take its tabs from it.
        tablayout.setupWithViewPager(viewpager);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;

        }
    }


}
