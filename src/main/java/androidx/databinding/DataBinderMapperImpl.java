package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data-binding compiler generates for the app:
 * it merges the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixlevio.DataBinderMapperImpl());
  }
}
