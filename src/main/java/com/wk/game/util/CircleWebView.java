/*
 * A WebView that draws itself into an offscreen ARGB bitmap, cuts rounded notches out of the two
 * bottom corners, then copies the bitmap to the real canvas. onMeasure caches the view size in
 * fields that draw and both corner helpers read, so a measure pass must come before the first
 * draw. The scroll offsets are refreshed at the start of every draw, because the WebView paints
 * its visible area at scrolled coordinates. The radius starts at 10 and setRadius replaces it.
 */
package com.wk.game.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CircleWebView extends WebView {
    private Paint cornerPaint;
    private Paint bitmapPaint;
    private float radius;
    private int scrollX;
    private int scrollY;
    private int measuredWidth;

    public CircleWebView(Context context) {
        this(context, null);
    }

    public CircleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 10;
        initPaints(context);
    }

    private void initPaints(Context context) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels where this opaque paint covers them, so each corner
        // path erases the web content under it instead of painting white.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        cornerPaint.setXfermode(mode);

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }


    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        // With radius 10, no scroll and height 100 the path runs (0,90) to (0,100) to (10,100),
        // then arcs inside rect (0,80)-(20,100) from 90° to 180°, back to (0,90); only the sliver
        // outside the quarter circle is erased.
        path.moveTo(scrollX, scrollY + measuredHeight - radius);
        path.lineTo(scrollX, scrollY + measuredHeight);
        path.lineTo(scrollX + radius, scrollY + measuredHeight);
        path.arcTo(new RectF(scrollX, scrollY + measuredHeight - radius * 2, scrollX + radius * 2, scrollY + measuredHeight), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(scrollX + measuredWidth - radius, scrollY + measuredHeight);
        path.lineTo(scrollX + measuredWidth, scrollY + measuredHeight);
        path.lineTo(scrollX + measuredWidth, scrollY + measuredHeight - radius);
        // The mirror of the left corner: the arc in the square ending at the bottom-right corner
        // sweeps from 0° (right edge) to 90° (bottom edge), closing the notch.
        path.arcTo(new RectF(scrollX + measuredWidth - radius * 2, scrollY + measuredHeight - radius * 2, scrollX + measuredWidth, scrollY + measuredHeight), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        scrollX = getScrollX();
        scrollY = getScrollY();
        // The bitmap spans from the origin to the scrolled bottom-right, because super.draw paints
        // the visible area at (scrollX, scrollY); with scrollY 500 and height 800 it is 1300
        // pixels tall.
        Bitmap mBitmap = Bitmap.createBitmap(scrollX + measuredWidth, scrollY + measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        super.draw(mCanvas);
        drawBottomLeftCorner(mCanvas);
        drawBottomRightCorner(mCanvas);
        // Drawn at (0,0) onto a canvas that uses the same scrolled coordinates, so the visible
        // slice lands back in place.
        canvas.drawBitmap(mBitmap, 0, 0, bitmapPaint);
        // A new bitmap is allocated on every frame, and it is freed here once it has been copied.
        mBitmap.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * Set only in onMeasure, like measuredWidth.
     */
    private int measuredHeight;

    /**
     * Does not invalidate the view, so the new radius shows at the next draw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
