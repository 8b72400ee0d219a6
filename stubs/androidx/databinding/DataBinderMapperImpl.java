// Stands for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// for the app and DataBindingUtil instantiates: it hands on to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norronor.portal.DataBinderMapperImpl());
    }
}
