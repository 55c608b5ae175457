/*
 * Runs the application lifecycle. init applies the first theme found in the "/theme" resource.
 * start either re-shows the form that stop saved or, on a cold start, registers the Externalizable
 * classes, deletes the stored lecturers, notes and timetable files, and shows SplashForm.
 */
package mobi.lanlavia.mytable;

import com.codename1.io.Storage;
import com.codename1.io.Util;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.plaf.UIManager;
import com.codename1.ui.util.Resources;

import java.io.IOException;

public class MyTableApp 
{
    private Form currentForm;

    public void init(Object context) 
    {
        try 
        {
            Resources theme = Resources.open("/theme");
            UIManager.getInstance().setThemeProps(theme.getTheme(theme.getThemeResourceNames()[0]));
        } 
        catch(IOException e) 
        {
            e.printStackTrace();
        }
    }
    
    public void start() 
    {
    	// Only stop sets currentForm, so a non-null value means the app is being resumed.
    	if(currentForm != null)
    	{
    		currentForm.show();
    	}
    	else
    	{
	        // These ids match each class's getObjectId, which lets Storage rebuild the objects;
	        // registration has to happen before any of them is read.
	        Util.register("LecturerObject",Lecturer.class);
	        Util.register("TimetableObject",TimetableEntry.class);
	        Util.register("NotesObject",Note.class);
	        
	        Storage.getInstance().deleteStorageFile("lecturers");
	        Storage.getInstance().deleteStorageFile("notes");
	        Storage.getInstance().deleteStorageFile("timetable");
	        
	        new SplashForm().show();   
    	}
    }
    
    public void stop() 
    {
        currentForm = Display.getInstance().getCurrent();
    }

    public void destroy() 
    {
    }
}
