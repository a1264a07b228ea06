/*
 * Click handler for MainActivity's texture list. When a text sticker is selected, the first entry
 * launches the gallery picker after a storage permission check, and any other entry decodes its
 * drawable and applies it as the sticker's texture. Whatever the sticker, the chosen position is
 * stored in MainActivity.textureIndex and editMode is reset to 0.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;
import android.support.v4.app.ActivityCompat;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.xiaopo.flying.sticker.TextSticker;

public class TextureClickListener implements View.OnClickListener {

    final MainActivity.TextureAdapter.ItemHolder holder;
    final MainActivity.TextureAdapter adapter;

    public TextureClickListener(MainActivity.TextureAdapter.ItemHolder holder, MainActivity.TextureAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        if (pos >= 0) {
            // Without a selected text sticker no texture is applied, yet the position and mode
            // below are still updated.
            if (MainActivity.getStickerView(adapter.activity).getCurrentSticker() instanceof TextSticker) {
                if (MainActivity.getStickerView(adapter.activity).getCurrentSticker() != null) {
                    // The first entry picks a texture image from the gallery
                    if (pos == 0) {
                        // Set before the permission check, so pickMode holds 4 on both the picker
                        // and the permission-request paths.
                        MainActivity.pickMode = 4;
                        if (ActivityCompat.checkSelfPermission(adapter.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The gallery result goes to MainActivity.onActivityResult under
                            // request code 100; the texture is not applied in this method.
                            adapter.activity.startActivityForResult(pickIntent, 100);
                        } else {
                            // Only write permission is requested, under code 110, and the picker
                            // is not opened from here after the request.
                            ActivityCompat.requestPermissions(
                                    adapter.activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    110
                            );
                        }
                    } else {
                        // decodeResource reads the drawable id at this position into a full bitmap
                        // for the sticker.
                        Bitmap bitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), adapter.getItems().get(pos));
                        ((TextSticker) MainActivity.getStickerView(adapter.activity).getCurrentSticker()).setTexture(bitmap);
                        // Redraws the sticker view so the new texture shows at once.
                        MainActivity.getStickerView(adapter.activity).invalidate();
                    }
                } else {
                    Toast.makeText(adapter.activity, "Please Select Text", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs for every non-negative position, even when no texture was applied.
            MainActivity.textureIndex = pos;
            MainActivity.editMode = 0;
        }
    }
}
