/*
 * Builds the outgoing feed screen: the same four pickers, select button and SmartTable as the
 * incoming screen, but it queries getFeedList with "2" and draws rows in showFeedOutList. Type,
 * name and supplier lists are read from the cache in initData; any that is missing or empty is
 * fetched by DiseasePresenter and filled through showFeedType, showFeedName and showSupplier.
 * refreshText stores each picker's choice in the type, company and name fields, and a type change
 * resets the name choice. Those fields and the picked date form the query.
 */
package com.ixlador.ngj.module.data.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.material.FeedBean;
import com.ixlador.ngj.model.data.material.FeedNameBean;
import com.ixlador.ngj.model.data.material.FeedOutDataBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedOutFragment extends BaseFragment implements View.OnClickListener , DiseaseContract.FeedView , Callback.RefreshTextInterface{
    ItemChonse itemChonseName;
    ItemChonse itemChonseType;
    ItemChonse itemChonseDate;
    ItemChonse itemChonseProvider;
    Button btnSelect;
    DiseasePresenter diseasePresenter;
    SmartTable smartTable;
    TextView tvTableTitle;
    private ArrayList<Map<String, Object>> typeList = new ArrayList<>();
    private ArrayList<Map<String, Object>> nameList = new ArrayList<>();
    /**
     * Wheel option lists, each given a default entry from getDefaultChooseMap in initPage or in
     * the matching show method.
     */
    private ArrayList<Map<String, Object>> supplierList = new ArrayList<>();
    /**
     * Full feed name answer, used to filter names by type; null while the names come from the
     * cache.
     */
    private FeedNameBean feedResult;
    /**
     * Query filters: type and company hold picker ids, name holds the picked name text, and empty
     * means none is set.
     */
    private String name = "", company = "", type = "";


    @Override
    protected View setContentView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.view_material_content, container, false);
        return view;
    }

    @Override
    protected void initData() {
        // Results of every presenter fetch come back to this fragment through the FeedView
        // methods.
        diseasePresenter = new DiseasePresenter(getActivity(), this);
        typeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("feedType");
        // When cached names are used, showFeedName never runs and feedResult stays null. A type
        // choice then keeps the cached names unfiltered.
        nameList = (ArrayList<Map<String, Object>>) aCache.getAsObject("feedName");
        // A null supplier cache leads initPage to fetch suppliers instead.
        supplierList = (ArrayList<Map<String, Object>>) aCache.getAsObject("supplierInfo");
    }

    @Override
    protected void findView(View view) {
        itemChonseName = $(R.id.item_name);
        itemChonseDate = $(R.id.item_date);
        itemChonseType = $(R.id.item_type);
        itemChonseProvider = $(R.id.item_provider);
        btnSelect = $(R.id.btn_select);
        tvTableTitle = $(R.id.tv_table_title);
        smartTable = $(R.id.smarttable);
        itemChonseName.setVisibility(View.VISIBLE);
        itemChonseDate.setVisibility(View.VISIBLE);
        itemChonseType.setVisibility(View.VISIBLE);
        itemChonseProvider.setVisibility(View.VISIBLE);
        itemChonseDate.setOnClickListener(this);
        itemChonseType.setOnClickListener(this);
        itemChonseProvider.setOnClickListener(this);
        itemChonseName.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        // initPage calls diseasePresenter, so initData has to run before findView.
        initPage();
    }

    private void initPage() {
        itemChonseName.setTextView(getResources().getString(R.string.feedName));
        itemChonseName.setChooseHint(getResources().getString(R.string.insertName));
        itemChonseType.setTextView(getResources().getString(R.string.feedType));
        itemChonseType.setChooseHint(getResources().getString(R.string.chooseType));
        itemChonseProvider.setTextView(getResources().getString(R.string.provider));
        itemChonseProvider.setChooseHint(getResources().getString(R.string.chooseProvider));
        type = name = company = "";
        itemChonseDate.setTextView(getResources().getString(R.string.materialOutDate));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        tvTableTitle.setText(getResources().getString(R.string.materialOut));
        // A cached type list keeps its items and gets the default entry added last. Otherwise a
        // new empty list waits for showFeedType.
        if (typeList != null && typeList.size() != 0) {
            typeList.add(getDefaultChooseMap());
        } else {
            typeList = new ArrayList<>();
            diseasePresenter.getFeedType("feed_type");
        }
        // Cached names keep their order and get the default entry added last. A missing or empty
        // cache starts a fetch, and showFeedName later fills a new list.
        if (nameList != null && nameList.size() != 0) {
            nameList.add(getDefaultChooseMap());
        } else {
            nameList = new ArrayList<>();
            diseasePresenter.getFeedNameList("", MainApplication.getInstance().getSid());
        }
        if (supplierList != null && supplierList.size() != 0) {
            supplierList.add(getDefaultChooseMap());
        } else {
            supplierList = new ArrayList<>();
            diseasePresenter.getSupplierList("1");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_date) {
            // The field is cleared and its hint restored before the date is shown, so a null date
            // leaves an empty date string for the query.
            initTime.initTimePickerAndClear(getActivity(), new Callback.RefreshDateInterface() {
                @Override
                public void refreshText(Date myDate) {
                    itemChonseDate.tv_choseContent.setText("");
                    itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
                    if (myDate != null) {
                        itemChonseDate.tv_choseContent.setText(TimeUtil.getTime(myDate));
                    }
                }
            });
        } else if (id == R.id.item_type) {
            // Each wheel calls back into refreshText with its own code, so the three pickers share
            // one handler.
            DialogUtil.showWheelView(mActivity, typeList, this, 1);
        } else if (id == R.id.item_name) {
            DialogUtil.showWheelView(mActivity, nameList, this, 3);
        } else if (id == R.id.item_provider) {
            DialogUtil.showWheelView(mActivity, supplierList, this, 2);
        } else if (id == R.id.btn_select) {
            // "2" queries outgoing feed records
            diseasePresenter.getFeedList("2", name, type, company, itemChonseDate.tv_choseContent.getText().toString(), MainApplication.getInstance().getSid());
        }
    }

    @Override
    public void showFeedType(ArrayList<Map<String, Object>> typeList) {
        // The default entry is placed before the fetched types in the list that initPage replaced
        // with an empty one.
        this.typeList.add(getDefaultChooseMap());
        this.typeList.addAll(typeList);
    }

    @Override
    public void showFeedName(FeedNameBean result) {
        // Storing the answer here enables type filtering in refreshText. The list is rebuilt with
        // the default entry first, then one id/name map per feed.
        feedResult = result;
        nameList.clear();
        nameList.add(getDefaultChooseMap());
        for (FeedNameBean.ListBean bean : feedResult.getList()) {
            Map<String, Object> data = new HashMap<>();
            data.put("id", bean.getId());
            data.put("name", bean.getName());
            nameList.add(data);
        }
    }

    @Override
    public void showSupplier(ArrayList<Map<String, Object>> supplierList) {
        this.supplierList.add(getDefaultChooseMap());
        this.supplierList.addAll(supplierList);
    }

    /**
     * The outgoing screen ignores incoming results; the body is empty because FeedView requires
     * the method.
     */
    @Override
    public void showFeedInList(FeedBean result) {
    }

    @Override
    public void showFeedOutList(FeedBean result) {
        List<FeedBean.ListBean> resultList = result.getList();
        List<FeedOutDataBean> feedOutDataBeanList = new ArrayList<>();
        // A null or empty result gives one row of five empty strings, so the table is still set
        // with a single row.
        if (resultList != null && resultList.size() > 0) {
            for (FeedBean.ListBean listBean : resultList) {
                FeedOutDataBean bean = new FeedOutDataBean();
                bean.setFeedDate(listBean.getDate());
                bean.setFeedDuty(listBean.getUser().getName());
                bean.setFeedName(listBean.getForage().getName());
                // The count is cast to float and formatted by ChartUtils. A forage without a type
                // leaves the row's feed type unset.
                bean.setFeedSum(ChartUtils.float2String((float) listBean.getCount()));
                if (listBean.getForage().getType() != null) {
                    bean.setFeedType(listBean.getForage().getType().getName());
                }
                feedOutDataBeanList.add(bean);
            }
        } else {
            feedOutDataBeanList.add(new FeedOutDataBean("", "", "", "", ""));
        }
        ChartUtils.setTable(mActivity, smartTable, feedOutDataBeanList);
    }

    // id: 1 = feed type, 2 = supplier, 3 = feed name
    @Override
    public void refreshText(String chose, String chooseId, int id) {
        if (id == 1) {
            itemChonseType.tv_choseContent.setText(chose);
            type = chooseId;
            // A type change clears the chosen name. With a loaded feedResult it rebuilds the list
            // with only the names whose type value equals chooseId.
            if (feedResult != null) {
                nameList.clear();
                nameList.add(getDefaultChooseMap());
            }
            // The name filter and field are reset in both branches, so a stale name is never sent
            // with the new type.
            name = "";
            itemChonseName.tv_choseContent.setText("");
            itemChonseName.tv_choseContent.setHint(getResources().getString(R.string.insertName));
            // Without a loaded feedResult, the cached name list is kept unfiltered.
            if (feedResult != null && feedResult.getList() != null && feedResult.getList().size() > 0) {
                // A feed is kept only when it has a type and that type's value equals chooseId
                // exactly; feeds without a type are always skipped, whichever label was picked.
                for (FeedNameBean.ListBean bean : feedResult.getList()) {
                    if (bean.getType() != null) {
                        if (bean.getType().getValue().equals(chooseId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", bean.getId());
                            map.put("name", bean.getName());
                            nameList.add(map);
                        }
                    }
                }
            }
        } else if (id == 2) {
            // Stores the supplier entry's id for the query, while the picker field shows its text.
            company = chooseId;
            itemChonseProvider.tv_choseContent.setText(chose);
        } else if (id == 3) {
            // The name filter holds the displayed text rather than an id. The default label clears
            // the filter but is still shown in the field.
            if (chose.equals(getResources().getString(R.string.chose_item))) {
                name = "";
            } else {
                name = chose;
            }
            itemChonseName.tv_choseContent.setText(chose);
        }
    }
}
