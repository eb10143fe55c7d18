/*
 * Names three kinds of scope as enum constants, with no behavior of their own.
 */
package app.config;

public enum ScopeType {
    Single,

    Factory,

    Scoped
}
