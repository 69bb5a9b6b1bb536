/*
 * Shows a filter form for incoming feed records and fills a SmartTable with the query result.
 * initData loads cached type and supplier lists. initPage labels the four pickers and, for each
 * list that is missing or empty, asks DiseasePresenter to fetch it; the presenter answers through
 * showFeedType, showFeedName and showSupplier, which fill those lists. Picker choices come back
 * through refreshText, which stores the type id, supplier id and feed name text in fields. The
 * select button sends those fields with the picked date to getFeedList, and showFeedInList turns
 * the answer into table rows.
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
import com.ixlador.ngj.model.data.material.FeedInDataBean;
import com.ixlador.ngj.model.data.material.FeedNameBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedInFragment extends BaseFragment implements View.OnClickListener , DiseaseContract.FeedView , Callback.RefreshTextInterface{
    ItemChonse itemChonseName;
    ItemChonse itemChonseType;
    ItemChonse itemChonseDate;
    ItemChonse itemChonseProvider;
    Button btnSelect;
    SmartTable smartTable;
    TextView tvTableTitle;
    DiseasePresenter diseasePresenter;
    /**
     * Option lists handed to DialogUtil.showWheelView. Entries built in this class hold "id" and
     * "name" keys, and each list gets a default entry from getDefaultChooseMap.
     */
    private ArrayList<Map<String, Object>> typeList = new ArrayList<>();
    private ArrayList<Map<String, Object>> nameList = new ArrayList<>();
    private ArrayList<Map<String, Object>> supplierList = new ArrayList<>();
    /**
     * Full feed name answer, kept so refreshText can rebuild nameList for a type without a new
     * request; null until showFeedName runs.
     */
    private FeedNameBean feedResult;
    /**
     * Filter values sent by the select button. type and company hold picker ids and name holds the
     * shown name text; each is reset to empty in initPage, and name is also reset when the default
     * name entry is picked.
     */
    private String name = "", company = "", type = "";

    @Override
    protected View setContentView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.view_material_content, container, false);
        return view;
    }

    @Override
    protected void initData() {
        // The presenter gets this fragment as its view, so every fetch answers through the show
        // methods below.
        diseasePresenter = new DiseasePresenter(getActivity(), this);
        // A null cache value is handled in initPage, which fetches the list instead.
        typeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("feedType");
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
        // initPage calls diseasePresenter, so initData must already have run when findView is
        // reached.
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
        itemChonseDate.setTextView(getResources().getString(R.string.materialInDate));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        tvTableTitle.setText(getResources().getString(R.string.materialIn));
        // A cached list gets the default entry appended after its items. A missing or empty list
        // is replaced by a new list that showFeedType fills once the fetch returns.
        if (typeList != null && typeList.size() != 0) {
            typeList.add(getDefaultChooseMap());
        } else {
            typeList = new ArrayList<>();
            diseasePresenter.getFeedType("feed_type");
        }
        // nameList starts empty, so the first pass fetches names. On a later pass, index 0, where
        // showFeedName puts the default entry, is overwritten with a fresh default map.
        if (nameList != null && nameList.size() != 0) {
            nameList.set(0, getDefaultChooseMap());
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
            // The callback clears the field and restores the hint first. A null date, from
            // clearing the picker, therefore leaves the field empty, and the query then sends an
            // empty date string.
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
            // All three wheels report back to this fragment's refreshText, each with its own code,
            // so one callback serves every picker.
            DialogUtil.showWheelView(mActivity, typeList, this, 1);
        } else if (id == R.id.item_name) {
            DialogUtil.showWheelView(mActivity, nameList, this, 3);
        } else if (id == R.id.item_provider) {
            DialogUtil.showWheelView(mActivity, supplierList, this, 2);
        } else if (id == R.id.btn_select) {
            // "1" queries incoming feed records
            diseasePresenter.getFeedList("1", name, type, company, itemChonseDate.tv_choseContent.getText().toString(), MainApplication.getInstance().getSid());
        }
    }

    @Override
    public void showFeedType(ArrayList<Map<String, Object>> typeList) {
        // The default entry goes first, ahead of the fetched types, because initPage replaced the
        // list with an empty one before fetching.
        this.typeList.add(getDefaultChooseMap());
        this.typeList.addAll(typeList);
    }

    @Override
    public void showFeedName(FeedNameBean result) {
        feedResult = result;
        nameList.clear();
        // The list is rebuilt from scratch, with the default entry at index 0 and one id/name map
        // per feed in answer order.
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

    @Override
    public void showFeedInList(FeedBean result) {
        List<FeedBean.ListBean> resultList = result.getList();
        List<FeedInDataBean> feedInDataBeanList = new ArrayList<>();
        // A null or empty result gives a single row of five empty strings, so setTable still gets
        // one row.
        if (resultList != null && resultList.size() > 0) {
            for (FeedBean.ListBean listBean : resultList) {
                FeedInDataBean bean = new FeedInDataBean();
                bean.setFeedDate(listBean.getDate());
                bean.setFeedDuty(listBean.getUser().getName());
                bean.setFeedName(listBean.getForage().getName());
                // The count is cast to float and formatted by ChartUtils. When the forage has no
                // type, the feed type on that row stays unset.
                bean.setFeedSum(ChartUtils.float2String((float) listBean.getCount()));
                if (listBean.getForage().getType() != null) {
                    bean.setFeedType(listBean.getForage().getType().getName());
                }
                feedInDataBeanList.add(bean);
            }
        } else {
            feedInDataBeanList.add(new FeedInDataBean("", "", "", "", ""));
        }
        ChartUtils.setTable(mActivity, smartTable, feedInDataBeanList);
    }

    @Override
    public void showFeedOutList(FeedBean result) {
    }

    // id: 1 = feed type, 2 = supplier, 3 = feed name
    @Override
    public void refreshText(String chose, String chooseId, int id) {
        if (id == 1) {
            itemChonseType.tv_choseContent.setText(chose);
            type = chooseId;
            // A type change invalidates the chosen name. The name is cleared and the list rebuilt
            // from feedResult with only the names whose type value equals chooseId, or with all
            // names when the default entry is chosen.
            nameList.clear();
            nameList.add(getDefaultChooseMap());
            // The name filter is reset as well, so a query never pairs a new type with a name
            // picked from the old list.
            name = "";
            itemChonseName.tv_choseContent.setText("");
            itemChonseName.tv_choseContent.setHint(getResources().getString(R.string.insertName));
            if (feedResult != null && feedResult.getList() != null && feedResult.getList().size() > 0) {
                // all is true when the picked text equals the default choose label; then every
                // feed is listed, including those without a type. Otherwise a feed needs a
                // non-null type whose value equals chooseId. With chooseId "3", a feed of type
                // value "3" is kept and a feed with a null type is skipped.
                boolean all = chose.equals(getResources().getString(R.string.chose_item));
                for (FeedNameBean.ListBean bean : feedResult.getList()) {
                    if (all || bean.getType() != null) {
                        if (all || bean.getType().getValue().equals(chooseId)) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("id", bean.getId());
                            data.put("name", bean.getName());
                            nameList.add(data);
                        }
                    }
                }
            }
        } else if (id == 2) {
            // The supplier filter stores the entry's id, while the shown text goes only to the
            // picker field.
            company = chooseId;
            itemChonseProvider.tv_choseContent.setText(chose);
        } else if (id == 3) {
            // The name filter uses the displayed text, not the id. Picking the default label
            // clears the filter but still shows that label in the field.
            if (chose.equals(getResources().getString(R.string.chose_item))) {
                name = "";
            } else {
                name = chose;
            }
            itemChonseName.tv_choseContent.setText(chose);
        }
    }
}
