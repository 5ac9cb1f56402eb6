package com.melravan.hyb;

/**
 * Ids of the layouts' variables and of the view models' bound properties, one per name, numbered
 * alphabetically as the data binding compiler numbers them; _all (0) means every property changed.
 */
public class BR {
  /**
   * Ids follow name order, so adding a name renumbers every later id; refer to them by name, never
   * by number.
   */
  public static final int _all = 0;

  public static final int askRoad = 1;

  public static final int axleNumber = 2;

  public static final int balance = 3;

  public static final int bannerInfo = 4;

  public static final int carEditModel = 5;

  public static final int carInfoModel = 6;

  public static final int chooserModel = 7;

  public static final int cityName = 8;

  public static final int defaultProvince = 9;

  /**
   * emitStand and emitStandard are distinct properties with distinct ids; one is not an alias of
   * the other.
   */
  public static final int emitStand = 10;

  public static final int emitStandard = 11;

  public static final int energy = 12;

  public static final int height = 13;

  public static final int identity = 14;

  public static final int length = 15;

  public static final int phone = 16;

  public static final int plate = 17;

  public static final int plateColor = 18;

  public static final int region = 19;

  public static final int remark = 20;

  public static final int shareItemModel = 21;

  public static final int signDays = 22;

  public static final int username = 23;

  public static final int vehicle = 24;

  public static final int vehicleType = 25;

  public static final int viewModel = 26;

  public static final int weight = 27;

  public static final int width = 28;
}
