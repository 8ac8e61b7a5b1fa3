// Stand-in for cn.enjoytoday.shadow.ShadowLayout (ShadowLayout library, not served): a LinearLayout
// that draws a blurred, rounded shadow behind its content. getShadowConfig() gives the chained
// setters the app calls; commit() applies them.
package cn.enjoytoday.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class ShadowLayout extends LinearLayout {

    private final ShadowConfig shadowConfig = new ShadowConfig();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();

    private int shadowColor = Color.TRANSPARENT;
    private float shadowRadius;
    private float xOffset;
    private float yOffset;
    private float blurRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // The blur of Paint.setShadowLayer is drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public ShadowConfig getShadowConfig() {
        return shadowConfig;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Color.alpha(shadowColor) == 0) return;
        shadowRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (shadowRect.isEmpty()) return;
        shadowPaint.setColor(shadowColor);
        shadowPaint.setShadowLayer(Math.max(blurRadius, 0.01f), xOffset, yOffset, shadowColor);
        canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, shadowPaint);
    }

    /** Shadow settings, in pixels unless a unit is given; take effect on commit(). */
    public class ShadowConfig {
        private int shadowColor = Color.TRANSPARENT;
        private float shadowRadius;
        private float xOffset;
        private float yOffset;
        private float blurRadius;

        public ShadowConfig setShadowColor(int color) {
            shadowColor = color;
            return this;
        }

        /** Corner radius of the shadow's shape. */
        public ShadowConfig setShadowRadius(int unit, float value) {
            shadowRadius = toPx(unit, value);
            return this;
        }

        public ShadowConfig setXOffset(float px) {
            xOffset = px;
            return this;
        }

        public ShadowConfig setYOffset(int unit, float value) {
            yOffset = toPx(unit, value);
            return this;
        }

        public ShadowConfig setBlurRadius(int unit, float value) {
            blurRadius = toPx(unit, value);
            return this;
        }

        public void commit() {
            ShadowLayout.this.shadowColor = shadowColor;
            ShadowLayout.this.shadowRadius = shadowRadius;
            ShadowLayout.this.xOffset = xOffset;
            ShadowLayout.this.yOffset = yOffset;
            ShadowLayout.this.blurRadius = blurRadius;
            invalidate();
        }

        private float toPx(int unit, float value) {
            return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
        }
    }
}
