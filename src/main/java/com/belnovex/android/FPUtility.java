/*
 * Gathers the SDK's shared helpers around one static context: settings in FPPreferences, a
 * per-package XML file on external storage, request-token building, message-id logging and device,
 * locale and screen facts. Most getters read a current key and fall back to a second key only when
 * the current one is absent, and migrateOldPrefs moves those second keys out of the default
 * preferences into the current ones. The XML file records, per package and app key, an idx, a
 * token and device details. setXmlNode creates or updates that data, getFileValue reads it and
 * deleteNode removes it, and each first checks the file-access switch and storage permission.
 * Every context-based method depends on getInstance(Context) having been called at least once,
 * because the context is a static field shared by all of them.
 */
package com.belnovex.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * This class is Utility for BelnoVex to process data.
 */
public class FPUtility {
    /**
     * Created on the first call to either getInstance overload and reused afterwards, so every
     * caller shares the same xmlFile field.
     */
    private static FPUtility instance;
    /**
     * Fixed when the class loads, from the external storage root. ensureXmlFile creates this
     * folder when it is missing.
     */
    private static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.BelnoVex/";
    /**
     * One file for every package that uses this code. Each writer keeps its entries under an
     * element named after its own package name.
     */
    private static final String xmlFilePath = storageDir + "belnoVex.xml";
    /**
     * Static, and replaced by every getInstance(Context) call, so all instance methods use the
     * context of the most recent caller.
     */
    private static Context context;
    /**
     * Set by ensureXmlFile or getXmlFile. readDocument and deleteNode read this field directly, so
     * one of those two must run first or the field is null.
     */
    private File xmlFile;

    /**
     * Sigleton pattern
     * It Keeps instance in memory,
     * this returns existing Instance
     ***/
    protected static FPUtility getInstance(Context ctx) {
        if (instance == null) {
            instance = new FPUtility();
        }
        // Assigned even when the instance already exists, so a later caller's context replaces an
        // earlier one.
        context = ctx;
        return instance;
    }

    /**
     * Leaves the static context as it is. Context-based methods reached through this overload only
     * work after getInstance(Context) has run once.
     */
    protected static FPUtility getInstance() {
        if (instance == null) {
            instance = new FPUtility();
        }
        return instance;
    }

