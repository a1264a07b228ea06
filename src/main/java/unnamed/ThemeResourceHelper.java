/*
 * Reads a colour state list or drawable from a styled attribute array. When the attribute holds a
 * resource reference, it is resolved through AppCompatResources; otherwise the TypedArray resolves
 * the raw value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

public class ThemeResourceHelper {
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            // An id of 0 means the attribute holds a literal value rather than a reference, so the
            // TypedArray must read it.
            if (resourceId != 0) {
                // AppCompatResources can resolve resources that the platform loader cannot on
                // older Android versions, such as themed colour state lists.
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // Fallback for literal values or failed lookups; it returns null if the attribute is
        // unset.
        return typedArray.getColorStateList(index);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Resolving through AppCompat lets vector drawable references load on older
                // Android versions.
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        // Same fallback as above: the TypedArray resolves the value itself, or returns null when
        // the attribute is unset.
        return typedArray.getDrawable(index);
    }
}
