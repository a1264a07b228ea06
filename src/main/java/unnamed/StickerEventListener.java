package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EditTextActivity;
import com.quanetor.sherwaniphotosuit.MainActivity;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Callbacks from StickerView. All but h only log. h opens the text editor when the double-tapped
 * sticker is a text sticker.
 */
public class StickerEventListener implements StickerView.a {

    final MainActivity activity;

    public StickerEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerAdded");
    }

    @Override
    public void b(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerClicked");
    }

    @Override
    public void c(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerDeleted");
    }

    @Override
    public void d(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerDragFinished");
    }

    @Override
    public void e(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerTouchedDown");
    }

    @Override
    public void f(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerZoomFinished");
    }

    @Override
    public void g(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onStickerFlipped");
    }

    // Double tap on a text sticker opens it for editing
    @Override
    public void h(Sticker sticker) {
        Log.d(MainActivity.getTag(), "onDoubleTapped: double tap will be with two click");
        // Stored even when the current sticker is not a text sticker.
        MainActivity.setCurrentText(activity, MainActivity.getStickerView(activity).h());
        if (MainActivity.getStickerView(activity).h() instanceof TextSticker) {
            // Hides the option list while the text is being edited.
            MainActivity.getOptionList(activity).setVisibility(View.GONE);
            ((TextSticker) MainActivity.getStickerView(activity).h()).getShader();
            // Shader and typeface pass through static MainActivity fields. Text and color travel
            // as intent extras.
            MainActivity.gradientShader = ((TextSticker) MainActivity.getStickerView(activity).h()).getShader();
            String text = ((TextSticker) MainActivity.getStickerView(activity).h()).getText();
            int color = ((TextSticker) MainActivity.getStickerView(activity).h()).getTextColor();
            MainActivity.fontTypeface = ((TextSticker) MainActivity.getStickerView(activity).h()).getTypeface();
            Log.d("color : ", String.valueOf(MainActivity.fontTypeface));
            Intent intent = new Intent(activity, EditTextActivity.class);
            intent.putExtra("textEdit", text);
            intent.putExtra("colorEdit", color);
            intent.putExtra("number", 1);
            // Started for result with request code 111, so the edited text returns through
            // MainActivity's result callback.
            activity.startActivityForResult(intent, 111);
            Bundle bundle = new Bundle();
            bundle.putString("Click", "sticker_edit");
            MainActivity.getAnalytics(activity).logEvent("Main_Sticker_Edit", bundle);
        }
    }
}
