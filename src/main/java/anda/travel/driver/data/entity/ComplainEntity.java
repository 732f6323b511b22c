/*
 * Complaint reason with an id and a tag name; the one-argument constructor leaves id at 0.
 */
package anda.travel.driver.data.entity;

/**
 * 投诉原因
 */

public class ComplainEntity {

    public int id;
    public String tagName;

    public ComplainEntity(String tagName) {
        this.tagName = tagName;
    }

    public ComplainEntity() {
    }
}
