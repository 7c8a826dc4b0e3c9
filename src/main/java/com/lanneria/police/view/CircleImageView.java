/*
 * Circular image view. onDraw lets ImageView draw the image as usual, then clears every pixel
 * outside the largest circle that fits the padded content area. The drawing goes into an offscreen
 * layer, so the clearing touches only the image and not what lies beneath it.
 */
package com.lanneria.police.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：照常绘制图片（scaleType 仍然生效），再把内容区内切圆以外的像素擦掉。
 */
public class CircleImageView extends ImageView {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR mode makes drawing the mask path erase pixels instead of painting them.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // 圆外的区域：反向填充，只覆盖圆以外的部分
        mMaskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no image or no size yet there is nothing to mask, so the plain ImageView drawing is
        // used.
        if (getDrawable() == null || width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        int contentW = width - getPaddingLeft() - getPaddingRight();
        int contentH = height - getPaddingTop() - getPaddingBottom();
        // A 200x120 view with 10px padding has 180x100 content, which gives radius 50 centred at
        // (100, 60).
        float radius = Math.min(contentW, contentH) / 2f;
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;

        // 先画到单独的图层，再清掉圆外部分，避免把背景一起擦掉
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        mMaskPath.reset();
        // A negative radius from padding larger than the view is clamped to 0, and the inverse
        // fill then clears the whole layer.
        mMaskPath.addCircle(cx, cy, Math.max(radius, 0), Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Restoring to the saved count composites the masked layer onto the real canvas.
        canvas.restoreToCount(layer);
    }
}
