package soldaren.duovideolib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "soldaren.duovideolib";
  public static final String BUILD_TYPE = "vivoad";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean ABROAD = false;
  public static final boolean AD_ENABLE = false;
  public static final boolean OPPOAD = false;
  public static final boolean TT_AD = false;
  public static final boolean VIVOAD = true;
  public static final String LIBRARY_PACKAGE_NAME = "soldaren.duovideolib";
}
