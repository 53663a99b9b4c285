/*
 * Adds nothing to ArchiveEvents; it names the same callbacks, progress included.
 */
package CymeTia;

public interface ArchiveListener extends ArchiveEvents {
}
