package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.elrino.vpnapero3.DataBinderMapperImpl());
  }
}
