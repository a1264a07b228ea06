/*
 * Saves the MainActivity sticker view to a new image file when pressed, then opens SaveActivity
 * with that file's path and logs a save event.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.SaveActivity;

import java.io.File;

public class SaveImageClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog dialog;

    public SaveImageClickListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the save runs, so it is already closed when SaveActivity
        // starts.
        dialog.dismiss();
        // The value 1 matches the pending-action value that makes MainInterstitialListener run the
        // same save.
        int imageType = 1;

        File file = ImageFileHelper.createImageFile(mainActivity, mainActivity.getString(R.string.app_name));
        MainActivity.getStickerView(mainActivity).saveToFile(file);
        Intent intent = new Intent(mainActivity, SaveActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        // SaveActivity receives the image type as the string "1", not as an int.
        intent.putExtra("activity", String.valueOf(imageType));
        mainActivity.startActivity(intent);


        Bundle bundle = new Bundle();
        bundle.putString("Click", "Save");
        MainActivity.getAnalytics(mainActivity).logEvent("Main_Image_Save", bundle);
    }
}
