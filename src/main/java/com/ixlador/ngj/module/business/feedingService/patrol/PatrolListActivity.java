/*
 * Screen with two tabbed pages of cattle houses: the first lists houses not yet patrolled (flag
 * 1), the second those already patrolled (flag 2). initData builds the fragment list and the title
 * list in matching order. initView passes both lists to a pager adapter and links the tab strip to
 * the pager, so it relies on the lists that initData built.
 */
package com.ixlador.ngj.module.business.feedingService.patrol;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * @Description #业务# 巡视记录页面
 */
public class PatrolListActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewpager;
    private TabLayout tablayout;
    private ArrayList<Fragment> arrayList;
    private ArrayList<String> list_Title;

    @Override
    protected int getLayout() {
        return R.layout.activity_patrollist;
    }

    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        list_Title = new ArrayList<>();

        // Fragment order must match title order below: index 0 pairs flag 1 with the not-patrolled
        // title, and index 1 pairs flag 2 with the patrolled title.
        arrayList.add(new PatrolListFragment(1));
        arrayList.add(new PatrolListFragment(2));

        list_Title.add(getResources().getString(R.string.no_patrol));
        list_Title.add(getResources().getString(R.string.already_patrol));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.patrolRecord);
        addBackButton().setOnClickListener(this);

        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, arrayList, list_Title));
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Id of the back button added in initView, whose click listener is this activity.
            case R.id.img_activity_left:
                finish();
                break;

        }
    }


}
