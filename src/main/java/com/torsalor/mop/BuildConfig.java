package com.torsalor.mop;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.torsalor.mop";
    public static final String AUTH_CHECK_URL = "https://airon.cinema.example:8443/appiron-inspect/authCheck.call";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "product";
    public static final String VERSION_NAME = "4.3.10";
    public static final int VERSION_CODE = 400433;
    public static final String AD_IMP_URL = "https://ad.imp.media.example";
    public static final String CAST_IMP_URL = "https://cast.imp.media.example";
    public static final String IMG_URL = "https://img.cinema.example";
    public static final String MOBILE_HOST = "m.cinema.example";
}
