package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil creates, as the data-binding compiler would generate it:
 * it merges the mapper of the app module (kr.co.dortanix.kpoptube), whose dependencies are added
 * through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.co.dortanix.kpoptube.DataBinderMapperImpl());
  }
}
