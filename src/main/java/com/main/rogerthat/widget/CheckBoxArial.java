/*
 * A checkbox that swaps its typeface for the bold or regular face returned by Utils. The choice
 * comes from the isBold layout attribute (false when absent) or a later setBold call. Both
 * constructors skip font work in the layout editor. The attribute constructor applies a face
 * twice: first regular, then the attribute's choice.
 */
package com.main.rogerthat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.main.rogerthat.R;
import com.main.rogerthat.utils.Utils;

public class CheckBoxArial extends AppCompatCheckBox {
    private boolean isBold = false;
    /**
     * This context is reused by setBold after construction. It is only set outside edit mode, so
     * it is null in the layout editor.
     */
    private Context _ctx;

    public CheckBoxArial(Context context) {
        super(context);

        if (!isInEditMode()) {
            _ctx = context;
            init();
        }
    }

    public CheckBoxArial(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            _ctx = context;
            init();
        }

        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxArial,
                    0, 0);

            try {
                // Read the bold flag from the XML attributes
                isBold = a.getBoolean(R.styleable.CheckBoxArial_isBold, false);
            } finally {
                // Recycling in finally hands the TypedArray back even when getBoolean throws.
                a.recycle();
            }

            _ctx = context;
            // Runs after isBold is read, so it replaces the regular face applied by the earlier
            // init with the face the attribute names.
            init();
        }
    }

    public void setBold(boolean isBold) {
        this.isBold = isBold;

        if (isBold) {
            this.setTypeface(Utils.getBoldFont(_ctx));
        } else {
            this.setTypeface(Utils.getRegularFont(_ctx));
        }
    }

    /**
     * Any exception from the font lookup is printed and swallowed. The view then keeps whatever
     * typeface it already had.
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
