/*
 * Value holder for a code, a description and a label. Equality and hash depend only on code, so
 * two items with the same code but different text count as one in sets and maps. A null
 * description becomes an empty string, while label is kept as given and may be null.
 */
package model;

public class ImageItem {

    public int code;
    public String description;
    public String label=null;

    public ImageItem(int code, String description,String text) {
        this.code = code;
        this.description = emptyIfNull(description);
        this.label=text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem))
            return false;
        ImageItem item = (ImageItem) o;
        if(this.code==item.code)
            return true;
        else
            return false;
    }

    public static String emptyIfNull(String description) {
        if (description == null)
            return "";
        return description;
    }

    @Override
    public int hashCode() {
        return this.code;
    }
}
