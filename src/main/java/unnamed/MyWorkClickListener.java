/*
 * Opens MyWorkActivity from the home screen, but only when both storage permissions are granted;
 * otherwise it asks for write permission again. On success it also starts a home interstitial and
 * logs a Firebase event through the home activity's analytics instance.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.support.v4.app.ActivityCompat;

import com.quanetor.sherwaniphotosuit.MyWorkActivity;

class MyWorkClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    MyWorkClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }



    @Override
    public void onClick(View view) {
        // Both write and read permission must be granted; if either one is missing, control goes
        // to the permission request instead.
        if (ActivityCompat.checkSelfPermission(homeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(homeActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            homeActivity.loadInterstitialAd();
            Intent intent = new Intent(homeActivity, MyWorkActivity.class);
            // MyWorkActivity is passed the int extra "click" with the value 4.
            intent.putExtra("click", 4);
            homeActivity.startActivity(intent);

            Bundle bundle = new Bundle();
            bundle.putString("Click", "My_Creation");
            homeActivity.analytics.logEvent("First_Screen_MyCreation", bundle);

        } else {
            // Uses request code 110, the same one HomeActivity.onCreate uses, and asks only for
            // write permission.
            ActivityCompat.requestPermissions(homeActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        }
    }

}
