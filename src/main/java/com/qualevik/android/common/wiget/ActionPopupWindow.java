/*
 * Builds a bottom action sheet wholly in code and ties the activity window's brightness to its
 * lifetime. The constructor reads every Builder field once, so changing the builder later does not
 * affect a window already built. The content is a vertical container with 10dp padding holding a
 * white rounded card (row, 1px divider, row) and a separate rounded bottom row 10dp below it.
 * show() dims the window and anchors the sheet at the decor view's bottom. The internal dismiss
 * listener restores alpha 1, then forwards to the listener stored by the overridden
 * setOnDismissListener.
 */
package com.qualevik.android.common.wiget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Action sheet at the bottom of an activity: two item rows in one rounded card and a separate
 * bottom (cancel) row under it. Built with builder()...with(activity).build(), then show(); hide()
 * dismisses it. While it shows, the activity's window is dimmed to backgroundAlpha. A row without
 * a click listener does nothing when tapped.
 */
public class ActionPopupWindow extends PopupWindow {
    /**
     * Used by the first and bottom rows, and by the second row unless item2Color sets another
     * color.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    private final Activity mActivity;
    private final float mBackgroundAlpha;
    private OnDismissListener mOnDismissListener;

    public interface ItemClickListener {
        void onItemClicked();
    }

    public static Builder builder() {
        return new Builder();
    }

    private ActionPopupWindow(Builder builder) {
        // with() must be called before build(), because the activity is needed here and again for
        // its resources and window.
        super(builder.activity);
        mActivity = builder.activity;
        mBackgroundAlpha = builder.backgroundAlpha;

        float density = mActivity.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with truncation: with density 1.75 this gives 17.5, which becomes
        // 17 px.
        int gap = (int) (10 * density);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(gap, gap, gap, gap);

        LinearLayout card = new LinearLayout(mActivity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(roundRect(Color.WHITE, density));
        card.addView(row(builder.item1Str, DEFAULT_TEXT_COLOR, builder.item1ClickListener, density));
        View divider = new View(mActivity);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel high rather than 1dp, so it stays a hairline on every density.
        card.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        card.addView(row(builder.item2Str, builder.item2Color, builder.item2ClickListener, density));
        content.addView(card);

        TextView bottom = row(builder.bottomStr, DEFAULT_TEXT_COLOR, builder.bottomClickListener, density);
        // The bottom row sits outside the card, so it gets its own rounded background, which also
        // gives it the pressed shade.
        bottom.setBackground(roundRect(Color.WHITE, density));
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = gap;
        content.addView(bottom, bottomParams);

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // A background is what lets a touch outside dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // super is called directly because the override below only stores the listener; going
        // through it here would register nothing.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full brightness is restored whatever backgroundAlpha was, before the caller's
                // listener runs.
                setWindowAlpha(1f);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    private TextView row(String text, int color, final ItemClickListener listener, float density) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        view.setPadding(padding, padding, padding, padding);
        // The listener is captured when the row is built; a null one leaves the row tappable but
        // without effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked();
                }
            }
        });
        return view;
    }

    private static StateListDrawable roundRect(int color, float density) {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the pressed entry must come
        // before the empty set, which matches any state.
        states.addState(new int[]{android.R.attr.state_pressed}, shape(Color.parseColor("#EEEEEE"), density));
        states.addState(new int[]{}, shape(color, density));
        return states;
    }

    private static GradientDrawable shape(int color, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(10 * density);
        return shape;
    }

    private void setWindowAlpha(float alpha) {
        // The alpha applies to the activity's whole window and needs setAttributes to take effect;
        // 1f is fully opaque.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * The listener runs after the activity's window is brightened again.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // super is not called, so the internal listener registered in the constructor stays in
        // place and still calls this one.
        mOnDismissListener = onDismissListener;
    }

    public void show() {
        // The window is dimmed before the sheet appears; with the default backgroundAlpha of 1
        // nothing visibly changes.
        setWindowAlpha(mBackgroundAlpha);
        // The decor view places the sheet on the activity's window; BOTTOM with zero offsets sets
        // it on the bottom edge, at full width.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    public static class Builder {
        private String item1Str;
        private String item2Str;
        private int item2Color = DEFAULT_TEXT_COLOR;
        private String bottomStr;
        private boolean isOutsideTouch;
        /**
         * Like isOutsideTouch, this is false unless set.
         */
        private boolean isFocus;
        /**
         * The default 1 means the activity is not dimmed.
         */
        private float backgroundAlpha = 1f;
        private Activity activity;
        private ItemClickListener item1ClickListener;
        private ItemClickListener item2ClickListener;
        private ItemClickListener bottomClickListener;

        public Builder item1Str(String item1Str) {
            this.item1Str = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            this.item2Str = item2Str;
            return this;
        }

        public Builder item2Color(int item2Color) {
            this.item2Color = item2Color;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            this.bottomStr = bottomStr;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder backgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            this.item1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            this.item2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            this.bottomClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new window from the builder's current values.
         */
        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
