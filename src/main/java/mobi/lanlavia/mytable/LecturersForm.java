/*
 * Lists the stored lecturers and lets the user add one or open one for editing. The constructor
 * fills lecturerTable from storage, or, when the "lecturers" entry is missing or loads as null,
 * from three built-in lecturers that are saved at once so that later visits read them from
 * storage. The table is turned into an array for a List, whose rows show through Lecturer.toString
 * as department and last name. Add opens AddLecturerForm, choosing a row opens LecturerEditForm
 * for that lecturer, Back returns home and Exit closes the app.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;

import java.util.Hashtable;

public class LecturersForm extends com.codename1.ui.Form implements com.codename1.ui.events.ActionListener {

    /**
     * Reused while populateDefaultLecturers builds each default. After the constructor it holds
     * the last default built, or null if the table came from storage.
     */
    Lecturer currentLecturer;
    Container topBar;
    Button addButton;
    Button backButton;
    com.codename1.ui.List lecturerList;
    /**
     * Maps lecturer id strings to Lecturer objects, and is set in the constructor before the list
     * is built.
     */
    Hashtable lecturerTable;

    public LecturersForm() {
        super("Lecturers");
        setLayout(new com.codename1.ui.layouts.BorderLayout());
        // A missing entry and a null load both fall back to the defaults, so lecturerTable is not
        // null when it is converted below.
        if (!com.codename1.io.Storage.getInstance().exists("lecturers")) {
            populateDefaultLecturers();
        } else {
            lecturerTable = StorageHelper.loadLecturers();
            if (lecturerTable == null) {
                populateDefaultLecturers();
            }
        }
        Lecturer[] lecturerArray = StorageHelper.toLecturerArray(lecturerTable);
        topBar = new Container(new com.codename1.ui.layouts.GridLayout(1, 1));
        com.codename1.ui.Image plusIcon = StorageHelper.loadImage(getClass(), "/ic_plus.png");
        addButton = new Button("Add", plusIcon);
        backButton = new Button("Back");
        lecturerList = new com.codename1.ui.List(lecturerArray);

        topBar.addComponent(addButton);
        //Add all components to the layout
        addComponent("North", topBar);
        addComponent("Center", lecturerList);
        addComponent("South", backButton);

        addButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                AddLecturerForm form = new AddLecturerForm();
                form.show();
            }
        });


        lecturerList.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                // The cast holds because every list item comes from the Lecturer array built
                // above.
                Lecturer lecturer = (Lecturer) lecturerList.getSelectedItem();
                LecturerEditForm form = new LecturerEditForm(lecturer);
                form.show();
            }
        });

        addCommand(new Command("Exit"));
        addCommand(new Command("Back"));
        addCommandListener(this);
        backButton.addActionListener(this);
    }

    /**
     * Replaces lecturerTable with a new table of three lecturers under the ids "1", "2" and "3",
     * then saves it through StorageHelper. These single-digit ids differ from ids that
     * AddLecturerForm makes once the table holds three lecturers, such as "31".
     */
    public void populateDefaultLecturers() {
        lecturerTable = new Hashtable();

        currentLecturer = new Lecturer();
        currentLecturer.setId("1");
        currentLecturer.setFirstName("Alex");
        currentLecturer.setLastName("Parker");
        currentLecturer.setDepartment("Design");
        currentLecturer.setBiography("Chief Design Lecturer. Best at Photoshop and mobile UI.");
        currentLecturer.setEmail("alex@staff.example");
        currentLecturer.setPhone("+27 00 000 0001");

        lecturerTable.put(currentLecturer.getId(), currentLecturer);

        currentLecturer = new Lecturer();
        currentLecturer.setId("2");
        currentLecturer.setFirstName("Jordan");
        currentLecturer.setLastName("Reed");
        currentLecturer.setDepartment("Development");
        currentLecturer.setBiography("King of Code. Finds c++ and Assembly programming too easy.");
        currentLecturer.setEmail("jordan@staff.example");
        currentLecturer.setPhone("+27 00 000 0002");

        lecturerTable.put(currentLecturer.getId(), currentLecturer);

        currentLecturer = new Lecturer();
        currentLecturer.setId("3");
        currentLecturer.setFirstName("Sam");
        currentLecturer.setLastName("Taylor");
        currentLecturer.setDepartment("Analysis");
        currentLecturer.setBiography("Lead Analyst. Comfortable with all sorts of App requirements");
        currentLecturer.setEmail("sam@staff.example");
        currentLecturer.setPhone("+27 00 000 0001");

        lecturerTable.put(currentLecturer.getId(), currentLecturer);
        StorageHelper.saveLecturers(lecturerTable);
    }

   
    /**
     * Only the text "Exit" closes the app. The Back button and the Back command both lead to a new
     * HomeForm.
     */
    public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
        String ans = StorageHelper.getText(ae);

        if (ans.equals("Exit")) {
            com.codename1.ui.Display.getInstance().exitApplication();
        } else {
            new HomeForm().showBack();
        }
    }
}
