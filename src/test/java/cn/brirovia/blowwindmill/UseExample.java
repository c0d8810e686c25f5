/*
 * Runs the main layout inside a Robolectric activity and prints the app name, each direct child of
 * begin's parent with its entry name and class, and the menu titles; nothing is asserted.
 */
package cn.brirovia.blowwindmill;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UseExample {
    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.main);
        View begin = screen.findViewById(R.id.begin);
        System.out.println("app_name: " + screen.getString(R.string.app_name));

        ViewGroup main = (ViewGroup) begin.getParent();
        for (int i = 0; i < main.getChildCount(); i++) {
            View view = main.getChildAt(i);
            // A child without an id gives View.NO_ID, which makes getResourceEntryName throw and
            // fails the run.
            System.out.println("main: " + screen.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")");
        }

        Menu menu = new PopupMenu(screen, begin).getMenu();
        screen.getMenuInflater().inflate(R.menu.blowwindmill_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
    }
}
