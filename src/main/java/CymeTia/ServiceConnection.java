/*
 * Has no members; QueryBuilder keeps one as its connection.
 */
package CymeTia;

public class ServiceConnection {
}
