/*
 * Serves as the entry screen of the timetable part, listing the day names from TimetableData.days.
 * It opens DayTimetableForm for the chosen day and AddTimetableForm from the add button. Back
 * returns to HomeForm, and Exit quits.
 */
package mobi.lanlavia.mytable;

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

public class TimetableListForm extends Form implements ActionListener {
    /**
     * Keeps a reference to the form for use in the anonymous listener below, where "this" would
     * refer to the listener instead.
     */
    Form thisForm = this;
    Container topPanel;
    Button addButton;
    Button backButton;
    List dayList;

    public TimetableListForm() {
        super("Timetable");
        setLayout(new BorderLayout());

        topPanel = new Container(new GridLayout(1, 1));
        Image plusIcon = StorageHelper.loadImage(this.getClass(), "/ic_plus.png");
        addButton = new Button("Add", plusIcon);
        backButton = new Button("Back");
        dayList = new List(TimetableData.days);  

        topPanel.addComponent(addButton);

        addComponent("North", topPanel);
        addComponent("Center", dayList);
        addComponent("South", backButton);

        addButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Records this form in the shared TimetableData.previousForm before opening the
                // add form; DayTimetableForm writes the same field with itself.
                TimetableData.previousForm = thisForm;
                new AddTimetableForm().show();
            }
            
        });

        dayList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The list holds the day strings themselves, so the selected item's text is the
                // day name that becomes part of the storage key, for example "timetableMonday".
                String dayName = dayList.getSelectedItem().toString();
                new DayTimetableForm(dayName).show();
            }

        });

        //Exit button
        addCommand(new Command("Exit"));

        //Back button
        addCommand(new Command("Back"));

        backButton.addActionListener(this);
        addCommandListener(this);
    }

    /**
     * Exits the application or goes back to the main form
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Only an event whose text is "Exit" quits; the Back button and the Back command both go
        // to HomeForm with a backward transition.
        if (StorageHelper.getText(evt).equals("Exit") == true) {
            Display.getInstance().exitApplication();
        } else {
           new HomeForm().showBack();
        }
    }

}
