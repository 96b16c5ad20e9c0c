// Stand-in for the loaderspack library, which no registry serves.
package com.agrawalsuneet.loaderspack.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loaderspack library's ripple loader (no registry serves it): a view that draws
 * one plain circle where the library animates ripples.
 */
public class MultipleRippleLoader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultipleRippleLoader(Context context) {
        this(context, null);
    }

    public MultipleRippleLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x5534A853);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
