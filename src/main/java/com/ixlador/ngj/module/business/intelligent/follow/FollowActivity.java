/*
 * Shows the list of FocusInfo entries that FollowPresenter loads, and lets the user act on a
 * tapped row through an AttentionDialog. setupRequest asks the presenter for the list using the
 * application's sid. The presenter answers with showCattleList, showErrorPage or showNetworkPage,
 * and each of these sets the multi-state layout. Tapping a row opens the dialog with flag 1 and
 * the extend listener. Tapping the row's iv_attention child opens it with flag 2 and the attention
 * listener. Both paths store the row's position and id, and the dialog callbacks and success read
 * them later, so a row tap must come first.
 */
package com.ixlador.ngj.module.business.intelligent.follow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.FollowAdapter;
import com.ixlador.ngj.dialog.AttentionDialog;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseMultiPageActivity;
import com.ixlador.ngj.model.business.warning.FocusInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 特殊关注
 */

public class FollowActivity extends BaseMultiPageActivity implements View.OnClickListener
        , AttentionDialog.onAttentionClickListener, AttentionDialog.onExtendClickListener, FollowContract.View {


    /**
     * Created in initData. Every request goes through it, so it must exist before setupRequest or
     * any dialog callback runs.
     */
    private FollowContract.Presenter mPresenter;
    private RecyclerView rcvFollow;
    /**
     * Replaced on each showCattleList and null until the first list arrives, so onExtendClick and
     * success rely on a list having been shown.
     */
    private FollowAdapter adapter;
    private View iv_blank;
    private ArrayList<Map<String, Object>> list;
    /**
     * Id of the last tapped row; isFollow and extensionFollowPeriod send it.
     */
    private String index_id;
    /**
     * Position of the last tapped row; success removes the row at this position.
     */
    private int index_position;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainContentView(R.layout.activity_follow);
        setActivityTitle(R.string.specialAttention);
        addBackButton().setOnClickListener(this);
        rcvFollow = $(R.id.rcv_follow);
        iv_blank = $(R.id.iv_blank);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvFollow.setLayoutManager(linearLayoutManager);
        // The click handler is attached to the RecyclerView rather than to an adapter, so it keeps
        // working after showCattleList swaps in a new adapter.
        rcvFollow.addOnItemTouchListener(onItemClickListener);

    }

    @Override
    protected void initData() {
        mPresenter = new FollowPresenter(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the view with id img_activity_left is handled; it closes the screen.
        if (i == R.id.img_activity_left) {
            finish();
        }

    }


    @Override
    public void onChooseClick(int type) {
        // Only type 1 sends the request for the stored id; any other choice does nothing.
        if (type == 1) {
            mPresenter.isFollow(index_id);
        }
    }

    @Override
    public void onExtendClick(int type) {
        adapter.notifyDataSetChanged();
        // The dialog's type is sent as the days string, so type 7 sends "7". On success the
        // presenter calls updatasuccess, which reloads the whole list.
        mPresenter.extensionFollowPeriod(index_id, String.valueOf(type));

    }

    @Override
    protected void setupRequest() {
        mPresenter.getFollowList(MainApplication.getInstance().getSid());
    }

    @Override
    public void showCattleList(List<FocusInfo> focusInfoList) {
        // Status 0 here, 1 in showErrorPage and 2 in showNetworkPage select the layout state for
        // each outcome.
        mMultiLayout.setStatus(0);
        if (focusInfoList.size() == 0) {
            iv_blank.setVisibility(View.VISIBLE);
        } else {
            iv_blank.setVisibility(View.GONE);
        }
        // A fresh adapter is built for each load, so rows from any earlier load are dropped rather
        // than merged.
        adapter = new FollowAdapter(mContext, focusInfoList);
        rcvFollow.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorPage() {
        mMultiLayout.setStatus(1);
    }

    @Override
    public void showNetworkPage() {
        mMultiLayout.setStatus(2);
    }

    @Override
    public void success() {
        // Removes the row at the position saved by the last tap. If the list was reloaded since
        // that tap, the position indexes the new data.
        adapter.remove(index_position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updatasuccess() {
        // After an extension the list is fetched again instead of the tapped row being edited in
        // place.
        mPresenter.getFollowList(MainApplication.getInstance().getSid());
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the adapter passed in, which is the one currently attached to the
            // RecyclerView.
            FocusInfo focusInfo = (FocusInfo) adapter.getData().get(position);
            index_position = position;
            index_id = focusInfo.getId();
            AttentionDialog attentionDialog = new AttentionDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putString("id", focusInfo.getId());
            attentionDialog.setArguments(bundle);
            attentionDialog.setOnExtendClickListener(FollowActivity.this);
            attentionDialog.show(getSupportFragmentManager(), "AttentionDialog");
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            FocusInfo focusInfo = (FocusInfo) adapter.getData().get(position);
            // Child clicks on any view other than iv_attention are ignored.
            if (view.getId() == R.id.iv_attention) {
                index_position = position;
                index_id = focusInfo.getId();
                AttentionDialog attentionDialog = new AttentionDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                bundle.putString("id", focusInfo.getId());
                attentionDialog.setArguments(bundle);
                attentionDialog.setOnAttentionClickListener(FollowActivity.this);
                attentionDialog.show(getSupportFragmentManager(), "AttentionDialog");
            }
        }

    };


}
