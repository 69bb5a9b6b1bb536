/*
 * Carries ten warning counts, all kept as strings, and lets Android pass them between components
 * inside a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two sequences must stay in
 * step, or each value lands in the wrong field. The getters and setters only pass values through.
 */
package com.ixlador.ngj.model.business.warning;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 告警数量数据
 */
public class WarningMsgInfo implements Parcelable {

    private String weaningCount;   //断奶
    private String pregnancyCount;  //怀孕
    private String calveCount;      //产犊
    private String eliminateCount;  //淘汰
    private String fenceCount;      //栏舍
    private String waitingBreedCount;           //待配种
    private String fattenCount;      //育肥
    private String castrateCount;            //阉割
    private String perinatalCount;            //围产
    private String total;                   //总共


    /**
     * This is the class's only constructor, and it rebuilds an instance by reading strings
     * strictly in the order writeToParcel writes them. Adding, removing or reordering a field
     * therefore means changing both methods together. A null that was written comes back as null,
     * so unset counts survive the round trip.
     */
    protected WarningMsgInfo(Parcel in) {
        weaningCount = in.readString();
        pregnancyCount = in.readString();
        calveCount = in.readString();
        eliminateCount = in.readString();
        fenceCount = in.readString();
        waitingBreedCount = in.readString();
        fattenCount = in.readString();
        castrateCount = in.readString();
        perinatalCount = in.readString();
        total = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances when
     * unparcelling. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<WarningMsgInfo> CREATOR = new Creator<WarningMsgInfo>() {
        @Override
        public WarningMsgInfo createFromParcel(Parcel in) {
            return new WarningMsgInfo(in);
        }

        @Override
        public WarningMsgInfo[] newArray(int size) {
            return new WarningMsgInfo[size];
        }
    };

    public String getWeaningCount() {
        return weaningCount;
    }

    public void setWeaningCount(String weaningCount) {
        this.weaningCount = weaningCount;
    }

    public String getPregnancyCount() {
        return pregnancyCount;
    }

    public void setPregnancyCount(String pregnancyCount) {
        this.pregnancyCount = pregnancyCount;
    }

    public String getCalveCount() {
        return calveCount;
    }

    public void setCalveCount(String calveCount) {
        this.calveCount = calveCount;
    }

    public String getEliminateCount() {
        return eliminateCount;
    }

    public void setEliminateCount(String eliminateCount) {
        this.eliminateCount = eliminateCount;
    }

    public String getFenceCount() {
        return fenceCount;
    }

    public void setFenceCount(String fenceCount) {
        this.fenceCount = fenceCount;
    }

    public String getWaitingBreedCount() {
        return waitingBreedCount;
    }

    public void setWaitingBreedCount(String waitingBreedCount) {
        this.waitingBreedCount = waitingBreedCount;
    }

    public String getFattenCount() {
        return fattenCount;
    }

    public void setFattenCount(String fattenCount) {
        this.fattenCount = fattenCount;
    }

    public String getCastrateCount() {
        return castrateCount;
    }

    public void setCastrateCount(String castrateCount) {
        this.castrateCount = castrateCount;
    }

    public String getPerinatalCount() {
        return perinatalCount;
    }

    public void setPerinatalCount(String perinatalCount) {
        this.perinatalCount = perinatalCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Zero declares that the parcel carries no file descriptors, which holds because every field
     * is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(weaningCount);
        dest.writeString(pregnancyCount);
        dest.writeString(calveCount);
        dest.writeString(eliminateCount);
        dest.writeString(fenceCount);
        dest.writeString(waitingBreedCount);
        dest.writeString(fattenCount);
        dest.writeString(castrateCount);
        dest.writeString(perinatalCount);
        dest.writeString(total);
    }
}
