/*
 * Mutable holder for three independent strings with plain getters and setters. No constructor is
 * declared, so each value is null until its setter is called.
 */
package app;

public class StringTriple {
    private String third;
    private String second;
    private String first;

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String str) {
        this.first = str;
    }

    public String getSecond() {
        return this.second;
    }

    public void setSecond(String str) {
        this.second = str;
    }

    public String getThird() {
        return this.third;
    }

    public void setThird(String str) {
        this.third = str;
    }
}
