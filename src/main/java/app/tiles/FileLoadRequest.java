/*
 * Bundles one load request (key, label, size, class, summary, enabled/pinned/hidden flags, note
 * and a FileLoadCallback owner) into an object whose fields are set only by its two constructors
 * and are read through getters. equals and hashCode use only key, label, width and height, so
 * requests that differ only in the other fields count as one entry in hash-based collections.
 */
package app.tiles;

import fileloader.FileLoadCallback;

public class FileLoadRequest {
    private int width;
    private int height;
    private String summary;
    /**
     * Stays empty, and pinned and hidden stay false, unless the eleven-argument constructor sets
     * them.
     */
    private String note = "";
    private String key;
    private String label;
    private Class type;
    private FileLoadCallback owner;
    private boolean enabled;
    private boolean pinned;
    private boolean hidden;

    public FileLoadRequest(String key, String label, int width, int height, Class type, String summary, boolean enabled, FileLoadCallback owner) {
        this.key = key;
        this.label = label;
        this.width = width;
        this.height = height;
        this.type = type;
        this.summary = summary;
        this.enabled = enabled;
        this.owner = owner;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public String getSummary() {
        return summary;
    }

    public String getNote() {
        return note;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A null key or label in this object throws NullPointerException, while a null in the other
     * object only yields false; the getClass test keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileLoadRequest that = (FileLoadRequest) o;
        if (width != that.width) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        if (!key.equals(that.key)) {
            return false;
        }
        return label.equals(that.label);
    }

    public Class getType() {
        return type;
    }

    public FileLoadCallback getOwner() {
        return owner;
    }

    public String getKey() {
        return key;
    }

    /**
     * Example: key "a" (97), label "b" (98), width 2, height 3 gives 31*97+98 = 3105, then
     * 31*3105+2 = 96257, then 31*96257+3 = 2983970.
     */
    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public FileLoadRequest(String key, String label, int width, int height, Class type,
                           String summary, boolean enabled, boolean pinned, boolean hidden, FileLoadCallback owner, String note) {
        // Note is assigned after delegation, so a null argument replaces the empty default with
        // null.
        this(key, label, width, height, type, summary, enabled, owner);
        this.pinned = pinned;
        this.hidden = hidden;
        this.note = note;
    }
}
