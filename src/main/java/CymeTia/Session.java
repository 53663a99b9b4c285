/*
 * No members; instances carry nothing beyond their type.
 */
package CymeTia;

class Session {
}
