/*
 * Accessibility delegate for a navigation menu item view that reports whether the item's menu data
 * is checkable, so accessibility services can present it as a checkable entry.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

public class NavigationItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    final NavigationMenuItemView view;

    public NavigationItemAccessibilityDelegate(NavigationMenuItemView view) {
        super();
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Base handling runs first, then the item's checkable state is copied to info.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Read on each call, so it follows the item currently bound to the view.
        info.setCheckable(this.view.getItemData().isCheckable());
    }
}
