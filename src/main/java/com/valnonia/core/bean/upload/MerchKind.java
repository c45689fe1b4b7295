/*
 * One node of a product category tree, with a name, an id, a parent id, a path and a leaf flag
 * held as an int. parentId can be set but has no getter, and leaf can be read but not set.
 */
package com.valnonia.core.bean.upload;

public class MerchKind {
    private String name;
    private int leaf;
    private String id;
    private String parentId;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeaf() {
        return leaf;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
