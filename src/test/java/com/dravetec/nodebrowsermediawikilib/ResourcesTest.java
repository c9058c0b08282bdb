/*
 * Inflates every layout listed in LayoutRes into a throwaway RelativeLayout inside a bare
 * Robolectric activity. It then checks that each public field of five id-holder classes holds the
 * id of a resource entry with the field's own name, and inflates the pin and search menus into one
 * menu to check their three items are present.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.dravetec.nodebrowseruilib.ActionIconIds;
import com.dravetec.nodebrowseruilib.AnimResources;
import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.MenuIds;
import com.dravetec.nodebrowseruilib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every layout inflates, both menus hold their items, and the new id classes name their resources. */
    @Test
    public void layoutsMenusAndIdClassesResolve() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Resources res = activity.getResources();
        // Each field is read reflectively with getInt(null), so every public field must be a
        // static int; inflating with attachToRoot true adds the layout's root to parent, so zero
        // children means nothing was inflated.
        for (Field f : LayoutRes.class.getFields()) {
            RelativeLayout parent = new RelativeLayout(activity);
            LayoutInflater.from(activity).inflate(f.getInt(null), parent, true);
            assertTrue(f.getName(), parent.getChildCount() > 0);
        }
        for (Class<?> ids : new Class<?>[]{LayoutRes.class, AnimResources.class, ActionIconIds.class,
                DrawableResources.class, ArrayValues.class}) {
            for (Field f : ids.getFields()) {
                // getResourceEntryName throws when the id is unknown, so a stale id fails here
                // just like a name mismatch does.
                assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
            }
        }
        // PopupMenu only supplies an empty Menu to inflate into; both menu resources go into the
        // same one.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.getMenuInflater().inflate(MenuIds.pin_menu, menu);
        activity.getMenuInflater().inflate(MenuIds.search_menu, menu);
        assertNotNull(menu.findItem(ViewIds.pin));
        assertNotNull(menu.findItem(ViewIds.unpin));
        assertNotNull(menu.findItem(ViewIds.search));
    }
}
