/*
 * Builds a two-level grid of data-module entries. Each outer row shows a category icon and title,
 * and it hosts a nested RecyclerView with that category's entries in four columns. The outer row's
 * "flag" picks which DataUtils list feeds a new ItemDataAdapter. That inner adapter draws each
 * entry and greys out the entry with flag 4 unless weight analysis is enabled in appIsShowInfo.
 * One touch listener, attached to every nested list, maps the tapped entry's own flag to an
 * activity to start. appIsShowInfo is the state both levels share, and only the second constructor
 * sets it.
 */
package com.ixlador.ngj.adapter.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.module.data.diseasecontrol.CureActivity;
import com.ixlador.ngj.module.data.diseasecontrol.DeathActivity;
import com.ixlador.ngj.module.data.diseasecontrol.ImmunologyActivity;
import com.ixlador.ngj.module.data.diseasecontrol.QuarantineActivity;
import com.ixlador.ngj.module.data.diseasecontrol.RecurrenceActivity;
import com.ixlador.ngj.module.data.feeding.ColumnActivity;
import com.ixlador.ngj.module.data.feeding.FatteningActivity;
import com.ixlador.ngj.module.data.feeding.WeightActivity;
import com.ixlador.ngj.module.data.fullgroup.FieldAreaActivity;
import com.ixlador.ngj.module.data.fullgroup.HerdActivity;
import com.ixlador.ngj.module.data.fullgroup.StorageActivity;
import com.ixlador.ngj.module.data.material.DeviceActivity;
import com.ixlador.ngj.module.data.material.FeedActivity;
import com.ixlador.ngj.module.data.material.MedicineActivity;
import com.ixlador.ngj.module.data.material.SourceActivity;
import com.ixlador.ngj.module.data.reproduction.BreedingActivity;
import com.ixlador.ngj.module.data.reproduction.CalvingActivity;
import com.ixlador.ngj.module.data.reproduction.PregnancyActivity;
import com.ixlador.ngj.util.DataUtils;

import java.util.ArrayList;
import java.util.Map;

