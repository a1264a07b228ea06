package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a gallery photo; HomeActivity gets it with request code 100 and crops it.
 */
class GalleryPickClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    GalleryPickClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        homeActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }
}
