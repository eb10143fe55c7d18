package sas.gallery.videoplayer;

/** What the video player keeps while it runs: the orientation mode chosen with the rotate button. */
public final class PlayerState {
    public PlayerUtils.Orientation orientation = PlayerUtils.Orientation.VIDEO;
}
