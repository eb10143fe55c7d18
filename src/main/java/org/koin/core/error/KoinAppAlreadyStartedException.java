package org.koin.core.error;

/**
 * Thrown when the container is started a second time in the process.
 */
public final class KoinAppAlreadyStartedException extends RuntimeException {
    public KoinAppAlreadyStartedException() {
        super("A Koin Application has already been started");
    }
}
