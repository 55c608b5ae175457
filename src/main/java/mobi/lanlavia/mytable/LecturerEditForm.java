package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.Label;
import com.codename1.ui.TextArea;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.layouts.GridLayout;

import java.util.Hashtable;

/**
 * Class for the edit lecturer form.
 * It displays all the information about a lecturer and 
 * uses it to update or delete that lecturer.
 */
public class LecturerEditForm extends Form implements ActionListener {
    Container fieldsPanel;
    Button imageLabel;
    TextField nameField;
    TextField surnameField;
    TextField subjectField;
    TextArea descriptionArea;
    TextField emailField;
    TextField contactField;

    Button deleteButton;
    Button updateButton;
    Button backButton;
    
    /**
     * Fields are filled from the lecturer passed in, and its id is the key the update and delete
     * handlers look up in the stored table.
     */
    public LecturerEditForm(final Lecturer lecturer){
        super(lecturer.getDepartment());
        setLayout(new BorderLayout());
        fieldsPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        
        //Image label of the teacher
        imageLabel = new Button("image");
        
        //Add name field
        nameField = new TextField(lecturer.getFirstName());
        
        //Add surname field
        surnameField = new TextField(lecturer.getLastName());
        
        //Add subject field
        subjectField = new TextField(lecturer.getDepartment());
        
        //Add description field
        descriptionArea = new TextArea(lecturer.getBiography());
        
        //Add email field
        emailField = new TextField(lecturer.getEmail());
        
        //Add contact field
        contactField = new TextField(lecturer.getPhone());
        
        deleteButton = new Button("Delete");
        updateButton = new Button("Update");
        backButton = new Button("Back");
        
        //Formatting, adding components to containers etc.
        setScrollableY(false);
        fieldsPanel.setScrollableY(true);
        descriptionArea.setSingleLineTextArea(false);
        descriptionArea.setGrowByContent(true);
        descriptionArea.setScrollVisible(false);
        descriptionArea.setRows(5);
        
        Container buttonPanel = new Container(new GridLayout(1, 2));
        // The listeners further down attach to these button instances, because they are the values
        // of the fields when addActionListener runs. These are also the ones placed in
        // buttonPanel.
        deleteButton = new Button("Delete");
        updateButton = new Button("Update");
        buttonPanel.addComponent(updateButton);
        buttonPanel.addComponent(deleteButton);

        fieldsPanel.addComponent(new Label("Name"));
        fieldsPanel.addComponent(nameField);
        fieldsPanel.addComponent(new Label("Surname"));
        fieldsPanel.addComponent(surnameField);
        fieldsPanel.addComponent(new Label("Subject"));
        fieldsPanel.addComponent(subjectField);
        fieldsPanel.addComponent(new Label("Description"));
        fieldsPanel.addComponent(descriptionArea);
        fieldsPanel.addComponent(new Label("Email"));
        fieldsPanel.addComponent(emailField);
        fieldsPanel.addComponent(new Label("Contact Number"));
        fieldsPanel.addComponent(contactField);
       

        
        addComponent("North", buttonPanel);
        addComponent("Center", fieldsPanel);
        addComponent("South", backButton);
        
        
        //Update if update button is pressed
        updateButton.addActionListener(new ActionListener(){

            // The handler reloads the whole table from storage at click time and edits that copy,
            // not the object passed to the constructor.
            @Override
            public void actionPerformed(ActionEvent evt) {
                //Get table with all lecturers
                Hashtable lecturers = StorageHelper.loadLecturers();
                
                //Find this lecturer in the list of lecturers
                Lecturer tempLecturer = (Lecturer)lecturers.remove(lecturer.getId());
                
                //Update lecturer fields to filled in data
                tempLecturer.setPhone(contactField.getText());
                tempLecturer.setBiography(descriptionArea.getText());
                tempLecturer.setEmail(emailField.getText());
                tempLecturer.setFirstName(nameField.getText());
                tempLecturer.setDepartment(subjectField.getText());
                tempLecturer.setLastName(surnameField.getText());
                       
                
                //Insert new information into the model
                lecturers.put(lecturer.getId(), tempLecturer);
                
                //Store it into the database
                StorageHelper.saveLecturers(lecturers);
                
                //Displays a message dialog and returns to the lecturers list
                MessageDialog dialog = new MessageDialog("Lecturer updated", "The Lecturer " + lecturer.getFirstName() + " has been updated.", new LecturersForm());
                dialog.show();
                
            }
            
        });
        
        //Delete the selected Lecturer if delete button is pressed
        deleteButton.addActionListener(new ActionListener(){

            // Removing an id that is no longer stored changes nothing, but the table is still
            // saved and the message is still shown.
            @Override
            public void actionPerformed(ActionEvent evt) {
                //Get table with all lecturers
                Hashtable lecturers = StorageHelper.loadLecturers();
                
                //Remove selected lecturer
                lecturers.remove(lecturer.getId());
                
                //Update file
                StorageHelper.saveLecturers(lecturers);
                
                //Tell user that the lecturer has been deleted and return to lecturers form
                MessageDialog dialog = new MessageDialog("Lecturer deleted", "The lecturer " + lecturer.getFirstName() + " has been deleted.", new LecturersForm());
                dialog.show();
            }
            
        });
        
        //Exit button
        addCommand(new Command("Exit"));

        //Back button
        addCommand(new Command("Back"));
        // The Exit and Back menu commands and the Back button all go to this form's
        // actionPerformed.
        addCommandListener(this);

        backButton.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Only an event whose text is "Exit" closes the app. The Back command and backButton fall
        // through to the else branch.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            // A new LecturersForm is built and shown with the back transition.
            new LecturersForm().showBack();
        }
    }

}
