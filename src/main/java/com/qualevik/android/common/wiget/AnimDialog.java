/*
 * Dialog whose window content slides or scales in on every start and animates out before the
 * dialog actually closes. setContentView records the window's content frame as the target of both
 * animations. The exit animation's end listener hides that frame and then calls the base dismiss.
 * As a result, dismissWithAnimation and outside taps close the dialog only after the exit
 * animation finishes. setAnimation swaps both animations and reattaches that listener.
 */
package com.qualevik.android.common.wiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.qualevik.android.common.R;

public class AnimDialog extends Dialog {
    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    /**
     * When true, releasing a touch beyond the window bounds plus touch slop starts the exit
     * animation.
     */
    private boolean dismissOutSide = true;

    public AnimDialog(Context context) {
        super(context, R.style.alert_dialog);
        // The cast requires each animation resource to have a set at its root, or a
        // ClassCastException follows.
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // The base dismiss is posted to the view's queue, so it runs after this animation
                // callback returns rather than inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        AnimDialog.super.dismiss();
                    }
                });
            }

            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Leaves both animation fields null, and onStart and dismissWithAnimation both use them, so
     * setAnimation must come before show.
     */
    public AnimDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AnimDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public void setDismissOutSide(boolean dismissOutSide){
        this.dismissOutSide=dismissOutSide;
    }

    public void setAnimBottom() {
        setAnimation(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    public void setAnimScale() {
        setAnimation(R.anim.scale_in_big, R.anim.scale_out_big);
    }

    public void setAnimation(int inAnim, int outAnim) {
        // The new exit set needs its own listener; the one attached in the constructor stays on
        // the replaced object.
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), inAnim);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), outAnim);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        AnimDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The target is the window's content frame, not the view passed in, so the animation moves
        // everything set as content. Only this overload assigns it.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The exit animation left the content GONE; a dialog shown again shows it again.
        mDialogView.setVisibility(View.VISIBLE);
        mDialogView.startAnimation(mModalInAnim);
    }

    public void dismissWithAnimation() {
        // Only starts the exit animation, and the listener closes the dialog at its end. Plain
        // dismiss closes at once with no animation.
        mDialogView.startAnimation(mModalOutAnim);
    }

    private void onTouchOutside() {
        if (dismissOutSide) {
            dismissWithAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event of an outside touch dismisses, and it is consumed. Down and move
        // events still go to the base handling.
        if (isOutOfBounds(getContext(), event) && event.getAction() == MotionEvent.ACTION_UP) {
            onTouchOutside();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 判断点击是否在对话框范围外
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the decor view, and slop widens the box. With slop 16 and
        // width 600, x of -16 or 616 counts as inside, while -17 or 617 counts as outside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop)) || (y > (decorView.getHeight()+slop));
    }
}
