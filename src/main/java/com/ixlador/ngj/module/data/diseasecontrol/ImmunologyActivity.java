/*
 * Shows a yearly immunisation table: the user picks a year, presses search, and the result is
 * reshaped into one row per bean before being drawn in a SmartTable. The presenter is built in
 * initData with this activity as its view, and onClick relies on it, so a search only works once
 * initData has run. Results come back through showImmunology, which either fills and shows the
 * table or hides it and shows a toast when nothing arrived.
 */
package com.ixlador.ngj.module.data.diseasecontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.ImmunologyBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class ImmunologyActivity extends BaseActivity implements View.OnClickListener,DiseaseContract.ImmunologyView {

    ItemChonse itemChonseDate;
    Button btnSelect;
    SmartTable smartTable;

    /**
     * Built in initData with this activity passed for both constructor arguments, so this activity
     * also receives the ImmunologyView callbacks.
     */
    DiseasePresenter diseasePresenter;

    @Override
    protected void initData() {
        diseasePresenter =new DiseasePresenter(this,this);

    }


    @Override
    protected void initView(Bundle bundle) {
        setActivityTitle(getResources().getString(R.string.immunoStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        itemChonseDate=$(R.id.item_date);
        btnSelect=$(R.id.btn_select);
        smartTable=$(R.id.smarttable);
        itemChonseDate.setTextView(getResources().getString(R.string.immunoTXT));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        itemChonseDate.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        // Reuses the quarantine layout, so the ids looked up in initView (item_date, btn_select,
        // smarttable) must exist in it.
        return R.layout.activity_quarantine;
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.rl_activity_left)
        {
            finish();
        }else if (v.getId()==R.id.btn_select)
        {
            // The year is taken from the text shown in tv_choseContent; while it is empty, a
            // search click does nothing and shows no message.
            String date =itemChonseDate.tv_choseContent.getText().toString();
            if (!TextUtils.isEmpty(date))
            {
                diseasePresenter.getImmunology(date);
            }
        }else if (v.getId()==R.id.item_date)
        {
            initTime.initYearTimePicker(mContext,itemChonseDate.tv_choseContent);
        }
    }



    @Override
    public void showImmunology(List<ImmunologyBean> immunologys) {
        // A null result and an empty list are handled the same way: the table is hidden and a
        // short toast is shown.
        if (immunologys != null && immunologys.size() != 0) {
            smartTable.setVisibility(View.VISIBLE);
            List<ImmunologyBean> immunologies=new ArrayList<>();

            for (ImmunologyBean beans : immunologys) {
                List<ImmunologyBean.ImmuneDataBean> immunologyBean = beans.getImmuneData();
                // Gathers all monthly entries of one bean into this single object, whose month
                // fields hold the counts as strings; a month with no entry keeps the default
                // value, and a month listed twice keeps its last count.
                ImmunologyBean.ImmuneDataBean data = new ImmunologyBean.ImmuneDataBean();

                for (ImmunologyBean.ImmuneDataBean dataBeans : immunologyBean)
                {
                    // Matching is exact and case-sensitive on English month names, and any other
                    // value is skipped; each month must be non-null, because a switch on a null
                    // String throws NullPointerException. Example: entries (January, 3) and
                    // (March, 5) set January to "3" and March to "5" and leave the other ten
                    // months untouched.
                    switch (dataBeans.getMonth())
                    {
                        case "January":
                            data.setJanuary(dataBeans.getNum()+"");
                            break;
                        case "February":
                            data.setFebruary(dataBeans.getNum()+"");
                            break;
                        case "March":
                            data.setMarch(dataBeans.getNum()+"");
                            break;
                        case "April":
                            data.setApril(dataBeans.getNum()+"");
                            break;
                        case "May":
                            data.setMay(dataBeans.getNum()+"");
                            break;
                        case "June":
                            data.setJune(dataBeans.getNum()+"");
                            break;
                        case "July":
                            data.setJuly(dataBeans.getNum()+"");
                            break;
                        case "August":
                            data.setAugust(dataBeans.getNum()+"");
                            break;
                        case "September":
                            data.setSeptember(dataBeans.getNum()+"");
                            break;
                        case "October":
                            data.setOctober(dataBeans.getNum()+"");
                            break;
                        case "November":
                            data.setNovember(dataBeans.getNum()+"");
                            break;
                        case "December":
                            data.setDecember(dataBeans.getNum()+"");
                            break;
                    }
                }
            List<ImmunologyBean.ImmuneDataBean> dataList = new ArrayList<>();
                dataList.add(data);
                // Changes the caller's bean in place: its month list is replaced by the
                // one-element list, and that same object is then added to the rows for the table.
                beans.setImmuneData(dataList);
                immunologies.add(beans);

            }
            ChartUtils.setTable(ImmunologyActivity.this, smartTable,immunologies);


        } else {
            smartTable.setVisibility(View.GONE);
            toastShort(getResources().getString(R.string.notime_data));
        }
    }


}
