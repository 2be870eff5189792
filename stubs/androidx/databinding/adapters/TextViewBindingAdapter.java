// Stand-in for databinding-adapters' TextViewBindingAdapter (not served): android:text of a bound
// TextView.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Unchanged text is left alone, so the cursor and selection stay.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
