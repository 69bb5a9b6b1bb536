/*
 * Builds the row lists that feed menu grids and record lists, and shows bottom wheel pickers that
 * write the chosen label into a TextView. Each builder returns a raw ArrayList of HashMap<String,
 * Object> rows keyed by strings such as "flag", "iconBue", "title", "position" and "count", so
 * whatever reads the rows must use the same keys and cast each value itself. getBusinessData picks
 * top-level menu rows from function codes, and the per-service builders return matching sub-menu
 * rows. The showWheelView family shares one static dialog field, which cancelWheelDialog closes
 * and clears once a choice is made.
 */
package com.ixlador.ngj.util;

import android.content.Context;
import android.widget.TextView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.view.BottomWheelDialog;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * All members are static; apart from the shared dialog field and farmId, the class keeps no state
 * between calls.
 */
public class BusinessDataUtils {
    /**
     * Holds only the most recently created wheel dialog: each showWheelView variant overwrites it
     * just before show(), so cancelWheelDialog always acts on the latest dialog.
     */
    private static BottomWheelDialog bottomWheelDialog;

    /**
     * Cancels the current dialog and drops the reference; because the field is set to null, a
     * repeated call finds nothing and does nothing.
     */
    private static void cancelWheelDialog() {
        if (bottomWheelDialog != null) {
            bottomWheelDialog.cancel();
            bottomWheelDialog = null;
        }
    }

    /**
     * Public and non-final, so any code can reassign it and every later reader sees the new value.
     */
    public static String farmId="3094586e4d88464faa8b94271e701166";

