/*
 * Exercises two view helpers with no activity, on views built from an AppCompat-themed context.
 * One test covers RemoveChildrenListener's animation-end step acting on a DismissController's
 * fields. The other covers the bounds ForegroundFrameLayout gives a foreground that is replaced
 * after a first draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** View code that no screen lays out yet: the swipe list's closing step and the foreground layout. */
@RunWith(RobolectricTestRunner.class)
public class LayoutHelpersTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat);

    @Test
    public void closingAnimationRemovesAllButTheLastChild() {
        // The container and menuOpen are set directly. With four children, the end step must keep
        // only the last one added and clear menuOpen. onAnimationEnd gets null, so the listener
        // must not touch its Animator argument.
        DismissController controller = new DismissController();
        controller.container = new FrameLayout(context);
        for (int i = 0; i < 3; i++) {
            controller.container.addView(new View(context));
        }
        View last = new View(context);
        controller.container.addView(last);
        controller.menuOpen = true;

        new RemoveChildrenListener(controller).onAnimationEnd(null);

        assertEquals(1, controller.container.getChildCount());
        assertSame(last, controller.container.getChildAt(0));
        assertFalse(controller.menuOpen);
    }

    @Test
    public void newForegroundAfterTheFirstDrawCoversTheView() {
        ForegroundFrameLayout layout = new ForegroundFrameLayout(context);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        layout.setForeground(new ColorDrawable(Color.BLUE));
        layout.layout(0, 0, 100, 50);
        layout.draw(canvas);

        // The red drawable replaces the blue one after a draw, and must still get the full 100x50
        // view bounds once the view is laid out and drawn again.
        ColorDrawable foreground = new ColorDrawable(Color.RED);
        layout.setForeground(foreground);
        layout.layout(0, 0, 100, 50);
        layout.draw(canvas);

        assertEquals(new Rect(0, 0, 100, 50), foreground.getBounds());
    }
}
