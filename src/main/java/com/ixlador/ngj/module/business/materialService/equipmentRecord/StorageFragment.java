/*
 * Runs one form for equipment records whose visible fields and submission depend on an integer
 * flag: 1 stock-in, 2 stock-out, 3 repair, 4 disinfection. findView binds the item views, loads
 * cached device and disinfection-method lists from ACache and asks the presenter for a fresh
 * device list; lazyLoad reads the flag into type and shows or hides fields to match. Clicks open
 * date pickers or wheel dialogs, and the wheel dialogs report back through refreshText with a kind
 * code that stores the chosen id and label. The handle button runs the check method for the
 * current type and, only if it passes, sends the stored ids and field text to the matching
 * presenter call. The presenter can swap in new option lists through showDeviceinfo and
 * showDisinfectionMethod.
 */
package com.ixlador.ngj.module.business.materialService.equipmentRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.LazyLoadFragment;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 出入库
 */

public class StorageFragment extends LazyLoadFragment implements View.OnClickListener,
        Callback.RefreshTextInterface, StorageContract.View {
    /**
     * Shows the unit of the chosen device, filled by refreshText from the matching device entry's
     * "unitName"; it is made visible on device choice and hidden again in repair and disinfection
     * modes.
     */
    private ItemChonse item_equipmentCompany;
    private ItemEdit item_replacementparts;
    /**
     * Chooser rows whose tv_choseContent holds the picked text or date; the check methods test
     * this text for emptiness, not the id fields.
     */
    private ItemChonse item_repairDate, item_replacementPersonnel, item_usePrescription, item_disinfectionMethod,
            item_disinfectionDate, item_disinfectionPersonnel, item_echoiceName, item_equipmentWareDate, item_equipmentPersonnel,
            item_receivePersonnel,item_equipmentTreasuryDate;
    private ItemRemarks item_causeMaintenance;
    private ItemEdit item_equipmentNum;
    private Button btn_handle;
    /**
     * Form mode read from the "flag" argument in lazyLoad; it stays 0 until then, and 0 matches no
     * submit branch, so the button sends nothing.
     */
    private int type;
    private ACache aCache;
    /**
     * Entries are read by their "id" and "unitName" keys in refreshText; the cached value may be
     * null if nothing was stored under "deviceList".
     */
    private ArrayList<Map<String, Object>> list;//设备名称列表
    /**
     * Options for the disinfection-method wheel (kind 7), replaced when the presenter answers the
     * type 4 request.
     */
    private ArrayList<Map<String, Object>> methodList;
    private StorageContract.Presenter mPresenter;

    /**
     * These ids stay null until refreshText sets them and are never cleared, so a second submit
     * reuses the previous choices unless the user picks again.
     */
    private String echoiceNameId;//选择的设备id，用于从列表里面获取单位
    private String replacementPersonnelId;//维修人员id
    private String equipmentPersonnelId;//入库人员id
    private String receivePersonnelId;//领取人员id
    private String usePrescriptionId;//使用处方id
    private String disinfectionPersonnelId;//消毒人员id
    private String disinfectionMethodId;//消毒方式id

    /**
     * type:1-入库信息，2-出库信息，3-维修信息，4-消毒信息
     *
     * @param flag
     * @return
     */
    public static StorageFragment newInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        StorageFragment fragment = new StorageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findView(View mContentView) {
        // The cache and presenter are created before the lists are read, because the presenter
        // calls back into this fragment and the lists come from the cache.
        aCache = ACache.get(getActivity());
        mPresenter = new StoragePresenter(getActivity(), this);
        // Unchecked casts of the cached objects; a missing key leaves the list null until the
        // presenter supplies one.
        list = (ArrayList<Map<String, Object>>) aCache.getAsObject("deviceList");
        methodList = (ArrayList<Map<String, Object>>) aCache.getAsObject("showDisinfectionMethod");
        item_equipmentNum = $(R.id.item_equipmentNum);
        item_equipmentCompany = $(R.id.item_equipmentCompany);
        item_equipmentWareDate = $(R.id.item_equipmentWareDate);
        item_equipmentPersonnel = $(R.id.item_equipmentPersonnel);
        item_equipmentTreasuryDate = $(R.id.item_equipmentTreasuryDate);
        item_receivePersonnel = $(R.id.item_receivePersonnel);
        item_causeMaintenance = $(R.id.item_causeMaintenance);
        item_replacementparts = $(R.id.item_replacementparts);
        item_repairDate = $(R.id.item_repairDate);
        item_replacementPersonnel = $(R.id.item_replacementPersonnel);
        item_usePrescription = $(R.id.item_usePrescription);
        item_disinfectionMethod = $(R.id.item_disinfectionMethod);
        item_disinfectionDate = $(R.id.item_disinfectionDate);
        item_disinfectionPersonnel = $(R.id.item_disinfectionPersonnel);
        item_echoiceName = $(R.id.item_echoiceName);
        btn_handle = $(R.id.btn_handle);

        // Each registered row routes its clicks to onClick, which tells them apart by view id.
        item_equipmentWareDate.setOnClickListener(this);
        item_equipmentPersonnel.setOnClickListener(this);
        item_equipmentTreasuryDate.setOnClickListener(this);
        item_receivePersonnel.setOnClickListener(this);
        item_repairDate.setOnClickListener(this);
        item_receivePersonnel.setOnClickListener(this);
        item_replacementPersonnel.setOnClickListener(this);
        item_usePrescription.setOnClickListener(this);
        item_disinfectionMethod.setOnClickListener(this);
        item_disinfectionDate.setOnClickListener(this);
        item_disinfectionPersonnel.setOnClickListener(this);
        item_echoiceName.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        // Asks for the device list with the session id; the answer arrives through showDeviceinfo
        // and replaces the cached list, so a chooser opened before then shows the cached entries.
        mPresenter.getdeviceNameList(MainApplication.getInstance().getSid());//设备选项

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_storage;
    }

    @Override
    protected void lazyLoad() {
        // Every branch below shows the device chooser (item_echoiceName) and hides fields the mode
        // does not submit; item_equipmentCompany is not touched in modes 1 and 2 and keeps its
        // layout visibility until refreshText shows it.
        type = getArguments().getInt("flag");
        if (type == 1) {//type:1-入库，2-出库，3-维修，4-消毒
            item_echoiceName.setVisibility(View.VISIBLE);
            item_equipmentNum.setVisibility(View.VISIBLE);
            item_equipmentWareDate.setVisibility(View.VISIBLE);
            item_equipmentPersonnel.setVisibility(View.VISIBLE);
            item_equipmentTreasuryDate.setVisibility(View.GONE);
            item_receivePersonnel.setVisibility(View.GONE);
            item_causeMaintenance.setVisibility(View.GONE);
            item_replacementparts.setVisibility(View.GONE);
            item_repairDate.setVisibility(View.GONE);
            item_replacementPersonnel.setVisibility(View.GONE);
            item_usePrescription.setVisibility(View.GONE);
            item_disinfectionMethod.setVisibility(View.GONE);
            item_disinfectionDate.setVisibility(View.GONE);
            item_disinfectionPersonnel.setVisibility(View.GONE);
        } else if (type == 2) {
            // Stock-out reuses the quantity field but takes the out date and the receiving person
            // instead of the in date and storing person.
            item_equipmentNum.setVisibility(View.VISIBLE);
            item_equipmentTreasuryDate.setVisibility(View.VISIBLE);
            item_receivePersonnel.setVisibility(View.VISIBLE);
            item_equipmentWareDate.setVisibility(View.GONE);
            item_equipmentPersonnel.setVisibility(View.GONE);
            item_causeMaintenance.setVisibility(View.GONE);
            item_replacementparts.setVisibility(View.GONE);
            item_repairDate.setVisibility(View.GONE);
            item_replacementPersonnel.setVisibility(View.GONE);
            item_usePrescription.setVisibility(View.GONE);
            item_disinfectionMethod.setVisibility(View.GONE);
            item_disinfectionDate.setVisibility(View.GONE);
            item_disinfectionPersonnel.setVisibility(View.GONE);

            item_echoiceName.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            //**************设备维修*********************
            item_causeMaintenance.setVisibility(View.VISIBLE);
            item_replacementparts.setVisibility(View.VISIBLE);
            item_repairDate.setVisibility(View.VISIBLE);
            item_replacementPersonnel.setVisibility(View.VISIBLE);
            item_equipmentWareDate.setVisibility(View.GONE);
            item_equipmentPersonnel.setVisibility(View.GONE);

            item_equipmentNum.setVisibility(View.GONE);
            item_equipmentCompany.setVisibility(View.GONE);
            item_equipmentWareDate.setVisibility(View.GONE);
            item_equipmentPersonnel.setVisibility(View.GONE);
            item_equipmentTreasuryDate.setVisibility(View.GONE);

            item_usePrescription.setVisibility(View.GONE);
            item_disinfectionMethod.setVisibility(View.GONE);
            item_disinfectionDate.setVisibility(View.GONE);
            item_disinfectionPersonnel.setVisibility(View.GONE);

            item_echoiceName.setVisibility(View.VISIBLE);

        } else if (type == 4) {
            //**************设备消毒*********************

            item_usePrescription.setVisibility(View.VISIBLE);
            // Disinfection shows prescription, method, date and person, the four values that
            // addDeviceDisinfection takes besides the device id.
            item_disinfectionMethod.setVisibility(View.VISIBLE);
            item_disinfectionDate.setVisibility(View.VISIBLE);
            item_disinfectionPersonnel.setVisibility(View.VISIBLE);

            item_equipmentNum.setVisibility(View.GONE);
            item_equipmentCompany.setVisibility(View.GONE);
            item_equipmentWareDate.setVisibility(View.GONE);
            item_equipmentPersonnel.setVisibility(View.GONE);
            item_equipmentTreasuryDate.setVisibility(View.GONE);

            item_equipmentWareDate.setVisibility(View.GONE);
            item_equipmentPersonnel.setVisibility(View.GONE);
            item_causeMaintenance.setVisibility(View.GONE);
            item_replacementparts.setVisibility(View.GONE);
            item_repairDate.setVisibility(View.GONE);
            item_replacementPersonnel.setVisibility(View.GONE);

            item_echoiceName.setVisibility(View.VISIBLE);
            item_receivePersonnel.setVisibility(View.GONE);
            // Only this mode needs the method list; the key asks the presenter for
            // "disinfection_method" options, delivered through showDisinfectionMethod into
            // methodList.
            mPresenter.getfeedUserList("disinfection_method");//消毒方式选项
        }
    }

    @Override
    public void onClick(View v) {


        int id = v.getId();
        // The three edit texts are read on every click, but only the submit branches use them.
        String equipmentNum = item_equipmentNum.editText.getText().toString();
        String causeMaintenance = item_causeMaintenance.editText.getText().toString();
        String replacementparts = item_replacementparts.editText.getText().toString();


        // The last argument of each showWheelView call is the kind code that refreshText uses to
        // decide which id and label to store.
        if (id == R.id.item_equipmentCompany) {
            BusinessDataUtils.showWheelView(getActivity(), item_equipmentCompany.tv_choseContent);
        } else if (id == R.id.item_equipmentWareDate) {//入库时间
            initTime.initTimePicker(getActivity(), item_equipmentWareDate.tv_choseContent);
        } else if (id == R.id.item_equipmentPersonnel) {//入库人员
            // All four personnel choosers (kinds 2, 3, 4 and 6) draw from the same cached
            // "recordStaff" list.
            DialogUtil.showWheelView(getActivity(), (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),//查询人员选项
                    this, 3);

        } else if (id == R.id.item_equipmentTreasuryDate) {//出库时间
            initTime.initTimePicker(getActivity(), item_equipmentTreasuryDate.tv_choseContent);
        } else if (id == R.id.item_receivePersonnel || id == R.id.item_repairDate) {
            if (id == R.id.item_receivePersonnel) {//领取人员
                DialogUtil.showWheelView(getActivity(), (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),//查询人员选项
                        this, 4);
            } else if (id == R.id.item_repairDate) {//维修时间
                initTime.initTimePicker(getActivity(), item_repairDate.tv_choseContent);
            }

        } else if (id == R.id.item_replacementPersonnel) {//维修人员
            DialogUtil.showWheelView(getActivity(), (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),//查询人员选项
                    this, 2);
        } else if (id == R.id.item_usePrescription) {//处方
            // Prescriptions come straight from the cache key "prescription"; nothing here asks the
            // presenter for them.
            DialogUtil.showWheelView(getActivity(), (List<Map<String, Object>>) aCache.getAsObject("prescription"),//查询消毒处方
                    this, 5);
        } else if (id == R.id.item_disinfectionMethod) {//消毒方式
            // Uses methodList rather than the cache, so it shows the presenter's latest answer
            // when one has arrived.
            DialogUtil.showWheelView(getActivity(), methodList,//查询消毒方式
                    this, 7);
        } else if (id == R.id.item_disinfectionDate) {//消毒时间
            initTime.initTimePicker(getActivity(), item_disinfectionDate.tv_choseContent);
        } else if (id == R.id.item_disinfectionPersonnel) {//消毒人员
            DialogUtil.showWheelView(getActivity(), (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),//查询人员选项
                    this, 6);
        } else if (id == R.id.item_echoiceName) {//设备选项
            DialogUtil.showWheelView(getActivity(), list,
                    this, 1);
        } else if (id == R.id.btn_handle) {
            // Each mode checks its own required fields first; on the first empty one a toast is
            // shown and no request is made.
            if (type == 1) {
                if (checkIntoDevice()) {
                    // Non-empty chooser text implies its id was set, because refreshText writes
                    // both together; quantity is passed as raw text with no numeric check.
                    mPresenter.addDevice(MainApplication.getInstance().getSid(),
                            echoiceNameId, equipmentNum,
                            item_equipmentWareDate.tv_choseContent.getText().toString(),
                            equipmentPersonnelId);
                }
            } else if (type == 2) {
                if (checkOutDevice()) {
                    mPresenter.addDeviceExport(MainApplication.getInstance().getSid(),
                            echoiceNameId, equipmentNum,
                            item_equipmentTreasuryDate.tv_choseContent.getText().toString(),
                            receivePersonnelId);
                }

            } else if (type == 3) {
                if (checkDeviceService()) {//维修
                    // The repair request carries both the receiving person id and the repair
                    // person id, in that order.
                    mPresenter.addDeviceMaintain(MainApplication.getInstance().getSid(),
                            echoiceNameId,
                            causeMaintenance,//原因
                            replacementparts,
                            item_repairDate.tv_choseContent.getText().toString(),
                            receivePersonnelId, replacementPersonnelId);
                }

            } else if (type == 4) {
                //消毒
                if (checkDeviceDisinfection()) {
                mPresenter.addDeviceDisinfection(MainApplication.getInstance().getSid(),
                        echoiceNameId,
                        usePrescriptionId,//消毒处方
                        disinfectionMethodId, disinfectionPersonnelId,
                        item_disinfectionDate.tv_choseContent.getText().toString());
                }
            }
        }
    }

    @Override
    public void refreshText(String content, String id, int kind) {
        // Kind 1 records the device id, shows its name, then scans the list for the entry with the
        // same "id" and copies its "unitName" into the unit row; with a null or empty list, or no
        // match, the unit text is left as it was. Example: choosing id "12" when the list holds
        // {"id":"12","unitName":"box"} sets the unit row to "box".
        if (kind == 1) {//设备选项
            echoiceNameId = id;
            item_echoiceName.tv_choseContent.setText(content);
            item_equipmentCompany.setVisibility(View.VISIBLE);
            if (list != null && list.size() > 0) {
                // The loop does not stop at the first match, so if two entries share an id the
                // later one's unit wins.
                for (Map<String, Object> map : list) {
                    if (map.get("id").equals(id)) {
                        item_equipmentCompany.tv_choseContent.setText((String) map.get("unitName"));
                    }
                }
            }

            // The unit row is shown first and then hidden again in modes 3 and 4, which do not
            // submit a unit.
            if (type == 3) {//设备维修
                item_equipmentCompany.setVisibility(View.GONE);
            } else if (type == 4) {//设备消毒
                item_equipmentCompany.setVisibility(View.GONE);
            }
        } else if (kind == 2) {//维修人员
            // Kinds 2 to 7 each store one id and set the label of one chooser row; any other kind
            // is ignored.
            replacementPersonnelId = id;
            item_replacementPersonnel.tv_choseContent.setText(content);
        } else if (kind == 3) {//入库人员
            equipmentPersonnelId = id;
            item_equipmentPersonnel.tv_choseContent.setText(content);
        } else if (kind == 4) {//领取人员
            receivePersonnelId = id;
            item_receivePersonnel.tv_choseContent.setText(content);
        } else if (kind == 5) {//消毒处方
            usePrescriptionId = id;
            item_usePrescription.tv_choseContent.setText(content);
        } else if (kind == 6) {//消毒人员
            disinfectionPersonnelId = id;
            item_disinfectionPersonnel.tv_choseContent.setText(content);
        } else if (kind == 7) {//消毒方式
            disinfectionMethodId = id;
            item_disinfectionMethod.tv_choseContent.setText(content);
        }
    }

    @Override
    public void showDeviceinfo(ArrayList<Map<String, Object>> list) {
        // Replaces the cached device list; later device choosers and unit lookups use this one.
        this.list = list;
    }

    @Override
    public void showDisinfectionMethod(ArrayList<Map<String, Object>> methodList) {
        // Replaces the method list used by the kind 7 chooser.
        this.methodList = methodList;
    }

    /**
     * The first empty field in the order name, quantity, in date, storing person decides which
     * toast the user sees.
     */
    private boolean checkIntoDevice() {//入库检查
        if (TextUtils.isEmpty(item_echoiceName.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备名称");
            return false;
        } else if (TextUtils.isEmpty(item_equipmentNum.editText.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请输入设备数量");
            return false;
        } else if (TextUtils.isEmpty(item_equipmentWareDate.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备入库日期");
            return false;
        } else if (TextUtils.isEmpty(item_equipmentPersonnel.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备入库人员");
            return false;
        }
        return true;
    }

    /**
     * Same order as the stock-in check, but tests the out date and receiving person instead.
     */
    private boolean checkOutDevice() {//出库检查
        if (TextUtils.isEmpty(item_echoiceName.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备名称");
            return false;
        } else if (TextUtils.isEmpty(item_equipmentNum.editText.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请输入设备数量");
            return false;
        } else if (TextUtils.isEmpty(item_equipmentTreasuryDate.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备出库日期");
            return false;
        } else if (TextUtils.isEmpty(item_receivePersonnel.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择领取人员");
            return false;
        }
        return true;
    }

    /**
     * Besides name, parts, date and repair person, this also requires the receiving person row to
     * hold text; the cause field is not checked and may be submitted empty.
     */
    private boolean checkDeviceService() {//维修检查
        if (TextUtils.isEmpty(item_echoiceName.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备名称");
            return false;
        } else if (TextUtils.isEmpty(item_replacementparts.editText.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请输入设备更换部件");
            return false;
        } else if (TextUtils.isEmpty(item_repairDate.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择维修日期");
            return false;
        } else if (TextUtils.isEmpty(item_replacementPersonnel.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择维修人员");
            return false;
        } else if (TextUtils.isEmpty(item_receivePersonnel.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择领取人员");
            return false;
        }
        return true;
    }

    /**
     * Checks device name, prescription, method, date and person in that order, stopping at the
     * first empty one.
     */
    private boolean checkDeviceDisinfection() {//消毒检查
        if (TextUtils.isEmpty(item_echoiceName.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择设备名称");
            return false;
        } else if (TextUtils.isEmpty(item_usePrescription.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择处方");
            return false;
        } else if (TextUtils.isEmpty(item_disinfectionMethod.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择消毒方式");
            return false;
        } else if (TextUtils.isEmpty(item_disinfectionDate.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择消毒日期");
            return false;
        } else if (TextUtils.isEmpty(item_disinfectionPersonnel.tv_choseContent.getText().toString())) {
            Toast.getInstance(getActivity()).showLong("请选择消毒人员");
            return false;
        }
        return true;
    }
}
