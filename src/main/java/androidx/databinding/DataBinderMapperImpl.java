package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app's generated mapper is merged in, so only its layouts resolve.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dravelio.ring.DataBinderMapperImpl());
  }
}
