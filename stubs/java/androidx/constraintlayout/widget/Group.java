/*
 * Stand-in for ConstraintLayout's Group, which no registry here serves.
 * It holds its views as children, so hiding the Group hides the views it holds.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout here; ConstraintLayout's Group is a ConstraintHelper naming views by id.
 */
public class Group extends LinearLayout {

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
