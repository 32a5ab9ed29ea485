package ease.span;

import android.text.style.ClickableSpan;

/**
 * A clickable text range; each use supplies onClick.
 */
public abstract class ClickSpan extends ClickableSpan {
}
