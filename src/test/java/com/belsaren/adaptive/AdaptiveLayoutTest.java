/*
 * Checks that a layout given in design pixels is scaled to the screen: with a 1080 by 1920 design
 * on a 540 by 960 screen every size is halved. It builds a TextView through an adaptive component,
 * installs it with setContentView, and compares the padding, text size, width and placement.
 */
package com.belsaren.adaptive;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsaren.anko.adaptive.AnkoAdaptiveComponent;
import com.belsaren.anko.adaptive.AnkoAdaptiveSupportKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The README's example: a view laid out in design pixels (1080×1920) is scaled to a 540×960 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class AdaptiveLayoutTest {

    @Test
    public void scalesPaddingAndTextSizeFromTheDesignToTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnkoAdaptiveComponent<Activity> farmTitle = ui -> {
            TextView title = new TextView(ui.getCtx());
            // Text size is given in raw pixels, so any change in the result comes from the
            // adaptive scaling and not from density.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 96);
            title.setPadding(108, 192, 216, 384);
            ui.addView(title, new ViewGroup.LayoutParams(540, ViewGroup.LayoutParams.WRAP_CONTENT));
            return ui.getView();
        };
        TextView title = (TextView) AnkoAdaptiveSupportKt.setContentView(farmTitle, activity);
        // Left and right scale with the width ratio 540/1080 and top and bottom with the height
        // ratio 960/1920, both 0.5. So 108, 192, 216, 384 become 54, 96, 108, 192.
        assertEquals("[54, 96, 108, 192]", Arrays.toString(new int[]{title.getPaddingLeft(), title.getPaddingTop(),
                title.getPaddingRight(), title.getPaddingBottom()}));
        // 96 px text at half scale gives 48 px, allowing 0.01 for float rounding.
        assertEquals(48f, title.getTextSize(), 0.01f);
        // The fixed width of 540 becomes 270.
        assertEquals(270, title.getLayoutParams().width);
        // The returned view must be the content frame's first child, which shows that
        // setContentView placed the component's root directly under android.R.id.content.
        assertSame(title, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
