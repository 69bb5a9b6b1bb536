package com.ixlador.ngj.module.business.materialService;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the material tests: tiles, pager pages, form rows, list rows. */
public abstract class MaterialTestCase extends AppTestCase {

    /** Logs in, waits for the cached staff lists and opens the tile with this title. */
    protected FragmentActivity open(String title) {
        Activity home = login("13800000001", "123456");
        waitUntil(() -> ACache.get(home).getAsObject("recordStaff") != null && ACache.get(home).getAsObject("prescription") != null);
        View tile = find(home.getWindow().getDecorView(), title);
        if (tile == null) { // a data tab tile
            ((ViewPager) home.findViewById(R.id.viewpage)).setCurrentItem(2);
            idle();
            tile = find(home.getWindow().getDecorView(), title);
        }
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        return (FragmentActivity) startNext();
    }

    /** Shows page i of the screen's pager and returns its fragment. */
    protected Fragment page(FragmentActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        idle();
        return fragment(a, i);
    }

    /** The fragment of page i as it is (pages beside the shown one are built before they show). */
    protected Fragment fragment(FragmentActivity a, int i) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    protected void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a form row and picks the wheel entry, or sets the date picker for a yyyy-MM-dd value. */
    protected void choose(Fragment f, int id, String value) {
        f.getView().findViewById(id).performClick();
        idle();
        if (value.matches("\\d{4}-\\d{2}-\\d{2}")) pickDate(value);
        else pickWheel(value);
    }

    protected void type(Fragment f, int id, String value) {
        ((ItemEdit) f.getView().findViewById(id)).editText.setText(value);
    }

    protected String text(Fragment f, int id) {
        return ((ItemChonse) f.getView().findViewById(id)).tv_choseContent.getText().toString();
    }

    protected void press(Fragment f) {
        f.getView().findViewById(R.id.btn_handle).performClick();
        idle();
    }

    /** The row of a list that shows this text (the list laid out first). */
    protected static View row(RecyclerView list, String text) {
        View v = find(list, text);
        while (v != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * Opens the picker behind a form row, searches it when search is given, taps the entry showing name and
     * hands the picker's result back to the form.
     */
    protected void pick(Fragment f, int id, String search, String name) {
        f.getView().findViewById(id).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = startNext();
        RecyclerView list = picker.findViewById(R.id.rcv_choiceEarNum);
        waitUntil(() -> list.getAdapter() != null);
        if (search != null) {
            ((EditText) picker.findViewById(R.id.et_complete)).setText(search);
            picker.findViewById(R.id.btn_complete).performClick();
            waitUntil(() -> list.getAdapter().getItemCount() == 1);
        }
        row(list, name).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(f.getActivity()).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** A field of a screen object (to wait for a list it loads). */
    protected static Object get(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Fields of a record by dotted paths, joined by spaces. */
    protected static String s(JsonObject o, String... paths) {
        StringBuilder out = new StringBuilder();
        for (String path : paths) {
            com.google.gson.JsonElement e = o;
            for (String p : path.split("\\.")) e = e == null || !e.isJsonObject() ? null : e.getAsJsonObject().get(p);
            out.append(out.length() == 0 ? "" : " ").append(e == null ? "" : e.getAsString());
        }
        return out.toString();
    }

    /** The last record of a collection. */
    protected JsonObject last(String collection) {
        List<JsonObject> list = server.data.list(collection);
        return list.get(list.size() - 1);
    }

    /** The first view under root (a laid out list included) showing this text. */
    protected static View find(View root, String text) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
