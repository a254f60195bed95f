/*
 * Looks up resource ids by name at runtime in the context's own package, with one method per
 * resource type: layout, drawable, id and dimen. Each returns what Resources.getIdentifier
 * returns, which is 0 when no resource of that name and type exists.
 */
package com.wk.game.service;

import android.content.Context;

public class ResourceUtil {

    public static int getLayoutId(Context context, String id) {
        return context.getResources().getIdentifier(id, "layout", context.getPackageName());
    }

    public static int getDrawableId(Context context, String id) {
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String id) {
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }

    public static int getDimenId(Context context, String id) {
        return context.getResources().getIdentifier(id, "dimen", context.getPackageName());
    }
}
