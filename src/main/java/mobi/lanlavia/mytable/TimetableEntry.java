/*
 * Holds the data for one timetable slot and is stored through Codename One's Externalizable
 * mechanism under the object id "TimetableObject", which MyTableApp registers. toString puts the
 * start time before the name, for example "07h30 Math1", and that is how DayTimetableForm's list
 * shows each entry.
 */
package mobi.lanlavia.mytable;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TimetableEntry implements Externalizable{
    /**
     * The id is the key under which each day's Hashtable stores this entry.
     */
    String id;
    String name;
    String day;
    String startTime;
    String endTime;

    public TimetableEntry() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String toString() {
        return startTime + " " + name;
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public void externalize(DataOutputStream out) throws IOException {
        // Fields are written in the order id, day, endTime, startTime, name, which is the order
        // internalize reads them, so the two methods must change together.
        Util.writeUTF(id, out);
        Util.writeUTF(day, out);
        Util.writeUTF(endTime, out);
        Util.writeUTF(startTime, out);
        Util.writeUTF(name, out);
    }

    @Override
    public void internalize(int i, DataInputStream in) throws IOException {
        id = Util.readUTF(in);
        day = Util.readUTF(in);
        endTime = Util.readUTF(in);
        startTime = Util.readUTF(in);
        name = Util.readUTF(in);
    }

    @Override
    public String getObjectId() {
        return "TimetableObject";
    }
}
