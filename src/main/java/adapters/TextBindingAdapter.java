/*
 * Android data-binding helpers for TextView. They write text only when it really changes, read it
 * back as a String, attach a two-way change listener kept in a view tag, and replace just the end
 * compound drawable. setText relies on haveContentsChanged to decide whether a write is needed.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.zennolia.projectx.ih.R;

/**
 * Text binding adapters of the bindings (android:text, its two-way listener, drawableEnd).
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /** Sets the text only when it differs, so the cursor of an edited field is not reset. */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        // The same instance, or null written onto an empty field, needs no write. Null written
        // onto non-empty text falls through and clears the field.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // A Spanned value is compared with its own equals. Plain text is compared character by
        // character, so a String "ab" against the field's Editable "ab" skips the write.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getText(TextView view) {
        return getTextString(view);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Calls {@code textAttrChanged} after each text change, replacing the watcher set before. */
    public static void setTextWatcher(TextView view, final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        if (textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        // The watcher is stored under the R.id.textWatcher tag so the next call can find and
        // remove it. Without that, each rebind would add another listener and onChange would fire
        // once per stale watcher.
        final Object oldValue = view.getTag(R.id.textWatcher);
        view.setTag(R.id.textWatcher, newValue);
        if (oldValue instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public static void setEndDrawable(TextView view, Drawable drawable) {
        // The relative order is start, top, end, bottom. Only index 2 is replaced; the other three
        // are passed back unchanged.
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        // Exactly one null counts as changed; both null count as unchanged.
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
