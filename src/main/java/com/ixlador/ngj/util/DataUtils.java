/*
 * Builds menu entries for a statistics screen as raw maps, each holding an Integer under "flag", a
 * Drawable under "iconBue" and a title CharSequence under "title", loaded from the given Context's
 * resources. getData turns a list of string codes into top-level entries with flags 1 to 5. Five
 * further builders each return a fixed submenu, and their flags run from 1 to 18 with no two
 * submenus sharing a number. Consumers read entries by these key strings and cast the values, so
 * keys and flag numbers must stay in step with them. showWheelView fills a list of ten
 * repeated-digit strings.
 */
package com.ixlador.ngj.util;

import android.content.Context;
import android.widget.TextView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.view.BottomWheelDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据统计的返回数据模型
 */
public class DataUtils {

    private static BottomWheelDialog bottomWheelDialog;

    /**
     * Codes other than "024001" to "024005" are skipped. A repeated code yields a repeated entry,
     * and a null list yields an empty list.
     */
    public static ArrayList getData(Context context, List<String> list) {
        ArrayList dataList = new ArrayList();
        if (list!=null) {
            // Sorting happens in place, so the caller's list is reordered, and the output follows
            // the codes' string order instead of input order. For ["024004", "024001"] the result
            // holds flag 1 first, then flag 4. A null element makes the natural-order sort throw a
            // NullPointerException.
            Collections.sort(list);
            for (String s : list) {
                // In every branch the flag equals the code's last digit: "024003" gives flag 3
                // with the reproduction icon and title.
                if (s.equals("024001")) {
                    Map map = new HashMap<>();
                    map.put("flag", 1);
                    map.put("iconBue", context.getResources().getDrawable(R.mipmap.round_data5));
                    map.put("title", context.getResources().getText(R.string.groupGeneralizations));
                    dataList.add(map);
                } else if (s.equals("024002")) {
                    Map map1 = new HashMap<>();
                    map1.put("flag", 2);
                    map1.put("iconBue", context.getResources().getDrawable(R.mipmap.round_data1));
                    map1.put("title", context.getResources().getText(R.string.breedingStatistics));
                    dataList.add(map1);
                } else if (s.equals("024003")) {
                    Map map2 = new HashMap<>();
                    map2.put("flag", 3);
                    map2.put("iconBue", context.getResources().getDrawable(R.mipmap.round_data2));
                    map2.put("title", context.getResources().getText(R.string.reproductionStatistics));
                    dataList.add(map2);
                } else if (s.equals("024004")) {
                    Map map3 = new HashMap<>();
                    map3.put("flag", 4);
                    map3.put("iconBue", context.getResources().getDrawable(R.mipmap.round_data3));
                    map3.put("title", context.getResources().getText(R.string.diseaseControlStatistics));
                    dataList.add(map3);
                } else if (s.equals("024005")) {
                    Map map = new HashMap<>();
                    map.put("flag", 5);
                    map.put("iconBue", context.getResources().getDrawable(R.mipmap.round_data4));
                    map.put("title", context.getResources().getText(R.string.materialStatistics));
                    dataList.add(map);
                }

            }
        }
        return dataList;
    }

