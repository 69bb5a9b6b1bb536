/*
 * Adapts the base cycle wheel to a simpler set of calls. setData, setCyclic and the color setters
 * pass straight to the base class. The selection listener adds a "sex" value, looked up by
 * position in the current labels, to each callback.
 */
package com.ixlador.ngj.library.util.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlador.ngj.library.view.CycleWheelView;

import java.util.List;
import java.util.Map;

/**
 * 滚轮选择器（基于CycleWheelView），数据项为含name/id/sex的Map
 */
public class WheelView extends CycleWheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Map<String, Object>> data) {
        setLabels(data);
    }

    public void setCyclic(boolean cyclic) {
        setCycleEnable(cyclic);
    }

    /**
     * 不支持弧形效果，始终平面显示
     */
    public void setCurved(boolean curved) {
    }

    /**
     * 选中项上下显示分割线
     */
    public void setDividerType(int type) {
        // The same divider is set whatever the type value is.
        setDivider(0xFFDDDDDD, 2);
    }

    public void setNormalItemTextColor(int color) {
        setLabelColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        setLabelSelectColor(color);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnWheelItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label, String labelID) {
                // The labels are re-read on every selection, so data swapped in by setData is
                // seen.
                List<Map<String, Object>> labels = getLabels();
                // The bounds and null checks give a null sex when the position is past the list or
                // no labels are set. The map value is cast to String.
                String sex = labels != null && position < labels.size() ? (String) labels.get(position).get("sex") : null;
                listener.onItemSelected(WheelView.this, label, labelID, sex, position);
            }
        });
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, String name, String id, String sex, int position);
    }
}
