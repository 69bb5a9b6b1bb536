/*
 * Request bean that nests a sensor, a farm and a cattle house under BaseResquest. Each is reached
 * through a getter that creates it on first use, so callers can chain calls such as
 * getFarm().setId(...) without null checks. The nested classes are inner rather than static, so
 * each instance is tied to the HardWareReqBean that created it.
 */
package com.ixlador.ngj.model.business.hardware;

import com.ixlador.ngj.model.business.BaseResquest;

public class HardWareReqBean extends BaseResquest {

    private HardwareSensor hardwareSensor;

    /**
     * hardwareSensor and farm are created only when null, so an assigned value is kept, like the
     * lazily kept cattleHouse below.
     */
    public HardwareSensor getHardwareSensor() {
        if (hardwareSensor == null) hardwareSensor = new HardwareSensor();
        return hardwareSensor;
    }

    private Farm farm;

    public Farm getFarm() {
        if (farm == null) farm = new Farm();
        return farm;
    }

    private CattleHouse cattleHouse;

    public CattleHouse getCattleHouse() {
        if (cattleHouse == null) {
            cattleHouse = new CattleHouse();
        }
        return cattleHouse;
    }

    public class CattleHouse {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        private Farm farm;

        /**
         * This farm is a separate object from the one the outer getFarm returns, so setting an id
         * on one does not change the other.
         */
        public Farm getFarm() {
            if (farm == null) {
                farm = new Farm();
            }
            return farm;
        }
    }

    public class Farm {
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }

    public class HardwareSensor {
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