    /**
     * 群体泛化的数据
     */
    public static ArrayList getGroupGeneralizationsData(Context context) {
        // This submenu's flags 1 to 3 reuse the numbers of getData's top-level entries. A consumer
        // must therefore know which list an entry came from before acting on its flag.
        ArrayList dataList = new ArrayList();

        Map map = new HashMap<>();
        map.put("flag", 1);
        map.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_herd1));
        map.put("title", context.getResources().getText(R.string.herdGeneralizations));
        dataList.add(map);

        Map map1 = new HashMap<>();
        map1.put("flag", 2);
        map1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_field1));
        map1.put("title", context.getResources().getText(R.string.fieldGeneralizations));
        dataList.add(map1);

        Map map2 = new HashMap<>();
        map2.put("flag", 3);
        map2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_realtime1));
        map2.put("title", context.getResources().getText(R.string.realTimeStorage));
        dataList.add(map2);
        return dataList;
    }

    /**
     * 育肥统计的数据
     */
    public static ArrayList getBreedingStatisticsData(Context context) {
        // Flags 4 to 6 continue straight after the group submenu's 1 to 3. A new entry added
        // elsewhere would need a number outside 1 to 18 to stay unique across submenus.
        ArrayList dataList = new ArrayList();
        Map map = new HashMap<>();
        map.put("flag", 4);
        map.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_weight1));
        map.put("title", context.getResources().getText(R.string.weightGainAnalysis));
        dataList.add(map);

        Map map1 = new HashMap<>();
        map1.put("flag", 5);
        map1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_attening1));
        map1.put("title", context.getResources().getText(R.string.fatteningStatistics));
        dataList.add(map1);

        Map map2 = new HashMap<>();
        map2.put("flag", 6);
        map2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_column1));
        map2.put("title", context.getResources().getText(R.string.columnStatistics));
        dataList.add(map2);
        return dataList;
    }

    /**
     * 生产统计的数据
     */
    public static ArrayList getReproductionStatisticsData(Context context) {
        // Flags 7 to 9 follow the breeding submenu's 6, in the same fixed three-entry order each
        // call.
        ArrayList dataList = new ArrayList();
        Map map = new HashMap<>();
        map.put("flag", 7);
        map.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_breeding1));
        map.put("title", context.getResources().getText(R.string.breedingStatistic));
        dataList.add(map);

        Map map1 = new HashMap<>();
        map1.put("flag", 8);
        map1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_pregnancy1));
        map1.put("title", context.getResources().getText(R.string.pregnancyStatistics));
        dataList.add(map1);

        Map map2 = new HashMap<>();
        map2.put("flag", 9);
        map2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_calving1));
        map2.put("title", context.getResources().getText(R.string.calvingStatistics));
        dataList.add(map2);
        return dataList;
    }

    /**
     * 疫病防控统计的数据
     */
    public static ArrayList getDiseaseControlStatisticsData(Context context) {
        // Five entries with flags 10 to 14, the longest submenu. Order here is list order, since
        // nothing sorts these lists.
        ArrayList dataList = new ArrayList();
        Map map = new HashMap<>();
        map.put("flag", 10);
        map.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_quarantine1));
        map.put("title", context.getResources().getText(R.string.quarantineStatistics));
        dataList.add(map);

        Map map1 = new HashMap<>();
        map1.put("flag", 11);
        map1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_immuno1));
        map1.put("title", context.getResources().getText(R.string.immunoStatistics));
        dataList.add(map1);

        Map map2 = new HashMap<>();
        map2.put("flag", 12);
        map2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_cure1));
        map2.put("title", context.getResources().getText(R.string.cureStatistics));
        dataList.add(map2);

        Map map3 = new HashMap<>();
        map3.put("flag", 13);
        map3.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_recurrence1));
        map3.put("title", context.getResources().getText(R.string.recurrenceStatistics));
        dataList.add(map3);

        Map map4 = new HashMap<>();
        map4.put("flag", 14);
        map4.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_death1));
        map4.put("title", context.getResources().getText(R.string.deathStatistics));
        dataList.add(map4);
        return dataList;
    }

    /**
     * 物资统计的数据
     */
    public static ArrayList getMaterialStatisticsData(Context context) {
        // Four entries with flags 15 to 18, the highest numbers used by any submenu.
        ArrayList dataList = new ArrayList();
        Map map = new HashMap<>();
        map.put("flag", 15);
        map.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_fodder1));
        map.put("title", context.getResources().getText(R.string.feedRecord_data));
        dataList.add(map);

        Map map1 = new HashMap<>();
        map1.put("flag", 16);
        map1.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_drug1));
        map1.put("title", context.getResources().getText(R.string.drugRecord_data));
        dataList.add(map1);

        Map map2 = new HashMap<>();
        map2.put("flag", 17);
        map2.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_provenance1));
        map2.put("title", context.getResources().getText(R.string.provenanceRecord_data));
        dataList.add(map2);

        Map map3 = new HashMap<>();
        map3.put("flag", 18);
        map3.put("iconBue", context.getResources().getDrawable(R.mipmap.icon_equipment1));
        map3.put("title", context.getResources().getText(R.string.equipmentRecord_data));
        dataList.add(map3);
        return dataList;
    }

    public static void showWheelView(Context mContext, final TextView mTvProvince) {

        ArrayList<String> onLine = new ArrayList<>();

        // Starting from the empty string makes each + a string concatenation, so i = 3 yields
        // "333" rather than the sum 9. The loop fills the list with "000" through "999".
        for (int i = 0; i < 10; i++) {
            onLine.add("" + i + i + i);
        }

    }

}
