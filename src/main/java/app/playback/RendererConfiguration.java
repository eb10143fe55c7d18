package app.playback;

/** A renderer's configuration: whether it plays in tunneling mode. */
public final class RendererConfiguration {
    /**
     * DEFAULT is a shared instance. Because equals compares only the flag, new RendererConfiguration(false)
     * is equal to it.
     */
    public static final RendererConfiguration DEFAULT = new RendererConfiguration(false);
    public final boolean tunneling;

    public RendererConfiguration(boolean tunneling) {
        this.tunneling = tunneling;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || RendererConfiguration.class != other.getClass()) {
            return false;
        }
        return this.tunneling == ((RendererConfiguration) other).tunneling;
    }

    @Override
    public int hashCode() {
        // Disabled hashes to 1 and enabled to 0, which matches equals.
        return !this.tunneling ? 1 : 0;
    }
}
