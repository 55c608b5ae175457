/*
 * Shows the stored timetable entries of one day as a list and links to adding, viewing and
 * leaving. The constructor records itself in TimetableData.previousForm. If no stored table exists
 * yet, it seeds the day with two sample entries. It then loads the table and turns it into an
 * array for the List. Selecting a row opens TimetableEntryForm for that entry, the add button
 * opens AddTimetableForm, and Back returns to TimetableListForm.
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

public class DayTimetableForm extends Form implements ActionListener{
    TimetableEntry entry;

    String dayName;
    String dbName;
    Hashtable entriesModel;
    
    Container topPanel;
    Button addButton;
    Button backButton;
    List entryList;

    public DayTimetableForm(String dayName){
        super(dayName);
        this.dayName = dayName;
        // This is a shared static field that TimetableListForm also writes, so it holds whichever
        // of the two forms set it last.
        TimetableData.previousForm = this;

        setLayout(new BorderLayout());
        
        // This is the storage key for the day, for example "timetableFriday"; it has to match the
        // name that AddTimetableForm and TimetableEntryForm build from the same day string.
        dbName = "timetable" + dayName;
        System.out.println("dbName: "+ dbName);

        // A day opened for the first time has no storage entry, so two sample entries are written
        // before the load below.
        if((Storage.getInstance().exists(dbName) == false)){
            System.out.println("not exist:"+ dbName);
            populateDefaults(dayName);
        }else{
            entriesModel = StorageHelper.loadTable(dbName);
            System.out.println("found found:"+ entriesModel.toString());
            if(entriesModel == null){
                populateDefaults(dayName);
                System.out.println("null model:"+dbName);
            }
        }
        
          
        // The table is loaded again whichever branch ran above, so the list shows what storage
        // holds rather than the Hashtable that populateDefaults built in memory.
        entriesModel = StorageHelper.loadTable(dbName);
        
        TimetableEntry[] entries = StorageHelper.toTimetableArray(entriesModel);
        
        topPanel = new Container(new GridLayout(1,1)); 
        Image addIcon = StorageHelper.loadImage(this.getClass(),"/ic_plus.png");
        addButton = new Button("Add",addIcon);
        backButton = new Button("Back");
        // Each row is drawn with TimetableEntry.toString, which gives the start time and then the
        // name, for example "07h30 Math1".
        entryList = new List(entries);
   
        topPanel.addComponent(addButton);
        
        addComponent("North", topPanel);
        addComponent("Center", entryList);
        addComponent("South", backButton);
        
        addButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent evt) {
                new AddTimetableForm().show();
            }
            
        });
        
        entryList.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent evt) {
                 // The selected item is the TimetableEntry object from the array, so the entry
                 // form receives its stored id and day.
                 TimetableEntry tempEntry = (TimetableEntry)entryList.getSelectedItem();
                 new TimetableEntryForm(tempEntry).show();
            }
            
        });
        
        
        addCommand(new Command("Exit"));

        //Back button
        addCommand(new Command("Back"));
        
        backButton.addActionListener(this);
        addCommandListener(this);
        
    }
    
    /**
     * Creates entries with ids "1" and "2" and fixed times for the given day, then saves them
     * through StorageHelper; afterwards the entry field refers to the second sample.
     */
    public void populateDefaults(String dayName){
        entriesModel = new Hashtable();

          //Add some sample entries       
        entry = new TimetableEntry();
        entry.setName("Math1");
        entry.setId("1");
        entry.setDay(dayName);
        entry.setStartTime("07h30");
        entry.setEndTime("08h30");
        
        entriesModel.put(entry.getId(), entry);
        
        entry = new TimetableEntry();
        entry.setId("2");
        entry.setName("English1");
        entry.setDay(dayName);
        entry.setStartTime("10h30");
        entry.setEndTime("11h30");
        entriesModel.put(entry.getId(), entry);
        
        
        StorageHelper.saveTimetable(entriesModel, dayName);
    }
    
    @Override
    public void actionPerformed(ActionEvent evt) {     
        // Any event other than "Exit", whether from the Back button or the Back command, returns
        // to TimetableListForm with a backward transition.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
            new TimetableListForm().showBack();
        }
    }
}
