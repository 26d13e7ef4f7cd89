/*
 * Registers the cgf package's DataBinderMapperImpl so data binding can find its generated layout
 * bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cz.seltevex.teetime.cgf.DataBinderMapperImpl());
  }
}
