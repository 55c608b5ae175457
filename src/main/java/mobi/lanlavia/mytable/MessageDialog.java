/*
 * Shows a titled dialog with a read-only message and a Close button. Close shows the parent form
 * passed in with showBack(), so the caller chooses where the user lands.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Dialog;
import com.codename1.ui.TextArea;
import com.codename1.ui.layouts.BoxLayout;

public class MessageDialog extends 	Dialog {
   TextArea messageArea;
   Button closeButton;
    
   /**
    * parent is final because the anonymous listener below reads it.
    */
   public MessageDialog(String title, String message,final com.codename1.ui.Form parent){
        setTitle(title);
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        messageArea = new TextArea(message);
        closeButton = new Button("Close");

        messageArea.setEditable(false);
        messageArea.setRows(5);
        
        addComponent(messageArea);
        addComponent(closeButton);

        closeButton.addActionListener(new com.codename1.ui.events.ActionListener() {
            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                parent.showBack();
            }

        });
    }
}
