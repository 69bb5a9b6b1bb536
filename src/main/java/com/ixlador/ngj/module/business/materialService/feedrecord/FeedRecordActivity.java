/*
 * Hosts the feed record screen as two swipeable tabs, one for warehousing and one for treasury,
 * linked to a TabLayout. initData fills the fragment list and the title list in the same order,
 * and initView hands both to MyPagerAdapter, so initData must have run before initView.
 */
package com.ixlador.ngj.module.business.materialService.feedrecord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

public class FeedRecordActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Tab titles; index i labels the fragment at index i in arrayList.
	 */
	private ArrayList<String> list_Title;
	private ArrayList<Fragment> arrayList;
	private ViewPager viewpager;
	private TabLayout tablayout;
	@Override
	protected void initData() {
		arrayList = new ArrayList<>();
		list_Title = new ArrayList<>();
		// Position 0 is warehousing and position 1 is treasury, matching the title order below.
		arrayList.add(new WarehousingFragment());
		arrayList.add(new TreasuryFragment());
		list_Title.add(getResources().getString(R.string.feed_warehousing));
		list_Title.add(getResources().getString(R.string.feed_treasury));
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setActivityTitle(R.string.feedRecord);
		addBackButton().setOnClickListener(this);
		viewpager = $(R.id.viewpager);
		tablayout = $(R.id.tab_layout);
		// The pager adapter pairs fragments with titles by position, so both lists must be the
		// same length.
		viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext,arrayList, list_Title));
		// The tabs take their labels and selection from the pager, so the pager must already have
		// its adapter.
		tablayout.setupWithViewPager(viewpager);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Only the back button is handled; clicks from other views fall through.
			case R.id.img_activity_left:
				finish();
				break;
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_feedrecord;
	}
}
