package com.evterio.zhaoqing;

/**
 * Ids of the binding variables (DataBinderMapperImpl.InnerBrLookup); 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapterData = 1;

  public static final int model = 2;

  public static final int statusModel = 3;

  public static final int uiHandler = 4;

  public static final int vMode = 5;

  public static final int viewHolder = 6;
}
