// Stand-in for the support library's CardView: a FrameLayout on a rounded, raised card background.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ignores the card attributes in attrs (cardCornerRadius, cardBackgroundColor,
        // cardElevation), which the support CardView reads; here the corner radius is fixed at
        // 2dp.
        float density = getResources().getDisplayMetrics().density;
        card.setCornerRadius(2 * density);
        card.setColor(Color.WHITE);
        if (getBackground() == null) {
            setBackground(card);
        }
        if (getElevation() == 0) {
            setElevation(2 * density);
        }
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
        setBackground(card);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
