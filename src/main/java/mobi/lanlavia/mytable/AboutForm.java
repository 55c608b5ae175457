/*
 * Shows a read-only About screen with the app name, a credit line and a short description, and
 * then either returns home or exits. The text sits in a vertically scrolling box container in the
 * centre of a border layout, while the form itself does not scroll, so only the text region moves.
 * The Back button and the Exit and Back commands all go through one actionPerformed, which
 * branches on the event's text.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.TextArea;
import com.codename1.ui.layouts.BoxLayout;

public class AboutForm extends com.codename1.ui.Form implements com.codename1.ui.events.ActionListener{
    
    //Components of this  form
    Button backButton;
    TextArea aboutText;

    public AboutForm() {
        super("About");
        
        // appName is used twice below, so the name appears both in the title line and at the start
        // of the description.
        String appName = "My Table";

        setLayout(new com.codename1.ui.layouts.BorderLayout());
       backButton = new Button("Back");
       aboutText = new TextArea();
        Container contentPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        // The form does not scroll, so only contentPanel moves and the Back button stays in the
        // South region.
        setScrollableY(false);
        contentPanel.setScrollableY(true);
       aboutText.setText(appName+" v1.0"+"\nBy Example Studio."+"\nwww.studio.example"+"\n\n"+appName+" allows you to manage your "
            + "Time table, notes and lecture information easily from your Nokia device.");
       
        aboutText.setEditable(false);
        aboutText.setRows(9);
        //Expand content panel for text wrapping
        System.out.println("before:"+contentPanel.isScrollableY());
        contentPanel.setScrollableY(true);
        System.out.println("after:"+contentPanel.isScrollableY());
        contentPanel.addComponent(aboutText);
        
         addComponent("Center", contentPanel);
        addComponent("South", backButton);
        addCommand(new Command("Exit"));
        addCommand(new Command("Back"));
        
        // The form's commands and the Back button share one listener, actionPerformed below.
        addCommandListener(this);
        backButton.addActionListener(this);
    }


    public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
        
       // Any text other than "Exit", including "Back" from either the button or the command, goes
       // to a new HomeForm shown with the back transition.
       String text = StorageHelper.getText(ae);
        
       if(text.equals("Exit")){
               com.codename1.ui.Display.getInstance().exitApplication();
       }else{
           new HomeForm().showBack();
       }
   }
}
