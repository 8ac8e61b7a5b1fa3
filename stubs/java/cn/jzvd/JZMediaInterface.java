// Stand-in for cn.jzvd.JZMediaInterface (JiaoZi video player): the engine a Jzvd plays through,
// named by Jzvd.setMediaInterface(Class) and made with its (Jzvd) constructor when playback starts.
// Nothing is decoded here: every hook is empty unless an engine overrides it.
package cn.jzvd;

public abstract class JZMediaInterface {

    /** The player this engine serves. */
    public final Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    /** Playback of jzvd's url starts. */
    public void start() {
    }

    /** Playback is paused. */
    public void pause() {
    }

    /** Playback goes on after a pause. */
    public void resume() {
    }

    /** Playback has ended; the engine is dropped. */
    public void release() {
    }
}
