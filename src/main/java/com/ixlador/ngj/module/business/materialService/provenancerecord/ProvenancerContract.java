/*
 * Links the seed-source screens to their presenter. Presenter offers a paged list, a lookup by
 * name, and the inbound and outbound submissions, each taking the session id first. View receives
 * list results and has hooks for error and network pages.
 */
package com.ixlador.ngj.module.business.materialService.provenancerecord;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;

import java.util.List;

public interface ProvenancerContract {

    interface Presenter extends BasePresenter {

        void getSourclist(String sid, int page_id, int page_size);

        void getSourcNamelist(String sid, String sourcName);

        /**
         * addSourc records inbound stock and addExportSourc outbound stock; both take the record
         * id, quantity, date and staff id as strings.
         */
        void addSourc(String sid, String sourceId, String addNumber, String addDate, String staffId);

        void addExportSourc(String sid, String sourceId, String exportNumber, String exportDate, String staffId);
    }


    interface View extends BaseView<ProvenancerContract.Presenter> {

        void showSourclist(List<SouricInfoList> resultList);

        void showErrorPage();

        void showNetworkPage();
    }
}
