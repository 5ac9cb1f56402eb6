/*
 * Empty abstract class with no members, usable only as a marker type.
 */
package app.marker;

public abstract class Marker2 {
}
