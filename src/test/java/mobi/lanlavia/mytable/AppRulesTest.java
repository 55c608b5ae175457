/*
 * Pins down the rules the job tests rely on: missing tables load empty, new ids are the table size
 * followed by "1", and getText reads a button's text or a command's name. It also checks that Back
 * commands climb one level at a time and that records survive a save and load unchanged. Each test
 * starts from emptied storage.
 */
package mobi.lanlavia.mytable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.codename1.io.Storage;
import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Label;
import com.codename1.ui.events.ActionEvent;
import java.util.Hashtable;
import org.junit.Before;
import org.junit.Test;

public class AppRulesTest {
    @Before
    public void cleanStorage() {
        Ui.startWithEmptyStorage();
    }

    @Test
    public void loadsGiveAnEmptyTableForAMissingName() {
        // Timetable tables are named "timetable" plus the day, the same naming the round-trip test
        // reads back.
        assertTrue(StorageHelper.loadTable("timetableSunday").isEmpty());
        assertTrue(StorageHelper.loadLecturers().isEmpty());
        assertTrue(StorageHelper.loadNotes().isEmpty());
    }

    @Test
    public void newIdIsTheTableSizeFollowedByOne() {
        Ui.act(() -> new NoteCreateForm().show());
        NoteCreateForm add = Ui.waitFor(NoteCreateForm.class, 3000);
        Ui.press(add.addButton);
        Ui.close(NotesListForm.class);
        // An empty table has size 0, so the first id is "01"; the second note then sees size 1 and
        // gets "11".
        assertEquals("[01]", StorageHelper.loadNotes().keySet().toString());

        Ui.act(() -> new NoteCreateForm().show());
        Ui.press(Ui.waitFor(NoteCreateForm.class, 3000).addButton);
        Ui.close(NotesListForm.class);
        assertTrue(StorageHelper.loadNotes().containsKey("11"));
    }

    @Test
    public void getTextReadsAButtonsTextOrACommandsName() {
        assertEquals("Back", StorageHelper.getText(new ActionEvent(new Button("Back"))));
        assertEquals("Exit", StorageHelper.getText(new ActionEvent(new Command("Exit"))));
        // A Label source yields null, because only buttons and commands carry text that getText
        // reads.
        assertNull(StorageHelper.getText(new ActionEvent(new Label("Exit"))));
    }

    @Test
    public void backCommandGoesUpOneLevel() {
        // The entry form is built directly from an entry with only a day and an id, with no stored
        // table behind it.
        TimetableEntry entry = new TimetableEntry();
        entry.setDay("Friday");
        entry.setId("1");
        Ui.act(() -> new TimetableEntryForm(entry).show());
        // Each Back goes up exactly one level: entry to day, day to the day list, and day list to
        // home.
        Ui.command(Ui.waitFor(TimetableEntryForm.class, 3000), "Back");
        Ui.command(Ui.waitFor(DayTimetableForm.class, 3000), "Back");
        Ui.command(Ui.waitFor(TimetableListForm.class, 3000), "Back");
        Ui.waitFor(HomeForm.class, 3000);
    }

    @Test
    public void recordsComeBackFromStorageFieldForField() {
        Lecturer l = new Lecturer();
        l.setId("7");
        l.setFirstName("Ann");
        l.setLastName("Lee");
        l.setDepartment("Art");
        l.setBiography("Paints");
        l.setEmail("ann@x");
        l.setPhone("12");
        Hashtable lecturers = new Hashtable();
        lecturers.put("7", l);
        StorageHelper.saveLecturers(lecturers);
        Note n = new Note();
        n.setId("4");
        n.setTitle("T");
        n.setDescription("D");
        Hashtable notes = new Hashtable();
        notes.put("4", n);
        StorageHelper.saveNotes(notes);
        TimetableEntry e = new TimetableEntry();
        e.setId("9");
        e.setName("Math");
        e.setDay("Monday");
        e.setStartTime("07h30");
        e.setEndTime("09h30");
        Hashtable day = new Hashtable();
        day.put("9", e);
        // saveTimetable takes the bare day name, while loadTable takes the prefixed table name.
        StorageHelper.saveTimetable(day, "Monday");
        // Clearing the cache makes the loads below read from storage rather than return the
        // objects just saved, so every field has to make the round trip.
        Storage.getInstance().clearCache();

        Lecturer l2 = (Lecturer) StorageHelper.loadLecturers().get("7");
        assertEquals("7 Ann Lee Art Paints ann@x 12", l2.getId() + " " + l2.getFirstName() + " " + l2.getLastName()
                + " " + l2.getDepartment() + " " + l2.getBiography() + " " + l2.getEmail() + " " + l2.getPhone());
        Note n2 = (Note) StorageHelper.loadNotes().get("4");
        assertEquals("4 T D", n2.getId() + " " + n2.getTitle() + " " + n2.getDescription());
        TimetableEntry e2 = (TimetableEntry) StorageHelper.loadTable("timetableMonday").get("9");
        assertEquals("9 Math Monday 07h30 09h30", e2.getId() + " " + e2.getName() + " " + e2.getDay() + " "
                + e2.getStartTime() + " " + e2.getEndTime());
    }
}
