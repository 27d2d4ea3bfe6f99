package com.dravelio.ring;

/**
 * Ids of the data-binding variables, in the order that DataBinderMapperImpl's
 * BindingVariableLookup names them.
 */
public class BR {
  /**
   * 0 is the id data binding uses for all variables at once. After it the names run
   * alphabetically, so a new variable moves every later id.
   */
  public static final int _all = 0;

  public static final int calculate = 1;

  public static final int detailStatisticsViewModel = 2;

  public static final int sleepDayViewModel = 3;

  public static final int sleepViewModel = 4;

  public static final int stressViewModel = 5;

  public static final int todayViewModel = 6;

  public static final int topviewModel = 7;

  public static final int user = 8;

  public static final int viewModel = 9;
}
