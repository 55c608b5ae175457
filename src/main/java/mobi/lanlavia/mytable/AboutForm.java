package mobi.lanlavia.mytable;

import com.codename1.g.a_2;
import com.codename1.g.c_2;
import com.codename1.g.d_2;
import com.codename1.g.e_2;
import com.codename1.g.w;

/**
 * About screen with app name and version, a Back button, and Exit and Back commands.
 */
public class AboutForm extends com.codename1.g.k implements com.codename1.g.b.b{
    
    //Components of this  form
    a_2 backButton;
    w aboutText;

    public AboutForm() {
        super("About");
        
        String appName = "My Table";

        a(new com.codename1.g.d.a());
       backButton = new a_2("Back");
       aboutText = new w();
        e_2 contentPanel = new e_2(new com.codename1.g.d.b(2));
        v(false);
        contentPanel.v(true);
       aboutText.e(appName+" v1.0"+"\nBy Example Studio."+"\nwww.studio.example"+"\n\n"+appName+" allows you to manage your "
            + "Time table, notes and lecture information easily from your Nokia device.");
       
        aboutText.b(false);
        aboutText.p(9);
        //Expand content panel for text wrapping
        System.out.println("before:"+contentPanel.af());
        contentPanel.v(true);
        System.out.println("after:"+contentPanel.af());
        contentPanel.g(aboutText);
        
         a((Object) "Center", (d_2) contentPanel);
        a((Object) "South", (d_2) backButton);
        f(new c_2("Exit"));
        f(new c_2("Back"));
        
        // The form's commands and the Back button share one listener, a(ae) below.
        c(this);
        backButton.a(this);
    }


    public void a(com.codename1.g.b.a ae) {
        
       String text = StorageHelper.getText(ae);
        
       // Only "Exit" is handled specially. Any other text, from the Back command or the button,
       // opens a new HomeForm.
       if(text.equals("Exit")){
               com.codename1.g.h.b().I();
       }else{
           new HomeForm().bo();
       }
   }
}
