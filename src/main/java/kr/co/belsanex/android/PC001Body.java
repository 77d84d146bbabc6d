/*
 * Maps the Body element to its list of schedule entries.
 */
package kr.co.belsanex.android;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class PC001Body {
    /**
     * inline means entries sit directly under Body. When there are none, the list stays null
     * rather than empty.
     */
    @ElementList(name = "PC001Entity", inline = true, required = false)
    private List<ScheduleEntry> entities;

    public List<ScheduleEntry> getEntities() {
        return entities;
    }

    public void setEntities(List<ScheduleEntry> entities) {
        this.entities = entities;
    }
}
