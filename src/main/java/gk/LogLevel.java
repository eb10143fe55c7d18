package gk;

/**
 * The container's log levels, lowest first.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
