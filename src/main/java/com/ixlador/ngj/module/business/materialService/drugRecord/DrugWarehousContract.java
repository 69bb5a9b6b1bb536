/*
 * Contract between the drug ledger screens and their presenter. Presenter offers stock-in, a paged
 * stock-in listing, stock-out and a drug-name lookup, and each call takes the session id sid
 * first. View receives a medicine list or a signal to show the network or error page. View1 only
 * narrows BaseListView to an element type and adds nothing.
 */
package com.ixlador.ngj.module.business.materialService.drugRecord;

import com.ixlador.ngj.library.base.BaseListView;
import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;

import java.util.List;

public interface DrugWarehousContract {

    interface Presenter extends BasePresenter {

        //添加入库药品信息
        void addMedicine(String sid, String medicineId, String productionPlace, String bottleSpecs, String count, String entryDate, String personId);

        //查询入库药品信息
        void getDrugInfoList(String sid, int pageNo, int pageSize);

        //药品出库功能
        void addExportMedicine(String sid, String medicine_id, String count, String exportDate, String exportPerson_id, String receivePerson_id);

        //获取药品名称
        void getDrugNameList(String sid, String name);


    }

    interface View extends BaseView<Presenter> {
        void showMedicineInfoList(List<MedicineInfo> medicineInfoList);

        void showNetworkPage();

        void showErrorPage();
    }

    interface View1<T> extends BaseListView<T> {


    }
}
