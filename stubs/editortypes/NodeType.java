// Working replacement for the rich-text editor library's block kinds.
package editortypes;

public enum NodeType {
    INPUT, img, IMG_SUB, macro, ul, ol, hr
}
