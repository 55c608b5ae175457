package mobi.lanlavia.mytable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Lecturer record, written field by field by a(DataOutputStream) and read back by a(int,
 * DataInputStream).
 */
public class Lecturer implements com.codename1.c.f {

    String id;
    String firstName;
    String lastName;
    String department;
    String biography;
    String email;
    String phone;
    com.codename1.g.m photo;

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
    public void setPhoto(com.codename1.g.m photo) {
        this.photo = photo;
    }

    public String toString() {
        // List label: department "Design" gives "Design: " followed by the last name.
        return department + ": " + lastName;
    }

    
    public int g() {
        return 3;
    }

    
    public void a(DataOutputStream dOut) throws IOException {
        // This order must match the reads in a(int, DataInputStream) exactly. Changing it would
        // misassign fields in stored data. photo is never written.
        com.codename1.c.n.a(id, dOut);
        com.codename1.c.n.a(phone, dOut);
        com.codename1.c.n.a(biography, dOut);
        com.codename1.c.n.a(email, dOut);
        com.codename1.c.n.a(firstName, dOut);
        com.codename1.c.n.a(department, dOut);
        com.codename1.c.n.a(lastName, dOut);

    }

    
    public void a(int i, DataInputStream dIn) throws IOException {
        // Reads follow the same order as the writes, and the int argument is ignored. photo stays
        // null after loading.
        id = com.codename1.c.n.b(dIn);
        phone = com.codename1.c.n.b(dIn);
        biography = com.codename1.c.n.b(dIn);
        email = com.codename1.c.n.b(dIn);
        firstName = com.codename1.c.n.b(dIn);
        department = com.codename1.c.n.b(dIn);
        lastName = com.codename1.c.n.b(dIn);

    }

    
    public String h() {
        return "LecturerObject";
    }
}
