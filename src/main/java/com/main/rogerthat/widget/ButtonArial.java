/*
 * A Material button whose typeface is replaced by a bold or regular face from Utils, chosen by an
 * isBold flag. The flag comes from the isBold XML attribute or from setBold at run time, and each
 * path applies the matching face. When isInEditMode is true, as in a layout preview, every font
 * step is skipped.
 */
package com.main.rogerthat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.main.rogerthat.R;
import com.main.rogerthat.utils.Utils;

public class ButtonArial extends MaterialButton {
    private boolean isBold;
    /**
     * This is the context passed to the Utils font lookups. It is assigned only outside edit mode,
     * so it stays null in a layout preview.
     */
    private Context _ctx;

    public ButtonArial(Context context) {
        super(context);

        if (!isInEditMode()) {
            _ctx = context;
            init();
        }
    }

    public ButtonArial(Context context, AttributeSet attrs) {
        super(context, attrs);

        // isBold still holds its default false here, so this call applies the regular face. The
        // init below applies the face the attribute asks for.
        if (!isInEditMode()) {
            _ctx = context;
            init();
        }

        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonArial,
                    0, 0);

            try {
                // Read the bold flag from the XML attributes
                isBold = a.getBoolean(R.styleable.ButtonArial_isBold, false);
            } finally {
                a.recycle();
            }

            _ctx = context;
            init();
        }
    }

    /**
     * Unlike init, this does not catch exceptions thrown by the font lookup, so they reach the
     * caller.
     */
    public void setBold(boolean isBold) {
        this.isBold = isBold;

        if (isBold) {
            this.setTypeface(Utils.getBoldFont(_ctx));
        } else {
            this.setTypeface(Utils.getRegularFont(_ctx));
        }
    }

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
