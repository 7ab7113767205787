/*
 * Mutable pair of a name and an integer size with plain getters and setters; name starts null and
 * size starts at 0.
 */
package model;

public class Setting {
    String name;
    int size;

    public String getName()
    {
        return name;
    }
    public int getSize()
    {
        return size;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    public void setSize(int size)
    {
        this.size = size;
    }
}
