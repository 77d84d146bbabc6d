/*
 * A single refresh type whose string code is "PARENTREFRESH".
 */
package app.types

public enum class ParentRefreshType(public var value: String) {

    /**
     * parentRefresh
     */
    PARENT_REFRESH("PARENTREFRESH"),

}
