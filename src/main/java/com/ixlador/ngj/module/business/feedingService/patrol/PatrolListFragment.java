/*
 * Selectable list of cattle houses for one tab of the patrol screen, which returns the chosen
 * house codes to the host activity. initData creates the presenter and reads the flag. findView
 * wires the list and buttons, then asks the presenter for the not-patrolled houses (flag 1) or the
 * patrolled houses, and the presenter answers through setRetValue. Row taps and the select-all box
 * keep the checked lists in step with each row's checked state, and countControl refreshes the
 * count label after each change.
 */
package com.ixlador.ngj.module.business.feedingService.patrol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.CheckCowshedAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;

import java.util.ArrayList;
import java.util.List;

public class PatrolListFragment extends BaseFragment implements View.OnClickListener, PatrolContract.View {

    private RecyclerView rcvPatrol;
    /**
     * Stays null until a non-empty list arrives; select-all and row taps both read their rows from
     * it.
     */
    private List<CattleHouseDTO> data;
    private CheckCowshedAdapter checkCowshedAdapter;
    private TextView tv_choice;
    private CheckBox checkbox_all;
    /**
     * Ids and codes of checked rows, kept in step: every add, remove or clear touches both lists.
     */
    private List<String> checkedIdList;
    private List<String> checkedCodeList;
    private View iv_blank;
    private PatrolContract.Presenter mPresenter;
    /**
     * Also kept in the arguments, so a fragment that the system rebuilds with the no-arg
     * constructor (rotation, process restore) gets it back in initData.
     */
    private int flag;//1为待巡视，2为已巡视

    /**
     * No-argument constructor used when the system recreates the fragment; flag then comes from
     * the arguments.
     */
    public PatrolListFragment() {

    }

    @SuppressLint("ValidFragment")
    public PatrolListFragment(int flag) {
        this.flag = flag;
        Bundle arguments = new Bundle();
        arguments.putInt("flag", flag);
        setArguments(arguments);
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patrollist, container, false);
    }

    @Override
    protected void initData() {
        mPresenter = new PatrolPresenter(mActivity, this);
        checkedIdList = new ArrayList<>();
        checkedCodeList = new ArrayList<>();
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }

        // When the host activity's intent has extras, their flag value replaces the argument
        // value, and getInt yields 0 for a missing key, which sends findView down the patrolled
        // branch.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
    }

    @Override
    protected void findView(View view) {
        rcvPatrol = $(R.id.rcv_patrol);
        tv_choice = $(R.id.tv_choice);
        checkbox_all = $(R.id.checkbox_ear);
        Button btn_choice = $(R.id.btn_choice);
        iv_blank = $(R.id.iv_blank);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvPatrol.setLayoutManager(mLayoutManager);
        rcvPatrol.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The click listener is registered on the RecyclerView as a touch listener, not on an
        // adapter, so it keeps working after the adapter is replaced on every selection change.
        rcvPatrol.addOnItemTouchListener(onItemClickListener);

        countControl();

        checkbox_all.setOnClickListener(this);
        btn_choice.setOnClickListener(this);

        if (flag == 1) {
            mPresenter.getCattleHouseNotSee(MainApplication.getInstance().getSid());
        } else {
            mPresenter.getCattleHouseIsSee(MainApplication.getInstance().getSid());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox_ear:
                AllTheSelected();
                break;
            case R.id.btn_choice:
                // Example: with codes A1 and B2 checked, earNum is "[A1, B2]", the List toString
                // form that PatrolRecordActivity strips of brackets.
                if (checkedIdList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("earNum", checkedCodeList.toString());
                    mActivity.setResult(200, intent);
                    mActivity.finish();
                } else {
                    toast(getResources().getString(R.string.choice_cowshed), Toast.LENGTH_LONG);
                }
        }
    }

    /**
     * Applies the select-all box. When the box is checked, both lists are rebuilt from every row
     * and each row is marked checked; in every other case both lists are cleared and each row is
     * unmarked. A new adapter is then set so the rows redraw, and the label is refreshed; for
     * example, checking all of three rows shows 3.
     */
    private void AllTheSelected() {
        // nothing loaded yet (or an empty list came back)
        if (data == null) {
            return;
        }
        if (checkedIdList.size() <= data.size()) {
            if (checkbox_all.isChecked()) {
                checkedIdList.clear();
                checkedCodeList.clear();
                for (CattleHouseDTO ct : data) {
                    checkedIdList.add(ct.id);
                    checkedCodeList.add(ct.code);
                    ct.setChecked(true);
                }
            } else {
                checkedIdList.clear();
                checkedCodeList.clear();
                for (CattleHouseDTO ct : data) {
                    ct.setChecked(false);
                }
            }
        } else {
            checkedIdList.clear();
            checkedCodeList.clear();
            for (CattleHouseDTO ct : data) {
                ct.setChecked(false);
            }
        }
        checkCowshedAdapter = new CheckCowshedAdapter(getActivity(), data);
        rcvPatrol.setAdapter(checkCowshedAdapter);
        countControl();
    }

    /**
     * Builds an HTML label with the selected count in green between grey text; Html.fromHtml turns
     * the font tags into styled spans.
     */
    private void countControl() {
        String choice = "<font color='#999999'>已选择</font>" +
                "<font color='#38c16c'>" + checkedIdList.size() + "</font>" +
                "<font color='#999999'>个牛舍</font>";
        tv_choice.setText(Html.fromHtml(choice));
    }

    @Override
    public void setRetValue(List<CattleHouseDTO> data) {
        // An empty list leaves data unset and only reveals the blank image, so select-all then
        // returns early.
        if (data.size() > 0) {
            this.data = data;
            checkCowshedAdapter = new CheckCowshedAdapter(mActivity, data);
            rcvPatrol.setAdapter(checkCowshedAdapter);
        } else {
            iv_blank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the tapped row: its id and code are removed if the id is already checked, otherwise
     * added, and the row's checked flag follows. Strings are removed by value through
     * List.remove(Object). Afterwards the select-all box shows whether every row is checked; for
     * example, 2 of 3 checked leaves it unchecked, and checking the third row checks it.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (checkedIdList.contains(data.get(position).id)) {
                checkedIdList.remove(data.get(position).id);
                checkedCodeList.remove(data.get(position).code);
                data.get(position).setChecked(false);
            } else {
                checkedIdList.add(data.get(position).id);
                checkedCodeList.add(data.get(position).code);
                data.get(position).setChecked(true);
            }

            checkCowshedAdapter = new CheckCowshedAdapter(getActivity(), data);
            rcvPatrol.setAdapter(checkCowshedAdapter);
            adapter.notifyItemChanged(position);
            countControl();
            if (checkedIdList.size() == data.size()) {
                checkbox_all.setChecked(true);
            } else {
                checkbox_all.setChecked(false);
            }
        }
    };
}
