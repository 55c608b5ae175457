/*
 * Holds the data for one note and is written to and read from Codename One storage through the
 * Externalizable interface under the object id "NotesObject". toString returns the title, which is
 * what the notes list shows for each row.
 */
package mobi.lanlavia.mytable;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Note implements Externalizable 
{
    String id;
    String title;
    String description;

    public Note() 
    {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String toString() {
        return title;
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public void externalize(DataOutputStream out) throws IOException {
        // internalize reads the fields back in this same order (id, title, description), so adding
        // or reordering a field means changing both methods together.
        Util.writeUTF(id, out);
        Util.writeUTF(title, out);
        Util.writeUTF(description, out);
    }

    @Override
    public void internalize(int i, DataInputStream in) throws IOException {
        // The version argument is not consulted, so stored data is always read with the current
        // field layout.
        id = Util.readUTF(in);
        title = Util.readUTF(in);
        description = Util.readUTF(in);
    }

    @Override
    public String getObjectId() {
        return "NotesObject";
    }
}
