/*
 * Generic list entry that pairs a display style code and a data type code with untyped data.
 */
package item;

public class ListItem {
    //组件展示类型
    public int styleType;


    //组件数据类型
    public int dataType;


    public Object data;

    public ListItem(int styleType, int dataType, Object data) {
        this.styleType = styleType;
        this.dataType = dataType;
        this.data = data;
    }
}
