/*
 * An editable text field that applies a bold or regular typeface obtained from Utils. The face
 * follows an isBold flag taken from the layout attribute or from setBold. Font work is skipped
 * when isInEditMode is true. With attributes, the constructor calls init once with the default
 * flag and again after reading it, so the attribute's choice is the face left in place.
 */
package com.main.rogerthat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.main.rogerthat.R;
import com.main.rogerthat.utils.Utils;

public class EditTextArial extends AppCompatEditText {
    private boolean isBold = false;
    /**
     * This context serves the font lookups in init and setBold. It stays null when the view is
     * built in edit mode.
     */
    private Context _ctx;

    public EditTextArial(Context context) {
        super(context);
        if (!isInEditMode()) {
            _ctx = context;
            init();
        }
    }

    public EditTextArial(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            _ctx = context;
            // At this call isBold is still false, so the regular face is set first.
            init();
        }

        if (!isInEditMode()) {
            // The bold flag is false when the attribute is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextArial,
                    0, 0);

            try {
                // Read the bold flag from the XML attributes
                isBold = a.getBoolean(R.styleable.EditTextArial_isBold, false);
            } finally {
                a.recycle();
            }

            _ctx = context;
            init();
        }
    }

    /**
     * This stores the flag and applies the face immediately. A lookup failure propagates here,
     * whereas init would swallow it.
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
