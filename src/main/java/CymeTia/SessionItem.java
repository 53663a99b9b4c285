/*
 * An empty class; it adds no state or behaviour.
 */
package CymeTia;

class SessionItem {
}
