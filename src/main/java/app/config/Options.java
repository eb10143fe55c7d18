/*
 * Holds two boolean flags, isCreatedAtStart and isOverride, and compares, hashes and prints
 * instances by those flags; the no-argument constructor sets both to false.
 */
package app.config;

public final class Options {
    public boolean isCreatedAtStart;
    public boolean isOverride;

    public Options() {
        this(false, false);
    }

    public Options(boolean isCreatedAtStart, boolean isOverride) {
        this.isCreatedAtStart = isCreatedAtStart;
        this.isOverride = isOverride;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Options) {
                Options options = (Options) obj;
                if (this.isCreatedAtStart == options.isCreatedAtStart && this.isOverride == options.isOverride) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int createdAtStart = this.isCreatedAtStart ? 1 : 0;
        int overrideBit = 1;
        if (createdAtStart != 0) {
            createdAtStart = 1;
        }
        // The hash is 31 times the start flag plus the override flag, so the four combinations
        // give 0, 1, 31 and 32, and equal instances always hash the same.
        int result = createdAtStart * 31;
        int override = this.isOverride ? 1 : 0;
        if (override == 0) {
            overrideBit = override;
        }
        return result + overrideBit;
    }

    public final String toString() {
        // The text labels the second flag "override", not "isOverride".
        return "Options(isCreatedAtStart=" + this.isCreatedAtStart + ", override=" + this.isOverride + ")";
    }
}
