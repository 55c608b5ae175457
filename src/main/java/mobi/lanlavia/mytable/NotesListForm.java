/*
 * Lists the stored notes and leads to creating or editing one. The constructor fills notesModel in
 * one of two ways: it seeds three sample notes when no "notes" entry exists in storage, or it
 * loads the saved table. It then converts notesModel to an array for the List. The add button
 * opens NoteCreateForm, selecting a row opens NoteEditForm with that Note, and Back returns to
 * HomeForm.
 */
package mobi.lanlavia.mytable;

import com.codename1.io.Storage;
import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.Image;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.GridLayout;

import java.util.Hashtable;

public class NotesListForm extends Form implements ActionListener{
    Note note;

    Hashtable notesModel;
    
    
    Container topPanel;
    Image addIcon;
    Button addButton;
    Button backButton;
    List noteList;

    public NotesListForm(){
        super("Notes");
        setLayout(new BorderLayout());
        
        // MyTableApp deletes "notes" on each cold start, so the first visit after launch takes
        // this branch.
        if((Storage.getInstance().exists("notes") == false)){
            createSampleNotes();
            System.out.println("if");
        }else{
            notesModel = StorageHelper.loadNotes();
            System.out.println("model:"+ notesModel.toString());
            if(notesModel == null){
                createSampleNotes();
                System.out.println("else null");
            }
        }
        
        
        
        // At this point notesModel is either the table built by createSampleNotes or the one just
        // loaded; unlike in DayTimetableForm, it is not reloaded from storage.
        Note[] notes = StorageHelper.toNoteArray(notesModel);
        
        topPanel = new Container(new GridLayout(1,1)); 
        addIcon = StorageHelper.loadImage(this.getClass(),"/ic_plus.png");
        addButton = new Button("Add",addIcon);
        backButton = new Button("Back");
        // Each row shows Note.toString, which is the note's title.
        noteList = new List(notes);

        
        topPanel.addComponent(addButton);
        
        addComponent("North", topPanel);
        addComponent("Center", noteList);
        addComponent("South", backButton);
        
        addButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent evt) {
                new NoteCreateForm().show();
            }
            
        });
        
        noteList.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent evt) {
                 // The selected item is the Note object itself, which NoteEditForm uses for its id
                 // and its texts.
                 Note tempNote = (Note)noteList.getSelectedItem();
                 new NoteEditForm(tempNote).show();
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
        // Any event other than "Exit" goes back to HomeForm with a backward transition.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            new HomeForm().showBack();
        }
    }

    /**
     * Creates notes with ids "1" to "3" and saves the table; afterwards the note field refers to
     * the last sample.
     */
    public void createSampleNotes(){
        notesModel = new Hashtable();

        //Add some notes       
        note = new Note();
        note.setId("1");
        note.setTitle("Example Math");
        note.setDescription("Calculus is an interesting subject.");
        notesModel.put(note.getId(), note);
        
        note = new Note();
        note.setId("2");
        note.setTitle("Example Afrikaans");
        note.setDescription("Ek dink Afrikaans is baie interesant.");
        notesModel.put(note.getId(), note);
        
        note = new Note();
        note.setId("3");
        note.setTitle("Example English");
        note.setDescription("Practice my rules, read a novel every day and remember the rules.");
        notesModel.put(note.getId(), note);
        
        StorageHelper.saveNotes(notesModel);
    }
}
