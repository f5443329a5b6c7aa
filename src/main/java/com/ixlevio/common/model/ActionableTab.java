package com.ixlevio.common.model;

/**
 * A tab of a filter tab bar: its id, label, optional subtitle (a count), left icon, colour resource
 * and, for a group header, the number of tabs in its group.
 */
public class ActionableTab {

    private int id;
    private String name;
    private byte type;
    private String subTitle;
    private int leftDrawable;
    private int color;
    private int size;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public byte getType() { return type; }

    public void setType(byte type) { this.type = type; }

    public String getSubTitle() { return subTitle; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

    public int getLeftDrawable() { return leftDrawable; }

    public void setLeftDrawable(int leftDrawable) { this.leftDrawable = leftDrawable; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getSize() { return size; }

    public void setSize(int size) { this.size = size; }
}
