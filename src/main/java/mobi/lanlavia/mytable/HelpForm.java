package mobi.lanlavia.mytable;

import com.codename1.g.a_2;
import com.codename1.g.c_2;
import com.codename1.g.d_2;
import com.codename1.g.e_2;
import com.codename1.g.w;

/**
 * Help screen describing how to reach each section. Back and Exit are handled as in AboutForm.
 */
public class HelpForm extends com.codename1.g.k implements com.codename1.g.b.b{
    
    //Components of this  form
     a_2 backButton;
     w helpText;
    

    public HelpForm() {
        super("Help");
        a(new com.codename1.g.d.a());
       backButton = new a_2("Back");
       helpText = new w();
       
        e_2 contentPanel = new e_2(new com.codename1.g.d.b(2));
        v(false);
       
        contentPanel.v(true);
        helpText.e("To access Timetable: \nLaunch application -> Timetable"+"\n\n"+
                "View Lecturer information: \nLaunch application -> Lecturer"+"\n\n"+
                "Access Notes by: \nLaunch application -> Notes");
        helpText.b(false);
        helpText.p(9);
        //Expand content panel for text wrapping
        System.out.println("before:"+contentPanel.af());
        contentPanel.v(true);
        System.out.println("after:"+contentPanel.af());
        contentPanel.g(helpText);
        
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
        
       // Only "Exit" is handled specially. Anything else returns to a new HomeForm.
       if(text.equals("Exit")){
               com.codename1.g.h.b().I();
       }else{
        new HomeForm().bo();
       }
   }
}
