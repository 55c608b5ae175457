package mobi.lanlavia.mytable;

import com.codename1.ui.Form;

/**
 * Choices shared by the timetable forms. Each day's text also names its table: "timetable" + day.
 */
public class TimetableData {
    public static String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};

    public static String[] times = {"07h30", "08h30", "09h30", "10h30", "11h30", "12h30", "13h30",
        "14h30", "15h30", "16h30", "17h30"};

    public static Form previousForm;
}
