package com.ixlador.ngj.module.home

import com.ixlador.ngj.library.base.BasePresenter
import com.ixlador.ngj.library.base.BaseView
import com.ixlador.ngj.model.APPIsShowInfo
import com.ixlador.ngj.model.UploadInfo
import com.ixlador.ngj.model.business.warning.WarningMsgInfo
import com.ixlador.ngj.model.warning.ReminderMessageInfo

/**
 * Pairs the home screen view with its presenter. The presenter fetches data and answers through
 * the matching View method.
 */
interface HomeContract {

    /**
     * HomePresenter calls these on the main thread because it observes on
     * AndroidSchedulers.mainThread().
     */
    interface View : BaseView<Presenter> {
        //获取养殖场列表成功之后赋值
        fun showFarmList(retValue: ArrayList<MutableMap<String, Any>>)

        //显示APP展示信息
        fun showAPPIsShowInfo(appIsShowInfo: APPIsShowInfo)

        //显示未读消息条数
        fun showUnReadMsg(unReadMsg: Int?)

        //查询APP更新
        fun updataSuccess(data: UploadInfo?)

        //显示提醒消息
        fun showWarnInfo(appIsShowInfo: ReminderMessageInfo)

        //显示预警信息
        fun showWarningMsg(warningMsgInfo: WarningMsgInfo?)
    }

    /**
     * Each call starts its own request. Results come back later through View or ACache, not as
     * return values.
     */
    interface Presenter : BasePresenter {
        //获取养殖场列表
        fun getFarmList()

        //获取APP展示信息
        fun getAPPIsShow()

        //获取未读消息条数
        fun getUnReadMsg()

        //获取消息提醒
        fun getWarnInfo(farmId: String, registrationId: String)

        //获取预警信息
        fun getWarnCount(farmId: String)

        //获取用户信息
        fun getFindUserInfo(farm_id: String)

        //查询APP更新
        fun getAppVersionUpdateNe()
    }
}
