/*
 * Receives sticker operation events from MainActivity's StickerView. Double tapping a text sticker
 * hands its text and color to the text editor as intent extras, while its shader and typeface are
 * copied into static MainActivity fields. The editor is started for a result, so its reply arrives
 * in MainActivity.onActivityResult under request code 111.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EditTextActivity;
import com.quanetor.sherwaniphotosuit.MainActivity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Callbacks from StickerView. All but onStickerDoubleTapped only log. It opens the text editor
 * when the double-tapped sticker is a text sticker.
 */
public class StickerEventListener implements StickerView.OnStickerOperationListener {

    final MainActivity activity;

    public StickerEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerAdded");
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerClicked");
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerDeleted");
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerDragFinished");
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerTouchedDown");
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerZoomFinished");
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerFlipped");
    }

    // Double tap on a text sticker opens it for editing
    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onDoubleTapped: double tap will be with two click");
        // setCurrentText receives the current sticker on every double tap, before the type check,
        // so a non-text sticker is passed too.
        MainActivity.setCurrentText(activity, MainActivity.getStickerView(activity).getCurrentSticker());
        // getCurrentSticker is called again for each property; this relies on it returning the
        // same sticker throughout the method.
        if (MainActivity.getStickerView(activity).getCurrentSticker() instanceof TextSticker) {
            // The option list is hidden before the editor opens.
            MainActivity.getOptionList(activity).setVisibility(View.GONE);
            // Shader and typeface are not put in the Intent; only text, color and "number" are
            // sent as extras, so these two are left in MainActivity's static fields.
            MainActivity.gradientShader = ((TextSticker) MainActivity.getStickerView(activity).getCurrentSticker()).getShader();
            String text = ((TextSticker) MainActivity.getStickerView(activity).getCurrentSticker()).getText();
            int color = ((TextSticker) MainActivity.getStickerView(activity).getCurrentSticker()).getTextColor();
            MainActivity.fontTypeface = ((TextSticker) MainActivity.getStickerView(activity).getCurrentSticker()).getTypeface();
            Log.d("color : ", String.valueOf(MainActivity.fontTypeface));
            Intent intent = new Intent(activity, EditTextActivity.class);
            intent.putExtra("textEdit", text);
            intent.putExtra("colorEdit", color);
            intent.putExtra("number", 1);
            // Request code 111 identifies this edit when the result returns to MainActivity.
            activity.startActivityForResult(intent, 111);
            Bundle bundle = new Bundle();
            bundle.putString("Click", "sticker_edit");
            // Logged only for text stickers, since it sits inside the type check.
            MainActivity.getAnalytics(activity).logEvent("Main_Sticker_Edit", bundle);
        }
    }
}
