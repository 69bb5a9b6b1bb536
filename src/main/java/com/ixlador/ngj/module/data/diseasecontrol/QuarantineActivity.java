/*
 * Shows a yearly quarantine table from the year the user picks. initData creates the presenter
 * with this activity as its QuarantineView, and onClick later calls getQuarantine on it, so
 * initData must run before any search. showQuarantine merges each bean's monthly entries into one
 * row and hands the rows to ChartUtils, or hides the table and shows a toast when the result is
 * null or empty.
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
import com.ixlador.ngj.model.data.QuarantineBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class QuarantineActivity extends BaseActivity implements View.OnClickListener, DiseaseContract.QuarantineView {



    ItemChonse itemChonseDate;
    Button btnSelect;
    SmartTable smartTable;

    DiseasePresenter diseasePresenter;

    @Override
    protected void initData() {
        // Receives this activity for both constructor arguments; the same object gets the
        // showQuarantine callback.
        diseasePresenter = new DiseasePresenter(this, this);

    }


    @Override
    protected void initView(Bundle bundle) {

        setActivityTitle(getResources().getString(R.string.quarantineStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        itemChonseDate = $(R.id.item_date);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);
        // Unlike the immunology screen, no label or hint is set here, so the date item shows
        // whatever the layout gives it.
        itemChonseDate.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quarantine;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_activity_left) {
            finish();
        } else if (v.getId() == R.id.btn_select) {
            // The search runs only when a year is shown; with an empty field the click is ignored
            // without any message.
            String date = itemChonseDate.tv_choseContent.getText().toString();
            if (!TextUtils.isEmpty(date)) {
                diseasePresenter.getQuarantine(date);
            }
        } else if (v.getId() == R.id.item_date) {
            initTime.initYearTimePicker(mContext, itemChonseDate.tv_choseContent);
        }
    }

    @Override
    public void showQuarantine(List<QuarantineBean> quarantineDataBeans) {
        // Both null and an empty list count as no data.
        if (quarantineDataBeans != null && quarantineDataBeans.size() != 0) {
            smartTable.setVisibility(View.VISIBLE);
            List<QuarantineBean> quarantines = new ArrayList<>();

            for (QuarantineBean beans : quarantineDataBeans) {
                List<QuarantineBean.QuarantineDataBean> databeans = beans.getQuarantineData();
                // One merged entry per bean: each month field gets that month's count as a string,
                // a repeated month keeps its last count, and months that never appear keep their
                // default value.
                QuarantineBean.QuarantineDataBean data = new QuarantineBean.QuarantineDataBean();

                for (QuarantineBean.QuarantineDataBean dataBeans : databeans) {
                    // A month name outside the twelve exact, capitalised English names is skipped;
                    // a null name would throw, since switching on a null String raises
                    // NullPointerException. Example: (May, 2) and (May, 4) end with May set to
                    // "4".
                    switch (dataBeans.getMonth()) {
                        case "January":
                            data.setJanuary(dataBeans.getNum() + "");
                            break;
                        case "February":
                            data.setFebruary(dataBeans.getNum() + "");
                            break;
                        case "March":
                            data.setMarch(dataBeans.getNum() + "");
                            break;
                        case "April":
                            data.setApril(dataBeans.getNum() + "");
                            break;
                        case "May":
                            data.setMay(dataBeans.getNum() + "");
                            break;
                        case "June":
                            data.setJune(dataBeans.getNum() + "");
                            break;
                        case "July":
                            data.setJuly(dataBeans.getNum() + "");
                            break;
                        case "August":
                            data.setAugust(dataBeans.getNum() + "");
                            break;
                        case "September":
                            data.setSeptember(dataBeans.getNum() + "");
                            break;
                        case "October":
                            data.setOctober(dataBeans.getNum() + "");
                            break;
                        case "November":
                            data.setNovember(dataBeans.getNum() + "");
                            break;
                        case "December":
                            data.setDecember(dataBeans.getNum() + "");
                            break;
                    }
                }
                List<QuarantineBean.QuarantineDataBean> dataList = new ArrayList<>();
                dataList.add(data);
                // Replaces the incoming bean's list in place, so after this call the caller's data
                // holds only the merged entry.
                beans.setQuarantineData(dataList);
                quarantines.add(beans);

            }
            ChartUtils.setTable(QuarantineActivity.this, smartTable,quarantines );


        } else {
            smartTable.setVisibility(View.GONE);
            toastShort(getResources().getString(R.string.notime_data));
        }
    }
}
