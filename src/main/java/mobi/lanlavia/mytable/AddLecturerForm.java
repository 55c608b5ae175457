/*
 * Collects a new lecturer's name, surname, subject, description, email and contact number, and
 * stores them in the lecturer table kept through StorageHelper. Pressing Add loads the whole
 * table, builds a Lecturer from the current field values, puts it under a new id and saves the
 * whole table back. It then shows a MessageDialog whose Close button leads to a new LecturersForm.
 * The Back button and Back command return to LecturersForm, and Exit closes the app.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.TextArea;
import com.codename1.ui.TextField;
import com.codename1.ui.layouts.BoxLayout;

import java.util.Hashtable;

public class AddLecturerForm extends com.codename1.ui.Form implements com.codename1.ui.events.ActionListener {

    Container fieldsPanel;
    
    Button uploadImageButton;
    TextField nameField;
    TextField surnameField;
    TextField subjectField;
    TextArea descriptionArea;
    TextField emailField;
    TextField contactField;
    com.codename1.ui.Image plusIcon;
    Button addButton;
    Button backButton;

    public AddLecturerForm() {
        super("Add Lecturer");
        setLayout(new com.codename1.ui.layouts.BorderLayout());
        fieldsPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
       uploadImageButton = new Button("Upload image");
        nameField = new TextField();
        surnameField = new TextField();
        subjectField = new TextField();
        descriptionArea = new TextArea();
        emailField = new TextField();
        contactField = new TextField();
        // The same plus icon is loaded for the Add button on LecturersForm.
        plusIcon = StorageHelper.loadImage(getClass(), "/ic_plus.png");
        addButton = new Button("Add", plusIcon);
        backButton = new Button("Back");


        //Setup components
        setScrollableY(false);
        // Only fieldsPanel scrolls, so Add in the North region and Back in the South region stay
        // in place.
        fieldsPanel.setScrollableY(true);
        nameField.setHint("Name");
        surnameField.setHint("Surname");
        subjectField.setHint("Subject");
        descriptionArea.setHint("Description");
        emailField.setHint("Email");
        contactField.setHint("Contact Number");


        // Five rows give the description more room than the one-line fields.
        descriptionArea.setRows(5);

        setScrollableX(false);
        //Add labels and fields to the fieldsPanel
        fieldsPanel.setScrollableX(true);
        fieldsPanel.addComponent(new com.codename1.ui.Label("Name"));
        fieldsPanel.addComponent(nameField);

        fieldsPanel.addComponent(new com.codename1.ui.Label("Surname"));
        fieldsPanel.addComponent(surnameField);

        fieldsPanel.addComponent(new com.codename1.ui.Label("Subject"));
        fieldsPanel.addComponent(subjectField);

        fieldsPanel.addComponent(new com.codename1.ui.Label("Description"));
        fieldsPanel.addComponent(descriptionArea);

        fieldsPanel.addComponent(new com.codename1.ui.Label("Email"));
        fieldsPanel.addComponent(emailField);

        fieldsPanel.addComponent(new com.codename1.ui.Label("Contact Number"));
        fieldsPanel.addComponent(contactField);

        addComponent("North", addButton);
        addComponent("Center", fieldsPanel);
        addComponent("South", backButton);

        //Add click listener to the addButton

        addButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {

                //Save the lecturer onto the data store
                Hashtable lecturers = StorageHelper.loadLecturers();
                // The id is the table size followed by the character 1, joined as text rather than
                // added: with 3 lecturers stored it is "31", and with 0 it is "01".
                String lecID = lecturers.size() + "1";
                //Create lecturer object
                Lecturer lecturer = new Lecturer();
                lecturer.setId(lecID);
                lecturer.setPhone(contactField.getText());
                lecturer.setBiography(descriptionArea.getText());
                lecturer.setEmail(emailField.getText());
                // photo stays null here, and Lecturer.externalize does not write photo, so a photo
                // would not be saved in any case.
                lecturer.setPhoto(null);
                lecturer.setFirstName(nameField.getText());
                lecturer.setDepartment(subjectField.getText());
                lecturer.setLastName(surnameField.getText());


                // Hashtable.put replaces any lecturer already stored under the same id.
                lecturers.put(lecID, lecturer);
                //save the lecturers on the persistent storage
                StorageHelper.saveLecturers(lecturers);

                // The message uses the department, which holds the text from the Subject field.
                String msg = "Your " + lecturer.getDepartment() + " Lecturer has been saved successfully.";
                // A new LecturersForm is built when the dialog is created, and its constructor
                // reads storage after the save above, so it lists the new lecturer.
                MessageDialog dialog = new MessageDialog("New Lecturer", msg, new LecturersForm());
                dialog.show();

            }
        });

        addCommand(new Command("Exit"));
        addCommand(new Command("Back"));
        addCommandListener(this);
        // The Back command and the button share actionPerformed. Anything but "Exit" returns to a
        // new LecturersForm.
        backButton.addActionListener(this);
    }

   
    public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
        String ans = StorageHelper.getText(ae);

        if (ans.equals("Exit")) {
            com.codename1.ui.Display.getInstance().exitApplication();
        } else {
            new LecturersForm().showBack();
        }
    }
}
