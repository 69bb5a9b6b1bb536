/*
 * A four-tab bottom bar built entirely in the constructor in fixed mode. The first and last tabs
 * each carry a small oval badge that starts hidden. Callers show or hide the badges through the
 * two check methods, which act only on the badge objects kept in the fields.
 */
package com.ixlador.ngj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ixlador.ngj.R;

/**
 * 首页底部导航：业务、资讯、数据统计、我的
 */
public class BottomNavBar extends BottomNavigationBar {
    private ShapeBadgeItem homeBadge;
    private ShapeBadgeItem mineBadge;

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each badge is an 8 by 8 dp oval, hidden at first so that no unread mark shows before a
        // check method runs.
        homeBadge = new ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL).setSizeInDp(context, 8, 8).hide();
        mineBadge = new ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL).setSizeInDp(context, 8, 8).hide();
        setMode(MODE_FIXED);
        // The order of adding sets the tab indices 0 to 3 that selectTab uses: business,
        // information, data statistics, mine. initialise comes last, after every item has been
        // added.
        addItem(new BottomNavigationItem(R.mipmap.ic_tab_business, R.string.text_business).setBadgeItem(homeBadge))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_information, "资讯"))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_data, R.string.text_data_statistics))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_mine, "我的").setBadgeItem(mineBadge))
                .initialise();
    }

    //业务预警未读提示
    public void checkHomeMsgBadge(boolean show) {
        // Acts on the kept badge instance, so the bar does not need rebuilding to change it.
        if (show) {
            homeBadge.show();
        } else {
            homeBadge.hide();
        }
    }

    //我的消息未读提示
    public void checkMineMsgBadge(boolean show) {
        if (show) {
            mineBadge.show();
        } else {
            mineBadge.hide();
        }
    }
}
