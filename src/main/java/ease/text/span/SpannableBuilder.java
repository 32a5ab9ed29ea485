package ease.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Joins text pieces; a style set after append applies to the piece just appended.
 */
public final class SpannableBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int start;

    public SpannableBuilder append(CharSequence piece) {
        start = text.length();
        text.append(piece);
        return this;
    }

    public SpannableBuilder setColor(int color) {
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
