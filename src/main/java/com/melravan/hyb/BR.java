package com.melravan.hyb;

/**
 * Ids of the layouts' variables and of the view models' bound properties, one per name, numbered
 * alphabetically as the data binding compiler numbers them; _all (0) means every property changed.
 */
public class BR {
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

  public static final int emitStandard = 10;

  public static final int engineNumber = 11;

  public static final int height = 12;

  public static final int identity = 13;

  public static final int length = 14;

  public static final int phone = 15;

  public static final int plate = 16;

  public static final int plateNumber = 17;

  public static final int region = 18;

  public static final int remark = 19;

  public static final int selectedCity = 20;

  public static final int selectedProvince = 21;

  public static final int selectedType = 22;

  public static final int shareItemModel = 23;

  public static final int signDays = 24;

  public static final int username = 25;

  public static final int vehicleType = 26;

  public static final int viewModel = 27;

  public static final int weight = 28;

  public static final int width = 29;
}
