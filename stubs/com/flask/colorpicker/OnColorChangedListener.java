// Stand-in for com.flask.colorpicker.OnColorChangedListener (colour picker library, not served by
// any registry): hears every colour the finger passes over.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
