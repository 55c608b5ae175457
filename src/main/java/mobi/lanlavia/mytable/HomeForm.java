package mobi.lanlavia.mytable;

import com.codename1.g.a_2;
import com.codename1.g.c_2;
import com.codename1.g.d_2;
import com.codename1.g.e_2;

import java.io.IOException;

/**
 * Start screen with image buttons for timetable, lecturers and notes, plus About and Help in the
 * footer.
 */
public class HomeForm extends com.codename1.g.k {

    com.codename1.g.k homeForm = this;
    a_2 timetableButton;
    a_2 notesButton;
    a_2 lecturersButton;
    a_2 aboutButton;
    a_2 helpButton;

    public HomeForm() {
        super("Home");
        a(new com.codename1.g.d.a());
        // These three buttons get no text, so they show only the icons loaded below.
        timetableButton = new a_2();
        notesButton = new a_2();
        lecturersButton = new a_2();

        aboutButton = new a_2("About");
        helpButton = new a_2("Help");
        e_2 content = new e_2(new com.codename1.g.d.b(2));
        e_2 footer = new e_2(new com.codename1.g.d.d(1, 2));

        footer.g(aboutButton);
        footer.g(helpButton);

        // Add components to content panel in correct display order
        content.g(timetableButton);
        content.g(lecturersButton);
        content.g(notesButton);

        a((Object) "Center", (d_2) content);
        a((Object) "South", (d_2) footer);

        //Add images to the Buttons
        try {
            // All six images load in one try block. If one load throws IOException, the rest are
            // skipped and those buttons stay without images. For example, a missing "/btn2.png"
            // leaves the lecturers and notes icons and every pressed state unset.
            com.codename1.g.m timetablebtnIcon = com.codename1.g.m.b(com.codename1.g.h.b().a(getClass(), "/btn1.png"));
            com.codename1.g.m lecturersbtnIcon = com.codename1.g.m.b(com.codename1.g.h.b().a(getClass(), "/btn2.png"));
            com.codename1.g.m notesbtnIcon = com.codename1.g.m.b(com.codename1.g.h.b().a(getClass(), "/btn3.png"));

            timetableButton.d(timetablebtnIcon);
            lecturersButton.d(lecturersbtnIcon);
            notesButton.d(notesbtnIcon);

            //Set pressed states

            com.codename1.g.m timetablebtnPressedIcon = com.codename1.g.m.b(com.codename1.g.h.b().a(getClass(), "/btn1_pressed.png"));
            com.codename1.g.m lecturersbtnPressedIcon = com.codename1.g.m.b(com.codename1.g.h.b().a(getClass(), "/btn2_pressed.png"));
            com.codename1.g.m notesbtnPressedIcon = com.codename1.g.m.b(com.codename1.g.h.b().a(getClass(), "/btn3_pressed.png"));

            timetableButton.b(timetablebtnPressedIcon);
            lecturersButton.b(lecturersbtnPressedIcon);
            notesButton.b(notesbtnPressedIcon);

        } catch (IOException ex) {
        }

        // All three image buttons share "Button1".
        timetableButton.a("Button1");

        notesButton.a("Button1");
        lecturersButton.a("Button1");
        //Add command listeners
        timetableButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                TimetableListForm form = new TimetableListForm();
                form.bp();
            }
        });
        notesButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                NotesListForm form = new NotesListForm();
                form.bp();
            }
        });
        lecturersButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                LecturersForm form = new LecturersForm();
                form.bp();
            }
        });
        aboutButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                mobi.lanlavia.mytable.AboutForm form = new AboutForm();
                form.bp();
            }
        });
        helpButton.a(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                HelpForm form = new HelpForm();
                form.bp();
            }
        });
        f(new c_2("Exit"));
        // Only "Exit" is handled, since this form has no Back command.
        c(new com.codename1.g.b.b() {

            public void a(com.codename1.g.b.a ae) {
                String text = StorageHelper.getText(ae);
                if (text.equals("Exit")) {
                    com.codename1.g.h.b().I();
                }
            }
        });


    }
}
