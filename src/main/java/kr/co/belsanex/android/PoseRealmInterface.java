/*
 * Realm accessor pairs for a pose record, each field read through realmGet$ and written through
 * realmSet$; poseId is a primitive int, while poseOrderNbr is a boxed Integer and can hold null.
 */
package kr.co.belsanex.android;

public interface PoseRealmInterface {

    int realmGet$poseId();

    void realmSet$poseId(int value);

    String realmGet$poseName();

    void realmSet$poseName(String value);

    String realmGet$poseFileUrl();

    void realmSet$poseFileUrl(String value);

    String realmGet$poseDataLocalPath();

    void realmSet$poseDataLocalPath(String value);

    String realmGet$poseThumbUrl();

    void realmSet$poseThumbUrl(String value);

    Integer realmGet$poseOrderNbr();

    void realmSet$poseOrderNbr(Integer value);

    String realmGet$poseType();

    void realmSet$poseType(String value);

}
