package mobi.lanlavia.mytable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Lecturer record, written field by field by externalize and read back by internalize.
 */
public class Lecturer implements com.codename1.io.Externalizable {

    String id;
    String firstName;
    String lastName;
    String department;
    String biography;
    String email;
    String phone;
    com.codename1.ui.Image photo;

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName the firstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName the lastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return the department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * @param department the department to set
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * @return the biography
     */
    public String getBiography() {
        return biography;
    }

    /**
     * @param biography the biography to set
     */
    public void setBiography(String biography) {
        this.biography = biography;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param photo the photo to set
     */
    public void setPhoto(com.codename1.ui.Image photo) {
        this.photo = photo;
    }

    public String toString() {
        // List label: department "Design" gives "Design: " followed by the last name.
        return department + ": " + lastName;
    }

    
    public int getVersion() {
        return 3;
    }

    
    public void externalize(DataOutputStream dOut) throws IOException {
        // This order must match the reads in internalize exactly. Changing it would
        // misassign fields in stored data. photo is never written.
        com.codename1.io.Util.writeUTF(id, dOut);
        com.codename1.io.Util.writeUTF(phone, dOut);
        com.codename1.io.Util.writeUTF(biography, dOut);
        com.codename1.io.Util.writeUTF(email, dOut);
        com.codename1.io.Util.writeUTF(firstName, dOut);
        com.codename1.io.Util.writeUTF(department, dOut);
        com.codename1.io.Util.writeUTF(lastName, dOut);

    }

    
    public void internalize(int i, DataInputStream dIn) throws IOException {
        // Reads follow the same order as the writes, and the int argument is ignored. photo stays
        // null after loading.
        id = com.codename1.io.Util.readUTF(dIn);
        phone = com.codename1.io.Util.readUTF(dIn);
        biography = com.codename1.io.Util.readUTF(dIn);
        email = com.codename1.io.Util.readUTF(dIn);
        firstName = com.codename1.io.Util.readUTF(dIn);
        department = com.codename1.io.Util.readUTF(dIn);
        lastName = com.codename1.io.Util.readUTF(dIn);

    }

    
    public String getObjectId() {
        return "LecturerObject";
    }
}
