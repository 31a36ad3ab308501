/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

public interface MarkerInterface {
}
