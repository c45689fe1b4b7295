/*
 * Category node built from a name, an id and a level. Only the name can change afterwards.
 */
package com.valnonia.core.bean.store.quickRelease;

public class CtgyBean {
    private String id;
    private int level;
    private String name;

    /**
     * Takes the name first and then the id, both strings, so swapping them still compiles but
     * mislabels the node.
     */
    public CtgyBean(String name, String id, int level) {
        this.name = name;
        this.id = id;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
