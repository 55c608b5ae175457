/*
 * Provides a form for writing a new note, with a subject field, a five-row description area and
 * the add button at the top. Adding loads the stored notes table, inserts a Note under a new id,
 * saves the whole table and hands a fresh NotesListForm to a MessageDialog. The Back button and
 * the Back command return to NotesListForm, and the Exit command quits.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.Image;
import com.codename1.ui.TextArea;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;

import java.util.Hashtable;

public class NoteCreateForm extends Form implements ActionListener{
    Container contentPanel;
    TextField subjectField;
    TextArea descriptionArea;
    
    Button addButton;
    Button backButton;
    
    Image addIcon;

    public NoteCreateForm() {
        super("Notes");
        setLayout(new BorderLayout());
        
        contentPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        subjectField = new TextField();
        descriptionArea = new TextArea();
        addIcon = StorageHelper.loadImage(this.getClass(),"/ic_plus.png");
        addButton = new Button("Add", addIcon);
        backButton = new Button("Back");
        
        subjectField.setHint("Subject");
        descriptionArea.setHint("Description");
        descriptionArea.setRows(5);
        contentPanel.addComponent(subjectField);
        contentPanel.addComponent(descriptionArea);
        

        
        //layout
        addComponent("North", addButton);
        addComponent("Center", contentPanel);
        addComponent("South", backButton);
        
        addButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent evt) {
                Hashtable notes = StorageHelper.loadNotes(); 
                
                // The id is the note count followed by "1": with the three sample notes stored it
                // becomes "31", and with no notes it becomes "01".
                String id = notes.size()+"1";
                Note note = new Note();
                note.setId(id);
                note.setTitle(subjectField.getText());
                note.setDescription(descriptionArea.getText());
                // Hashtable.put replaces any note already kept under that id.
                notes.put(id, note);
                
                StorageHelper.saveNotes(notes);
                MessageDialog dialog = new MessageDialog("New Note", "Your " + note.getTitle() + " note has been saved successfully.",new NotesListForm());
                dialog.show();
            }
        });
        
                
        addCommand(new Command("Exit"));

        //Back button
        addCommand(new Command("Back"));
        addCommandListener(this);

        backButton.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {     
        // Only an event whose text is "Exit" ends the app; every other event handled here, from
        // the Back button or the Back command, goes back to the notes list with a backward
        // transition.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            new NotesListForm().showBack();
        }
    }
}
