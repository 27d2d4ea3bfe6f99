/*
 * Mutable model for one selectable tag: its text, its selected state, its ZenneVik type and its
 * position in the source array. The defaults are an empty text, not selected, type FEELINGS and
 * index -1. Since -1 matches no array position, an item whose index was never set can be told
 * apart.
 */
package app.zennevik;

import com.dravelio.ring.health.zennevik.ZenneVikType;

public class ZenneVikItem {

    private int sourceArrayIndex = -1;

    private String tagStr = "";
    private boolean isSelected = false;
    private ZenneVikType type = ZenneVikType.FEELINGS;

    public int getSourceArrayIndex() {
        return sourceArrayIndex;
    }

    public String getTagStr() {
        return tagStr;
    }

    public ZenneVikType getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSourceArrayIndex(int sourceArrayIndex) {
        this.sourceArrayIndex = sourceArrayIndex;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public void setType(ZenneVikType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ZenneVikTags{" +
                "sourceArrayIndex=" + sourceArrayIndex +
                ", tagStr='" + tagStr + '\'' +
                ", isSelected=" + isSelected +
                ", type=" + type +
                '}';
    }
}
