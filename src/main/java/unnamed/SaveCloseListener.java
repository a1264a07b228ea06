/*
 * Click handler that closes SaveActivity by calling finish(), returning to the previous screen in
 * the task.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.SaveActivity;

public class SaveCloseListener implements View.OnClickListener {

    final SaveActivity activity;

    public SaveCloseListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
