// Stand-in for cn.jzvd.Jzvd (JiaoZi video player). The served 7.7.0 lacks what the app calls, so the
// player is a stand-in: it keeps the play state (normal, playing, paused), a play clock and the
// full-screen state, and reports their changes; it decodes and draws no video. At most one player
// plays at a time. JzvdStd adds the view and the listeners.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;

    /** How often progress is reported while playing, in ms. */
    static final long PROGRESS_INTERVAL = 1000;

    /** The player that is playing or paused, if any. */
    static Jzvd CURRENT_JZVD;

    public interface OnFullScreenListener {
        void onInFullScreen();

        void onOutFullscreen();
    }

    protected String url = "";
    protected String title = "";
    public int state = STATE_NORMAL;
    protected boolean fullscreen;
    protected JZMediaInterface mediaInterface;

    private Class<? extends JZMediaInterface> mediaInterfaceClass;
    private OnFullScreenListener onFullScreenListener;
    /** Set when goOnPlayOnPause paused the player, so only goOnPlayOnResume resumes it. */
    private boolean pausedOnLifecycle;
    private long playedMs;
    private long playingSince;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) return;
            onProgress(getCurrentPositionWhenPlaying());
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets what to play. A player that is playing or paused is stopped first. */
    public void setUp(String url, String title) {
        if (state != STATE_NORMAL) {
            reset();
        }
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
    }

    public void setMediaInterface(Class<? extends JZMediaInterface> mediaInterfaceClass) {
        this.mediaInterfaceClass = mediaInterfaceClass;
    }

    /** Starts playing the url from the beginning, stopping any other player. Without a url nothing happens. */
    public void startVideo() {
        if (TextUtils.isEmpty(url)) return;
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
        }
        mediaInterface = newMediaInterface();
        CURRENT_JZVD = this;
        playedMs = 0;
        setPlaying();
        if (mediaInterface != null) {
            mediaInterface.start();
        }
        onStateStart();
    }

    /** For the host's onPause: pauses the player if it is playing. */
    public void goOnPlayOnPause() {
        if (state == STATE_PLAYING) {
            pauseVideo();
            pausedOnLifecycle = true;
        }
    }

    /** For the host's onResume: goes on playing if goOnPlayOnPause paused the player. */
    public void goOnPlayOnResume() {
        if (state == STATE_PAUSE && pausedOnLifecycle) {
            resumeVideo();
        }
    }

    /** Stops the player that is playing or paused, whichever it is. */
    public void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
        }
    }

    /** Leaves full screen if the player is in it; returns whether it was (the back press is used). */
    public boolean backPress() {
        if (fullscreen) {
            gotoNormalScreen();
            return true;
        }
        return false;
    }

    public void setOnFullScreenListener(OnFullScreenListener onFullScreenListener) {
        this.onFullScreenListener = onFullScreenListener;
    }

    /** Play time of the current video in ms, counting only time spent playing. */
    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING) {
            return playedMs + SystemClock.uptimeMillis() - playingSince;
        }
        return playedMs;
    }

    /** Moves the player over the whole content of its activity. */
    public void gotoFullscreen() {
        if (fullscreen) return;
        ViewGroup content = findContentView();
        if (content != null && getParent() instanceof ViewGroup && getParent() != content) {
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            content.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        fullscreen = true;
        if (onFullScreenListener != null) {
            onFullScreenListener.onInFullScreen();
        }
    }

    /** Puts the player back where it was before gotoFullscreen. */
    public void gotoNormalScreen() {
        if (!fullscreen) return;
        if (normalParent != null) {
            ((ViewGroup) getParent()).removeView(this);
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
            normalParent = null;
            normalParams = null;
        }
        fullscreen = false;
        if (onFullScreenListener != null) {
            onFullScreenListener.onOutFullscreen();
        }
    }

    protected void pauseVideo() {
        if (state != STATE_PLAYING) return;
        handler.removeCallbacks(progressTick);
        playedMs += SystemClock.uptimeMillis() - playingSince;
        state = STATE_PAUSE;
        pausedOnLifecycle = false;
        if (mediaInterface != null) {
            mediaInterface.pause();
        }
        onStatePause();
    }

    protected void resumeVideo() {
        if (state != STATE_PAUSE) return;
        pausedOnLifecycle = false;
        setPlaying();
        if (mediaInterface != null) {
            mediaInterface.resume();
        }
        onStateResume();
    }

    /** Stops playing or paused playback and goes back to the normal state. */
    protected void reset() {
        if (state == STATE_NORMAL) return;
        handler.removeCallbacks(progressTick);
        if (state == STATE_PLAYING) {
            playedMs += SystemClock.uptimeMillis() - playingSince;
        }
        state = STATE_NORMAL;
        pausedOnLifecycle = false;
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
        JZMediaInterface engine = mediaInterface;
        mediaInterface = null;
        if (engine != null) {
            engine.release();
        }
        onStateStop();
    }

    private void setPlaying() {
        state = STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, PROGRESS_INTERVAL);
    }

    private JZMediaInterface newMediaInterface() {
        if (mediaInterfaceClass == null) return null;
        try {
            return mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(mediaInterfaceClass.getName()
                    + " needs a public constructor taking a Jzvd", e);
        }
    }

    private ViewGroup findContentView() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return null;
        return ((Activity) context).findViewById(android.R.id.content);
    }

    /** Called after playback started (startVideo). */
    protected void onStateStart() {
    }

    /** Called after playback was paused. */
    protected void onStatePause() {
    }

    /** Called after paused playback went on. */
    protected void onStateResume() {
    }

    /** Called after playback was stopped. */
    protected void onStateStop() {
    }

    /** Called every PROGRESS_INTERVAL while playing with the play time in ms. */
    protected void onProgress(long position) {
    }
}
