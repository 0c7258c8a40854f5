package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, which the Android build would generate: it merges
 * the program's mapper, whose collectDependencies() brings in the library mappers, and the
 * sign-in layer's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valralor.therock.newmvvm.DataBinderMapperImpl());
    addMapper(new com.renvolia.framework.firebaseauth.databinding.AFBDataBinderMapper());
  }
}
