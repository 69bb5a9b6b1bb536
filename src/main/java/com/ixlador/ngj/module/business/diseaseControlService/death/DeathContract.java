/*
 * Defines the two sides of the cattle-death entry screen. The presenter fetches the cattle of a
 * chosen shed and the death-type and harmless-treatment dictionaries, and it submits the finished
 * record. It hands each list back through the view's show methods as maps with "id" and "name"
 * keys, which the screen's pickers display and return.
 */
package com.ixlador.ngj.module.business.diseaseControlService.death;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface DeathContract {

    interface View extends BaseView<Presenter> {

        // 显示牛只耳号信息
        void showCattleInfo(ArrayList<Map<String, Object>> mapList);

        /**
         * Receives the death-type options in the same id/name map form as the cattle list.
         */
        void showDeathType(ArrayList<Map<String, Object>> deathTypeList);

        /**
         * Receives the harmless-treatment options; the presenter calls it separately from
         * showDeathType.
         */
        void showharmlessType(ArrayList<Map<String, Object>> harmlessTypeList);

    }

    interface Presenter extends BasePresenter {

        // 获取牛舍内的牛只信息
        void getCattleInfo(String data);

        // 获取产品的字典信息
        void getProductDictByType(String deathTypeKey, String harmlessTypeKey);

        /**
         * 添加死亡
         *
         * @param sid           读取本地登录帐号的sid
         * @param cowshed_id    选择的牛舍id
         * @param earNum_id     获取选择的耳号对应的id
         * @param death_id      获取选择的死亡类型对应的id
         * @param remarks       获取填写的备注信息
         * @param cultivate_id  获取选择的无害化的id
         * @param immune_date   获取选择的处理时间
         * @param choose_vet_id 获取选择的兽医id
         */
        void addCattleDeath(String sid,
                            String cowshed_id,
                            String earNum_id,
                            String death_id,
                            String remarks,
                            String cultivate_id,
                            String immune_date,
                            String choose_vet_id
        );

    }

}
