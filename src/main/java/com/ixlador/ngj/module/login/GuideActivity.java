/*
 * Shows a first-run guide of three swipeable images and then hands the user to the login screen.
 * initViewPager builds one ImageView per drawable and gives them to GuidePageAdapter, and this
 * activity listens for page changes. onPageSelected keeps the start button and the three skip
 * images in step with the current page. Every exit path, the start button, any skip image or
 * simply pausing, writes "is_first_open" as true, which SplashActivity reads to decide whether to
 * show this guide again. viewList must be created in initData before initView calls initViewPager,
 * which fills it.
 */
package com.ixlador.ngj.module.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.login.GuidePageAdapter;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.fullScreenUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: GuideActivity
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Pager holding the guide images; this activity is registered as its page-change listener in
     * initViewPager.
     */
    private ViewPager guideVp;
    private LinearLayout guideLlPoint;
    private ImageView iv_point;
    /**
     * Start button, which onPageSelected shows only on the last page.
     */
    private Button guideIbStart;
    /**
     * One skip image per page; onPageSelected keeps only the one matching the current index
     * visible, so page 0 shows iv_skip1, page 1 iv_skip2 and page 2 iv_skip3.
     */
    private ImageView iv_skip1;
    private ImageView iv_skip2;
    private ImageView iv_skip3;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        fullScreenUtil.fullScreen(this,0);
        // Created here rather than in initViewPager, which only appends to it.
        viewList = new ArrayList<View>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        guideVp = $(R.id.guide_vp);
        guideIbStart = $(R.id.guide_ib_start);
        guideLlPoint = $(R.id.guide_ll_point);

        iv_skip1 = $(R.id.iv_skip1);
        iv_skip2 = $(R.id.iv_skip2);
        iv_skip3 = $(R.id.iv_skip3);

        initViewPager();

        // All four click handlers do the same three steps: mark the guide as seen so
        // SplashActivity skips it next time, open LoginActivity, then finish so Back cannot return
        // to the guide.
        guideIbStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceImpl.getPreference(mContext).put("is_first_open",true);
                openActivity(LoginActivity.class);
                finish();
            }
        });

        iv_skip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceImpl.getPreference(mContext).put("is_first_open",true);
                openActivity(LoginActivity.class);
                finish();
            }
        });

        iv_skip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceImpl.getPreference(mContext).put("is_first_open",true);
                openActivity(LoginActivity.class);
                finish();
            }
        });

        iv_skip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceImpl.getPreference(mContext).put("is_first_open",true);
                openActivity(LoginActivity.class);
                finish();
            }
        });
    }

    /**
     * Its length also defines which page counts as the last in onPageSelected.
     */
    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//图片资源的集合
    private ImageView[] ivPointArray; //点
    private void initViewPager(){ //初始化ViewPager
        //加载ViewPager中的图片
        imageIdArray = new int[]{R.drawable.ic_welcome1, R.drawable.ic_welcome2, R.drawable.ic_welcome3 };
        //图片参数
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //循环加载图片
        for (int i=0; i<imageIdArray.length; i++){
            // Each page needs its own ImageView, because a view can have only one parent inside
            // the pager.
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setBackgroundResource(imageIdArray[i]);
            viewList.add(iv);
        }

        // The adapter takes the filled list, so the page count follows viewList's size, which is
        // three here.
        guideVp.setAdapter(new GuidePageAdapter(viewList));
        guideVp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three images the last index is 3 - 1 = 2, so the button appears only at position 2
        // and is hidden again when swiping back to 0 or 1.
        if (position == imageIdArray.length-1) { //判断是否滑到了最后一页，如果是，则显示按钮
            guideIbStart.setVisibility(View.VISIBLE);
        }else{
            guideIbStart.setVisibility(View.GONE);
        }
        // These branches cover indexes 0 to 2, matching the three images; any other index leaves
        // the skip images as they were. The state on first display comes from the layout, because
        // this method runs only when the page changes.
        if(position==0){
            iv_skip1.setVisibility(View.VISIBLE);
            iv_skip2.setVisibility(View.GONE);
            iv_skip3.setVisibility(View.GONE);
        }else if(position==1){
            iv_skip2.setVisibility(View.VISIBLE);
            iv_skip1.setVisibility(View.GONE);
            iv_skip3.setVisibility(View.GONE);
        }else if(position==2){
            iv_skip3.setVisibility(View.VISIBLE);
            iv_skip1.setVisibility(View.GONE);
            iv_skip2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initPoint(){
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing for any reason, such as the Home key, also marks the guide as seen, so the next
        // launch goes from the splash straight to gotoHomeActivity.
        PreferenceImpl.getPreference(mContext).put("is_first_open",true);
    }
}
