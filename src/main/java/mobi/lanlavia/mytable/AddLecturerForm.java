package mobi.lanlavia.mytable;

import com.codename1.g.a_2;
import com.codename1.g.c_2;
import com.codename1.g.d_2;
import com.codename1.g.e_2;
import com.codename1.g.w;
import com.codename1.g.x;

import java.util.Hashtable;

/**
 * Form for entering a new lecturer. Add saves the lecturer and shows a confirmation dialog.
 */
public class AddLecturerForm extends com.codename1.g.k implements com.codename1.g.b.b {

    e_2 fieldsPanel;
    
    a_2 uploadImageButton;
    x nameField;
    x surnameField;
    x subjectField;
    w descriptionArea;
    x emailField;
    x contactField;
    com.codename1.g.m plusIcon;
    a_2 addButton;
    a_2 backButton;

    public AddLecturerForm() {
        super("Add Lecturer");
        a(new com.codename1.g.d.a());
        fieldsPanel = new e_2(new com.codename1.g.d.b(2));
       uploadImageButton = new a_2("Upload image");
        nameField = new x();
        surnameField = new x();
        subjectField = new x();
        descriptionArea = new w();
        emailField = new x();
        contactField = new x();
        plusIcon = StorageHelper.loadImage(getClass(), "/ic_plus.png");
        addButton = new a_2("Add", plusIcon);
        backButton = new a_2("Back");


        //Setup components
        v(false);
        fieldsPanel.v(true);
        nameField.g("Name");
        surnameField.g("Surname");
        subjectField.g("Subject");
        descriptionArea.g("Description");
        emailField.g("Email");
        contactField.g("Contact Number");


        descriptionArea.p(5);

        w(false);
        //Add labels and fields to the fieldsPanel
        fieldsPanel.w(true);
        fieldsPanel.g(new com.codename1.g.o("Name"));
        fieldsPanel.g(nameField);

        fieldsPanel.g(new com.codename1.g.o("Surname"));
        fieldsPanel.g(surnameField);

        fieldsPanel.g(new com.codename1.g.o("Subject"));
        fieldsPanel.g(subjectField);

        fieldsPanel.g(new com.codename1.g.o("Description"));
        fieldsPanel.g(descriptionArea);

        fieldsPanel.g(new com.codename1.g.o("Email"));
        fieldsPanel.g(emailField);

        fieldsPanel.g(new com.codename1.g.o("Contact Number"));
        fieldsPanel.g(contactField);

        a((Object) "North", (d_2) addButton);
        a((Object) "Center", (d_2) fieldsPanel);
        a((Object) "South", (d_2) backButton);

        //Add click listener to the addButton

        addButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {

                //Save the lecturer onto the data store
                Hashtable lecturers = StorageHelper.loadLecturers();
                // The id is the current count with "1" appended: 3 stored lecturers give "31", and
                // 0 give "01".
                String lecID = lecturers.size() + "1";
                //Create lecturer object
                Lecturer lecturer = new Lecturer();
                lecturer.setId(lecID);
                // Field mapping: contact becomes phone, description becomes biography, and subject
                // becomes department, which toString displays.
                lecturer.setPhone(contactField.o());
                lecturer.setBiography(descriptionArea.o());
                lecturer.setEmail(emailField.o());
                // No photo is kept, and Lecturer does not serialize one anyway.
                lecturer.setPhoto(null);
                lecturer.setFirstName(nameField.o());
                lecturer.setDepartment(subjectField.o());
                lecturer.setLastName(surnameField.o());


                // put replaces any lecturer already stored under the same id.
                lecturers.put(lecID, lecturer);
                //save the lecturers on the persistent storage
                StorageHelper.saveLecturers(lecturers);

                String msg = "Your " + lecturer.getDepartment() + " Lecturer has been saved successfully.";
                // The LecturersForm is created after saving, so Close shows a list that already
                // contains the new lecturer.
                MessageDialog dialog = new MessageDialog("New Lecturer", msg, new LecturersForm());
                dialog.bp();

            }
        });

        f(new c_2("Exit"));
        f(new c_2("Back"));
        c(this);
        // The Back command and the button share a(ae). Anything but "Exit" returns to a new
        // LecturersForm.
        backButton.a(this);
    }

   
    public void a(com.codename1.g.b.a ae) {
        String ans = StorageHelper.getText(ae);

        if (ans.equals("Exit")) {
            com.codename1.g.h.b().I();
        } else {
            new LecturersForm().bo();
        }
    }
}
