/*
 * Defines the Realm-stored record for one template: its id, display data, promotion data, sort
 * order and a list of TemplatePose entries. Every public getter and setter goes through a
 * realmGet$ or realmSet$ accessor instead of touching a field directly. Those accessors are public
 * and non-final, so a RealmObjectProxy subclass can override them; on a managed object, reads and
 * writes then pass through the proxy. The constructor injects the proxy's context first and then
 * writes the defaults through the same accessors.
 */
package kr.co.belsanex.android.torsalor.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Keep;
import io.realm.internal.RealmObjectProxy;

import kr.co.belsanex.android.TemplateRealmInterface;

import org.jetbrains.annotations.Nullable;

@Keep
public class TemplateInfo extends RealmObject implements TemplateRealmInterface {
    /**
     * Primary key, so each stored template needs its own id. The constructor starts it at -1, and
     * an object that is never given an id keeps that value.
     */
    @PrimaryKey
    private int templateId;
    @Nullable
    private String templateName;
    @Nullable
    private String templateImageUrl;
    /**
     * Starts at 1f rather than the float default of 0, because the constructor sets it.
     */
    private float templateImageRatio;
    /**
     * Starts at -1, the same as templateId, rather than 0.
     */
    private int orderNbr;
    @Nullable
    private String promotionText;
    @Nullable
    private String promotionFileUrl;

    /**
     * To-many link to pose rows. It can be null on an instance that was never given a list, so
     * callers of getPoseList must check for null.
     */
    @Nullable
    private RealmList<TemplatePose> poseList;

    public TemplateInfo() {
        // This runs before the default writes below. On a proxy those writes go through its
        // overridden accessors, which is why its context is injected first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are set through the accessors rather than by field initializers, so a proxy
        // receives them too.
        realmSet$templateId(-1);
        realmSet$templateImageRatio(1f);
        realmSet$orderNbr(-1);
    }

    public final int getOrderNbr() {
        return realmGet$orderNbr();
    }

    @Nullable
    public final RealmList<TemplatePose> getPoseList() {
        return realmGet$poseList();
    }

    @Nullable
    public final String getPromotionFileUrl() {
        return realmGet$promotionFileUrl();
    }

    @Nullable
    public final String getPromotionText() {
        return realmGet$promotionText();
    }

    public final int getTemplateId() {
        return realmGet$templateId();
    }

    public final float getTemplateImageRatio() {
        return realmGet$templateImageRatio();
    }

    @Nullable
    public final String getTemplateImageUrl() {
        return realmGet$templateImageUrl();
    }

    @Nullable
    public final String getTemplateName() {
        return realmGet$templateName();
    }

    public final void setOrderNbr(int orderNbr) {
        realmSet$orderNbr(orderNbr);
    }

    public final void setPoseList(@Nullable RealmList<TemplatePose> poseList) {
        realmSet$poseList(poseList);
    }

    public final void setPromotionFileUrl(@Nullable String promotionFileUrl) {
        realmSet$promotionFileUrl(promotionFileUrl);
    }

    public final void setPromotionText(@Nullable String promotionText) {
        realmSet$promotionText(promotionText);
    }

    public final void setTemplateId(int templateId) {
        realmSet$templateId(templateId);
    }

    public final void setTemplateImageRatio(float templateImageRatio) {
        realmSet$templateImageRatio(templateImageRatio);
    }

    public final void setTemplateImageUrl(@Nullable String templateImageUrl) {
        realmSet$templateImageUrl(templateImageUrl);
    }

    public final void setTemplateName(@Nullable String templateName) {
        realmSet$templateName(templateName);
    }

    /**
     * The raw accessors are the only place the fields are read or written. A subclass that
     * overrides them takes over storage for every getter and setter above.
     */
    @Override
    public int realmGet$orderNbr() {
        return orderNbr;
    }

    /**
     * Returns a raw RealmList, and getPoseList hands it back typed as RealmList<TemplatePose>
     * without any check.
     */
    @Override
    public RealmList realmGet$poseList() {
        return poseList;
    }

    @Override
    public String realmGet$promotionFileUrl() {
        return promotionFileUrl;
    }

    @Override
    public String realmGet$promotionText() {
        return promotionText;
    }

    @Override
    public int realmGet$templateId() {
        return templateId;
    }

    @Override
    public float realmGet$templateImageRatio() {
        return templateImageRatio;
    }

    @Override
    public String realmGet$templateImageUrl() {
        return templateImageUrl;
    }

    @Override
    public String realmGet$templateName() {
        return templateName;
    }

    @Override
    public void realmSet$orderNbr(int value) {
        orderNbr = value;
    }

    @Override
    public void realmSet$poseList(RealmList value) {
        poseList = value;
    }

    @Override
    public void realmSet$promotionFileUrl(String value) {
        promotionFileUrl = value;
    }

    @Override
    public void realmSet$promotionText(String value) {
        promotionText = value;
    }

    @Override
    public void realmSet$templateId(int value) {
        templateId = value;
    }

    @Override
    public void realmSet$templateImageRatio(float value) {
        templateImageRatio = value;
    }

    @Override
    public void realmSet$templateImageUrl(String value) {
        templateImageUrl = value;
    }

    @Override
    public void realmSet$templateName(String value) {
        templateName = value;
    }
}
