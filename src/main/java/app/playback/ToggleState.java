package app.playback;

public final class ToggleState {
    /**
     * DISABLED is a shared instance. Because equals compares only the flag, new ToggleState(false)
     * is equal to it.
     */
    public static final ToggleState DISABLED = new ToggleState(false);
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ToggleState.class != other.getClass()) {
            return false;
        }
        return this.enabled == ((ToggleState) other).enabled;
    }

    @Override
    public int hashCode() {
        // Disabled hashes to 1 and enabled to 0, which matches equals.
        return !this.enabled ? 1 : 0;
    }
}
