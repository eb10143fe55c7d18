package gk;

/**
 * The container's log levels, lowest first.
 */
public enum b_2 {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
