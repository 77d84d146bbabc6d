/*
 * Defines the Realm-stored record for one pose within a template: its id, name, type string,
 * optional order number, thumbnail and file URLs, and a local data path. As in TemplateInfo, the
 * public getters and setters go through overridable realmGet$ and realmSet$ accessors, so a
 * RealmObjectProxy subclass can take over storage. The constructor injects the proxy context
 * before it writes the -1 default id. The nested PoseFileType enum holds the string codes for pose
 * file kinds.
 */
package kr.co.belsanex.android.torsalor.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Keep;
import io.realm.internal.RealmObjectProxy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kr.co.belsanex.android.PoseRealmInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class TemplatePose extends RealmObject implements PoseRealmInterface {
    /**
     * Primary key. The constructor sets it to -1, and it stays -1 until setPoseId is called.
     */
    @PrimaryKey
    private int poseId;
    @Nullable
    private String poseName;
    /**
     * Kept as a plain String. Nothing in this class converts it to or from PoseFileType, so any
     * string can be stored here.
     */
    @Nullable
    private String poseType;
    /**
     * A boxed Integer, unlike TemplateInfo's int orderNbr, so "no order" can be stored as null
     * instead of a sentinel value.
     */
    @Nullable
    private Integer poseOrderNbr;
    @Nullable
    private String poseThumbUrl;
    @Nullable
    private String poseFileUrl;
    /**
     * Unlike the URL fields, this holds a path on the device, and nothing in this class fills it
     * in.
     */
    @Nullable
    private String poseDataLocalPath;

    public TemplatePose() {
        // The proxy context has to be in place before the realmSet$ call below, which a proxy may
        // override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$poseId(-1);
    }

    @Nullable
    public final String getPoseDataLocalPath() {
        return realmGet$poseDataLocalPath();
    }

    @Nullable
    public final String getPoseFileUrl() {
        return realmGet$poseFileUrl();
    }

    public final int getPoseId() {
        return realmGet$poseId();
    }

    @Nullable
    public final String getPoseName() {
        return realmGet$poseName();
    }

    @Nullable
    public final Integer getPoseOrderNbr() {
        return realmGet$poseOrderNbr();
    }

    @Nullable
    public final String getPoseThumbUrl() {
        return realmGet$poseThumbUrl();
    }

    @Nullable
    public final String getPoseType() {
        return realmGet$poseType();
    }

    public final void setPoseDataLocalPath(@Nullable String poseDataLocalPath) {
        realmSet$poseDataLocalPath(poseDataLocalPath);
    }

    public final void setPoseFileUrl(@Nullable String poseFileUrl) {
        realmSet$poseFileUrl(poseFileUrl);
    }

    public final void setPoseId(int poseId) {
        realmSet$poseId(poseId);
    }

    public final void setPoseName(@Nullable String poseName) {
        realmSet$poseName(poseName);
    }

    public final void setPoseOrderNbr(@Nullable Integer poseOrderNbr) {
        realmSet$poseOrderNbr(poseOrderNbr);
    }

    public final void setPoseThumbUrl(@Nullable String poseThumbUrl) {
        realmSet$poseThumbUrl(poseThumbUrl);
    }

    public final void setPoseType(@Nullable String poseType) {
        realmSet$poseType(poseType);
    }

    /**
     * These accessors are the only code that touches the fields. Overriding them in a subclass
     * changes where every getter and setter reads and writes.
     */
    @Override
    public String realmGet$poseDataLocalPath() {
        return poseDataLocalPath;
    }

    @Override
    public String realmGet$poseFileUrl() {
        return poseFileUrl;
    }

    @Override
    public int realmGet$poseId() {
        return poseId;
    }

    @Override
    public String realmGet$poseName() {
        return poseName;
    }

    @Override
    public Integer realmGet$poseOrderNbr() {
        return poseOrderNbr;
    }

    @Override
    public String realmGet$poseThumbUrl() {
        return poseThumbUrl;
    }

    @Override
    public String realmGet$poseType() {
        return poseType;
    }

    @Override
    public void realmSet$poseDataLocalPath(String value) {
        poseDataLocalPath = value;
    }

    @Override
    public void realmSet$poseFileUrl(String value) {
        poseFileUrl = value;
    }

    @Override
    public void realmSet$poseId(int value) {
        poseId = value;
    }

    @Override
    public void realmSet$poseName(String value) {
        poseName = value;
    }

    @Override
    public void realmSet$poseOrderNbr(Integer value) {
        poseOrderNbr = value;
    }

    @Override
    public void realmSet$poseThumbUrl(String value) {
        poseThumbUrl = value;
    }

    @Override
    public void realmSet$poseType(String value) {
        poseType = value;
    }


    /**
     * Pairs each constant with a lowercase string code, "mov" or "img", which getValue returns.
     */
    public enum PoseFileType {
        MOV("mov"), IMG("img");

        @NotNull
        private final String value;

        private PoseFileType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }

        /**
         * Returns the single list built when the class loads. This saves callers the fresh array
         * copy that values() makes on every call.
         */
        @NotNull
        public static EnumEntries<PoseFileType> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<PoseFileType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
