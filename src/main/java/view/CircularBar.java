/*
 * Draws a circular progress ring that starts at the top, with an optional percent label in its
 * centre. setProgress animates the stored sweep angle from its current value towards the target,
 * and each animation frame redraws the view. Each draw reads the current size, strokes the arc,
 * then draws the text, with both passes using one shared Paint that each reconfigures. Drawing
 * fills the square whose side is the smaller of width and height, anchored at the top-left.
 */
package view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.elrivik.common.AppConfig;

public class CircularBar extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so -90 puts the start at twelve o'clock.
     */
    private final float startAngle = -90;
    private float totalAngle = 360;
    private int progressWidth = 20;
    private int progressColor;
    private int textColor;
    private boolean showText = true;
    private int animationDuration = 0;
    private int maxProgress = 100;
    /**
     * The only progress state: the label's percentage is derived back from this angle, not from a
     * stored progress value.
     */
    private float sweepAngle = 0;
    private boolean roundCap = true;
    private int viewWidth;
    private int viewHeight;
    AppConfig typefaceHolder;
    private final Paint paint;

    public CircularBar(Context context) {
        this(context, null);
    }

    public CircularBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressColor = Color.BLACK;
        textColor = Color.BLACK;
        typefaceHolder = AppConfig.getInstance();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateSize();
        drawProgressArc(canvas);
        if (showText) {
            drawCenterText(canvas);
        }
    }

    private void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void drawProgressArc(Canvas canvas) {
        // This is the side of the drawing square, not a radius.
        int radius = Math.min(viewWidth, viewHeight);
        // Insetting by half the stroke keeps the stroke inside the view: with width 20 in a 200px
        // view, the rect spans 10 to 190.
        float margin = (float) (progressWidth / 2.0);

        RectF rect = new RectF(margin, margin, radius - margin, radius - margin);

        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);

    }

    private void drawCenterText(Canvas canvas) {
        float textSize = Math.min(viewWidth, viewHeight) / 5.0F;

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Resets the stroke width and style left on the shared paint by the arc pass.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTypeface(typefaceHolder.typeface);

        // Centred on the arc's square at the top-left. Ascent is negative, so subtracting half of
        // ascent plus descent centers the glyphs vertically on the midline.
        int x = Math.min(viewWidth, viewHeight) / 2;
        int y = (int) (Math.min(viewWidth, viewHeight) / 2 - ((paint.descent() + paint.ascent()) / 2));
        // The percentage is truncated, so during an animation the label steps through whole
        // numbers.
        String text = angleToProgress(sweepAngle) + "%";

        canvas.drawText(text, x, y, paint);


    }

    private float progressToAngle(int progress) {
        // For example, with 360 degrees over 100 steps, progress 25 gives 3.6 * 25 = 90 degrees.
        return totalAngle / maxProgress * progress;
    }

    private int angleToProgress(float angle) {
        // This inverts progressToAngle: 90 degrees gives 90 * 100 / 360 = 25, while 89.9 truncates
        // to 24.
        return (int) (angle * maxProgress / totalAngle);
    }

    public void setProgress(int progress) {
        // The animation starts from the current sweepAngle, so a new target continues from
        // wherever the ring is drawn.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(sweepAngle, progressToAngle(progress));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(animationDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame stores the interpolated angle, and invalidate schedules onDraw to
                // paint it.
                sweepAngle = (Float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * The setters only store values; the Paint picks them up on the next draw.
     */
    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    public void setRoundCap(boolean roundCap) {
        this.roundCap = roundCap;
        invalidate();
    }
}
