/*
 * A text view that applies a bold or regular typeface from Utils according to an isBold flag. The
 * flag defaults to false, can be set by the isBold layout attribute, and can be changed later with
 * setBold. In the layout editor no typeface is applied and no context is stored.
 */
package com.main.rogerthat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.main.rogerthat.R;
import com.main.rogerthat.utils.Utils;

public class TextViewArial extends AppCompatTextView {
    private boolean isBold = false;
    private Context _ctx;

    public TextViewArial(Context context) {
        super(context);
        if (!isInEditMode()) {
            _ctx = context;
            init();
        }
    }

    public TextViewArial(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Here the attribute is read before the only init call, so a single typeface assignment
        // already reflects isBold.
        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewArial,
                    0, 0);

            try {
                // Read the bold flag from the XML attributes
                isBold = a.getBoolean(R.styleable.TextViewArial_isBold, false);
            } finally {
                a.recycle();
            }

            _ctx = context;
            init();
        }
    }

    /**
     * setBold relies on _ctx from construction. If the view was created in edit mode, null is
     * passed to Utils.
     */
    public void setBold(boolean isBold) {
        this.isBold = isBold;

        if (isBold) {
            this.setTypeface(Utils.getBoldFont(_ctx));
        } else {
            this.setTypeface(Utils.getRegularFont(_ctx));
        }
    }

    /**
     * Exceptions from the font lookup are caught and printed, so construction still completes with
     * the default typeface.
     */
    private void init() {
        try {
            if (isBold) {
                this.setTypeface(Utils.getBoldFont(_ctx));
            } else {
                this.setTypeface(Utils.getRegularFont(_ctx));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
