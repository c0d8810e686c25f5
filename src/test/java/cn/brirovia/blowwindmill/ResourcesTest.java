/*
 * Loads the app's resources under Robolectric and checks that strings, arrays, colours,
 * dimensions, styles, drawables, animations, layouts and the menu resolve to the expected values.
 * Dimension checks scale by the display metrics, so they hold at whatever density the test runs
 * with. The layout test finds every layout by reflection on R.layout and requires each R.id field,
 * except the menu item ids, to appear in at least one inflated layout.
 */
package cn.brirovia.blowwindmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void textsColoursAndStylesResolve() {
        assertEquals("Blow Windmill", context.getString(R.string.app_name));
        assertEquals("OK", context.getString(R.string.wy_button_ok));
        assertEquals("5 coins", context.getString(R.string.wy_label_x_coins, 5));
        assertEquals("Showing 10 of 42", context.getString(R.string.wy_single_list_label_showing_x_of_y, 10, 42));

        TypedArray smilies = resources.obtainTypedArray(R.array.wy_smily_array);
        // The array holds 20 entries, so indexes 0 and 19 map to the first and last smily
        // drawables; the second argument 0 is only returned when an entry is not a resource.
        assertEquals(20, smilies.length());
        assertEquals(R.drawable.wy_smily_1, smilies.getResourceId(0, 0));
        assertEquals(R.drawable.wy_smily_20, smilies.getResourceId(19, 0));
        // Recycling hands the TypedArray back to the framework, so it must not be read after this
        // call.
        smilies.recycle();

        // Passing null resolves the colour without a theme; 0xffff0000 is opaque red in ARGB.
        assertEquals(0xffff0000, resources.getColor(R.color.wy_warning_text_color, null));
        float density = resources.getDisplayMetrics().density;
        // getDimension returns pixels, so an 8dp radius at density 1.5 is expected as 12.0, within
        // 0.01.
        assertEquals(8 * density, resources.getDimension(R.dimen.wy_roundrect_radius), 0.01f);

        Resources.Theme dialog = resources.newTheme();
        // The fresh theme holds only the dialog style; force true lets the style override any
        // values already present.
        dialog.applyStyle(R.style.WiGame_Borderless_Dialog, true);
        TypedArray floating = dialog.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        assertTrue(floating.getBoolean(0, false));
        floating.recycle();

        TypedArray tiny = context.obtainStyledAttributes(R.style.TextAppearance_Tiny, new int[] {android.R.attr.textSize});
        // Text size is read in pixels scaled by the font scale, so 10sp at a scaledDensity of 2.0
        // is expected as 20.0.
        assertEquals(10 * resources.getDisplayMetrics().scaledDensity, tiny.getDimension(0, 0), 0.01f);
        tiny.recycle();
    }

    @Test
    public void drawablesAndAnimationsLoad() {
        assertNotNull(context.getDrawable(R.drawable.icon));
        assertTrue(AnimationUtils.loadAnimation(context, R.anim.to_large) instanceof ScaleAnimation);
        LayoutAnimationController pushUp = AnimationUtils.loadLayoutAnimation(context, R.anim.wy_layout_push_up_in);
        assertTrue(pushUp.getAnimation() instanceof TranslateAnimation);
    }

    @Test
    public void everyLayoutInflatesWithItsIds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<View> screens = new ArrayList<>();
        // Each public static field of R.layout is a layout id; getInt(null) reads the static
        // value, and a null root inflates the layout without attaching it.
        for (Field layout : R.layout.class.getFields()) {
            screens.add(inflater.inflate(layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            // These three ids are declared only in the menu resource, not in any layout, so they
            // are skipped here and checked in menuInflatesItsThreeItems instead.
            if (List.of("set", "more", "feedback").contains(id.getName())) {
                continue;
            }
            int value = id.getInt(null);
            // Passing the id's name as the message means a failure reports which id no layout
            // contains.
            assertTrue(id.getName(), screens.stream().anyMatch(screen -> screen.findViewById(value) != null));
        }
        // main is inflated again because the loop above only proves each id exists somewhere;
        // these ids must sit in this particular layout, and begin must be a Button.
        View main = inflater.inflate(R.layout.main, null);
        for (int id : new int[] {R.id.view, R.id.score, R.id.timedown, R.id.adlayout}) {
            assertNotNull(main.findViewById(id));
        }
        assertTrue(main.findViewById(R.id.begin) instanceof Button);
    }

    @Test
    public void menuInflatesItsThreeItems() {
        // PopupMenu is used only to obtain a Menu instance to inflate into; the anchor view is
        // never shown.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.blowwindmill_menu, menu);
        assertEquals(3, menu.size());
        int[] ids = {R.id.set, R.id.more, R.id.feedback};
        String[] titles = {"Settings", "More", "Feedback"};
        // Items must come out in resource order, so ids[i] and titles[i] describe the same item.
        for (int i = 0; i < 3; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
    }
}
