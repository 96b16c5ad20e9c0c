package com.main.rogerthat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.main.rogerthat";
  public static final String BUILD_TYPE = "release";
  public static final String PJSIP_PORT = "5260";
  public static final String PJSIP_URL = "backend.example:5260";
  public static final String PTT_URL = "https://backend.example:4000/api/invite?to=";
  public static final String GOOGLE_SIGN_IN_KEY = "YOUR_GOOGLE_SIGN_IN_CLIENT_ID";
  public static final String BASE_URL = "https://backend.example:3000/";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.0.14";
}
