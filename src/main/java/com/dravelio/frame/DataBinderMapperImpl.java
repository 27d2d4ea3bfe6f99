/*
 * Answers every data-binding lookup with nothing: both getDataBinder overloads give null,
 * getLayoutId gives 0 for any tag, and no other mapper is collected as a dependency. Only id 0
 * resolves to a variable name.
 */
package com.dravelio.frame;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Mapper of the frame module, whose layouts use view binding only: it owns no data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String> variableNamesById = new SparseArray<String>(1);

  static {
    variableNamesById.put(0, "_all");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null, since SparseArray.get returns null for a key it does not
    // hold.
    return variableNamesById.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