    /**
     * Asks the PackageManager for the label of this package. If the lookup throws
     * NameNotFoundException, the label is loaded from the context's own ApplicationInfo instead.
     * Although the method is static, it still needs the static context to be set.
     */
    protected static String getAppName() {
        String appName = "";
        try {
            final PackageManager pManager = context.getPackageManager();
            appName = pManager.getApplicationLabel(pManager.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        return appName;
    }

    /**
     * Returns TN
     */
    protected String getTnValue() {
        // The current tn key wins whenever it exists, even with an empty value. The dtn fallback
        // is read only when tn is absent.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tn())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().tn());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().dtn());
        }
    }

    /**
     * Returns TI
     */
    protected String getTiValue() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().ti());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().dti());
        }
    }

    /**
     * Returns TI, falling back to the idx stored in the XML file for the app key
     */
    protected String getTiOrFileIdx(String appKey) {
        // Method 4 of getFileValue returns the xix text of the APP element whose key attribute
        // equals appKey. The result is empty when file access is off, permission is missing, the
        // file is empty or nothing matches.
        String key = getFileValue(appKey, FPConstants.getInstance().xix(), 4);
        // The file value is used only as the default. A stored ti value, even an empty one, takes
        // precedence, and unlike getTiValue the dti fallback key is not consulted here.
        return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti(), key);
    }

    /**
     * Returns APP KEY
     */
    protected String getAppKey() {
        // Same current-then-fallback order as the token and ti getters.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ak())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().ak());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().dak());
        }
    }

    /**
     * Returns SV,OS API level
     */
    protected String getSvValue() {
        // Returns the stored text, not Build.VERSION.SDK_INT. setSvValue decides what is kept
        // here.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().sv());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().dsv());
        }
    }

    /**
     * Returns FPV,Belnovex verion
     */
    protected String getFpvValue() {
        // The fpv key wins when it exists, otherwise dfpv is read.
        if(FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().fpv());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().dfpv());
        }
    }

    /**
     * Returns AVC,App version code
     */
    protected int getAvcValue() {
        // Returns -1 when the chosen key holds no int. A present avc key always hides davc,
        // whatever its value.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc())) {
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().avc(), -1);
        } else {
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().davc(), -1);
        }
    }

    /**
     * Returns AVN,App version name
     */
    protected String getAvnValue() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().avn());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().davn());
        }
    }

    /**
     * Returns CC,Cpunty code
     */
    protected int getCcValue() {
        // -1 is also what getCountryCode returns when no country matches, so both cases look the
        // same to callers.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc())) {
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().cc(), -1);
        } else {
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().dcc(), -1);
        }
    }

    /**
     * Returns TZ,Time zone
     */
    protected int getTzValue() {
        // -1 is the default for a missing value. A present tz key hides dtz.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz())) {
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().tz(), -1);
        } else {
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().dtz(), -1);
        }
    }

    /**
     * Checks FPV Value exsits or not
     */
    protected boolean hasFpvValue() {
        // Checks only that either key exists, not its value, and so matches the key choice made in
        // getFpvValue.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dfpv())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks SV Value exsits or not
     */
    protected boolean hasSvValue() {
        // A stored empty string still counts as present.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dsv())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks AVC Value exsits or not
     */
    protected boolean hasAvcValue() {
        // True as soon as either key is stored, so getAvcValue may still return -1 when the stored
        // type isn't an int.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().davc())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks AVN Value exsits or not
     */
    protected boolean hasAvnValue() {
        // Presence of either avn or davn is enough.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().davn())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks CC Value exsits or not
     */
    protected boolean hasCcValue() {
        // Only checks presence of cc or dcc.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dcc())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks TI Value exsits or not
     */
    protected boolean hasTiValue() {
        // Can be true because of dti alone, while getTiOrFileIdx ignores dti and falls back to the
        // file idx.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dti())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks TZ Value exsits or not
     */
    protected boolean hasTzValue() {
        // Either tz or dtz makes this true.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz()) || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dtz())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set AK,Appkey value
     */
    protected void setAkValue(String ak) {
        // Always writes the current ak key. A value left in dak stays until clearAkPrefs or
        // migrateOldPrefs removes it, but it is no longer read while ak exists.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().ak(), ak);
    }

    /**
     * Set TN,Token value
     */
    protected void setTnValue(String tn) {
        // Writes only tn. dtn is ignored from then on because the getter prefers tn.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().tn(), tn);
    }

    /**
     * Set TI,Verify value
     */
    protected void setTiValue(String ti) {
        // Once written, this ti value also overrides the file idx default in getTiOrFileIdx and
        // buildTimestampedToken.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().ti(), ti);
    }

    /**
     * Set CC,Country code
     */
    protected void setCcValue(int cc) {
        // Stored as an int so getCcValue can read it back with getInt.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().cc(), cc);
    }

    /**
     * Set TZ,Offset timezone
     */
    protected void setTzValue(int tz) {
        // Stored as an int and read back by getTzValue with getInt.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().tz(), tz);
    }

    /**
     * Set AVC,App versionCode
     */
    protected void setAvcValue(int avc) {
        // Stored as an int, matching getAvcValue's getInt read.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().avc(), avc);
    }

    /**
     * Set AVN,App versionName
     */
    protected void setAvnValue(String avn) {
        // Stored as text under the current avn key.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().avn(), avn);
    }

    /**
     * Returns the XML file
     */
    private File getXmlFile() {
        // Caches one File for the fixed path. ensureXmlFile later replaces the cache with a new
        // File for the same path.
        if (xmlFile == null) {
            xmlFile = new File(xmlFilePath);
        }
        return xmlFile;
    }

    /**
     * Returns Xml Document
     */
    private Document readDocument() {
        // Returns null when the file is empty or when parsing fails, so callers must check for
        // null. Needs xmlFile to be set first by ensureXmlFile or getXmlFile.
        Document doc = null;
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();
            // Skips parsing when the length is 0. File.length also reports 0 for a file that does
            // not exist.
            if (xmlFile.length() != 0) {
                doc = docBuilder.parse(xmlFile);
            }
        } catch (ParserConfigurationException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (SAXException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (IOException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (Throwable t) {
        }
        // Every failure above leaves doc null, so an empty file and an unreadable file give the
        // same result.
        return doc;
    }

    /**
     * Set XML Filename,belnoVex.xml
     */
    private void ensureXmlFile() {
        // mkdir creates only the last folder, so the external storage root must already exist. The
        // result of mkdir is not checked.
        File rootPath = new File(storageDir);
        if (!rootPath.exists()) {
            rootPath.mkdir();
        }
        // Always a new File object, replacing any cached one for the same path.
        xmlFile = new File(xmlFilePath);
    }

    /**
     * Builds the request parameters
     */
    protected HashMap buildParams(String apiKey, String appKey) {
        // Keys come from FPConstants. The values are the api key, the app key, the encrypted time
        // token, the fixed device type "A" and the numeric country code, which is -1 when unknown.
        HashMap param = new HashMap();
        param.put(FPConstants.getInstance().pak(), apiKey);
        param.put(FPConstants.getInstance().psk(), appKey);
        // apiKey is passed as the key for the file lookup, so the idx is taken from the APP
        // element whose key attribute equals the api key.
        param.put(FPConstants.getInstance().pti(), buildTimestampedToken(apiKey));
        param.put(FPConstants.getInstance().pdt(), "A");
        param.put(FPConstants.getInstance().pdc(), getCountryCode());
        return param;
    }

    /**
     * Returns an encrypted timestamp token
     */
    protected String buildTimestampedToken(String appKey) {
        // Minute resolution in UTC. For example, 14:05 UTC gives a string ending in 1405.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String curDate = sdf.format(new Date());
        String key = getFileValue(appKey, FPConstants.getInstance().xix(), 4);
        // The fis format receives the ti value (with the file idx as its default) and the
        // timestamp. The result is encrypted with the stored push key, and any key or cipher
        // failure turns it into an empty string.
        return getInstance(context).encryptWithRsa(getPushKey(), String.format(FPConstants.getInstance().fis(), FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti(), key), curDate));
    }

    /**
     * Decodes a Base64 X.509 public key, builds it with the era key algorithm and encrypts data in
     * a single doFinal call with the erap transformation. The output is Base64 without line
     * breaks. Data must fit in one cipher block. Any caught crypto exception is printed and an
     * empty string is returned.
     */
    protected String encryptWithRsa(String key, String data) {
        String encryptedDataStr = "";
        try {
            byte[] keyByte = Base64.decode(key, Base64.DEFAULT);
            // generate public key
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance(FPConstants.getInstance().era());
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);

            // encrypt once
            Cipher cipher = Cipher.getInstance(FPConstants.getInstance().erap());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] dataBytes = data.getBytes();
            byte[] encryptedDataByte = cipher.doFinal(dataBytes);
            encryptedDataStr = Base64.encodeToString(encryptedDataByte, Base64.NO_WRAP);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return encryptedDataStr;
    }

    /**
     * Writes Xml Document into file
     */
    protected void writeDocument(Document doc, File file) {
        // Serializes the whole DOM into the given file with a default Transformer, so the file is
        // rewritten completely each time. Errors are printed only and never reported to the
        // caller.
        try {
            DOMSource domSource = new DOMSource(doc);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            StreamResult result = new StreamResult(file);
            transformer.transform(domSource, result);
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets SV, OS API level
     */
    protected void setSvValue(String sv) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().sv(), sv);
    }

    /**
     * Returns the SDK version
     */
    protected String getSdkVersion() {
        // Returns a fixed string rather than reading anything from Build.
        return "3802";
    }

    /**
     * Gets an Android version
     */
    protected String getOsVersion() {
        // The release name of the running Android version, unlike getSdkIntString, which gives the
        // API number.
        return Build.VERSION.RELEASE;
    }

    /**
     * Gets android API level for string
     */
    protected String getSdkIntString() {
        // API number as text, for example "33".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Gets API Level Info for string.(Android API Level 33, API Level 15)
     */
    protected String getApiLevelInfo() {
        try {
            // Takes the field at position SDK_INT in Build.VERSION_CODES.getFields(). When that
            // index is outside the array, the catch falls back to the plain form, for example "API
            // Level : 33".
            return String.format("API Level : %d(%s)", Build.VERSION.SDK_INT, Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName());
        } catch (Exception e) {
            return String.format("API Level : %d", Build.VERSION.SDK_INT);
        }
    }

    /**
     * Gets Device Model
     */
    protected String getDeviceModel() {
        // Device model from Build, stored in the XML entries by setXmlNode.
        return Build.MODEL;
    }

    /**
     * Gets a package name in the AndroidManifest.xml
     */
    protected String getPackageName() {
        String packageName = context.getPackageName();
        // A null package name becomes the text "null", so the XML element lookups always receive a
        // string.
        return packageName == null ? "null" : packageName;
    }

    /**
     * Gets Country Code
     */
    protected int getCountryCode() {
        // Compares the default locale's region with a table from BelnoVexCountryCode, using cd_2
        // for two-letter codes and cd_3 for three-letter codes, and returns cd_num of the match.
        // The loops never stop early, so if a code appears twice the last entry wins. Any other
        // length, such as an empty region, returns -1.
        String iso_country_code;
        int cd_num = -1;
        try {
            //Get ISO_3166-1ALPHA 2 Code
            iso_country_code = Locale.getDefault().getCountry();
            JSONArray locales = BelnoVexCountryCode.getCountryCodes();

            // If Country is AlphaCode 2
            if (iso_country_code.trim().length() == 2) {
                for (int i = 0; i < locales.length(); i++) {
                    JSONObject j_code = (JSONObject) locales.get(i);
                    String cd_2 = j_code.optString("cd_2");

                    if (iso_country_code.trim().equals(cd_2)) {
                        // optInt gives 0 when cd_num is missing or not numeric, so a matching row
                        // without a number returns 0, not -1.
                        cd_num = j_code.optInt("cd_num");
                    }
                }
            } else if (iso_country_code.trim().length() == 3) { //If Country is  AlphaCode 3
                for (int i = 0; i < locales.length(); i++) {
                    JSONObject j_code = (JSONObject) locales.get(i);
                    String cd_3 = j_code.optString("cd_3");

                    if (iso_country_code.trim().equals(cd_3)) {
                        cd_num = j_code.optInt("cd_num");
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed table entry is printed and leaves cd_num at whatever was found so far.
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A null region or table is caught here and yields the value found so far, normally
            // -1.
            e.printStackTrace();
        }
        return cd_num;
    }

    /**
     * Gets Time Zone Offset
     */
    protected int getTimeZoneOffset() {
        TimeZone timezone = TimeZone.getDefault();
        // The offset at the current moment in minutes, so daylight saving is included. For
        // example, UTC+09:00 gives 32400000 / 60000 = 540, and UTC-05:30 gives -330.
        return timezone.getOffset(Calendar.getInstance(timezone).getTimeInMillis()) / (60 * 1000);
    }

    /**
     * Gets Version Name
     */
    protected String getVersionName() {
        // Returns an empty string when the package lookup fails. versionName itself may be null
        // when the manifest sets none.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gets Version Code
     */
    protected int getVersionCode() {
        // Uses the int versionCode field and returns -1 when the package isn't found.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Converts a bundle into a JSON object
     */
    protected JSONObject bundleToJson(Bundle bundle) {
        // JSONObject.wrap converts collections, arrays and maps into JSON types and returns null
        // for values it can't convert. put with a null value removes the key, so such entries end
        // up absent rather than failing.
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // values that can't be stored are skipped
            }
        }
        return json;
    }

    /**
     * Sets Identity2 and the segment identity
     */
    protected void setIdentity2(String identity) {
        // Stores the hash under i, sets iei so ensureIdentity won't repeat this, passes the raw
        // identity to the segment, and saves it AES-encrypted under segid. Because the flag is set
        // before the segment call, an exception there still leaves it set. digestHex returns an
        // empty identity unchanged, and null if the algorithm is missing.
        String hashedIdentity = FPUtility.getInstance().digestHex(identity);
        setIValue(hashedIdentity);
        setIeiFlag();
        BelnoVexManager.getInstance(context).getSegment().setIdentity(identity);
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().segid(), AesUtils.encrypt(identity));
    }

    protected boolean isIdentityExpired() {
        // 0 means the cd time was never stored, and in that case this never reports expiry.
        long expiredTime = getCdTime();
        boolean bExpire = false;

        if (expiredTime != 0) {
            // abs also counts a cd time that lies in the future.
            long cdTime = Math.abs(System.currentTimeMillis() - expiredTime);

            //Expired when more than 180 days have passed
            long days = TimeUnit.MILLISECONDS.toDays(cdTime);
            // toDays truncates, so 180 days and 23 hours gives 180 and is not expired, while 181
            // days is.
            if (days > 180) {
                bExpire = true;
            }
        }
        return bExpire;
    }

    /**
     * Sets Identity2 when the IEI flag isn't set
     */
    protected void ensureIdentity() {
        // When iei is false or absent, the value from getIdentity (i, or di when i is missing) is
        // hashed and stored by setIdentity2, which sets iei. After that the method does nothing
        // until iei is cleared.
        if (!FPUtility.getInstance(context).getIeiFlag()) {
            setIdentity2(FPUtility.getInstance(context).getIdentity());
        }
    }

    /**
     * Returns Push key(RSA)
     */
    protected String getPushKey() {
        // Base64 X.509 key text used by encryptWithRsa. Unlike most settings, it has no fallback
        // key.
        return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().pk());
    }

    /**
     * Sets Push key(RSA)
     */
    protected void setPushKey(String pk) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().pk(), pk);
    }

    /**
     * Sets CD time
     */
    protected void setCdTime(long cd) {
        // Stored as a long, so getCdTime's default of 0 marks it as unset.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().cd(), cd);
    }

    /**
     * Returns CD time
     */
    protected long getCdTime() {
        // 0 when never set, which isIdentityExpired treats as not expired.
        return FPPreferences.getInstance(context).getLong(FPConstants.getInstance().cd(), 0);
    }

    /**
     * Returns Identity
     */
    protected String getIdentity() {
        // After setIdentity2 has run, i holds the hex digest rather than the raw identity.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().i())) {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().i());
        } else {
            return FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().di());
        }
    }

    /**
     * Sets Identity
     */
    protected void setIValue(String i) {
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().i(), i);
    }

    /**
     * Returns IEI(Identity Error flag)
     */
    protected Boolean getIeiFlag() {
        // Boxed Boolean. It is false when neither key is stored.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().iei())) {
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().iei(), false);
        } else {
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().diei(), false);
        }
    }

    /**
     * Sets IEI(Identity Error flag)
     */
    protected void setIeiFlag() {
        // Only ever writes true. clearDiPrefs does not remove iei, so the flag survives a cleared
        // identity.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().iei(), Boolean.TRUE);
    }

    /**
     * Returns PR(Push Receive Flag)
     */
    protected boolean isPrFlag() {

        // The pr key wins when present. The dpr fallback gives false when it too is missing.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr())) {
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().pr(), false);
        } else {
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().dpr(), false);
        }
    }

    /**
     * Checks PR(Push Receive Flag)
     */
    protected boolean hasPrValue() {
        // Unlike the has methods for other values, only the current key counts, so a value left
        // only in dpr gives false.
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr());
    }

    /**
     * Sets PR(Push Receive Flag)
     */
    protected void setPrFlag(boolean result) {
        // Writes the current pr key. From then on isPrFlag ignores dpr.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().pr(), result);
    }

    /**
     * Returns APR(APM Transmit Flag)
     */
    protected boolean isAprEnabled() {
        // apr first, then dapr. false when neither is stored.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr())) {
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().apr(), false);
        } else {
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().dapr(), false);
        }
    }

    /**
     * Checks APR(APM Transmit Flag)
     */
    protected boolean hasAprValue() {
        // Only the current apr key counts here, not dapr.
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr());
    }

    /**
     * Sets APR(APM Transmit Flag)
     */
    protected void setAprFlag(boolean result) {
        // Writes the current apr key, which hides dapr from then on.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().apr(), result);
    }

    /**
     * Returns a hex digest of a text.
     */
    protected String digestHex(String msg) {
        // Null or empty input is returned unchanged. Otherwise the digest of the text's
        // platform-default bytes is written as lowercase hex, two characters per byte.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        } else {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(FPConstants.getInstance().esa());
                byte[] bytes = messageDigest.digest(msg.getBytes());

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bytes.length; ++i) {
                    // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                    // which keeps a leading zero. For example, byte 0x0a becomes 0x10a, then
                    // "10a", then "0a".
                    sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // Callers get null rather than the input when the esa algorithm is unavailable.
                return null;
            }
        }
    }

    /**
     * Checks whether network is available.
     */
    protected boolean isNetworkAvailable() {
        boolean bIsAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false. isConnectedOrConnecting also accepts a connection that is
        // still being set up.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            bIsAvailable = true;
        }
        return bIsAvailable;
    }

    /**
     * Returns duplicated token
     */
    protected ArrayList getDtList() {
        // Reads a comma-joined list from dt, or from ddt when dt is absent. An empty string gives
        // an empty list instead of one empty item. split drops trailing empty parts, so "a,,"
        // gives just ["a"].
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dt())) {
            String token = FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().dt());
            if (TextUtils.isEmpty(token)) {
                return new ArrayList();
            } else {
                return new ArrayList<>(Arrays.asList(token.split(",")));
            }
        } else {
            String token = FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().ddt());
            if (TextUtils.isEmpty(token)) {
                return new ArrayList();
            } else {
                return new ArrayList<>(Arrays.asList(token.split(",")));
            }
        }
    }

    /**
     * Sets duplicated token
     */
    protected void setDtList(ArrayList dtList) {
        // Joins with commas into the current dt key. An entry that contains a comma comes back
        // from getDtList as two entries. An empty list is stored as an empty string and read back
        // as an empty list.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().dt(), TextUtils.join(",", dtList));
    }

    /**
     * Checks sent message script idx
     */
    protected boolean hasSentMessage(String cmid) {
        try {
            // The log under cm is read as a JSON array of objects whose dcmi field holds the
            // message id.
            String smsLogs = FPPreferences.getInstance(context).getStringOrEmpty(FPConstants.getInstance().cm());
            if (!TextUtils.isEmpty(smsLogs)) {
                JSONArray smsLoglist = new JSONArray(smsLogs);
                for (int i = 0; i < smsLoglist.length(); i++) {
                    String key = smsLoglist.getJSONObject(i).optString(FPConstants.getInstance().dcmi());
                    // cmid must not be null. The first object with an equal dcmi field gives true.
                    if (cmid.equals(key)) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            // A stored value that can't be parsed is printed and treated as not sent.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves SMS idx and Timestamp
     */
    protected void saveMessageEntry(String cmid) {
        // Get current date
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyyMMddHHmm");
        // UTC minute timestamp in the same pattern that removeExpiredEntries parses back.
        sdfd.setTimeZone(TimeZone.getTimeZone("UTC"));
        String tmpDate = sdfd.format(new Date());

        // Create storage for CM logs,SMS logs
        Set<HashMap<String, String>> loglist = new HashSet<>();
        // A HashSet keeps only one copy of an entry whose id and time are both identical, and it
        // does not keep the stored order.
        String cmKey = FPConstants.getInstance().cm();
        String cmiKey = FPConstants.getInstance().dcmi();
        String cmirdKey = FPConstants.getInstance().dcmird();

        try {
            String smsLogs = FPPreferences.getInstance(context).getStringOrEmpty(cmKey);

            if (!smsLogs.isEmpty()) {
                JSONArray smsLoglist = new JSONArray(smsLogs);
                for (int i = 0; i < smsLoglist.length(); i++) {
                    HashMap<String, String> log = new HashMap<>();
                    log.put(cmiKey, smsLoglist.getJSONObject(i).optString(cmiKey));
                    log.put(cmirdKey, smsLoglist.getJSONObject(i).optString(cmirdKey));
                    loglist.add(log);
                }
            }

        } catch (JSONException e) {
            // If parsing fails partway, the entries read so far are kept, and the new entry is
            // still added below.
            e.printStackTrace();
        }

        HashMap<String, String> log = new HashMap<>();
        log.put(cmiKey, cmid);
        log.put(cmirdKey, tmpDate);
        loglist.add(log);
        // The set's own toString output is what gets stored under cm.
        FPPreferences.getInstance(context).putValue(cmKey, loglist.toString());
    }

    /**
     * Removes SMS idx entries not saved today
     */
    protected void removeExpiredEntries() {
        // Get current date
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyyMMdd");
        sdfd.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Today's date in UTC. Only entries whose stored day equals it survive.
        String curDate = sdfd.format(Calendar.getInstance().getTimeInMillis());

        String cmKey = FPConstants.getInstance().cm();

        String smsLogs = FPPreferences.getInstance(context).getStringOrEmpty(cmKey);
        // Nothing stored means nothing to prune, and the preference is left untouched.
        if (TextUtils.isEmpty(smsLogs)) {
            return;
        }
        JSONArray arrJson = new JSONArray();
        JSONArray smsLoglist;
        try {
            smsLoglist = new JSONArray(smsLogs);
            for (int i = 0; i < smsLoglist.length(); i++) {
                JSONObject jObj = smsLoglist.getJSONObject(i);
                String tmpTime = jObj.optString(FPConstants.getInstance().dcmird());
                // Parsing and formatting both use the default time zone, so the first eight
                // characters of the stored timestamp come through as they are. An unparsable
                // timestamp becomes "" and is dropped.
                String tmpDate = convertDateFormat("yyyyMMddHHmm", "yyyyMMdd", tmpTime);
                if (tmpDate.equals(curDate)) {
                    arrJson.put(jObj);
                }
            }

            // The pruned array replaces the stored value even when nothing was removed. If parsing
            // throws, the stored value stays as it was.
            FPPreferences.getInstance(context).putValue(cmKey, arrJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a date joined with a format
     */
    protected String convertDateFormat(String fromFormat, String toFormat, String from) {
        // Neither formatter sets a time zone or locale, so device defaults apply to both. A parse
        // failure returns an empty string, and the caller treats that as a non-matching date.
        String tmpDate;
        try {
            SimpleDateFormat convertFrom = new SimpleDateFormat(fromFormat);
            Date convertDate = convertFrom.parse(from);
            SimpleDateFormat convertTo = new SimpleDateFormat(toFormat);
            tmpDate = convertTo.format(convertDate);
        } catch (ParseException e) {
            e.printStackTrace();
            tmpDate = "";
        }
        return tmpDate;
    }

    /**
     * Returns special letters to ASCII (html)
     */
    protected String unescapeHtml(String msg) {
        // replaceAll treats its arguments as regex and replacement text. Because "&amp;" is
        // replaced first, "&amp;lt;" becomes "&lt;" and then "<". In the "<bs>" step, the
        // four-backslash literal yields one backslash, since backslash is an escape in replacement
        // strings.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        } else {
            return msg.replaceAll("&amp;", "&")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replaceAll("&quot;", "\"")
                    .replaceAll("&#039;", "'")
                    .replaceAll("<br>", "\n")
                    .replaceAll("<bs>", "\\\\")
                    .replaceAll("<quat>", "\"");
        }
    }

    /**
     * Returns special letters to ASCII (BelnoVex msg type)
     */
    protected String unescapeBrTags(String msg) {
        // Uses literal replace, so the two-character literal here is already one backslash. msg
        // must not be null, because there is no empty check as in unescapeHtml.
        return msg.replace("<br>", "\n")
                .replace("<bs>", "\\")
                .replace("<quat>", "\"");
    }

    /**
     * Returns minimum screen size in this device (need scale)
     */
    protected int getMinScreenSize(Activity activity) {
        // Returns the shorter side in pixels, for example 1080 for a 1080 x 2220 area, and 0 when
        // there is no WindowManager.
        int minSize = 0;
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager != null) {
            int w, h;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
                // Counts the system bar insets even while the bars are hidden, so the size doesn't
                // change when they toggle.
                Insets windowInsets =
                        metrics.getWindowInsets().getInsetsIgnoringVisibility(
                                WindowInsets.Type.systemBars());
                w = metrics.getBounds().width() - windowInsets.left - windowInsets.right;
                h = metrics.getBounds().height() - windowInsets.top - windowInsets.bottom;
                minSize = w > h ? h : w;
            } else {
                // Before Android 11, the default display metrics are used and no insets are
                // subtracted.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);

                w = displayMetrics.widthPixels;
                h = displayMetrics.heightPixels;
                minSize = w > h ? h : w;
            }
        }
        return minSize;
    }

    /**
     * Returns (scaled)status bar height
     */
    protected int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework's status_bar_height dimension by name. Uses the context passed
        // in, not the static one.
        int statusbarHeightRsid = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusbarHeightRsid > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusbarHeightRsid);
        }
        // 0 when the resource id isn't found.
        return statusBarHeight;
    }

    /**
     * Returns (scaled)window height
     */
    protected int getWindowHeight(Activity activity) {
        // Same two paths as getMinScreenSize, but returns only the height. It is 0 without a
        // WindowManager.
        int h = 0;
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
                Insets windowInsets =
                        metrics.getWindowInsets().getInsetsIgnoringVisibility(
                                WindowInsets.Type.systemBars());
                h = metrics.getBounds().height() - windowInsets.top - windowInsets.bottom;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                h = displayMetrics.heightPixels;
            }
        }
        return h;
    }

    /**
     * NODE OPERATION
     */

    /**
     * Delete a node from AppKey(API KEY)
     */
    protected void deleteNode(String AppKey) {
        // Removes the first APP element under this package whose key attribute equals AppKey, then
        // rewrites the file. Nothing changes when access is off, permission is missing, the file
        // is empty or unreadable, no package element exists or no key matches.
        if (!isFileAccessEnabled()) {
            FPLogger.i("deleteNode", "File Access False.");
            return;
        } else if (!hasStoragePermission()) {
            FPLogger.i("deleteNode", "Permission Denied.");
            return;
        }

        // Sets the xmlFile field that readDocument and writeDocument depend on.
        ensureXmlFile();
        String packagename = getPackageName();
        Document doc = readDocument();

        if (doc != null) {
            try {
                Node node = doc.getElementsByTagName(packagename).item(0);
                if (node != null && packagename.equals(node.getNodeName())) {
                    NodeList nodels = node.getChildNodes();

                    for (int i = 0; i < nodels.getLength(); i++) {
                        Node Appnode = nodels.item(i);

                        if (FPConstants.getInstance().xak().equals(Appnode.getNodeName())) { //when node text APP
                            if (Appnode.getAttributes() != null) {
                                // An APP element without the key attribute throws
                                // NullPointerException here. The catch below swallows it, which
                                // ends the search.
                                if (AppKey.equals(Appnode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) { //When there is a match with the store key

                                    Appnode.getParentNode().removeChild(Appnode); //Please delete if the keystore value have same app key
                                    writeDocument(doc, xmlFile);
                                    // Stops after the first match, so later duplicates with the
                                    // same key remain. It also avoids walking the live NodeList
                                    // after it has shrunk.
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns whether XML file access is enabled
     */
    protected boolean isFileAccessEnabled() {
        boolean b = false;
        // Reads a static switch on FPConstants. Every XML method checks it before touching
        // storage.
        if (FPConstants.fileAccessEnabled) {
            b = true;
        }
        return b;
    }

    /**
     * Stores idx, token, model, API level text and OS version for appKey under this package's
     * element. It takes one of four paths: new file, empty package element, package element with
     * children (update, or append), or no package element yet. It returns without writing when
     * access is off, permission is missing, or idx or token is empty.
     */
    protected void setXmlNode(String appKey, String idx, String token) {
        try {
            if (!isFileAccessEnabled()) {
                FPLogger.i("setXmlNode", "File Access False.");
                return;
            } else if (!hasStoragePermission()) {
                FPLogger.i("setXmlNode", "Permission Denied.");
                return;
            } else if (TextUtils.isEmpty(idx)) {
                FPLogger.i("setXmlNode", "Idx is null");
                return;
            } else if (TextUtils.isEmpty(token)) {
                FPLogger.i("setXmlNode", "Token is null");
                return;
            }
            FPLogger.e("setXmlNode", "IDX : " + idx + " | Token : " + token);

            // Creates the folder and resets the field, so getXmlFile below returns this same File.
            ensureXmlFile();

            String packagename = getPackageName();
            String model = getDeviceModel();
            String osLevel = getApiLevelInfo();
            String osVersion = getOsVersion();
            File xmlFile = getXmlFile();
            Document document;
            Node rootNode;

            // Xml file alreay exist
            if (xmlFile.isFile()) {
                // Returns null for an empty existing file. The NullPointerException that follows
                // is caught at the end, and nothing is written.
                document = readDocument();
                Node packagenode = document.getElementsByTagName(packagename).item(0);

                //xml Document first structure
                if (packagenode != null && packagename.equals(packagenode.getNodeName())) {

                    // Empty package node, add the app key node to it
                    if (packagenode.getChildNodes().getLength() == 0) {
                        // getElementsByTagName on the root searches only below it, so the package
                        // element must not be the root element itself.
                        NodeList appkeylistname = document.getDocumentElement().getElementsByTagName(packagename);

                        Node xak = document.createElement(FPConstants.getInstance().xak());
                        Element xapi = (Element) xak;
                        xapi.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                        Node xix = document.createElement(FPConstants.getInstance().xix());
                        xix.appendChild(document.createTextNode(idx));

                        Node xtk = document.createElement(FPConstants.getInstance().xtk());
                        xtk.appendChild(document.createTextNode(token));

                        Node xml = document.createElement(FPConstants.getInstance().xml());
                        xml.appendChild((document.createTextNode(model)));

                        Node xol = document.createElement(FPConstants.getInstance().xos());
                        xol.appendChild(document.createTextNode(osLevel));

                        Node xol2 = document.createElement(FPConstants.getInstance().xsk());
                        xol2.appendChild(document.createTextNode(osVersion));

                        xak.appendChild(xix);
                        xak.appendChild(xtk);
                        xak.appendChild(xml);
                        xak.appendChild(xol);
                        xak.appendChild(xol2);

                        // The new APP element is appended after any existing children of the
                        // package element.
                        appkeylistname.item(0).appendChild(xak);

                        writeDocument(document, xmlFile);
                        // Modify NODE
                    } else {
                        try {
                            //Check Appkey
                            boolean isUpdated = updateAppKeyNode(packagename, appKey, idx, token, model, osLevel, osVersion, document);

                            if (!isUpdated) {
                                NodeList appkeylistname = document.getDocumentElement().getElementsByTagName(packagename);

                                Node xak = document.createElement(FPConstants.getInstance().xak());

                                Element xapi = (Element) xak;
                                xapi.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                                Node xix = document.createElement(FPConstants.getInstance().xix());
                                xix.appendChild(document.createTextNode(idx));

                                Node xtk = document.createElement(FPConstants.getInstance().xtk());
                                xtk.appendChild(document.createTextNode(token));

                                Node xml = document.createElement(FPConstants.getInstance().xml());
                                xml.appendChild((document.createTextNode(model)));

                                Node xol = document.createElement(FPConstants.getInstance().xos());
                                xol.appendChild(document.createTextNode(osLevel));

                                Node xosn = document.createElement(FPConstants.getInstance().xsk());
                                xosn.appendChild(document.createTextNode(osVersion));

                                xak.appendChild(xix);
                                xak.appendChild(xtk);
                                xak.appendChild(xml);
                                xak.appendChild(xol);
                                xak.appendChild(xosn);

                                appkeylistname.item(0).appendChild(xak);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        writeDocument(document, xmlFile);
                    }
                } else {
                    // No package node yet, set new packagename Node
                    rootNode = document.getDocumentElement();
                    Node packageNode = document.createElement(packagename);

                    Node xak = document.createElement(FPConstants.getInstance().xak());
                    Element xapi = (Element) xak;
                    xapi.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                    Node xix = document.createElement(FPConstants.getInstance().xix());
                    xix.appendChild(document.createTextNode(idx));

                    Node xtk = document.createElement(FPConstants.getInstance().xtk());
                    xtk.appendChild(document.createTextNode(token));

                    Node xml = document.createElement(FPConstants.getInstance().xml());
                    xml.appendChild((document.createTextNode(model)));

                    Node xol = document.createElement(FPConstants.getInstance().xos());
                    xol.appendChild(document.createTextNode(osLevel));

                    Node xol2 = document.createElement(FPConstants.getInstance().xsk());
                    xol2.appendChild(document.createTextNode(osVersion));

                    xak.appendChild(xix);
                    xak.appendChild(xtk);
                    xak.appendChild(xml);
                    xak.appendChild(xol);
                    xak.appendChild(xol2);

                    packageNode.appendChild(xak);
                    rootNode.appendChild(packageNode);

                    // The same File object as the local variable, because getXmlFile returned the
                    // field.
                    writeDocument(document, this.xmlFile);
                }
                // File doesn't exist, Create new Xml file
            } else {
                // Builds the whole file as text with an XmlSerializer: root xfp, then the package
                // element, then one APP element with five data children. The FileOutputStream
                // truncates any existing content.
                xmlFile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(xmlFile);
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();

                serializer.setOutput(writer);
                // Declares the document standalone. The indent feature is set right after, before
                // the first tag is written.
                serializer.startDocument(null, Boolean.TRUE);
                serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                serializer.startTag(null, FPConstants.getInstance().xfp());
                serializer.startTag(null, packagename);
                serializer.startTag(null, FPConstants.getInstance().xak());
                serializer.attribute("", FPConstants.getInstance().xakatr(), appKey);

                serializer.startTag(null, FPConstants.getInstance().xix());
                serializer.text(idx);
                serializer.endTag(null, FPConstants.getInstance().xix());

                serializer.startTag(null, FPConstants.getInstance().xtk());
                serializer.text(token);
                serializer.endTag(null, FPConstants.getInstance().xtk());

                serializer.startTag(null, FPConstants.getInstance().xml());
                serializer.text(model);
                serializer.endTag(null, FPConstants.getInstance().xml());

                serializer.startTag(null, FPConstants.getInstance().xos());
                serializer.text(osLevel);
                serializer.endTag(null, FPConstants.getInstance().xos());

                serializer.startTag(null, FPConstants.getInstance().xosn());
                serializer.text(osVersion);
                serializer.endTag(null, FPConstants.getInstance().xosn());

                serializer.endTag(null, FPConstants.getInstance().xak());

                serializer.endTag(null, packagename);
                serializer.endTag(null, FPConstants.getInstance().xfp());
                serializer.endDocument();
                serializer.flush();

                // The text is built in memory first and written as platform-default bytes in a
                // single call.
                String dataWrite = writer.toString();
                fOut.write(dataWrite.getBytes());
                fOut.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates a text in the file
     */
    protected boolean updateAppKeyNode(String packagename, String appkey, String idx, String token, String model, String os, String osv, Document document) {

        // Changes only children with the five known names and never adds missing ones. It returns
        // true after the first matching APP element, so later duplicates are left untouched.
        boolean isUpdated = false;
        try {
            Node node = document.getElementsByTagName(packagename).item(0);
            if (node != null && packagename.equals(node.getNodeName())) {

                NodeList nodels = node.getChildNodes();

                for (int i = 0; i < nodels.getLength(); i++) {
                    Node Appnode = nodels.item(i);

                    if (FPConstants.getInstance().xak().equals(Appnode.getNodeName())) { //when node text APP
                        if (Appnode.getAttributes() != null) {
                            // Logs the stored key of every APP element it examines, matching or
                            // not.
                            FPLogger.d("checkAppkeyAndUpdate", "xml Appkey : " + Appnode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue());

                            if (Appnode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue().equals(appkey)) { //When there is a match with the store key
                                //Change Inside Text Value
                                NodeList list = Appnode.getChildNodes();
                                for (int j = 0; j < list.getLength(); j++) {
                                    Node targetnode = list.item(j);

                                    if (FPConstants.getInstance().xix().equals(targetnode.getNodeName())) {
                                        // setTextContent replaces all children of the data element
                                        // with a single text node.
                                        targetnode.setTextContent(idx);
                                    } else if (FPConstants.getInstance().xtk().equals(targetnode.getNodeName())) {
                                        targetnode.setTextContent(token);
                                    } else if (FPConstants.getInstance().xml().equals(targetnode.getNodeName())) {
                                        targetnode.setTextContent(model);
                                    } else if (FPConstants.getInstance().xos().equals(targetnode.getNodeName())) {
                                        targetnode.setTextContent(os);
                                    } else if (FPConstants.getInstance().xsk().equals(targetnode.getNodeName())) {
                                        targetnode.setTextContent(osv);
                                    }
                                }
                                isUpdated = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return isUpdated;
    }

    /**
     * Gets a text in the file
     */
    protected String getFileValue(String appKey, String dataType, int method) {
        // XML file access switch (default disable)
        if (!isFileAccessEnabled()) {
            // method selects the lookup: 3 returns the key attribute itself when an APP element
            // matches appKey, 4 returns the text of the child named dataType in the matching APP
            // element, and any other value yields "". When dataType is xpkg, the package element's
            // name is returned whatever the method.
            FPLogger.i("getFileValue", "File Access False.");
            return "";
        } else if (!hasStoragePermission()) {
            FPLogger.i("getFileValue", "Permission Denied.");
            return "";
        }
        // Create a new default file
        ensureXmlFile();

        String packageName = getPackageName();
        String value = "";
        Document document = readDocument();

        // An empty or unreadable file ends here with an empty string.
        if (document == null) {
            return "";
        }

        try {
            Node node = document.getElementsByTagName(packageName).item(0);
            if (dataType.equals(FPConstants.getInstance().xpkg())) {
                if (node != null) {
                    value = node.getNodeName();
                }
            } else {
                if (node != null && packageName.equals(node.getNodeName())) {
                    NodeList nodels = node.getChildNodes();

                    for (int i = 0; i < nodels.getLength(); i++) {
                        Node appNode = nodels.item(i);

                        if ("APP".equals(appNode.getNodeName())) {
                            // method 3 only looks up the app key itself, method 4 reads a data node
                            if (method != 3) {

                                NodeList ti = appNode.getChildNodes();
                                for (int j = 0; j < ti.getLength(); j++) {
                                    Node dataNode = ti.item(j);
                                    if (dataNode.getTextContent() != null && dataType.equals(dataNode.getNodeName())) {
                                        if (method == 4) {
                                            // break leaves only the inner loop, so with method 4 a
                                            // later APP element with the same key overwrites
                                            // value, and the last match wins. Method 3 breaks out
                                            // of the outer loop, so the first match wins there.
                                            if (appKey.equals(appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                                value = dataNode.getTextContent();
                                                break;
                                            }
                                        }

                                    }
                                }
                            } else {
                                if (appNode.getAttributes() != null) {
                                    if (appKey.equals(appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                        value = appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            // A missing key attribute or other null along the way keeps whatever value had been
            // found.
            e.printStackTrace();
        }
        return value;
    }

    protected void setFpvValue(String fpv) {
        // Writes the current fpv key, which hides dfpv in getFpvValue.
        FPPreferences.getInstance(context).putValue(FPConstants.getInstance().fpv(), fpv);
    }

    /**
     * Calls onError only when listener is a NetworkUtility.ObjectListener. Any other listener type
     * is ignored, but an empty value returns false either way.
     */
    protected boolean checkNotEmptyOrError(String value, String errorCode, String errorMsg, Object listener) {
        if (TextUtils.isEmpty(value)) {
            if (listener != null) {
                if (listener instanceof NetworkUtility.ObjectListener) {
                    ((NetworkUtility.ObjectListener) listener).onError(errorCode, errorMsg);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects empty input and any text that contains a comment marker, a quote, a parenthesis, a
     * percent sign, a C-style comment marker, a plus, a semicolon or an ampersand. For example,
     * "abc-1" passes and "a+b" fails on the plus pattern.
     */
    protected boolean isValidInput(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        } else {
            ArrayList<String> blockRegExp = new ArrayList<>();

            blockRegExp.add("\\<!--");
            blockRegExp.add("\\-->");
            blockRegExp.add("\"");
            blockRegExp.add("'");
            blockRegExp.add("\\(");
            blockRegExp.add("\\)");
            blockRegExp.add("\\%");
            blockRegExp.add("\\/\\*");
            blockRegExp.add("\\*/");
            blockRegExp.add("\\+");
            blockRegExp.add("\\;");
            blockRegExp.add("\\%00");
            blockRegExp.add("&");

            for (String tmpStr : blockRegExp) {
                // Each pattern is compiled on every call, and find matches anywhere in the text,
                // not only the whole input.
                if (Pattern.compile(tmpStr).matcher(input).find()) {
                    return false;
                }
            }

            return true;
        }
    }

    protected boolean hasStoragePermission() {
        boolean hasStoragePermission;
        // From Android 11, only all-files access counts. Earlier versions need both the read and
        // write runtime permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasStoragePermission = Environment.isExternalStorageManager();
        } else {
            hasStoragePermission = ((context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")) ==
                    PackageManager.PERMISSION_GRANTED &&
                    (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")) ==
                            PackageManager.PERMISSION_GRANTED);
        }
        return hasStoragePermission;
    }

    protected void clearAkPrefs() {
        // Removes both keys so getAppKey has nothing left to read.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dak());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().ak());
    }

    protected void clearTnPrefs() {
        // Both token keys are cleared, so getTnValue reads from an absent dtn.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dtn());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().tn());
    }

    protected void clearTiPrefs() {
        // With both keys gone, getTiOrFileIdx falls back to the file idx.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dti());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().ti());
    }

    protected void clearDiPrefs() {
        // iei is kept, so ensureIdentity won't recreate the identity after this.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().di());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().i());
    }

    protected void clearDtPrefs() {
        // Clears both the dt and ddt lists, so getDtList returns an empty list.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().ddt());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dt());
    }
    protected void clearPrPrefs() {
        // dpr is removed from the default preferences directly with a synchronous commit, while
        // the other clear methods go through FPPreferences.remove.
        FPPreferences.getInstance(context).getDefaultPreferences().edit().remove(FPConstants.getInstance().dpr()).commit();
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().pr());
    }
    protected void clearAprPrefs() {
        // Both flags are removed, so isAprEnabled returns false.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dapr());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().apr());
    }
    protected void clearSegmentPrefs() {
        // Drops the encrypted segment identity saved by setIdentity2 and the segd value.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().segid());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().segd());
    }

    /**
     * Copies every known fallback key found in the default preferences to its current key, then
     * removes it there with one commit per key. Unknown keys are left alone. A current value that
     * already exists is overwritten by the fallback value.
     */
    protected void migrateOldPrefs() {
        Map<String, ?> keys = FPPreferences.getInstance(context).getDefaultPreferences().getAll();

        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            Object obj = entry.getValue();
            String key = entry.getKey();

            String migrateKey = null;
            if (FPConstants.getInstance().dtn().equals(key)) {
                migrateKey = FPConstants.getInstance().tn();
            } else if (FPConstants.getInstance().dti().equals(key)) {
                migrateKey = FPConstants.getInstance().ti();
            } else if (FPConstants.getInstance().dak().equals(key)) {
                migrateKey = FPConstants.getInstance().ak();
            } else if (FPConstants.getInstance().dsv().equals(key)) {
                migrateKey = FPConstants.getInstance().sv();
            } else if (FPConstants.getInstance().dfpv().equals(key)) {
                migrateKey = FPConstants.getInstance().fpv();
            } else if (FPConstants.getInstance().davc().equals(key)) {
                migrateKey = FPConstants.getInstance().avc();
            } else if (FPConstants.getInstance().davn().equals(key)) {
                migrateKey = FPConstants.getInstance().avn();
            } else if (FPConstants.getInstance().dcc().equals(key)) {
                migrateKey = FPConstants.getInstance().cc();
            } else if (FPConstants.getInstance().dtz().equals(key)) {
                migrateKey = FPConstants.getInstance().tz();
            } else if (FPConstants.getInstance().diei().equals(key)) {
                migrateKey = FPConstants.getInstance().iei();
            } else if (FPConstants.getInstance().di().equals(key)) {
                migrateKey = FPConstants.getInstance().i();
            } else if (FPConstants.getInstance().dpr().equals(key)) {
                migrateKey = FPConstants.getInstance().pr();
            } else if (FPConstants.getInstance().dapr().equals(key)) {
                migrateKey = FPConstants.getInstance().apr();
            }

            if (!TextUtils.isEmpty(migrateKey)) {
                FPLogger.d("copyPrefs", "key : " + key + " ||  value : " + obj.toString());
                // putValue receives the stored object as is, so ints stay ints and booleans stay
                // booleans for the typed getters.
                FPPreferences.getInstance(context).putValue(migrateKey, obj);
                // The fallback key is removed only after the copy, so a failure in putValue leaves
                // the fallback value in place.
                FPPreferences.getInstance(context).getDefaultPreferences().edit().remove(key).commit();
            }
        }
    }
}
