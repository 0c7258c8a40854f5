package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, which the Android build would generate: it merges
 * the program's mapper, whose collectDependencies() brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valralor.therock.newmvvm.DataBinderMapperImpl());
  }
}
