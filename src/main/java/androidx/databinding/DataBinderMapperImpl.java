package androidx.databinding;

/**
 * The app's data binder mapper, as the data binding compiler writes it: the app's own mapper and
 * the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.jalnolin.docxviewer.documenteditor.DataBinderMapperImpl());
    }
}
