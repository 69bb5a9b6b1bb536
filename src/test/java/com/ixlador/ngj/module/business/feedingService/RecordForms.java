package com.ixlador.ngj.module.business.feedingService;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.module.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the feeding and reproduction record tests: tiles, wheels, dates, pickers opened for a result, saves. A tall
 * screen shows every business tile. */
@Config(qualifiers = "h2000dp")
public abstract class RecordForms extends AppTestCase {
    private Activity home;

    /** Logs in (once), waits for the farm's pickers, taps the business tile with this title and opens its screen. */
    protected Activity open(String title) {
        if (home == null) {
            home = login("13800000001", "123456");
            ACache cache = ACache.get(home);
            waitUntil(() -> cache.getAsObject("recordStaff") != null && cache.getAsObject("doctors") != null && cache.getAsObject("cattleHouse") != null);
        }
        View tile = find(home.getWindow().getDecorView(), title);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        return startNext();
    }

    protected static boolean wheelShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.cycleWheelView) != null;
    }

    /** Taps the field (again while its list is still loading) and chooses the entry in its wheel. */
    protected void pick(Activity a, int item, String name) {
        waitUntil(() -> wheelShown() || a.findViewById(item).performClick() && wheelShown());
        pickWheel(name);
    }

    protected void date(Activity a, int item, String date) {
        a.findViewById(item).performClick();
        pickDate(date);
    }

    protected static void type(Activity a, int item, String text) {
        ((ItemEdit) a.findViewById(item)).editText.setText(text);
    }

    protected static String text(Activity a, int item) {
        return ((ItemChonse) a.findViewById(item)).tv_choseContent.getText().toString();
    }

    /** Taps the field that opens a picker for a result and builds that picker. */
    protected Activity picker(Activity a, int item) {
        a.findViewById(item).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).peekNextStartedActivityForResult();
        return Robolectric.buildActivity(classOf(request.intent.getComponent().getClassName()), request.intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the picker's result back to the form. */
    protected static void back(Activity form, Activity picker) {
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until the list holds this many rows and shows them. */
    protected void rows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    /** Taps the row showing this text once the list shows it. */
    protected void tap(RecyclerView list, String text) {
        waitUntil(() -> {
            View v = find(list, text);
            while (v != null && v.getParent() != list) v = (View) v.getParent();
            return v != null && v.performClick();
        });
    }

    /** Taps these rows of a list of that many rows (it is drawn anew after each tap). */
    protected void tap(RecyclerView list, int count, int... rows) {
        for (int row : rows) {
            rows(list, count);
            list.getChildAt(row).performClick();
        }
    }

    /** Saves the form: the app goes back home and the server holds the records of the collection. */
    protected List<JsonObject> save(Activity a, String collection) {
        finishRequests();
        a.findViewById(R.id.btn_handle).performClick();
        waitUntil(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("操作成功", latestToast());
        return server.data.list(collection);
    }

    /** Presses save on an incomplete form: the toast names the missing field and nothing is sent. */
    protected void missing(Activity a, String toast) {
        finishRequests();
        a.findViewById(R.id.btn_handle).performClick();
        assertEquals(toast, latestToast());
    }

    protected JsonObject cow(String id) {
        return server.data.find("cattle", id);
    }

    protected static String s(JsonObject o, String path) {
        String[] p = path.split("\\.");
        for (int i = 0; i < p.length - 1; i++) o = o.getAsJsonObject(p[i]);
        return o.get(p[p.length - 1]).getAsString();
    }
}