public class DataAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private Context mContext;
    /**
     * Child adapter most recently built in convert. It is one field shared by every outer row, and
     * only an outer flag of 1 to 5 assigns a new one.
     */
    private ItemDataAdapter adapter;

    /**
     * Read by both the inner adapter and the click listener to decide how the weight entry (flag
     * 4) looks and behaves. It stays null when the first constructor is used.
     */
    private APPIsShowInfo appIsShowInfo;

    public DataAdapter(Context mContext, @Nullable ArrayList<Map<String, Object>> gridMapDatas) {
        super(R.layout.item_data, gridMapDatas);
        this.mContext = mContext;
    }

    public DataAdapter(Context mContext, @Nullable ArrayList<Map<String, Object>> gridMapDatas, APPIsShowInfo appIsShowInfo) {
        super(R.layout.item_data, gridMapDatas);
        this.mContext = mContext;
        this.appIsShowInfo = appIsShowInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // The map must hold an Integer under "flag", a String under "title" and a BitmapDrawable
        // under "iconBue". The casts fail at bind time if these types do not match, and a missing
        // flag fails when it is unboxed.
        int flag = (int) item.get("flag"); //类别
        String title = (String) item.get("title");
        BitmapDrawable iconBue = (BitmapDrawable) item.get("iconBue");

        helper.setImageDrawable(R.id.iv_rouField, iconBue);
        helper.setText(R.id.tv_title_name, title);

        RecyclerView itemRec = helper.getView(R.id.item_business);

        // Outer flags 1 to 5 each select one DataUtils list. For example, flag 3 builds the nested
        // grid from getReproductionStatisticsData. A fresh ItemDataAdapter is created on every
        // bind, so a recycled row gets its own inner data.
        if (flag == 1) {
            adapter = new ItemDataAdapter(DataUtils.getGroupGeneralizationsData(mContext));
        }

        if (flag == 2) {
            adapter = new ItemDataAdapter(DataUtils.getBreedingStatisticsData(mContext));
        }

        if (flag == 3) {
            adapter = new ItemDataAdapter(DataUtils.getReproductionStatisticsData(mContext));
        }

        if (flag == 4) {
            adapter = new ItemDataAdapter(DataUtils.getDiseaseControlStatisticsData(mContext));
        }

        if (flag == 5) {
            adapter = new ItemDataAdapter(DataUtils.getMaterialStatisticsData(mContext));
        }


        // A new four-column GridLayoutManager is installed on each bind, so a category with 6
        // entries lays out as a row of 4 and a row of 2.
        itemRec.setLayoutManager(new GridLayoutManager(mContext, 4));
        itemRec.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Removing before adding keeps exactly one copy of the shared listener on a recycled
        // nested list. Adding alone would stack another copy on every rebind, and one tap would
        // then run the dispatch several times.
        itemRec.removeOnItemTouchListener(onItemClickListener);
        itemRec.addOnItemTouchListener(onItemClickListener);
    }


    /**
     * One instance serves every nested list. The adapter argument is the tapped list's
     * ItemDataAdapter, so position indexes the child data, and the flag read is the entry's flag
     * (1 to 18), not the outer row's flag. Flags outside 1 to 18 start nothing.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Map<String, Object> map = (Map<String, Object>) adapter.getData().get(position);
            int flag = (int) map.get("flag");

            if (flag == 1) {
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, HerdActivity.class));
            } else if (flag == 2) {
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, FieldAreaActivity.class));
            } else if (flag == 3) {
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, StorageActivity.class));
            } else if (flag == 4) {// 增重分析
                // If appIsShowInfo exists and getWeight() returns "true", WeightActivity opens.
                // Any other non-null string shows a short toast instead. A null appIsShowInfo
                // opens WeightActivity with no check.
                if (appIsShowInfo != null) {
                    if (appIsShowInfo.getWeight().equals("true")) {
                        DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, WeightActivity.class));
                    } else {
                        Toast.getInstance(DataAdapter.this.mContext).showShort("请在企业管理端设置增重分析！");
                    }
                } else {
                    DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, WeightActivity.class));
                }
            } else if (flag == 5) {// 育肥管理
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, FatteningActivity.class));
            } else if (flag == 6) {
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, ColumnActivity.class));
            } else if (flag == 7) { // 配种人工
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, BreedingActivity.class));
            } else if (flag == 8) { // 妊娠管理
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, PregnancyActivity.class));
            } else if (flag == 9) { // 产犊管理
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, CalvingActivity.class));
            } else if (flag == 10) { // 检疫
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, QuarantineActivity.class));
            } else if (flag == 11) { // 免疫
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, ImmunologyActivity.class));
            } else if (flag == 12) { // 治疗
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, CureActivity.class));
            } else if (flag == 13) { // 复发
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, RecurrenceActivity.class));
            } else if (flag == 14) { // 死淘
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, DeathActivity.class));
            } else if (flag == 15) { // 饲料管理
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, FeedActivity.class));
            } else if (flag == 16) { // 药物管理
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, MedicineActivity.class));
            } else if (flag == 17) {
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, SourceActivity.class));
            } else if (flag == 18) { // 设备管理
                DataAdapter.this.mContext.startActivity(new Intent(DataAdapter.this.mContext, DeviceActivity.class));
            }
        }
    };

    /**
     * Declared as a non-static inner class so it can read the outer appIsShowInfo and mContext.
     * Each entry uses the item_childdata layout.
     */
    class ItemDataAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        public ItemDataAdapter(@Nullable ArrayList<Map<String, Object>> gridMapData) {
            super(R.layout.item_childdata, gridMapData);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            int flag = (int) item.get("flag");//类别
            String title = (String) item.get("title");
            BitmapDrawable iconBue = (BitmapDrawable) item.get("iconBue");
            ImageView iv_icon = helper.getView(R.id.iv_data);
            TextView tv_title = helper.getView(R.id.tv_data);
            // Entry flag 4 shows its own icon only when weight is enabled. Otherwise, including
            // when appIsShowInfo is null, it gets the fixed icon_weight2 image and color_gaay
            // title text, while the title string stays the same.
            if (flag == 4) {
                if (appIsShowInfo != null) {
                    if (appIsShowInfo.getWeight().equals("true")) {
                        helper.setImageDrawable(R.id.iv_data, iconBue);
                        tv_title.setText(title);
                    } else {
                        iv_icon.setImageResource(R.mipmap.icon_weight2);
                        tv_title.setText(title);
                        tv_title.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                    }
                } else {
                    iv_icon.setImageResource(R.mipmap.icon_weight2);
                    tv_title.setText(title);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                }
            } else {
                // Every entry other than flag 4 shows its map icon and title as given.
                helper.setImageDrawable(R.id.iv_data, iconBue);
                helper.setText(R.id.tv_data, title);
            }
        }
    }
}
