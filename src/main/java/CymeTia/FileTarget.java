/*
 * Wraps one file or directory for opening, positioned reads and writes, and directory walking. The
 * constructor's isDir sets the recursive flag, which makes open list the directory into entries
 * instead of opening a file; nextEntry then walks entries with a cursor. open records the walk
 * level and builds its path from directory rather than name, so setDirectory must come first.
 * Access bits passed to open set the readable and writable flags. close clears file, so isClosed
 * reports true again.
 */
package CymeTia;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class FileTarget {
    public String title;
    public String name;
    public String directory;
    /**
     * Bits: 0x1 readable, 0x2 writable, 0x4 recursive (directory), 0x80 excluded.
     */
    public int flags;
    public RandomAccessFile file;
    public String[] entries;
    /**
     * Cursor into entries, reset to zero by each directory listing.
     */
    public int entryIndex;

    /**
     * Level saved by open and passed to FileUtils.matches in nextEntry.
     */
    private int walkLevel;
    private boolean appendMode;
    private FileFilter filter;

    public FileTarget(final String name, final boolean isDir) {
        this.appendMode = false;
        if (isDir) {
            this.flags |= 0x4;
        }
        this.name = name;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getName() {
        return this.name;
    }

    public String getDirectory() {
        return this.directory;
    }

    public void setDirectory(final String dir) {
        this.directory = dir;
    }

    public void setEntries(final String[] files) {
        this.entries = files;
    }

    public void setFilter(final FileFilter flt) {
        this.filter = flt;
    }

    public FileFilter getFilter() {
        return this.filter;
    }

    public boolean isExcluded() {
        return (this.flags & 0x80) != 0x0;
    }

    public void markExcluded() {
        this.flags |= 0x80;
    }

    public boolean isRecursive() {
        return (this.flags & 0x4) != 0x0;
    }

    public boolean isReadable() {
        return (this.flags & 0x1) != 0x0;
    }

    public boolean isWritable() {
        return (this.flags & 0x2) != 0x0;
    }

    public boolean isClosed() {
        return this.file == null;
    }

    /**
     * An excluded target returns 0 without opening anything. A non-directory with recurseLevel
     * above 4 goes to openUnsupported, which throws.
     */
    public int open(final int createFlags, final int access, final FileFilter flt, final int recurseLevel) throws IOException {
        this.walkLevel = recurseLevel;
        if (this.isExcluded()) {
            return 0;
        }
        final File fp = new File(this.getDirectory());
        if (this.isRecursive()) {
            return this.listDirectory(fp, access);
        }
        if (recurseLevel <= 4) {
            return this.openFile(fp, access, flt);
        }
        return this.openUnsupported(fp, createFlags, access, flt);
    }

    public int read(final byte[] out, final long offset) throws IOException {
        if (this.file == null) {
            return 0;
        }
        // An offset at or past the end returns 0 rather than -1, so 0 covers both nothing read and
        // a closed file.
        if (offset >= this.file.length()) {
            return 0;
        }
        this.file.seek(offset);
        return this.file.read(out);
    }

    public void write(final byte[] data, long offset) throws IOException {
        if (this.file == null) {
            return;
        }
        // Writing past the end first extends the file with setLength, so the gap exists before the
        // seek.
        if (offset > this.file.length()) {
            this.file.setLength(offset);
        }
        // In append mode the given offset is ignored and data goes at the current end.
        if (this.appendMode) {
            offset = this.file.length();
        }
        this.file.seek(offset);
        this.file.write(data);
    }

    public boolean nextEntry(final String[] nameBuf, final FileFilter flt, final boolean useAll) {
        // The index advances before the filter test, so rejected names are skipped for good, and a
        // true result leaves the accepted name in nameBuf[0]; an excluded target accepts every
        // entry unfiltered.
        if (this.isRecursive() && this.entries != null) {
            while (this.entryIndex < this.entries.length) {
                nameBuf[0] = this.entries[this.entryIndex++];
                if (this.isExcluded()) {
                    return true;
                }
                final File f = new File(this.directory, nameBuf[0]);
                if (FileUtils.matches(f, flt, this.walkLevel, useAll)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void close() {
        if (this.file != null) {
            try {
                this.file.close();
            }
            catch (IOException ex) {}
            // Cleared even when close throws, so the target still counts as closed.
            this.file = null;
        }
    }

    private int openFile(final File fp, final int access, final FileFilter flt) throws IOException {
        String mode = "r";
        // Access bits: 0x1 and 0x2 set the matching flags and 0x2 makes the mode "rw"; 0x8 allows
        // a missing file, 0x10 deletes an existing one, 0x20 returns 11 if the file still exists,
        // and 0x4 turns on append mode.
        if ((access & 0x1) != 0x0) {
            this.flags |= 0x1;
        }
        if ((access & 0x2) != 0x0) {
            mode += "w";
            this.flags |= 0x2;
        }
        // Without 0x8 a missing file returns 2. With it, "rw" mode creates the file, while "r"
        // mode makes RandomAccessFile throw.
        if ((access & 0x8) == 0x0 && !fp.exists()) {
            return 2;
        }
        if ((access & 0x10) != 0x0 && fp.exists()) {
            fp.delete();
        }
        // Runs after the delete, so when 0x10 is also set this only trips if the delete left the
        // file in place.
        if ((access & 0x20) != 0x0 && fp.exists()) {
            return 11;
        }
        if ((access & 0x4) != 0x0) {
            this.appendMode = true;
        }
        this.file = new RandomAccessFile(fp, mode);
        return 0;
    }

    private int openUnsupported(final File fp, final int createFlags, final int access, final FileFilter flt) throws IOException {
        throw new DecodeException(-1, "Not supported yet");
    }

    private int listDirectory(final File fp, final int access) throws IOException {
        if (!fp.isDirectory()) {
            return 19;
        }
        this.entryIndex = 0;
        this.entries = fp.list();
        // File.list returns null when the path cannot be listed; that case returns 3.
        if (this.entries == null) {
            return 3;
        }
        for (int ii = 0; ii < this.entries.length; ++ii) {
            this.entries[ii] = this.baseName(this.entries[ii]);
        }
        // With access bit 0x1, entries that FileUtils.shouldSkip flags are dropped and the rest
        // are kept in their original order.
        if ((access & 0x1) == 0x1) {
            final Vector<String> accepts = new Vector<String>();
            for (int jj = 0; jj < this.entries.length; ++jj) {
                final File sub = new File(this.getDirectory(), this.entries[jj]);
                if (!FileUtils.shouldSkip(sub)) {
                    accepts.add(this.entries[jj]);
                }
            }
            this.entries = new String[accepts.size()];
            for (int kk = 0; kk < this.entries.length; ++kk) {
                this.entries[kk] = accepts.get(kk);
            }
        }
        return 0;
    }

    private String baseName(final String entry) {
        final File fp = new File(entry);
        return fp.getName();
    }
}
