/*
 * Marker interface: an As4Listener is an As4Events with no members of its own.
 */
package CymeTia;

public interface As4Listener extends As4Events {
}
