/*
 * Builds a full-size, centred TextView that shows a message as an empty-state view.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

public class ViewUtil {

    public static View getEmptyView(Context context, String messgae) {
        TextView tv =new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER);
        tv.setText(messgae);
        tv.setTextColor(context.getResources().getColor(R.color.gray_text));
        // getDimension returns pixels while setTextSize takes sp, so the font_large value goes
        // through ScreenUtils.px2sp first.
        tv.setTextSize(ScreenUtils.px2sp(context,context.getResources().getDimension(R.dimen.font_large)));
        return tv;
    }

}
