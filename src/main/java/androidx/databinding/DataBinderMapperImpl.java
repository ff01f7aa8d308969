package androidx.databinding;

/**
 * The app's mapper list, which DataBindingUtil asks for every binding layout: the app module's
 * own mapper and, through its collectDependencies, those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evterio.zhaoqing.DataBinderMapperImpl());
  }
}
