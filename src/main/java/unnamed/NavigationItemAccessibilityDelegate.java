package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.view.View;

public class NavigationItemAccessibilityDelegate extends ol {
    final NavigationMenuItemView view;

    public NavigationItemAccessibilityDelegate(NavigationMenuItemView view) {
        super();
        this.view = view;
    }

    @Override
    public void a(View host, pw info) {
        // Base handling runs first, then the view's c field is passed to info.a.
        super.a(host, info);
        info.a(this.view.c);
    }
}
