/*
 * Builds a two-level business menu in which each outer row is a titled section and its flag (1 to
 * 6) picks one of the BusinessDataUtils item lists, shown in a nested four-column grid. Inner
 * cells are styled by their own flag, and one shared click listener maps inner flags 1 to 26 to
 * record, warning, follow, environment or video screens. Every row and cell map supplies "flag",
 * "title" and "iconBue". The optional APPIsShowInfo switches sections and cells between normal and
 * greyed styles and gates feature clicks behind toasts. WarningMsgInfo feeds the warning badge and
 * is handed to the warning screen.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.module.business.diseaseControlService.DisinfectionRecordActivity;
import com.ixlador.ngj.module.business.diseaseControlService.castration.CastrationRecordActivity;
import com.ixlador.ngj.module.business.diseaseControlService.death.DeathRecordActivity;
import com.ixlador.ngj.module.business.diseaseControlService.immunological.ImmunologicalRecordActivity;
import com.ixlador.ngj.module.business.diseaseControlService.quarantion.QuarantionRecordActivity;
import com.ixlador.ngj.module.business.diseaseControlService.treatment.TreatmentRecordActivity;
import com.ixlador.ngj.module.business.feedingService.ColumnRecordActivity;
import com.ixlador.ngj.module.business.feedingService.FattenRecordActivity;
import com.ixlador.ngj.module.business.feedingService.FeedingRecordActivity;
import com.ixlador.ngj.module.business.feedingService.TransferRecordActivity;
import com.ixlador.ngj.module.business.feedingService.WeaningRecordActivity;
import com.ixlador.ngj.module.business.feedingService.WeighingRecordActivity;
import com.ixlador.ngj.module.business.feedingService.patrol.PatrolRecordActivity;
import com.ixlador.ngj.module.business.hardware.acquisition.AcquisitionActivity;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillanceListActivity;
import com.ixlador.ngj.module.business.intelligent.IntelligentActivity;
import com.ixlador.ngj.module.business.intelligent.follow.FollowActivity;
import com.ixlador.ngj.module.business.materialService.drugRecord.DrugRecordActivity;
import com.ixlador.ngj.module.business.materialService.equipmentRecord.EquipmentRecordActivity;
import com.ixlador.ngj.module.business.materialService.feedrecord.FeedRecordActivity;
import com.ixlador.ngj.module.business.materialService.provenancerecord.ProvenanceRecordActivity;
import com.ixlador.ngj.module.business.reproductiveService.AbortionRecordActivity;
import com.ixlador.ngj.module.business.reproductiveService.CalvingRecordActivity;
import com.ixlador.ngj.module.business.reproductiveService.MatingRecordActivity;
import com.ixlador.ngj.module.business.reproductiveService.PerinatalOperationActivity;
import com.ixlador.ngj.module.business.reproductiveService.PregnancyTestRecordActivity;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.Map;

public class BusinessAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder>{
    private Context mContext;
    /**
     * Reassigned on each bind to a fresh inner adapter built from the row's flag; only flags 1 to
     * 6 assign it, and it is then attached to that row's grid.
     */
    private ItemBusinessAdapter adapter;
    /**
     * Warning counts shared with every inner adapter; may be null, which hides the warning badge
     * and turns a warning-cell click into a toast instead of opening the screen.
     */
    private WarningMsgInfo info;
    /**
     * Feature switches compared against the string "true"; stays null when the three-argument
     * constructor is used, and every check below handles null as its own case.
     */
    private APPIsShowInfo appIsShowInfo;
    /**
     * Leaves appIsShowInfo null, so outer rows draw in normal colours while feature-gated clicks
     * fall through to their toasts.
     */
    public BusinessAdapter(Context context, @Nullable ArrayList<Map<String, Object>> data, WarningMsgInfo info) {
        super(R.layout.item_childbusiness, data);
        this.mContext = context;
        this.info = info;
    }
    public BusinessAdapter(Context context, @Nullable ArrayList<Map<String, Object>> data, WarningMsgInfo info,APPIsShowInfo appIsShowInfo) {
        super(R.layout.item_childbusiness, data);
        this.mContext = context;
        this.info = info;
        this.appIsShowInfo = appIsShowInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each row map must hold an Integer under "flag", a String under "title" and a
        // BitmapDrawable under "iconBue"; a missing flag throws when the cast value is unboxed.
        int flag = (int)item.get("flag");
        String title = (String)item.get("title");
        BitmapDrawable iconBue = (BitmapDrawable)item.get("iconBue");
        ImageView view = (ImageView)helper.getView(R.id.iv_field);
        TextView titleName = (TextView)helper.getView(R.id.title_name);
        // Section 1 is greyed with icon_gray and a grey title when the warn switch is not "true";
        // with no switch info it draws its given icon and title.
        if (flag == 1){
          if (appIsShowInfo != null){
              boolean warn = appIsShowInfo.getWarn().equals("true");
              if (warn){
                  helper.setImageDrawable(R.id.iv_field, iconBue);
                  helper.setText(R.id.title_name, title);
              }else {
                  view.setImageResource(R.mipmap.icon_gray);
                  titleName.setText(title);
                  titleName.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
              }
          }else {
              helper.setImageDrawable(R.id.iv_field, iconBue);
              helper.setText(R.id.title_name, title);
          }
        }else if (flag == 6){
            if (appIsShowInfo != null){
                boolean env = appIsShowInfo.getEnv().equals("true");
                boolean video = appIsShowInfo.getVideo().equals("true");
                if (env || video){
                    helper.setImageDrawable(R.id.iv_field, iconBue);
                    helper.setText(R.id.title_name, title);
                }else {
                    view.setImageResource(R.mipmap.icon_gray);
                    titleName.setText(title);
                    titleName.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                }
            }else {
                helper.setImageDrawable(R.id.iv_field, iconBue);
                helper.setText(R.id.title_name, title);
            }
        }else {
            helper.setImageDrawable(R.id.iv_field, iconBue);
            helper.setText(R.id.title_name, title);
        }
        // Each outer row hosts its own nested grid whose content depends only on this row's flag;
        // for example flag 3 loads the reproductive service list and flag 5 the material service
        // list.
        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.item_business);
        if (flag == 1){
            adapter = new ItemBusinessAdapter(BusinessDataUtils.getIntelligentWarningData(mContext),info);
        }
        if (flag == 2){
            adapter = new ItemBusinessAdapter(BusinessDataUtils.getFeedingServiceData(mContext),info);
        }
        if (flag ==3){
            adapter = new ItemBusinessAdapter(BusinessDataUtils.getReproductiveServiceData(mContext),info);
        }
        if (flag ==4){
            adapter = new ItemBusinessAdapter(BusinessDataUtils.getDiseaseControlServiceData(mContext),info);
        }
        if (flag ==5){
            adapter = new ItemBusinessAdapter(BusinessDataUtils.getMaterialServiceData(mContext),info);
        }
        if (flag ==6){
            adapter = new ItemBusinessAdapter(BusinessDataUtils.getIntelligentHardware(mContext),info);
        }
        // A new four-column layout manager and adapter are set on every bind, so a recycled row
        // view is rebuilt fully for its new section.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Removing before adding keeps the one shared listener from being registered twice when a
        // recycled row view is bound again.
        recyclerView.removeOnItemTouchListener(onItemClickListener);
        recyclerView.addOnItemTouchListener(onItemClickListener);
    }
    /**
     * Non-static inner class so it can read the outer appIsShowInfo; each instance renders one
     * section's cells from the item_business layout.
     */
    class ItemBusinessAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        private WarningMsgInfo info;
        public ItemBusinessAdapter(@Nullable ArrayList<Map<String, Object>> data,WarningMsgInfo info) {
            super(R.layout.item_business, data);
            this.info = info;
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            // Cell maps use the same keys as section rows, but the flag here is the cell's own
            // identifier, the same value the click listener dispatches on.
            int flag = (int)item.get("flag");
            String title = (String)item.get("title");
            BitmapDrawable iconBue = (BitmapDrawable)item.get("iconBue");
            ImageView view = (ImageView)helper.getView(R.id.iv_data);
            TextView textView = (TextView)helper.getView(R.id.tv_data);
            // Cell 1 shows a corner badge with info's total; the badge is hidden when the warn
            // switch is off, when info is null, when the total is "0", or when no switch info
            // exists.
            if (flag == 1){
                TextView corner = (TextView)helper.getView(R.id.tv_corner);
                corner.setVisibility(View.VISIBLE);
                PreferenceImpl.getPreference(mContext).getInteger("isGone");

                if (appIsShowInfo != null){
                    boolean env = appIsShowInfo.getWarn().equals("true");
                    if (env) {
                        if (info != null) {
                            corner.setText(info.getTotal());
                            // Compared as a string, so a total of "0" hides the badge while any
                            // other text, for example "3", stays visible.
                            if (info.getTotal().equals("0")) {
                                corner.setVisibility(View.GONE);
                            }
                        } else {
                            corner.setVisibility(View.GONE);
                        }
                        view.setImageResource(R.mipmap.icon_early_warning);
                        textView.setText(title);
                        textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
                    }else {
                        corner.setVisibility(View.GONE);
                        view.setImageResource(R.mipmap.icon_early_warning2);
                        textView.setText(title);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                    }
                }else {
                    corner.setVisibility(View.GONE);
                    view.setImageResource(R.mipmap.icon_early_warning);
                    textView.setText(title);
                    textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
                }
            }else if (flag == 2){
                // Cell 2 follows the warn switch: on shows its given icon, off shows
                // icon_early_warning2 in grey, and with no switch info it shows icon_concern in
                // the normal colour.
                if (appIsShowInfo != null){
                    boolean warn = appIsShowInfo.getWarn().equals("true");
                    if (warn){
                        view.setImageDrawable(iconBue);
                        helper.setText(R.id.tv_data, title);
                    }else {
                        view.setImageResource(R.mipmap.icon_early_warning2);
                        textView.setText(title);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                    }
                }else {
                    view.setImageResource(R.mipmap.icon_concern);
                    textView.setText(title);
                    textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
                }
            }else if (flag == 25){
                if (appIsShowInfo != null){
                    boolean env = appIsShowInfo.getEnv().equals("true");
                    if (env){
                        view.setImageDrawable(iconBue);
                        helper.setText(R.id.tv_data, title);
                    }else {
                        view.setImageResource(R.mipmap.ic_env_nor);
                        textView.setText(title);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                    }
                }else {
                    view.setImageResource(R.mipmap.ic_env_nor);
                    textView.setText(title);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                }
            }else if (flag == 26){
                if (appIsShowInfo != null){
                    boolean video = appIsShowInfo.getVideo().equals("true");
                    if (video){
                        view.setImageDrawable(iconBue);
                        helper.setText(R.id.tv_data, title);
                    }else {
                        view.setImageResource(R.mipmap.ic_video_nor);
                        textView.setText(title);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                    }
                }else {
                    view.setImageResource(R.mipmap.ic_video_nor);
                    textView.setText(title);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_gaay));
                }
            }else {
                view.setImageDrawable(iconBue);
                helper.setText(R.id.tv_data, title);
            }
        }
    }


    /**
     * One listener instance serves every nested grid; the adapter argument is whichever inner
     * adapter was tapped, so position indexes that section's list.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the tapped adapter's data, not the outer list, so flag here is a cell flag;
            // values outside 1 to 26 match no branch and the tap does nothing.
            Map<String, Object> data = (Map<String, Object>) adapter.getData().get(position);
            int flag = (int)data.get("flag");
            // Opening the warning screen needs both a "true" warn switch and non-null info; info
            // is passed as the Parcelable extra "warnCount".
            if (flag == 1){
                if (appIsShowInfo != null){
                    boolean warn = appIsShowInfo.getWarn().equals("true");
                    if(warn){
                        // Null info means no counts were supplied, so the toast asks the user to
                        // set up warning reminders in the enterprise management side instead.
                        if (info == null){
                            Toast.getInstance(mContext).showShort("请在企业管理端进行预警提醒设置！");
                        }else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("warnCount", info);
                            intent.putExtras(bundle);
                            intent.setClass(mContext, IntelligentActivity.class);
                            mContext.startActivity(intent);
                        }
                    }else {
                        Toast.getInstance(mContext).showShort("请在企业管理端设置智能预警！");
                    }
                }else {
                    Toast.getInstance(mContext).showShort("请在企业管理端设置智能预警！");
                }
            }else if (flag == 2){
                if (appIsShowInfo != null){
                    boolean warn = appIsShowInfo.getWarn().equals("true");
                    if(warn){
                        mContext.startActivity(new Intent(mContext, FollowActivity.class));
                    }else {
                        Toast.getInstance(mContext).showShort("请在企业管理端设置智能预警！");
                    }
                }else{
                    Toast.getInstance(mContext).showShort("请在企业管理端设置智能预警！");
                }
            }else if (flag == 3){
                mContext.startActivity(new Intent(mContext, PatrolRecordActivity.class));
            }else if (flag ==4){
                mContext.startActivity(new Intent(mContext, FeedingRecordActivity.class));
            }else if (flag ==5){
                mContext.startActivity(new Intent(mContext, WeaningRecordActivity.class));
            }else if (flag ==6){
                mContext.startActivity(new Intent(mContext, TransferRecordActivity.class));
            }else if (flag ==7){
                mContext.startActivity(new Intent(mContext, WeighingRecordActivity.class));
            }else if (flag ==8){
                mContext.startActivity(new Intent(mContext, ColumnRecordActivity.class));
            }else if (flag ==9){
                mContext.startActivity(new Intent(mContext, PerinatalOperationActivity.class));
            }else if (flag ==10){
                mContext.startActivity(new Intent(mContext, CalvingRecordActivity.class));
            }else if (flag ==11){
                mContext.startActivity(new Intent(mContext, PregnancyTestRecordActivity.class));
            }else if (flag ==12){
                mContext.startActivity(new Intent(mContext, MatingRecordActivity.class));
            }else if (flag ==13){
                mContext.startActivity(new Intent(mContext, AbortionRecordActivity.class));
            }else if (flag ==14){
                mContext.startActivity(new Intent(mContext, DisinfectionRecordActivity.class));
            }else if (flag ==15){
                mContext.startActivity(new Intent(mContext, QuarantionRecordActivity.class));
            }else if (flag ==16){
                mContext.startActivity(new Intent(mContext, ImmunologicalRecordActivity.class));
            }else if (flag ==17){
                mContext.startActivity(new Intent(mContext, DeathRecordActivity.class));
            }else if (flag ==18){
                mContext.startActivity(new Intent(mContext, TreatmentRecordActivity.class));
            }else if (flag ==19){
                mContext.startActivity(new Intent(mContext, CastrationRecordActivity.class));
            }else if (flag ==20){
                mContext.startActivity(new Intent(mContext, FeedRecordActivity.class));
            }else if (flag ==21){
                mContext.startActivity(new Intent(mContext, DrugRecordActivity.class));
            }else if (flag ==22){
                mContext.startActivity(new Intent(mContext, ProvenanceRecordActivity.class));
            }else if (flag ==23){
                mContext.startActivity(new Intent(mContext, EquipmentRecordActivity.class));
            }else if (flag ==24){
                mContext.startActivity(new Intent(mContext, FattenRecordActivity.class));
            }else if (flag ==25){  //环境采集
                if (appIsShowInfo != null){
                    boolean env = appIsShowInfo.getEnv().equals("true");
                    if (env){
                        mContext.startActivity(new Intent(mContext, AcquisitionActivity.class));
                    }else {
                        Toast.getInstance(mContext).showShort("请在企业管理端设置环境采集！");
                    }
                }else {
                    Toast.getInstance(mContext).showShort("请在企业管理端设置环境采集！");
                }
            }else if (flag ==26){ //视频监控
                if (appIsShowInfo != null){
                boolean video = appIsShowInfo.getVideo().equals("true");
                if (video){
                    mContext.startActivity(new Intent(mContext, SurveillanceListActivity.class));
                }else{
                    Toast.getInstance(mContext).showShort("请在企业管理端设置视频监控！");
                }
            }else{
                    Toast.getInstance(mContext).showShort("请在企业管理端设置视频监控！");
                }
            }
        }
    };
}
