/*
 * Builds the home menu: three image buttons for the timetable, lecturers and notes screens stacked
 * in the centre, with About and Help side by side at the bottom. Each button opens a newly
 * constructed form with show(), so every visit starts from fresh state. The only command is Exit,
 * and its listener closes the app and ignores any other text. All image loading runs in one try
 * block, so an IOException on any of the six images stops the remaining images from loading but
 * still lets the form finish building.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.layouts.BoxLayout;

import java.io.IOException;

public class HomeForm extends com.codename1.ui.Form {

    Button timetableButton;
    Button notesButton;
    Button lecturersButton;
    Button aboutButton;
    Button helpButton;

    public HomeForm() {
        super("Home");
        setLayout(new com.codename1.ui.layouts.BorderLayout());
        timetableButton = new Button();
        notesButton = new Button();
        lecturersButton = new Button();

        aboutButton = new Button("About");
        helpButton = new Button("Help");
        Container content = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        // GridLayout(1, 2) makes one row of two equal cells, so About and Help split the footer
        // width.
        Container footer = new Container(new com.codename1.ui.layouts.GridLayout(1, 2));

        footer.addComponent(aboutButton);
        footer.addComponent(helpButton);

        // Add components to content panel in correct display order
        content.addComponent(timetableButton);
        content.addComponent(lecturersButton);
        content.addComponent(notesButton);

        addComponent("Center", content);
        addComponent("South", footer);

        //Add images to the Buttons
        try {
            // Each image is read as a stream from the app's resources by path. The normal icons
            // are set before the pressed icons are loaded, so a failure on a pressed image still
            // leaves the normal icons in place.
            com.codename1.ui.Image timetablebtnIcon = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(getClass(), "/btn1.png"));
            com.codename1.ui.Image lecturersbtnIcon = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(getClass(), "/btn2.png"));
            com.codename1.ui.Image notesbtnIcon = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(getClass(), "/btn3.png"));

            timetableButton.setIcon(timetablebtnIcon);
            lecturersButton.setIcon(lecturersbtnIcon);
            notesButton.setIcon(notesbtnIcon);

            //Set pressed states

            com.codename1.ui.Image timetablebtnPressedIcon = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(getClass(), "/btn1_pressed.png"));
            com.codename1.ui.Image lecturersbtnPressedIcon = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(getClass(), "/btn2_pressed.png"));
            com.codename1.ui.Image notesbtnPressedIcon = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(getClass(), "/btn3_pressed.png"));

            timetableButton.setPressedIcon(timetablebtnPressedIcon);
            lecturersButton.setPressedIcon(lecturersbtnPressedIcon);
            notesButton.setPressedIcon(notesbtnPressedIcon);

        } catch (IOException ex) {
        }

        // The three image buttons share the Button1 style. About and Help keep the default button
        // style.
        timetableButton.setUIID("Button1");

        notesButton.setUIID("Button1");
        lecturersButton.setUIID("Button1");
        //Add command listeners
        timetableButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                // Forms are opened with show(), the forward transition, while the other forms come
                // back here with showBack().
                TimetableListForm form = new TimetableListForm();
                form.show();
            }
        });
        notesButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                NotesListForm form = new NotesListForm();
                form.show();
            }
        });
        lecturersButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                LecturersForm form = new LecturersForm();
                form.show();
            }
        });
        aboutButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                mobi.lanlavia.mytable.AboutForm form = new AboutForm();
                form.show();
            }
        });
        helpButton.addActionListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                HelpForm form = new HelpForm();
                form.show();
            }
        });
        addCommand(new Command("Exit"));
        addCommandListener(new com.codename1.ui.events.ActionListener() {

            public void actionPerformed(com.codename1.ui.events.ActionEvent ae) {
                String text = StorageHelper.getText(ae);
                // Any other text does nothing, because Exit is the only command added to this
                // form.
                if (text.equals("Exit")) {
                    com.codename1.ui.Display.getInstance().exitApplication();
                }
            }
        });


    }
}
