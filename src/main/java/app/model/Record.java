/*
 * Mutable entry with public label, value and detail fields, set after construction.
 */
package app.model;

import base.BaseEntry;

public final class Record extends BaseEntry {
    public String label;
    public String value;
    public EncryptionConfig detail;
    
    public Record(int typ) {
        // All three fields stay null until callers assign them.
        super(typ);
    }
}
