package mobi.lanlavia.mytable;

import com.codename1.g.a_2;
import com.codename1.g.g_2;
import com.codename1.g.w;

public class MessageDialog extends 	g_2 {
   w messageArea;
   a_2 closeButton;
    
   /**
    * Close shows parent, which the caller builds before the dialog opens. Data saved before that
    * point is therefore reflected in it.
    */
   public MessageDialog(String title, String message,final com.codename1.g.k parent){
        e(title);
        a(new com.codename1.g.d.b(2));
        messageArea = new w(message);
        closeButton = new a_2("Close");

        messageArea.p(false);
        messageArea.p(5);
        
        g(messageArea);
        g(closeButton);

        closeButton.a(new com.codename1.g.b.b() {
            public void a(com.codename1.g.b.a ae) {
                parent.bo();
            }

        });
    }
}
