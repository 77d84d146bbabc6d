/*
 * Realm accessor pairs for a template record: id, orderNbr, name, promotion text and file URL, and
 * image URL and ratio. It also holds a RealmList of TemplatePose entries, read through
 * realmGet$poseList and replaced through realmSet$poseList. All values pass in and out through
 * these realmGet$ and realmSet$ methods.
 */
package kr.co.belsanex.android;

import io.realm.RealmList;

import kr.co.belsanex.android.torsalor.model.TemplatePose;

public interface TemplateRealmInterface {

    int realmGet$templateId();

    void realmSet$templateId(int value);

    int realmGet$orderNbr();

    void realmSet$orderNbr(int value);

    String realmGet$templateName();

    void realmSet$templateName(String value);

    String realmGet$promotionText();

    void realmSet$promotionText(String value);

    String realmGet$promotionFileUrl();

    void realmSet$promotionFileUrl(String value);

    String realmGet$templateImageUrl();

    void realmSet$templateImageUrl(String value);

    float realmGet$templateImageRatio();

    void realmSet$templateImageRatio(float value);

    RealmList<TemplatePose> realmGet$poseList();

    void realmSet$poseList(RealmList<TemplatePose> value);
}
