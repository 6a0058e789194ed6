/*
 * Holds five sign-up strings behind plain getters and setters that apply no checks.
 */
package o;

/** Sign-up details passed to the in-app flows SDK. */
public class SignupData {
    /**
     * Every field starts null and stays null until its setter is called; a setter given null
     * stores null.
     */
    private String name;
    private String email;
    private String phone;
    private String country;
    private String city;

    public void setName(String name) { this.name = name; }
    public void setEmail(String email) { this.email = email; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setCountry(String country) { this.country = country; }
    public void setCity(String city) { this.city = city; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getCountry() { return country; }
    public String getCity() { return city; }
}
