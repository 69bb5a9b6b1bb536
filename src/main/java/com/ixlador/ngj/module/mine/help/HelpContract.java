/*
 * Declares the view and presenter interfaces for the help screens. View receives the contact info
 * and the question list, DetailView receives one question, and one Presenter interface serves both
 * kinds of screen.
 */
package com.ixlador.ngj.module.mine.help;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.HelpInfo;

import java.util.List;

public class HelpContract {

    public interface View extends BaseView<Presenter>{

        void  showAfterService(AfterServiceInfo info);

        void showhelpList(List<HelpInfo> list);

    }

    public interface DetailView extends BaseView<Presenter>{

        void  showhelpDetail(HelpInfo info);

    }

    public interface Presenter extends BasePresenter{

        void  addFeedback(String content);

        void  getAfterService();

        void  helpList();

        /**
         * Answers through DetailView, unlike the other three calls.
         */
        void helpDetail(String id);

    }

}
