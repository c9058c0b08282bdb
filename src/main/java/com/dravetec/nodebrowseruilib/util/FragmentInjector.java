/*
 * Resolves which parent fragment or activity implements a listener type a fragment needs, and
 * fails fast when that listener is required and absent.
 */
package com.dravetec.nodebrowseruilib.util;

import android.support.v4.app.Fragment;

/**
 * Finds a fragment's listener: the parent fragment if it implements the type, else the activity.
 */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static <T> T findListener(Class<T> type, Fragment fragment, boolean required) {
        Object parent = fragment.getParentFragment();
        // A null parent, for a fragment placed straight in an activity, fails isInstance and falls
        // through to the activity.
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        Object activity = fragment.getActivity();
        if (type.isInstance(activity)) {
            return type.cast(activity);
        }
        // Optional lookups return null, so callers must handle a missing listener.
        if (required) {
            throw new IllegalStateException(fragment.getClass().getName() + " needs a parent fragment or activity implementing " + type.getName());
        }
        return null;
    }
}
