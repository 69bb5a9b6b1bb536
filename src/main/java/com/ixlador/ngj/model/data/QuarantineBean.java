/*
 * Describes one row of a quarantine table rendered through the SmartTable annotations: a fixed
 * label column followed by twelve month columns drawn from a nested list. The outer bean supplies
 * the row label with column id 1. Its quarantineData list is expanded as an array child, so the
 * month fields of each QuarantineDataBean element become columns 2 to 13, January through
 * December. All cell values are plain strings set from outside, and nothing here computes or
 * checks them.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

@SmartTable
public class QuarantineBean {
    /**
     * fixed = true keeps this label column pinned in place while the twelve month columns scroll
     * horizontally beside it.
     */
    @SmartColumn(id = 1, name = "检疫项目/月份", fixed = true)
    private String name;
    /**
     * ArrayChild makes the table read the annotated fields of the listed elements as further
     * columns, rather than showing the list itself as a single cell.
     */
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<QuarantineDataBean> quarantineData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuarantineDataBean> getQuarantineData() {
        return quarantineData;
    }

    public void setQuarantineData(List<QuarantineDataBean> quarantineData) {
        this.quarantineData = quarantineData;
    }

    /**
     * Holds the month cells for the enclosing row; the month fields are filled only through
     * setters and read by the table from their annotations.
     */
    public static class QuarantineDataBean {

        /**
         * month and num have no SmartColumn annotation, so they are not rendered as columns and
         * are reachable only through their own accessors.
         */
        private String month;
        private int num;

        @SmartColumn(id = 2, name = "1月")
        private String January;
        @SmartColumn(id = 3, name = "2月")
        private String February;
        @SmartColumn(id = 4, name = "3月")
        private String March;
        @SmartColumn(id = 5, name = "4月")
        private String April;
        @SmartColumn(id = 6, name = "5月")
        private String May;
        @SmartColumn(id = 7, name = "6月")
        private String June;
        @SmartColumn(id = 8, name = "7月")
        private String July;
        @SmartColumn(id = 9, name = "8月")
        private String August;
        @SmartColumn(id = 10, name = "9月")
        private String September;
        @SmartColumn(id = 11, name = "10月")
        private String October;
        @SmartColumn(id = 12, name = "11月")
        private String November;
        @SmartColumn(id = 13, name = "12月")
        private String December;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setJanuary(String January) {
            this.January = January;
        }

        public void setFebruary(String February) {
            this.February = February;
        }

        public void setMarch(String March) {
            this.March = March;
        }

        public void setApril(String April) {
            this.April = April;
        }

        public void setMay(String May) {
            this.May = May;
        }

        public void setJune(String June) {
            this.June = June;
        }

        public void setJuly(String July) {
            this.July = July;
        }

        public void setAugust(String August) {
            this.August = August;
        }

        public void setSeptember(String September) {
            this.September = September;
        }

        public void setOctober(String October) {
            this.October = October;
        }

        public void setNovember(String November) {
            this.November = November;
        }

        public void setDecember(String December) {
            this.December = December;
        }
    }
}
