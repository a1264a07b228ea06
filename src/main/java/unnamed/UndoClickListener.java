package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

import java.util.ArrayList;

/**
 * Undo: drops the newest history entry and draws the one before it on the mask.
 */
public class UndoClickListener implements View.OnClickListener {

    final Cut_MainActivity activity;

    public UndoClickListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Bitmap> history = Cut_MainActivity.getHistory(activity);
        // The history holds at most four entries; the oldest one kept always stays.
        if (history.size() > 1) {
            history.remove(history.size() - 1);
            activity.maskCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            activity.maskCanvas.drawBitmap(history.get(history.size() - 1), 0f, 0f, null);
            activity.drawingView.invalidate();
        }
    }
}
