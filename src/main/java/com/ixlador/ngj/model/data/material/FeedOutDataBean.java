/*
 * Holds one feed stock-out row for the SmartTable library, with five string columns: date,
 * quantity in kg, feed type, feed name and storekeeper. Values come only from the constructor or
 * the setters; no getters exist.
 */
package com.ixlador.ngj.model.data.material;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class FeedOutDataBean {

    /**
     * autoMerge joins adjacent rows with equal dates into one cell, so only consecutive equal
     * dates are grouped.
     */
    @SmartColumn(autoMerge = true, id = 1, name = "出库日期")
    private String feedDate; //出库日期
    /**
     * The quantity is kept as text, and the kg unit lives only in the header.
     */
    @SmartColumn(id = 2, name = "出库数量（kg）")
    private String feedSum;  //出库数量
    @SmartColumn(id = 3, name = "饲料类型")
    private String feedType;  //饲料类型
    @SmartColumn(id = 4, name = "饲料名称")
    private String feedName;  //饲料名称
    @SmartColumn(id = 5, name = "库管人员")
    private String feedDuty;  //库管人员

    public FeedOutDataBean(){
    }

    /**
     * Arguments follow the column order 1 to 5.
     */
    public FeedOutDataBean(String feedDate, String feedSum, String feedType,
                           String feedName, String feedDuty) {
        this.feedDate = feedDate;
        this.feedSum = feedSum;
        this.feedType = feedType;
        this.feedName = feedName;
        this.feedDuty = feedDuty;
    }

    public void setFeedDate(String feedDate){
        this.feedDate = feedDate;
    }

    public void setFeedSum(String feedSum){
        this.feedSum = feedSum;
    }

    public void setFeedType(String feedType){
        this.feedType = feedType;
    }

    public void setFeedName(String feedName){
        this.feedName = feedName;
    }

    public void setFeedDuty(String feedDuty){
        this.feedDuty = feedDuty;
    }
}
