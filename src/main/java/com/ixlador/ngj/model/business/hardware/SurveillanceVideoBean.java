/*
 * Holds one cattle house and its list of video sensors, together with public zoom and play status
 * and a Bitmap image. getCattleHouse creates an empty house on first call, and getHardwareVideo
 * seeds a list with one empty HardwareVideoBean, so neither getter returns null. The nested static
 * beans follow the JSON shapes shown in their own comments.
 */
package com.ixlador.ngj.model.business.hardware;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class SurveillanceVideoBean {
    public int zoomStatus;//缩放状态，原始尺寸、1/2尺寸、1/3尺寸
    public int playStatus;
    private CattleHouseBean cattleHouse;
    private List<HardwareVideoBean> hardwareVideo;
    public Bitmap image;
    public static class CattleHouseBean {

        /**
         * id : string
         * code : string
         */

        public String id;
        public String code;
    }

    public CattleHouseBean getCattleHouse() {
        if (cattleHouse == null){
            cattleHouse = new CattleHouseBean();
        }
        return cattleHouse;
    }

    /**
     * Passing null here makes the next getCattleHouse call create a fresh empty house.
     */
    public void setCattleHouse(CattleHouseBean cattleHouse) {
        this.cattleHouse = cattleHouse;
    }

    /**
     * When no list is set, this returns a new list of size 1 holding an empty HardwareVideoBean,
     * not an empty list. Setting null through the setter makes the next call build that one-entry
     * list again.
     */
    public List<HardwareVideoBean> getHardwareVideo() {
        if (hardwareVideo == null){
            hardwareVideo = new ArrayList<>();
            hardwareVideo.add(new HardwareVideoBean());
        }
        return hardwareVideo;
    }

    public void setHardwareVideo(List<HardwareVideoBean> hardwareVideo) {
        this.hardwareVideo = hardwareVideo;
    }

    public static class HardwareVideoBean {

        /**
         * id : 123456
         * sensorNo : 1
         * supplier : 亚马逊
         * cattleHouse : {"id":"23456","code":"3234"}
         * farm : {"id":"234","name":"33"}
         * company : {"id":"234"}
         * operUser : {"id":"12","sex":"sex"}
         * operTime : timestamp
         */


        public String id;
        public String sensorNo;
        public String supplier;
        /**
         * CattleHouseBeanX is a separate type from the outer CattleHouseBean, although both carry
         * an id and a code.
         */
        private CattleHouseBeanX cattleHouse;
        private FarmBean farm;
        private CompanyBean company;
        private OperUserBean operUser;
        public long operTime;


        public static class CattleHouseBeanX {
            /**
             * id : 23456
             * code : 3234
             */

            public String id;
            public String code;

        }

        public static class FarmBean {
            /**
             * id : 234
             * name : 33
             */

            public String id;
            public String name;

        }

        public static class CompanyBean {
            /**
             * id : 234
             */

            public String id;

        }

        public static class OperUserBean {
            /**
             * id : 12
             * sex : sex
             */

            public String id;
            public String sex;
        }
    }
}
