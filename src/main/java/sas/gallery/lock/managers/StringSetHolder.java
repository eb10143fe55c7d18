/*
 * Base type exposing one shared, mutable set of unique string names.
 */
package sas.gallery.lock.managers;

import java.util.HashSet;

public abstract class StringSetHolder {
    public final HashSet<String> names = new HashSet<>();
}
