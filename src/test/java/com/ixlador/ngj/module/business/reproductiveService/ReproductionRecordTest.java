/*
 * Robolectric tests of the breeding record screens: mating, pregnancy test, perinatal, calving and
 * abortion. Each save test opens a screen by title, fills its rows through the RecordForms helpers
 * pick, type and date, saves into a named collection, and checks both the new record and the
 * fields it changes on the cow through cow. The refusal tests call missing after each step, so the
 * expected toasts fix the order in which each form checks its fields. The calving test also checks
 * the calves appended to the cattle collection and the ear tag marked as used.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ixlador.ngj.R;
import com.ixlador.ngj.module.business.feedingService.RecordForms;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ReproductionRecordTest extends RecordForms {

    @Test
    public void artificialMatingWithFrozenSemen() {
        Activity a = open("配种记录");
        pick(a, R.id.item_whereCowshed, "A1");
        pick(a, R.id.item_choiceEarNum, "DQ1001");
        pick(a, R.id.item_matingType, "人工授精");
        pick(a, R.id.item_frozenSemenCode, "DJ-AG-002");
        assertEquals("安格斯牛", text(a, R.id.item_frozenSemenVarieties));
        type(a, R.id.item_frozenSemenNum, "2");
        date(a, R.id.item_matingDate, "2026-12-10");
        pick(a, R.id.item_recordPersonnel, "赵永刚");
        JsonObject r = save(a, "breeds").get(0);
        assertEquals("1", s(r, "breedType"));
        assertEquals("z2", s(r, "zhongYuanInfo.id"));
        assertEquals("t2", s(r, "zhongYuanInfo.cattleType.id"));
        assertEquals("2", s(r, "zhongYuanCount"));
        JsonObject cow = cow("n101");
        // The mated cow n101 (ear DQ1001) gets breed status 1, the mating date and a breed count
        // of 4.
        assertEquals("1", s(cow, "breedStatus"));
        assertEquals("2026-12-10", s(cow, "breedDate"));
        assertEquals("4", s(cow, "breedTimes"));
    }

    @Test
    public void artificialMatingNeedsItsSemenAndACowOfTheChosenHouse() {
        Activity a = open("配种记录");
        pick(a, R.id.item_whereCowshed, "A1");
        pick(a, R.id.item_choiceEarNum, "DQ1001");
        pick(a, R.id.item_matingType, "人工授精");
        date(a, R.id.item_matingDate, "2026-12-10");
        pick(a, R.id.item_recordPersonnel, "赵永刚");
        // With artificial insemination the semen code and count are required in addition to the
        // common fields.
        missing(a, "请选择冻精编号");
        pick(a, R.id.item_frozenSemenCode, "DJ-AG-002");
        missing(a, "请输入冻精数量");
        type(a, R.id.item_frozenSemenNum, "2");
        pick(a, R.id.item_whereCowshed, "A2");
        missing(a, "请选择耳号");
    }

    @Test
    public void naturalMatingWithABull() {
        Activity a = open("配种记录");
        pick(a, R.id.item_whereCowshed, "A1");
        pick(a, R.id.item_choiceEarNum, "DQ1006");
        pick(a, R.id.item_matingType, "自然交配");
        pick(a, R.id.item_bullsEarNum, "DQ1012");
        date(a, R.id.item_matingDate, "2026-12-10");
        pick(a, R.id.item_recordPersonnel, "赵永刚");
        JsonObject r = save(a, "breeds").get(0);
        // The bull picked by ear DQ1012 is stored as male cattle n112, and the cow n106 gets a
        // breed count of 1.
        assertEquals("n112", s(r, "maleCattle.id"));
        assertEquals("1", s(cow("n106"), "breedTimes"));
    }

    @Test
    public void positivePregnancyTest() {
        Activity a = open("妊检记录");
        pick(a, R.id.item_whereCowshed, "A1");
        pick(a, R.id.item_choiceEarNum, "DQ1002");
        pick(a, R.id.item_pregnancyMode, "B超检查");
        pick(a, R.id.item_pregnancyResult, "已孕");
        date(a, R.id.item_pregnancyDate, "2026-12-09");
        pick(a, R.id.item_pregnancyPersonnel, "刘海燕");
        JsonObject r = save(a, "pregnancies").get(0);
        // The method is stored as 1, the staff member as s102, and the positive result sets the
        // cow's breed status to 2 with the test date.
        assertEquals("1", s(r, "pregnancyMethod"));
        assertEquals("s102", s(r, "pregnancyUser.id"));
        assertEquals("2", s(cow("n102"), "breedStatus"));
        assertEquals("2026-12-09", s(cow("n102"), "pregnancyDate"));
    }

    @Test
    public void perinatalOperation() {
        Activity a = open("围产记录");
        pick(a, R.id.item_chose_cowshed, "A1");
        pick(a, R.id.item_cattle, "DQ1005");
        pick(a, R.id.item_useFormula, "围产期日粮配方");
        date(a, R.id.item_perinatalDate, "2026-12-08");
        pick(a, R.id.item_responsibleVeterinarian, "刘海燕");
        JsonObject r = save(a, "perinatals").get(0);
        // The formula is stored as fm2, and the cow n105 moves to breed status 3 with the
        // perinatal date.
        assertEquals("fm2", s(r, "formula.id"));
        assertEquals("3", s(cow("n105"), "breedStatus"));
        assertEquals("2026-12-08", s(cow("n105"), "perinatalDate"));
    }

    @Test
    public void calvingOfTwoCalves() {
        Activity a = open("产犊记录");
        pick(a, R.id.item_whereCowshed, "A1");
        pick(a, R.id.item_choiceEarNum, "DQ1004");
        type(a, R.id.item_calvingNum, "2");
        date(a, R.id.item_calvingDate, "2026-12-07");
        pick(a, R.id.item_recordPersonnel, "王志强");
        calf(a, new int[]{R.id.item_hovel1, R.id.item_cowEarNumber1, R.id.item_cattle_sex1, R.id.item_cattle_varieties1,
                R.id.item_cattle_hair_color1, R.id.item_cowsWeight1, R.id.item_cattle_date1}, "DQ1013", "母", "西门塔尔牛", "36");
        calf(a, new int[]{R.id.item_hovel2, R.id.item_cowEarNumber2, R.id.item_cattle_sex2, R.id.item_cattle_varieties2,
                R.id.item_cattle_hair_color2, R.id.item_cowsWeight2, R.id.item_cattle_date2}, "DQ1014", "公", "安格斯牛", "40");
        JsonObject r = save(a, "calves").get(0);
        assertEquals("2", s(r, "count"));
        // Calving returns the mother n104 to breed status 0 and records the calving date on her.
        assertEquals("0", s(cow("n104"), "breedStatus"));
        assertEquals("2026-12-07", s(cow("n104"), "calveDate"));
        List<JsonObject> herd = server.data.list("cattle");
        // The two calves are the last two cattle records, in the order of the calf sections.
        JsonObject calf1 = herd.get(herd.size() - 2), calf2 = herd.get(herd.size() - 1);
        assertEquals("DQ1013", s(calf1, "cattleEarNo.earNo"));
        // The female calf is stored with sex 2, in house A2 and in the calf group stage.
        assertEquals("2", s(calf1, "sex"));
        assertEquals("A2", s(calf1, "cattleHouse.code"));
        assertEquals("犊牛", s(calf1, "groupStage.name"));
        // The second calf's ear number is checked through its plain earNo field, while the first
        // one's goes through cattleEarNo.
        assertEquals("DQ1014", s(calf2, "earNo"));
        assertEquals("安格斯牛", s(calf2, "cattleType.name"));
        assertEquals("40", s(calf2, "birthWeight"));
        // The ear tag et12 used for a calf is marked as in use.
        assertEquals("1", s(server.data.find("cattleEarNos", "et12"), "isUse"));
    }

    /**
     * Fills one calf section from its seven row ids, in the order house, ear, sex, breed, hair
     * colour, weight and birth date; hair colour and birth date are the same for every calf.
     */
    private void calf(Activity a, int[] f, String ear, String sex, String breed, String weight) {
        pick(a, f[0], "A2");
        pick(a, f[1], ear);
        pick(a, f[2], sex);
        pick(a, f[3], breed);
        pick(a, f[4], "黄色");
        type(a, f[5], weight);
        date(a, f[6], "2026-12-07");
    }

    @Test
    public void abortionOfACowThatMayAbort() {
        Activity a = open("流产记录");
        pick(a, R.id.item_whereCowshed, "A1");
        pick(a, R.id.item_choiceEarNum, "DQ1005");
        pick(a, R.id.item_abortionCause, "营养性流产");
        date(a, R.id.item_abortionDate, "2026-12-06");
        pick(a, R.id.item_recordPersonnel, "刘海燕");
        pick(a, R.id.item_whereabouts, "继续繁殖");
        JsonObject r = save(a, "abortions").get(0);
        // The abortion cause is stored as 3 and the chosen way on as flow 1.
        assertEquals("3", s(r, "abortionReason"));
        assertEquals("1", s(r, "flow"));
        // Like calving, an abortion returns the cow to breed status 0 and writes its date into
        // calveDate.
        assertEquals("0", s(cow("n105"), "breedStatus"));
        assertEquals("2026-12-06", s(cow("n105"), "calveDate"));
    }

    @Test
    public void matingPregnancyTestAndPerinatalNeedEveryField() {
        Activity a = open("配种记录");
        missing(a, "请选择牛舍");
        pick(a, R.id.item_whereCowshed, "A1");
        missing(a, "请选择耳号");
        pick(a, R.id.item_choiceEarNum, "DQ1001");
        missing(a, "请输入配种类型");
        pick(a, R.id.item_matingType, "自然交配");
        missing(a, "请选择配种日期");
        date(a, R.id.item_matingDate, "2026-12-10");
        missing(a, "请选择记录人员");
        Activity p = open("围产记录");
        missing(p, "请选择牛舍");
        pick(p, R.id.item_chose_cowshed, "A1");
        missing(p, "请选择牛只");
        pick(p, R.id.item_cattle, "DQ1005");
        missing(p, "请选择配方");
        pick(p, R.id.item_useFormula, "围产期日粮配方");
        missing(p, "请选择围产日期");
        date(p, R.id.item_perinatalDate, "2026-12-08");
        missing(p, "请选择责任兽医");
        Activity t = open("妊检记录");
        missing(t, "请选择牛舍");
        pick(t, R.id.item_whereCowshed, "A1");
        missing(t, "请选择耳号");
        pick(t, R.id.item_choiceEarNum, "DQ1002");
        missing(t, "请选择妊检方式");
        pick(t, R.id.item_pregnancyMode, "B超检查");
        missing(t, "请选择妊检结果");
        pick(t, R.id.item_pregnancyResult, "已孕");
        missing(t, "请选择妊检日期");
        date(t, R.id.item_pregnancyDate, "2026-12-09");
        missing(t, "请选择妊检人员");
    }

    @Test
    public void calvingNeedsEveryFieldOfEachCalf() {
        Activity a = open("产犊记录");
        missing(a, "请选择牛舍");
        pick(a, R.id.item_whereCowshed, "A1");
        missing(a, "请选择耳号");
        pick(a, R.id.item_choiceEarNum, "DQ1004");
        missing(a, "请输入产犊数量");
        type(a, R.id.item_calvingNum, "5");
        // Typing 5 raises the over-two-calves toast at once, before any submit; the count is then
        // set to 2.
        assertEquals("产犊数量不能超过2头", latestToast());
        type(a, R.id.item_calvingNum, "2");
        missing(a, "请选择产犊日期");
        date(a, R.id.item_calvingDate, "2026-12-07");
        missing(a, "请选择记录人员");
        pick(a, R.id.item_recordPersonnel, "王志强");
        missing(a, "请选择犊牛1牛舍");
        pick(a, R.id.item_hovel1, "A2");
        missing(a, "请选择犊牛1耳号");
        pick(a, R.id.item_cowEarNumber1, "DQ1013");
        missing(a, "请选择犊牛1性别");
        pick(a, R.id.item_cattle_sex1, "母");
        missing(a, "请选择犊牛1品种");
        pick(a, R.id.item_cattle_varieties1, "西门塔尔牛");
        missing(a, "请输入犊牛1体重");
        type(a, R.id.item_cowsWeight1, "36");
        missing(a, "请选择犊牛1出生日期");
        date(a, R.id.item_cattle_date1, "2026-12-07");
        // After calf 1 is complete, the form still refuses until calf 2's fields are filled,
        // starting with its house.
        missing(a, "请选择犊牛2牛舍");
    }

    @Test
    public void abortionNeedsEveryField() {
        Activity a = open("流产记录");
        missing(a, "请选择牛舍");
        pick(a, R.id.item_whereCowshed, "A1");
        missing(a, "请选择耳号");
        pick(a, R.id.item_choiceEarNum, "DQ1003");
        missing(a, "请选择流产原因");
        pick(a, R.id.item_abortionCause, "其他");
        missing(a, "请选择流产日期");
        date(a, R.id.item_abortionDate, "2026-12-06");
        missing(a, "请选择记录人员");
        pick(a, R.id.item_recordPersonnel, "刘海燕");
        // The way on is the last field checked on the abortion form.
        missing(a, "请选择牛只流向");
    }
}
