/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

@Keep
public class UpdateFileEvent {
}
