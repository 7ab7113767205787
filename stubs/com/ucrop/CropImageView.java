/*
 * Small working replacement for the crop view library: it shows a bitmap fitted in the view with
 * a crop frame of the chosen mode (the largest centred frame of that ratio), lets a drag move the
 * frame inside the picture, and gives the bitmap under the frame.
 */
package com.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /** Crop modes, each a width:height ratio of the frame. */
    public enum CropMode {
        RATIO_1_1(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_16_9(16, 9), RATIO_9_16(9, 16);

        final int ratioWidth, ratioHeight;

        CropMode(int ratioWidth, int ratioHeight) {
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
        }
    }

    Bitmap bitmap;
    CropMode cropMode = CropMode.RATIO_1_1;
    /** The frame in bitmap pixels. */
    final RectF frame = new RectF();
    final Paint framePaint = new Paint();
    float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        resetFrame();
    }

    void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width * cropMode.ratioHeight > height * cropMode.ratioWidth) {
            width = height * cropMode.ratioWidth / cropMode.ratioHeight;
        } else {
            height = width * cropMode.ratioHeight / cropMode.ratioWidth;
        }
        float left = (bitmap.getWidth() - width) / 2, top = (bitmap.getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    /** View pixels per bitmap pixel when the bitmap is fitted in the view. */
    float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = scale();
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        framePaint.setStrokeWidth(4 / scale);
        canvas.drawRect(frame, framePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = scale();
            float dx = (event.getX() - lastX) / scale, dy = (event.getY() - lastY) / scale;
            dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the bitmap under the frame, or null when no bitmap is set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.min(Math.round(frame.width()), bitmap.getWidth() - left),
                Math.min(Math.round(frame.height()), bitmap.getHeight() - top));
    }
}
