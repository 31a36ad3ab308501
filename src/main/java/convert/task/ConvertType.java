/*
 * Kinds of conversion. The launcher passes each one's ordinal to the worker, so their order
 * matters.
 */
package convert.task;

public enum ConvertType
{
    DOC_TO_PDF,
    XLS_TO_PDF,
    PPT_TO_PDF,
    PDF_TO_DOC,
    IMG_TO_DOC,
    IMG_TO_XLS
}
