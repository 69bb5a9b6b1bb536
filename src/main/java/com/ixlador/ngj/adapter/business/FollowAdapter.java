/*
 * Binds tracking records to rows that show the ear tag, shed code, operation time, a day counter
 * with a progress bar, and a label for the tracking type. Type codes "1" to "7" are held in the
 * constants below and mapped to fixed labels in the if chain. Clicks on the attention icon are
 * registered as child clicks, so they reach the item-child listener set on the adapter rather than
 * being handled here.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.model.business.warning.FocusInfo;

import java.util.List;

/**
 * 跟踪列表
 */

public class FollowAdapter extends BaseQuickAdapter<FocusInfo, BaseViewHolder> {
    private Context mContext;
    private List<FocusInfo> data;
    private int position;
    private int days;
    private TextView tv_day;

    /**
     * Codes compared with FocusInfo.getType(); keep them in step with the label chain in convert.
     */
    public static final String FOCUS_TYPE_WEANEING = "1";//断奶
    public static final String FOCUS_TYPE_CASTRATION = "2";//去势
    public static final String FOCUS_TYPE_BREED = "3";//配种
    public static final String FOCUS_TYPE_PREGNANCY = "4";//妊检
    public static final String FOCUS_TYPE_PERINATAL = "5";//围产
    public static final String FOCUS_TYPE_CALVEL = "6";//产犊
    public static final String FOCUS_TYPE_ELIMINATE = "7";//淘汰

    public FollowAdapter(Context mContext, @Nullable List<FocusInfo> data) {
        super(R.layout.item_follow, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusInfo item) {
        position = helper.getLayoutPosition();
        //字段的判断
        String label = null;
        String houseNum = null;
        // A missing ear number or shed leaves the text null, which a TextView shows as empty.
        if (item.getCattleInfo().cattleEarNo != null) {
            label = item.getCattleInfo().cattleEarNo.earNo;
        }
        helper.setText(R.id.tv_earmark, label);
        if (item.getCattleInfo().cattleHouse != null) {
            houseNum = item.getCattleInfo().cattleHouse.code;
        }
        helper.setText(R.id.tv_num, houseNum);
        String state = item.getType();
        days = item.getFocusDay();
        int passDay = item.getPassDay();
        String time = item.getOperTime();
        // operTime must parse as a long, since Long.valueOf throws NumberFormatException on null
        // or non-numeric text. The number is handed to TimeUtil for formatting.
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(Long.valueOf(time)));
        tv_day = helper.getView(R.id.tv_followDay);
        // Shows days passed over days tracked: passDay 3 and focusDay 10 give "3/10天".
        tv_day.setText(passDay + "/" + days + "天");
        // type must be non-null. A code outside "1" to "7" sets no label text.
        if (state.equals(FOCUS_TYPE_WEANEING)) {
            helper.setText(R.id.tv_state, "断乳");
        } else if (state.equals(FOCUS_TYPE_CASTRATION)) {
            helper.setText(R.id.tv_state, "去势");
        } else if (state.equals(FOCUS_TYPE_BREED)) {
            helper.setText(R.id.tv_state, "配种");
        } else if (state.equals(FOCUS_TYPE_PREGNANCY)) {
            helper.setText(R.id.tv_state, "妊检");
        } else if (state.equals(FOCUS_TYPE_PERINATAL)) {
            helper.setText(R.id.tv_state, "围产");
        } else if (state.equals(FOCUS_TYPE_CALVEL)) {
            helper.setText(R.id.tv_state, "产犊");
        } else if (state.equals(FOCUS_TYPE_ELIMINATE)) {
            helper.setText(R.id.tv_state, "淘汰");
        }
        ProgressBar bar = helper.getView(R.id.days_progesss);
        // Max is set before progress because setProgress clamps to the current max, which could be
        // a smaller value left by a recycled row. With 3 of 10 the bar is 30% full.
        bar.setMax(days);
        bar.setProgress(passDay);
        // Registers iv_attention with the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_attention);
    }
}
