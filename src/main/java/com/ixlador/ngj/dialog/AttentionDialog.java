/*
 * Shows a choice dialog whose mode comes from the "flag" argument read in onCreateView. Flag 2
 * hides the second and third options and reports a single confirm; any other value reports the day
 * count stored as a tag on the tapped option. Every click, cancel included, dismisses the dialog
 * afterwards.
 */
package com.ixlador.ngj.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixlador.ngj.R;

/**
 * 特殊关注操作框：flag 1 延长关注期限，flag 2 取消关注
 */
public class AttentionDialog extends DialogFragment implements View.OnClickListener {
    private onAttentionClickListener attentionClickListener;
    private onExtendClickListener extendClickListener;
    private int flag;

    public interface onAttentionClickListener {
        void onChooseClick(int type);
    }

    public interface onExtendClickListener {
        void onExtendClick(int type);
    }

    public void setOnAttentionClickListener(onAttentionClickListener listener) {
        this.attentionClickListener = listener;
    }

    public void setOnExtendClickListener(onExtendClickListener listener) {
        this.extendClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_attention, container, false);
        // Arguments must be set before showing; a missing "flag" reads as 0 and behaves like the
        // extend mode.
        flag = getArguments().getInt("flag");
        TextView tvOne = view.findViewById(R.id.tv_one);
        if (flag == 2) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("确定取消关注该牛只？");
            tvOne.setText("取消关注");
            view.findViewById(R.id.tv_two).setVisibility(View.GONE);
            view.findViewById(R.id.tv_three).setVisibility(View.GONE);
        }
        tvOne.setOnClickListener(this);
        view.findViewById(R.id.tv_two).setOnClickListener(this);
        view.findViewById(R.id.tv_three).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener for the active mode must be set before a click arrives:
        // attentionClickListener for flag 2, extendClickListener otherwise.
        if (v.getId() != R.id.tv_cancel) {
            // In the extend branch the tapped view's tag must be a String of digits; a tag of "7"
            // calls onExtendClick(7), and anything else throws.
            if (flag == 2) {
                attentionClickListener.onChooseClick(1);
            } else {
                //tag为延长的天数
                extendClickListener.onExtendClick(Integer.parseInt((String) v.getTag()));
            }
        }
        dismiss();
    }
}
