package app.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece, and each style call applies to the piece added last.
 */
public class SpanText {

    public static SpanBuilder create(String text){
        return new SpanBuilder(text);
    }


    public static class SpanBuilder{

        public List<SpannableString> parts;

        public SpannableString last;
        public boolean clickable = false;

        public SpanBuilder(String text){
            if (this.parts == null){
                this.parts = new ArrayList<>();
            }
            last = new SpannableString(text);
            parts.add(last);
        }

        public static SpanBuilder create(){
            return new SpanBuilder("");
        }

        public SpanBuilder setForegroundColor(int color){
            last.setSpan(new ForegroundColorSpan(color), 0, last.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Makes the most recent piece clickable; the text view gets the movement method that clicks need.
         */
        public SpanBuilder setClickSpan(TextView textView, ClickableSpan span){
            last.setSpan(span, 0, last.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        public SpanBuilder setTextSize(int size){
            return setAbsoluteSize(size, true);
        }

        public SpanBuilder append(String text){
            last = new SpannableString(text == null ? "" : text);
            parts.add(last);
            return this;
        }

        /**
         * Pieces are joined in the order they were added, and their spans come along with them.
         */
        public SpannableStringBuilder build(){
            SpannableStringBuilder build = new SpannableStringBuilder();
            for (SpannableString p: parts) {
                build.append(p);
            }
            return build;
        }

        public void applyTo(TextView textView){
            textView.setText(build());
            // A movement method is needed only when clickable is set. Without it, the text cannot
            // be clicked.
            if (clickable){
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        public SpanBuilder setAbsoluteSize(int size, boolean dip){
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, dip);
            // The size covers the whole of the most recent piece only. Earlier pieces are left
            // unchanged.
            last.setSpan(sizeSpan, 0, last.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