    /**
     * Turns each recognised function code, "022001" to "022006", into one top-level row with flag
     * 1 to 6, an icon Drawable and a title. Titles come from getText, so they are CharSequence
     * rather than String. An unknown code adds nothing, a code listed twice adds two rows, and a
     * null list returns an empty list.
     */
    public static ArrayList getBusinessData(Context context, List<String> functionCodeList) {
        ArrayList arrayList = new ArrayList();
        if (functionCodeList!=null) {
            // Sorting happens in place on the caller's own list, so the caller sees it reordered.
            // The rows then follow code order: ["022003", "022001"] yields flag 1 before flag 3.
            // Every element must be non-null, since equals is called on each one.
            Collections.sort(functionCodeList);
            for (String functionCode : functionCodeList) {
                if (functionCode.equals("022001")) {//智能预警
                    Map<String, Object> cs = new HashMap<>();
                    cs.put("flag", 1);
                    cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_yellow));
                    cs.put("title", context.getResources().getText(R.string.intelligentWarning));
                    arrayList.add(cs);
                } else if (functionCode.equals("022002")) {//饲喂服务
                    Map<String, Object> cs = new HashMap<>();
                    cs.put("flag", 2);
                    cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_green));
                    cs.put("title", context.getResources().getText(R.string.feedingService));
                    arrayList.add(cs);
                } else if (functionCode.equals("022003")) {//生殖服务
                    Map<String, Object> cs = new HashMap<>();
                    cs.put("flag", 3);
                    cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_red));
                    cs.put("title", context.getResources().getText(R.string.reproductiveService));
                    arrayList.add(cs);
                } else if (functionCode.equals("022004")) {//疾病防控服务
                    Map<String, Object> cs = new HashMap<>();
                    cs.put("flag", 4);
                    cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_blue));
                    cs.put("title", context.getResources().getText(R.string.diseaseControlService));
                    arrayList.add(cs);
                } else if (functionCode.equals("022005")) {//物资服务
                    Map<String, Object> cs = new HashMap<>();
                    cs.put("flag", 5);
                    cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_grass_green));
                    cs.put("title", context.getResources().getText(R.string.materialService));
                    arrayList.add(cs);
                } else if (functionCode.equals("022006")) {//智能硬件
                    Map<String, Object> cs = new HashMap<>();
                    cs.put("flag", 6);
                    // Flags 5 and 6 share the icon_grass_green drawable, so only the title tells
                    // these two rows apart.
                    cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_grass_green));
                    cs.put("title", context.getResources().getText(R.string.intelligentHardware));
                    arrayList.add(cs);
                }
            }
        }
        return arrayList;
    }
    /**
     * 智能预警
     *
     * @return
     */
    public static ArrayList getIntelligentWarningData(Context context) {
        // Returns the two warning sub-menu rows, flags 1 and 2. Across all the sub-menu builders,
        // flags 1 to 26 each appear exactly once, so a new sub-menu row needs an unused number
        // such as 27.
        ArrayList arrayList = new ArrayList();
        Map<String, Object> cs = new HashMap<>();
        cs.put("flag", 1);
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_early_warning));
        cs.put("title", context.getResources().getText(R.string.warningMessage));
        arrayList.add(cs);
        Map<String, Object> cs1 = new HashMap<>();
        cs1.put("flag", 2);
        cs1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_concern));
        cs1.put("title", context.getResources().getText(R.string.specialAttention));
        arrayList.add(cs1);
        return arrayList;
    }

    /**
     * 饲喂服务
     *
     * @param context
     * @return
     */
    public static ArrayList getFeedingServiceData(Context context) {
        // Rows come out in insertion order, which here is flags 3 to 8 followed by 24. A reader
        // that sorts by flag would therefore move the fatten row to the end of a different range.
        ArrayList arrayList = new ArrayList();
        Map<String, Object> cs = new HashMap<>();
        cs.put("flag", 3);
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_look_over));
        cs.put("title", context.getResources().getText(R.string.patrolRecord));
        arrayList.add(cs);
        Map<String, Object> cs1 = new HashMap<>();
        cs1.put("flag", 4);
        cs1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_feeding));
        cs1.put("title", context.getResources().getText(R.string.feedingRecord));
        arrayList.add(cs1);
        Map<String, Object> cs2 = new HashMap<>();
        cs2.put("flag", 5);
        cs2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_ablactation));
        cs2.put("title", context.getResources().getText(R.string.weaningRecord));
        arrayList.add(cs2);
        Map<String, Object> cs3 = new HashMap<>();
        cs3.put("flag", 6);
        cs3.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_transfer));
        cs3.put("title", context.getResources().getText(R.string.transferRecord));
        arrayList.add(cs3);
        Map<String, Object> cs4 = new HashMap<>();
        cs4.put("flag", 7);
        cs4.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_weigh));
        cs4.put("title", context.getResources().getText(R.string.weighingRecord));
        arrayList.add(cs4);
        Map<String, Object> cs5 = new HashMap<>();
        cs5.put("flag", 8);
        cs5.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_slaughter));
        cs5.put("title", context.getResources().getText(R.string.columnRecord));
        arrayList.add(cs5);
        Map<String, Object> cs6 = new HashMap<>();
        cs6.put("flag", 24);
        cs6.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_fatten));
        cs6.put("title", context.getResources().getText(R.string.fatten));
        arrayList.add(cs6);
        return arrayList;

    }

    /**
     * 生殖服务
     *
     * @param context
     * @return
     */
    public static ArrayList getReproductiveServiceData(Context context) {
        // Insertion order is flags 12, 11, 9, 10, 13, so the rows are displayed in that order
        // rather than by ascending flag.
        ArrayList arrayList = new ArrayList();
        Map<String, Object> cs = new HashMap<>();
        cs.put("flag", 12);
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_breeding));
        cs.put("title", context.getResources().getText(R.string.matingRecord));
        arrayList.add(cs);
        Map<String, Object> cs2 = new HashMap<>();
        cs2.put("flag", 11);
        cs2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_pregnancy_test));
        cs2.put("title", context.getResources().getText(R.string.pregnancyTestRecord));
        arrayList.add(cs2);
        Map<String, Object> cs3 = new HashMap<>();
        cs3.put("flag", 9);
        // The fence drawable is also used by the perinatal reminder row in getIntelligentData.
        cs3.put("iconBue", context.getResources().getDrawable(R.mipmap.fence));
        cs3.put("title", context.getResources().getText(R.string.perinatal));
        arrayList.add(cs3);
        Map<String, Object> cs4 = new HashMap<>();
        cs4.put("flag", 10);
        cs4.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_calving));
        cs4.put("title", context.getResources().getText(R.string.calvingRecord));
        arrayList.add(cs4);
        Map<String, Object> cs5 = new HashMap<>();
        cs5.put("flag", 13);
        cs5.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_miscarriage));
        cs5.put("title", context.getResources().getText(R.string.recordOfAbortion));
        arrayList.add(cs5);
        return arrayList;
    }

    /**
     * 疾病防控服务
     *
     * @param context
     * @return
     */
    public static ArrayList getDiseaseControlServiceData(Context context) {
        // Returns six disease-control rows with ascending flags 14 to 19.
        ArrayList arrayList = new ArrayList();
        Map<String, Object> cs = new HashMap<>();
        cs.put("flag", 14);
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_disinfect));
        cs.put("title", context.getResources().getText(R.string.disinfectionRecord));
        arrayList.add(cs);
        Map<String, Object> cs1 = new HashMap<>();
        cs1.put("flag", 15);
        cs1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_quarantine));
        cs1.put("title", context.getResources().getText(R.string.quarantineRecord));
        arrayList.add(cs1);
        Map<String, Object> cs2 = new HashMap<>();
        cs2.put("flag", 16);
        cs2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_immune));
        cs2.put("title", context.getResources().getText(R.string.immunologicalRecord));
        arrayList.add(cs2);
        Map<String, Object> cs3 = new HashMap<>();
        cs3.put("flag", 17);
        cs3.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_death));
        cs3.put("title", context.getResources().getText(R.string.obituary));
        arrayList.add(cs3);
        Map<String, Object> cs4 = new HashMap<>();
        cs4.put("flag", 18);
        cs4.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_treat));
        cs4.put("title", context.getResources().getText(R.string.therapeuticRecord));
        arrayList.add(cs4);
        Map<String, Object> cs5 = new HashMap<>();
        cs5.put("flag", 19);
        cs5.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_erosion));
        cs5.put("title", context.getResources().getText(R.string.castrationRecord));
        arrayList.add(cs5);
        return arrayList;
    }

    /**
     * 物资服务
     *
     * @param context
     * @return
     */
    public static ArrayList getMaterialServiceData(Context context) {
        // Returns four material rows with flags 20 to 23.
        ArrayList arrayList = new ArrayList();
        Map<String, Object> cs = new HashMap<>();
        cs.put("flag", 20);
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_fodder));
        cs.put("title", context.getResources().getText(R.string.feedRecord));
        arrayList.add(cs);
        Map<String, Object> cs1 = new HashMap<>();
        cs1.put("flag", 21);
        cs1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_drug));
        cs1.put("title", context.getResources().getText(R.string.drugRecord));
        arrayList.add(cs1);
        Map<String, Object> cs2 = new HashMap<>();
        cs2.put("flag", 22);
        cs2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_seed));
        cs2.put("title", context.getResources().getText(R.string.provenanceRecord));
        arrayList.add(cs2);
        Map<String, Object> cs3 = new HashMap<>();
        cs3.put("flag", 23);
        cs3.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_equipment));
        cs3.put("title", context.getResources().getText(R.string.equipmentRecord));
        arrayList.add(cs3);
        return arrayList;
    }

    /**
     * 智能硬件
     *
     * @param context
     * @return
     */
    public static ArrayList getIntelligentHardware(Context context) {
        // Returns two hardware rows with flags 25 and 26.
        ArrayList arrayList = new ArrayList();
        Map<String, Object> cs = new HashMap<>();
        cs.put("flag", 25);
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_acquisition));
        cs.put("title", context.getResources().getText(R.string.text_acquisition));
        arrayList.add(cs);
        Map<String, Object> cs1 = new HashMap<>();
        cs1.put("flag", 26);
        cs1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_surveillance));
        cs1.put("title", context.getResources().getText(R.string.text_surveillance));
        arrayList.add(cs1);
        return arrayList;
    }

    /**
     * Builds nine reminder rows. Each row holds an icon, a title, a 1-based "position" from 1 to 9
     * and a "count" read from the matching getter of warningMsgInfo. When warningMsgInfo is null,
     * every count is the String "0" instead.
     */
    public static ArrayList getIntelligentData(Context context, WarningMsgInfo warningMsgInfo) {
        ArrayList arrayList = new ArrayList();

        Map<String, Object> cs = new HashMap<>();
        cs.put("iconBue", context.getResources().getDrawable(R.mipmap.delactation));
        cs.put("title", context.getResources().getText(R.string.weaningReminding));
        cs.put("position", 1);
        // The null check is repeated for each row, so a missing warningMsgInfo still yields all
        // nine rows, just with zero counts.
        if (warningMsgInfo != null) {
            cs.put("count", warningMsgInfo.getWeaningCount());
        } else {
            cs.put("count", "0");
        }
        arrayList.add(cs);

        Map<String, Object> cs1 = new HashMap<>();
        cs1.put("iconBue", context.getResources().getDrawable(R.mipmap.castrate));
        cs1.put("title", context.getResources().getText(R.string.remindingCastration));
        cs1.put("position", 2);
        if (warningMsgInfo != null) {
            cs1.put("count", warningMsgInfo.getCastrateCount());
        } else {
            cs1.put("count", "0");
        }
        arrayList.add(cs1);

        Map<String, Object> cs2 = new HashMap<>();
        cs2.put("iconBue", context.getResources().getDrawable(R.mipmap.coordinates));
        cs2.put("title", context.getResources().getText(R.string.toBEACow));
        cs2.put("position", 3);
        if (warningMsgInfo != null) {
            cs2.put("count", warningMsgInfo.getWaitingBreedCount());
        } else {
            cs2.put("count", "0");
        }
        arrayList.add(cs2);

        Map<String, Object> cs3 = new HashMap<>();
        cs3.put("iconBue", context.getResources().getDrawable(R.mipmap.inspection));
        cs3.put("title", context.getResources().getText(R.string.preeclampsia));
        cs3.put("position", 4);
        if (warningMsgInfo != null) {
            cs3.put("count", warningMsgInfo.getPregnancyCount());
        } else {
            cs3.put("count", "0");
        }
        arrayList.add(cs3);

        Map<String, Object> cs4 = new HashMap<>();
        cs4.put("iconBue", context.getResources().getDrawable(R.mipmap.fence));
        cs4.put("title", context.getResources().getText(R.string.perinatalReminder));
        cs4.put("position", 5);
        if (warningMsgInfo != null) {
            cs4.put("count", warningMsgInfo.getPerinatalCount());
        } else {
            cs4.put("count", "0");
        }
        arrayList.add(cs4);

        Map<String, Object> cs5 = new HashMap<>();
        cs5.put("iconBue", context.getResources().getDrawable(R.mipmap.expectant));
        cs5.put("title", context.getResources().getText(R.string.cattleProduced));
        cs5.put("position", 6);
        if (warningMsgInfo != null) {
            cs5.put("count", warningMsgInfo.getCalveCount());
        } else {
            cs5.put("count", "0");
        }
        arrayList.add(cs5);

        Map<String, Object> cs6 = new HashMap<>();
        cs6.put("iconBue", context.getResources().getDrawable(R.mipmap.fattening));
        cs6.put("title", context.getResources().getText(R.string.remindingFattening));
        cs6.put("position", 7);
        if (warningMsgInfo != null) {
            cs6.put("count", warningMsgInfo.getFattenCount());
        } else {
            cs6.put("count", "0");
        }
        arrayList.add(cs6);

        Map<String, Object> cs7 = new HashMap<>();
        cs7.put("iconBue", context.getResources().getDrawable(R.mipmap.such));
        cs7.put("title", context.getResources().getText(R.string.columnReminding));
        cs7.put("position", 8);
        if (warningMsgInfo != null) {
            cs7.put("count", warningMsgInfo.getFenceCount());
        } else {
            cs7.put("count", "0");
        }
        arrayList.add(cs7);

        Map<String, Object> cs8 = new HashMap<>();
        cs8.put("iconBue", context.getResources().getDrawable(R.mipmap.oust));
        cs8.put("title", context.getResources().getText(R.string.noTireElimination));
        cs8.put("position", 9);
        if (warningMsgInfo != null) {
            cs8.put("count", warningMsgInfo.getEliminateCount());
        } else {
            cs8.put("count", "0");
        }
        arrayList.add(cs8);
        return arrayList;
    }

    /**
     * Returns 20 distinct HashMap rows with identical fixed values under the keys ids, id, field,
     * sex and cattle. The loop stops when size() reaches 20. Because each row is a separate
     * object, changing one row leaves the others as they were.
     */
    public static ArrayList getData(Context context) {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 20) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("ids", "YT-180063");
            cs.put("id", "A1-001");
            cs.put("field", "西门塔尔");
            cs.put("sex", "公");
            cs.put("cattle", "育成牛");
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Returns 20 rows whose values have mixed types: days (88), alreadyysAtt (49) and isAttent (1)
     * are Integer objects, and the rest are Strings. A reader must cast each key to its own type.
     */
    public static ArrayList getDataFllow(Context context) {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 20) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("ids", "YT-180063");
            cs.put("id", "A1-001");
            cs.put("weaning", "断乳");
            cs.put("days", 88);
            cs.put("alreadyysAtt", 49);
            cs.put("time", "九月九日");
            cs.put("isAttent", 1);
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Returns 20 rows with the same fixed id, area, type and field strings, plus two independently
     * drawn random numeric strings.
     */
    public static ArrayList getPatrolList() {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 20) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("id", "A1-001");
            cs.put("area", "120/㎡");
            cs.put("type", "育肥牛舍");
            cs.put("field", "壹泰场区");
            // nextInt(10000) yields 0 to 9999, and % 10000 leaves that range unchanged. Adding
            // 2900 gives 2900 to 12899, so a draw of 500 becomes "3400". The leading "" converts
            // the result to a String, and a new Random is created for each value.
            cs.put("id_check", "" + (new Random().nextInt((10000)) % (10000) + 2900));
            cs.put("count", "" + (new Random().nextInt((10000)) % (10000) + 2900));
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Uses the same random 2900 to 12899 strings as getPatrolList; check_type is stored as Boolean
     * true and sex as Integer 1, while the other values are Strings.
     */
    public static ArrayList getEarNum() {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 20) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("id_check", "" + (new Random().nextInt((10000)) % (10000) + 2900));
            cs.put("count", "" + (new Random().nextInt((10000)) % (10000) + 2900));
            cs.put("check_type", true);
            cs.put("sex", 1);
            cs.put("earNum", "YT-180063");
            cs.put("id", "A1-001");
            cs.put("type", "西门塔尔");
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Returns 20 rows, each holding the same fixed strings under dragName, company, bottle and
     * Specifications.
     */
    public static ArrayList getDragName() {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 20) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("dragName", "葡萄糖氯化钠");
            cs.put("company", "湖南普惠动物药品有限公司");
            cs.put("bottle", "瓶");
            cs.put("Specifications", "500ml");
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Returns 20 rows, each holding the same fixed id, supplier, type and provancer strings.
     */
    public static ArrayList getProvancer() {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 20) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("id", "XMTR-001");
            cs.put("supplier", "供应商");
            cs.put("type", "冻精");
            cs.put("provancer", "西门塔尔");
            arrayList.add(cs);
        }
        return arrayList;
    }


    /**
     * One-argument callback that the first showWheelView overload calls with the chosen label. It
     * is separate from Callback.RefreshTextInterface, which the other pickers call with a label,
     * an id and an int type.
     */
    public interface RefreshTextInterface {
        public void refreshText(String type);
    }

    /**
     * Overload without a Context; it returns 5 rows, each holding the same fixed id and name
     * strings.
     */
    public static ArrayList getData() {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 5) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("id", "XMTR-001");
            cs.put("name", "供应商");
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Same as the no-argument getData except for the fixed name value; it also returns 5 rows.
     */
    public static ArrayList getData1() {
        ArrayList arrayList = new ArrayList();
        while (arrayList.size() < 5) {
            Map<String, Object> cs = new HashMap<>();
            cs.put("id", "XMTR-001");
            cs.put("name", "设备名称");
            arrayList.add(cs);
        }
        return arrayList;
    }

    /**
     * Fills the wheel with ten entries named by repeating the index three times, "000" to "999".
     * For i = 4 the entry is "444": the leading "" makes each + a concatenation rather than an
     * addition, which would give 12.
     */
    public static void showWheelView(Context mContext, TextView textView, RefreshTextInterface mRefreshTextInterface) {
        ArrayList<Map<String, Object>> alertList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 10; i++) {
            Map<String, Object> alert0 = new HashMap<>();
            alert0.put("name", "" + i + i + i);
            alertList.add(alert0);
        }
        // The dialog is stored in the shared field before show(), so the cancelWheelDialog call
        // inside either listener can close this dialog.
        bottomWheelDialog = new BottomWheelDialog(mContext, alertList, new BottomWheelDialog.onClickListener() {
            @Override
            public void onChooseClick(int choosePos) {
                // A bare choose event only closes the dialog; the TextView and the callback change
                // only through onLabel.
                cancelWheelDialog();
            }
        }, new BottomWheelDialog.onClickListenerLabel() {
            @Override
            public void onLabel(String s, String id, String age) {
                textView.setText(s);
                // The TextView is set first, so by the time the callback receives the same label,
                // the view already shows it.
                mRefreshTextInterface.refreshText(s);
                cancelWheelDialog();
            }
        });
        bottomWheelDialog.show();
    }

    /**
     * Same ten-entry wheel as the overload above, but a pick only updates the TextView, with no
     * callback.
     */
    public static void showWheelView(Context mContext, TextView textView) {
        ArrayList<Map<String, Object>> alertList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 10; i++) {
            Map<String, Object> alert0 = new HashMap<>();
            alert0.put("name", "" + i + i + i);
            alertList.add(alert0);
        }
        bottomWheelDialog = new BottomWheelDialog(mContext, alertList, new BottomWheelDialog.onClickListener() {
            @Override
            public void onChooseClick(int choosePos) {
                cancelWheelDialog();
            }
        }, new BottomWheelDialog.onClickListenerLabel() {
            @Override
            public void onLabel(String s, String id, String age) {
                textView.setText(s);
                cancelWheelDialog();
            }
        });
        bottomWheelDialog.show();
    }

    /**
     * Offers two fixed choices, with ids "1" and "2"; each loop runs exactly once because of i <
     * 1.
     */
    public static void showWheelView1(Context mContext, TextView textView, Callback.RefreshTextInterface mRefreshTextInterface) {
        ArrayList<Map<String, Object>> alertList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 1; i++) {
            Map<String, Object> alert0 = new HashMap<>();
            alert0.put("name", "人工");
            alert0.put("id", "1");
            alertList.add(alert0);
        }
        for (int i = 0; i < 1; i++) {
            Map<String, Object> alert0 = new HashMap<>();
            alert0.put("name", "自然");
            alert0.put("id", "2");
            alertList.add(alert0);
        }
        bottomWheelDialog = new BottomWheelDialog(mContext, alertList, new BottomWheelDialog.onClickListener() {
            @Override
            public void onChooseClick(int choosePos) {
                cancelWheelDialog();
            }
        }, new BottomWheelDialog.onClickListenerLabel() {
            @Override
            public void onLabel(String s, String id, String age) {
                // A null label falls back to the first entry's name and id ("1") and leaves the
                // TextView unchanged; either path reports type 1.
                if (s == null) {
                    mRefreshTextInterface.refreshText((String) alertList.get(0).get("name"), (String) alertList.get(0).get("id"), 1);
                } else {
                    textView.setText(s);
                    mRefreshTextInterface.refreshText(s, id, 1);
                }
                cancelWheelDialog();
            }
        });
        bottomWheelDialog.show();
    }

    /**
     * Builds the same ten-entry wheel and TextView update as the two-argument overload; position
     * does not affect what is shown or set.
     */
    public static void showWheelView(Context mContext, TextView textView, int position) {
        ArrayList<Map<String, Object>> alertList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 10; i++) {
            Map<String, Object> alert0 = new HashMap<>();
            alert0.put("name", "" + i + i + i);
            alertList.add(alert0);
        }
        bottomWheelDialog = new BottomWheelDialog(mContext, alertList, new BottomWheelDialog.onClickListener() {
            @Override
            public void onChooseClick(int choosePos) {
                cancelWheelDialog();
            }
        }, new BottomWheelDialog.onClickListenerLabel() {
            @Override
            public void onLabel(String s, String id, String age) {
                textView.setText(s);
                cancelWheelDialog();
            }
        });
        bottomWheelDialog.show();
    }

    /**
     * Shows a caller-supplied list. type is forwarded unchanged along with the label and id, so
     * one callback shared by several pickers can tell them apart by type.
     */
    public static void showWheelView(Context mContext, int type, TextView textView, ArrayList<Map<String, Object>> alertList, Callback.RefreshTextInterface mRefreshTextInterface) {
        bottomWheelDialog = new BottomWheelDialog(mContext, alertList, new BottomWheelDialog.onClickListener() {
            @Override
            public void onChooseClick(int choosePos) {
                cancelWheelDialog();
            }
        }, new BottomWheelDialog.onClickListenerLabel() {
            @Override
            public void onLabel(String s, String id, String age) {
                textView.setText(s);
                mRefreshTextInterface.refreshText(s, id, type);
                cancelWheelDialog();
            }
        });
        bottomWheelDialog.show();
    }

    /**
     * Shows a caller-supplied list and only writes the chosen label into the TextView; no callback
     * is notified.
     */
    public static void showWheelView(Context mContext, TextView textView, final ArrayList<Map<String, Object>> alertList) {
        bottomWheelDialog = new BottomWheelDialog(mContext, alertList, new BottomWheelDialog.onClickListener() {
            @Override
            public void onChooseClick(int choosePos) {
                cancelWheelDialog();
            }
        }, new BottomWheelDialog.onClickListenerLabel() {
            @Override
            public void onLabel(String s, String id, String age) {
                textView.setText(s);
                cancelWheelDialog();
            }
        });
        bottomWheelDialog.show();
    }
}
