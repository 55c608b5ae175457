/*
 * Shows one note's title and description for editing, with Update and Delete side by side at the
 * top and Back at the bottom. Both actions reload the notes table from storage, change it by the
 * note's id and save the whole table again. They then give a fresh NotesListForm to a
 * MessageDialog. The note passed in is used only for its id and for the texts shown, so edits act
 * on the object found in the stored table under that id.
 */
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

public class NoteEditForm extends Form implements ActionListener{
    Button deleteButton;
    Button updateButton;
    Container contentPanel;
    TextField subjectField;
    TextArea descriptionArea;
    Button backButton;
    
    /**
     * The note must be non-null and its id must be present in the stored notes table; its title
     * also becomes the form title.
     */
    public NoteEditForm(final Note note){
        super(note.getTitle());
        setLayout(new BorderLayout());
        
        Container buttonPanel = new Container(new GridLayout(1, 2));
        deleteButton = new Button("Delete");
        updateButton = new Button("Update");
        buttonPanel.addComponent(updateButton);
        buttonPanel.addComponent(deleteButton);
        
        contentPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        subjectField = new TextField(note.getTitle());
        descriptionArea = new TextArea(note.getDescription());
        backButton = new Button("Back");
        
        descriptionArea.setRows(5);
        
       
        contentPanel.addComponent(new Label("Subject Name"));
        contentPanel.addComponent(subjectField);
               
        contentPanel.addComponent(new Label("Description"));
        contentPanel.addComponent(descriptionArea);
          
        
           
        addComponent("North", buttonPanel);
        addComponent("Center", contentPanel);
        addComponent("South", backButton);
        
        //event handlers
        
        updateButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent evt) {
                Hashtable notes = StorageHelper.loadNotes();
                
                // The note is removed and then put back under the same id; if the id is missing,
                // remove returns null and the setter call below throws a NullPointerException.
                Note selectedNote = (Note)notes.remove(note.getId());
               
                selectedNote.setTitle(subjectField.getText());
                selectedNote.setDescription(descriptionArea.getText());
                
                // The note keeps its original id, so NotesListForm and later edits still find it.
                notes.put(note.getId(), selectedNote);
                
                StorageHelper.saveNotes(notes);
                
                MessageDialog dialog = new MessageDialog("Note updated", "The Note " + note.getTitle() + " has been updated.", new NotesListForm());
                dialog.show();
                
            }
            
        });
        
        deleteButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent evt) {
                Hashtable notes = StorageHelper.loadNotes();
                // Removing an id that is not present leaves the table unchanged, and the save
                // below still runs.
                notes.remove(note.getId());
                
                StorageHelper.saveNotes(notes);
                
                MessageDialog dialog = new MessageDialog("Note deleted", "The note " + note.getTitle() + " has been deleted.", new NotesListForm());
                dialog.show();
                
            }
            
        });
        
        
        
         //Exit button
        addCommand(new Command("Exit"));

        //Back button
        addCommand(new Command("Back"));
        addCommandListener(this);

        backButton.addActionListener(this);
    }    
    @Override
    public void actionPerformed(ActionEvent evt) {     
        // Any event other than "Exit", from the Back button or the Back command, returns to
        // NotesListForm with a backward transition.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            new NotesListForm().showBack();
        }
    }

   
}
