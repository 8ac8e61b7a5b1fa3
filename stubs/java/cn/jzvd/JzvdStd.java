// Stand-in for cn.jzvd.JzvdStd (JiaoZi video player's standard view). The served 7.7.0 lacks what
// the app calls, so this stand-in shows the poster with a play/pause button and a full-screen
// button (no video is drawn) and reports the player's state changes and play time to the listeners.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class JzvdStd extends Jzvd {

    public interface OnPlayListener {
        /** Playback started (startVideo). */
        void onStart();

        /** Playback was paused. */
        void onPause();

        /** Paused playback went on. */
        void onResume();

        /** Playback was stopped. */
        void onStop();
    }

    public interface OnProgressListener {
        /** Play time in ms, reported every second while playing. */
        void onProgress(long progress);
    }

    public ImageView posterImageView;
    /** Starts, pauses or resumes playback, as the state allows. */
    public ImageView startButton;
    /** Enters or leaves full screen. */
    public ImageView fullscreenButton;

    private OnPlayListener onPlayListener;
    private OnProgressListener onProgressListener;

    public JzvdStd(Context context) {
        super(context);
        init(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_NORMAL) {
                    startVideo();
                } else if (state == STATE_PLAYING) {
                    pauseVideo();
                } else {
                    resumeVideo();
                }
            }
        });

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    gotoNormalScreen();
                } else {
                    gotoFullscreen();
                }
            }
        });
        updateStartButton();
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private void updateStartButton() {
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onStateStart() {
        updateStartButton();
        if (onPlayListener != null) onPlayListener.onStart();
    }

    @Override
    protected void onStatePause() {
        updateStartButton();
        if (onPlayListener != null) onPlayListener.onPause();
    }

    @Override
    protected void onStateResume() {
        updateStartButton();
        if (onPlayListener != null) onPlayListener.onResume();
    }

    @Override
    protected void onStateStop() {
        updateStartButton();
        if (onPlayListener != null) onPlayListener.onStop();
    }

    @Override
    protected void onProgress(long position) {
        if (onProgressListener != null) onProgressListener.onProgress(position);
    }
}
