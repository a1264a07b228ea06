/*
 * Finishes the effects screen with the filtered image captured from the GPU view. Source "1" saves
 * it under the file name taken from SaveActivity.savedPath and opens the save screen. Any other
 * source stores it in MainActivity.lastBitmap and returns RESULT_OK to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;
import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.SaveActivity;

public class EffectDoneClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public EffectDoneClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        try {
            if (EffectsActivity.getSource(activity).equals("1")) {
                SaveActivity.savedBitmap = activity.gpuImageView.capture();
                String savedPath = SaveActivity.savedPath;
                // Keeps only the text after the last slash, so "/a/b/pic.jpg" gives "pic.jpg".
                // With no slash, lastIndexOf returns -1 and the whole path is used.
                String filename = savedPath.substring(savedPath.lastIndexOf("/") + 1);
                activity.saveBitmap(SaveActivity.savedBitmap, filename);
                Intent intent = new Intent(activity, SaveActivity.class);
                intent.putExtra("activity", "2");
                activity.startActivity(intent);
                activity.finish();
            } else {
                MainActivity.lastBitmap = activity.gpuImageView.capture();
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                EffectsActivity.setFilterType(activity, 1);
            }
        } catch (InterruptedException e) {
            // If capture throws, nothing after it runs: no save, no result and no finish.
            e.printStackTrace();
        }
    }
}
