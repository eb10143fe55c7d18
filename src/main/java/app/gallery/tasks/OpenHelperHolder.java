package app.gallery.tasks;

/**
 * Every method ends in a NullPointerException. Kind 0 in CallbackRunnable casts its target to this
 * type.
 */
public final class OpenHelperHolder implements o1.f_2 {
    @Override public o1.e_2 a() {throw null;}

    @Override public java.lang.String getDatabaseName() {throw null;}

    @Override public void setWriteAheadLoggingEnabled(boolean enabled) {throw null;}
}
