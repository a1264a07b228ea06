package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a swipe-to-dismiss list: the animation listeners read and update it while a row is
 * swiped open, collapsed and reported to the callbacks.
 */
public class DismissController {

    public static final int SWIPE_MODE_BOTH = 3;

    public interface DismissCallbacks {
        void onDismiss(ListView listView, int[] reverseSortedPositions);

        void onClick(int position);
    }

    static DismissCallbacks callbacks;

    int dismissAnimationRefCount = 0;
    long animationTime;
    List<PendingDismiss> pendingDismisses = new ArrayList<>();
    ListView listView;
    ViewGroup container;
    boolean menuOpen = false;
    int openPosition = -1;
    int currentPosition = -1;
    int swipeMode = SWIPE_MODE_BOTH;
    View touchView;
    View secondTouchView;

    class PendingDismiss implements Comparable<PendingDismiss> {
        public int position;
        public View view;

        PendingDismiss(int position, View view) {
            this.position = position;
            this.view = view;
        }

        @Override
        public int compareTo(PendingDismiss other) {
            // Sort by descending position
            return other.position - position;
        }
    }

    /**
     * Touches on an open row are passed on to the list.
     */
    class DismissTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    }
}
