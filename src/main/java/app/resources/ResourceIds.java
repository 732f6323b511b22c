/*
 * Declares two compile-time int constants and no other members or behavior.
 */
package app.resources;

/**
 * Attribute resource ids.
 */
public final class ResourceIds {

    public static final int firstId = 2130968925;
    public static final int secondId = 2130969428;

}
