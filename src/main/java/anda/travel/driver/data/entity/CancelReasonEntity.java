/*
 * Serializable pair of a numeric id and a tag name for a cancel reason.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * 取消原因
 */

public class CancelReasonEntity implements Serializable {

    public int id;
    public String tagName;
}
