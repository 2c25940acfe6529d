// Stand-in for AndroidTagView (co.lujun.androidtagview): one tag, a rounded text that reports clicks to its container's listener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class TagView extends TextView {

    public interface a_2 {
        /** A tag was clicked. */
        void a(int position, String text);

        /** A tag was long-clicked. */
        void b(int position, String text);

        /** The cross of a tag was clicked. */
        void a(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setSingleLine(true);
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(15 * density);
        background.setColor(0xFFF2F2F2);
        background.setStroke((int) density, 0xFFDDDDDD);
        setBackground(background);
        setTextColor(Color.DKGRAY);
    }
}
