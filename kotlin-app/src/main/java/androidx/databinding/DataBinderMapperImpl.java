package androidx.databinding;

/**
 * What the data binding compiler would write for this app: DataBindingUtil finds the app's bindings through
 * the app's mapper (which brings in its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.draroza.driverclient.DataBinderMapperImpl());
  }
}
