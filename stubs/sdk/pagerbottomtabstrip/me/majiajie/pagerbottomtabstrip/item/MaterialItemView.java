// Stand-in for pager-bottom-tab-strip's MaterialItemView (library not served): an icon over a title,
// coloured by its checked state.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a 24dp icon above a 12sp title. initialization stores both drawables and both colours,
 * tinting the drawables after mutate() when changeIconColor is set. setChecked switches the icon
 * and text colour between the plain and checked pairs.
 */
public class MaterialItemView extends LinearLayout {

    private final ImageView icon;
    private final TextView label;

    private String title;
    private Drawable drawable;
    private Drawable checkedDrawable;
    private int color;
    private int checkedColor;

    public MaterialItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void initialization(String title, Drawable drawable, Drawable checkedDrawable, boolean changeIconColor, int color, int checkedColor) {
        this.title = title;
        this.drawable = drawable;
        this.checkedDrawable = checkedDrawable;
        this.color = color;
        this.checkedColor = checkedColor;
        if (changeIconColor) {
            if (drawable != null) {
                this.drawable = drawable.mutate();
                this.drawable.setTint(color);
            }
            if (checkedDrawable != null) {
                this.checkedDrawable = checkedDrawable.mutate();
                this.checkedDrawable.setTint(checkedColor);
            }
        }
        label.setText(title);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        icon.setImageDrawable(checked ? checkedDrawable : drawable);
        label.setTextColor(checked ? checkedColor : color);
    }

    public String getTitle() {
        return title;
    }
}
