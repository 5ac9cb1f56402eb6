/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
 * generates into the app: DataBindingUtil's mapper, merging the app module's mapper (and, through
 * its collectDependencies, the libraries' mappers).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melravan.hyb.DataBinderMapperImpl());
    }
}
