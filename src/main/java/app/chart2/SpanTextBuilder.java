package app.chart2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds styled text piece by piece; a span set after an append covers the text of that append.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    public static SpanTextBuilder from(CharSequence text) {
        return new SpanTextBuilder().append(text);
    }

    public SpanTextBuilder append(CharSequence text) {
        // This marks where the latest piece begins, so setClickSpan covers that piece only. For
        // example, from("Read ").append("terms") gives a span of 5 to 10.
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanTextBuilder setClickSpan(ClickableSpan span) {
        // With exclusive bounds, text appended later right after the piece does not become
        // clickable.
        builder.setSpan(span, lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
