/*
 * Top of the parsed tree: PC001EntityResponse holds PARTNERSHIP, which holds Header and Body, and
 * the PC001Entity items inside Body become ScheduleEntry objects.
 */
package kr.co.belsanex.android;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

// response root 노드로 맵핑
@Root(name = "PC001EntityResponse", strict = false)
public class ScheduleResponse {
    /**
     * Null when the PARTNERSHIP element is absent.
     */
    @Element(name = "PARTNERSHIP", required = false)
    private PartnershipResponse partnership;

    public PartnershipResponse getPartnership() {
        return partnership;
    }

    public void setPartnership(PartnershipResponse partnership) {
        this.partnership = partnership;
    }
}
