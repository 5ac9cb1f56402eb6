/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
 * generates into the app: DataBindingUtil's mapper, merging the app module's mapper (and, through
 * its collectDependencies, the libraries' mappers). The app module's mapper is added by package
 * name and loaded when a layout is first bound.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.melravan.hyb");
    }
}
