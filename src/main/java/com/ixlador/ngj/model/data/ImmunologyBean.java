/*
 * Builds an immunization table in which each ImmunologyBean is one row. Its fixed first column
 * names the immunization item, followed by month columns filled from its list of ImmuneDataBean
 * entries. The nested class declares one column per calendar month with ids 2 to 13, continuing
 * the row's id 1, so headers read item, then January through December.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

@SmartTable
public class ImmunologyBean {


    /**
     * fixed = true keeps this column pinned while the month columns scroll sideways.
     */
    @SmartColumn(id = 1, name = "免疫项目/月份", fixed = true)
    private String name;

    /**
     * ArrayChild tells the table to expand this list and draw the month columns from each
     * element's annotated fields rather than from the list itself.
     */
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<ImmuneDataBean> immuneData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ImmuneDataBean> getImmuneData() {
        return immuneData;
    }

    public void setImmuneData(List<ImmuneDataBean> immuneData) {
        this.immuneData = immuneData;
    }

    /**
     * Static, so entries can be created without an ImmunologyBean instance.
     */
    public static class ImmuneDataBean {
        /**
         * month and num carry no column annotation, so they are not drawn as columns; num is an
         * int and reads 0 until set.
         */
        private String month;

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

        private int num;

        /**
         * The twelve month fields have setters but no getters; each is a string cell value and
         * stays null when its setter is never called.
         */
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

        public void setJanuary(String january) {
            January = january;
        }

        public void setFebruary(String february) {
            February = february;
        }

        public void setMarch(String march) {
            March = march;
        }

        public void setApril(String april) {
            April = april;
        }

        public void setMay(String may) {
            May = may;
        }

        public void setJune(String june) {
            June = june;
        }

        public void setJuly(String july) {
            July = july;
        }

        public void setAugust(String august) {
            August = august;
        }

        public void setSeptember(String september) {
            September = september;
        }

        public void setOctober(String october) {
            October = october;
        }

        public void setNovember(String november) {
            November = november;
        }

        public void setDecember(String december) {
            December = december;
        }
    }
}
