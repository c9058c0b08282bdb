// Stand-in for the design library's CollapsingToolbarLayout: a FrameLayout that shows its title in a
// TextView of its own, below its Toolbar child (the toolbar's own title is the activity's label).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    private TextView titleView;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title is a fixed TextView placed once below the toolbar, not collapsed or scaled on
     * scroll as the library's title is.
     */
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Toolbar) {
                    params.topMargin = Math.max(0, child.getLayoutParams().height);
                }
            }
            addView(titleView, params);
        }
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }
}
