/*
 * Membership grades keyed by string; toDisplayCode upper-cases a grade code and returns the string
 * to show for it.
 */
package app.types

enum class MembershipGrade (var value: String) {
    RVIP("RVIP"),
    VIP("VIP"),
    VVIP("VVIP"),
    NORMAL("NORMAL");

    companion object {
        fun toDisplayCode(code: String): String {
            return when (code.uppercase()) {
                // RVIP is the one grade whose display string differs from its code; any unmatched
                // code gives "NORMAL".
                RVIP.value -> "VIPP"
                VIP.value -> "VIP"
                VVIP.value -> "VVIP"
                else -> "NORMAL"
            }
        }
    }

}
