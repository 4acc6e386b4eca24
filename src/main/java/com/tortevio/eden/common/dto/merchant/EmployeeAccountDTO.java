package com.tortevio.eden.common.dto.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * An employee account of the merchant.
 */
public class EmployeeAccountDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String password;
    private String note;
    private List<Integer> permissions;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Integer> permissions) {
        this.permissions = permissions;
    }
}
