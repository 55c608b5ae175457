/*
 * Keeps timetable, lecturer and note tables in Codename One Storage, writing and reading each
 * Hashtable as a single object under a fixed key. Load methods return an empty Hashtable when
 * nothing is stored, so callers can fill it and hand it to the matching save method. The array
 * methods copy a table's values into typed arrays in the Hashtable's enumeration order. Also loads
 * bundled images and reads an action's label text.
 */
package mobi.lanlavia.mytable;

import com.codename1.ui.Button;
import com.codename1.ui.Command;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class StorageHelper {

	/**
	 * dbName is used unchanged, so reading back what saveTimetable stored for id "3" takes
	 * "timetable3".
	 */
	public static Hashtable loadTable(String dbName) {
		Hashtable data = (Hashtable) com.codename1.io.Storage.getInstance().readObject(dbName);
		if (data == null) {
			data = new Hashtable();
		}
		return data;
	}

	public static void saveTimetable(Hashtable model, String id) {
		// Each id gets its own key, e.g. id "3" writes under "timetable3".
		String dbName = "timetable" + id;
		System.out.println("updateStorageTimetable db:" + dbName);
		com.codename1.io.Storage.getInstance().writeObject(dbName, model);
	}

	public static TimetableEntry[] toTimetableArray(Hashtable tb) {
		// Keys must be Strings and values TimetableEntry, or the casts throw ClassCastException;
		// order follows hash enumeration, not insertion.
		TimetableEntry[] array = new TimetableEntry[tb.size()];
		System.out.println("toArrayTimetable model:" + tb.toString());

		Enumeration e = tb.keys();
		String key;
		int i = 0;
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			array[i] = (TimetableEntry) tb.get(key);
			i++;
		}
		return array;
	}

	public static Hashtable loadLecturers() {
		Hashtable data = (Hashtable) com.codename1.io.Storage.getInstance().readObject("lecturers");
		if (data == null) {
			data = new Hashtable();
		}
		return data;
	}

	public static void saveLecturers(Hashtable model) {
		com.codename1.io.Storage.getInstance().writeObject("lecturers", model);
	}

	public static Lecturer[] toLecturerArray(Hashtable l) {
		Lecturer[] array = new Lecturer[l.size()];
		Enumeration e = l.keys();
		String key;
		int i = 0;
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			array[i] = (Lecturer) l.get(key);
			i++;
		}
		return array;
	}

	public static Hashtable loadNotes() {
		Hashtable data = (Hashtable) com.codename1.io.Storage.getInstance().readObject("notes");
		if (data == null) {
			data = new Hashtable();
		}
		return data;
	}

	public static void saveNotes(Hashtable model) {
		// writeObject returns false when the write fails; the result is only printed, not passed
		// to the caller.
		boolean save = com.codename1.io.Storage.getInstance().writeObject("notes", model);
		System.out.println("can save: " + save);
	}

	public static Note[] toNoteArray(Hashtable l) {
		Note[] array = new Note[l.size()];
		Enumeration e = l.keys();
		String key;
		int i = 0;
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			System.out.println("id:" + key);
			System.out.println("no:" + l.get(key).getClass());
			array[i] = (Note) l.get(key);
			i++;
		}
		return array;
	}

	public static com.codename1.ui.Image loadImage(Class clazz, String name) {
		com.codename1.ui.Image img = null;
		try {
			img = com.codename1.ui.Image.createImage(com.codename1.ui.Display.getInstance().getResourceAsStream(clazz, name));
		} catch (IOException e) {
			// A missing or unreadable resource leaves img null, and that null is returned.
			System.out.println("image not found: " + e.toString());
		}
		return img;
	}

	/**
	 * Returns null when evt.getSource() is neither a Button nor a Command.
	 */
	public static String getText(com.codename1.ui.events.ActionEvent evt) {
		String msg = null;
		if (evt.getSource() instanceof Button) {
			msg = ((Button) evt.getSource()).getText();
		} else if (evt.getSource() instanceof Command) {
			// The name comes from evt.getCommand(), not from casting the source.
			msg = evt.getCommand().getCommandName();
		}
		return msg;
	}

}
