/*
 * Serializable data holder for a single option. It holds an id, a display name, a "new" flag,
 * sign-in and invite counts with their descriptions, and an amount. Every field has a plain getter
 * and setter with no checks. Fields that are never set keep Java defaults: null for strings and 0
 * for ints.
 */
package com.qualevik.android.ui.bean;

import java.io.Serializable;

/**
 * 功能描述：选项数据结构封装
 */
public class OptionBean implements Serializable{
    /**
     * ExtraOptionAdapter shows its "new" label only when is_new equals this value.
     */
    public static final int IS_NEW = 1;

    /**
     * ExtraOptionAdapter reports this id as the selected id. It is null if it was never set.
     */
    private String id;
    private String name;
    /**
     * Defaults to 0, so an option with no value set is not shown as new.
     */
    private int is_new;
    private int has_sign_day;
    private int has_invite_num;
    private int sign_day;
    private int invite_num;
    private String sign_description;
    private String invite_description;
    private int amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The getter keeps the field's underscore name and is compared against IS_NEW when a row is
     * bound.
     */
    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getHas_sign_day() {
        return has_sign_day;
    }

    public void setHas_sign_day(int has_sign_day) {
        this.has_sign_day = has_sign_day;
    }

    public int getHas_invite_num() {
        return has_invite_num;
    }

    public void setHas_invite_num(int has_invite_num) {
        this.has_invite_num = has_invite_num;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public String getSign_description() {
        return sign_description;
    }

    public void setSign_description(String sign_description) {
        this.sign_description = sign_description;
    }

    public String getInvite_description() {
        return invite_description;
    }

    public void setInvite_description(String invite_description) {
        this.invite_description = invite_description;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
