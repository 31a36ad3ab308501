/*
 * Immutable value holding a numeric kind, an optional label and an app-link flag, with a custom
 * text form only for kind 0.
 */
package app.classify;

public final class LinkClassification {
    public LinkClassification(int kind, String label, boolean appLink) {
        this.kind = kind;
        this.label = label;
        this.appLink = appLink;
    }
    public final int kind;
    public final String label;
    public final boolean appLink;

    @Override
    public String toString() {
        // Kind 0 gives text such as Applink(mail), or just Unclassified when label is null; any
        // other kind falls back to Object.toString.
        switch (kind) {
            case 0:
                String value = appLink ? "Applink" : "Unclassified";
                return label != null ? value + "(" + label + ")" : value;
            default:
                return super.toString();
        }
    }
}
