package lorvedor.tortaren.polybeautyapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lorvedor.tortaren.polybeautyapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wandoujia";
  public static final int VERSION_CODE = 190;
  public static final String VERSION_NAME = "1.9.0";
  public static final boolean LOG_DEBUG = true;
}
