/*
 * Shows a picker dialog pinned to the bottom of the screen, holding a WheelView filled with maps
 * that are read by the keys "name", "id" and "sex". The constructor sizes and dims the window, and
 * onCreate then inflates the layout, binds the two buttons and loads the wheel. The labelStr,
 * labelID and labelSex fields hold the current choice. They start from the first entry, the
 * wheel's selection callback updates them, and the confirm button passes them to
 * onClickListenerLabel. The cancel button reports -1 through onClickListener.
 */
package com.ixlador.ngj.library.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.util.wheelview.WheelView;

import java.util.List;
import java.util.Map;

public class BottomWheelDialog extends Dialog implements View.OnClickListener {

    private WheelView wheelView;
    private onClickListener listener;
    /**
     * Each map is read by the keys "name", "id" and "sex", and each value is cast to String.
     */
    private List<Map<String, Object>> strings;
    /**
     * labelStr, labelID and labelSex together form the current choice. initData seeds them and the
     * wheel callback overwrites them.
     */
    private String labelStr;
    private String labelID;
    private String labelSex;
    private Context context;

    private onClickListenerLabel listenerLabel;

    public BottomWheelDialog(Context context, List<Map<String, Object>> strings, onClickListener listener, onClickListenerLabel listenerLabel) {
        super(context, R.style.BottomDialogStyle);
        Window window = getWindow();
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the dialog reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window attributes are edited on a local object and only take effect when
        // setAttributes writes them back below.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dialog takes a third of the screen height
        wl.height = dm.heightPixels / 3;
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.dimAmount = 0.3f;
        window.setAttributes(wl);
        // The dimAmount of 0.3 only applies while FLAG_DIM_BEHIND is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.listener = listener;
        this.strings = strings;
        this.context = context;
        this.listenerLabel = listenerLabel;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheelview);
        // The order matters: initData uses the wheelView that initView looks up, and initView
        // needs the layout set just above.
        initView();
        initData();
    }

    private void initView() {

        TextView tv_sure = (TextView) findViewById(R.id.tv_wheel_sure);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_wheel_cancel);
        wheelView = (WheelView) findViewById(R.id.cycleWheelView);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    private void initData() {
        wheelView.setData(strings);
        wheelView.setCyclic(false);
        wheelView.setCurved(false);
        wheelView.setDividerType(1);
        wheelView.setSelectedItemTextColor(context.getResources().getColor(R.color.tit_black));
        wheelView.setNormalItemTextColor(context.getResources().getColor(R.color.gray1_color));

        // Seeding from the first entry lets a confirm without any scrolling report that entry. If
        // the list is null or empty, all three fields stay null and onLabel receives nulls.
        if (strings != null && strings.size() > 0) {
            labelStr = (String) strings.get(0).get("name");
            labelID = (String) strings.get(0).get("id");
            labelSex = (String) strings.get(0).get("sex");

        }
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, String name, String id, String sex, int position) {
                // The callback's position argument is ignored; only the three strings are kept for
                // the confirm button.
                labelID = id;
                labelStr = name;
                labelSex = sex;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_wheel_cancel) {
            // Cancel sends -1 rather than an index and does not dismiss the dialog here, so
            // closing it is up to the listener.
            listener.onChooseClick(-1);
        } else if (id == R.id.tv_wheel_sure) {
            // Confirm passes the last choice to the second listener. This handler does not dismiss
            // the dialog either.
            listenerLabel.onLabel(labelStr, labelID, labelSex);
        }
    }


    public interface onClickListener {
        void onChooseClick(int position);
    }

    public interface onClickListenerLabel {
        void onLabel(String labelStr, String labelID, String labelSex);
    }
}
