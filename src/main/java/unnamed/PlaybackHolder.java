/*
 * Wraps a Playback target behind PlaybackContract, forwarding frame count and draw preparation to
 * it. stop halts the target and then releases it. getTargetClass reports Playback.
 */
package unnamed;

public class PlaybackHolder extends BaseHolder<Playback> implements PlaybackContract {

    public PlaybackHolder(Playback target) {
        super(target);
    }

    @Override
    public int getFrameCount() {
        return target.getFrameCount();
    }

    @Override
    public void prepareDrawing() {
        target.getSurface().prepareToDraw();
    }

    @Override
    public void stop() {
        target.stop();
        target.release();
    }

    @Override
    public Class<Playback> getTargetClass() {
        return Playback.class;
    }

}
