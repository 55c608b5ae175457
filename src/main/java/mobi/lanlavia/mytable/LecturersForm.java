package mobi.lanlavia.mytable;

import com.codename1.g.a_2;
import com.codename1.g.c_2;
import com.codename1.g.d_2;
import com.codename1.g.e_2;

import java.util.Hashtable;

/**
 * List of stored lecturers with Add at the top. Selecting a row opens LecturerEditForm for that
 * lecturer.
 */
public class LecturersForm extends com.codename1.g.k implements com.codename1.g.b.b {

    Lecturer currentLecturer;
    e_2 topBar;
    a_2 addButton;
    a_2 backButton;
    com.codename1.g.p lecturerList;
    Hashtable lecturerTable;

    public LecturersForm() {
        super("Lecturers");
        a(new com.codename1.g.d.a());
        // Defaults are seeded when "lecturers" is absent or loads as null, so lecturerTable is
        // never null below.
        if (!com.codename1.c.m.a().d("lecturers")) {
            populateDefaultLecturers();
        } else {
            lecturerTable = StorageHelper.loadLecturers();
            if (lecturerTable == null) {
                populateDefaultLecturers();
            }
        }
        Lecturer[] lecturerArray = StorageHelper.toLecturerArray(lecturerTable);
        topBar = new e_2(new com.codename1.g.d.d(1, 1));
        com.codename1.g.m plusIcon = StorageHelper.loadImage(getClass(), "/ic_plus.png");
        addButton = new a_2("Add", plusIcon);
        backButton = new a_2("Back");
        // Each row shows Lecturer.toString: the department, a colon, then the last name.
        lecturerList = new com.codename1.g.p(lecturerArray);

        topBar.g(addButton);
        //Add all components to the layout
        a((Object) "North", (d_2) topBar);
        a((Object) "Center", (d_2) lecturerList);
        a((Object) "South", (d_2) backButton);

        addButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                AddLecturerForm form = new AddLecturerForm();
                form.bp();
            }
        });


        lecturerList.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                // The rows are the Lecturer objects themselves, so the selection is cast directly.
                Lecturer lecturer = (Lecturer) lecturerList.x();
                LecturerEditForm form = new LecturerEditForm(lecturer);
                form.bp();
            }
        });

        f(new c_2("Exit"));
        f(new c_2("Back"));
        c(this);
        backButton.a(this);
    }

    /**
     * Replaces lecturerTable with three lecturers, ids "1" to "3", and saves them over whatever
     * was stored. Afterwards currentLecturer refers to the third one.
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

   
    public void a(com.codename1.g.b.a ae) {
        String ans = StorageHelper.getText(ae);

        if (ans.equals("Exit")) {
            com.codename1.g.h.b().I();
        } else {
            // Anything but "Exit" opens a new HomeForm.
            new HomeForm().bo();
        }
    }
}
