/*
 * Form for taking feed out of stock: the user picks a supplier, feed type, date, issuing staff and
 * receiving staff, then types a count for each listed feed. Pickers are wheel dialogs fed from
 * lists in ACache, and each choice comes back through refreshText with a choiceType of 1 to 4.
 * Picking a feed type asks WarehousingPresenter for the feed names, which arrive in showFeedName.
 * Per-row count edits build up list, one entry per feed id. On submit, after checkOutFeeding
 * passes, each entry becomes a FeedExportInfo sent in one addExportFeeding call.
 */
package com.ixlador.ngj.module.business.materialService.feedrecord;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.FeedListAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.business.material.feed.FeedExportInfo;
import com.ixlador.ngj.model.business.material.feed.FeedWigName;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasuryFragment extends BaseFragment implements View.OnClickListener, BusinessDataUtils.RefreshTextInterface ,FeedListAdapter.onTextChangeListener,Callback.RefreshTextInterface, WarehousingContract.View {
	private RecyclerView rec_feedName;
	private FeedListAdapter adapter;
	private ItemChonse item_feedType, item_treasurydate, item_treasuryPersonnel, item_receivePersonnel, item_feedName, item_supplier;
	private Button btn_handle;
	private WarehousingContract.Presenter mPresenter;
	/**
	 * IDs of the picked items, set only in refreshText and read when the export records are built.
	 */
	private String supplierId;
	private String feedTypeId;
	private String treasuryPersonnelId;
	private String receivePersonnelId;
	/**
	 * One entry per feed id with the latest count typed, filled by onTextChanged.
	 */
	private List<FeedWigName> list;
	/**
	 * Reused on every submit; cleared before it is rebuilt.
	 */
	private List<FeedExportInfo> exportList;
	private Map<String, Object> extraMap = new HashMap<>();
	private DividerItemDecoration feedNameDivider;

	@Override
	protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_treasury, container, false);
	}

	@Override
	protected void initData() {
		mPresenter = new WarehousingPresenter(mActivity, this);
		list = new ArrayList<>();
		exportList = new ArrayList<>();
	}

	@Override
	protected void findView(View view) {
		item_feedType = $(R.id.item_feedType);
		item_treasurydate = $(R.id.item_treasurydate);
		item_treasuryPersonnel = $(R.id.item_treasuryPersonnel);
		item_receivePersonnel = $(R.id.item_receivePersonnel);
		item_feedName = $(R.id.item_feedName1);
		rec_feedName = $(R.id.rec_feedName);
		item_supplier = $(R.id.item_supplier);
		btn_handle = $(R.id.btn_handle);
		item_feedType.setOnClickListener(this);
		item_treasurydate.setOnClickListener(this);
		item_treasuryPersonnel.setOnClickListener(this);
		item_receivePersonnel.setOnClickListener(this);
		item_supplier.setOnClickListener(this);
		btn_handle.setOnClickListener(this);
		// Gives the feed-name header a down arrow sized 25 by 20 pixels, since LayoutParams sizes
		// are in pixels.
		item_feedName.imageView.setBackgroundResource(R.mipmap.icon_down);
		ViewGroup.LayoutParams layoutParams = item_feedName.imageView.getLayoutParams();
		layoutParams.width = 25;
		layoutParams.height = 20;
		item_feedName.imageView.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_feedType:
				// The feed list query uses supplierId, so a supplier must be chosen before the
				// feed type picker opens.
				if (item_supplier.tv_choseContent.getText().toString().isEmpty()) {
					toast(getResources().getString(R.string.before_choice_supplier), 1);
				} else {
					// The last argument is the choiceType that refreshText gets back with the
					// user's pick.
					DialogUtil.showWheelView(mActivity, (ArrayList<Map<String, Object>>) aCache.getAsObject("feedType"), this, 2);
				}
				break;
			case R.id.item_treasurydate:
				initTime.initTimePicker(getActivity(), item_treasurydate.tv_choseContent);
				break;
			case R.id.item_treasuryPersonnel:
				// Issuing and receiving staff share the "recordStaff" list and differ only by
				// choiceType, 3 or 4.
				DialogUtil.showWheelView(mActivity, (ArrayList<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 3);
				break;
			case R.id.item_receivePersonnel:
				DialogUtil.showWheelView(mActivity, (ArrayList<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 4);
				break;
			case R.id.item_supplier:
				DialogUtil.showWheelView(mActivity, (ArrayList<Map<String, Object>>) aCache.getAsObject("supplierInfo"), this, 1);
				break;
			case R.id.btn_handle:
				if (checkOutFeeding() == true) {
					// Cleared so records from an earlier attempt are not sent again.
					exportList.clear();
					// If no counts were typed, list is empty and an empty exportList is still
					// sent.
					for (FeedWigName feedWigName : list) {
						FeedExportInfo feedExportInfo = new FeedExportInfo();
						// Every record repeats the same farm, supplier, type, date and staff; only
						// the feed id and count vary.
						feedExportInfo.getFarm().id = MainApplication.getInstance().getSid();
						feedExportInfo.getSupplierId().setId(supplierId);
						feedExportInfo.getForage().getType().setId(feedTypeId);
						// The date goes in as the text shown in the picker field.
						feedExportInfo.setDate(item_treasurydate.tv_choseContent.getText().toString());
						feedExportInfo.getUser().id = treasuryPersonnelId;
						feedExportInfo.getReceiptorUser().id = receivePersonnelId;
						feedExportInfo.getForage().setId(feedWigName.getId());
						feedExportInfo.setCount(feedWigName.getCount());
						exportList.add(feedExportInfo);
					}
					mPresenter.addExportFeeding(exportList);
				}
				break;
		}
	}

	@Override
	public void refreshText(String factoryNumber) {
		// Only the value "000" has any effect: it fills the list with five rows of the same fixed
		// name.
		if (factoryNumber.equals("000")) {
			ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
			for (int i = 0; i < 5; i++) {
				Map<String, Object> map = new HashMap<>();
				map.put("name", "玉米");
				arrayList.add(map);
			}
			adapter = new FeedListAdapter(mActivity, arrayList, this);
			adapter.setOnTextChangeListener(this);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
			linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			// Each call adds another divider to the RecyclerView.
			rec_feedName.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
			rec_feedName.setLayoutManager(linearLayoutManager);
			rec_feedName.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTextChanged(int position, String content,String feedId) {
		// The new count is added at the end, and the loops then drop any earlier entry with the
		// same id. Example: list [A:5], then A is changed to 7, giving [A:5, A:7]; at k=0, j=1 the
		// ids match, index 0 is removed, and [A:7] is left.
		FeedWigName feedWigName = new FeedWigName();
		feedWigName.setId(feedId);
		feedWigName.setCount(content);
		list.add(feedWigName);
		for (int k = 0; k < list.size(); k++) {
			for (int j = list.size() - 1; j > k; j--) {
				if (list.get(k).getId().equals(list.get(j).getId())) {
					list.remove(k);
				}
			}
		}
	}

	@Override
	public void refreshText(String content, String whichId, int choiceType) {
		// choiceType matches the number passed to showWheelView in onClick.
		if (choiceType == 1) {
			supplierId = whichId;
			item_supplier.tv_choseContent.setText(content);
		} else if (choiceType == 2) {
			feedTypeId = whichId;
			item_feedType.tv_choseContent.setText(content);
			// Choosing a feed type loads its feed names for the chosen supplier with an empty name
			// filter; the reply arrives in showFeedName.
			mPresenter.getFeedList(MainApplication.getInstance().getSid(), whichId, supplierId, "");
		} else if (choiceType == 3) {
			treasuryPersonnelId = whichId;
			item_treasuryPersonnel.tv_choseContent.setText(content);
		} else if (choiceType == 4) {
			receivePersonnelId = whichId;
			item_receivePersonnel.tv_choseContent.setText(content);
		}
	}

	/**
	 * Left empty because this screen takes the supplier and feed type lists from ACache.
	 */
	@Override
	public void showFactory(ArrayList<Map<String, Object>> arrayList) {

	}

	@Override
	public void showSupplier(ArrayList<Map<String, Object>> arrayList) {

	}

	@Override
	public void showFeedType(ArrayList<Map<String, Object>> arrayList) {

	}

	@Override
	public void showFeedName(ArrayList<Map<String, Object>> arrayList) {
		// A new adapter replaces all rows with the response, and the counts typed for the old
		// rows are dropped. Each row reports edits to onTextChanged.
		list.clear();
		adapter = new FeedListAdapter(mActivity, arrayList, this);
		adapter.setOnTextChangeListener(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// Only one divider is kept, so repeated feed-name replies do not add more dividers.
		if (feedNameDivider == null) {
			feedNameDivider = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
			rec_feedName.addItemDecoration(feedNameDivider);
		}
		rec_feedName.setLayoutManager(linearLayoutManager);
		rec_feedName.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 校验---出仓
	 * @return true是 false 否
	 */
	private boolean checkOutFeeding() {
		// Fields are checked in form order, and only the first empty one is reported; the feed
		// counts are not checked.
		if (TextUtils.isEmpty(item_supplier.tv_choseContent.getText().toString())) {
			toast("请选择供应商", 1);
			return false;
		} else if (TextUtils.isEmpty(item_feedType.tv_choseContent.getText().toString())) {
			toast("请选择饲料类型", 1);
			return false;
		} else if (TextUtils.isEmpty(item_treasurydate.tv_choseContent.getText().toString())) {
			toast("请选择出库日期", 1);
			return false;
		} else if (TextUtils.isEmpty(item_treasuryPersonnel.tv_choseContent.getText().toString())) {
			toast("请选择出库人员", 1);
			return false;
		} else if (TextUtils.isEmpty(item_receivePersonnel.tv_choseContent.getText().toString())) {
			toast("请选择领取人员", 1);
			return false;
		}
		return true;
	}
}
