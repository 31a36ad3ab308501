package app.rowbinding;

/**
 * The view binding that BindingViewHolder2 carries. Nothing creates that holder or reads its
 * binding, so no layout or views of it are known.
 */
public final class RowBinding {
}
