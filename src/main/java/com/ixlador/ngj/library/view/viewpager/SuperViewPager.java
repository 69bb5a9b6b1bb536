/*
 * ViewPager subclass that only offers the constructor used for XML inflation.
 */
package com.ixlador.ngj.library.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页ViewPager
 */
public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
