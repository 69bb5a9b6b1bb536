/*
 * Groups three selection shapes for a weighing: a cattle house, an animal's ear tag, and a
 * weighing date per ear tag. They are non-static inner classes, so each instance needs an
 * enclosing instance.
 */
package com.ixlador.ngj.model.data;

public class CowWeightChooseBean {
    public class CowHouseBean {
        public String cattleHouseId;//id
        public String cattleHouseCode;//牛舍编号
    }

    public class CowEarBean {
        public String cattleId;//id
        public String cattleEarNo;//牛只耳标编号
    }

    public class CowWeightDateBean {
        public String weightDate;//日期
        public String cattleEarNo;//牛只耳标编号
    }
}
