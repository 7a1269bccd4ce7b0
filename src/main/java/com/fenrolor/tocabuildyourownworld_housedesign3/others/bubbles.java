/*
 * Animates COUNT circles that share one translucent white paint, each with its own position,
 * radius and speed in parallel arrays. onSizeChanged scatters them over the view and scales radius
 * and speed by screen density. resume posts a tick about every 33 ms that moves each circle down
 * and wraps it to the top at a random x after it leaves the bottom. pause clears the flag and
 * removes the pending tick.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Snow drawn over the background: white semi-transparent circles falling while resumed.
 */
public class bubbles extends View {
    private static final int COUNT = 40;
    private final float[] x = new float[COUNT], y = new float[COUNT], radius = new float[COUNT], speed = new float[COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that was already queued does nothing once pause has cleared the flag.
            if (!running) return;
            for (int i = 0; i < COUNT; i++) {
                y[i] += speed[i];
                // Wraps only after the circle's top edge passes the bottom, so it leaves fully and
                // reappears just above the view at -radius.
                if (y[i] - radius[i] > getHeight()) {
                    y[i] = -radius[i];
                    x[i] = random.nextFloat() * getWidth();
                }
            }
            invalidate();
            postDelayed(this, 33);
        }
    };

    public bubbles(Context context) {
        this(context, null);
    }

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(160, 255, 255, 255));
    }

    public void resume() {
        // Prevents a second tick loop, which would move every circle twice per frame interval.
        if (running) return;
        running = true;
        post(tick);
    }

    public void pause() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            // With density 2, the radius falls from 4 up to 12 px and the speed from 2 up to 8 px
            // per tick.
            radius[i] = (2 + random.nextFloat() * 4) * density;
            speed[i] = (1 + random.nextFloat() * 3) * density;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
    }
}
