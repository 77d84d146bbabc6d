// Stand-in for the push SDK's constant table (not served). Names are the accessors the SDK's own
// files call; values are plain names chosen for the stand-in push protocol (stubs/server: /push/...).
package com.belnovex.android;

public final class FPConstants {
    private static final FPConstants INSTANCE = new FPConstants();

    /**
     * Whether the SDK keeps its device file on shared storage (/sdcard/.BelnoVex/belnoVex.xml); off
     * by default, as FPUtility's file access notes.
     */
    public static boolean fileAccessEnabled = false;

    private FPConstants() {
    }

    public static FPConstants getInstance() {
        return INSTANCE;
    }

    public static FPConstants constants() {
        return INSTANCE;
    }

    // Shared-preferences file of the SDK
    public String pn() { return "belnovex_prefs"; }

    // Preference keys (the d* keys are the older names kept in the default preferences)
    public String ak() { return "fp_ak"; }
    public String dak() { return "fp_d_ak"; }
    public String tn() { return "fp_tn"; }
    public String dtn() { return "fp_d_tn"; }
    public String ti() { return "fp_ti"; }
    public String dti() { return "fp_d_ti"; }
    public String tz() { return "fp_tz"; }
    public String dtz() { return "fp_d_tz"; }
    public String cc() { return "fp_cc"; }
    public String dcc() { return "fp_d_cc"; }
    public String fpv() { return "fp_fpv"; }
    public String dfpv() { return "fp_d_fpv"; }
    public String avc() { return "fp_avc"; }
    public String davc() { return "fp_d_avc"; }
    public String avn() { return "fp_avn"; }
    public String davn() { return "fp_d_avn"; }
    public String sv() { return "fp_sv"; }
    public String dsv() { return "fp_d_sv"; }
    public String pr() { return "fp_pr"; }
    public String dpr() { return "fp_d_pr"; }
    public String apr() { return "fp_apr"; }
    public String dapr() { return "fp_d_apr"; }
    public String i() { return "fp_i"; }
    public String di() { return "fp_d_i"; }
    public String iei() { return "fp_iei"; }
    public String diei() { return "fp_d_iei"; }
    public String dt() { return "fp_dt"; }
    public String ddt() { return "fp_d_dt"; }
    public String cd() { return "fp_cd"; }
    public String pk() { return "fp_pk"; }
    public String cm() { return "fp_cm"; }
    public String dcmi() { return "cmid"; }
    public String dcmird() { return "rdate"; }
    public String segid() { return "fp_segid"; }
    public String segd() { return "fp_segd"; }

    // Request parameter names
    public String pak() { return "appkey"; }
    public String psk() { return "appsecret"; }
    public String pd() { return "token"; }
    public String pdt() { return "device_type"; }
    public String pav() { return "app_version"; }
    public String paiv() { return "app_version_code"; }
    public String pov() { return "os_version"; }
    public String psv() { return "sdk_version"; }
    public String ptz() { return "timezone"; }
    public String pdc() { return "country"; }
    public String pti() { return "device_idx"; }
    public String pa() { return "refresh"; }

    // Paths on the push server (relative to <server>/push)
    public String sd() { return "/device/register"; }
    public String cdt() { return "/device/token"; }
    public String sia() { return "/device/install"; }
    public String bc() { return "/device/token-removed"; }

    // Device file (/sdcard/.BelnoVex/belnoVex.xml) element and attribute names
    public String xfp() { return "belnovex"; }
    public String xml() { return "app"; }
    public String xpkg() { return "package"; }
    public String xak() { return "appkey"; }
    public String xakatr() { return "appkey"; }
    public String xix() { return "idx"; }
    public String xtk() { return "token"; }
    public String xos() { return "os"; }
    public String xosn() { return "os_name"; }
    public String xsk() { return "os_version"; }

    // Algorithms and formats
    public String era() { return "RSA"; }
    public String erap() { return "RSA/ECB/PKCS1Padding"; }
    public String esa() { return "SHA-256"; }
    public String fis() { return "%s|%s"; }
    public String eaa() { return "AES"; }
    public String eaap() { return "AES/CBC/PKCS5Padding"; }
    // Local storage key and IV of the stand-in (16 characters each); no vendor key is reproduced.
    public String eak() { return "PUSH_SDK_AES_KEY"; }
    public String eaiv() { return "PUSH_SDK_AES_IV0"; }
}
