/*
 * Collects a subject name, a day and start and end times, and adds them as a new TimetableEntry to
 * that day's stored table. The day and time choices come from the shared TimetableData arrays, so
 * the same strings appear here and in TimetableEntryForm. Pressing the add button loads the table
 * named "timetable" plus the chosen day, adds the entry, and saves the table back through
 * StorageHelper. It then hands a fresh DayTimetableForm for that day to a MessageDialog. The Back
 * button and the Back command both return to TimetableListForm, and only the Exit command ends the
 * app.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.ComboBox;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.Image;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;

import java.util.Hashtable;

public class AddTimetableForm extends Form implements ActionListener{
    Container contentPanel;
    TextField subjectField;
    ComboBox dayBox;
    ComboBox startTimeBox;
    ComboBox endTimeBox;
    
    Image addIcon;
    Button addButton;
    Button backButton;

    public AddTimetableForm(){
        super("Timetable");
        setLayout(new BorderLayout());
        
        contentPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        subjectField = new TextField();
        dayBox = new ComboBox(TimetableData.days);
        startTimeBox = new ComboBox(TimetableData.times);
        endTimeBox = new ComboBox(TimetableData.times);
        addIcon = StorageHelper.loadImage(this.getClass(),"/ic_plus.png");
        addButton = new Button("Add Timetable Item",addIcon);
        backButton = new Button("Back");

        subjectField.setHint("Subject Name");
        
        //layout
        
        setScrollableY(false);
        // The form itself does not scroll but the content panel does, so the Back button at South
        // stays in view while the fields scroll.
        contentPanel.setScrollableY(true);
        contentPanel.addComponent(subjectField);
        contentPanel.addComponent(dayBox);
        contentPanel.addComponent(startTimeBox);
        contentPanel.addComponent(endTimeBox);
        contentPanel.addComponent(addButton);
        
        addComponent("Center", contentPanel);
        addComponent("South", backButton);
        
        addButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent evt) {
                
 
                // The table name is built from the selected day, so "Monday" gives
                // "timetableMonday", the same name that DayTimetableForm and TimetableEntryForm
                // build from a day string.
                String model= "timetable"+ dayBox.getSelectedItem().toString();
                System.out.println("db name:"+model);
                Hashtable entries = StorageHelper.loadTable(model);
                System.out.println("model: "+ entries);
                
                // The id is the current entry count with "1" appended: a day holding the two
                // default entries gets "21", and an empty table gets "01".
                String id = entries.size() + "1";
                System.out.println("new id:"+ id);
                
                TimetableEntry entry = new TimetableEntry();
                
                entry.setDay(dayBox.getSelectedItem().toString());
                entry.setEndTime(endTimeBox.getSelectedItem().toString());
                entry.setId(id);
                entry.setStartTime(startTimeBox.getSelectedItem().toString());
                entry.setName(subjectField.getText());
                
                // Hashtable.put replaces any entry already stored under the same id.
                entries.put(id, entry);
                
                StorageHelper.saveTimetable(entries,entry.getDay());
                
                //dialog with message
                MessageDialog dialog = new MessageDialog("New Event", "Your " + entry.getName() + " event has been saved successfully.",new DayTimetableForm(entry.getDay()));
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
    public void actionPerformed(ActionEvent evt){
        // The Back button and both commands land here; only an event whose text is "Exit" quits,
        // and every other event opens TimetableListForm with a forward transition.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            new TimetableListForm().show();
        }
    }
    
}
