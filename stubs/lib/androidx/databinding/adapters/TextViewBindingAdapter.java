// Stands in for androidx.databinding.adapters TextViewBindingAdapter (data-binding runtime adapters).
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Any text with the same characters is skipped here, spans or not; the library checks
        // Spanned text with equals, so new spans on the same characters are still set.
        if (text != null && text.toString().equals(old.toString())) return;
        view.setText(text);
    }
}
