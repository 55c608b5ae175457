/*
 * Shows one stored timetable entry with its name, day and times, and updates or deletes it in the
 * table of the day it was opened with. dbName is fixed in the constructor from the entry's day.
 * Both button handlers reload that table, change it by the entry's id, save it and hand a new
 * DayTimetableForm to a MessageDialog. Back and the Back command return to the entry's day list,
 * and Exit quits.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.ComboBox;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.layouts.GridLayout;

import java.util.Hashtable;

public class TimetableEntryForm extends Form implements ActionListener {
    TimetableEntry entry;
    String dbName;
    Container contentPanel;
    TextField nameField;
    ComboBox dayBox;
    ComboBox startTimeBox;
    ComboBox endTimeBox;
    
    Button deleteButton;
    Button updateButton;
    Button backButton;
    
    /**
     * The entry must be non-null and its id must be present in its day's stored table; the form
     * title is the day.
     */
    public TimetableEntryForm(final TimetableEntry entry) {
        super(entry.getDay());
        setLayout(new BorderLayout());
        
        // The table name is captured once, for example "timetableTuesday" for a Tuesday entry, so
        // later changes in the day box do not change which table is read or written.
        dbName = "timetable"+  entry.getDay();
        this.entry = entry;
        
        contentPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        nameField = new TextField(entry.getName());
        dayBox = new ComboBox(TimetableData.days);
        startTimeBox = new ComboBox(TimetableData.times);
        endTimeBox = new ComboBox(TimetableData.times);
        deleteButton = new Button("Delete");
        updateButton = new Button("Update");
        backButton = new Button("Back");
        
        // Shows the entry's stored day and times as the current choices of the three boxes.
        dayBox.setSelectedItem(entry.getDay());
        startTimeBox.setSelectedItem(entry.getStartTime());
        endTimeBox.setSelectedItem(entry.getEndTime());
        
        //layout
        setScrollableY(false);
        contentPanel.setScrollableY(true);
        
        Container buttonPanel = new Container(new GridLayout(1, 2));
        deleteButton = new Button("Delete");
        updateButton = new Button("Update");
        buttonPanel.addComponent(updateButton);
        buttonPanel.addComponent(deleteButton);

        // The Update and Delete row sits inside the scrolling panel, so it scrolls together with
        // the fields.
        contentPanel.addComponent(buttonPanel);
        contentPanel.addComponent(new Label("Subject Name"));
        contentPanel.addComponent(nameField);
        
        contentPanel.addComponent(new Label("Day"));
        contentPanel.addComponent(dayBox);
        contentPanel.addComponent(new Label("Start Time"));
        contentPanel.addComponent(startTimeBox);
        contentPanel.addComponent(new Label("End Time"));
        contentPanel.addComponent(endTimeBox);

        addComponent("Center", contentPanel);
        addComponent("South", backButton);
        
        
        
        updateButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent evt) {
                Hashtable model = StorageHelper.loadTable(dbName);
                // The entry is taken out by id and put back under the same id after editing; a
                // missing id makes remove return null and the setter call below throw.
                TimetableEntry tempEntry = (TimetableEntry)model.remove(entry.getId());
                
                System.out.println("param object: "+entry.getDay());
                System.out.println("model: "+model);
                System.out.println("temp object: "+tempEntry);
                
                // Only the end time, start time and name are written back; the day stays as
                // stored, so the entry remains in the table named by dbName.
                tempEntry.setEndTime(endTimeBox.getSelectedItem().toString());
                tempEntry.setStartTime(startTimeBox.getSelectedItem().toString());
                tempEntry.setName(nameField.getText());

                model.put(entry.getId(), tempEntry);
                StorageHelper.saveTimetable(model, entry.getDay());
                
                MessageDialog dialog = new MessageDialog("Item updated", "The Item " + entry.getName() + " has been updated.", new DayTimetableForm(tempEntry.getDay()));
                dialog.show();
                
            }
            
        });
        
        deleteButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent evt) {
                Hashtable  model = StorageHelper.loadTable(dbName);
            
                System.out.println("delete dbname:"+ dbName);
                System.out.println("temp name:"+ model);
                // Removing an id that is not in the table leaves the table unchanged, and the
                // table is saved either way.
                model.remove(entry.getId());
                StorageHelper.saveTimetable(model, entry.getDay());
                
                MessageDialog dialog = new MessageDialog("Event deleted", "The event " + entry.getName() + " has been deleted.", new DayTimetableForm(entry.getDay()));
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
         if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            // Any event other than "Exit" rebuilds the day list for the entry's day, and that form
            // reloads its table from storage.
            new DayTimetableForm(entry.getDay()).showBack();
        }
        
        
    }
}
