/*
 * Holds the warning details delivered by the presenter's warn-info request as one list of feed
 * warnings and one list of medicine warnings. Each list entry wraps nested detail objects whose
 * values, including stock, count and validity date, are kept as plain strings, so any numeric or
 * date use must parse them. The nested types are non-static inner classes, so creating one
 * directly in Java needs an enclosing instance, for example outer.new WarnForage().
 */
package com.ixlador.ngj.model.warning;

import java.util.List;

public class ReminderMessageInfo {

    /**
     * Must be non-null (it may be empty) when passed to the fragment's showWarnInfo, which calls
     * size() on it directly; the same holds for warnMedicineList.
     */
    private List<WarnForage> warnForageList;
    private List<WarnMedicine> warnMedicineList;

    public List<WarnForage> getWarnForageList() {
        return warnForageList;
    }

    public void setWarnForageList(List<WarnForage> warnForageList) {
        this.warnForageList = warnForageList;
    }

    public List<WarnMedicine> getWarnMedicineList() {
        return warnMedicineList;
    }

    public void setWarnMedicineList(List<WarnMedicine> warnMedicineList) {
        this.warnMedicineList = warnMedicineList;
    }

    /*** 饲料预警 **/
    public class WarnForage{
        /**
         * The only detail a feed warning carries, so each warning refers to a single feed item.
         */
        private ForageInfo forageInfo;

        public ForageInfo getForageInfo() {
            return forageInfo;
        }

        public void setForageInfo(ForageInfo forageInfo) {
            this.forageInfo = forageInfo;
        }

        public class ForageInfo{
            private String name;
            /**
             * Stock amount exactly as sent, kept as text with no unit or number conversion here.
             */
            private String stock;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }

    /*** 药品预警 **/
    public class WarnMedicine{

        /**
         * A medicine warning pairs an import record (count and validity date) with the medicine's
         * own info.
         */
        private MedicineImport medicineImport;
        private MedicineInfo medicineInfo;

        public MedicineImport getMedicineImport() {
            return medicineImport;
        }

        public void setMedicineImport(MedicineImport medicineImport) {
            this.medicineImport = medicineImport;
        }

        public MedicineInfo getMedicineInfo() {
            return medicineInfo;
        }

        public void setMedicineInfo(MedicineInfo medicineInfo) {
            this.medicineInfo = medicineInfo;
        }

        public class MedicineImport{
            private String count;
            /**
             * Validity date kept as the raw string; no date parsing or format check happens in
             * this class.
             */
            private String validityDate;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getValidityDate() {
                return validityDate;
            }

            public void setValidityDate(String validityDate) {
                this.validityDate = validityDate;
            }
        }

        /**
         * Has its own count, separate from MedicineImport.count; the two are not linked by any
         * code here.
         */
        public class MedicineInfo{
            private String count;
            private String name;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
