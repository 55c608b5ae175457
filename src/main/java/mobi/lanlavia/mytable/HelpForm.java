/*
 * Shows a read-only Help screen listing the menu paths to the timetable, lecturer and notes
 * screens, and then either returns home or exits. The text sits in a vertically scrolling box
 * container in the centre of a border layout, and the form itself does not scroll. The Back button
 * and the Exit and Back commands all share the one actionPerformed, which branches on the event's
 * text.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.TextArea;
import com.codename1.ui.layouts.BoxLayout;

public class HelpForm extends com.codename1.ui.Form implements com.codename1.ui.events.ActionListener{
    
    //Components of this  form
     Button backButton;
     TextArea helpText;
    

    public HelpForm() {
        super("Help");
        setLayout(new com.codename1.ui.layouts.BorderLayout());
       backButton = new Button("Back");
       helpText = new TextArea();
       
        Container contentPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        // The form does not scroll, so only contentPanel moves and the Back button stays in the
        // South region.
        setScrollableY(false);
       
        contentPanel.setScrollableY(true);
        helpText.setText("To access Timetable: \nLaunch application -> Timetable"+"\n\n"+
                "View Lecturer information: \nLaunch application -> Lecturer"+"\n\n"+
                "Access Notes by: \nLaunch application -> Notes");
        helpText.setEditable(false);
        // Nine rows set the initial height of the non-editable text area.
        helpText.setRows(9);
        //Expand content panel for text wrapping
        System.out.println("before:"+contentPanel.isScrollableY());
        contentPanel.setScrollableY(true);
        System.out.println("after:"+contentPanel.isScrollableY());
        contentPanel.addComponent(helpText);
        
         addComponent("Center", contentPanel);
        addComponent("South", backButton);
        addCommand(new Command("Exit"));
        addCommand(new Command("Back"));
        // The form's commands and the Back button share one listener, actionPerformed below.
        addCommandListener(this);
        backButton.addActionListener(this);
    }


    public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
        
       // Any text other than "Exit", whether from the Back button or the Back command, shows a new
       // HomeForm with the back transition.
       String text = StorageHelper.getText(ae);
        
       if(text.equals("Exit")){
               com.codename1.ui.Display.getInstance().exitApplication();
       }else{
        new HomeForm().showBack();
       }
   }
}
