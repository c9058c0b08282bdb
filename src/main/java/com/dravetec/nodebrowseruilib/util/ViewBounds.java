package com.dravetec.nodebrowseruilib.util;

import android.graphics.Rect;
import android.view.View;

/**
 * Screen rectangles of views, for overlay animations.
 */
public final class ViewBounds {
    private ViewBounds() {
    }

    /**
     * The rectangle the view occupies on screen.
     */
    public static Rect viewRect(View view) {
        int[] location = new int[2];
        // Both methods use screen coordinates, so relativeRect undoes exactly what viewRect
        // measured.
        view.getLocationOnScreen(location);
        // Right and bottom are exclusive: a view at (10, 20) sized 100 by 50 gives (10, 20, 110,
        // 70).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * The screen rectangle moved into the coordinates of the given view.
     */
    public static Rect relativeRect(Rect screenRect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Copied, so the caller's rectangle is left unchanged.
        Rect rect = new Rect(screenRect);
        // (10, 20, 110, 70) against a view at (0, 5) on screen gives (10, 15, 110, 65).
        rect.offset(-location[0], -location[1]);
        return rect;
    }
}
