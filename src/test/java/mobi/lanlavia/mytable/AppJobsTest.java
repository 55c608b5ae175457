/*
 * Walks each of the app's jobs through the real forms via Ui: open the list, add a record, edit
 * it, delete it, then back out through every screen to home. Each test starts from emptied
 * storage, yet the lists already hold rows (two Wednesday entries, three lecturers, three notes).
 * Each new record therefore gets id "21" or "31", the table size followed by 1. Every add, update
 * and delete ends with a message dialog that Ui.close dismisses before the list form comes back.
 * The last test reads only the fixed texts of About and Help.
 */
package mobi.lanlavia.mytable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.codename1.ui.List;
import org.junit.Before;
import org.junit.Test;

/** Each job walked from the home screen through the real forms, as a user does. */
public class AppJobsTest {
    /**
     * Emptying storage before each test keeps the ids asserted below predictable.
     */
    @Before
    public void cleanStorage() {
        Ui.startWithEmptyStorage();
    }

    /**
     * Finds a row by its toString text; failing with that text gives a clearer error than a bad
     * index would.
     */
    static int indexOf(List list, String text) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (list.getModel().getItemAt(i).toString().equals(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void timetable() {
        Ui.press(Ui.home().timetableButton);
        TimetableListForm days = Ui.waitFor(TimetableListForm.class, 3000);
        // Confirms the add button sits on the form now shown, so pressing it later acts on the
        // visible screen.
        assertSame(days, days.addButton.getComponentForm());
        // Index 2 opens Wednesday, so the day list begins with Monday.
        Ui.select(days.dayList, 2);
        DayTimetableForm day = Ui.waitFor(DayTimetableForm.class, 3000);
        assertEquals("Wednesday", day.dayName);
        assertEquals(2, StorageHelper.loadTable("timetableWednesday").size());

        Ui.press(day.addButton);
        AddTimetableForm add = Ui.waitFor(AddTimetableForm.class, 3000);
        Ui.act(() -> {
            add.subjectField.setText("Physics");
            // Day index 2 is Wednesday, and time indexes 1 and 3 give 08h30 and 10h30, as the
            // assertion on the saved entry shows.
            add.dayBox.setSelectedIndex(2);
            add.startTimeBox.setSelectedIndex(1);
            add.endTimeBox.setSelectedIndex(3);
        });
        Ui.press(add.addButton);
        day = Ui.close(DayTimetableForm.class);
        // Wednesday already had two entries, so the new id is "2" followed by "1".
        TimetableEntry saved = (TimetableEntry) StorageHelper.loadTable("timetableWednesday").get("21");
        assertEquals("Physics 08h30 10h30 Wednesday", saved.getName() + " " + saved.getStartTime() + " "
                + saved.getEndTime() + " " + saved.getDay());

        // Day rows read as the start time, then the name.
        Ui.select(day.entryList, indexOf(day.entryList, "08h30 Physics"));
        TimetableEntryForm entry = Ui.waitFor(TimetableEntryForm.class, 3000);
        assertEquals("08h30", entry.startTimeBox.getSelectedItem());
        Ui.act(() -> {
            entry.nameField.setText("Chemistry");
            // Time indexes 4 and 5 give 11h30 and 12h30.
            entry.startTimeBox.setSelectedIndex(4);
            entry.endTimeBox.setSelectedIndex(5);
        });
        Ui.press(entry.updateButton);
        day = Ui.close(DayTimetableForm.class);
        saved = (TimetableEntry) StorageHelper.loadTable("timetableWednesday").get("21");
        // The update keeps id "21", and the entry's toString is its start time and name, the same
        // text as its list row.
        assertEquals("11h30 Chemistry 12h30", saved + " " + saved.getEndTime());

        Ui.select(day.entryList, indexOf(day.entryList, "11h30 Chemistry"));
        Ui.press(Ui.waitFor(TimetableEntryForm.class, 3000).deleteButton);
        day = Ui.close(DayTimetableForm.class);
        assertFalse(StorageHelper.loadTable("timetableWednesday").containsKey("21"));
        // After the delete, the list is back to its two earlier rows.
        assertEquals(2, day.entryList.getModel().getSize());

        // Checks the Back button of every form in turn: entry to day, day to list, add to list,
        // list to home.
        Ui.select(day.entryList, 0);
        Ui.press(Ui.waitFor(TimetableEntryForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(DayTimetableForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(TimetableListForm.class, 3000).addButton);
        Ui.press(Ui.waitFor(AddTimetableForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(TimetableListForm.class, 3000).backButton);
        Ui.waitFor(HomeForm.class, 3000);
    }

    @Test
    public void lecturers() {
        Ui.press(Ui.home().lecturersButton);
        LecturersForm list = Ui.waitFor(LecturersForm.class, 3000);
        // Three lecturers exist before the add, so the new one gets id "31".
        assertEquals(3, StorageHelper.loadLecturers().size());

        Ui.press(list.addButton);
        AddLecturerForm add = Ui.waitFor(AddLecturerForm.class, 3000);
        Ui.act(() -> {
            add.nameField.setText("Robin");
            add.surnameField.setText("Hale");
            add.subjectField.setText("Physics");
            add.descriptionArea.setText("Optics");
            add.emailField.setText("robin@staff.example");
            add.contactField.setText("555");
        });
        Ui.press(add.addButton);
        list = Ui.close(LecturersForm.class);
        Lecturer saved = (Lecturer) StorageHelper.loadLecturers().get("31");
        // The form fields map as name to first name, surname to last name, description to
        // biography and contact to phone.
        assertEquals("Robin Hale Optics robin@staff.example 555", saved.getFirstName() + " " + saved.getLastName()
                + " " + saved.getBiography() + " " + saved.getEmail() + " " + saved.getPhone());

        // Lecturer rows read "subject: surname".
        Ui.select(list.lecturerList, indexOf(list.lecturerList, "Physics: Hale"));
        LecturerEditForm edit = Ui.waitFor(LecturerEditForm.class, 3000);
        assertTrue(edit.descriptionArea.isEditable());
        Ui.act(() -> {
            edit.subjectField.setText("Maths");
            edit.descriptionArea.setText("Algebra");
        });
        Ui.press(edit.updateButton);
        list = Ui.close(LecturersForm.class);
        saved = (Lecturer) StorageHelper.loadLecturers().get("31");
        // The new subject shows in toString, so the update saved it along with the biography.
        assertEquals("Maths: Hale Algebra", saved + " " + saved.getBiography());

        Ui.select(list.lecturerList, indexOf(list.lecturerList, "Maths: Hale"));
        Ui.press(Ui.waitFor(LecturerEditForm.class, 3000).deleteButton);
        list = Ui.close(LecturersForm.class);
        // Deleting the added lecturer leaves the three earlier rows.
        assertEquals(3, list.lecturerList.getModel().getSize());

        Ui.select(list.lecturerList, 0);
        Ui.press(Ui.waitFor(LecturerEditForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(LecturersForm.class, 3000).addButton);
        Ui.press(Ui.waitFor(AddLecturerForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(LecturersForm.class, 3000).backButton);
        Ui.waitFor(HomeForm.class, 3000);
    }

    @Test
    public void notes() {
        Ui.press(Ui.home().notesButton);
        NotesListForm list = Ui.waitFor(NotesListForm.class, 3000);
        // Three notes are listed before the add, so the new note gets id "31".
        assertEquals(3, list.noteList.getModel().getSize());

        Ui.press(list.addButton);
        NoteCreateForm add = Ui.waitFor(NoteCreateForm.class, 3000);
        Ui.act(() -> {
            add.subjectField.setText("Biology");
            add.descriptionArea.setText("Cells");
        });
        Ui.press(add.addButton);
        list = Ui.close(NotesListForm.class);
        assertEquals("Cells", ((Note) StorageHelper.loadNotes().get("31")).getDescription());

        // Note rows show the subject field's text, which is stored as the title.
        Ui.select(list.noteList, indexOf(list.noteList, "Biology"));
        NoteEditForm edit = Ui.waitFor(NoteEditForm.class, 3000);
        Ui.act(() -> {
            edit.subjectField.setText("Botany");
            edit.descriptionArea.setText("Plants");
        });
        Ui.press(edit.updateButton);
        list = Ui.close(NotesListForm.class);
        Note saved = (Note) StorageHelper.loadNotes().get("31");
        assertEquals("Botany Plants", saved + " " + saved.getDescription());

        Ui.select(list.noteList, indexOf(list.noteList, "Botany"));
        Ui.press(Ui.waitFor(NoteEditForm.class, 3000).deleteButton);
        list = Ui.close(NotesListForm.class);
        // Three notes remain after the delete.
        assertEquals(3, StorageHelper.loadNotes().size());

        Ui.select(list.noteList, 0);
        Ui.press(Ui.waitFor(NoteEditForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(NotesListForm.class, 3000).addButton);
        Ui.press(Ui.waitFor(NoteCreateForm.class, 3000).backButton);
        Ui.press(Ui.waitFor(NotesListForm.class, 3000).backButton);
        Ui.waitFor(HomeForm.class, 3000);
    }

    @Test
    public void aboutAndHelp() {
        Ui.press(Ui.home().aboutButton);
        AboutForm about = Ui.waitFor(AboutForm.class, 3000);
        assertTrue(about.aboutText.getText().startsWith("My Table v1.0"));
        Ui.press(about.backButton);
        Ui.press(Ui.waitFor(HomeForm.class, 3000).helpButton);
        HelpForm help = Ui.waitFor(HelpForm.class, 3000);
        assertTrue(help.helpText.getText().startsWith("To access Timetable"));
        // Help is left through its Back command rather than a button, which also exercises command
        // dispatch.
        Ui.command(help, "Back");
        Ui.waitFor(HomeForm.class, 3000);
    }
}
