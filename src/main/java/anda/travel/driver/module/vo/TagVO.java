package anda.travel.driver.module.vo;

import java.io.Serializable;

/**
 * A tag passengers gave the driver, and how often.
 */
public class TagVO implements Serializable {
    public String id;
    public String tagName;
    public int count;
}
